package com.galvavik.android.charmandwealthlevel.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.adapter.TabIdFragmentAdapter
import app.webview2.WebViewLauncher
import com.base.image.loader.ImageLoader
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds
import com.galvavik.android.charmandwealthlevel.fragment.CharmLevelFragment
import com.galvavik.android.charmandwealthlevel.fragment.WealthLevelFragment
import com.galvavik.android.databinding.GalvavikActivityLevelCenterBinding
import com.galvavik.android.event.UpdateLevelColorEvent
import org.greenrobot.eventbus.Subscribe
import direction.LayoutDirectionHelper
import app.settings.AppCommonSp

/**
 * The level center: the wealth level (tab 0) and the charm level (tab 1) side by side. The shown
 * page's level colours its background; help opens the shown level's rules.
 */
class LevelCenterActivity : BaseMixToolbarVBActivity<GalvavikActivityLevelCenterBinding>() {

    companion object {
        private const val TAB_WEALTH = 0

        /** Opens the level center on [tab] (0: wealth, 1: charm); [source] is the entry. */
        fun start(context: Context?, source: Int, tab: Int) {
            context ?: return
            val intent = Intent(context, LevelCenterActivity::class.java)
            intent.putExtra("source", source)
            intent.putExtra("tab", tab)
            context.startActivity(intent)
        }
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityLevelCenterBinding, savedInstanceState: Bundle?) {
        val source = intent.getIntExtra("source", 0)
        // Page order follows the tab codes of start(): wealth first, then charm.
        val fragments = arrayListOf<Fragment>(WealthLevelFragment(source), CharmLevelFragment(source))
        viewBinding.idViewPager.adapter = TabIdFragmentAdapter(
            supportFragmentManager, fragments, listOf(ResourceIds.tab_wealth, ResourceIds.tab_charm)
        )
        viewBinding.idTabLayout.setupWithViewPager(viewBinding.idViewPager)
        viewBinding.idViewPager.currentItem = intent.getIntExtra("tab", TAB_WEALTH)
        // The header art is mirrored for right-to-left layouts.
        viewBinding.topBgIcon.scaleX = if (LayoutDirectionHelper.isRtl()) -1f else 1f
        viewBinding.ivHelp.setOnClickFunction {
            val url = if (viewBinding.idViewPager.currentItem == TAB_WEALTH) {
                AppCommonSp.wealthLevel
            } else {
                AppCommonSp.charmExplain
            }
            WebViewLauncher.openWebView(this, url)
        }
    }

    @Subscribe
    fun onUpdateLevelColorEvent(event: UpdateLevelColorEvent) {
        ImageLoader.load(event.bgUp, viewBinding.topBgIcon)
        ImageLoader.load(event.bgDown, viewBinding.bottomIconView)
    }
}
