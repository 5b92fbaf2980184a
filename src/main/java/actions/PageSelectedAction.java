package actions;

import com.dalvitix.greetingswishes.activity.GifCardPreviewActivity;
import com.unity3d.scar.adapter.common.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Keeps the GIF and card preview's selected page in i_2.j. */
public final class PageSelectedAction implements Function1<Integer, Unit> {
    public PageSelectedAction(GifCardPreviewActivity activity, int kind) {
    }

    @Override
    public Unit invoke(Integer position) {
        i_2.j = position;
        return Unit.INSTANCE;
    }
}
