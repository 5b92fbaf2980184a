/*
 * On tap, asks the system for a picture from shared external image storage through the activity's
 * result launcher.
 */
package listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.dalvitix.greetingswishes.activity.FramePreviewActivity;

/** The frame preview's add-photo click: opens the image picker through the activity's launcher. */
public final class AddPhotoClickListener implements View.OnClickListener {
    private final FramePreviewActivity activity;

    public AddPhotoClickListener(FramePreviewActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Launching through the registered launcher, not startActivity, is what routes the picked
        // image back to the launcher's result callback.
        activity.imagePickerLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }
}
