package main;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function1;

/** Hands each page the pager selects to its action; position starts at the page kept before. */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public int position;
    private final Function1<Integer, ?> action;

    public PageChangeListener(int start, Function1<Integer, ?> action) {
        this.position = start;
        this.action = action;
    }

    @Override
    public void onPageSelected(int selected) {
        position = selected;
        action.invoke(selected);
    }
}
