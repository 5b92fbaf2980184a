/*
 * Click handler that dismisses the dialog passed to its constructor on every click, whichever view
 * was clicked.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

/** Closes the dialog its button sits in. */
public final class DialogClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public DialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
