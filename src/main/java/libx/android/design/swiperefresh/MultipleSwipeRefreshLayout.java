/*
 * Stacks a refresh view (status 0) and up to five status views, keyed by the flags 1, 2, 4, 8 and
 * 16 and inflated from layouts named in XML, and switches which one is visible. initAttributes
 * registers the slots, inflating them at once or on first use, then creates the refresh view;
 * setStatus later shows the chosen view and makes the previous one INVISIBLE. Every child is
 * measured to the padded content box and placed at its top-start corner. Status layouts whose root
 * is not a ScrollingView are wrapped in a NestedScrollView so the pull-down check works. Statuses
 * inflated before an OnInflatedListener exists are reported when one is set.
 */
package libx.android.design.swiperefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ScrollingView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

public abstract class MultipleSwipeRefreshLayout<T extends View> extends CacheDao {

    /**
     * Keyed by status flag; a slot exists only for statuses whose layout attribute was given, and
     * is dropped when its view is removed.
     */
    private final SparseArray<ChildSlot> childSlots = new SparseArray<>();
    private final LayoutInflater inflater;

    private T refreshView;
    /**
     * 0 selects the refresh view; any other value is a single flag with a registered slot.
     */
    private int status = 0;

    // Statuses inflated before a listener was set; reported once the listener arrives
    private int pendingFlags = 0;
    /**
     * Set once setOnInflatedListener has been called; from then on new inflations are no longer
     * added to pendingFlags.
     */
    private boolean hasInflated;

    @Nullable
    private OnInflatedListener onInflatedListener;

    public MultipleSwipeRefreshLayout(@NonNull Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        // inflater must be assigned before initAttributes, which may inflate status layouts; note
        // that initAttributes runs before any subclass field initializers.
        initAttributes(context, null);
    }

