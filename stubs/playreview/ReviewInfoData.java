/* Plain stand-in for the store review service's review info: its pending intent, or none (no-op). */
package playreview;

import android.app.PendingIntent;

public final class ReviewInfoData extends ReviewInfoBase {
    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    public ReviewInfoData(PendingIntent pendingIntent, boolean isNoOp) {
        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }
}
