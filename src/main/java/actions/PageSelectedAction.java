/*
 * Each position the pager action is invoked with becomes the shared static AppState.selectedPage,
 * so later readers see the last page chosen.
 */
package actions;

import com.dalvitix.greetingswishes.activity.GifCardPreviewActivity;

import common.AppState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Keeps the GIF and card preview's selected page in AppState.selectedPage. */
public final class PageSelectedAction implements Function1<Integer, Unit> {
    public PageSelectedAction(GifCardPreviewActivity activity, int kind) {
    }

    @Override
    public Unit invoke(Integer position) {
        AppState.selectedPage = position;
        // Kotlin function types need a Unit result, and returning the singleton satisfies
        // Function1.
        return Unit.INSTANCE;
    }
}
