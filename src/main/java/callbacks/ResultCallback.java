/*
 * Takes the picker's result and, when a photo came back, shows its URI in the view that the drag
 * and scale listeners later transform.
 */
package callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dalvitix.greetingswishes.activity.FramePreviewActivity;

/** The image picker's result: a picked photo shows in the frame preview's galleryImageView. */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    private final FramePreviewActivity activity;

    public ResultCallback(FramePreviewActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled pick returns a non-OK code, and an OK result may still carry no Intent; in
        // either case the current image stays.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            activity.galleryImageView.setImageURI(result.getData().getData());
        }
    }
}
