/*
 * Rebuilds the trending list from the festival rows on every data change, passing the Items
 * through HomeActivity.filterItemsByDate before showing them.
 */
package listeners;

import com.dalvitix.greetingswishes.R;
import com.dalvitix.greetingswishes.activity.HomeActivity;
import com.dalvitix.greetingswishes.adapter.ItemAdapter;
import com.dalvitix.greetingswishes.model.Item;

import database.DatabaseClient;

import java.util.List;

/** Fills the trending list with the festivals dated today or later, soonest first. */
public final class TrendingListener implements DatabaseClient.Listener {
    private final HomeActivity home;

    public TrendingListener(HomeActivity home, int kind) {
        this.home = home;
    }

    @Override
    public void onDataChange(List<Object> values) {
        List<Item> trending = home.trendingList;
        // The activity's list is cleared and refilled in place, and the tap handler reads it at
        // tap time, so taps follow the latest contents.
        trending.clear();
        trending.addAll(HomeActivity.filterItemsByDate(home, CategoryListener.toItems(values)));
        // A tap opens the same category menu as a grid tile.
        home.trendingRv.setAdapter(new ItemAdapter(trending, R.layout.item_category, position -> CategoryListener.openCategory(home, trending.get(position))));
    }
}
