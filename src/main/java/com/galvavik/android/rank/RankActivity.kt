/*
 * Shows a tabbed ranking screen: a ViewPager2 holds one page per rank type, and a
 * TabLayoutMediator gives each page a custom tab title. Switching pages swaps the background image
 * to match the selected rank type. On creation, readIntentExtras must run before setupViewPager,
 * because the adapter and the first page depend on the extras it reads. A privacy toggle for
 * hiding the user from rankings is loaded from the server into hiddenRankEnabled, shown as an icon
 * and changed through confirm dialogs. When a room is entered, the screen closes.
 */
package com.galvavik.android.rank

import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.google.android.material.tabs.TabLayoutMediator
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.ItemRankListTabBinding
import com.galvavik.android.databinding.GalvavikActivityRankBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.rank.fragment.SubRanksParentFragment
import com.galvavik.android.room.event.EnterRoomSuccessEvent
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.model.PrivacySettingType
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import app.settings.AppCommonSp
import kotlinx.coroutines.launch
import libx.android.design.statusbar.SystemBarCompat
import rank.ui.SubRankStateAdapter

class RankActivity : BaseMixToolbarVBActivity<GalvavikActivityRankBinding>() {

    private var hiddenRankEnabled: Boolean = false
    private var defaultIndex: Int = 0
    private var source: Int = 0
    /**
     * The initial 2 is always replaced in readIntentExtras, which falls back to 0 when the extra
     * is absent.
     */
    private var subDefaultIndex = 2

    /**
     * Each page index maps to a rank type, and each tab title is read at the same index. For
     * example, position 2 gives type 5 and the title rankTabType5, so both lists must keep the
     * same order and length.
     */
    private val rankTypeList = listOf(7, 1, 5, 3, 4, 9)
    private val rankTabTitleStrList = listOf(
        ResourceIds3.rankTabType7,
        ResourceIds3.rankTabType1,
        ResourceIds3.rankTabType5,
        ResourceIds3.rankTabType3,
        ResourceIds3.rankTabType4,
        ResourceIds3.rankTabType9
    )

    private var fragments = arrayListOf<Fragment>()

    /**
     * The order matters: the extras must be read before initView builds the adapter and selects
     * the starting page.
     */
    override fun onViewBindingCreated(viewBinding: GalvavikActivityRankBinding, savedInstanceState: Bundle?) {
        readIntentExtras()
        initView()
        bindClickListeners()
    }

    private fun readIntentExtras() {
        defaultIndex = intent.getIntExtra("defaultIndex", 0)
        subDefaultIndex = intent.getIntExtra("subDefaultIndex", 0)
        source = intent.getIntExtra("source", 0);
    }

    private fun initView() {
        window?.setBackgroundDrawableResource(StringIds.rankWindowBg)
        setupViewPager()
        UserApiService.getUserInfo()
        getPrivateSetting()
    }

