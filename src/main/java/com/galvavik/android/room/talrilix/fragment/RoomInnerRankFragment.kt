/*
 * Shows a room's rank screen as three tabs (daily, weekly, overall), each backed by a child rank
 * fragment, plus an icon that lets the user hide or show themselves in the ranks. Creating the
 * view builds the tab layout and pager, then loads the user's privacy settings, which set
 * hiddenRank and the icon image. Tapping the icon checks the user's level against the required
 * level and opens a confirm dialog. That dialog's cancel callback sends the new privacy value,
 * then refreshes the settings and the child lists. hiddenRank, fragments and tabIds are shared
 * between these steps.
 */
package com.galvavik.android.room.talrilix.fragment

import app.ui.adapter.TabIdFragmentAdapter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentRoomInnerRankBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.room.talrilix.type.RoomInnerRankType
import com.galvavik.android.room.ui.dialog.RoomWebDialog
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.model.PrivacySettingType
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.views.ViewStyler
import com.widget.viewpager.tablayout.LibxTabLayout
import com.widget.viewpager.tablayout.TabLayoutConfigurator
import kotlinx.coroutines.launch
import libx.android.design.core.featuring.LibxTextView
import app.settings.AppCommonSp

/**
 * roomID and hostID are passed to every child page and to rank tracking. lantaRenContext is only
 * forwarded to the child pages.
 */
