package com.widget.viewpager;

import android.database.DataSetObserver;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Null-safe pager helpers: a missing pager or adapter makes each call a no-op.
 */
public final class ViewPagerUtil {

    private ViewPagerUtil() {
    }

    /** The pager's current page, or -1 without a pager. */
    public static int getCurrentItem(@Nullable ViewPager pager) {
        return pager == null ? -1 : pager.getCurrentItem();
    }

    public static void setCurrentItem(@Nullable ViewPager pager, int item) {
        if (pager != null) {
            pager.setCurrentItem(item);
        }
    }

    public static void setCurrentItem(@Nullable ViewPager pager, int item, boolean smoothScroll) {
        if (pager != null) {
            pager.setCurrentItem(item, smoothScroll);
        }
    }

    public static void registerObserver(@Nullable PagerAdapter adapter, @Nullable DataSetObserver observer) {
        if (adapter != null && observer != null) {
            adapter.registerDataSetObserver(observer);
        }
    }

    /** An observer that was never registered is ignored. */
    public static void unregisterObserver(@Nullable PagerAdapter adapter, @Nullable DataSetObserver observer) {
        if (adapter != null && observer != null) {
            try {
                adapter.unregisterDataSetObserver(observer);
            } catch (IllegalStateException ignored) {
                // not registered
            }
        }
    }
}
