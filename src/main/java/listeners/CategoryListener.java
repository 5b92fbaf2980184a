/*
 * Turns each row of one database collection into an Item, stores the Items in the home activity's
 * matching list and shows them as tappable category tiles. A tile tap records the category in
 * HomeState and opens a chooser; the choice decides which preview screen starts and with which
 * extras. The search and trending code reuse toItems, showInGrid and openCategory.
 */
package listeners;

import android.app.AlertDialog;
import android.content.Intent;

import com.dalvitix.greetingswishes.R;
import com.dalvitix.greetingswishes.activity.FramePreviewActivity;
import com.dalvitix.greetingswishes.activity.GifCardPreviewActivity;
import com.dalvitix.greetingswishes.activity.HomeActivity;
import com.dalvitix.greetingswishes.activity.QuotesMainActivity;
import com.dalvitix.greetingswishes.adapter.ItemAdapter;
import com.dalvitix.greetingswishes.model.Item;

import common.HomeState;

import database.DatabaseClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Fills the home grid from one collection: kind 1 (daily wishes) into itemList, kind 0
 * (festivals) into festivalList. A tap on a category offers its Gifs, Cards, Frames and Quotes.
 */
public final class CategoryListener implements DatabaseClient.Listener {
    /**
     * The order is load-bearing: openCategory maps index 0 and 1 to the GIF and card preview, 2 to
     * frames and 3 to quotes.
     */
    private static final String[] OPTIONS = {"Gifs", "Cards", "Frames", "Quotes"};

    private final HomeActivity home;
    private final int kind;

    public CategoryListener(HomeActivity home, String collection, int kind) {
        this.home = home;
        this.kind = kind;
    }

    @Override
    public void onDataChange(List<Object> values) {
        // Any kind other than 1 writes festivalList.
        List<Item> list = kind == 1 ? home.itemList : home.festivalList;
        // The activity's own list is cleared and refilled in place, so it stays the same object
        // and search later reads the latest rows.
        list.clear();
        list.addAll(toItems(values));
        showInGrid(home, list);
    }

    static List<Item> toItems(List<Object> values) {
        List<Item> items = new ArrayList<>();
        for (Object value : values) {
            // Every value must be a JSONObject; anything else throws ClassCastException and stops
            // the whole update.
            items.add(new Item((JSONObject) value));
        }
        return items;
    }

    static void showInGrid(HomeActivity home, List<Item> items) {
        // The tap lambda indexes the list passed in, so a grid filtered by search opens the item
        // that was actually tapped.
        home.userRecyclerview.setAdapter(new ItemAdapter(items, R.layout.item_category, position -> openCategory(home, items.get(position))));
    }

    static void openCategory(HomeActivity home, Item item) {
        String name = item.getName();
        // Set before the dialog shows, so it holds the last opened category even if the user
        // dismisses without choosing.
        HomeState.category = name;
        new AlertDialog.Builder(home).setTitle(name).setItems(OPTIONS, (dialog, which) -> {
            Intent intent;
            // For example, which 0 sends catName "gifs" and which 1 sends "images"; both open at
            // picture 0.
            if (which <= 1) {
                intent = new Intent(home, GifCardPreviewActivity.class).putExtra("singlePath", name)
                        .putExtra("catName", which == 0 ? "gifs" : "images").putExtra("imageNamePst", 0);
            } else if (which == 2) {
                intent = new Intent(home, FramePreviewActivity.class).putExtra("singlePath", name)
                        .putExtra("catName", "frames").putExtra("imageNamePst", 0);
            } else {
                intent = new Intent(home, QuotesMainActivity.class).putExtra("catName", name).putExtra("type", "quotes");
            }
            home.startActivity(intent);
        }).show();
    }
}
