package com.google.android.gms.internal.ads;

/** The home screen's state: e, the collection shown; f, the opened category (the download folder). */
public final class w8_2 {
    public static String e = "dailyWishes";
    public static String f;
}
