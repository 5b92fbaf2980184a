/*
 * Prints whether the review task finished successfully and reads neither the task's result nor its
 * error.
 */
package reviewflow;

import com.google.android.gms.tasks.Task;

/** Told when the in-app review flow has ended; it prints how. */
public final class ReviewCallback {
    public void onComplete(Task<?> task) {
        System.out.println("Review flow completed, successful: " + task.isSuccessful());
    }
}
