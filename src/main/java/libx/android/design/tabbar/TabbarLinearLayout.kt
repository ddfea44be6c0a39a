/*
 * Arranges children as a LinearLayout while acting as a TabbarHost: children are registered with
 * the private TabBarSelector when added and unregistered when removed, so all TabbarHost defaults
 * delegate to that selector.
 */
package libx.android.design.tabbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

open class TabbarLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), TabbarHost {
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
    override fun generateLayoutParams(attrs: AttributeSet): LinearLayout.LayoutParams = LinearLayoutParams(context, attrs)

    private class LinearLayoutParams : LinearLayout.LayoutParams, TabbarHost.TabIdProvider {
        override val tabId: Int

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            tabId = readTabIdAttribute(context, attrs)
        }
    }
}
