/*
 * Stand-in for the Android support library's AppBarLayout: no registry here serves the support
 * library. The SmartRefreshLayout AARs (io.github.scwang90 2.1.0) are built against it; this hands
 * the class on to its androidx counterpart.
 */
package android.support.design.widget;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public AppBarLayout(android.content.Context context) {
        super(context);
    }

    /** Listens to the bar's vertical offset, as the material AppBarLayout reports it. */
    public interface OnOffsetChangedListener extends com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener {
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener((com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener) listener);
    }
}
