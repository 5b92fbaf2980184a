/*
 * Compares two Items by parsing each one's date string into a Date afresh on every comparison and
 * comparing the results.
 */
package sorting;

import com.dalvitix.greetingswishes.model.Item;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Orders items by their dd-MM-yyyy date, earliest first, parsed as the trending filter parses
 * them, so every item the filter keeps can be ordered.
 */
public final class Comparators implements Comparator<Item> {
    public Comparators(int kind) {
    }

    @Override
    public int compare(Item first, Item second) {
        return parse(first).compareTo(parse(second));
    }

    private static Date parse(Item item) {
        try {
            // A new SimpleDateFormat is made per call because that class is not thread-safe, and
            // parsing is lenient by default, so out-of-range day numbers roll over into the next
            // month.
            return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(item.getDate());
        } catch (ParseException e) {
            // An unparsable date becomes an unchecked exception, which aborts the whole sort.
            throw new IllegalArgumentException(e);
        }
    }
}
