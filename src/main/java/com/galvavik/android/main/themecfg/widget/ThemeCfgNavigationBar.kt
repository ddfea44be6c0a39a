/*
 * Wraps a tab selection listener so that tab state animations run before each callback is
 * forwarded. On a change, the previous tab snaps to unselected. The new tab then animates to
 * selected.
 */
package com.galvavik.android.main.themecfg.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import libx.android.design.tabbar.TabbarHost

/**
 * 含 Lottie/Pag 动画配置集成的主导航栏
 * 包装 TabbarHost 契约，在 Tab 切换时自动触发动画。
 */
class ThemeCfgNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsThemeCfgNavigationBar(context, attrs)
{
    fun setTabSelectedListener(listener: TabbarHost.OnTabSelectedListener?)
    {
        // A null listener assigns nothing, so any earlier wrapper stays installed.
        if (listener != null)
        {
            super.onTabSelectedListener = (object : TabbarHost.OnTabSelectedListener
            {
                override fun onTabSelected(tab: View, tabId: Int)
                {
                    super@ThemeCfgNavigationBar.updateTabState(tabId, true, true)
                    listener.onTabSelected(tab, tabId)
                }

                override fun onTabChanged(tab: View, tabId: Int, lastTabId: Int)
                {
                    super@ThemeCfgNavigationBar.updateTabState(lastTabId, false, false)
                    // lastTabId of -1 means there was no previous tab, so the first selection
                    // snaps without animating.
                    super@ThemeCfgNavigationBar.updateTabState(tabId, true, lastTabId != -1)
                    listener.onTabChanged(tab, tabId, lastTabId)
                }
            })
        }
    }
}
