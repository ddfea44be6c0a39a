/*
 * Calls a page's onPagePaused, and does nothing when the page is null.
 */
package pagevisibility;

import androidx.annotation.Nullable;

/**
 * Tells pages about their visibility.
 */
public final class PageVisibilityHelper {

    private PageVisibilityHelper() {
    }

    public static void notifyPaused(@Nullable PageVisibilityAware page) {
        if (page != null) {
            page.onPagePaused();
        }
    }
}
