package libx.android.design.viewpager;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Reads and moves the page a ViewPager shows, for the tab layouts bound to it; for a loop pager,
 * in real page positions.
 */
public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    public static int getCurrentItem(@NonNull ViewPager viewPager) {
        if (viewPager instanceof AbsLoopViewPager) {
            return ((AbsLoopViewPager) viewPager).getRealCurrentItem();
        }
        return viewPager.getCurrentItem();
    }

    /**
     * Shows the page at the index, scrolling to it when smoothScroll is set.
     */
    public static void setCurrentItem(@NonNull ViewPager viewPager, int index, boolean smoothScroll) {
        if (viewPager instanceof AbsLoopViewPager) {
            ((AbsLoopViewPager) viewPager).setRealCurrentItem(index, smoothScroll);
            return;
        }
        viewPager.setCurrentItem(index, smoothScroll);
    }
}
