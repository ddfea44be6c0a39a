package libx.android.design.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

/**
 * The pull-to-refresh base of the libx refresh layouts: AndroidX's SwipeRefreshLayout with the
 * hooks that MultipleSwipeRefreshLayout and AbsLibxSwipeRefreshLayout override. A refresh, started
 * by a pull or by setRefreshing(true), runs through onRefreshTriggered, which tells the listener.
 */
public abstract class CacheDao extends SwipeRefreshLayout {

    boolean refreshing;
    @Nullable
    private OnRefreshListener refreshListener;

    public CacheDao(@NonNull Context context) {
        super(context);
        init();
    }

    public CacheDao(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.setOnRefreshListener(() -> {
            // A pull that got past the trigger distance: the spinner is already refreshing.
            refreshing = true;
            onRefreshTriggered();
        });
        attachProgressView();
    }

    /**
     * The subclasses manage their children and drop views added from outside, the progress circle
     * that SwipeRefreshLayout adds in its constructor included, so it is added here once more.
     */
    private void attachProgressView() {
        try {
            Field field = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
            field.setAccessible(true);
            View circle = (View) field.get(this);
            if (circle != null && circle.getParent() == null) {
                super.addView(circle, -1, generateDefaultLayoutParams());
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
    }

    /** Whether the content can scroll up, so a pull scrolls it instead of refreshing. */
    abstract boolean canTargetScrollUp();

    /** A refresh started: tells the listener. */
    void onRefreshTriggered() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /** The refresh indicator went back. */
    void reset() {
    }

    /** While busy, a pull does not start a refresh. */
    protected boolean isBusy() {
        return refreshing;
    }

    @Override
    public boolean canChildScrollUp() {
        return isBusy() || canTargetScrollUp();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) return;
        this.refreshing = refreshing;
        super.setRefreshing(refreshing);
        if (refreshing) {
            onRefreshTriggered();
        } else {
            reset();
        }
    }

    public void setOnRefreshListener(@Nullable OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }
}
