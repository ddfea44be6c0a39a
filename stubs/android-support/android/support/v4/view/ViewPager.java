/*
 * Stand-in for the Android support library's ViewPager: no registry here serves the support
 * library. The SmartRefreshLayout AARs (io.github.scwang90 2.1.0) are built against it; this hands
 * the class on to its androidx counterpart.
 */
package android.support.v4.view;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(android.content.Context context) {
        super(context);
    }
}
