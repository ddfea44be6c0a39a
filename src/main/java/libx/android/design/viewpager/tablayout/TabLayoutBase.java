package libx.android.design.viewpager.tablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A horizontal scroll view of tabs that follows a ViewPager: it keeps the pager and its adapter,
 * and passes page scrolls, page selections, adapter changes and data-set changes on to its
 * subclass. Views added from XML go through addViewInternal; the subclass puts its one tab
 * container in with addTabView.
 */
abstract class TabLayoutBase extends HorizontalScrollView {

    @Nullable
    ViewPager viewPager;
    @Nullable
    PagerAdapter pagerAdapter;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            TabLayoutBase.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            TabLayoutBase.this.onPageSelected(position);
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterChangeListener =
            (pager, oldAdapter, newAdapter) -> setAdapterInternal(newAdapter, true);

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            resolveAdapterDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            resolveAdapterDataSetChanged();
        }
    };

    TabLayoutBase(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    TabLayoutBase(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    TabLayoutBase(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        initAttributes(context, attrs);
    }

    void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
    }

    abstract void resolveAdapterDataSetChanged();

    abstract void addViewInternal(View child, @Nullable ViewGroup.LayoutParams params);

    /** Puts the tab container in as this scroll view's one child. */
    final void addTabView(@NonNull View tabView) {
        super.addView(tabView, -1, generateDefaultLayoutParams());
    }

    // Every form of addView goes to the subclass, since the scroll view's one child is the tab
    // container.
    @Override
    public void addView(View child) {
        addViewInternal(child, null);
    }

    @Override
    public void addView(View child, int index) {
        addViewInternal(child, null);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addViewInternal(child, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        addViewInternal(child, params);
    }

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    void onPageSelected(int position) {
    }

    /** Follows a new adapter: the old one is no longer observed. */
    void setAdapterInternal(@Nullable PagerAdapter adapter, boolean move) {
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        pagerAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
    }

    /** Follows the pager (null stops following the one before). */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
            this.viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
            viewPager.addOnAdapterChangeListener(adapterChangeListener);
            setAdapterInternal(viewPager.getAdapter(), false);
        } else {
            setAdapterInternal(null, false);
        }
    }
}
