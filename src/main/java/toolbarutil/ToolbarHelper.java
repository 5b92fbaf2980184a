/*
 * Passes its arguments unchanged to UiHelpers.setupToolbar, so any change to toolbar behaviour
 * belongs there.
 */
package toolbarutil;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import common.UiHelpers;

/** The quotes screens' name for UiHelpers.setupToolbar. */
public final class ToolbarHelper {
    public static void setup(AppCompatActivity activity, Toolbar toolbar, TextView titleView, String title) {
        UiHelpers.setupToolbar(activity, toolbar, titleView, title);
    }
}
