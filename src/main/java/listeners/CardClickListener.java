/*
 * Renders the card view to a bitmap and writes it as a PNG, then either reports the saved path or
 * hands the image to a send intent. The quote preview also uses savePng to capture its pager.
 */
package listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.dalvitix.greetingswishes.activity.FramePreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The frame preview's card (frame and photo): kind 0 saves it as a PNG in Pictures; kinds 1 and 2
 * write it to files/camera_photos.png and send fileUri, 1 to any app, 2 to WhatsApp.
 */
public final class CardClickListener implements View.OnClickListener {
    private final CardView card;
    private final FramePreviewActivity activity;
    private final int kind;

    public CardClickListener(CardView card, FramePreviewActivity activity, int kind) {
        this.card = card;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // The millisecond timestamp in the name keeps saves made at different moments from
            // overwriting one another.
            File file = savePng(card, new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "card_" + System.currentTimeMillis() + ".png"));
            Toast.makeText(activity, "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
        } else {
            // The sharing copy always overwrites one fixed file in internal storage. The intent
            // sends activity.fileUri, not this File, so the two must refer to the same file for
            // the fresh image to go out.
            savePng(card, new File(activity.getFilesDir(), "camera_photos.png"));
            ShareClickListener.send(activity, new Intent(Intent.ACTION_SEND).setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, activity.fileUri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), kind == 2);
        }
    }

    /** Draws the view as it shows into a PNG file. */
    static File savePng(View view, File file) {
        // The bitmap takes the view's current size, so the view must already be laid out; a width
        // or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // try-with-resources closes the stream even if compress fails, and an IOException is
        // rethrown unchecked so onClick need not declare it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }
}
