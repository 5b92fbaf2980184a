/* Plain stand-in for the ad network's banner coroutine block: ShowAdJob under its other name. */
package ads;

import android.app.Activity;
import android.view.ViewGroup;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class BannerLoadTask extends ShowAdJob {
    public BannerLoadTask(BannerProvider provider, Activity activity, ViewGroup container, Continuation<? super Unit> completion) {
        super(provider, activity, container, completion);
    }
}
