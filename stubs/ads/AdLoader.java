/* Plain stand-in for the ad network's ad loader: showing an ad puts one "Ad" box in the container. */
package ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdLoader {
    public void show(Activity activity, ViewGroup container) {
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setPadding(0, 40, 0, 40);
        ad.setBackgroundColor(0xFFB0BEC5);
        container.removeAllViews();
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
