/*
 * Keeps one content view and a set of per-status views in one frame, with one of them visible at a
 * time. Status views come from layout resources named in attributes, inflated in the constructor
 * or on first use, or from XML children whose params carry a status code. The first other child is
 * the NORMAL content. setStatus runs switchStatus, which inflates a slot if needed, shows the new
 * view and hides the old. Inflations made before setOnInflatedListener is called are kept as bit
 * flags and replayed to that listener once.
 */
package libx.android.design.core.multiple;

import app.resource.ids.AttrIds;
import ixvanix.AspectRatio;
import ixvanix.FeatureDefaults;
import ixvanix.PercentLayoutHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import libx.android.design.core.featuring.LibxViewGroup;

public class MultiStatusLayout extends LibxViewGroup implements MultipleStatusView {
    /**
     * One status view: a layout resource inflated at most once, or a view already added from XML,
     * which gets layoutRes -1 and counts as inflated.
     */
    private static class StatusSlot {
        @LayoutRes
        private final int layoutRes;
        @NonNull
        private final Status status;

        private View view;
        private boolean inflated;

        StatusSlot(@LayoutRes int layoutRes, @NonNull Status status) {
            this.layoutRes = layoutRes;
            this.status = status;
        }

        StatusSlot(@NonNull View view, @NonNull Status status) {
            this.layoutRes = -1;
            this.status = status;
            this.view = view;
            this.inflated = true;
        }

        View getView() {
            return view;
        }

        /**
         * Returns true only on the call that inflates; later calls change nothing. flags is the
         * caller's phase: 0 (constructor) also hides the view, 0 and 1 (onFinishInflate) attach it
         * with addViewInLayout, and other values use addView. attachToRoot is false, so the view
         * gets this layout's generated params but is attached through addStatusChild.
         */
        boolean inflate(@NonNull LayoutInflater inflater, @NonNull MultiStatusLayout parent,
                        @Nullable InflatedListener listener, int flags) {
            if (inflated) {
                return false;
            }
            inflated = true;
            view = inflater.inflate(layoutRes, parent, false);
            if (listener != null) {
                listener.onViewShown(view, status);
            }
            if (flags == 0) MultipleStatusViews.setVisible(view, false);//INIT
            addStatusChild(parent, view, flags == 0 || flags == 1);//FINISH
            return true;
        }
    }

    public interface InflatedListener {
        void onViewShown(@NonNull View view, @NonNull Status status);
    }

    /**
     * Keyed by status code; NORMAL is never stored here because its view is contentView.
     */
    private final SparseArray<StatusSlot> statusViews = new SparseArray<>();
    private final LayoutInflater inflater;
    /**
     * addView treats children as status views only while this is false; the one-argument
     * constructor sets it true because no XML children follow.
     */
    private boolean inflateFinished;
    @NonNull
    private Status status = Status.NORMAL;
    private Status pendingStatus;
    /**
     * Once true, new inflations are no longer recorded in pendingFlags.
     */
    private boolean listenerAttached;
    /**
     * Each code is a distinct power of two, so the codes OR together: EMPTY (1) and FAILED (4)
     * give 5.
     */
    private int pendingFlags = 0;
    @Nullable
    private AspectRatio aspectHelper;
    private View contentView;

    public MultiStatusLayout(@NonNull Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        inflateFinished = true;
    }

