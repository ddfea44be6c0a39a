/*
 * A Kotlin fragment that drives the "me" tab: the profile header, wallet balances, a settings
 * list, a collapsible games grid, a grid of function entries and the recharge-pack banner and
 * dialogs. It first binds settings from the locally cached aggregation response, then each resume
 * and each pull-to-refresh calls the aggregation API, caches and stores the result in the
 * aggregation field, and rebuilds the settings, games and function grid from it. Click handlers
 * read that field to choose between detail and list or create screens. EventBus subscribers patch
 * red points, balances and banner visibility in place.
 */
package com.galvavik.android.main.me

import org.greenrobot.eventbus.Subscribe
import app.res.GradientColors
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.galvavik.android.main.base.BaseMainFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.loadAsset
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ConversationFilter
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.agency.model.AgencyRoleType
import com.galvavik.android.agency.ui.AgencyDetailActivity
import com.galvavik.android.agency.ui.AgencyListActivity
import com.galvavik.android.charmandwealthlevel.activity.LevelCenterActivity
import com.galvavik.android.commercialization.bag.BagActivity
import com.galvavik.android.commercialization.store.StoreActivity
import com.galvavik.android.couple.activity.CoupleMyNestActivity
import com.galvavik.android.couple.activity.CoupleNestActivity
import com.galvavik.android.databinding.GalvavikFragmentMainMeNewBinding
import com.galvavik.android.family.ui.activity.FamilyDetailActivity
import com.galvavik.android.family.ui.activity.FamilyListActivity
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.AggregationResponse
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.main.me.adapter.GameConfigAdapter
import com.galvavik.android.main.me.adapter.MineMeFunAdapter
import com.galvavik.android.main.me.dialog.RealAvatarGuideDialog
import com.galvavik.android.main.me.invite.UnionInviteActivity
import com.galvavik.android.main.me.invite.ui.dialog.InputUnionInviteCodeDialog
import com.galvavik.android.main.me.model.MineMeFunModel
import com.galvavik.android.main.me.model.MineMeFunType
import com.galvavik.android.main.me.model.UserInfoUpdateEvent
import com.galvavik.android.main.me.oasis.model.OasisRedPointEvent
import com.galvavik.android.main.me.oasis.ui.OasisActivity
import com.galvavik.android.main.me.ui.pretty.VelbeRioActivity
import com.galvavik.android.main.me.ui.visitor.VisitorCenterActivity
import com.galvavik.android.main.me.ui.visitor.VisitorEnterSource
import com.galvavik.android.main.social.dialog.RechargePackHelper
import com.galvavik.android.main.social.event.RefreshTaskCenterStatusEvent
import com.galvavik.android.model.GameConfig
import com.galvavik.android.model.NewGameRedPointEvent
import com.galvavik.android.model.NewPropNotifyBean
import com.galvavik.android.model.NewPropsEvent
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.ui.CreateLantaRenActivity
import com.galvavik.android.room.ui.task.TaskCenterActivity
import com.galvavik.android.setting.SettingsActivity
import com.galvavik.android.setting.certification.FeatureCertificationActivity
import com.galvavik.android.setting.dialog.RateAppDialog
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.setting.model.ExchangeCoinsSuccessEvent
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.setting.ui.VipCenterSubscriptionActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.utils.DialogQueue
import com.galvavik.android.utils.ErrorCodeChecker
import com.galvavik.android.views.ViewStyler
import app.config2.ConfigRepository
import app.event.MainMeRedTipsEvent
import app.settings.AppCommonSp
import app.settings.DeviceMkv
import app.resources.LocaleResIds
import app.ui.ClickHelper
import app.webview2.WebViewEvents
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import click.ClickDispatcher
import click.ItemClickDefaults
import click.ViewActionListener
import callback.BiCallback

/**
 * Receives taps both from the views registered with ClickHelper and from ClickDispatcher through
 * ViewActionListener, so onViewClick tells targets apart only by matching position against
 * ResourceIds constants.
 */
