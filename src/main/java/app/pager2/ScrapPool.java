/*
 * Adds a bounded free list of page holders to PagerAdapter: recycle queues holders and take hands
 * them back first-in, first-out.
 */
package app.pager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.LinkedList;

abstract class ScrapPool<T> extends PagerAdapter {

    private final LinkedList<T> pool = new LinkedList<>();
    private final int maxSize;

    ScrapPool() {
        maxSize = 5;
    }

    /**
     * Returns null when the pool is empty, so callers must fall back to creating a holder.
     */
    @Nullable
    final T take() {
        return pool.poll();
    }

    /**
     * A holder offered while five are already pooled is simply not kept.
     */
    final void recycle(@NonNull T holder) {
        if (pool.size() < maxSize) {
            pool.add(holder);
        }
    }

    /**
     * POSITION_NONE makes ViewPager treat every page as gone after a data change, so it destroys
     * and re-instantiates them.
     */
    @Override
    public final int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

}
