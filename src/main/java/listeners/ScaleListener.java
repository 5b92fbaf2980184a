/*
 * Each scale step multiplies the running zoom, applies the same step to the shared matrix that
 * dragging also moves, and reapplies the matrix.
 */
package listeners;

import android.view.ScaleGestureDetector;

import com.dalvitix.greetingswishes.activity.FramePreviewActivity;

/** Two fingers scale the frame preview's photo about their focus. */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private final FramePreviewActivity activity;

    public ScaleListener(FramePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        // scaleFactor keeps the product of all steps, so steps of 1.2 and then 0.5 from 1.0 give
        // 0.6; the matrix already holds the zoom itself.
        activity.scaleFactor *= factor;
        activity.focusX = detector.getFocusX();
        activity.focusY = detector.getFocusY();
        activity.transformMatrix.postScale(factor, factor, activity.focusX, activity.focusY);
        activity.galleryImageView.setImageMatrix(activity.transformMatrix);
        // Returning true tells the detector the step was consumed, so the next factor is measured
        // from the current span.
        return true;
    }
}
