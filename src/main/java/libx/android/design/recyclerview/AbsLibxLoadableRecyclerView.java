/*
 * Adds paged loading to the fixtures list: when a downward scroll settles with the last row
 * attached, or a view wired through setupClickToLoadMore is tapped, it sets the load status to 1
 * and calls the OnLoadMoreListener. Status 1 blocks further requests until the caller sets it back
 * to 0 with setLoadStatus. All of this needs the footer helper, which subclasses create and the
 * libx_footer_fixed attribute allows; without it no load starts and status changes are ignored.
 * The helper is handed to the wrapping adapter whenever an adapter is attached.
 */
package libx.android.design.recyclerview;

import com.galvavik.android.R;

import fixtures.FixedFooterViewHelper;
import fixtures.FixturesWrapperAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbsLibxLoadableRecyclerView extends LibxFixturesRecyclerView {
    /**
     * Null when libx_footer_fixed is false or the factory returned null, which turns load-more and
     * status changes into no-ops.
     */
    @Nullable
    private FixedFooterViewHelper fixedFooterViewHelper;
    /**
     * 0 lets a load start and 1 is set when one begins; any other value also blocks new loads.
     */
    private int loadStatus = 0;
    /**
     * Vertical delta of the latest onScrolled call only, not a running total; positive means the
     * last movement was toward the end.
     */
    private int lastScrollY;

    private boolean loadMoreActive = true;
    private OnLoadMoreListener loadMoreListener;

    public AbsLibxLoadableRecyclerView(@NonNull Context context) {
        super(context);
        initFixedFooter(context, null);
    }

    public AbsLibxLoadableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFixedFooter(context, attrs);
    }

    public AbsLibxLoadableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFixedFooter(context, attrs);
    }

    private void initFixedFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Views built in code, with no attributes, always ask the factory for a helper.
        boolean isFixed = true;
        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LibxRecyclerView);
            isFixed = typedArray.getBoolean(R.styleable.LibxRecyclerView_libx_footer_fixed, true);
            typedArray.recycle();
        }
        if (isFixed) {
            // Called during construction, so a subclass override runs before the subclass's own
            // field initializers.
            fixedFooterViewHelper = createFixedFooterViewHelper(context);
        }
    }

    private void checkLoadMore(@NonNull RecyclerView view) {
        if (!(fixedFooterViewHelper != null && fixedFooterViewHelper.isActive() && loadMoreActive)) return;

        // 检查下数据是否可以加载
        final RecyclerView.Adapter<?> adapter = view.getAdapter();
        if (adapter != null && loadStatus == 0) {
            // getChildAt returns null when nothing is attached, so an empty list never loads.
            // Otherwise the last attached child must sit at or past the adapter's last position:
            // with 20 items, a last child at position 19 triggers a load.
            final View child = view.getChildAt(view.getChildCount() - 1);
            if (child != null && view.getChildAdapterPosition(child) >= adapter.getItemCount() - 1) {
                if (loadMoreListener != null) {
                    // The status is raised before the listener runs, so repeated checks cannot
                    // fire again and the listener may reset it right away.
                    setLoadStatus(1);
                    loadMoreListener.onLoadMore();
                }
            }
        }
    }

    @Nullable
    protected abstract FixedFooterViewHelper createFixedFooterViewHelper(@NonNull Context context);

    public FixedFooterViewHelper getFixedFooterViewHelper() {
        return fixedFooterViewHelper;
    }

    public final int getLoadStatus() {
        return loadStatus;
    }

    @Override
    @CallSuper
    protected void onAdapterAttached(@NonNull RecyclerView.Adapter<?> adapter) {
        super.onAdapterAttached(adapter);
        // Adapters set through setAdapter or swapAdapter arrive here as the wrapping adapter,
        // which receives the footer helper.
        if (adapter instanceof FixturesWrapperAdapter) {
            if (fixedFooterViewHelper != null) {
                ((FixturesWrapperAdapter) adapter).setFixedFooterViewHelper(fixedFooterViewHelper);
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            // Only a settle that follows a downward scroll checks for more; an upward last scroll
            // skips the check.
            if (lastScrollY > 0) {
                checkLoadMore(this);
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        this.lastScrollY = dy;
    }

    protected void onLoadStatusChanged(int status) {
    }

    public final void setLoadStatus(int status) {
        // Without a footer helper the status stays 0 and the hook is never called.
        if (fixedFooterViewHelper == null) return;
        this.loadStatus = status;
        // The hook fires on every call, even when the status is unchanged.
        onLoadStatusChanged(status);
    }

    public void setLoadMoreActive(boolean active) {
        // Only a real change is forwarded to the footer helper.
        if (loadMoreActive != active) {
            loadMoreActive = active;
            if (fixedFooterViewHelper != null) {
                if (active) {
                    fixedFooterViewHelper.setActive(true, false);
                } else {
                    fixedFooterViewHelper.setActive(false, true);
                }
            }
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    protected final void setupClickToLoadMore(View view) {
        if (view != null) {
            // A click goes through the same checks as a scroll, so it does nothing while a load is
            // in progress or load-more is off.
            view.setOnClickListener(v -> checkLoadMore(AbsLibxLoadableRecyclerView.this));
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
