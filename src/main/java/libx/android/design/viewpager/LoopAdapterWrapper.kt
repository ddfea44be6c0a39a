/*
 * Adapts a LoopViewPager.LoopPagerAdapter to the AbsLoopViewPager.LoopAdapterBase contract. The
 * base class receives the plain PagerAdapter and the stretch and loop flags, while page count,
 * item ids and page creation and destruction are forwarded to mAdapter.
 */
package libx.android.design.viewpager

import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * When built by LoopViewPager.wrapAdapter, adapter and mAdapter are the same object, passed once
 * under each type.
 */
class LoopAdapterWrapper(
        adapter: PagerAdapter,
        private val mAdapter: LoopViewPager.LoopPagerAdapter,
        stretchable: Boolean,
        loopEnabled: Boolean
) : AbsLoopViewPager.LoopAdapterBase(adapter, stretchable, loopEnabled) {
    override val pageCount: Int
        get() = mAdapter.count

    override fun getItemIdForPosition(position: Int): Long {
        return mAdapter.getItemId(position)
    }

    override fun destroyItemById(container: ViewGroup, position: Int, itemId: Long, `object`: Any, dataSetChanged: Boolean) {
        mAdapter.destroyItem(container, position, itemId, `object`, dataSetChanged)
    }

    override fun instantiateItemById(container: ViewGroup, position: Int, itemId: Long, `object`: Any?): Any {
        return mAdapter.instantiateItem(container, position, itemId, `object`)
    }
}
