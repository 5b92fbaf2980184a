package sorting;

import com.dalvitix.greetingswishes.model.Item;

import java.time.LocalDate;
import java.util.Comparator;

import timeutil.DateFormatters;

/** Orders items by their dd-MM-yyyy date, earliest first. */
public final class Comparators implements Comparator<Item> {
    public Comparators(int kind) {
    }

    @Override
    public int compare(Item first, Item second) {
        return parse(first).compareTo(parse(second));
    }

    private static LocalDate parse(Item item) {
        return LocalDate.parse(item.getDate(), DateFormatters.dateTimeFormatter());
    }
}
