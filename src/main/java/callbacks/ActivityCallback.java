/*
 * Takes the boolean outcome of a permission request made from the home screen and writes it to
 * standard output; nothing else acts on it.
 */
package callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.dalvitix.greetingswishes.activity.HomeActivity;

/** The answer to the home screen's notification permission request, printed. */
public final class ActivityCallback implements ActivityResultCallback<Boolean> {
    public ActivityCallback(HomeActivity activity, int kind) {
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // The result is a boxed Boolean, so string concatenation prints "null" if it arrives null.
        System.out.println("Notification permission granted: " + granted);
    }
}
