/*
 * Stand-in for the Android support library's NestedScrollingChild: no registry here serves the support
 * library. The SmartRefreshLayout AARs (io.github.scwang90 2.1.0) are built against it; this hands
 * the class on to its androidx counterpart.
 */
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
