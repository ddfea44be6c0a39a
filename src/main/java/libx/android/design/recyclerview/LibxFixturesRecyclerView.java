/*
 * Lets callers add header and footer views around any adapter by wrapping it in a FixturesAdapter
 * that shares this view's FixtureViews lists. Header and footer changes go into those lists first
 * and are then reported to the adapter as inserts or removals at matching positions, so lists and
 * adapter stay in step. Only vertical linear, grid or staggered layout managers are accepted. Item
 * decorations must be FixturesItemDecoration subclasses, which give fixture rows zero offsets and
 * see content rows by their wrapped-adapter position.
 */
package libx.android.design.recyclerview;

import fixtures.FixtureViewHolders;
import fixtures.FixturesWrapperAdapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class LibxFixturesRecyclerView extends LibxRecyclerView {
    /**
     * Header and footer lists shared with every FixturesAdapter this view creates, so they carry
     * over when the adapter changes.
     */
    private final FixtureViews fixtureViews = new FixtureViews();

    private FixturesAdapter fixturesAdapter;

    public LibxFixturesRecyclerView(@NonNull Context context) {
        super(context);
    }

    public LibxFixturesRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LibxFixturesRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private FixturesAdapter wrapAdapter(@Nullable RecyclerView.Adapter<?> adapter) {
        if (adapter != null) {
            // An adapter that is already a wrapper is unwrapped first so headers and footers are
            // not wrapped twice; each call builds a new wrapper.
            final RecyclerView.Adapter<?> wrappedAdapter = adapter instanceof FixturesWrapperAdapter ? ((FixturesWrapperAdapter) adapter).getWrappedAdapter() : adapter;
            return new FixturesAdapter(wrappedAdapter, fixtureViews);
        } else {
            return null;
        }
    }

    @Deprecated
    @Override
    public void addItemDecoration(@NonNull RecyclerView.ItemDecoration decor) {
        // RecyclerView's one-argument form forwards to the indexed form with -1, so it ends in the
        // filter below.
        super.addItemDecoration(decor);
    }

    @Deprecated
    @Override
    public void addItemDecoration(@NonNull RecyclerView.ItemDecoration decor, int index) {
        // Only FixturesItemDecoration is accepted and always appended, whatever index was passed;
        // any other decoration is dropped without notice.
        if (decor instanceof FixturesItemDecoration) {
            addFixturesDecoration((FixturesItemDecoration) decor, -1);
        }
    }

    /**
     * The supported way to add a decoration; -1 appends, as in RecyclerView.
     */
    public void addFixturesDecoration(@NonNull FixturesItemDecoration decoration, int index) {
        super.addItemDecoration(decoration, index);
    }

    public void addFooterView(@NonNull View view) {
        addFooterView(view, -1);
    }

    public void addFooterView(@NonNull View view, int index) {
        final int footerCount = getFooterCount();
        // -1 appends; an index past the end, any other negative value, or a view the list refuses
        // is ignored.
        if (index == -1) {
            index = footerCount;
        } else if (index > footerCount) {
            return;
        }

        if (index < 0 || !fixtureViews.addFooter(index, view)) {
            return;
        }
        if (fixturesAdapter != null) {
            // Footers follow headers and content: with 2 headers, 10 items and footer index 1, the
            // inserted position is 2 + 10 + 1 = 13.
            final int position = getHeaderCount() + fixturesAdapter.getWrappedAdapter().getItemCount() + index;
            fixturesAdapter.notifyItemInserted(position);
        }
    }

    public void addHeaderView(@NonNull View view) {
        addHeaderView(view, -1);
    }

    public void addHeaderView(@NonNull View view, int index) {
        final int headerCount = getHeaderCount();
        if (index == -1) {
            index = headerCount;
        } else if (index > headerCount) {
            return;
        }

        if (index < 0 || !fixtureViews.addHeader(index, view)) {
            return;
        }
        if (fixturesAdapter != null) {
            // Headers come first, so the list index is also the adapter position.
            fixturesAdapter.notifyItemInserted(index);
        }
    }

    public final int getFooterCount() {
        return fixtureViews.getFooterCount();
    }

    public final int getHeaderCount() {
        return fixtureViews.getHeaderCount();
    }

    protected void onAdapterAttached(@NonNull RecyclerView.Adapter<?> adapter) {
    }

    public void removeFixture(View view) {
        removeFixture(view, true);
    }

    public void removeFixture(View view, boolean detach) {
        // The returned value is the fixture's adapter position, negative when the view is not a
        // fixture, in which case nothing is notified.
        final int position = fixtureViews.remove(view, true, detach);
        if (position >= 0) {
            if (fixturesAdapter != null) {
                if (detach) {
                    // With detach set, the adapter releases the view before it is told the row is
                    // gone.
                    fixturesAdapter.detachFixture(-1, view);
                }
                fixturesAdapter.notifyItemRemoved(position);
            }
        }
    }

    public void removeFixtureAt(int index) {
        final View removedView = fixtureViews.removeAt(index, true);
        if (removedView != null) {
            if (fixturesAdapter != null) {
                fixturesAdapter.detachFixture(-1, removedView);
                // The index is used directly as the adapter position of the removed row.
                fixturesAdapter.notifyItemRemoved(index);
            }
        }
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        // onAdapterAttached runs before RecyclerView receives the wrapper so subclasses can
        // configure it first; a null adapter clears the list and skips the hook.
        fixturesAdapter = wrapAdapter(adapter);
        if (fixturesAdapter != null) {
            onAdapterAttached(fixturesAdapter);
        }
        super.setAdapter(fixturesAdapter);
    }

    @Override
    public void swapAdapter(@Nullable RecyclerView.Adapter adapter, boolean removeAndRecycleExistingViews) {
        fixturesAdapter = wrapAdapter(adapter);
        if (fixturesAdapter != null) {
            onAdapterAttached(fixturesAdapter);
        }
        super.swapAdapter(fixturesAdapter, removeAndRecycleExistingViews);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        if (layout == null) {
            super.setLayoutManager(null);
        } else {
            // GridLayoutManager is a LinearLayoutManager, so vertical grids pass too; horizontal
            // managers and any other type are rejected.
            if (layout instanceof LinearLayoutManager
                    ? ((LinearLayoutManager) layout).getOrientation() != RecyclerView.VERTICAL
                    : !(layout instanceof StaggeredGridLayoutManager
                    && ((StaggeredGridLayoutManager) layout).getOrientation() == RecyclerView.VERTICAL)) {
                layout = null;
            }
            if (layout == null) {
                // A rejected manager is ignored, leaving the current one in place.
                return;
            }
            super.setLayoutManager(layout);
        }
    }

    public static abstract class FixturesItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Override point for content rows, where adapterPosition counts from the first content
         * item; the default adds no offset.
         */
        public void getAdapterItemOffsets(@NonNull Rect outRect, @NonNull RecyclerView parent, @NonNull View view, int adapterPosition, @NonNull RecyclerView.State state) {
            outRect.set(0, 0, 0, 0);
        }

        @Override
        public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            final RecyclerView.Adapter<?> adapter = parent.getAdapter();
            int adapterPosition = parent.getChildAdapterPosition(view);
            boolean isFixture = false;
            // Without a wrapper adapter the raw RecyclerView position is passed through unchanged.
            if (adapter instanceof FixturesWrapperAdapter) {
                final FixturesWrapperAdapter wrapper = (FixturesWrapperAdapter) adapter;
                final int headerCount = wrapper.getHeaderCount();
                // With 2 headers and 10 items, positions 0 and 1 and 12 onward are fixtures with
                // zero offsets, while position 5 is passed on as 3.
                if (adapterPosition < headerCount || adapterPosition >= headerCount + wrapper.getWrappedAdapter().getItemCount()) {
                    // header, footers
                    isFixture = true;
                } else {
                    adapterPosition -= headerCount;
                }
            }
            if (isFixture) {
                outRect.set(0, 0, 0, 0);
            } else {
                getAdapterItemOffsets(outRect, parent, view, adapterPosition, state);
            }
        }
    }

    private static class FixturesAdapter extends FixturesWrapperAdapter {
        @NonNull
        private final FixtureViews fixtureViews;

        /**
         * Hands the shared lists to the base wrapper and keeps them to look up fixture views by
         * view type.
         */
        FixturesAdapter(@NonNull RecyclerView.Adapter<?> adapter, @NonNull FixtureViews fixtureViews) {
            super(fixtureViews.headers, fixtureViews.footers, adapter);
            this.fixtureViews = fixtureViews;
        }

        void detachFixture(int position, @Nullable View view) {
            releaseFixture(position, view, false);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // view types above this value belong to header and footer views
            if (viewType > 10001) {
                // Fixture rows reuse the stored header or footer view instead of creating a new
                // one.
                return new FixtureViewHolders.SimpleViewHolder(fixtureViews.getView(viewType));
            } else {
                return super.onCreateViewHolder(parent, viewType);
            }
        }
    }
}
