package com.widget.viewpager.tablayout

import android.view.View
import android.widget.LinearLayout

/**
 * Sets up the tabs of a [LibxTabLayout] whose tab views carry the given ids: the selected tab is
 * drawn at [setSpaceScale]'s scale, tabs may share the width equally, and selection is handed on
 * to the listener given. With isMutable the tab views' selected state follows the selection, so
 * their state drawables and colours change; otherwise the listener styles them.
 */
class TabLayoutConfigurator(private val isMutable: Boolean, vararg resIds: Int) {
    private val tabIds: IntArray = resIds.copyOf()
    private var spaceScale = 1f
    private var centerInParent = false
    private var fillWidth = false
    private var listener: LibxTabLayout.OnTabSelectedListener? = null

    /** The selected tab is drawn at this scale; centerInParent scales it about its centre, else about its start. */
    fun setSpaceScale(spaceScale: Float, centerInParent: Boolean) {
        this.spaceScale = spaceScale
        this.centerInParent = centerInParent
    }

    /** Whether the tabs share the layout's width equally. */
    fun setFillWidth(fillWidth: Boolean) {
        this.fillWidth = fillWidth
    }

    fun setOnTabSelectedListener(listener: LibxTabLayout.OnTabSelectedListener?) {
        this.listener = listener
    }

    fun attachTo(tabLayout: LibxTabLayout?) {
        tabLayout ?: return
        if (fillWidth) {
            tabIds.forEach { id ->
                val tab = tabLayout.findViewById<View>(id) ?: return@forEach
                val params = tab.layoutParams
                if (params is LinearLayout.LayoutParams) {
                    params.width = 0
                    params.weight = 1f
                    tab.layoutParams = params
                }
            }
        }
        tabLayout.setOnTabSelectedListener(object : LibxTabLayout.OnTabSelectedListener {
            override fun onTabSelected(selectedTab: View, tabId: Int, fromId: Int) {
                tabIds.forEach { id ->
                    val tab = tabLayout.findViewById<View>(id) ?: return@forEach
                    if (isMutable) tab.isSelected = id == tabId
                    applyScale(tab, if (id == tabId) spaceScale else 1f)
                }
                listener?.onTabSelected(selectedTab, tabId, fromId)
            }

            override fun onTabReselected(selectedTab: View, position: Int) {
                listener?.onTabReselected(selectedTab, position)
            }
        })
    }

    private fun applyScale(tab: View, scale: Float) {
        if (!centerInParent) {
            tab.pivotX = if (tab.layoutDirection == View.LAYOUT_DIRECTION_RTL) tab.width.toFloat() else 0f
        } else {
            tab.pivotX = tab.width / 2f
        }
        tab.scaleX = scale
        tab.scaleY = scale
    }
}
