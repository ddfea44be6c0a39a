/*
 * Stand-in for the Android support library's CoordinatorLayout: no registry here serves the support
 * library. The SmartRefreshLayout AARs (io.github.scwang90 2.1.0) are built against it; this hands
 * the class on to its androidx counterpart.
 */
package android.support.design.widget;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(android.content.Context context) {
        super(context);
    }
}
