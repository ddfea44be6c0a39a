/*
 * Touch callback for a RecyclerView that reports drags and swipes to an ItemTouchAdapter. Movement
 * flags allow dragging in four directions on grid layouts and only vertically otherwise, with no
 * swipe direction in either case. When an item is picked up, onSelectedChanged captures the
 * original background once. clearView later restores that background, resets alpha and notifies
 * the optional ClearViewListener.
 */
package ui.swipe;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ItemTouchCallback extends ItemTouchHelper.Callback {

    public interface ItemTouchAdapter {
        void onItemSwiped(int position);

        void onMove(int position, int target);
    }

    public interface ClearViewListener {
        void onItemCleared(RecyclerView.ViewHolder itemHolder);
    }

    private ItemTouchAdapter adapter;
    private ClearViewListener clearListener;
    private Drawable background = null;
    /**
     * -1 means no color has been captured. The only value ever stored here is Color.TRANSPARENT,
     * when the first selected item had no background.
     */
    private int backgroundColor = -1;

    public ItemTouchCallback(ItemTouchAdapter adapter, ClearViewListener clearListener) {
        this.adapter = adapter;
        this.clearListener = clearListener;
    }


    /**
     * Returning false means a long press does not start a drag; with ItemTouchHelper, that leaves
     * drags to explicit startDrag calls.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int swipeFlags,
                dragFlags;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager
                || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            swipeFlags = 0;
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            swipeFlags = 0;
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * Always reports the move as done, so the adapter has to reorder its data and notify the
     * RecyclerView for the views to follow.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        adapter.onMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        adapter.onItemSwiped(viewHolder.getAdapterPosition());
    }

    /**
     * The null and -1 checks make the capture happen only once in this callback's lifetime. As a
     * result, the first selected item's background is what clearView applies to every later item.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE
                && background == null
                && backgroundColor == -1) {
            background = viewHolder.itemView.getBackground();
            if (background == null) {
                backgroundColor = Color.TRANSPARENT;
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Undoes any fading that onChildDraw set during a swipe.
        viewHolder.itemView.setAlpha(1.0f);
        if (background != null) {
            viewHolder.itemView.setBackgroundDrawable(background);
        }
        if (backgroundColor != -1) {
            viewHolder.itemView.setBackgroundColor(backgroundColor);
        }
        if (clearListener != null) {
            clearListener.onItemCleared(viewHolder);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // During a swipe the item fades with distance. Dragged half its width, dX/width is 0.5 and
        // alpha becomes 0.5; at full width, alpha is 0.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            final float opacity = 1.0f - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(opacity);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
