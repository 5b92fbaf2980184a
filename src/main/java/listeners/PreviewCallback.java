/*
 * Each time the quote list arrives, installs a fresh pager adapter over it and jumps to the quote
 * that was tapped in the list.
 */
package listeners;

import android.view.View;

import com.dalvitix.greetingswishes.R;
import com.dalvitix.greetingswishes.activity.QuotesPreviewActivity;
import com.dalvitix.greetingswishes.adapter.ItemAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Pages the loaded quotes, opened at position, and hides the progress bar. */
public final class PreviewCallback implements Function1<List<Object>, Unit> {
    private final QuotesPreviewActivity activity;
    private final int position;

    public PreviewCallback(QuotesPreviewActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public Unit invoke(List<Object> quotes) {
        activity.viewPager.setAdapter(new ItemAdapter(quotes, R.layout.item_quote_page, null));
        // This runs after the adapter is set, so the pager has pages to move to; false skips the
        // scroll animation.
        activity.viewPager.setCurrentItem(position, false);
        // The bar hides only once data has arrived.
        activity.progressBar.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
