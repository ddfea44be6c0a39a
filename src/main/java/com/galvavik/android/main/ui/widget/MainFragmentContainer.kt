/*
 * Hosts one fragment per main tab, keyed by tab id. Tab root views are laid out side by side, one
 * container width apart, and the container scrolls to the selected column. initTabs must run first
 * because it fills the fragment map that switchTab reads. switchTab adds or resumes the target
 * fragment, caps the previous one at STARTED, and defers the scroll through pendingTabId when no
 * layout has happened yet. Top insets reach children through TopInsetConsumer or through padding.
 */
package com.galvavik.android.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.ui.ClickHelper
import com.galvavik.android.ResourceIds
import com.galvavik.android.main.MainActivityIds
import com.galvavik.android.main.chat.MainChatFragment
import com.galvavik.android.main.feed.MainFeedFragment
import com.galvavik.android.main.me.MainMeNewFragment
import com.galvavik.android.main.social.MainHomeFragment
import com.galvavik.android.room.ui.MainLantaRenFragment
import com.galvavik.android.sys.AppLog
import libx.android.design.core.abs.AbsViewGroup
import kotlin.math.max

/**
 * 主容器，持有各 Tab 的 Fragment，
 * 管理 Tab 布局、顶部 Inset 传递、Fragment 生命周期切换。
 */
class MainFragmentContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsViewGroup(context, attrs)
{
    private var tabDelegate: MainActivityIds? = null
    /**
     * Keys are tab ids, not column indices.
     */
    private val fragments = SparseArray<Fragment>()
    private var topInset = 0
    /**
     * onViewAdded pushes topInset to new children only while this flag is true.
     */
    private var insetsApplied = false
    private var tabsInitialized = false
    /**
     * -1 means no scroll is pending. switchTab sets it before the first layout, and onLayout
     * consumes it.
     */
    private var pendingTabId = -1

    /**
     * 向子视图传递顶部 Inset——已知为 [TopInsetConsumer] 的委托，
     * 否则回退到直接设置 padding。
     */
    private fun applyTopPadding(topInset: Int, child: View)
    {
        // A consumer that returns false, such as a root layout with no target view, falls back to
        // padding.
        if (child is TopInsetConsumer && child.applyTopInset(topInset))
        {
            return
        }
        // Replaces only the top padding and keeps the other three sides.
        child.setPadding(child.paddingLeft, topInset, child.paddingRight, child.paddingBottom)
    }

    /**
     * Tab ids and root view ids map to the same column. feedRoot gives 2, so that child is placed
     * at x = 2 × width.
     */
    private fun indexOfTabId(tabId: Int): Int
    {
        return when (tabId)
        {
            ResourceIds.tabHome, ResourceIds.homeRoot -> 0
            ResourceIds.tabLantaRen, ResourceIds.lantaRenRoot -> 1
            ResourceIds.tabFeed, ResourceIds.feedRoot -> 2
            ResourceIds.tabChat, ResourceIds.chatRoot -> 3
            ResourceIds.tabMe, ResourceIds.meRoot -> 4
            else -> -1
        }
    }

    private fun createFragments(vararg tabs: Int)
    {
        // return@forEach skips ids with no matching fragment, so those ids get no map entry.
        tabs.forEach { fragments.put(it, createFragment(it) ?: return@forEach) }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?)
    {
        val tabId = child.id
        // A child whose id maps to no tab column is dropped silently and never attached.
        val tabIndex = findTabIndex(tabId)
        if (tabIndex < 0)
        {
            return
        }
        super.addView(child, index, params)
    }

    fun removeAllFragments(activity: FragmentActivity)
    {
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        // Removes only fragments that are currently added. The map is emptied afterwards, so later
        // lookups in switchTab find nothing.
        for (i in 0 until fragments.size())
        {
            val fragment = fragments.valueAt(i)
            if (fragment.isAdded)
            {
                fragmentTransaction.remove(fragment)
            }
        }
        fragmentTransaction.commitAllowingStateLoss()
        fragments.clear()
    }

    fun initTabs(delegate: MainActivityIds)
    {
        // Repeat calls return here, so fragments are created only once per container.
        if (tabsInitialized)
        {
            return
        }
        tabsInitialized = true
        tabDelegate = delegate
        val ids = MainActivityIds.CONSTANTS
        createFragments(
            ids.homeTabId,
            ids.lantaRenTabId,
            ids.feedTabId,
            ids.chatTabId,
            ids.meTabId
        )
    }

