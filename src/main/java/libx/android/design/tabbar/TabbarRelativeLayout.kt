/*
 * Positions children as a RelativeLayout while acting as a TabbarHost: each child is registered
 * with the private TabBarSelector on addition and unregistered on removal, so the TabbarHost
 * defaults all go through that selector.
 */
package libx.android.design.tabbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

open class TabbarRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), TabbarHost {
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
     * Inflated children get params holding the tab id attribute; when it is absent the value is -1
     * and getTabId falls back to the view id.
     */
    override fun generateLayoutParams(attrs: AttributeSet): RelativeLayout.LayoutParams = RelativeLayoutParams(context, attrs)

    private class RelativeLayoutParams : RelativeLayout.LayoutParams, TabbarHost.TabIdProvider {
        override val tabId: Int

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            tabId = readTabIdAttribute(context, attrs)
        }
    }
}
