/*
 * Defines tab selection for a layout through a TabBarSelector the implementer supplies; every
 * default member forwards to it, and selectedTab looks up the view for the current selected id.
 */
package libx.android.design.tabbar

import android.view.View

interface TabbarHost {

    val tabbarHelper: TabBarSelector

    val selectedTabId: Int
        get() = tabbarHelper.selectedId

    fun setSelectedTab(tabId: Int, noCallback: Boolean) {
        tabbarHelper.selectTab(tabId, noCallback)
    }

    fun findTab(tabId: Int): View? {
        return tabbarHelper.getTabView(tabId)
    }

    var onTabSelectedListener: OnTabSelectedListener?
        get() = tabbarHelper.listener
        set(value) {
            tabbarHelper.listener = value
        }

    val selectedTab: View?
        get() = findTab(selectedTabId)

    fun setSelectedTab(tabId: Int) {
        setSelectedTab(tabId, false)
    }

    interface OnTabSelectedListener {

        fun canSelectTab(tab: View, tabId: Int): Boolean = true

        fun onTabChanged(tab: View, tabId: Int, oldTabId: Int)

        fun onTabSelected(tab: View, tabId: Int)
    }

    /**
     * Implemented by host layout params; getTabId treats a tabId of -1 as unset and uses the view
     * id instead.
     */
    interface TabIdProvider {
        val tabId: Int
    }
}
