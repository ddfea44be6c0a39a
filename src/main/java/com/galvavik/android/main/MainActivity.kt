package com.galvavik.android.main

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.apm.stat.AppLaunchTracker
import app.settings.AppCommonSp
import app.task.api.TaskSuspendApi
import app.event.callback.KeyValueStore
import app.deeplink.DeepLinkCache
import app.deeplink.DeepLinkNavigator
import com.base.sys.link.LinkDispatcher
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.galvavik.android.databinding.ActivityMainBinding
import com.galvavik.android.setting.dialog.AppUpgradeDialog
import com.galvavik.android.sys.push.PushManager
import libx.android.design.tabbar.TabbarHost
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The main screen: five tabs (social, voice rooms, feed, chat, me) held by [MainFragmentContainer],
 * switched from the navigation bar. It opens on the tab and link that a deep link or push left in
 * [DeepLinkCache].
 */
class MainActivity : BaseMixToolbarVBActivity<ActivityMainBinding>(), MainActivityIds {

    override fun showToolbar(): Boolean = false

    override fun onViewBindingCreated(viewBinding: ActivityMainBinding, savedInstanceState: Bundle?) {
        // The push the splash was opened from leaves its link and tab in DeepLinkCache first.
        KeyValueStore.take<Bundle?>("TAG_PUSH_DATA")?.let { PushManager.handlePushClick(this, it) }
        viewBinding.idFragmentContainer.initTabs(this)
        val tabIds = tabIds(viewBinding)
        viewBinding.includeNavigationBar.root.setTabSelectedListener(object : TabbarHost.OnTabSelectedListener {
            override fun onTabChanged(tab: View, tabId: Int, oldTabId: Int) {
                viewBinding.idFragmentContainer.switchTab(this@MainActivity, tabIds[tabId] ?: -1, tabIds[oldTabId] ?: -1)
            }

            override fun onTabSelected(tab: View, tabId: Int) {}
        })
        val index = DeepLinkCache.getMainTabIndexAndClear()
        viewBinding.includeNavigationBar.root.setSelectedTab(tabIds.keys.elementAtOrElse(index) { tabIds.keys.first() })
        DeepLinkCache.getAndClear()?.let { LinkDispatcher.dispatch(this, it) }
        DeepLinkNavigator.navigateCachedOutpage(this)
        lifecycleScope.launch { setTabPags(viewBinding) }
        lifecycleScope.launch { handleRoomSignList(TaskSuspendApi().awaitRoomSignList(), this@MainActivity) }
    }

    override fun onResume() {
        super.onResume()
        AppLaunchTracker.onMainResume()
        showAppUpgradeDialog()
    }

    /**
     * The upgrade the server's config asks for: level 2 is forced and shows on every resume; any
     * other positive level shows only when the tip's period allows it; 0 or less shows nothing.
     */
    private fun showAppUpgradeDialog() {
        val forceLevel = AppCommonSp.getAppUpgradeForce()
        if (forceLevel <= 0) return
        if (forceLevel == 2) {
            lifecycleScope.launch { showAppUpgradeDialogAfterDelay(AppUpgradeDialog(true), this@MainActivity) }
        } else if (AppCommonSp.shouldShowUpgradeTip()) {
            lifecycleScope.launch { showAppUpgradeDialogAfterDelayAlt(AppUpgradeDialog(false), this@MainActivity) }
        }
    }

    /** The container's tab id of each navigation bar tab, in tab index order. */
    private fun tabIds(viewBinding: ActivityMainBinding): Map<Int, Int> {
        val bar = viewBinding.includeNavigationBar
        return linkedMapOf(
            bar.idMainTabSocial.id to homeTabId,
            bar.idMainTabLantaRen.id to lantaRenTabId,
            bar.idMainTabFeed.id to feedTabId,
            bar.idMainTabChat.id to chatTabId,
            bar.idMainTabMe.id to meTabId
        )
    }

    fun dialogTag(): String = TAG

    /** Runs [task] on the main thread after [delayMillis], unless [activity] is destroyed first. */
    fun postDelayedTask(activity: MainActivity, task: () -> Unit, delayMillis: Long) {
        activity.lifecycleScope.launch {
            delay(delayMillis)
            task()
        }
    }

    companion object {
        const val TAG = "MainActivity"
    }
}
