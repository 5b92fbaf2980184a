/*
 * Finds the image behind the pager's current page, copies its bytes into a folder under the app's
 * external Pictures directory and reports the path. Sharing reuses copyCurrentImage with the cache
 * folder instead.
 */
package listeners;

import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.dalvitix.greetingswishes.activity.GifCardPreviewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Copies the GIF and card preview's current image into Pictures/<folder> of the app's files. */
public final class DownloadClickListener implements View.OnClickListener {
    private final GifCardPreviewActivity activity;
    private final String folder;

    public DownloadClickListener(GifCardPreviewActivity activity, String folder, int kind) {
        this.activity = activity;
        this.folder = folder;
    }

    @Override
    public void onClick(View view) {
        File file = copyCurrentImage(activity, new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), folder));
        Toast.makeText(activity, "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
    }

    /** Copies the image of the page shown (a file path or a URI) into dir, under its own name. */
    static File copyCurrentImage(GifCardPreviewActivity activity, File dir) {
        // itemList and the pager's current index must agree; if the list is shorter than the
        // pager, get throws.
        String image = String.valueOf(activity.itemList.get(activity.viewPager2.getCurrentItem()));
        Uri uri = Uri.parse(image);
        // The file keeps the source's last path segment, so a plain path such as
        // /data/cards/rose.gif is saved as rose.gif.
        File file = new File(dir, uri.getLastPathSegment());
        // Folders are created before the output opens, because Files.copy does not create parent
        // directories; an existing folder is left as is.
        dir.mkdirs();
        // A value with no scheme is read as a local file path, and one with a scheme goes through
        // the content resolver. REPLACE_EXISTING overwrites a file of the same name.
        try (InputStream in = uri.getScheme() == null ? new FileInputStream(image) : activity.getContentResolver().openInputStream(uri)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }
}
