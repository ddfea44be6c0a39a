/*
 * Wraps a RecyclerView in the library's pull-to-refresh layout and adds load-more at the bottom.
 * XML attributes decide the footer and the layout manager. The inner ContentRecyclerView reports
 * its scrolls back to the layout. When scrolling stops after a move toward the end, or the
 * footer's normal row is tapped, performLoadMore checks that the last visible item is near the end
 * and calls the listener's onLoadMore. The shared loadStatus is 0 idle, 1 loading more and 2
 * showing a message, and setLoadStatus keeps the footer's look in step with it. Until the status
 * returns to 0 no further load-more starts, and while it is 1 pull-to-refresh is refused.
 */
package com.base.widget.swiperefresh;

import ixvanix.AspectRatio;
import ixvanix.FeatureDefaults;
import ixvanix.FeatureView;
import ixvanix.PercentLayoutHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppContext;

import com.base.sys.utils.ResourceUtils;
import com.galvavik.android.StringIds;
import com.galvavik.android.StyleableRes2;

import fixtures.FixedFooterAdapter;
import fixtures.FixedFooterViewHelper;

import libx.android.design.core.multiple.MultipleStatusView;
import libx.android.design.recyclerview.LibxFixturesRecyclerView;
import libx.android.design.recyclerview.verticals.VerticalGridLayoutManager;
import libx.android.design.recyclerview.verticals.VerticalLinearLayoutManager;
import libx.android.design.recyclerview.verticals.VerticalStaggeredGridLayoutManager;
import libx.android.design.swiperefresh.AbsLibxSwipeRefreshLayout;
import libx.android.design.swiperefresh.OnRefreshListener;

public class LibxSwipeRefreshLayout extends AbsLibxSwipeRefreshLayout<LibxFixturesRecyclerView> implements FeatureView
{
    @Nullable
    private AspectRatio aspectRatioHelper;

    /**
     * Vertical delta of the most recent scroll. A positive value means the last move went toward
     * the end of the list, which the idle check needs before it tries load-more.
     */
    private int lastScrollDy;
    /**
     * 0 idle, 1 loading more, 2 showing a footer message. It is written only by setLoadStatus,
     * which skips the write when there is no footer.
     */
    private int loadStatus = 0;
    private OnRefreshListener refreshListener;
    /**
     * When false, performLoadMore does nothing and the footer is hidden.
     */
    private boolean loadMoreActive = true;
    /**
     * How close to the end the last visible item must be: load-more fires once its adapter
     * position is at least itemCount minus this value.
     */
    private int loadMoreSplitCount = 1;

    @Nullable
    private FixedFooterViewHelper fixedFooterViewHelper;

    /**
     * Sets the status back to 0 when a refresh animation finishes.
     */
    private final AbsLibxSwipeRefreshLayout<LibxFixturesRecyclerView>.RefreshAnimationListener resetLoadStatusListener = new ResetLoadStatusListener(this);

    public LibxSwipeRefreshLayout(@NonNull Context context)
    {
        super(context);
        // Only the attribute constructor applies feature attributes. Here no XML is read, so the
        // defaults in initAttributes hold.
        initAttributes(context, null);
    }

