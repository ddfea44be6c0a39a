package app.ui.recycled

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * A pager adapter whose page views are reused: a page that leaves the pager goes into the pool,
 * and the next page takes a view from the pool before a new one is created. Subclasses create a
 * page view in createItem and fill it for a position in bindItem. Without a pool every page gets
 * a new view.
 */
abstract class RecycledPagerAdapter<T>(
    context: Context,
    private val viewRecycledPool: ViewRecycledPool?,
    dataList: List<T>?,
) : PagerAdapter() {

    protected val inflater: LayoutInflater = LayoutInflater.from(context)

    protected val dataList: List<T> = dataList ?: emptyList()

    protected abstract fun bindItem(view: View, position: Int)

    protected abstract fun createItem(container: ViewGroup, position: Int): View

    override fun getCount(): Int = dataList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = viewRecycledPool?.take() ?: createItem(container, position)
        bindItem(view, position)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as View
        container.removeView(view)
        viewRecycledPool?.put(view)
    }

    /** Page views that left a pager, kept to be bound again. */
    class ViewRecycledPool {
        private val views = ArrayDeque<View>()

        fun take(): View? = views.removeFirstOrNull()

        fun put(view: View) {
            views.addLast(view)
        }
    }
}
