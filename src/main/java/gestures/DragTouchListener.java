/*
 * Shares the frame preview's scale detector, transform matrix and gallery view with ScaleListener,
 * so pinching and dragging build up one matrix.
 */
package gestures;

import android.view.MotionEvent;
import android.view.View;

import com.dalvitix.greetingswishes.activity.FramePreviewActivity;

/** Every touch goes to the scale detector; one finger moving drags the frame preview's photo. */
public final class DragTouchListener implements View.OnTouchListener {
    private final FramePreviewActivity activity;
    private float lastX;
    private float lastY;

    public DragTouchListener(FramePreviewActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Feeding the detector first lets two-finger gestures reach ScaleListener even when the
        // drag branch below is skipped.
        activity.scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() == 1 && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            activity.transformMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            activity.galleryImageView.setImageMatrix(activity.transformMatrix);
        }
        // The last point is saved on every event, including the down, so the first move is
        // measured from where the finger landed; a down at x=100 followed by a move to x=130
        // shifts the photo by 30.
        lastX = event.getX();
        lastY = event.getY();
        // Returning true claims the gesture, so the later move events keep arriving here.
        return true;
    }
}