    public MultiStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        readAttributes(context, attrs);
    }

    public MultiStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
        readAttributes(context, attrs);
    }

    static void addStatusChild(MultiStatusLayout layout, View child, boolean inLayout) {
        layout.addChild(child, inLayout);
    }

    /**
     * Calls the superclass add methods directly, so the addView override, which would take the
     * view as content or drop it, is bypassed. inLayout adds without requesting a new layout pass.
     */
    private void addChild(@NonNull View child, boolean inLayout) {
        ViewGroup.LayoutParams params;
        if (child.getLayoutParams() != null) {
            params = child.getLayoutParams();
        } else {
            params = generateDefaultLayoutParams();
        }

        if (inLayout) {
            super.addViewInLayout(child, -1, params, true);
        } else {
            super.addView(child, -1, params);
        }
    }

    private void registerStatus(@LayoutRes int layoutRes, @NonNull Status status,
                                boolean eagerInflate) {
        // -1 is the default for an absent attribute, so an unset status gets no slot and switching
        // to it does nothing.
        if (layoutRes != -1) {
            StatusSlot slot = new StatusSlot(layoutRes, status);
            statusViews.put(status.getCode(), slot);
            // With eagerInflate true the layout is inflated now and hidden; with false it waits
            // until the status is first shown.
            if (eagerInflate && slot.inflate(inflater, this, null, 0) && !listenerAttached) {
                pendingFlags |= status.getCode();
            }
        }
    }

    private void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.ATTRS_SET_BIG_F);

        int emptyLayoutId = array.getResourceId(AttrIds.STYLE_ENUM_ONE, -1);
        int loadingLayoutId = array.getResourceId(AttrIds.STYLE_ENUM_FOUR_B, -1);
        int errorLayoutId = array.getResourceId(AttrIds.STYLE_ENUM_TWO_ALT, -1);
        int permissionLayoutId = array.getResourceId(AttrIds.STYLE_ENUM_FIVE_B, -1);
        int noNetworkLayoutId = array.getResourceId(AttrIds.STYLE_ENUM_SEVEN_B, -1);

        int initialStatusCode = array.getInt(AttrIds.STYLE_ENUM_SIX_B, Status.NORMAL.getCode());
        boolean eagerInflate = array.getBoolean(AttrIds.STYLE_ENUM_THREE_ALT, false);

        array.recycle();

        registerStatus(emptyLayoutId, Status.EMPTY, eagerInflate);
        registerStatus(loadingLayoutId, Status.LOADING, eagerInflate);
        registerStatus(errorLayoutId, Status.FAILED, eagerInflate);
        registerStatus(permissionLayoutId, Status.NO_PERMISSION, eagerInflate);
        registerStatus(noNetworkLayoutId, Status.WARNING, eagerInflate);

        // The switch waits for onFinishInflate so the XML children exist; an unknown code gives
        // null and the layout stays NORMAL.
        if (initialStatusCode != Status.NORMAL.getCode()) {
            pendingStatus = MultipleStatusViews.statusFromCode(initialStatusCode);
        }
    }

    /**
     * With pendingFlags 5, EMPTY and FAILED are reported and LOADING (2) is not.
     */
    private void dispatchPending(@NonNull Status status, @Nullable InflatedListener listener) {
        if (listener != null && (pendingFlags & status.getCode()) == status.getCode()) {
            View view = getStatusView(status);
            if (view != null) {
                listener.onViewShown(view, status);
            }
        }
    }

    /**
     * A non-NORMAL status without a slot returns before status changes. The new view is shown
     * before the old one is hidden; both callers pass a status other than the current one, which
     * would otherwise end up hidden.
     */
    private void switchStatus(@NonNull Status newStatus, int phase) {
        Status oldStatus = status;
        if (newStatus != Status.NORMAL) {
            StatusSlot slot = statusViews.get(newStatus.getCode());
            if (slot == null) {
                return;
            }
            if (slot.inflate(inflater, this, null, phase) && !listenerAttached) {
                pendingFlags |= newStatus.getCode();
            }
        }

        status = newStatus;
        MultipleStatusViews.setVisible(getStatusView(newStatus), true);
        MultipleStatusViews.setVisible(getStatusView(oldStatus), false);
    }

    /**
     * While inflating from XML, a child with a status code above 0 becomes a hidden status view,
     * and a repeated or unknown code is dropped without being added. Any other child becomes
     * contentView at index 0 only if none exists yet; otherwise it is not added.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!inflateFinished && params instanceof StatusLayoutParams) {
            int statusCode = ((StatusLayoutParams) params).statusCode;
            if (statusCode > 0) {
                if (statusViews.get(statusCode) != null) {
                    return;// Already registered
                }
                Status status = MultipleStatusViews.statusFromCode(statusCode);
                if (status == null) {
                    return;// Invalid status
                }
                statusViews.put(statusCode, new StatusSlot(child, status));
                MultipleStatusViews.setVisible(child, false);
                super.addView(child, index, params);
                return;
            }
        }

        if (contentView == null) {
            contentView = child;
            super.addView(child, 0, params);
        }
    }

    @Override
    public void applyFeatures(@Nullable AspectRatio aspectHelper, @Nullable PercentLayoutHelper percentHelper) {
        this.aspectHelper = aspectHelper;
    }

    /**
     * A lazily inflated slot returns null until its first switch.
     */
    @Nullable
    public View getStatusView(Status status) {
        if (status == Status.NORMAL) {
            return contentView;
        }
        if (status != null) {
            StatusSlot slot = statusViews.get(status.getCode());
            if (slot != null) {
                return slot.getView();
            }
        }
        return null;
    }

    /**
     * Children inflated from XML, and views inflated with this layout as root, get
     * StatusLayoutParams and so carry a status code.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new StatusLayoutParams(getContext(), attrs);
    }

    public float getAspectRatio() {
        return aspectHelper != null ? aspectHelper.getRatio() : 0f;
    }

    @Override
    public int getDefaultFeaturing() {
        return FeatureDefaults.getDefaultFeature(this);
    }

    @NonNull
    public final Status getStatus() {
        return status;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflateFinished = true;
        if (pendingStatus != null) {
            switchStatus(pendingStatus, 1);// FINISH
        }
        pendingStatus = null;
    }

    @Override
    protected void onLayout(boolean persist, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        if (childCount > 0) {
            final int parentLeft = getPaddingLeft();
            final int parentRight = r - l - getPaddingRight();
            final int parentTop = getPaddingTop();

            boolean rtl = isRightToLeft();

            for (int i = 0; i < childCount; i++) {
                final View child = getChildAt(i);
                if (MultipleStatusViews.isGone(child)) {
                    continue;
                }
                final int width = child.getMeasuredWidth();
                final int height = child.getMeasuredHeight();

                int childLeft;
                if (!rtl) {
                    childLeft = parentLeft;
                } else {
                    childLeft = parentRight - width;
                }

                child.layout(childLeft, parentTop, childLeft + width, parentTop + height);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] srcMeasureSpec = null;
        if (aspectHelper != null) {
            srcMeasureSpec = aspectHelper.measure(widthMeasureSpec, heightMeasureSpec);
        }
        if (srcMeasureSpec != null) {
            widthMeasureSpec = srcMeasureSpec[0];
            heightMeasureSpec = srcMeasureSpec[1];
        }

        final int widthSize = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int heightSize = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);

        final int childCount = getChildCount();
        if (childCount > 0) {
            final int widthSpec = MeasureSpec.makeMeasureSpec(
                    widthSize - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            final int heightSpec = MeasureSpec.makeMeasureSpec(
                    heightSize - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
            for (int i = 0; i < childCount; i++) {
                final View child = getChildAt(i);
                if (!MultipleStatusViews.isGone(child)) {
                    child.measure(widthSpec, heightSpec);
                }
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (contentView == child) {
            contentView = null;
            return;
        }

        for (int i = 0, size = statusViews.size(); i < size; i++) {
            if (statusViews.valueAt(i).getView() == child) {
                statusViews.removeAt(i);
                return;
            }
        }
    }

    /**
     * Layout is requested only when the helper reports that the ratio changed.
     */
    public void setAspectRatio(float ratio) {
        if (aspectHelper != null) {
            if (aspectHelper.setRatio(ratio)) {
                requestLayout();
            }
        }
    }

    /**
     * Replays in the order EMPTY, LOADING, FAILED, NO_PERMISSION, WARNING, then clears the flags
     * even when listener is null. The listener is used only for this replay.
     */
    public void setOnInflatedListener(@Nullable InflatedListener listener) {
        listenerAttached = true;
        if (pendingFlags != 0) {
            // dispatch pending
            dispatchPending(Status.EMPTY, listener);
            dispatchPending(Status.LOADING, listener);
            dispatchPending(Status.FAILED, listener);
            dispatchPending(Status.NO_PERMISSION, listener);
            dispatchPending(Status.WARNING, listener);
            pendingFlags = 0;
        }
    }

    @Override
    public void setStatus(Status status) {
        if (status != null && this.status != status) {
            switchStatus(status, 2);// OTHER STATUS
        }
    }

    /**
     * A status code of 0, the default, marks a content child.
     */
    private static class StatusLayoutParams extends ViewGroup.LayoutParams {
        final int statusCode;

        StatusLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.ATTRS_SET_BIG_N);
            statusCode = array.getInt(AttrIds.DIMEN_INDEX_O, 0);
            array.recycle();
        }
    }

    private boolean isRightToLeft() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
