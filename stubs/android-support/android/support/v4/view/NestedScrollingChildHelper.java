/*
 * Stand-in for the Android support library's NestedScrollingChildHelper: no registry here serves the support
 * library. The SmartRefreshLayout AARs (io.github.scwang90 2.1.0) are built against it; this hands
 * the class on to its androidx counterpart.
 */
package android.support.v4.view;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(android.view.View view) {
        super(view);
    }
}
