/*
 * A looping pager that accepts only adapters implementing LoopPagerAdapter. A loopEnabled flag is
 * read from XML attributes during construction. Setting an adapter first runs initLoop once, then
 * hands over to the base class, which calls wrapAdapter. That wraps the adapter in
 * LoopAdapterWrapper together with the base class's isLoopable and the XML flag.
 */
package libx.android.design.viewpager

import com.galvavik.android.R
import android.util.AttributeSet
import android.view.ViewGroup
import android.content.Context
import androidx.viewpager.widget.PagerAdapter

@Suppress("PrivatePropertyName", "LocalVariableName", "PropertyName")
class LoopViewPager : AbsLoopViewPager {

    interface LoopPagerAdapter {
        val count: Int
        fun instantiateItem(container: ViewGroup, position: Int, itemId: Long, `object`: Any?): Any
        fun destroyItem(container: ViewGroup, position: Int, itemId: Long, `object`: Any, dataSetChanged: Boolean)

        /**
         * 当前position下应该显示的页面的id值.
         */
        fun getItemId(position: Int): Long
    }

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    /**
     * The false initializer runs before the constructor bodies, so the value that initAttributes
     * reads from XML is not overwritten afterwards.
     */
    private var mLoopEnabled = false
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LoopViewPager, 0, 0)
        mLoopEnabled = a.getBoolean(R.styleable.LoopViewPager_loopEnabled, false)
        a.recycle()
    }

    override fun wrapAdapter(adapter: PagerAdapter?): PagerAdapter? {
        // An adapter without the LoopPagerAdapter interface, or a null one, gets no wrapper.
        if (adapter !is LoopPagerAdapter) return null
        return LoopAdapterWrapper(adapter, adapter, isLoopable, mLoopEnabled)
    }

    override fun setAdapter(adapter: PagerAdapter?, defaultPage: Int) {
        // Any other adapter type is ignored: the call does nothing, and the current adapter stays
        // in place.
        if (adapter == null || adapter is LoopPagerAdapter) {
            // isInitialized guards initLoop, so repeated setAdapter calls set up looping only
            // once.
            if (!isInitialized)
                initLoop()
            super.setAdapter(adapter, defaultPage)
        }
    }
}
