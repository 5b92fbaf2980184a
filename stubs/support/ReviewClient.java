/*
 * Plain stand-in for the store's in-app review client: its review info is a no-op one, so a
 * review flow completes at once with no result.
 */
package support;

import android.os.Handler;
import android.os.Looper;
import playreview.ReviewInfoBase;
import playreview.ReviewInfoData;

public class ReviewClient {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewInfoBase requestReviewInfo() {
        return new ReviewInfoData(null, true);
    }
}
