package libx.android.design.viewpager

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose pages can go round: its adapter is wrapped (wrapAdapter) in a LoopAdapterBase
 * that repeats the pages many times over, and the pager starts in the middle of the repeats.
 * Page change listeners and the real-item accessors see positions of the real pages. start()
 * turns to the next page every few seconds while the pager is attached.
 */
abstract class AbsLoopViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var isInitialized = false
        private set

    /**
     * Whether the pages of a short list may be repeated to fill the loop.
     */
    var isLoopable = true

    private val listeners = HashMap<OnPageChangeListener, OnPageChangeListener>()
    private var autoPlaying = false

    private val autoPlay = object : Runnable {
        override fun run() {
            val loopAdapter = adapter as? LoopAdapterBase
            if (!autoPlaying || loopAdapter == null || loopAdapter.pageCount < 2) return
            setCurrentItem(currentItem + 1, true)
            postDelayed(this, AUTO_PLAY_INTERVAL_MS)
        }
    }

    protected fun initLoop() {
        isInitialized = true
    }

    /**
     * The adapter the pager shows for the one it is given, or null to show none.
     */
    protected abstract fun wrapAdapter(adapter: PagerAdapter?): PagerAdapter?

    override fun setAdapter(adapter: PagerAdapter?) {
        setAdapter(adapter, 0)
    }

    /**
     * Shows the adapter's pages starting at the real page [defaultPage].
     */
    open fun setAdapter(adapter: PagerAdapter?, defaultPage: Int) {
        val previous = this.adapter as? LoopAdapterBase
        val wrapped = if (adapter == null) null else wrapAdapter(adapter)
        super.setAdapter(wrapped)
        if (previous != null && previous !== wrapped) previous.release()
        if (wrapped is LoopAdapterBase) {
            super.setCurrentItem(wrapped.startPosition(defaultPage), false)
        }
    }

    fun getRealCurrentItem(): Int = (adapter as? LoopAdapterBase)?.toRealPosition(currentItem) ?: currentItem

    /**
     * Turns to the real page [index], the shortest way round.
     */
    fun setRealCurrentItem(index: Int, smoothScroll: Boolean) {
        val loopAdapter = adapter as? LoopAdapterBase
        if (loopAdapter == null || loopAdapter.pageCount == 0) {
            setCurrentItem(index, smoothScroll)
            return
        }
        val count = loopAdapter.pageCount
        var delta = (index - getRealCurrentItem()) % count
        if (loopAdapter.isLooping) {
            if (delta > count / 2) delta -= count
            if (delta < -count / 2) delta += count
        }
        setCurrentItem(currentItem + delta, smoothScroll)
    }

    fun start() {
        autoPlaying = true
        removeCallbacks(autoPlay)
        postDelayed(autoPlay, AUTO_PLAY_INTERVAL_MS)
    }

    fun stop() {
        autoPlaying = false
        removeCallbacks(autoPlay)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoPlaying) {
            removeCallbacks(autoPlay)
            postDelayed(autoPlay, AUTO_PLAY_INTERVAL_MS)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(autoPlay)
        super.onDetachedFromWindow()
    }

    override fun addOnPageChangeListener(listener: OnPageChangeListener) {
        val realListener = RealPositionListener(listener)
        listeners.put(listener, realListener)?.let { super.removeOnPageChangeListener(it) }
        super.addOnPageChangeListener(realListener)
    }

    override fun removeOnPageChangeListener(listener: OnPageChangeListener) {
        super.removeOnPageChangeListener(listeners.remove(listener) ?: listener)
    }

    private inner class RealPositionListener(private val listener: OnPageChangeListener) : OnPageChangeListener {
        private fun real(position: Int) = (adapter as? LoopAdapterBase)?.toRealPosition(position) ?: position

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            listener.onPageScrolled(real(position), positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            listener.onPageSelected(real(position))
        }

        override fun onPageScrollStateChanged(state: Int) {
            listener.onPageScrollStateChanged(state)
        }
    }

    /**
     * Repeats the pages of [adapter] (when [loopEnabled] and there are two or more) and maps each
     * virtual position to its real page. [stretchable] lets two pages loop too, although the
     * pager then keeps one real page at two virtual positions.
     */
    abstract class LoopAdapterBase(
        protected val adapter: PagerAdapter,
        private val stretchable: Boolean,
        private val loopEnabled: Boolean
    ) : PagerAdapter() {

        abstract val pageCount: Int

        abstract fun getItemIdForPosition(position: Int): Long

        abstract fun destroyItemById(container: ViewGroup, position: Int, itemId: Long, `object`: Any, dataSetChanged: Boolean)

        abstract fun instantiateItemById(container: ViewGroup, position: Int, itemId: Long, `object`: Any?): Any

        private var dataSetChanging = false

        private var observing = true

        private val innerObserver = object : DataSetObserver() {
            override fun onChanged() {
                dataSetChanging = true
                try {
                    notifyDataSetChanged()
                } finally {
                    dataSetChanging = false
                }
            }
        }

        init {
            adapter.registerDataSetObserver(innerObserver)
        }

        internal fun release() {
            if (!observing) return
            observing = false
            adapter.unregisterDataSetObserver(innerObserver)
        }

        val isLooping: Boolean
            get() = loopEnabled && (pageCount > 2 || (stretchable && pageCount > 1))

        fun toRealPosition(position: Int): Int {
            val count = pageCount
            return if (count == 0) 0 else ((position % count) + count) % count
        }

        internal fun startPosition(realPage: Int): Int {
            val count = pageCount
            if (!isLooping || count == 0) return realPage.coerceIn(0, (count - 1).coerceAtLeast(0))
            val middle = getCount() / 2
            return middle - middle % count + realPage.coerceIn(0, count - 1)
        }

        override fun getCount(): Int = if (isLooping) pageCount * LOOP_REPEATS else pageCount

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val real = toRealPosition(position)
            return instantiateItemById(container, real, getItemIdForPosition(real), null)
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val real = toRealPosition(position)
            destroyItemById(container, real, getItemIdForPosition(real), `object`, dataSetChanging)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean =
            view === `object` || adapter.isViewFromObject(view, `object`)

        override fun getItemPosition(`object`: Any): Int = POSITION_NONE

        override fun getPageTitle(position: Int): CharSequence? = adapter.getPageTitle(toRealPosition(position))

        override fun getPageWidth(position: Int): Float = adapter.getPageWidth(toRealPosition(position))
    }

    private companion object {
        const val LOOP_REPEATS = 1000
        const val AUTO_PLAY_INTERVAL_MS = 3000L
    }
}
