/*
 * When the quote list arrives, replaces the list screen's adapter with one row per quote. A row
 * tap starts the quote preview and carries the type, category and tapped position as extras.
 */
package observers;

import android.content.Intent;

import com.dalvitix.greetingswishes.R;
import com.dalvitix.greetingswishes.activity.QuotesMainActivity;
import com.dalvitix.greetingswishes.activity.QuotesPreviewActivity;
import com.dalvitix.greetingswishes.adapter.ItemAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Lists the loaded quotes, one row each; a tap opens that quote's preview. */
public final class QuotesListCallback implements Function1<List<Object>, Unit> {
    private final QuotesMainActivity activity;
    private final String type;
    private final String catName;

    public QuotesListCallback(QuotesMainActivity activity, String type, String catName, int kind) {
        this.activity = activity;
        this.type = type;
        this.catName = catName;
    }

    @Override
    public Unit invoke(List<Object> quotes) {
        // position is the adapter index bound to the row, so it matches the quote's index in the
        // delivered list.
        activity.recyclerView.setAdapter(new ItemAdapter(quotes, R.layout.item_quote, position -> activity.startActivity(
                new Intent(activity, QuotesPreviewActivity.class).putExtra("singleQuotesPath", type)
                        .putExtra("catName", catName).putExtra("imageNamePst", position))));
        return Unit.INSTANCE;
    }
}