    private fun setupViewPager() {
        val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // An index outside the list falls back to rank type 3, which also sets that type's
                // background.
                val rankType = rankTypeList.getOrNull(position) ?: 3
                setRankBackground(rankType)
            }
        }
        // The adapter receives the whole rankTypeList, so its page count follows the list. This
        // keeps title lookups by position within range.
        val adapter = SubRankStateAdapter(this, rankTypeList, subDefaultIndex,source)
        val viewPager = binding.rankViewPager
        viewPager.setOffscreenPageLimit(1)
        viewPager.setAdapter(adapter)
        // Passing false jumps straight to the requested page without a scroll animation.
        viewPager.setCurrentItem(defaultIndex, false)
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        val tabLayout = binding.rankTabLayout
        // Selection is shown only through the custom tab views, because the default indicator is
        // removed.
        tabLayout.setSelectedTabIndicator(null)
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                val item = ItemRankListTabBinding.inflate(layoutInflater, tabLayout, false)
                item.tabTitle.text =
                    ResourceUtils.resourceString(rankTabTitleStrList[position])
                tab.customView = item.root
            }.attach()
    }

    /**
     * On failure, only a toast is shown, so the hidden icon keeps its previous visibility and
     * image. The icon is made visible only after a successful load.
     */
    private fun getPrivateSetting() {

        UserApiService.getUserSetting { dto ->
            lifecycleScope.launch {
                if (dto.isFailure) {
                    ToastUtil.showToast(dto.errorMsg)
                    return@launch
                }
                // The last HiddenRank entry decides the state
                var isHiddenRank = false
                dto.data?.privacy?.forEach { category ->
                    for (setting in category.list) {
                        if (setting.type == PrivacySettingType.HiddenRank.type) {
                            // Only a switch value of 1 counts as hidden. If no HiddenRank entry is
                            // present, the state stays false.
                            isHiddenRank = setting.settingSwitch == 1
                        }
                    }
                }
                hiddenRankEnabled = isHiddenRank
                binding?.rankHiddenIcon?.visibility = View.VISIBLE
                val iconResId = if (hiddenRankEnabled)  AppResourceIds.rankHiddenOn else AppResourceIds.rankHiddenOff;
                binding?.rankHiddenIcon?.setImageResource(iconResId)
            }

        }

    }

    fun bindClickListeners() {
        binding.rankHelpIcon.setOnClickFunction {
            LinkDispatcher.dispatch(this@RankActivity, AppCommonSp.linkRanking)
        }

        // Turning hiding on depends on the user's level, while turning it off always goes straight
        // to the toggle dialog. The local hiddenRankLevel is true when the level is below the
        // required one. For example, level 3 against a requirement of 5 gives 3 < 5, which is
        // true, so the level prompt is shown. If richInfo is null, both sides become 0, and 0 < 0
        // is false, so the toggle dialog opens.
        binding.rankHiddenIcon.setOnClickFunction {
            if (!hiddenRankEnabled) {
                val hiddenRankLevel =
                    (GalvavikConfigSp.richInfo?.level ?: 0) < (GalvavikConfigSp.richInfo?.hiddenRankLevel ?: 0)
                if (hiddenRankLevel) {
                    showHiddenRankConfirm()
                } else {
                    showToggleHiddenRankDialog(true)
                }
            } else {
                showToggleHiddenRankDialog(false)
            }
        }
    }

    /**
     * The dialog content formats the required hidden-rank level into its text.
     */
    private fun showHiddenRankConfirm() {
        val title = ResourceUtils.resourceString(ResourceIds3.hiddenRankLevelTitle)
        val content: String =
            ResourceUtils.resourceString(ResourceIds3.hiddenRankLevelTip, GalvavikConfigSp.richInfo?.hiddenRankLevel)
        AppConfirmDialog.Builder()
            .setTitle(title)
            .setContent(content)
            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.dialogConfirmText))
            .setConfirmBgSrc(AppResourceIds.dialogConfirmBg)
            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.hiddenRankLevelUp))
            .setCancelText(ResourceUtils.resourceString(ResourceIds3.dialogCancel))
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                // The confirm button only closes the dialog.
                override fun onConfirmClick(fragment: BaseCenterDialogFragment) {
                    fragment.dismissDialog()
                }

                override fun onCancelClick(fragment: BaseCenterDialogFragment) {
                    // A source parameter is appended with the separator that fits any existing
                    // query. For example, "x" becomes "x?source=1154", and "x?a=1" becomes
                    // "x?a=1&source=1154".
                    val url = StringBuffer(AppCommonSp.richLevel)
                    if (!url.contains("?")) {
                        url.append("?source=1154")
                    } else {
                        url.append("&source=1154")
                    }
                    // The safe cast yields null if the root view's context is not a
                    // FragmentActivity.
                    LinkDispatcher.dispatch(
                        binding?.root?.context as? FragmentActivity,
                        url.toString()
                    )
                    fragment.dismissDialog()
                }
            })
            .build()
            .show(this@RankActivity, classTag)
    }

    private fun showToggleHiddenRankDialog(enable: Boolean) {
        val title = if (enable) {
            ResourceUtils.resourceString(ResourceIds3.hiddenRankOpenTip)
        } else {
            ResourceUtils.resourceString(ResourceIds3.hiddenRankCloseTip)
        }
        AppConfirmDialog.Builder()
            .setTitle(title)
            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.dialogConfirmText))
            .setConfirmBgSrc(AppResourceIds.dialogConfirmBg)
            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.hiddenRankConfirm))
            .setCancelText(ResourceUtils.resourceString(ResourceIds3.dialogCancel))
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(fragment: BaseCenterDialogFragment) {
                    fragment.dismissDialog()
                }

                // The state change is sent from the cancel-side callback, while onConfirmClick
                // only dismisses the dialog.
                override fun onCancelClick(fragment: BaseCenterDialogFragment) {
                    commitHiddenRank(enable)
                    fragment.dismissDialog()
                }
            })
            .build()
            .show(this@RankActivity, classTag)
    }

    /**
     * The position parameter is matched against rank type values taken from rankTypeList, not
     * against pager indices. Any unlisted value shows the type 3 background.
     */
    private fun setRankBackground(position: Int) {
        when (position) {
            3 -> binding.lottieAnimationViewBg.setImageResource(
                AppResourceIds.rankBgType3
            )

            1 -> binding.lottieAnimationViewBg.setImageResource(
                AppResourceIds.rankBgType1
            )

            5 -> binding.lottieAnimationViewBg.setImageResource(
                AppResourceIds.rankBgType5
            )

            4 -> binding.lottieAnimationViewBg.setImageResource(
                AppResourceIds.rankBgType4
            )

            7 -> binding.lottieAnimationViewBg.setImageResource(
                AppResourceIds.rankBgType7
            )

            9 -> binding.lottieAnimationViewBg.setImageResource(
                AppResourceIds.rankBgType9
            )

            else -> binding.lottieAnimationViewBg.setImageResource(
                AppResourceIds.rankBgType3
            )
        }
    }

    /**
     * The status bar uses the rank colour and the MARGIN fit mode.
     */
    override fun getSystemBarConfig(): SystemBarCompat.BarConfig {
        return BaseActivity.createBarConfig(ResourceIds.rankStatusBar, SystemBarCompat.FitsMode.MARGIN)
    }

    private fun commitHiddenRank(open: Boolean) {
        setLoading(true)
        // The server receives 1 to hide the user and 2 to show them.
        var value = if(open) 1 else 2
        UserApiService.updateUserPrivacy("hiddenRank",value){dto ->
            lifecycleScope.launch {
                // Loading is cleared before the failure check, so the loading state ends on both
                // success and failure.
                setLoading(false)
                if (dto.isFailure) {
                    ToastUtil.showToast(dto.errorMsg)
                    return@launch
                }
                // The privacy settings are fetched again, so the server's answer later overwrites
                // the optimistic flag and icon set below.
                getPrivateSetting()
                // Every SubRanksParentFragment currently held by the activity's fragment manager
                // reloads its data, so its lists reflect the new visibility.
                supportFragmentManager.fragments.forEach {
                    if(it is SubRanksParentFragment){
                        it.initChildData()
                    }
                }
                hiddenRankEnabled = open
                val iconResId = if (!hiddenRankEnabled)  AppResourceIds.rankHiddenOff else AppResourceIds.rankHiddenOn;
                binding?.rankHiddenIcon?.setImageResource(iconResId)
                ToastUtil.showToast(ResourceUtils.resourceString(ResourceIds3.hiddenRankUpdated))
            }
        }
    }

    /**
     * This EventBus subscriber closes the ranking screen once a room has been entered.
     */
    @Subscribe
    fun onEnterRoomSuccessEvent(event: EnterRoomSuccessEvent) {
        finish()
    }

    companion object {
        /**
         * The extra keys must match the ones readIntentExtras reads, and any omitted argument
         * arrives as 0.
         */
        fun start(context: Context, defaultIndex: Int = 0, source: Int = 0, subDefaultIndex: Int = 0) {
            val intent = Intent(context, RankActivity::class.java)
            intent.putExtra("defaultIndex", defaultIndex);
            intent.putExtra("subDefaultIndex", subDefaultIndex);
            intent.putExtra("source", source);
            context.startActivity(intent)
        }
    }

}
