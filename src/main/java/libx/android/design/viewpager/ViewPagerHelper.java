package libx.android.design.viewpager;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Reads and moves the page a ViewPager shows, for the tab layouts bound to it.
 */
public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    public static int getCurrentItem(@NonNull ViewPager viewPager) {
        return viewPager.getCurrentItem();
    }

    /**
     * Shows the page at the index, scrolling to it when smoothScroll is set.
     */
    public static void setCurrentItem(@NonNull ViewPager viewPager, int index, boolean smoothScroll) {
        viewPager.setCurrentItem(index, smoothScroll);
    }
}
