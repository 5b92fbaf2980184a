/* Plain stand-in for the ad network's coroutine block: shows the loader's ad when it runs. */
package ads;

import android.app.Activity;
import android.view.ViewGroup;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class ShowAdJob implements Function2<Object, Continuation<? super Unit>, Object> {
    private final AdLoader loader;
    private final Activity activity;
    private final ViewGroup container;

    public ShowAdJob(AdLoader loader, Activity activity, ViewGroup container, Continuation<? super Unit> completion) {
        this.loader = loader;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        loader.show(activity, container);
        return Unit.INSTANCE;
    }
}
