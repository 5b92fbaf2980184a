/* Plain stand-in for the ad network's helper under its other names (banner provider, showBanner). */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

public class AdManager extends AdsHelper {
    public static BannerProvider bannerProvider = new BannerProvider();

    public static void showBanner(Activity activity, ViewGroup container) {
        showAd(activity, container);
    }
}
