/*
 * Supplies ViewPager pages through reusable holders, keeping one per position in a sparse map and
 * drawing spare ones from the inherited scrap pool before calling createItem. Because
 * getItemPosition reports POSITION_NONE, notifyDataSetChanged makes the pager rebuild its pages,
 * and dirty flags set just before tell bindItem whether content must be refreshed.
 */
package app.pager2;

import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.config.AppContext;

public abstract class UpdatablePagerAdapter<T extends UpdatablePagerAdapter.ItemHolder> extends ScrapPool<T> {

    protected final SparseArray<T> holders = new SparseArray<>();

    /**
     * Positions still inside the count keep their holder in the map, so re-instantiating them
     * reuses it. Example: count drops from 5 to 3; destroying position 4 frees its holder,
     * destroying 1 keeps it.
     */
    @Override
    public final void destroyItem(@NonNull ViewGroup container, int pos, @NonNull Object object) {
        final ItemHolder holder = (ItemHolder) object;
        final View view = holder.view;
        // Holders past the current item count are returned to the scrap pool
        if (pos >= getCount()) {
            if (AppContext.instance.isAppDebug()) {
                Log.d("UpdatablePagerAdapter", "recyclePagerHolder, position = " + pos);
            }
            holders.remove(pos);
            holder.markDirty();
            recycle((T) holder);
            onItemRecycled((T) holder);
        }
        container.removeView(view);
    }

    @Override
    @NonNull
    public final Object instantiateItem(@NonNull ViewGroup container, int pos) {
        ItemHolder holder = holders.get(pos);
        final boolean needNotify;
        // Lookup order is the position's own holder, then the pool, then createItem; either of the
        // last two is always bound with needsUpdate true.
        if (holder == null) {
            holder = take();
            if (holder == null) {
                holder = createItem(container, pos);
            }
            holders.put(pos, (T) holder);
            needNotify = true;
        } else {
            needNotify = holder.needsUpdate;
        }
        // Cleared so later re-instantiations of this position skip refreshing until it is flagged
        // again.
        holder.needsUpdate = false;
        bindItem((T) holder, pos, needNotify);
        container.addView(holder.view);
        return holder;
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == ((ItemHolder) object).view;
    }

    protected void onItemRecycled(@NonNull T holder) {

    }

    @Override
    public void notifyDataSetChanged() {
        // Flags are set before super because that call is what starts the pager's rebuild; only
        // positions below the count are flagged.
        final int size = getCount();
        for (int i = 0; i < size; i++) {
            final ItemHolder holder = holders.get(i);
            if (holder != null) {
                holder.needsUpdate = true;
            }
        }
        super.notifyDataSetChanged();
    }

    @NonNull
    protected abstract T createItem(@NonNull ViewGroup parent, int position);

    protected abstract void bindItem(@NonNull T holder, int position, boolean needsUpdate);

    public abstract static class ItemHolder {
        protected final View view;
        boolean needsUpdate = true;

        public ItemHolder(View view) {
            this.view = view;
        }

        void markDirty() {
            needsUpdate = true;
        }
    }
}
