/*
 * Lays out children as a FrameLayout while acting as a TabbarHost: each added child is registered
 * with the private TabBarSelector and each removed child is unregistered, so every TabbarHost
 * default delegates to that one selector.
 */
package libx.android.design.tabbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

open class TabbarFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TabbarHost {

    private val selector = TabBarSelector()

    override val tabbarHelper: TabBarSelector
        get() = selector

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        selector.registerTab(child)
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        selector.unregisterTab(child)
    }

    /**
     * Children inflated from XML get params carrying the tab id attribute, or -1 when it is unset.
     */
    override fun generateLayoutParams(attrs: AttributeSet): FrameLayout.LayoutParams = FrameLayoutParams(context, attrs)

    private class FrameLayoutParams : FrameLayout.LayoutParams, TabbarHost.TabIdProvider {
        override val tabId: Int

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            tabId = readTabIdAttribute(context, attrs)
        }
    }

}
