/*
 * Reacts to a category's image list arriving, casting the stored activity by kind to the screen
 * that asked. The frame branch reads one entry, while the pager branch replaces the preview's list
 * and adapter together, so download and share index the same list the pager shows.
 */
package listeners;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvitix.greetingswishes.R;
import com.dalvitix.greetingswishes.activity.FramePreviewActivity;
import com.dalvitix.greetingswishes.activity.GifCardPreviewActivity;
import com.dalvitix.greetingswishes.adapter.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A category's loaded images: kind 0 puts the one at position into the frame preview's
 * cakeImageView, kind 1 fills the GIF and card preview's itemList and pager, opened at position.
 */
public final class ImagesLoadedAction implements Function1<List<Object>, Unit> {
    private final AppCompatActivity activity;
    private final int position;
    private final int kind;

    public ImagesLoadedAction(AppCompatActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public Unit invoke(List<Object> images) {
        if (kind == 0) {
            // A short or empty list leaves the cake image unchanged instead of throwing; position
            // 3, for example, needs at least four images.
            if (position < images.size()) {
                ((FramePreviewActivity) activity).cakeImageView.setImageURI(Uri.parse(String.valueOf(images.get(position))));
            }
        } else {
            GifCardPreviewActivity preview = (GifCardPreviewActivity) activity;
            // A fresh copy keeps later changes to the delivered list away from the adapter and
            // from the download and share lookups.
            preview.itemList = new ArrayList<>(images);
            preview.viewPager2.setAdapter(new ItemAdapter(preview.itemList, R.layout.item_image, null));
            // false jumps to the page without a scroll animation, and ViewPager2 clamps an
            // out-of-range position to the last page.
            preview.viewPager2.setCurrentItem(position, false);
        }
        return Unit.INSTANCE;
    }
}
