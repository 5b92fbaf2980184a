/*
 * Static fields that the home screen and its listeners read and write across calls.
 */
package common;

/** The home screen's state: the collection shown, and the opened category (the download folder). */
public final class HomeState {
    public static String collection = "dailyWishes";
    public static String category;
}