class MainMeNewFragment : BaseMainFragment<GalvavikFragmentMainMeNewBinding>(),
    ViewActionListener {

    /**
     * Stays null until the first successful aggregation fetch builds the function grid, so the
     * task and oasis subscribers do nothing before then.
     */
    private var funAdapter: MineMeFunAdapter? = null
    /**
     * Replaced by a new adapter on every initGameArea call, so any code that holds it must read it
     * again after a rebind.
     */
    private var gameAdapter: GameConfigAdapter? = null

    // 游戏区是否展开
    private var gameAreaExpanded = false

    // 是否已上报 CP 小窝入口状态
    private var cpStatusReported = false

    // 聚合接口数据
    private var aggregation: AggregationResponse? = null

    /**
     * Registers every clickable header, balance and settings view with this fragment, wires
     * pull-to-refresh to re-fetch profile, balance and phone, and then fills the header from
     * cached data.
     */
    override fun onViewBindingCreated(binding: GalvavikFragmentMainMeNewBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        binding.apply {
            // 注册点击
            ClickHelper.bindClickListeners(
                this@MainMeNewFragment,
                settingItemCertification.root,
                settingItemRichClub.root,
                settingItemVip.root,
                settingItemStore.root,
                settingItemLantaRen.root,
                settingItemLoveConner.root,
                settingItemSetting.root,
                settingItemContactUs.root,
                settingItemVelbeRio.root,
                settingItemBag.root,
                settingItemLevelCenter.root,
                ivGameArrow,
                tvGames,
                ivArrowRight,
                tvEditTips,
                idUserNameTv,
                idAvatar,
                clPayOut,
                clPayIn,
                ivDailyPackageClose,
                settingItemUnionInvite.root,
                settingItemUnionInviteInput.root,
            )
            // Refresh re-runs the same three fetches that resume and the user-info event trigger,
            // so all of them must stay safe to run again and in any order.
            mMaterialHeader.setColorSchemeColors(ResourceUtils.getColor(StringIds.refreshHeader))
            idMainFragmentMe.setOnRefreshListener {
                getUserProfileData()
                refreshBalance()
                getUserPhone()
            }

            // 先使用缓存的聚合数据
            loadCachedAggregation()

            // 获取用户手机号
            getUserPhone()
            // 初始化设置项
            bindSettings(null)

            // Runs after both bindSettings calls because bindSettings writes the name from the
            // aggregation field, which is still null at this point; setting the avatar and name
            // here keeps the stored user info on screen until a fetch succeeds.
            val configSource = GalvavikConfigSp.getUserInfo()

            // 显示头像
            if (!TextUtils.isEmpty(configSource?.flashAvatar)) {
                idAvatar.loadAvatar(configSource?.flashAvatar)
            } else {
                idAvatar.loadAvatar(configSource?.avatar)
            }
            idUserNameTv.text = configSource?.name

            // Mirrors the banner animation for Arabic, and the explicit 0 resets the rotation so a
            // reused view does not stay flipped after a language change.
            if (AppCommonSp.isArabicLanguage) {
                ivDailyPackage.setRotationY(180F)
            } else {
                ivDailyPackage.setRotationY(0F)
            }

        }
    }

    /**
     * 根据聚合接口数据刷新设置项。
     */
    private fun bindSettings(data: AggregationResponse?) {
        // Null data gives the defaults: the certification row and both union-invite rows are
        // hidden, and the room row shows the create title. The header avatar and name, however,
        // come from the aggregation field and not from data.
        binding?.let { b ->
            b.settingItemCertification.apply {
                // Only an explicit true shows the row, so null data or a null flag hides it.
                root.isVisible = data?.showFeaturedPage == true
                ivIcon.setImageResource(AppResourceIds.icSettingCertification)
                ivIcon.isVisible = true
                tvTitle.text = ResourceUtils.getString(ResourceIds3.settingCertification)
                ivTips.isVisible = true
                ivTips.setImageResource(AppResourceIds.icRewardLabel)
                this.pointView.isVisible = true
            }
            b.settingItemRichClub.apply {
                ivIcon.setImageResource(AppResourceIds.icSettingRichClub)
                ivIcon.isVisible = true
                tvTitle.text = ResourceUtils.getString(ResourceIds3.settingRichClub)
            }
            b.settingItemLevelCenter.apply {
                ivIcon.setImageResource(AppResourceIds.icSettingLevelCenter)
                ivIcon.isVisible = true
                tvTitle.text = ResourceUtils.getString(ResourceIds3.settingLevelCenter)
            }
            b.settingItemVip.apply {
                ivIcon.setImageResource(AppResourceIds.icSettingVip)
                ivIcon.isVisible = true
                tvTitle.text = ResourceUtils.getString(ResourceIds3.settingVip)
            }
            b.settingItemStore.apply {
                ivIcon.setImageResource(AppResourceIds.icSettingStore)
                ivIcon.isVisible = true
                tvTitle.text = ResourceUtils.getString(ResourceIds3.settingStore)
            }
            b.settingItemBag.apply {
                ivIcon.setImageResource(AppResourceIds.icSettingBag)
                ivIcon.isVisible = true
                tvTitle.text = ResourceUtils.getString(ResourceIds3.settingBag)
            }
            b.settingItemLantaRen.apply {
                ivIcon.setImageResource(AppResourceIds.icSettingLantaRen)
                ivIcon.isVisible = true
                val roomInfoDtoV2 = data?.room
                // A room id of 0 counts as having no room, so the title falls back to "create
                // room", matching the create-versus-enter choice in onViewClick.
                if (roomInfoDtoV2 != null && roomInfoDtoV2.roomId != 0L) {
                    tvTitle.text = ResourceUtils.getString(ResourceIds3.settingMyRoom)
                } else {
                    tvTitle.text = ResourceUtils.getString(ResourceIds3.settingCreateRoom)
                }
            }

            b.settingItemLoveConner.apply {
                ivIcon.setImageResource(AppResourceIds.icSettingLoveCorner)
                ivIcon.isVisible = true
                tvTitle.text = ResourceUtils.getString(ResourceIds3.settingLoveCorner)
            }

            b.settingItemSetting.apply {
                ivIcon.setImageResource(AppResourceIds.icSettingSettings)
                ivIcon.isVisible = true
                tvTitle.text = ResourceUtils.getString(ResourceIds3.settingSettings)
            }
            b.settingItemContactUs.apply {
                ivIcon.setImageResource(AppResourceIds.icSettingContactUs)
                ivIcon.isVisible = true
                tvTitle.text = ResourceUtils.getString(ResourceIds3.settingContactUs)
            }

            b.settingItemVelbeRio.apply {
                ivIcon.setImageResource(AppResourceIds.icSettingVelbeRio)
                ivIcon.isVisible = true
                tvTitle.text = ResourceUtils.getString(ResourceIds3.settingVelbeRio)
            }

            // 邀请工会入口（unionInvite.canInvite 为 true 时显示，否则隐藏）
            val unionInvite = data?.unionInvite
            if (unionInvite != null && unionInvite.canInvite) {
                b.settingItemUnionInvite.apply {
                    root.isVisible = true
                    ivIcon.setImageResource(AppResourceIds.icSettingUnionInvite)
                    ivIcon.isVisible = true
                    ivIconLabel.isVisible = true
                    // A rewardCurrencyType of 1 picks icRewardLabel; any other value, including an
                    // unknown one, picks icRewardLabelOther.
                    ivIconLabel.setImageResource(
                        if (unionInvite.rewardCurrencyType == 1) AppResourceIds.icRewardLabel
                        else AppResourceIds.icRewardLabelOther
                    )
                    tvTitle.text = ResourceUtils.getString(ResourceIds3.settingUnionInvite)
                }
            } else {
                b.settingItemUnionInvite.root.isVisible = false
            }

            // 输入工会邀请码入口（unionInvite.beInvite 为 true 时显示，否则隐藏）
            val unionInviteInput = data?.unionInvite
            if (unionInviteInput != null && unionInviteInput.beInvite) {
                b.settingItemUnionInviteInput.apply {
                    root.isVisible = true
                    ivIcon.setImageResource(AppResourceIds.icSettingUnionInviteInput)
                    ivIcon.isVisible = true
                    tvTitle.text = ResourceUtils.getString(ResourceIds3.settingUnionInviteInput)
                }
            } else {
                b.settingItemUnionInviteInput.root.isVisible = false
            }
        }

        // The game area is built from the aggregation field, not from data, so the cached data
        // bound in onViewBindingCreated shows no games until a fetch fills the field.
        initGameArea()

        // The flash avatar wins whenever it is not empty; otherwise the plain avatar is loaded.
        // Example: flashAvatar "" and avatar "a.png" loads "a.png".
        if (aggregation != null) {
            if (!TextUtils.isEmpty(aggregation?.user?.flashAvatar)) {
                binding?.idAvatar?.loadAvatar(aggregation?.user?.flashAvatar)
            } else {
                binding?.idAvatar?.loadAvatar(aggregation?.user?.avatar)
            }
        }
        // Unlike the avatar, the name and VIP style are written even when aggregation is null, so
        // the name is cleared in that case and StringIds.userNameDefault is handed to
        // setVipNameStyle.
        binding?.idUserNameTv?.text = aggregation?.user?.name
        binding?.idUserNameTv?.setVipNameStyle(aggregation?.user?.uid, aggregation?.vip, StringIds.userNameDefault)
    }

    /**
     * 处理设置项、个人信息与余额区域的点击。
     */
    override fun onViewClick(itemView: View, position: Int) {
        // One if-else chain covers every registered target; a position with no match is ignored.
        if (position == ResourceIds.setting_item_rich_club) {  // 富豪俱乐部
            val url = AppCommonSp.getRichLevel()
            val sb = StringBuffer(url)
            // Adds the source as the first query parameter or appends it to an existing query.
            // Example: "page" becomes "page?source=1134" and "page?a=1" becomes
            // "page?a=1&source=1134"; the literal equals SOURCE.
            if (sb.contains("?")) {
                sb.append("&source=1134")
            } else {
                sb.append("?source=1134")
            }
            LinkDispatcher.dispatch(binding?.getRoot()?.getContext() as? FragmentActivity, sb.toString())
        } else if (position == ResourceIds.setting_item_vip) { // VIP
            // The report is sent before the activity starts and carries the current VIP flag, so
            // it records the state from before any purchase on that screen.
            AppEventReporter.reportVipEnter(SOURCE, GalvavikConfigSp.isVip())
            ActivityUtils.startActivityWithIntent(
                activity, VipCenterSubscriptionActivity::class.java
            ) { intent: Intent -> intent.putExtra("source", SOURCE) }
        } else if (position == ResourceIds.setting_item_store) { // 商店
            activity?.let {
                StoreActivity.start(
                    it,
                    source = SOURCE
                )
            }
        } else if (position == ResourceIds.iv_daily_package_close) { // 关闭礼包入口
            // The event hides the banner through onClosePackageEnterEvent, and the day flag keeps
            // refreshDailyPackage from showing it again that day.
            PayApiService.ClosePackageEnterEvent().post()
            DeviceMkv.setTodayCloseDailyPackage()
        } else if (position == ResourceIds.setting_item_voice_room) { // 我的房间 房间管理
            // Reads the last fetched aggregation, so before the first successful fetch this always
            // opens the create-room screen; enterRoom failures only show a toast.
            val roomInfoDtoV2 = aggregation?.room
            if (roomInfoDtoV2 != null && roomInfoDtoV2.roomId != 0L) {
                RoomManager.enterRoom(
                    roomInfoDtoV2.roomId.toString(), activity, source = SOURCE,
                    callback = BiCallback<Boolean, String?> { isSuccess, errorMsg ->
                        showToastIfFailed(isSuccess, errorMsg)
                    }
                )
            } else {
                ActivityUtils.startActivityWithIntent(
                    activity, CreateLantaRenActivity::class.java
                ) { intent: Intent -> intent.putExtra("source", SOURCE) }
            }
        } else if (position == ResourceIds.setting_item_love_conner) {  // 我的窝
            val cp = aggregation?.cp
            // A CP record that exists and is not single opens the shared nest with its cpID (0 if
            // missing); this needs the host to be a BaseActivity, or the tap does nothing.
            // Otherwise the own nest opens with the VIP and avatar-dress details.
            if (cp != null && !cp.isSingle) {
                (activity as? BaseActivity)?.let {
                    CoupleNestActivity.start(it, SOURCE, aggregation?.cp?.cpID ?: 0L)
                }
            } else {
                activity?.let {
                    CoupleMyNestActivity.start(
                        it,
                        SOURCE,
                        aggregation?.vip?.vipLevel,
                        aggregation?.user?.getAvatarDress(),
                        aggregation?.vip?.hasRichColorfulNick == true,
                    )
                }
            }
        } else if (position == ResourceIds.setting_item_bag) {  // 背包
            activity?.let { BagActivity.start(it, source = SOURCE) }
            // Hides the bag dot at once; it comes back only through onResume or a NewPropsEvent
            // that has a non-empty prop list.
            binding?.settingItemBag?.pointView?.isVisible = false
        } else if (position == ResourceIds.setting_item_setting) {
            ActivityUtils.startActivity(
                activity, SettingsActivity::class.java
            )
        } else if (position == ResourceIds.setting_item_pretty_id) {
            ActivityUtils.startActivity(
                activity, VelbeRioActivity::class.java
            )
        } else if (position == ResourceIds.setting_item_level_center) {  // 等级中心
            LevelCenterActivity.start(activity, SOURCE, 0)
        } else if (position == ResourceIds.setting_item_contact_us) {  // Contact us
            // The config arrives in a callback, so the web view is opened inside lifecycleScope,
            // which does not start new work after the fragment is destroyed.
            ConfigRepository.fetchSobotConfig {
                lifecycleScope.launch {
                    WebViewEvents.openActivity(activity, it.data?.toString())
                }
            }
        } else if (position == ResourceIds.iv_game_arrow || position == ResourceIds.tv_games) {
            // Toggles between the first four games and the full list, deciding by how many items
            // the adapter holds now. Example: with 6 games, 4 shown, a tap shows all 6; the next
            // tap sees 6 > 4 and collapses to 4.
            val gamesList = aggregation?.games ?: emptyList<GameConfig>()
            val adapterCount = gameAdapter?.items?.size ?: 0
            if (adapterCount > 4) {
                binding?.ivGameArrow?.setImageResource(AppResourceIds.icGameArrowCollapsed)
                gameAdapter?.setDataList(gamesList.subList(0, 4))
                gameAreaExpanded = false
            } else {
                binding?.ivGameArrow?.setImageResource(AppResourceIds.icGameArrowExpanded)
                gameAdapter?.setDataList(gamesList)
                gameAreaExpanded = true
            }
        } else if (position == ResourceIds.iv_arrow_right || position == ResourceIds.tv_edit_tips || position == ResourceIds.id_user_name_tv || position == ResourceIds.id_avatar) {// userProfile
            ActivityUtils.startActivityWithIntent(activity, UserProfileActivity::class.java) { intent: Intent ->
                intent.putExtra("uid", GalvavikConfigSp.getUid())
                intent.putExtra("TAG_PROFILE_SOURCE", SOURCE)
            }
        } else if (position == ResourceIds.cl_pay_out) {  // pay out
            // Reports 1 when talent verification is finished, else 0, and opens the entrance link
            // only when it is non-empty; refreshPayBalance hides this entry in the same case.
            val talentVerify = GalvavikBizMkv.getTalentVerify()
            AppEventReporter.reportPayoutEntranceClick(if (talentVerify?.isFinishVerified == true) 1 else 0)
            if (!TextUtils.isEmpty(talentVerify?.entranceLink)) {
                WebViewEvents.openActivity(activity, talentVerify?.entranceLink)
            }
        } else if (position == ResourceIds.cl_pay_in) {
            activity?.let { RechargeActivity.start(it, SOURCE) }
        } else if (position == ResourceIds.setting_item_certification) {
            AppEventReporter.reportEvent("user_select_verify_entrance_click")
            ActivityUtils.startActivity(
                activity,
                FeatureCertificationActivity::class.java
            )
        } else if(position == ResourceIds.setting_item_union_invite) {
            // 邀请工会入口
            ActivityUtils.startActivity(activity, UnionInviteActivity::class.java)
        } else if(position == ResourceIds.setting_item_union_invite_input) {
            // 输入工会邀请码
            InputUnionInviteCodeDialog().show(this, pageTag())
        }

    }

    /**
     * Hides the whole games block when the list is empty. For more than four games it keeps the
     * expanded or collapsed state that survives rebinds and shows the arrow. For four or fewer it
     * shows all games and no arrow.
     */
    private fun initGameArea() {
        val gamesList = aggregation?.games ?: emptyList<GameConfig>()
        if (gamesList.isEmpty()) {
            binding?.llGames?.isVisible = false
            return
        }
        binding?.llGames?.isVisible = true

        // Turning off nested scrolling lets the grid scroll with the outer refresh layout instead
        // of inside it.
        binding?.rvGame?.setHasFixedSize(true)
        binding?.rvGame?.setNestedScrollingEnabled(false)
        // A new adapter is attached on each call; if the context is null, the adapter and so the
        // grid stay empty.
        gameAdapter = context?.let { GameConfigAdapter(it, ::handleGameConfigClick) }
        binding?.rvGame?.setAdapter(gameAdapter)

        if (gamesList.size > 4) {
            if (gameAreaExpanded) {
                gameAdapter?.setDataList(gamesList)
                binding?.ivGameArrow?.setImageResource(AppResourceIds.icGameArrowExpanded)
            } else {
                gameAdapter?.setDataList(gamesList.subList(0, 4))
                binding?.ivGameArrow?.setImageResource(AppResourceIds.icGameArrowCollapsed)
            }
            binding?.ivGameArrow?.isVisible = true
            binding?.pointGame?.isVisible = true
        } else {
            gameAdapter?.setDataList(gamesList)
            binding?.ivGameArrow?.isVisible = false
            binding?.pointGame?.isVisible = false
        }
        refreshGameRedPoint()
    }

    // 刷新游戏红点
    private fun refreshGameRedPoint() {
        // Counts only games that are visible in the adapter, flagged redDot and not yet marked on
        // the device, so a collapsed grid ignores games after the fourth.
        var count = 0
        gameAdapter?.items?.forEach { model ->
            if (model.redDot && !DeviceMkv.isGameMarked(model.id)) {
                count++
            }
        }
        // The dot and NewGameRedPointEvent depend on having more than four games, because the dot
        // sits by the arrow. With four or fewer games the dot is hidden and no event is posted.
        val gamesList = aggregation?.games ?: emptyList<GameConfig>()
        if (gamesList.size > 4) {
            if (count == 0) {
                binding?.pointGame?.isVisible = false
                NewGameRedPointEvent(false).post()
            } else {
                binding?.pointGame?.isVisible = true
                NewGameRedPointEvent(true).post()
            }
        } else {
            binding?.pointGame?.isVisible = false
        }
    }



    /**
     * Runs on every return to the tab. Dialog checks come first (they depend on local flags); then
     * the balance, aggregation and daily-banner refreshes follow.
     */
    override fun onResume() {
        super.onResume()
        AppEventReporter.reportTabBottomMyClick()
        // 刷新背包点
        updateBagRedPoint(GalvavikBizMkv.getPropRedTips())
        showRealAvatarGuide()
        showRateAppDialog()
        showRechargePackIfNeeded()
        refreshBalance()
        getUserProfileData()
        refreshDailyPackage()
    }

    /**
     * At most one pack dialog opens per call. The first-recharge pack returns early, so the daily
     * pack is offered only when the first pack is not available or was already shown today.
     */
    private fun showRechargePackIfNeeded() {
        // 首充礼包优先弹窗，每日礼包其次
        if (GalvavikBizMkv.canBuyPayPack && !DeviceMkv.isRechargePackDialogShownToday()) {
            RechargePackHelper.showRechargePackDialog(activity as? BaseActivity, 1028, 2)
            return
        }
        if (GalvavikBizMkv.canBuyDailyPack && GalvavikBizMkv.canShowDailyPack && !DeviceMkv.isDailyPackageShownToday()) {
            RechargePackHelper.showDailyPackDialog(activity as? BaseActivity, 1028, 2)
        }
    }

    override fun onPause() {
        super.onPause()
        binding?.ivDailyPackage?.pause()
    }

    /**
     * 显示真实头像引导弹窗。
     */
    private fun showRealAvatarGuide() {
        // Skips when the guide was already shown today or when GalvavikConfigSp.isFake() is false.
        // DialogQueue gets only a weak reference to childFragmentManager.
        if (GalvavikBizMkv.isRealAvatarGuideToday() || !GalvavikConfigSp.isFake()) return

        val dialog = RealAvatarGuideDialog()
        val fragmentManager = WeakReference(childFragmentManager)
        DialogQueue.enqueue(dialog, fragmentManager, pageTag())
    }

    /**
     * 显示应用评分对话框。
     */
    private fun showRateAppDialog() {
        if (DeviceMkv.isNeedShowAppRate() && !DeviceMkv.isShowAppRate()) {
            AppEventReporter.reportAppGradePop(1)
            val dialog = RateAppDialog()
            // The shown flag is set only when the dialog is actually queued, so a detached
            // fragment offers it again on the next resume.
            if (host != null) {
                val fragmentManager = WeakReference(childFragmentManager)
                DialogQueue.enqueue(dialog, fragmentManager, pageTag())
                DeviceMkv.setShowAppRate(true)
            }
        }
    }

    /**
     * Clears the dot on the model and marks the game id on the device, so a later refresh ignores
     * a server redDot for that game, then recounts the games dot.
     */
    private fun handleGameConfigClick(model: GameConfig) {
        LinkDispatcher.dispatch(context as? FragmentActivity, model.url, model.halfPageStyle)
        model.redDot = false
        gameAdapter?.notifyDataSetChanged()
        DeviceMkv.markGame(model.id)
        refreshGameRedPoint()
        AppEventReporter.reportGameEnter(SOURCE, model.id)
    }

    /**
     * 获取用户手机号。
     */
    private fun getUserPhone() {
        // Saves the phone number in lifecycleScope, so a result that arrives after the fragment is
        // destroyed is not saved.
        UserApiService.fetchUserPhone {
            lifecycleScope.launch {
                saveUserPhone(it)
            }
        }
    }


    /**
     * Uses the stored response only to bind settings; it does not set the aggregation field, so
     * clicks and the function grid still wait for a fetch.
     */
    private fun loadCachedAggregation() {
        val cached = GalvavikBizMkv.getAggregationResponse() ?: return
        bindSettings(cached)
    }

    /**
     * On success this is the only place that sets the aggregation field. The cache and the field
     * are set before bindSettings, because bindSettings and the function grid read the field.
     */
    private fun getUserProfileData() {
        UserApiService.getAggregationInfo {
            lifecycleScope.launch {
                // A failed request keeps what is shown and only tells the error (as handleUserProfile).
                if (it.isFailure) {
                    binding?.idMainFragmentMe?.finishRefresh()
                    ToastUtil.showToast(it.errorMsg)
                    return@launch
                }
                val data = it.data
                GalvavikBizMkv.setAggregationNewDataCache(data)
                aggregation = data
                bindSettings(data)
                // The CP entrance status is reported once per fragment instance, on the first
                // successful fetch.
                if (!cpStatusReported) {
                    reportCpStatus(data)
                }
                refreshFunListStatic()
                refreshPayBalance()
                binding?.idMainFragmentMe?.finishRefresh()
            }
        }
    }

    /**
     * The callback's result is not used here; refreshPayBalance reads the balance stored in
     * GalvavikBizMkv, and the UI update is switched to the main thread.
     */
    private fun refreshBalance() {
        PayApiService.getWalletBalance {
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    refreshPayBalance()
                }
            }
        }
    }

    /**
     * 刷新金币与钻石余额区域。
     */
    internal fun refreshPayBalance() {
        // Formats and shows coins from the stored wallet balance and diamonds from the stored
        // talent verification, using 0 when it is missing, and applies a gradient to each number.
        binding?.let {b ->

            // 金币
            val coins = GalvavikBizMkv.getWalletBalance()
            val formattedCoins = ErrorCodeChecker.formatBalance(coins)
            b.tvPayIn.text = formattedCoins
            b.clPayIn.isVisible = true
            val payingColors = intArrayOf(ResourceUtils.getColor(StringIds.payInGradientStart), ResourceUtils.getColor(StringIds.payInGradientEnd))
            ViewStyler.applyGradient(b.tvPayIn, formattedCoins, payingColors)
            // 钻石
            val talentVerify = GalvavikBizMkv.getTalentVerify()
            val formattedDiamonds = ErrorCodeChecker.formatDiamond(talentVerify?.diamond ?: 0L)
            b.tvPayOut.text = formattedDiamonds
            val payoutColors = intArrayOf(ResourceUtils.getColor(GradientColors.startColor), ResourceUtils.getColor(GradientColors.endColor))
            ViewStyler.applyGradient(b.tvPayOut, formattedDiamonds, payoutColors)

            // 提现入口
            if (talentVerify != null && !TextUtils.isEmpty(talentVerify.entranceLink)) {
                b.clPayOut.isVisible = true
            } else {
                b.clPayOut.isVisible = false
            }
        }
    }

    /**
     * Exchanging coins changes the balance, so the balance is fetched again.
     */
    @Subscribe
    fun onExchangeCoinsSuccessEvent(event: ExchangeCoinsSuccessEvent) {
        refreshBalance()
    }

    /**
     * Re-evaluates which recharge banner to show, since the pack flags are read from
     * GalvavikBizMkv on each call.
     */
    @Subscribe
    fun onWalletRefreshEvent(event: PayApiService.WalletRefreshEvent) {
        refreshDailyPackage()
    }

    /**
     * Hides the banner, its close button and its title together; the day flag set on the close tap
     * keeps them hidden on later refreshes.
     */
    @Subscribe
    fun onClosePackageEnterEvent(event: PayApiService.ClosePackageEnterEvent) {
        binding?.ivDailyPackage?.isVisible = false
        binding?.ivDailyPackageClose?.isVisible = false
        binding?.ivDailyPackageTitle?.isVisible = false
    }

    /**
     * Updates the task entry in place from the daily or anchor task flags and redraws only that
     * row; it does nothing before the grid exists.
     */
    @Subscribe
    fun refreshTaskCenterStatusEvent(event: RefreshTaskCenterStatusEvent) {
        val adapterItems = funAdapter?.items ?: return
        for (i in adapterItems.indices) {
            if (adapterItems[i].type == MineMeFunType.Task) {
                adapterItems[i].isRedPoint = AppCommonSp.isDailyTaskRedPoint || AppCommonSp.isAnchorTaskRedPoint
                funAdapter?.notifyItemChanged(i)
            }
        }
    }

    /**
     * Sets the oasis dot straight from the event value, overriding what refreshFunListStatic
     * computed until the next rebuild.
     */
    @Subscribe
    fun onOasisRedPointEvent(event: OasisRedPointEvent) {
        val adapterItems = funAdapter?.items ?: return
        for (i in adapterItems.indices) {
            if (adapterItems[i].type == MineMeFunType.Oasis) {
                adapterItems[i].isRedPoint = event.show
                funAdapter?.notifyItemChanged(i)
            }
        }
    }

    /**
     * The first-recharge banner is tried before the daily one, and both respect the same
     * closed-today flag; when neither applies, all three banner views are hidden.
     */
    private fun refreshDailyPackage() {
        if (GalvavikBizMkv.canBuyPayPack && !DeviceMkv.isDailyPackageClosedToday()) {  // 充值礼包
            binding?.ivDailyPackage?.isVisible = true
            binding?.ivDailyPackageClose?.isVisible = true
            binding?.ivDailyPackageTitle?.isVisible = true
            binding?.ivDailyPackageTitle?.setImageResource(LocaleResIds.getHintResId())
            binding?.ivDailyPackage?.loadAsset("galvavik_pag_first_package_mine.pag")
            // The click listener is set again on each refresh, so it always opens the dialog of
            // the branch shown now.
            binding?.ivDailyPackage?.setOnClickFunction {
                RechargePackHelper.showRechargePackDialog(activity as? BaseActivity, 1138, 1)
            }
        } else if (GalvavikBizMkv.canBuyDailyPack && GalvavikBizMkv.canShowDailyPack && !DeviceMkv.isDailyPackageClosedToday()) { // 每日礼包
            binding?.ivDailyPackage?.isVisible = true
            binding?.ivDailyPackageClose?.isVisible = true
            binding?.ivDailyPackageTitle?.isVisible = true
            binding?.ivDailyPackageTitle?.setImageResource(LocaleResIds.getTitleResId())
            binding?.ivDailyPackage?.loadAsset("galvavik_pag_daily_recharge.pag")
            binding?.ivDailyPackage?.setOnClickFunction {
                RechargePackHelper.showDailyPackDialog(activity as? BaseActivity, 1138, 1)
            }
        } else {
            binding?.ivDailyPackage?.isVisible = false
            binding?.ivDailyPackageClose?.isVisible = false
            binding?.ivDailyPackageTitle?.isVisible = false
        }
    }

    /**
     * A non-empty prop list shows the bag dot and an empty one hides it.
     */
    @Subscribe
    fun onBagPropUpdateEvent(event: NewPropsEvent) {
        updateBagRedPoint(event.props)
    }

    /**
     * Returns true only when ItemClickDefaults handles the long click.
     */
    override fun onLongClick(v: View, position: Int): Boolean {
        if (ItemClickDefaults.onItemLongClick(this, v, position)) {
            return true
        }
        return false
    }

    /**
     * 刷新背包红点。
     */
    private fun updateBagRedPoint(props: List<NewPropNotifyBean>) {
        // The dot depends only on whether the list is empty, not on how many props it holds.
        binding?.settingItemBag?.apply {
            pointView.isVisible = props.isNotEmpty()
        }
    }

    /**
     * User info changed elsewhere, so the profile aggregation and the phone number are fetched
     * again.
     */
    @Subscribe
    fun userInfoDataUpdate(update: UserInfoUpdateEvent) {
        getUserProfileData()
        getUserPhone()
    }

    /**
     * The status is 1 when a CP record exists and is not single, else 0. Setting cpStatusReported
     * stops later fetches from reporting again.
     */
    private fun reportCpStatus(aggregation: AggregationResponse?) {
        val cp = aggregation?.cp
        val cpStatus = if (cp != null && !cp.isSingle) 1 else 0
        AppEventReporter.reportCpNestEntranceShow(SOURCE, cpStatus)
        cpStatusReported = true
    }

    /**
     * Rebuilds the grid in a fixed order: Task, Agencies (only when union exists and is not
     * hidden), Family, Visitor, then Oasis (only when the team role is above 0). A new adapter is
     * created each time, and only when the fragment has an activity.
     */
    private fun refreshFunListStatic() {
        val list = ArrayList<MineMeFunModel>()
        list.add(
            MineMeFunModel(
                ResourceUtils.getString(ResourceIds3.funTask),
                AppResourceIds.icFunTask,
                MineMeFunType.Task,
                AppCommonSp.isDailyTaskRedPoint || AppCommonSp.isAnchorTaskRedPoint,
                PAG_DAILY_TASK
            )
        )
        // The agency label shows the pending text when isAgencyPending holds for this user.
        val union = aggregation?.union
        if (union != null && !union.hideUnionCenter) {
            val text:String = if (isAgencyPending()) {
                ResourceUtils.getString(ResourceIds3.funAgencyPending)
            } else {
                ResourceUtils.getString(ResourceIds3.funAgency)
            }
            list.add(MineMeFunModel(text, AppResourceIds.icFunAgency, MineMeFunType.Agencies))
        }
        list.add(
            MineMeFunModel(
                ResourceUtils.getString(ResourceIds3.funFamily),
                AppResourceIds.icFunFamily,
                MineMeFunType.Family
            )
        )
        val visitorModel =
            MineMeFunModel(
                ResourceUtils.getString(ResourceIds3.funVisitor),
                AppResourceIds.icFunVisitor,
                MineMeFunType.Visitor,
                recentUser = aggregation?.visitor?.recentUser
            )
        // The unread count is shown and the red-tips event carries it only when visitor.new is
        // non-empty and ConversationFilter.checkRelation for the own uid is false. In every other
        // case an event with false is posted.
        if (!TextUtils.isEmpty(aggregation?.visitor?.new) && !ConversationFilter.checkRelation(GalvavikConfigSp.getUid())) {
            visitorModel.unReadCount = aggregation?.visitor?.new ?: ""
            DensityUtils.post(MainMeRedTipsEvent(true, aggregation?.visitor?.new ?: ""))
        } else {
            DensityUtils.post(MainMeRedTipsEvent(false))
        }
        list.add(visitorModel)
        // A role of 0 or below, or a missing role, adds no oasis entry. Its dot is set from the
        // stored oasis flag or a pending box.
        if (aggregation?.teamRelation != null) {
            val teamRelation = aggregation?.teamRelation?.role ?: 0
            if (teamRelation > 0) {
                val oasis =
                    MineMeFunModel(
                        ResourceUtils.getString(ResourceIds3.funOasis),
                        AppResourceIds.icFunOasis,
                        MineMeFunType.Oasis
                    )
                AppEventReporter.reportEvent("social_oasis_project_icon_show")
                oasis.isRedPoint = GalvavikBizMkv.getRedPointOasis() || aggregation?.teamRelation?.hasBox == true
                list.add(oasis)
            }
        }
        activity?.let { funAdapter = MineMeFunAdapter(it) { item -> onFunItemClick(item) } }
        funAdapter?.setDataList(list.toList())
        binding?.rvFun?.setAdapter(funAdapter)
        // Posting waits until the grid has laid out its items, so findViewByPosition in
        // refreshAgencyGuide can find the agency cell.
        binding?.rvFun?.post { refreshAgencyGuide() }
    }

    /**
     * Each entry type opens its own screen. Agencies and Family open a detail page when the
     * aggregation holds a real id, and a list page when it does not.
     */
    private fun onFunItemClick(item: MineMeFunModel) {
        when (item.type) {
            MineMeFunType.Task -> {
                ActivityUtils.startActivityWithIntent(
                    activity, TaskCenterActivity::class.java
                ) { intent: Intent -> intent.putExtra("source", SOURCE) }
            }

            MineMeFunType.Agencies -> {
                val roleTypeCode = aggregation?.union?.unionRole ?: 0
                AppEventReporter.reportMyAgencyClick(roleTypeCode.toString())
                val union = aggregation?.union
                // A detail page needs a role other than NORMAL and a unionID other than 0.
                // Example: a VALIDATING role with unionID 0 opens the list.
                if (union != null && union.unionRole != AgencyRoleType.NORMAL.code && union.unionID != 0) {
                    AgencyDetailActivity.start(activity, SOURCE, union.unionID)
                } else {
                    ActivityUtils.startActivityWithIntent(
                        activity,
                        AgencyListActivity::class.java
                    ) { intent: Intent -> intent.putExtra("source", SOURCE) }
                }
            }

            MineMeFunType.Family -> {
                AppEventReporter.reportEvent("family_entrance_click")
                val familyInfo = aggregation?.userFamilyInfo
                // A family id of 0 counts as having no family, so the list opens.
                if (familyInfo != null && familyInfo.id != 0L) {
                    FamilyDetailActivity.start(activity, SOURCE, familyInfo.id)
                } else {
                    FamilyListActivity.start(activity, SOURCE)
                }
            }

            MineMeFunType.Visitor -> {
                activity?.let {
                    VisitorCenterActivity.start(it, VisitorEnterSource.FROM_AGGREGATION)
                }
                // 清空访客入口的最近访客与未读数
                funAdapter?.items?.let { adapterItems ->
                    for (i in adapterItems.indices) {
                        // Clears the recent visitor and unread count on the shown model only; the
                        // aggregation field keeps its values, so a rebuild before the next fetch
                        // would show them again.
                        val m = adapterItems[i]
                        if (m.type == MineMeFunType.Visitor) {
                            m.recentUser = null
                            m.unReadCount = ""
                            funAdapter?.notifyItemChanged(i)
                        }
                    }
                }

                // Clears the tab tips and resets the stored visitor count along with the entry.
                DensityUtils.post(MainMeRedTipsEvent(false))
                GalvavikBizMkv.setVisitorCount(0)
            }

            MineMeFunType.Oasis -> {
                AppEventReporter.reportEvent("social_oasis_project_icon_click")
                OasisActivity.start(activity, SOURCE)
            }
        }
    }

    /**
     * Applies only to users who are not male. Pending means a union record exists with unionID 0,
     * or with the VALIDATING role; a null union or a male user gives false.
     */
    private fun isAgencyPending():Boolean {
        if(!GalvavikConfigSp.isMale()) {
            val union = aggregation?.union
            if(union != null && union.unionID == 0) {
                return true
            }
            return union != null && union.unionRole == AgencyRoleType.VALIDATING.code
        }
        return false
    }

    /**
     * A successful room entry shows nothing; a failure shows the error message as a toast.
     */
    private fun showToastIfFailed(isSuccess: Boolean, errorMsg: String?) {
        if (!isSuccess) {
            ToastUtil.showToast(errorMsg)
        }
    }

    /**
     * 刷新公会入口的引导弹窗。
     */
    private fun refreshAgencyGuide() {
        // When nothing is pending, the guide is hidden and dismissed, so a guide left from an
        // earlier bind goes away.
        if (!isAgencyPending()) {
            binding?.agencyFunGuidePopUpWindow?.isVisible = false
            binding?.agencyFunGuidePopUpWindow?.dismiss()
            return
        }
        // The loop keeps the last Agencies index; it stays -1 when there is no agency entry, and
        // then no guide is shown.
        val adapterItems = funAdapter?.items
        var agencyIndex = -1
        if (adapterItems != null) {
            for (i in adapterItems.indices) {
                if (adapterItems[i].type == MineMeFunType.Agencies) {
                    agencyIndex = i
                }
            }
        }
        if (agencyIndex != -1) {
            var targetIndex = agencyIndex
            // For Arabic the index is mirrored across positions 0 to 3, so index 1 becomes 2 and
            // index 0 becomes 3.
            if (AppCommonSp.isArabicLanguage) {
                targetIndex = 3 - agencyIndex
            }
            // The guide is placed at the cell's window coordinates; if no view is found at that
            // position, the location stays {0, 0}.
            val view = (binding?.rvFun?.layoutManager as? GridLayoutManager)?.findViewByPosition(targetIndex)
            val location = IntArray(2)
            view?.getLocationInWindow(location)
            binding?.agencyFunGuidePopUpWindow?.showAt(location)
        }
    }

    /**
     * Hands plain view clicks to ClickDispatcher, which leads back to onViewClick or onLongClick
     * through ViewActionListener.
     */
    override fun onClick(v: View) {
        ClickDispatcher.dispatchClick(this, v)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * SOURCE tags every report and screen opened from this tab; PAG_DAILY_TASK is the animation
     * asset passed to the task entry.
     */
    companion object {
        private const val PAG_DAILY_TASK = "pag_daily_task_mine.pag"
        private const val SOURCE: Int = 1134
    }
}
