/*
 * Inflates ask_remove_dialog as a plain dialog with no logic of its own; HomeActivity shows it
 * when no connected network is found.
 */
package com.dalvitix.greetingswishes.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.dalvitix.greetingswishes.R;

public final class InternetDialog extends Dialog {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ask_remove_dialog);
    }

    protected InternetDialog(Context context) {
        super(context);
    }
}
