/*
 * Plain stand-in for the ad network's helper: the loader used from API 30, direct showing below
 * that, and the store review client with its review info, filled when the app first uses it.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;
import playreview.ReviewInfoBase;
import support.ReviewClient;

public class AdsHelper {
    public static AdLoader adLoader = new AdLoader();
    public static ReviewClient reviewManager = new ReviewClient();
    public static ReviewInfoBase reviewInfo = reviewManager.requestReviewInfo();

    public static void showAd(Activity activity, ViewGroup container) {
        adLoader.show(activity, container);
    }
}
