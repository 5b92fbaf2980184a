/*
 * Static toolbar set-up that every screen calls, plus a static slot that holds a pager callback
 * until it can be unregistered.
 */
package common;

import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

/** Toolbar set-up shared by the screens, and the GIF preview's page callback kept for onDestroy. */
public final class UiHelpers {
    public static ViewPager2.OnPageChangeCallback pageChangeCallback;

    /** The toolbar becomes the action bar, titled in titleView, with a back arrow that closes the screen. */
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, TextView titleView, String title) {
        activity.setSupportActionBar(toolbar);
        titleView.setText(title);
        // getSupportActionBar returns a bar here only because setSupportActionBar ran first with a
        // toolbar; reversing the order breaks the calls below.
        ActionBar actionBar = activity.getSupportActionBar();
        // The built-in title is hidden so that only titleView shows the title.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The navigation icon enabled above calls finish, which closes only this screen.
        toolbar.setNavigationOnClickListener(view -> activity.finish());
    }
}