    public MultipleSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        initAttributes(context, attrs);
    }

    @NonNull
    abstract T createRefreshView(@NonNull Context context);

    private void addViewInternal(@NonNull View child, boolean includeInLayout) {
        ViewGroup.LayoutParams params;
        if (child.getLayoutParams() != null) {
            params = child.getLayoutParams();
        } else {
            params = generateDefaultLayoutParams();
        }

        // Eager slots registered in initAttributes arrive before the refresh view and go to index
        // 0; the refresh view, inserted at 0 afterwards, ends below them. Later status views go to
        // index 1, just above it.
        int index = (refreshView == null) || (child == refreshView) ? 0 : 1;

        if (includeInLayout) {
            // The super calls bypass this class's addView and addViewInLayout overrides, which
            // ignore outside additions.
            super.addViewInLayout(child, index, params, true);
        } else {
            super.addView(child, index, params);
        }
    }

    private void registerSlot(@LayoutRes int layoutRes, int status, boolean lazyLoad) {
        // -1 means the attribute was absent, so that status gets no slot and setStatus to it does
        // nothing.
        if (layoutRes == -1) return;
        ChildSlot slot = new ChildSlot(layoutRes, status);
        childSlots.put(status, slot);
        if (!lazyLoad) {
            // Eager inflation passes no listener, so the flag is kept in pendingFlags for later
            // reporting; a fresh slot always inflates and returns true.
            if (slot.inflate(inflater, this, null, 0) && !hasInflated) {
                pendingFlags |= status;
            }
        }
    }

    private void notifyInflated(int status, @Nullable OnInflatedListener listener) {
        if (listener == null) return;
        // Reports only statuses whose bit is pending, passing the unwrapped view from
        // getStatusView.
        if ((pendingFlags & status) == status) {
            View view = getStatusView(status);
            if (view != null) {
                listener.onInflated(view, status);
            }
        }
    }

    /**
     * previousStatus is the inflate mode handed to ChildSlot.inflate, not a status: initAttributes
     * passes 1 and setStatus passes 2.
     */
    private void switchStatus(int newStatus, int previousStatus) {
        int oldStatus = status;

        if (newStatus != 0) {
            ChildSlot slot = childSlots.get(newStatus);
            // Unregistered statuses, including combined flags such as 3, leave the current status
            // unchanged.
            if (slot == null) {
                return;
            }
            boolean didInflate = slot.inflate(inflater, this, onInflatedListener, previousStatus);
            if (didInflate && !hasInflated) {
                pendingFlags |= newStatus;
            }
        }

        status = newStatus;

        // The new view is shown before the old one is hidden, so equal statuses would end hidden;
        // setStatus skips that case and initAttributes only switches away from 0.
        ViewUtils.setVisible(getViewForStatus(newStatus), true);
        ViewUtils.setVisible(getViewForStatus(oldStatus), false);
    }

    final View getViewForStatus(int status) {
        if (status == 0) {
            return refreshView;
        }
        ChildSlot slot = childSlots.get(status);
        // Null when the slot is missing or not yet inflated; for a wrapped layout this is the
        // ScrollWrapper, not the inflated root.
        return slot != null ? slot.getView() : null;
    }

    @Nullable
    public View getStatusView(int status) {
        View view = getViewForStatus(status);
        // The refresh view is returned as is; a ScrollWrapper is replaced by its single child, the
        // root the layout inflated.
        if (status == 0 || !(view instanceof ScrollWrapper)) return view;
        return ((ScrollWrapper) view).getChildAt(0);
    }

    void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        int initialStatus = 0;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, SwipeRefreshAttrs.MULTIPLE_ATTRS);

            int loadingLayout = ta.getResourceId(SwipeRefreshAttrs.STATUS_1_LAYOUT, -1);
            int staleLayout = ta.getResourceId(SwipeRefreshAttrs.STATUS_2_LAYOUT, -1);
            int successLayout = ta.getResourceId(SwipeRefreshAttrs.STATUS_4_LAYOUT, -1);
            int failedLayout = ta.getResourceId(SwipeRefreshAttrs.STATUS_8_LAYOUT, -1);
            int emptyLayout = ta.getResourceId(SwipeRefreshAttrs.STATUS_16_LAYOUT, -1);
            initialStatus = ta.getInt(SwipeRefreshAttrs.INITIAL_STATUS, 0);
            boolean lazyLoad = ta.getBoolean(SwipeRefreshAttrs.DEFER_INFLATE, false);
            ta.recycle();

            registerSlot(loadingLayout, 1, lazyLoad);
            registerSlot(staleLayout, 2, lazyLoad);
            registerSlot(successLayout, 4, lazyLoad);
            registerSlot(failedLayout, 8, lazyLoad);
            registerSlot(emptyLayout, 16, lazyLoad);
        }

        refreshView = createRefreshView(context);
        addViewInternal(refreshView, true);

        // Runs after the refresh view exists so switchStatus can hide it; an unregistered
        // initialStatus leaves the refresh view showing at status 0.
        if (initialStatus != 0) {
            switchStatus(initialStatus, 1);
        }
    }

    @Override
    boolean canTargetScrollUp() {
        View activeView = getViewForStatus(status);
        // A missing or hidden active view counts as unable to scroll up; a wrapped status view
        // answers through NestedScrollView.
        if (activeView == null || activeView.getVisibility() != View.VISIBLE) return false;
        return activeView.canScrollVertically(-1);
    }

    public final T getRefreshView() {
        return refreshView;
    }

    public final int getStatus() {
        return status;
    }

    // Children are managed internally; views added from outside are ignored
    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
    }

    @Override
    protected final boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int topPadding = getPaddingTop();
        int layoutDirection = ViewCompat.getLayoutDirection(this);
        boolean isRtl = layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL;
        // The start-side padding: left padding in LTR, right padding in RTL.
        int leftPadding = isRtl ? getPaddingRight() : getPaddingLeft();

        // In RTL the child is mirrored; with width 1080, right padding 16 and child width 500, left
        // is 1080 - 16 - 500 = 564.
        ViewUtils.layoutChild(refreshView, width, leftPadding, topPadding, isRtl);

        // Slots not yet inflated have a null view and are skipped by layoutChild.
        int count = childSlots.size();
        for (int i = 0; i < count; i++) {
            View child = childSlots.valueAt(i).getView();
            ViewUtils.layoutChild(child, width, leftPadding, topPadding, isRtl);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure fixes this layout's size first; each child not GONE is then measured
        // exactly to the padded box, e.g. 1080x1920 with 16 padding on every side gives 1048x1888.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        int widthSpec = View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.EXACTLY);

        if (!ViewUtils.isGone(refreshView)) {
            refreshView.measure(widthSpec, heightSpec);
        }

        int count = childSlots.size();
        for (int i = 0; i < count; i++) {
            View child = childSlots.valueAt(i).getView();
            if (!ViewUtils.isGone(child)) {
                child.measure(widthSpec, heightSpec);
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Only the reference is cleared; with refreshView null, status views inflated later go to
        // index 0.
        if (refreshView == child) {
            refreshView = null;
            return;
        }
        int count = childSlots.size();
        for (int i = 0; i < count; i++) {
            if (childSlots.valueAt(i).getView() == child) {
                // With its slot gone, that status can no longer be shown or reinflated; setStatus
                // to it returns early.
                childSlots.removeAt(i);
                return;
            }
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        View activeView = getViewForStatus(status);
        // With no active view, or one that has nested scrolling enabled, the parent class handles
        // the request; otherwise the parent class's handling is skipped and the request is only
        // passed to the ViewParent.
        if (activeView == null || ViewCompat.isNestedScrollingEnabled(activeView)) {
            super.requestDisallowInterceptTouchEvent(disallowIntercept);
            return;
        }
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    public void setOnInflatedListener(@Nullable OnInflatedListener listener) {
        // Set before the replay so later inflations go to the listener passed into
        // ChildSlot.inflate instead of pendingFlags.
        hasInflated = true;
        onInflatedListener = listener;
        if (pendingFlags == 0) return;
        // Pending statuses are replayed in flag order; pendingFlags is cleared even when listener
        // is null, so those statuses are then never reported.
        notifyInflated(1, listener);
        notifyInflated(2, listener);
        notifyInflated(4, listener);
        notifyInflated(8, listener);
        notifyInflated(16, listener);
        pendingFlags = 0;
    }

    public void setStatus(int status) {
        if (this.status == status) return;
        // Mode 2 leaves a lazily inflated view visible and adds it through addView.
        switchStatus(status, 2);
    }

    public interface OnInflatedListener {
        void onInflated(@NonNull View view, int status);
    }

    /**
     * Holds one status layout and inflates it at most once; the inflated flag never resets, so
     * later calls return false and keep the same view.
     */
    private static class ChildSlot {
        @LayoutRes
        private final int layoutRes;
        private final int flag;
        private View view;
        private boolean inflated;

        ChildSlot(int layoutRes, int status) {
            this.layoutRes = layoutRes;
            this.flag = status;
        }

        View getView() {
            return view;
        }

        // Mode 0 adds the view hidden without a layout request, 1 adds it without a layout request, others request layout
        boolean inflate(@NonNull LayoutInflater inflater, @NonNull MultipleSwipeRefreshLayout<?> parent, @Nullable OnInflatedListener listener,
                        int previousStatus) {
            if (inflated) return false;
            inflated = true;
            view = ViewUtils.inflateChild(parent.getContext(), inflater, parent, layoutRes, flag, listener);
            if (previousStatus == 0) {
                ViewUtils.setVisible(view, false);
            }
            boolean includeInLayout = previousStatus == 0 || previousStatus == 1;
            addSlotView(parent, view, includeInLayout);
            return true;
        }
    }

    private static class ViewUtils {
        // Views that cannot scroll are wrapped so that pull-to-refresh still works on them
        static View inflateChild(@NonNull Context context, @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                 @LayoutRes int layoutRes, int status, @Nullable OnInflatedListener listener) {
            // Inflated against the parent for its layout params but not attached; the listener
            // sees the raw root before any wrapping.
            View view = inflater.inflate(layoutRes, parent, false);
            if (listener != null) {
                listener.onInflated(view, status);
            }
            if (view instanceof ScrollingView) return view;
            // The root is forced visible because status visibility is later toggled on the
            // wrapper, not on this child.
            ViewUtils.setVisible(view, true);
            return new ScrollWrapper(context, view);
        }

        static boolean isGone(View view) {
            // Null counts as gone, so measure and layout skip slots not yet inflated.
            return view == null || view.getVisibility() == View.GONE;
        }

        static void layoutChild(View view, int parentWidth, int leftPadding, int topPadding, boolean isRtl) {
            if (isGone(view)) return;
            int childWidth = view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();
            int left = isRtl ? parentWidth - leftPadding - childWidth : leftPadding;
            view.layout(left, topPadding, left + childWidth, topPadding + childHeight);
        }

        static void setVisible(View view, boolean shown) {
            if (view == null) return;
            // INVISIBLE rather than GONE keeps hidden status views measured and laid out.
            view.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Called by ChildSlot with the layout it was given; added becomes the includeInLayout flag.
     */
    static void addSlotView(MultipleSwipeRefreshLayout layout, View view, boolean added) {
        layout.addViewInternal(view, added);
    }

    /**
     * Fills the viewport so short content stretches to full height, with the scrollbar off; both
     * setters are overridden so these values stay fixed whatever callers pass.
     */
    private static class ScrollWrapper extends NestedScrollView {
        ScrollWrapper(@NonNull Context context, View view) {
            super(context);
            setFillViewport(true);
            setVerticalScrollBarEnabled(false);
            // Index -1 appends the view as the wrapper's only child, without a layout request.
            addViewInLayout(view, -1, generateDefaultLayoutParams(), true);
        }

        @Override
        public void setFillViewport(boolean fillViewport) {
            super.setFillViewport(true);
        }

        @Override
        public void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) {
            super.setVerticalScrollBarEnabled(false);
        }
    }
}
