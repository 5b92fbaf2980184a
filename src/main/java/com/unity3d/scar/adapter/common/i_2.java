package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.view.ViewGroup;

import ads.AdsHelper;

/** Ad switch and pager state: e, ads on; j, the page last selected in the GIF and card preview. */
public final class i_2 {
    public static boolean e = true;
    public static int j;

    /** Shows the exit dialog's ad in the container when ads are on. */
    public static void n(Activity activity, ViewGroup container) {
        if (e) {
            AdsHelper.showAd(activity, container);
        }
    }
}
