/*
 * Routes each home-screen control to one action, chosen by the kind given at construction. Search
 * happens in two steps: a dialog collects the word, then its positive button runs search, which
 * filters the current tab's in-memory list and redraws the grid through CategoryListener. Opening
 * the drawer also wires the drawer's share and rate rows to new instances of this class.
 */
package listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalvitix.greetingswishes.R;
import com.dalvitix.greetingswishes.activity.HomeActivity;
import com.dalvitix.greetingswishes.model.Item;

import common.HomeState;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The home screen's clicks, by kind: 0 search, 1 open the drawer, 2 leave the app, 3 share the
 * app's store link, 4 open the app's store page.
 */
public final class HomeClickListener implements View.OnClickListener {
    private final HomeActivity home;
    private final int kind;

    public HomeClickListener(HomeActivity home, int kind) {
        this.home = home;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // A new EditText is built on each click, because a view can have only one parent
                // and so cannot be reused in a second dialog.
                EditText input = new EditText(home);
                new AlertDialog.Builder(home).setTitle("Search").setView(input)
                        .setPositiveButton("Search", (dialog, which) -> search(input.getText().toString())).show();
                break;
            case 1:
                // The drawer rows get their listeners here, each time the drawer is opened through
                // this control, replacing any earlier listener.
                home.findViewById(R.id.drawer_share).setOnClickListener(new HomeClickListener(home, 3));
                home.findViewById(R.id.drawer_rate).setOnClickListener(new HomeClickListener(home, 4));
                ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
                break;
            case 2:
                // finishAffinity also closes the activities below this one in the same task, not
                // only home.
                home.finishAffinity();
                break;
            case 3:
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + home.getPackageName());
                home.startActivity(Intent.createChooser(send, "Share app"));
                break;
            // Covers kind 4 and any other value.
            default:
                home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + home.getPackageName())));
                break;
        }
    }

    /** Shows the current tab's categories whose names contain the word, case aside. */
    private void search(String word) {
        // HomeState.collection picks the tab: "festivals" searches festivalList, and any other
        // value searches itemList.
        List<Item> all = "festivals".equals(HomeState.collection) ? home.festivalList : home.itemList;
        List<Item> found = new ArrayList<>();
        for (Item item : all) {
            // Both sides are lower-cased with Locale.ROOT, so matching ignores case the same way
            // in every device language; an empty word matches every item.
            if (item.getName().toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT))) {
                found.add(item);
            }
        }
        // Only the grid changes and the stored lists stay whole, so a later search still sees
        // every item.
        CategoryListener.showInGrid(home, found);
    }
}