class RoomInnerRankFragment(
    private val source: Int = 0,
    val roomID: String = "",
    val hostID: String = "",
    private val lantaRenContext: LantaRenContext? = null
) : BaseViewBindingFragment<GalvavikFragmentRoomInnerRankBinding>() {

    /**
     * The page the pager opens on after setup. Nothing here changes it from 0, so the daily tab
     * opens first.
     */
    private var currentPage = 0
    /**
     * Child pages, kept in the same order as tabIds so each tab position maps to its page. The
     * list is refilled on every setupViewPager call and is walked again after a privacy change to
     * reload the pages.
     */
    private val fragments = arrayListOf<Fragment>()
    /**
     * Local copy of the server's hidden-rank switch. It decides which dialog the icon opens and
     * which icon image is shown.
     */
    private var hiddenRank = false

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentRoomInnerRankBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // The views are built before the network calls, so the pager and icon exist when the
        // callbacks touch viewBinding.
        setupViews()
        UserApiService.getUserInfo()
        getPrivateSetting()
    }

    /**
     * Scans every entry of every privacy group. If several entries have the HiddenRank type, the
     * last one wins. Only settingSwitch == 1 counts as hidden, so a value of 2 gives false and the
     * "off" icon.
     */
    private fun getPrivateSetting() {
        UserApiService.getUserSetting { result ->
            lifecycleScope.launch {
                if (result.isFailure) {
                    ToastUtil.showToast(result.errorMsg)
                    return@launch
                }
                // Stays false when data is null or no HiddenRank entry is present.
                var hidden = false
                result.data?.privacy?.forEach { group1 ->
                    group1.list.forEach {
                        if (it.type == PrivacySettingType.HiddenRank.type) {
                            hidden = it.settingSwitch == 1
                        }
                    }
                }
                hiddenRank = hidden
                // The icon is made visible only here, after a successful load. On failure it keeps
                // whatever visibility the layout gives it.
                viewBinding?.rankHiddenIcon?.visibility = View.VISIBLE
                val resId = if (hiddenRank) AppResourceIds.rankHiddenOnIcon else AppResourceIds.rankHiddenOffIcon
                viewBinding?.rankHiddenIcon?.setImageResource(resId)
            }
        }
    }

    private fun setupViews() {
        setupViewPager()
    }

    /**
     * Recolours the old and new tabs, maps the new tab id to a rank type code, and reports it.
     * Reselecting a tab does nothing. The report is skipped if getTabAt returns null for the new
     * id.
     */
    private val tabListener: LibxTabLayout.OnTabSelectedListener =
            object : LibxTabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: View, id: Int) {}

                @RequiresApi(Build.VERSION_CODES.O)
                override fun onTabSelected(
                        tab: View,
                        newTabId: Int,
                        oldTabId: Int
                ) {
                    // The type check runs before the cast, so tabs that are not LibxTextView are
                    // left unstyled.
                    viewBinding?.rankTabLayout?.getTabAt(oldTabId)?.takeIf { it is LibxTextView }
                            ?.let { setUnselectedTabStyle(it as LibxTextView) }
                    viewBinding?.rankTabLayout?.getTabAt(newTabId)
                            ?.let { if (it is LibxTextView) setSelectedTabStyle(it)
                                // An id that matches none of the three tabs is reported as daily.
                                var rankTypeSelected = RoomInnerRankType.DAILY.code
                                when (newTabId) {
                                    ResourceIds.rankTabDaily -> {
                                        rankTypeSelected = RoomInnerRankType.DAILY.code
                                    }
                                    ResourceIds.rankTabWeekly -> {
                                        rankTypeSelected = RoomInnerRankType.WEEKLY.code
                                    }
                                    ResourceIds.rankTabOverall -> {
                                        rankTypeSelected = RoomInnerRankType.OVERALL.code
                                    }
                                }
                                trackRank(roomID, hostID, rankTypeSelected)
                            }
                }
            }
    /**
     * Tab resource ids in display order. The adapter also uses this list, so page positions line
     * up with fragments.
     */
    private var tabIds: MutableList<Int> = arrayListOf()
    /**
     * 设置 ViewPager
     */
    private fun setupViewPager() {
        // Clearing first keeps a repeated setup from stacking duplicate pages.
        tabIds.clear()
        fragments.clear()
        // Falls back to an empty list when the binding is gone.
        tabIds = viewBinding?.rankTabLayout?.let { tabLayout: LibxTabLayout ->
            setupTabLayout(tabLayout, tabListener)
        } ?: arrayListOf()

        // The order must match tabIds: position 0 is daily, 1 is weekly and 2 is overall. Only the
        // last argument differs between the three pages.
        fragments.add(
            RoomInnerChildRankFragment(roomID, hostID, lantaRenContext,  3)
        )
        fragments.add(
            RoomInnerChildRankFragment(roomID, hostID, lantaRenContext,  1)
        )
        fragments.add(
            RoomInnerChildRankFragment(roomID, hostID, lantaRenContext,  2)
        )
        // childFragmentManager makes the pages nested children of this fragment.
        viewBinding?.rankViewPager?.adapter =
                TabIdFragmentAdapter(childFragmentManager, fragments, tabIds)
        // The adapter is set before linking, so the tab layout sees the pages.
        viewBinding?.rankTabLayout?.setupWithViewPager(viewBinding?.rankViewPager)

        viewBinding?.rankViewPager?.currentItem = currentPage
    }

    /**
     * Registers the three tab ids with the configurator, sets fill width and spacing, and attaches
     * the listener if one is given. It returns the same id list, so the adapter uses the identical
     * order.
     */
    private fun setupTabLayout(
            tabLayout: LibxTabLayout,
            tabListener: LibxTabLayout.OnTabSelectedListener?
    ): MutableList<Int> {
        val tabIds = arrayListOf<Int>(
            ResourceIds.rankTabDaily, ResourceIds.rankTabWeekly,
            ResourceIds.rankTabOverall
        )
        // The configurator takes the ids as a vararg, so the list is spread as an IntArray.
        val tabIdsArray = tabIds.toIntArray()
        val tabLayoutConfigurator = TabLayoutConfigurator(false, *tabIdsArray)
        tabLayoutConfigurator.setSpaceScale(1f, true)
        tabLayoutConfigurator.setFillWidth(true)
        tabListener?.let { tabLayoutConfigurator.setOnTabSelectedListener(it) }
        tabLayoutConfigurator.attachTo(tabLayout)

        return tabIds
    }

    /**
     * Selection is shown only through text colour, which is resolved from resources on each call.
     */
    private fun setSelectedTabStyle(tv: LibxTextView) {
        ViewStyler.applyTextColor(
            tv, ResourceUtils.resourceColor(StringIds.tabSelectedColor)
        )
    }

    private fun setUnselectedTabStyle(tv: LibxTextView) {
        ViewStyler.applyTextColor(
            tv, ResourceUtils.resourceColor(StringIds.tabUnselectedColor)
        )
    }
    private fun trackRank(roomId:String, hostId:String, rankType:Int){
        AppEventReporter.reportChatroomRankShow(roomId, hostId, rankType)
    }
    override fun initListeners() {
        super.initListeners()
        // Opens the rank help page from AppCommonSp.roomInnerRank in a dialog 560dp tall,
        // converted to pixels.
        viewBinding?.rankHelpIcon?.setOnClickFunction {
            RoomWebDialog(
                AppCommonSp.roomInnerRank,
                ResourceUtils.dpToPx( 560f)
            ).show(childFragmentManager, fragmentTag())
        }
        viewBinding?.rankHiddenIcon?.setOnClickFunction {
            // Hiding needs level >= hiddenRankLevel. For example, level 5 with 10 required opens
            // the level dialog, while level 12 opens the hide confirmation. A missing richInfo
            // gives 0 < 0, which is false, so the toggle is offered. Un-hiding is always offered,
            // whatever the level.
            if (!hiddenRank) {
                if ((GalvavikConfigSp.richInfo?.level
                        ?: 0) < (GalvavikConfigSp.richInfo?.hiddenRankLevel ?: 0)
                ) {
                    showHideRankConfirm()
                } else {
                    showToggleRankConfirm(true)
                }
            } else {
                showToggleRankConfirm(false)
            }
        }
    }

    /**
     * Tells the user the required level, filled in from hiddenRankLevel. Its confirm callback only
     * dismisses the dialog; its cancel callback opens the rich-level page.
     */
    private fun showHideRankConfirm() {
        AppConfirmDialog.AppConfirmDialogBuilder().setTitle(ResourceUtils.resourceString(ResourceIds3.hiddenRankLevelTitle))
            .setContent(
                ResourceUtils.resourceString(
                    ResourceIds3.hiddenRankLevelContent,
                    GalvavikConfigSp.richInfo?.hiddenRankLevel
                )
            )
            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg).setConfirmText(ResourceUtils.resourceString(ResourceIds3.hiddenRankLevelConfirm))
            .setCancelText(
                ResourceUtils.resourceString(
                    com.galvavik.android.ResourceIds3.dialogCancel
                )
            )
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    val richLevelUrl = StringBuffer(AppCommonSp.richLevel)
                    // Picks the query separator. For example, ".../level" becomes
                    // ".../level?source=1154" and ".../level?a=1" becomes
                    // ".../level?a=1&source=1154".
                    if (!richLevelUrl.contains("?")) {
                        richLevelUrl.append("?source=1154")
                    } else {
                        richLevelUrl.append("&source=1154")
                    }
                    // The context is cast with as?, so it becomes null if the binding is gone or
                    // the context is not a FragmentActivity.
                    LinkDispatcher.dispatch(
                        viewBinding?.root?.context as? FragmentActivity,
                        richLevelUrl.toString()
                    )
                    dialog.dismissDialog()
                }
            }).build().showInFragment(this, fragmentTag())
    }

    /**
     * open = true asks to hide and false asks to un-hide, and only the title differs. The cancel
     * callback sends the change; the confirm callback only dismisses.
     */
    private fun showToggleRankConfirm(open: Boolean) {
        AppConfirmDialog.AppConfirmDialogBuilder().setTitle(
            ResourceUtils.resourceString(if (open) ResourceIds3.hiddenRankOpenTitle else ResourceIds3.hiddenRankCloseTitle)
        )
            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg).setConfirmText(
                ResourceUtils.resourceString(ResourceIds3.hiddenRankToggleConfirm)
            )
            .setCancelText(
                ResourceUtils.resourceString(
                    com.galvavik.android.ResourceIds3.dialogCancel
                )
            )
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    rankHiddenCommit(open)
                    dialog.dismissDialog()
                }
            }).build().showInFragment(this, fragmentTag())
    }

    private fun rankHiddenCommit(open: Boolean) {
        // The loading indicator is cleared in the callback before the failure check, so it is
        // hidden on failure as well.
        showLoading(true)
        UserApiService
            .updateUserPrivacy("hiddenRank", if (open) 1 else 2) { result ->
                lifecycleScope.launch {
                    showLoading(false)
                    if (result.isFailure) {
                        ToastUtil.showToast(result.errorMsg)
                        return@launch
                    }
                    // The re-fetch is asynchronous and later overwrites hiddenRank and the icon
                    // with the server's value. The lines below update them at once, without
                    // waiting.
                    getPrivateSetting()
                    // Only pages that are RoomInnerBaseRanksFragment reload their data.
                    fragments.forEach {
                        (it as? RoomInnerBaseRanksFragment)?.initData()
                    }
                    hiddenRank = open
                    val resId = if (!open) AppResourceIds.rankHiddenOffIcon else AppResourceIds.rankHiddenOnIcon
                    viewBinding?.rankHiddenIcon?.setImageResource(resId)
                    ToastUtil.showToast(ResourceUtils.resourceString(com.galvavik.android.ResourceIds3.hiddenRankUpdated))
                }
            }
    }
}
