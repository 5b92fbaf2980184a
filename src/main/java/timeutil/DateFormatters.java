/*
 * Builds a new formatter on each call, and the English locale fixes how the pattern is read
 * whatever the device locale.
 */
package timeutil;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** The dd-MM-yyyy pattern the festival dates are written in. */
public final class DateFormatters {
    public static DateTimeFormatter dateTimeFormatter() {
        return DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH);
    }
}