    public LibxSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        FeatureAttributes.applyFeatureAttributes(context, attrs, this);
        initAttributes(context, attrs);
    }

    @SuppressLint("CustomViewStyleable")
    private void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        // Defaults when there are no attributes: a linear list, one column, no item animation,
        // normal order, footer on.
        int type = 0;
        int columnCount = 1;
        boolean itemAnimEnabled = false;
        boolean reverseLayout = false;
        boolean footerEnabled = true;
        if (attrs != null)
        {
            final TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes2.swipeRefreshAttrs, 0, 0);
            type = ta.getInt(StyleableRes2.swipeRefreshLayoutType, 0);
            columnCount = ta.getInt(StyleableRes2.swipeRefreshColumnCount, 1);
            itemAnimEnabled = ta.getBoolean(StyleableRes2.swipeRefreshItemAnimation, false);
            reverseLayout = ta.getBoolean(StyleableRes2.swipeRefreshReverseLayout, false);
            footerEnabled = ta.getBoolean(StyleableRes2.swipeRefreshFooterEnabled, true);
            loadMoreSplitCount = ta.getInt(StyleableRes2.swipeRefreshLoadMoreSplitCount, 1);
            ta.recycle();
        }
        // No footer is built in the layout editor, or when the XML disables it. Without one,
        // setLoadStatus and performLoadMore do nothing.
        if (footerEnabled && !isInEditMode())
        {
            fixedFooterViewHelper = createFixedFooterViewHelper(context);
        }

        // createView returns a ContentRecyclerView in both branches, which this cast relies on.
        LibxFixturesRecyclerView contentView = getRefreshView();
        ((ContentRecyclerView) contentView).configureLayoutManager(context, type, columnCount, itemAnimEnabled, reverseLayout);
        setColorSchemeColors(new int[]{
                ResourceUtils.getColor(StringIds.stringIdUpperI)
        });
    }

    @Override
    protected final boolean canRefresh()
    {
        // A pull-to-refresh is refused only while a load-more runs; status 2 still allows it.
        return loadStatus != 1;
    }

    @Override
    protected final boolean isBusy()
    {
        return loadStatus == 1 || super.isBusy();
    }

    @Override
    public void stopRefresh()
    {
        super.stopRefresh();
        // Ending a refresh also ends any load-more state, so the footer goes back to its normal
        // row.
        setLoadStatus(0);
    }

    @Override
    protected void applyColorScheme(int fromColor, int toColor)
    {
        // A toColor of 0 is taken as unset and replaced by a color from resources.
        super.applyColorScheme(fromColor, toColor == 0 ? ContextCompat.getColor(getContext(), StringIds.stringIdLowerF) : toColor);
    }

    /**
     * 重置为正常状态；
     */
    public void resetLoadStatus()
    {
        setLoadStatus(0);
    }

    /**
     * A load-more has finished: the footer goes back to normal, so the next one can start.
     */
    public void finishLoadMore()
    {
        setLoadStatus(0);
    }

    /**
     * 设置Footer显示为提示信息的状态；
     */
    public void showLoadingFooter()
    {
        // Status 2 shows the message set by setFooterText in place of the normal row. It also
        // blocks load-more until the status is reset to 0.
        setLoadStatus(2);
    }

    /**
     * 隐藏Footer；
     */
    public void hideFooter()
    {
        FixedFooterViewHelper h = this.fixedFooterViewHelper;
        if (h == null)
        {
            return;
        }
        // Hides the footer but leaves loadStatus and loadMoreActive as they are.
        h.setFooterShown(false, true);
    }

    public void setFooterText(String text)
    {
        FixedFooterViewHelper viewHelper = this.fixedFooterViewHelper;
        if (viewHelper instanceof LoadMoreFooterHelper)
        {
            ((LoadMoreFooterHelper) viewHelper).setMessage(text);
        }
    }

    @Nullable
    protected FixedFooterViewHelper createFixedFooterViewHelper(@NonNull Context context)
    {
        LoadMoreFooterHelper footer = LoadMoreFooterHelper.create(context);
        setupClickToLoadMore(footer.normalView);
        return footer;
    }

    @Override
    @NonNull
    protected LibxFixturesRecyclerView createView(@NonNull Context context, int viewTypeCode)
    {
        // Type code 2 builds the list in a context themed with the platform ScrollView widget
        // style; other codes use the given context.
        if (viewTypeCode == 2)
        {
            return new ContentRecyclerView(new ContextThemeWrapper(context, android.R.style.Widget_ScrollView));
        }
        else
        {
            return new ContentRecyclerView(context);
        }
    }

    @Override
    public boolean handleFeatures(int unMaskFeatureFlag, AttributeSet attrs)
    {
        return FeatureDefaults.onAttributeUnhandled(this, unMaskFeatureFlag, attrs);
    }

    @Override
    public void applyFeatures(@Nullable AspectRatio aspectRatioHelper, @Nullable PercentLayoutHelper percentLayoutHelper)
    {
        // Only the aspect ratio helper is kept; the percent layout helper is not stored.
        this.aspectRatioHelper = aspectRatioHelper;
    }

    @CallSuper
    protected void onContentScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
    {
        // Load-more is tried only when scrolling comes to rest and the last move went toward the
        // end, so scrolling back to the top never triggers it.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && this.lastScrollDy > 0)
        {
            performLoadMore(recyclerView);
        }
    }

    @CallSuper
    protected void onContentScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
    {
        this.lastScrollDy = dy;
    }

    protected void applyFooterStatus(int status)
    {
        FixedFooterViewHelper h = this.fixedFooterViewHelper;
        if (h instanceof LoadMoreFooterHelper)
        {
            ((LoadMoreFooterHelper) h).showState(status);
        }
    }

    public float getAspectRatio()
    {
        // Returns 0 when no helper was applied.
        return aspectRatioHelper != null ? aspectRatioHelper.getRatio() : 0;
    }

    @Override
    public int getDefaultFeaturing()
    {
        return FeatureDefaults.getDefaultFeature(this);
    }

    public FixedFooterViewHelper getFixedFooterViewHelper()
    {
        return fixedFooterViewHelper;
    }

    public final int getLoadStatus()
    {
        return loadStatus;
    }

    private void onLoadMoreClick(View view)
    {
        RecyclerView contentView = getRefreshView();
        if (contentView != null)
        {
            performLoadMore(contentView);
        }
    }

    private void performLoadMore(@NonNull RecyclerView recyclerView)
    {
        FixedFooterViewHelper viewHelper = this.fixedFooterViewHelper;
        // Returns early when there is no footer, the footer is disabled, load-more is switched
        // off, or a pull-to-refresh is running.
        if (viewHelper == null || !viewHelper.isFooterEnabled() || !loadMoreActive || isRefreshing())
        {
            return;
        }
        final RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // Only starts from the idle status, so a running load or a shown message never gets a
        // second load on top.
        if (adapter != null && this.loadStatus == 0)
        {
            // 如果要加载更多的话，要判断是否最后一个视图；
            View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
            if (lastChild != null)
            {
                int adapterPos = recyclerView.getChildAdapterPosition(lastChild);
                // 如果最后一个是在进行加载更多的模式时，执行加载更多的操作；
                if (adapterPos >= adapter.getItemCount() - this.loadMoreSplitCount)
                {
                    // Load-more needs a listener that also implements OnLoadMoreListener; a plain
                    // refresh listener only gets a debug log.
                    if (this.refreshListener instanceof OnLoadMoreListener)
                    {
                        // The status goes to 1 before the callback, so a scroll or tap during the
                        // callback cannot start a second load.
                        setLoadStatus(1);
                        ((OnLoadMoreListener) this.refreshListener).onLoadMore();
                    }
                    else
                    {
                        if (AppContext.instance.isAppDebug())
                        {
                            Log.d("SwipeRefresh", "can not performLoadMore! the listener is not support!");
                        }
                    }
                }
            }
            else
            {
                if (AppContext.instance.isAppDebug())
                {
                    Log.d("SwipeRefresh", "performLoadMore failed! the last child is null!");
                }
            }
        }
    }

    /**
     * 设置加载更多的状态，并更新Footer；
     */
    public final void setLoadStatus(int status)
    {
        // Without a footer the status is never stored, so it stays at its last value, which is 0
        // by default.
        if (fixedFooterViewHelper == null)
        {
            return;
        }
        this.loadStatus = status;
        applyFooterStatus(status);
    }

    public void setAspectRatio(float ratio)
    {
        if (aspectRatioHelper != null && aspectRatioHelper.setRatio(ratio))
        {
            requestLayout();
        }
    }

    public void setLoadMoreActive(boolean enabled)
    {
        // Acts only on a real change, so repeated calls do not show or hide the footer again.
        if (this.loadMoreActive != enabled)
        {
            this.loadMoreActive = enabled;
            if (this.fixedFooterViewHelper != null)
            {
                if (this.loadMoreActive)
                {
                    this.fixedFooterViewHelper.setFooterShown(true, false);
                }
                else
                {
                    this.fixedFooterViewHelper.setFooterShown(false, true);
                }
            }
        }
    }

    public void setLoadMoreSplitCount(int splitCount)
    {
        // With a value of 0 or less, the last visible item would need a position at or past
        // itemCount, which no real position reaches, so load-more never fires.
        this.loadMoreSplitCount = splitCount;
    }

    @Override
    public void setOnRefreshListener(@Nullable OnRefreshListener refreshListener)
    {
        this.refreshListener = refreshListener;
        // A copy is kept so performLoadMore can test whether it is an OnLoadMoreListener.
        super.setOnRefreshListener(refreshListener);
    }

    public void setStatus(MultipleStatusView.Status status)
    {
        // Statuses with no code, null or unmapped, are ignored rather than passed on.
        int code = statusToCode(status);
        if (code != -1)
        {
            setStatus(code);
        }
    }

    private static int statusToCode(MultipleStatusView.Status status)
    {
        if (status == null)
        {
            return -1;
        }
        // Each code is a single bit, apart from NORMAL at 0.
        switch (status)
        {
            case NORMAL:
                return 0;
            case EMPTY:
                return 1;
            case LOADING:
                return 2;
            case FAILED:
                return 4;
            case NO_PERMISSION:
                return 8;
            case WARNING:
                return 16;
            default:
                return -1;
        }
    }

    protected final void setupClickToLoadMore(View view)
    {
        if (view != null)
        {
            // A tap runs the same checks as a scroll to the end, so it still needs the last
            // visible item near the end.
            view.setOnClickListener(this::onLoadMoreClick);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (aspectRatioHelper != null)
        {
            // A null result leaves the specs unchanged. Otherwise the helper's width and height
            // specs replace them before the parent measures.
            int[] nums = aspectRatioHelper.measure(widthMeasureSpec, heightMeasureSpec);
            if (nums != null)
            {
                widthMeasureSpec = nums[0];
                heightMeasureSpec = nums[1];
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private class ContentRecyclerView extends LibxFixturesRecyclerView
    {
        ContentRecyclerView(@NonNull Context context)
        {
            super(context);
        }

        @Override
        protected void onAdapterAttached(@NonNull Adapter<?> adapter)
        {
            super.onAdapterAttached(adapter);
            // The footer helper is handed only to adapters that support a fixed footer, and only
            // if one was created.
            if (adapter instanceof FixedFooterAdapter && fixedFooterViewHelper != null)
            {
                ((FixedFooterAdapter) adapter).setFixedFooterViewHelper(fixedFooterViewHelper);
            }
        }

        final void configureLayoutManager(@NonNull Context context, int type, int columnCount, boolean isItemAnimEnabled, boolean isReverseLayout)
        {
            // Passing null as the animator turns off item change animations.
            if (!isItemAnimEnabled)
            {
                // 关闭Item的动画效果；
                setItemAnimator(null);
            }
            switch (type)
            {
                case 1:
                {
                    // Column counts below 1 are raised to 1, here and in the staggered grid.
                    setLayoutManager(new VerticalGridLayoutManager(context, Math.max(1, columnCount), isReverseLayout));
                    break;
                }
                case 2:
                {
                    setLayoutManager(new VerticalStaggeredGridLayoutManager(Math.max(1, columnCount), isReverseLayout));
                    break;
                }
                case 0:
                // Unknown type codes fall back to a linear list.
                default:
                {
                    setLayoutManager(new VerticalLinearLayoutManager(context, isReverseLayout));
                    break;
                }
            }
        }

        @Override
        protected boolean isItemAnimatorEnabled()
        {
            return true;
        }

        @Override
        public void onScrollStateChanged(int state)
        {
            super.onScrollStateChanged(state);
            // Forwards each scroll state to the outer layout, where idle plus a positive last dy
            // triggers load-more.
            LibxSwipeRefreshLayout.this.onContentScrollStateChanged(this, state);
        }

        @Override
        public void onScrolled(int dx, int dy)
        {
            super.onScrolled(dx, dy);
            // Records dy in the outer layout for the next idle check.
            LibxSwipeRefreshLayout.this.onContentScrolled(this, dx, dy);
        }
    }
}
