/*
 * Process-wide mutable statics shared between screens: adsEnabled gates the exit ad, and the pager
 * action writes selectedPage.
 */
package common;

import android.app.Activity;
import android.view.ViewGroup;

import ads.AdsHelper;

/** The ad switch, and the page last selected in the GIF and card preview. */
public final class AppState {
    /**
     * Starts true, so the exit ad shows unless something clears the flag.
     */
    public static boolean adsEnabled = true;
    public static int selectedPage;

    /** Shows the exit dialog's ad in the container when ads are on. */
    public static void showExitAd(Activity activity, ViewGroup container) {
        if (adsEnabled) {
            AdsHelper.showAd(activity, container);
        }
    }
}