    fun switchTab(host: FragmentActivity, tabId: Int, lastTabId: Int)
    {
        val index = findTabIndex(tabId)
        AppLog.infoWithTag("launchTimeConsuming", "index = $index")
        // An unknown id causes neither a scroll nor a fragment transaction.
        if (index < 0)
        {
            return
        }
        val fragment = fragments.get(tabId)
        val lastFragment = fragments.get(lastTabId)
        // Clears any older pending scroll, so only the latest switch can be deferred.
        pendingTabId = -1
        if (ViewCompat.isLaidOut(this))
        {
            // With a width of 1080 and index 3, this scrolls to x = 3240.
            scrollTo(index * width, 0)
        }
        else
        {
            pendingTabId = tabId
        }
        val manager = host.supportFragmentManager
        val fragmentTransaction = manager.beginTransaction()
        if (fragment != null)
        {
            if (fragment.isAdded)
            {
                fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            }
            else
            {
                // Uses this container's own id as the parent view of the fragment.
                fragmentTransaction.add(id, fragment)
            }
        }
        if (lastFragment != null)
        {
            if (lastFragment.isAdded)
            {
                // Caps the previous fragment at STARTED, so it pauses but stays created, while the
                // new one may resume.
                fragmentTransaction.setMaxLifecycle(lastFragment, Lifecycle.State.STARTED)
            }
        }
        // Runs synchronously, so the fragment states are applied before switchTab returns.
        fragmentTransaction.commitNowAllowingStateLoss()
    }

    override fun onDetachedFromWindow()
    {
        super.onDetachedFromWindow()
        // Drops only this map's references; removal from the FragmentManager happens in
        // removeAllFragments.
        fragments.clear()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int)
    {
        val width = r - l
        val count = childCount
        for (i in 0 until count)
        {
            val child = getChildAt(i)
            // Gone children are not positioned at all.
            if (!ClickHelper.isNotGone(child))
            {
                continue
            }
            val tabId = child.id
            val index = indexOfTabId(tabId)
            if (index >= 0)
            {
                val x = index * width
                // Each child keeps its measured size and is offset by whole container widths, so
                // only the scrolled-to column is visible.
                child.layout(x, 0, x + child.measuredWidth, child.measuredHeight)
            }
        }
        // Applies a scroll that was requested before the first layout, then clears the request.
        if (pendingTabId != -1)
        {
            val index = indexOfTabId(pendingTabId)
            if (index >= 0)
            {
                scrollTo(index * width, 0)
            }
            pendingTabId = -1
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each child is measured with the container's own specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onViewAdded(child: View)
    {
        super.onViewAdded(child)
        if (insetsApplied)
        {
            // A negative inset is clamped to 0 before it is applied.
            applyTopPadding(max(topInset, 0), child)
        }
    }

    /**
     * 子视图可实现的接口，用于接收顶部 Inset。
     */
    interface TopInsetConsumer
    {
        fun applyTopInset(topInset: Int): Boolean
    }

    companion object FragmentFactory
    {
        // Uses the tab ids from MainActivityIds.CONSTANTS rather than the ResourceIds tab ids that
        // indexOfTabId checks; the root ids are the same in both.
        private fun findTabIndex(tabId: Int): Int
        {
            val delegate = MainActivityIds.CONSTANTS
            return when (tabId)
            {
                delegate.homeTabId, ResourceIds.homeRoot -> 0
                delegate.lantaRenTabId, ResourceIds.lantaRenRoot -> 1
                delegate.feedTabId, ResourceIds.feedRoot -> 2
                delegate.chatTabId, ResourceIds.chatRoot -> 3
                delegate.meTabId, ResourceIds.meRoot -> 4
                else -> -1
            }
        }

        // Returns null for any id that is not one of the five tab ids, which createFragments then
        // skips.
        private fun createFragment(tabId: Int): Fragment?
        {
            val delegate = MainActivityIds.CONSTANTS
            return when (tabId)
            {
                delegate.homeTabId -> MainHomeFragment()
                delegate.lantaRenTabId -> MainLantaRenFragment()
                delegate.feedTabId -> MainFeedFragment()
                delegate.chatTabId -> MainChatFragment()
                delegate.meTabId -> MainMeNewFragment()
                else -> null
            }
        }
    }
}
