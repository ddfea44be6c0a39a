/*
 * Shows a contribution ranking screen with three tabs, each a ContributionRankFragment for the uid
 * passed in the launch intent, and lets the user hide themselves from the ranks.
 * onViewBindingCreated reads the intent extras before it builds the tabs and pager, so
 * defaultIndex and toUid must already be set when setupTabsAndPager runs. The hidden flag is
 * shared state: getPrivateSetting and rankHiddenCommit write it, and the hidden-icon click handler
 * reads it to pick a dialog. A committed change is sent to the server, then the setting is fetched
 * again and every rank fragment reloads its data.
 */
package com.galvavik.android.contributionrank

import rank.ui.RankTabPagerAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.contributionrank.fragment.ContributionBaseRanksFragment
import com.galvavik.android.contributionrank.fragment.ContributionRankFragment
import com.galvavik.android.databinding.GalvavikActivityContributionRankBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.model.PrivacySettingType
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.views.ViewStyler
import com.widget.viewpager.tablayout.LibxTabLayout
import com.widget.viewpager.tablayout.TabLayoutConfigurator
import kotlinx.coroutines.launch
import libx.android.design.core.featuring.LibxTextView
import app.settings.AppCommonSp

class ContributionRankActivity :
    BaseMixToolbarVBActivity<GalvavikActivityContributionRankBinding>() {
    private var defaultIndex = 0
    private var source = 0
    private var toUid = 0L
    /**
     * Mirrors the server's HiddenRank privacy switch. It stays false until the first successful
     * fetch, so until then a click on the icon is treated as a request to hide.
     */
    private var hidden = false

    private var tabIds: List<Int> = emptyList()

    /**
     * Indexed by pager position, in the same order as tabIds, so a ViewPager currentItem can look
     * up the fragment on screen.
     */
    private var fragments = ArrayList<Fragment>()
    private val tabSelectListener = object : LibxTabLayout.OnTabSelectedListener {
        @RequiresApi(Build.VERSION_CODES.O)
        override fun onTabSelected(tabView: View, tabId: Int, position: Int) {
            val old = getBinding().rankTabLayout.getTabAt(position)
            if (old is LibxTextView) {
                old.decorateUnselectedTab()
            }
            val new = getBinding().rankTabLayout.getTabAt(tabId)
            if (new is LibxTextView) {
                new.decorateSelectedTab()
            }
        }

        override fun onTabReselected(tabView: View, tabId: Int) {
        }
    }

    private fun LibxTextView.decorateSelectedTab() {
        ViewStyler.applyTabTextStyle(
            this,
            ResourceUtils.resourceColor(
                StringIds.tabSelectedColor
            )
        )
    }

    private fun LibxTextView.decorateUnselectedTab() {
        ViewStyler.applyTabTextStyle(
            this,
            ResourceUtils.resourceColor(
                StringIds.tabUnselectedColor
            )
        )
    }

    private fun getPrivateSetting() {
        // The callback switches to lifecycleScope so the UI updates run inside the activity's
        // lifecycle. On failure only a toast is shown and the icon is not touched.
        UserApiService.getUserSetting { response ->
            lifecycleScope.launch {
                if (response.isFailure) {
                    ToastUtil.showToast(response.errorMsg)
                    return@launch
                }

                // The last HiddenRank entry found wins. settingSwitch 1 means hidden; any other
                // value, a missing entry or null data leaves it false.
                var hidden = false
                response.data?.privacy?.forEach { group ->
                    group.list.forEach { model ->
                        if (model.type == PrivacySettingType.HiddenRank.type) {
                            hidden = model.settingSwitch == 1
                        }
                    }
                }

                this@ContributionRankActivity.hidden = hidden
                // The icon is only made visible here, after a successful fetch, so it never shows
                // a state that has not been loaded.
                getBinding()?.rankHiddenIcon?.isVisible = true
                val hiddenIconRes = if (this@ContributionRankActivity.hidden) {
                    AppResourceIds.rankHiddenOn
                } else {
                    AppResourceIds.rankHiddenOff
                }
                getBinding()?.rankHiddenIcon?.setImageResource(hiddenIconRes)
            }
        }
    }

    private fun setupTabLayout(
        layout: LibxTabLayout,
        selectListener: LibxTabLayout.OnTabSelectedListener?,
    ): List<Int> {
        // The order of these ids sets the tab order, and it must match the order in which the
        // fragments are added in setupTabsAndPager.
        val list = mutableListOf<Int>(
            ResourceIds.rankTabFirst,
            ResourceIds.rankTabSecond,
            ResourceIds.rankTabThird,
        )

        val tabLayoutConfigurator = TabLayoutConfigurator(
            false,
            *list.toIntArray()
        )

        tabLayoutConfigurator.setSpaceScale(1f, true)
        tabLayoutConfigurator.setFillWidth(true)
        selectListener?.let {
            tabLayoutConfigurator.setOnTabSelectedListener(it)
        }
        tabLayoutConfigurator.attachTo(layout)

        return list
    }

    private fun setupTabsAndPager() {
        val tabLayout = getBinding().rankTabLayout
        tabIds = setupTabLayout(tabLayout, tabSelectListener)

        // One fragment per tab, in the same order as tabIds. Each takes its own first argument and
        // shares the toUid read from the intent.
        fragments.add(ContributionRankFragment(100, toUid))
        fragments.add(ContributionRankFragment(1, toUid))
        fragments.add(ContributionRankFragment(2, toUid))

        val viewPager = getBinding().rankViewPager
        val adapter =
            RankTabPagerAdapter(
                supportFragmentManager,
                fragments,
                tabIds
            )
        viewPager.adapter = adapter

        getBinding().rankTabLayout.setupWithViewPager(getBinding().rankViewPager)
        // Set after the adapter is attached so the pager can jump to the requested tab. An
        // out-of-range defaultIndex is left to ViewPager to handle.
        getBinding().rankViewPager.currentItem = defaultIndex
    }

    private fun readIntentExtras() {
        // Missing extras fall back to 0, which opens the first tab with toUid 0.
        defaultIndex = intent.getIntExtra("defaultIndex", 0)
        source = intent.getIntExtra("source", 0)
        toUid = intent.getLongExtra("toUid", 0L)
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikActivityContributionRankBinding,
        savedInstanceState: Bundle?
    ) {
        // The extras must be read first, because initContent builds the fragments from toUid and
        // defaultIndex.
        readIntentExtras()
        UserApiService.getUserInfo()
        getPrivateSetting()
        initContent()
    }

    private fun initContent() {
        setupTabsAndPager()
    }

    private fun showHiddenRankDialog() {
        val title = ResourceUtils.resourceString(ResourceIds3.hiddenRankLevelTitle)
        // hiddenRankLevel is null when no rich info is stored, and it is passed as the format
        // argument unchanged.
        val content = ResourceUtils.resourceString(
            ResourceIds3.hiddenRankLevelContent,
            GalvavikConfigSp.getRichInfo()?.hiddenRankLevel
        )
        val confirm = ResourceUtils.resourceString(ResourceIds3.goUpgrade)
        val cancel = ResourceUtils.resourceString(ResourceIds3.cancel)
        AppConfirmDialog.AppConfirmDialogBuilder()
            .setTitle(title)
            .setContent(content)
            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setConfirmText(confirm)
            .setCancelText(cancel)
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissSafely()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    // Adds the query parameter with the right separator. For example, "a/b"
                    // becomes "a/b?source=1154", and "a/b?x=1" becomes "a/b?x=1&source=1154".
                    val uri = StringBuffer(AppCommonSp.getRichLevel())
                    if (!uri.contains("?")) {
                        uri.append("?source=1154")
                    } else {
                        uri.append("&source=1154")
                    }
                    // dispatch gets null if the root context is not a FragmentActivity.
                    val context = getBinding()?.root?.context
                    LinkDispatcher.dispatch(context as? FragmentActivity, uri.toString())
                    dialog.dismissSafely()
                }
            })
            .build()
            .show(this, pageTag())
    }

    private fun rankHiddenCommit(open: Boolean) {
        // The spinner is cleared at the top of the callback, before the failure check, so it goes
        // away on both outcomes.
        showLoading(true)
        // The switch is sent as 1 to hide and 2 to show.
        UserApiService.updateUserPrivacy(
            "hiddenRank",
            if (open) 1 else 2
        ) { response ->
            lifecycleScope.launch {
                showLoading(false)
                if (response.isFailure) {
                    ToastUtil.showToast(response.errorMsg)
                    return@launch
                }

                // Refetching brings back the server value, and each ContributionBaseRanksFragment
                // reloads so the lists show the new visibility. hidden and the icon are also set
                // right away from open, so the UI changes before the refetch returns.
                getPrivateSetting()
                fragments.forEach {
                    if (it is ContributionBaseRanksFragment) {
                        it.initData()
                    }
                }
                hidden = open

                val resId = if (open) {
                    AppResourceIds.rankHiddenOn
                } else {
                    AppResourceIds.rankHiddenOff
                }
                getBinding()?.rankHiddenIcon?.setImageResource(resId)
                ToastUtil.showToast(
                    ResourceUtils.resourceString(ResourceIds3.settingSaved)
                )
            }
        }
    }

    private fun showHiddenRankConfirm(open: Boolean) {
        // The title depends on the direction: open picks the hide title, false picks the unhide
        // title.
        val title = ResourceUtils.resourceString(
            if (open) {
                ResourceIds3.hiddenRankOpenTitle
            } else {
                ResourceIds3.hiddenRankCloseTitle
            }
        )
        val confirm = ResourceUtils.resourceString(ResourceIds3.confirm)
        val cancel = ResourceUtils.resourceString(ResourceIds3.cancel)
        AppConfirmDialog.AppConfirmDialogBuilder()
            .setTitle(title)
            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setConfirmText(confirm)
            .setCancelText(cancel)
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissSafely()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    // The cancel button, not confirm, is the one that commits the change.
                    this@ContributionRankActivity.rankHiddenCommit(open)
                    dialog.dismissSafely()
                }
            })
            .build()
            .show(this, pageTag())
    }

    override fun initListeners() {
        super.initListeners()
        getBinding().rankHelpIcon.setOnClickFunction {
            DensityUtils.runOnActivity(
                this@ContributionRankActivity
            ) {
                // The fragment on screen is looked up by pager position. Only a
                // ContributionRankFragment supplies a start date; any other fragment gives null,
                // which toString turns into the text "null".
                val baseRanksFragment = fragments[getBinding().rankViewPager.currentItem]
                val startDate = if (baseRanksFragment is ContributionRankFragment) {
                    baseRanksFragment.getRankStartDate()
                } else {
                    null
                }
                ContributionHelpActivity.start(this, startDate.toString())
            }
        }

        getBinding().rankHiddenIcon.setOnClickFunction {
            // A user who is not hidden must reach hiddenRankLevel first. For example, level 3
            // against a need of 5 opens the upgrade dialog, while level 5 goes straight to the
            // confirm dialog. With no rich info, both values are 0, so the confirm dialog is
            // shown.
            if (!hidden) {
                val userLevel = GalvavikConfigSp.getRichInfo()?.level ?: 0
                val needLevel = GalvavikConfigSp.getRichInfo()?.hiddenRankLevel ?: 0
                if (userLevel < needLevel) {
                    showHiddenRankDialog()
                } else {
                    showHiddenRankConfirm(true)
                }
            } else {
                // Unhiding has no level check.
                showHiddenRankConfirm(false)
            }
        }
    }

    companion object Launcher {
        /**
         * The extra keys must match the ones readIntentExtras reads; a mismatch would quietly fall
         * back to the defaults.
         */
        fun start(context: Context, defaultIndex: Int, source: Int, toUid: Long) {
            val starter = Intent(context, ContributionRankActivity::class.java)
            starter.putExtra("defaultIndex", defaultIndex)
            starter.putExtra("source", source)
            starter.putExtra("toUid", toUid)
            context.startActivity(starter)
        }
    }
}
