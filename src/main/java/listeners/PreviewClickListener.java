/*
 * Acts on whichever quote page the pager shows at tap time: it either captures the pager's drawn
 * pixels into a file, or reads the quote from the adapter's items and sends it. Saving reuses
 * CardClickListener.savePng and sending reuses ShareClickListener.send.
 */
package listeners;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.dalvitix.greetingswishes.activity.QuotesPreviewActivity;
import com.dalvitix.greetingswishes.adapter.ItemAdapter;

import java.io.File;

/**
 * The quote preview's buttons: kind 0 sends the current quote as text to any app, 1 to WhatsApp,
 * 2 saves the current page as a PNG in Pictures.
 */
public final class PreviewClickListener implements View.OnClickListener {
    private final QuotesPreviewActivity activity;
    private final int kind;

    public PreviewClickListener(QuotesPreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ViewPager2 pager = activity.viewPager;
        if (kind == 2) {
            // This captures the pager view as drawn, so the file shows the page on screen rather
            // than a fresh rendering of the quote.
            File file = CardClickListener.savePng(pager, new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "quote_" + System.currentTimeMillis() + ".png"));
            Toast.makeText(activity, "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
        } else {
            // Reads from the ItemAdapter that PreviewCallback installs, so this branch needs the
            // quotes loaded first.
            String quote = String.valueOf(((ItemAdapter) pager.getAdapter()).items.get(pager.getCurrentItem()));
            // kind 1 targets the fixed app package, and any other non-save kind goes through the
            // chooser.
            ShareClickListener.send(activity, new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, quote), kind == 1);
        }
    }
}
