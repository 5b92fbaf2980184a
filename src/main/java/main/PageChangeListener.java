/*
 * Adapts ViewPager2's page callback to a Kotlin function: each page selection passes the position
 * to the action and drops the return value.
 */
package main;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function1;

/** Hands each page the pager selects to its action. */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    private final Function1<Integer, ?> action;

    public PageChangeListener(int start, Function1<Integer, ?> action) {
        this.action = action;
    }

    @Override
    public void onPageSelected(int position) {
        action.invoke(position);
    }
}
