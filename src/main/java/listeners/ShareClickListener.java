/*
 * Shares the current preview image by first copying it into the app cache through
 * DownloadClickListener, then wrapping that file in a FileProvider content URI that another app
 * can read. The card and quote screens also start their send intents through send.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dalvitix.greetingswishes.activity.GifCardPreviewActivity;

/** Sends the GIF and card preview's current image: kind 0 to any app, kind 1 to WhatsApp. */
public final class ShareClickListener implements View.OnClickListener {
    private final GifCardPreviewActivity activity;
    private final int kind;

    public ShareClickListener(GifCardPreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The authority is the package name plus ".provider", which must match a FileProvider
        // declared for the app, and the cache folder must be among that provider's shared paths.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider",
                DownloadClickListener.copyCurrentImage(activity, activity.getCacheDir()));
        // The read-grant flag lets the receiving app open the content URI for this send.
        send(activity, new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), kind == 1);
    }

    /** Starts the send intent in WhatsApp, or through a chooser. */
    static void send(Activity activity, Intent send, boolean whatsapp) {
        // setPackage limits the intent to that one app; if the app is not installed, startActivity
        // throws ActivityNotFoundException.
        activity.startActivity(whatsapp ? send.setPackage("com.whatsapp") : Intent.createChooser(send, "Share via"));
    }
}
