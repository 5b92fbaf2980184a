/*
 * Adapts the Play services task-completion callback to ReviewCallback and passes the finished task
 * through unchanged, whatever its outcome.
 */
package completion;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import reviewflow.ReviewCallback;

/** Hands the end of the in-app review flow to the review callback. */
public final class CompletionListener implements OnCompleteListener<Object> {
    private final ReviewCallback callback;

    public CompletionListener(ReviewCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void onComplete(Task<Object> task) {
        // Runs once the task is complete, whether it succeeded or failed; the callback reads
        // which.
        callback.onComplete(task);
    }
}
