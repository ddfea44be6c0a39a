/*
 * Adds an XML color scheme and scrollbar type to MultipleSwipeRefreshLayout, and manages one
 * deferred refresh request. The scrollbar type is read before the parent creates the refresh view,
 * so the subclass's createView receives it. requestRefresh posts a PendingRefresh. startRefresh,
 * stopRefresh and reset cancel any earlier one first. canRefresh gates both programmatic requests
 * and pull-triggered refreshes.
 */
package libx.android.design.swiperefresh;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;

public abstract class AbsLibxSwipeRefreshLayout<T extends View> extends MultipleSwipeRefreshLayout<T> {

    /**
     * Set in initAttributes, which runs inside the parent constructor; an initializer here would
     * run afterwards and overwrite the value read from XML.
     */
    private int scrollbarType;
    private PendingRefresh pendingRefresh;

    public AbsLibxSwipeRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public AbsLibxSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    protected abstract T createView(@NonNull Context context, int scrollbarType);

    @NonNull
    @Override
    T createRefreshView(@NonNull Context context) {
        return createView(context, scrollbarType);
    }

    int getDefaultScrollbarType() {
        return 0;
    }

    @ColorInt
    private static int resolvePrimaryColor(@NonNull Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // Resolves the appcompat colorPrimary through the theme, following references; black when
        // the theme does not define it.
        if (theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)) {
            return typedValue.data;
        }
        return Color.BLACK;
    }

    @Override
    void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        int resId = -1;
        int color = Color.TRANSPARENT;
        scrollbarType = getDefaultScrollbarType();

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, SwipeRefreshAttrs.ATTRS);
            resId = typedArray.getResourceId(SwipeRefreshAttrs.SCHEME_RES, -1);
            color = typedArray.getColor(SwipeRefreshAttrs.SCHEME_COLOR, Color.TRANSPARENT);
            scrollbarType = typedArray.getInt(SwipeRefreshAttrs.SCROLLBAR_TYPE, getDefaultScrollbarType());
            typedArray.recycle();
        }

        applyColorScheme(resId, color);
        super.initAttributes(context, attrs);
    }

    protected boolean canRefresh() {
        return true;
    }

    public void stopRefresh() {
        cancelPendingRefresh(false);
        setRefreshing(false);
    }

    public final void startRefresh() {
        cancelPendingRefresh(true);
        setRefreshing(true);
    }

    /**
     * From startRefresh the posted runnable is only cancelled and left in the queue; from every
     * other caller it is also removed. The field is cleared either way.
     */
    final void cancelPendingRefresh(boolean isRefreshing) {
        if (pendingRefresh != null) {
            pendingRefresh.cancel();
            if (!isRefreshing) {
                removeCallbacks(pendingRefresh);
            }
            pendingRefresh = null;
        }
    }

    protected void applyColorScheme(int resId, @ColorInt int fallbackColor) {
        // -1 means the attribute was not given; an empty array is treated the same as no array.
        int[] colors = resId != -1 ? getResources().getIntArray(resId) : null;
        if (colors == null || colors.length <= 0) {
            // Without a color array, use the given color or the theme's primary color
            setColorSchemeColors(new int[]{fallbackColor == Color.TRANSPARENT
                    ? resolvePrimaryColor(getContext())
                    : fallbackColor});
        } else {
            setColorSchemeColors(colors);
        }
    }

    public void requestRefresh() {
        // Ignored while already refreshing or when canRefresh refuses; an earlier pending request
        // is dropped so only the newest one is posted.
        if (!refreshing && canRefresh()) {
            cancelPendingRefresh(false);
            // Deferred to the next turn of the main loop (or until the view is attached), so the
            // listener that a screen sets right after its first request is the one told.
            post(pendingRefresh = new PendingRefresh(this));
        }
    }

    @Override
    void onRefreshTriggered() {
        // A pull that canRefresh refuses is not passed on; the refreshing state is cleared
        // instead.
        if (canRefresh()) {
            super.onRefreshTriggered();
        } else {
            setRefreshing(false);
        }
    }

    @Override
    void reset() {
        cancelPendingRefresh(false);
        super.reset();
    }

    /**
     * Inner class, so each listener belongs to one layout: when the animation ends it resets that
     * layout, which also cancels a pending refresh, then calls onAnimationFinished; start and
     * repeat callbacks are final no-ops.
     */
    public abstract class RefreshAnimationListener implements Animation.AnimationListener {
        protected RefreshAnimationListener() {
        }

        @Override
        public final void onAnimationStart(Animation animation) {
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            reset();
            onAnimationFinished();
        }

        public abstract void onAnimationFinished();
    }
}
