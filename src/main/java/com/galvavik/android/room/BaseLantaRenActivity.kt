package com.galvavik.android.room

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.BroadcastReceiver
import callback.BiCallback
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikActivityLantaRenBinding
import com.galvavik.android.databinding.GalvavikLayoutRoomVoiceGiftHeaderBinding
import com.galvavik.android.main.gift.GiftPanelFragment
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.room.base.RoomPageProvider
import com.galvavik.android.room.inputpanel.widget.LantaRenInputPanel
import com.galvavik.android.room.ui.adapter.GiftUserAdapter
import com.galvavik.android.room.ui.component.FragmentDanMuComp
import com.galvavik.android.room.ui.component.RoomCompType
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.main.gift.context.GiftContext
import com.galvavik.android.main.gift.context.GiftContextImpl
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.base.image.loader.PictureLoader
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.coinpot.CoinPotInfoDialog
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.event.DismissRoomEmojiPanelEvent
import com.galvavik.android.room.joineffect.widget.model.JoinRoomEffectUserModel
import com.galvavik.android.room.msg.repository.model.DanMuNtyEvent
import com.galvavik.android.room.msg.repository.model.GlobalBroadNtyEvent
import com.galvavik.android.room.msg.repository.model.TeamPkInfo
import com.galvavik.android.room.msg.repository.model.TeamPkTopSender
import com.galvavik.android.room.pk.result.model.PartyPkSendUser
import com.galvavik.android.room.pk.result.model.PkResultList
import com.galvavik.android.room.ui.dialog.LantaRenUserProfileDialog
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import app.room.voice.LantaRenAdapter
import app.settings.DeviceMkv
import app.lantaren.PkDataHolder
import room.model.RoomLockHolder
import room.model2.RoomSeatResponse
import unnamed.Broadcast
import unnamed.BulletChatMessage
import unnamed.CoinRewardStats
import unnamed.GiftMessage
import unnamed.InitMessage
import unnamed.PartyMultiPk.PTSeatPKStatus
import unnamed.PayOrder
import unnamed.PkMessage
import unnamed.PkResult
import unnamed.PopupStatus
import unnamed.ToastMessage
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.galvavik.android.ColorIds
import com.galvavik.android.DrawableIds
import com.galvavik.android.couple.model.CoupleUser
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.main.chat.ChatListActivity
import com.galvavik.android.main.gift.model.BaseGiftUserBean
import com.galvavik.android.room.ui.component.FragmentGlobalRoomBroadComp
import com.galvavik.android.room.ui.component.FragmentTalriLixComp
import com.galvavik.android.room.ui.component.FragmentSeatComp
import com.galvavik.android.room.ui.component.FragmentTitleComp
import com.galvavik.android.room.ui.component.FragmentUsersComp
import com.galvavik.android.room.widget.sendgift.GiftSendAnimComboView
import com.galvavik.android.setting.model.Language
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.AppCommonSp
import unnamed.GoldBalanceResponse
import unnamed.PopupsResponse
import unnamed.Source
import java.util.LinkedHashMap
import android.os.Build
import java.time.LocalDate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.callback.ValueCallback
import com.base.sys.utils.PermissionService
import com.base.sys.utils.ScreenUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds
import com.galvavik.android.room.bean.GiftHeaderItemBean
import com.galvavik.android.room.ui.component.FragmentBottomHostComp
import com.galvavik.android.room.ui.component.FragmentMsgComp
import cylatia.LantaRenApi
import kotlinx.coroutines.Job
import com.base.sys.utils.setOnClickListeners
import com.galvavik.android.room.core.viewmodel.LantaRenVM
import dimens.pxToDpInt
import libx.arch.mvi.MviRepoUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import couple.api.CoupleApi
import com.galvavik.android.main.gift.effect.EffectPlayBean
import com.galvavik.android.main.gift.effect.SoundEffectPlayer
import com.galvavik.android.music.ui.MusicFloatDragLayoutContainer
import com.galvavik.android.room.pridelix.dialog.PrideLixResultDialog
import com.galvavik.android.room.ui.dialog.LantaRenJoinPrivilegesDialog
import com.galvavik.android.room.widget.CoinAnimUtils
import com.galvavik.android.utils.DialogQueue
import com.galvavik.android.utils.ErrorCodeChecker
import app.event.callback.TriValueCallback
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import java.lang.ref.WeakReference
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentManager
import anim.SimpleAnimationListener
import com.galvavik.android.AnimIds
import com.galvavik.android.main.gift.effect.ChannelAnim
import com.galvavik.android.room.pk.RoomPkResultDialog
import com.galvavik.android.room.pk.RoomTeamPkResultDialog
import app.config2.ConfigRepository
import kotlin.jvm.internal.Ref
import app.redpacket.network.RedPacketApi
import rocket.RocketRequests
import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.pridelix.PrideLixOpenState
import com.base.image.loader.options.ImageSourceType
import com.galvavik.android.AttrIds
import com.galvavik.android.StringResourceIds
import com.galvavik.android.couple.dialog.CoupleReceiveCheckDialog
import com.galvavik.android.couple.fragment.ShowLoveHalfScreenFragment
import com.galvavik.android.couple.model.CoupleShowLoveModel
import com.galvavik.android.couple.model.VoiceCoupleReceiveModel
import com.galvavik.android.couple.type.ShowLoveDisplaySceneType
import com.galvavik.android.main.gift.effect.EffectAnimPriority
import com.galvavik.android.main.gift.effect.GiftUser
import com.galvavik.android.main.gift.effect.SVGAType
import com.galvavik.android.room.inputpanel.model.InputPanelOption
import android.content.IntentFilter
import android.os.Bundle
import androidx.annotation.IdRes
import com.base.widget.activity.BaseActivity
import com.base.widget.view.releasePag
import com.galvavik.android.R
import com.galvavik.android.main.gift.effect.ChannelAnimPriority
import com.galvavik.android.main.social.SmallWindowManager
import com.galvavik.android.room.event.EnterRoomSuccessEvent
import com.galvavik.android.room.pridelix.fragment.PrideLixDialog
import kotlinx.coroutines.delay
import libx.android.design.statusbar.SystemBarCompat
import com.base.sys.link.LinkRouter
import com.base.sys.utils.DurationFormatter
import com.galvavik.android.ViewIds
import com.galvavik.android.room.level.dialog.RoomLevelCenterDialog
import com.galvavik.android.room.rocket.dialog.RocketDialog
import com.galvavik.android.room.rocket.models.RocketStatusModel
import com.galvavik.android.room.rocket.models.SendRocketFuelResponse
import com.galvavik.android.room.bean.RedPackageInfo
import app.gift.GiftCountListener
import app.gift.GiftSelectListener
import unnamed.RoomMemberInfo
import unnamed.UserInfo4

/**
 * 语聊房页面
 *
 * Abstract base for the voice room screen, built on the GalvavikActivityLantaRenBinding layout.
 */
abstract class BaseLantaRenActivity : BaseMixToolbarVBActivity<GalvavikActivityLantaRenBinding>() {
    /**
     * Hides the toolbar when run. scheduleAutoHide(true) posts it to run 3000 ms later, and
     * scheduleAutoHide(false) removes it if still pending and hides the toolbar at once, so both
     * paths end with the toolbar gone.
     */
    private val autoHideTask = Runnable {
        setToolbarVisible(false)
    }

    /**
     * This is resolved when the activity is constructed. The cast throws ClassCastException unless
     * the ROOM_VOICE module context is a LantaRenContext.
     */
    internal var lantaRenContext: LantaRenContext? =
        GalvavikApplication.Companion.getInstance().getModuleContext<base.BaseContext>(ContextType.ROOM_VOICE) as LantaRenContext?

    /** The room context, null once the room is left. */
    internal fun lantaRenContext(): LantaRenContext? = lantaRenContext

    /** The room context as the room's actions see it. */
    internal val roomActionApi: LantaRenContext?
        get() = lantaRenContext
    /**
     * A LinkedHashMap, so iteration follows insertion order. initComponents puts title, rank,
     * users, seat, broad and danmu, initComp then adds msg and bottom, and the createFragment and
     * destroy loops walk them in that order. Each type is a key, so putting the same type again
     * replaces the earlier provider instead of adding a second one.
     */
    internal val roomComponents: MutableMap<RoomCompType, RoomPageProvider> = LinkedHashMap()

    companion object {
        // Used as the log tag and also, through getRoomTag, as the key of the Bundle extra that
        // handleRoomIntent reads from the launching intent, so a caller must store its extras
        // under this same string.
        val TAG: String = "BaseLantaRenActivity"
        fun getRoomTag(): String {
            return TAG
        }
    }

    /**
     * While true, onViewBindingCreated starts the toolbar auto-hide timer when no room context
     * exists yet, and onRoomInitByEvent stops that timer and hides the toolbar once the enter
     * result arrives.
     */
    internal var autoScroll: Boolean = true

    // Screen height minus the 482dp panel area
    internal var bottomOffset2: Float = (ResourceUtils.getScreenHeight() - DensityUtils.dp2px(482f)).toFloat()

    /**
     * A GiftContextImpl of its own, handed out through getGiftContext. It is a separate instance
     * from eventListener further down, which is the one given to the gift panel and used for every
     * requestGifts call in this class.
     */
    private val giftContext: GiftContext = GiftContextImpl()

    internal fun getGiftContext(): GiftContext = giftContext

    // The following are assigned in the initializer blocks of this class
    internal var inputPanel: LantaRenInputPanel? = null
    /**
     * Room event handler. initData registers it with lantaRenContext.addHandler, and onDestroy,
     * exitRoom and quitRoom remove it again. Each override reacts to one room event by changing
     * views in the binding, posting an event-bus event or showing a dialog. Among the callbacks
     * below, only onGiftReceived posts part of its work to the main thread itself.
     */
    private val contextListener = object : LantaRenAdapter() {

        override fun onUserJoined(
            uid: Long?,
            lantaRenContext: LantaRenContext,
            source: Int,
        ) {
            // The profile dialog is shown on whatever activity is currently on top, which need not
            // be this one. It needs both a FragmentActivity on top and a non-null uid, and it uses
            // this activity's classTag as the fragment tag.
            if (GalvavikApplication.Companion.application.topActivity is FragmentActivity && uid != null) {
                (GalvavikApplication.Companion.application.topActivity as? FragmentActivity)?.supportFragmentManager?.let { fm ->
                    LantaRenUserProfileDialog()
                        .setRoomArgs(
                            uid, lantaRenContext,
                            source
                        )
                        .show(fm, this@BaseLantaRenActivity.classTag)
                }
            }
        }

        // Not an override of the adapter, so the room context does not call it through the adapter
        // type. It only opens the confirm-only notice dialog with the room notice text.
        fun onRoomNotice() {
            showConfirmDialog(ResourceUtils.resourceString(ResourceIds3.roomNoticeTips))
        }

        fun onShowTips() {
            ToastUtil.showToastRes(ResourceIds3.toastTips)
        }

        // Opening a chest refreshes the gift list with the same requestGifts arguments that
        // initData uses, so balances and gift states shown in the panel follow the chest reward.
        override fun onChestOpen(chestID: Long) {
            getEventListener(this@BaseLantaRenActivity).requestGifts(1006, 0L, null)
        }

        // The room is reported gone with a log line and a confirm-only dialog. The activity is not
        // finished here, so the user stays on the screen until they leave by other means.
        override fun onRoomClosed() {
            AppLog.infoWithTag(
                getRoomTag(),
                "onRoomDisconnect"
            )
            showConfirmDialog(ResourceUtils.resourceString(ResourceIds3.roomDisconnectTips))
        }

        // After the adapter's own reset handling, cancelIfNoContext asks RoomManager to cancel
        // entering when the lantaRenContext field is still null; with a context present it only
        // logs.
        override fun onDataReset() {
            super.onDataReset()
            cancelIfNoContext()
        }

        override fun onRefresh() {
            refreshRoomInfo()
        }

        // Shows the invite-to-seat confirm dialog, whose listener receives the PayOrder, and then
        // reports two card-show events. The first event's type is taken from the first case that
        // matches, checked in order below.
        override fun onSeatDown(seatDown: PayOrder) {
            AppConfirmDialog.AppConfirmDialogBuilder()
                .setTitle(ResourceUtils.resourceString(ResourceIds3.inviteUpSeatTitle))
                .setContent(ResourceUtils.resourceString(ResourceIds3.inviteUpSeatContent))
                .setConfirmText(ResourceUtils.resourceString(ResourceIds3.inviteUpSeatConfirm))
                .setConfirmBgSrc(AppResourceIds.inviteUpSeatConfirmBg)
                .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.inviteUpSeatConfirmTextColor))
                .setCancelBgSrc(AppResourceIds.inviteUpSeatCancelBg)
                .setListener(ConfirmPayDialogListener(seatDown, this@BaseLantaRenActivity))
                .build()
                .show(this@BaseLantaRenActivity.supportFragmentManager, "onInviteUpSeat")
            getRoomContext()?.let {
                // Sound on wins over seat state: with sound off and the user on a seat the type is
                // "2", with sound off and no seat it is "3", and with sound on it is "1" whatever
                // the seat state.
                val type = when {
                    it.isRoomSoundOn() -> "1"
                    it.isUserOnSeat() -> "2"
                    else -> "3"
                }
                AppEventReporter.reportSitonPermissionCardShow(
                    type = type,
                )
            }

            val coinPot = getRoomContext()
            // With no room context, getTagId() is skipped and the nullable result's toString gives
            // the text "null" as roomId; fromUid is the id of the PayOrder that opened the dialog.
            AppEventReporter.reportJoinMicInviteCardShow(
                roomId = coinPot?.getTagId().toString(),
                fromUid = seatDown.id.toString()
            )
        }

        override fun onInviteReply(accept: Boolean, fromUID: Long, toUID: Long) {
            // Only a declined invite matters, and only when the current user sent it; in that case
            // the gift list is requested again. An accepted invite, or a decline of someone else's
            // invite, does nothing here.
            if (!accept) {
                if (GalvavikConfigSp.isCurrentUser(fromUID)) {
                    getEventListener(this@BaseLantaRenActivity).requestGifts(1006, 0L, null)
                }
            }
        }

        /*
       * 麦位信息响应
       *  */
        override fun onSeatInfo(seatInfo: RoomSeatResponse) {
            // A new seat layout may change the screen's size-dependent views, so the media views
            // and date margin are recalculated first; adjustSeatPanelLayout then acts only if the
            // seat panel's height differs from the one it last saw.
            reloadRoomState(this@BaseLantaRenActivity)
            adjustSeatPanelLayout()
        }

        override fun onCountdown(time: Int) {
            // The countdown is passed to the PK view only while that view is visible; ticks that
            // arrive while it is hidden or gone are dropped rather than stored.
            val roomPkContent = getBindingOf(this@BaseLantaRenActivity)
            if (roomPkContent?.roomPkView?.visibility == View.VISIBLE) {
                getBindingOf(this@BaseLantaRenActivity)?.roomPkView?.setCountdown(time)
            }
        }

        override fun onPkResult(pkResult: PkResult, isTeam: Boolean) {
            // The team branch hides both team backgrounds, copies each side's top senders into
            // TeamPkTopSender lists, takes each side's total score (0L when missing) and shows the
            // team result dialog. The other branch resets and hides the PK bar, copies every
            // result entry, sorts them and shows the ordinary result dialog.
            val binding = getBindingOf(this@BaseLantaRenActivity) ?: return
            if (isTeam) {
                binding.viewPkRedBg.visibility = View.GONE
                binding.viewPkBlueBg.visibility = View.GONE
                // 团队PK
                val aTopList = mutableListOf<TeamPkTopSender>()
                val bTopList = mutableListOf<TeamPkTopSender>()

                pkResult.teamPkInfo.aTopSendersList.forEach {
                    aTopList.add(
                        TeamPkTopSender(
                            it.uid,
                            it.nickname,
                            it.avatar,
                            it.sendScore
                        )
                    )
                }

                pkResult.teamPkInfo.bTopSendersList.forEach {
                    bTopList.add(
                        TeamPkTopSender(
                            it.uid,
                            it.nickname,
                            it.avatar,
                            it.sendScore
                        )
                    )
                }

                val teamPkInfo =
                    TeamPkInfo(
                        redTopSenders = aTopList,
                        blueTopSenders = bTopList,
                        redSenderScore = pkResult.teamPkInfo?.aSendScore ?: 0L,
                        blueSenderScore = pkResult.teamPkInfo?.bSendScore ?: 0L
                    )
                // 团队 PK 结果
                showTeamPkResultDialog(source = 0, teamPkInfo = teamPkInfo)

                // The 32 ms delay lets the visibility changes above go through a layout pass
                // first, since the margin calculation reads the root's measured height and the
                // message panel's top position.
                this@BaseLantaRenActivity.postDelayedOnMain({
                    updateEffectChannelViewBottomMargin()
                }, 32L)
            } else {
                // 非团队 PK
                binding.roomPkView.also {
                    it.reset()
                    it.visibility = View.GONE
                    val pkResultList = PkResultList()
                    val resultList = mutableListOf<PartyPkSendUser>()
                    pkResult.resultList.forEach { sender ->
                        resultList.add(
                            PartyPkSendUser(
                                index = sender.index,
                                score = sender.score,
                                uid = sender.uid,
                                name = sender.name,
                                avatar = sender.avatar,
                            )
                        )
                    }
                    // sorted() uses PartyPkSendUser's own natural ordering, so the order of rows
                    // in the result dialog is defined by that class, not by the order the server
                    // sent.
                    pkResultList.pkResult = resultList.sorted()
                    showPkResultDialog(source = 0, pkResultList = pkResultList)
                }
            }
        }

        override fun onPkStart(startInfo: PkMessage, isTeam: Boolean) {
            // A team PK shows both colored backgrounds and the team start video. A single PK plays
            // the other start video and, only when a room context exists, shows the PK bar and
            // binds its click to the dialog for that context.
            if (isTeam) {
                getBindingOf(this@BaseLantaRenActivity)?.also {
                    it.viewPkRedBg.visibility =
                        View.VISIBLE
                    it.viewPkBlueBg.visibility =
                        View.VISIBLE

                    it.mp4Player.showVideo("galvavik_team_pk_mp4.mp4")
                }
            } else {
                getBindingOf(this@BaseLantaRenActivity)?.also {
                    it.mp4Player.playVideo("galvavik_pk_mp4.mp4")
                    getRoomContext()?.let { context ->
                        it.roomPkView.visibility =
                            View.VISIBLE
                        it.roomPkView.bindPkDialogClick(this@BaseLantaRenActivity, context)
                    }
                }
            }
        }

        override fun onPkInfo(info: InitMessage) {
            // initType 1 shows both backgrounds and binds the status view as SEAT_PK_STATUS_INIT;
            // any other value hides them and binds SEAT_PK_STATUS_END. For example, initType 2
            // gives GONE backgrounds and the end status, with timeConfig passed as the time in
            // both cases.
            val roomBinding = getBindingOf(this@BaseLantaRenActivity) ?: return
            getRoomContext()?.let { context ->
                roomBinding.also {
                    it.viewPkRedBg.visibility =
                        if (info.initType == 1) View.VISIBLE else View.GONE
                    it.viewPkBlueBg.visibility =
                        if (info.initType == 1) View.VISIBLE else View.GONE
                }
                roomBinding.pkStatusView.bind(
                    this@BaseLantaRenActivity,
                    context,
                    if (info.initType == 1) PTSeatPKStatus.SEAT_PK_STATUS_INIT else PTSeatPKStatus.SEAT_PK_STATUS_END,
                    info.timeConfig
                )
            }

            // Runs even when no room context was found above, so the effect channel margin is
            // recomputed after every PK info message.
            this@BaseLantaRenActivity.postDelayedOnMain({
                updateEffectChannelViewBottomMargin()
            }, 32L)
        }

        override fun onPanelVisible(show: Boolean) {
            // Only the panel becoming visible triggers a gift refresh; a hide event does nothing.
            if (show) {
                getEventListener(this@BaseLantaRenActivity).requestGifts(1006, 0L, null)
            }
        }

        override fun onLeaveRoom() {
            // Reloads the room background image from the billboard's background fid; without a
            // context or billboard nothing is loaded.
            getRoomContext()?.getRoomBillboard()?.let { roomBillboard ->
                PictureLoader.load(
                    roomBillboard.backgroundFid.fid,
                    getBindingOf(this@BaseLantaRenActivity)?.ivRoomBg
                )
            }
        }

        override fun onBroadcast(code: Int, broadcast: Broadcast) {
            // The broadcast is not shown here; it is forwarded as a GlobalBroadNtyEvent so that
            // whatever listens on the event bus, such as the global broadcast component, can
            // display it.
            GlobalBroadNtyEvent(code = code, broadcast = broadcast).post()
        }

        override fun onGiftReceived(gift: GiftMessage) {
            // Builds a GiftBean from the gift info, passing the gift image for two of its slots,
            // and copies the lucky multiplier and coins, both 0 when no lucky result came. The
            // full-screen effect uses only the first receiver, while the channel banners in
            // playChannelAnim use every receiver.
            val effectInfo = gift.giftInfo
            val giftBean = GiftBean(
                effectInfo.giftId,
                effectInfo.name,
                effectInfo.price,
                effectInfo.image,
                disableImg = null,
                effectInfo.mp4,
                effectInfo.image,
                effectInfo.type,
                gift.count
            ).apply {
                luckyTimes = gift.luckGiftResult?.times ?: 0
                luckyCoins = gift.luckGiftResult?.totalCoins ?: 0L
            }
            val recieveUser =
                gift.toUsersList.firstOrNull()

            playGiftAnim(
                gift,
                giftBean,
                gift.count,
                gift.sendUser,
                recieveUser,
                true
            )

            // The first matching case wins. The current user counts as receiving when they are the
            // first receiver, or when the gift went to the whole room and someone else sent it;
            // for example, another user's all-room gift whose first receiver is a third user still
            // gives true.
            val isMeReceive = when {
                GalvavikConfigSp.isCurrentUser(recieveUser?.uid) -> true
                gift.allRoom && !GalvavikConfigSp.isCurrentUser(gift.sendUser?.userProfile?.uid) -> true
                else -> false
            }
            // The channel animation is posted to the main thread; playGiftAnim above runs on
            // the calling thread.
            DensityUtils.runOnMain(this) {
                playChannelAnim(gift, this@BaseLantaRenActivity, giftBean, isMeReceive)
            }
            // 暴击效果
            if (giftBean.luckyTimes >= 100) {
                // The lucky animation starts for a multiplier of 100 or more, so 100 plays it and
                // 99 does not; showLuckyGiftAnim itself returns early while its PAG is still
                // playing.
                showLuckyGiftAnim()
            }
        }

        private fun playChannelAnim(
            gift: GiftMessage,
            activity: BaseLantaRenActivity,
            bean: GiftBean,
            isMeReceive: Boolean
        ) {
            // All-mic is checked before all-room, and both show a single banner whose count is
            // count times toUserNum, with a generic receiver label; for example, 3 gifts to 4
            // users shows 12. Any other gift shows one banner per receiver with the per-receiver
            // count, each passed to showGiftEffect, which picks the banner view by sender.
            AppLog.infoWithTag(getRoomTag(), "start playChannelAnim")
            val totalCount = gift.count * gift.toUserNum
            if (gift.allMic) {
                activity.showGiftEffect(
                    bean,
                    totalCount,
                    gift.sendUser.userProfile.uid,
                    gift.sendUser.userProfile.name,
                    gift.sendUser.userProfile.avatar,
                    ResourceUtils.resourceString(ResourceIds3.allMicReceiver),
                    isMeReceive
                )
                return
            }
            if (gift.allRoom) {
                activity.showGiftEffect(
                    bean,
                    totalCount,
                    gift.sendUser.userProfile.uid,
                    gift.sendUser.userProfile.name,
                    gift.sendUser.userProfile.avatar,
                    ResourceUtils.resourceString(ResourceIds3.allRoomReceiver),
                    isMeReceive
                )
                return
            }
            // 逐个接收者播放
            for (toUser in gift.toUsersList) {
                activity.showGiftEffect(
                    bean,
                    gift.count,
                    gift.sendUser.userProfile.uid,
                    gift.sendUser.userProfile.name,
                    gift.sendUser.userProfile.avatar,
                    toUser.nickname,
                    isMeReceive
                )
            }
        }

        override fun onJoinEffect(joinRoomEffectUserModel: JoinRoomEffectUserModel) {
            // No context means no join effect at all; the played-seq check that follows then
            // decides whether this seq still needs one.
            val roomActionIml = getRoomContext()
            if (roomActionIml == null) return
            // Returns when the played-seq list is null or already holds this seq, so each seq gets
            // the join effect at most once while it stays in that list.
            if (roomActionIml.getPlayedJoinSeqs()
                    ?.contains(joinRoomEffectUserModel.seq) != false
            )
                return

            // 若用户通行证不为空  则播放用户通行证
            if (joinRoomEffectUserModel.privilegeJoin?.getJoinImgsList()?.isEmpty() == false) {
                // The view model is attached to the model before it is queued, so the entrance
                // view can use it when the model's turn comes.
                joinRoomEffectUserModel.lantaRenCommonVM = roomViewModel
                getBindingOf(this@BaseLantaRenActivity)?.enterRoomEffectView?.enqueue(joinRoomEffectUserModel)
            }

            // 礼物效果屏蔽
            if (!DeviceMkv.isEffectShieldEnterEnabled()) {
                playEnterRideEffect(joinRoomEffectUserModel.enterRoomRideUrl)
                getRoomContext()?.getPlayedJoinSeqs()
                    ?.add(joinRoomEffectUserModel.seq)
            }
            AppLog.infoWithTag(
                getRoomTag(),
                "PTNtyTypeNewComing-->" +
                        "msg-->$joinRoomEffectUserModel"
            )
        }

        fun onMuteEffect() {
            // Mutes the full-screen effect view; like onUnmuteEffect below, this is a plain member
            // of the listener object rather than an adapter override.
            getBindingOf(this@BaseLantaRenActivity)?.effectAnimView?.setMuted(true)
        }

        fun onUnmuteEffect() {
            getBindingOf(this@BaseLantaRenActivity)?.effectAnimView?.setMuted(false)
        }

        override fun onUserJoin(user: ToastMessage) {
            ToastUtil.showToast(user.toast)
        }

        override fun onLockChange(roomLockState: Boolean) {
            // The new lock state is stored in the context first and then posted as a
            // RoomLockHolder event, so listeners that read the context after the event already see
            // the new value.
            getRoomContext()?.setRoomLockState(roomLockState)
            EventBusProxy.post(RoomLockHolder(roomLockState))
        }

        override fun onLuckyGift(luckyGift: CoinRewardStats) {
            // Lucky gift statistics are only logged here; nothing on screen changes.
            AppLog.info("onReceiveLuckyGift: $luckyGift")
        }

        override fun onDismiss() {
            // Forwarded as an event so that the emoji panel, which listens for
            // DismissRoomEmojiPanelEvent, closes itself.
            DismissRoomEmojiPanelEvent().post()
        }

        override fun showDanmu(danMu: BulletChatMessage) {
            // The bullet chat is posted as a DanMuNtyEvent for the danmu component to show.
            DanMuNtyEvent(danMu).post()
        }

        override fun onChanged(changeInfo: PopupStatus) {
            // Three icon states: isEnd hides both icons and returns, isBling shows the animated
            // full icon, and anything else shows the plain icon. The return inside run leaves
            // onChanged itself because run is inline, so an ended pot never reaches the popup
            // check.
            getBindingOf(this@BaseLantaRenActivity)?.run {
                if (changeInfo.isEnd) {
                    ivCoinPot.visibility = View.GONE
                    ivCoinPotFull.visibility = View.GONE
                    return
                } else if (changeInfo.isBling) {
                    ivCoinPot.visibility = View.GONE
                    ivCoinPotFull.visibility = View.VISIBLE
                    ivCoinPotFull.setAnimation("galvavik_ic_coin_pot_full.json")
                    ivCoinPotFull.playAnimation()
                } else {
                    ivCoinPot.visibility = View.VISIBLE
                    ivCoinPotFull.visibility = View.GONE
                }

                if (changeInfo.isPopups) {
                    // A missing room context also leaves onChanged here, after the icon state has
                    // already been updated.
                    val roomAction = getRoomContext() ?: return
                    // When no dialog with the CoinPotDialog tag is shown, a new one is opened;
                    // otherwise the current coin pot info is posted as a PkDataHolder event so the
                    // open dialog can update instead of a second one being stacked.
                    val currentDia =
                        supportFragmentManager.findFragmentByTag("CoinPotDialog")
                    if (currentDia == null) {
                        CoinPotInfoDialog(roomAction, false).show(
                            this@BaseLantaRenActivity,
                            "CoinPotDialog"
                        )
                    } else {
                        EventBusProxy.post(PkDataHolder(roomAction.getCoinPotInfo()))
                    }
                }
            }
        }

    }

    private val dateReceiver = object : BroadcastReceiver() {
        // Registered in onResume for date, time and time-zone changes and unregistered in onPause,
        // so the date label follows clock changes only while the screen is in front; onResume also
        // refreshes the label once since changes while paused are not received.
        override fun onReceive(context: Context, intent: Intent) {
            updateCurrentDate()
        }
    }

    private var danMuComp: FragmentDanMuComp? = null
    private var giftComboCount = 0
    private var lastClickTime = 0L
    private var lastSendTime = 0L
    private var giftAnimator: Animator? = null
    private var giftAnimatorSet: AnimatorSet? = null
    private var giftPanelFragment: GiftPanelFragment? = null
    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var startTranslationX = 0f
    private var startTranslationY = 0f
    private var minTranslationX = 0f
    private var maxTranslationX = 0f
    private var maxTranslationY = 0f
    private var screenWidth = 0
    private var screenHeight = 0
    private var touchDownTime = 0L
    private var keyboardHeight = 0
    private var isRoomJoined = false
    private var refreshJob: Job? = null

    private var retryCount = 0
    /**
     * The red packet countdown job. startRedPackageTimer cancels it and launches a new one for
     * each fresh countdown, and since it runs in lifecycleScope it is cancelled when the activity
     * is destroyed.
     */
    internal var timerJob: Job? = null // 红包计时器
        private set
    private var selectedPosition = 0
    ////////////gift////////////////////////////////////////////////////////////////////////////////////
    private var selectedGift: GiftBean? = null
    private var isGiftPanelShowing = false
    private var isInputPanelShowing = false
    private var isFirstResume = false
    private var isMinimized = false
    private var giftHeaderBinding: GalvavikLayoutRoomVoiceGiftHeaderBinding? = null
    private var giftUserAdapter: GiftUserAdapter? = null
    private var isDragging = false
    private var currentIndex = 0
    private var animator: Animator? = null
    private var animatorSet: AnimatorSet? = null
    private var translation = 0f
    private var lastShowTime = 0L
    private var isInitialized = false
    private var headerHeight = 0
    private var headerTop = 0
    private var currentGift: GiftBean? = null
    private var isShowing = false
    private var isAnimating = false
    private var isPaused = false
    private var giftPanelTop = ResourceUtils.screenHeight() - DensityUtils.dp2px(482f)

    /**
     * Obtained with viewModels(). The viewModel property below asks ViewModelProvider(this) for
     * the same class under the default key, so both resolve to the same RoomInputViewModel
     * instance in this activity's store.
     */
    internal val roomViewModel by viewModels<RoomInputViewModel>()

    /**
     * Used both as the fragment tag and as the back stack entry name when showGiftPanel adds the
     * panel.
     */
    private val giftPanelTag = "GiftPanelFragment"

    /**
     * A single instance, so the same object is passed to RoomManager when registering and when
     * removing. It is registered in init when no context exists yet and again each time initData
     * runs, and removed in finish and in onDestroy.
     */
    private val resultCallback: BiCallback<Boolean, String> =
        BiCallback { success, msg -> onRoomInitByEvent(success, msg) }

    init {
        // Runs while the activity is being constructed, before onCreate, so no views exist yet and
        // only the context lookup and listener registration happen here.
        AppLog.infoWithTag(TAG, "init: $lantaRenContext")
        // The context may not exist yet when the activity is built; the callback reports it later
        // through onRoomInitByEvent.
        if (lantaRenContext == null) {
            RoomManager.addEnterRoomListener(resultCallback)
        }
    }

    /**
     * Duration of the ring scale animation; computeLayoutMetrics recomputes it from the screen
     * width, and startTopHeadViewAnimation reads it.
     */
    private var animDuration = 150

    private var secondaryAnimDuration = 120

    /**
     * Clears the lucky gift image and hides it and its PAG view; any exception thrown while doing
     * so is printed instead of propagated. scheduleRefresh posts it 2583 ms after
     * showLuckyGiftAnim starts, which equals the 2170 ms fade-out delay plus the 413 ms fade-out.
     */
    private val clearLuckyGiftRunnable = Runnable {
        runCatching {
            getBindingOf(this@BaseLantaRenActivity)?.ivLuckyGift?.setImageResource(0)
            getBindingOf(this@BaseLantaRenActivity)?.ivLuckyGift?.visibility =
                View.GONE
            getBindingOf(this@BaseLantaRenActivity)?.pagLuckyGift?.visibility =
                View.GONE
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * The gift panel fragment that showGiftPanel creates or shows again and hideGiftPanel hides;
     * it is a separate field from giftPanelFragment above.
     */
    private var giftPanel: GiftPanelFragment? = null

    private fun initComponents() {
        // Called from onCreate. Creates six of the room's component providers, stores them by type
        // and lets each build its views with this activity's inflater. No fragment transaction
        // happens here; the message and bottom components are added later by initComp, which also
        // puts every component into its layout slot.
        AppLog.infoWithTag(getRoomTag(), "preInitComp")

        val titleComp = FragmentTitleComp()
        roomComponents[RoomCompType.COMP_TITLE] = titleComp

        val rankComp = FragmentTalriLixComp()
        roomComponents[RoomCompType.COMP_RANK] = rankComp

        val userComp = FragmentUsersComp()
        roomComponents[RoomCompType.COMP_USERS] = userComp

        val seatComp = FragmentSeatComp()
        roomComponents[RoomCompType.COMP_SEAT] = seatComp

        val broadcastComp = FragmentGlobalRoomBroadComp()
        roomComponents[RoomCompType.COMP_BROAD] = broadcastComp

        val danmuComp = FragmentDanMuComp()
        roomComponents[RoomCompType.COMP_DANMU] = danmuComp

        AppLog.infoWithTag(getRoomTag(), "start preInitFragment")
        val inflater = LayoutInflater.from(this)
        roomComponents.forEach {
            val roomComp = it.value
            roomComp.initView(inflater, this)
        }
    }

    // allUserSelected 听众, allMicSelected 只发麦上
    private var allMicSelected: Boolean = false
    /**
     * The two group choices of the gift header: allMicSelected sends to the users on seats,
     * allUserSelected to every user. Each tab's click handler clears the other flag, and
     * sendGiftFromPanel reads both when building the send.
     */
    private var allUserSelected = false

    //礼物面板头像
    private lateinit var giftHeaderView: GalvavikLayoutRoomVoiceGiftHeaderBinding
    /**
     * Created in initGiftHeaderView only when a room context exists, so null-safe calls on it do
     * nothing otherwise. The lateinit giftHeaderView above is assigned in that same function, and
     * methods touching it throw if they run before initData.
     */
    private var giftHeaderAdapter: GiftUserAdapter? = null

    private fun onGiftSelected(it: GiftBean) {
        // Choosing another gift hides the combo view and clears the combo count, so shouldSkipSend
        // no longer holds back a tab 2 send.
        AppLog.infoWithTag("GiftPanelLog", "setOnGiftClick")
        binding?.idGiftsendAnimView?.visibility = View.INVISIBLE
        giftCount = 0
    }

    private fun sendGiftFromPanel(from: Source.SourceFrom, tabType: Int, giftData: GiftBean, times: Int) {
        // Collects the uids of the checked header users. Without any checked user, the send is
        // refused with a toast unless All-User is selected; All-Mic alone with nothing checked is
        // refused too. The first uid, 0L when the list is empty, is the receiver for ring gifts.
        // tabType is passed both as the tab and as opType.
        val sendToSeat = allMicSelected
        val sendToUser = allUserSelected
        var selectedUserList = mutableListOf<Long>()
        val userData = giftHeaderAdapter?.getCheckedUsers()
        selectedUserList.addAll(userData?.run { this.map { it.uid } ?: emptyList() } ?: emptyList())
        if (selectedUserList.isNullOrEmpty() && !allUserSelected) {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.selectGiftReceiverTip))
            return
        }
        //接收礼物的人
        val firstUid = selectedUserList.getOrElse(0) { 0L }

        // A ring gift with at least one checked user goes through the show-love page first, and
        // its confirmation callback sends the card message to that first user. A ring gift with no
        // checked user is only logged and then falls through to an ordinary send.
        if (giftData.isRing()) {
            val selectedUser: BaseGiftUserBean? = userData?.takeIf { list -> list.isNotEmpty() }?.get(0)
            if (selectedUser != null) {
                showLove(giftData, CoupleUser(
                    BaseUserInfo(selectedUser.uid,
                        selectedUser.name, avatar = selectedUser.avatar)), tabType) {
                        isAgree,
                        title,
                        content
                    -> sendGiftWithConfirm(
                        tabType, giftData, firstUid, times, isAgree, title, content)
                }
                return
            } else {
                AppLog.infoWithTag("SingleChatActivity", "hell, how to came here ${giftData.id}, allMic:$allMicSelected, allUser:$allUserSelected")
            }
        }

        sendGift(tabType, selectedUserList, times, sendToSeat, sendToUser, giftData, from, tabType)
    }

    private fun sendGiftWithConfirm(
        tabType: Int,
        giftBean: GiftBean,
        receiverId: Long,
        times: Int,
        isAgree: Boolean,
        title: String,
        content: String
    ) {
        // The card message carries the user's agree choice and the texts from the show-love page;
        // its result is handled on Dispatchers.Default, where showGiftResult only posts an event
        // or logs.
        lantaRenContext?.sendCardMessage(
            Source.SourceFrom.SourceFromPartyRoom, tabType, giftBean.id.toLong(), receiverId, isAgree,
            title, content) { code, msg, value ->
            lifecycleScope.launch(Dispatchers.Default) {
                showGiftResult(giftBean, times, code, msg, value)
            }
        }
    }

    private fun toggleComboView(show: Boolean) {
        // VISIBLE or INVISIBLE, not GONE, so the combo view keeps its space in the layout while
        // hidden.
        binding?.idGiftsendAnimView?.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /** A tab 2 send is skipped while a combo that already counted gifts is running. */
    private fun shouldSkipSend(): Boolean = isBusy && giftCount > 0

    private fun showGiftResult(giftBean: GiftBean, times: Int, code: Int, msg: String, value: Long) {
        // Code 0 is success and posts the gold update event so the shown balance is refreshed; any
        // other code is only logged with the gift id, times, message and value.
        if (code == 0) {
            EventBusProxy.sendUpdateGoldEvent()
        } else {
            AppLog.infoWithTag(getRoomTag(), "send gift ${giftBean.id} x$times failed: $code $msg $value")
        }
    }

    private fun sendGift(
        tabType: Int,
        receiver: MutableList<Long>,
        times: Int,
        sendToSeat: Boolean,
        sendToUser: Boolean,
        giftData: GiftBean,
        from: Source.SourceFrom,
        opType: Int
    ) {
        // Marks a send as running. The combo view's callback then resends to the same receivers
        // with isCombo true on each combo click, and clears the count, the busy flag and the view
        // when the combo finishes. For tab 2 the first send is dropped while a combo with a
        // non-zero count is running; for example, after a combo has counted 3 gifts, a tab 2 send
        // from the panel is ignored until the combo ends. Other tabs always send.
        isBusy = true
        AppLog.infoWithTag("GiftSendAnimComboView", "sendGift")
        // Captures every send argument once, so each combo click repeats exactly the gift, count,
        // group flags and receivers of the first send.
        val clickedJob: (List<Long>?, Boolean?) -> Unit = { uid, isCombo ->
            clickGift(tabType, times, opType, sendToSeat, sendToUser, giftData, from, uid, isCombo)
        }

        binding?.idGiftsendAnimView?.setCallback(object : GiftSendAnimComboView.ComboCallback {
            override fun onComboClick() {
                AppLog.infoWithTag(getRoomTag(), "performComob")
                clickedJob(receiver, true)
            }

            override fun onComboFinish() {
                binding?.idGiftsendAnimView?.visibility = View.INVISIBLE
                giftCount = 0
                isBusy = false
                toggleComboView(false)
            }
        })

        if (tabType == 2) {
            if (!shouldSkipSend()) {
                clickedJob(receiver, false)
            }
            return
        }
        clickedJob(receiver, false)
    }

    private fun clickGift(
        tabType: Int,
        times: Int,
        opType: Int,
        sendToSeat: Boolean,
        sendToUser: Boolean,
        giftData: GiftBean,
        from: Source.SourceFrom,
        receiverUid: List<Long>?,
        isCombo: Boolean?
    ) {
        AppLog.infoWithTag("GiftSendAnimComboView", "clickGift")
        // Every send adds its times to giftCount, so two sends of 5 leave it at 10 until a gift
        // selection or combo finish resets it.
        giftCount += times
        val sourceType = mapTabToSource(tabType)
        // sendType is 1 for all-mic, 2 for all-user and 3 for chosen users; all-mic wins if both
        // flags are set.
        val sendType = when {
            sendToSeat -> 1
            sendToUser -> 2
            else -> 3
        }
        // receiverUid and isCombo are asserted non-null; clickedJob in sendGift is the only caller
        // here and always passes a list and true or false.
        AppEventReporter.reportSendGiftClick(
            receiverUid!!,
            isCombo!!,
            opType,
            lantaRenContext?.getTagId()?:"",
            times,
            giftData.id,
            from.number,
            giftData.price,
            sendType
        )
        // 一次性取本地时间戳（毫秒）
        val startTs = System.currentTimeMillis()

        // The send time is taken before the request, and the callback measures the elapsed time
        // when the response arrives, so the latency covers the whole round trip; the result is
        // handled on Dispatchers.Default.
        lantaRenContext?.sendGift(
            from,
            sourceType,
            giftData.id.toLong(),
            receiverUid,
            times,
            opType,
            sendToSeat,
            sendToUser
        ) { res ->
            lifecycleScope.launch(Dispatchers.Default) {
                // 计算整个点击 -> 响应的耗时（毫秒）
                val latecy = System.currentTimeMillis() - startTs
                onGiftResult(latecy, giftData, isCombo, res, times, sourceType)
            }
        }
    }

    private fun onGiftResult(
        latecy: Long, //ms
        giftData: GiftBean,
        isCombo: Boolean,
        res: GoldBalanceResponse,
        times: Int,
        sourceType: Int
    ) {
        // The latency is integer-divided by 1000, so 1499 ms is reported as 1 second and 999 ms as
        // 0. A success also posts the gold update event; a failure reports the response code and
        // prompt instead.
        if (res.rspHead.code == 0) {
            AppEventReporter.reportSendGiftSuccess(
                latecy/1000, //ms-->second
                true,
                isCombo,
                lantaRenContext?.getTagId()?:"",
                times,
                giftData.id,
                giftData.price,
                sourceType
            )
            EventBusProxy.sendUpdateGoldEvent()
        } else {
            val retCode = res.rspHead.code
            val retMsg = res.rspHead.prompt
            AppEventReporter.reportSendGiftSuccess(
                latecy/1000, //ms-->second
                false,
                isCombo,
                lantaRenContext?.getTagId()?:"",
                times,
                giftData.id,
                giftData.price,
                sourceType,
                retCode, retMsg
            )
        }
    }

    private fun mapTabToSource(tabType: Int): Int {
        // Tab 1 becomes source 2, tab 2 becomes source 3, and any other tab becomes 0.
        return when (tabType) {
            1 -> 2
            2 -> 3
            else -> 0
        }
    }

    // 选中"全部麦上"，可选地按麦位刷新勾选状态
    private fun selectAllMic(updateData: Boolean) {
        // Styles the All-Mic tab as selected and the All-User tab as normal. With updateData, each
        // item is checked exactly when its uid has a seat position (a null uid is looked up as 0L)
        // and its cover is cleared, and the adapter is told the whole list changed.
        giftHeaderView.tvAllMic.setBackgroundResource(DrawableIds.bgGiftTabSelected)
        giftHeaderView.tvAllMic.setTextColor(ResourceUtils.getColor(ColorIds.giftTabSelectedText))
        if (updateData) {
            giftHeaderAdapter?.items?.forEach { bean ->
                bean.checked = lantaRenContext?.getSeatPosition(bean.user?.uid ?: 0L) != null
                bean.cover = false
            }
            giftHeaderAdapter?.items?.filter { bean ->
                !GalvavikConfigSp.isCurrentUser(bean.user?.uid)
            }
            giftHeaderAdapter?.notifyDataSetChanged()
        }
        giftHeaderView.tvAllUser.setBackgroundResource(DrawableIds.bgGiftTabNormal)
        giftHeaderView.tvAllUser.setTextColor(ResourceUtils.getColor(ColorIds.giftTabNormalText))
    }

    private fun closeChatList() {
        // Finishes the chat list activity if the application still holds one; finish calls this
        // before the room screen itself closes.
        GalvavikApplication.getInstance().findActivityByClassName(ChatListActivity::class.java.name)?.finish()
    }

    private fun onCheckAndPopResult(it: ResponseDTO<*>) {
    }

    /**
     * Keyframe positions for the couple animation. computeLayoutMetrics fills barStart and the x
     * values from the screen width, and startTopHeadViewAnimation uses them as the heads' x
     * keyframes; downY, although declared as a touch field, holds the screen width there.
     */
    private var barStart = 0
    private var startX = 0f
    private var headMidX1 = 0f
    private var headMidX2 = 0f
    private var headEndX = 0f
    private var centerLeft = 0f
    private var centerRight = 0f
    private var centerTop = 0f

    internal fun startTopHeadViewAnimation() {
        // Two heads slide in along x over 500 ms each with linear timing while the ring scales 0
        // to 1.2 to 1 over animDuration after a delay of barStart. In Arabic the left head takes
        // the path that starts at the right screen edge and the right head takes the other one.
        // The set is kept in animatorSet so onDestroy can cancel it, and its end launches the
        // delayed hide in lifecycleScope.
        binding?.run {

            if (AppCommonSp.isArabicLanguage()){
                val animator1 = ObjectAnimator.ofFloat(
                    leftHeadView, "x", downY, centerLeft, centerRight, centerTop
                )
                animator1.interpolator = LinearInterpolator()
                animator1.duration = 500
                //右侧头像动画
                val animator2 = ObjectAnimator.ofFloat(
                    rightHeadView, "x", startX, headMidX1, headMidX2, headEndX
                )
                animator2.interpolator = LinearInterpolator()
                animator2.duration = 500
                val animator4 = ObjectAnimator.ofFloat(coupleRingView, "scaleX", 0f, 1.2f, 1f)
                val animator5 = ObjectAnimator.ofFloat(coupleRingView, "scaleY", 0f, 1.2f, 1f)
                animator4.duration = animDuration.toLong()
                animator5.duration = animDuration.toLong()
                val animatorSet2 = AnimatorSet()
                // Because computeLayoutMetrics sets barStart to 500 minus animDuration, the ring's
                // scale finishes exactly when the 500 ms head slides end; for example animDuration
                // 161 gives a start delay of 339 ms.
                animatorSet2.startDelay = barStart.toLong()
                animatorSet2.interpolator = LinearInterpolator()
                animatorSet2.playTogether(animator4, animator5)
                animatorSet = AnimatorSet().apply {
                    playTogether(animator1, animator2, animatorSet2)
                }
                animatorSet?.addListener(object: AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // 在协程中处理动画结束后的逻辑
                        lifecycleScope.launch {
                            hideCoupleSuccessAnimationAfterDelay(this@run)
                        }
                    }
                })
            }else{
                val animator1 = ObjectAnimator.ofFloat(
                    leftHeadView, "x", startX, headMidX1, headMidX2, headEndX
                )
                animator1.interpolator = LinearInterpolator()
                animator1.duration = 500
                //右侧头像动画
                val animator2 = ObjectAnimator.ofFloat(
                    rightHeadView, "x", downY, centerLeft, centerRight, centerTop
                )
                animator2.interpolator = LinearInterpolator()
                animator2.duration = 500
                val animator4 = ObjectAnimator.ofFloat(coupleRingView, "scaleX", 0f, 1.2f, 1f)
                val animator5 = ObjectAnimator.ofFloat(coupleRingView, "scaleY", 0f, 1.2f, 1f)
                animator4.duration = animDuration.toLong()
                animator5.duration = animDuration.toLong()
                val animatorSet2 = AnimatorSet()
                animatorSet2.startDelay = barStart.toLong()
                animatorSet2.interpolator = LinearInterpolator()
                animatorSet2.playTogether(animator4, animator5)
                animatorSet = AnimatorSet().apply {
                    playTogether(animator1, animator2, animatorSet2)
                }
                animatorSet?.addListener(object: AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // 在协程中处理动画结束后的逻辑
                        lifecycleScope.launch {
                            hideCoupleSuccessAnimationAfterDelay(this@run)
                        }
                    }
                })
            }
            animatorSet?.start()
        }
    }

    internal val viewModel: RoomInputViewModel by lazy {
        // Resolves to the same RoomInputViewModel as roomViewModel above, since both use this
        // activity's store and the class's default key.
        ViewModelProvider(this)[RoomInputViewModel::class.java]
    }

    // 背景和动画相关
    private val lazyBinding by lazy {
        // Created on the first getTipBackground call and then returned to every caller, so all
        // users of the tip background share one drawable object and its state.
        ColorDrawable(ResourceUtils.getColor(AppResourceIds.resBgWhiteBlack))
    }

    /**
     * Sum of the times sent in the running combo. clickGift adds to it, and gift selection and the
     * combo finish reset it; shouldSkipSend reads it.
     */
    private var giftCount = 0

    ////////////vm//////////////////////////////////////////////////////////////////////////////////
    private fun getRoomViewModel() : RoomInputViewModel {
        return viewModel
    }

    private fun observeCoinPot() {
        // Needs a binding; the coin pot tips are loaded with false and the response decides which
        // coin pot icon shows.
        binding?.let { roomBinding ->
            lantaRenContext?.loadTips(false) { response ->
                updateCoinPotView(roomBinding, response)
            }
        }
    }

    private fun updateCoinPotView(binding: GalvavikActivityLantaRenBinding,response: PopupsResponse) {
        // Same three states as the onChanged handler, read from the loaded response: ended hides
        // both icons, full shows the animated icon and plays it, and anything else shows the plain
        // icon.
        if (response.isEnd) {
            binding.ivCoinPot.visibility = View.GONE
            binding.ivCoinPotFull.visibility = View.GONE
        } else if (response.popups.isFull) {
            binding.ivCoinPot.visibility = View.GONE
            binding.ivCoinPotFull.visibility = View.VISIBLE
            binding.ivCoinPotFull.setAnimation("galvavik_ic_coin_pot_full.json")
            binding.ivCoinPotFull.playAnimation()
        } else {
            binding.ivCoinPot.visibility = View.VISIBLE
            binding.ivCoinPotFull.visibility = View.GONE
        }

    }

    //////////ui/////////////////////////////////////////////////////////////////////////////////////
    internal fun getTipBackground(): ColorDrawable {
        return lazyBinding
    }

    /**
     * 按用户语言选择 CP 成功文案动画
     */
    private fun getCpSuccessAnimPath(): String {
        // Any unlisted language use the English asset.
        return when (AppCommonSp.getCurrentSupportLanguage()) {
            Language.ENGLISH -> "galvavik_cp_success_text_en.pag"
            Language.TURKISH -> "galvavik_cp_success_text_tr.pag"
            Language.ARABIC -> "galvavik_cp_success_text_ar.pag"
            else -> "galvavik_cp_success_text_en.pag"
        }
    }

    private fun getToolbarHeight():Int {
        // 获取 actionBarSize
        val typedValue = TypedValue()
        val actionBarHeight = if (theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
        } else {
            0
        }

        // 获取状态栏高度
        val statusBarHeightResId = applicationContext.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (statusBarHeightResId > 0) {
            applicationContext.resources.getDimensionPixelSize(statusBarHeightResId)
        } else {
            0
        }

        // 总高度 = actionBarHeight + statusBarHeight
        return actionBarHeight + statusBarHeight
    }
    private var viewState = 0
    private var bannerOffset = 0
    private var negativeBannerOffset = 0f
    /**
     * Written by computeLayoutMetrics, which needs it in the very next line for animDuration, and
     * later overwritten by updateEffectChannelViewBottomMargin with the channel view's bottom
     * margin, so its value depends on which of the two ran last.
     */
    private var bottomOffset = (ResourceUtils.getScreenHeight() - DensityUtils.dp2px(482f))
    private var lastUpdateTime = 0L
    private var animating = false

    private val delayedTask = Runnable {
    }

    private fun selectAllUsers(updateData: Boolean) {
        // Styles All-User as selected and All-Mic as normal. With updateData every item becomes
        // checked and covered, whatever its seat state.
        giftHeaderView.tvAllUser.setBackgroundResource(AppResourceIds.giftHeaderSelectedBg)
        giftHeaderView.tvAllUser.setTextColor(ResourceUtils.getColor(StringIds.giftHeaderSelectedText))
        if (updateData) {
            giftHeaderAdapter?.items
                ?.forEach { item ->
                    item.checked = true
                    item.cover = true
                }
            giftHeaderAdapter?.items?.filter {
                !GalvavikConfigSp.isCurrentUser(it.user?.uid)
            }
            giftHeaderAdapter?.notifyDataSetChanged()
        }
        giftHeaderView.tvAllMic.setBackgroundResource(AppResourceIds.giftHeaderNormalBg)
        giftHeaderView.tvAllMic.setTextColor(ResourceUtils.getColor(StringIds.giftHeaderNormalText))
    }

    private fun scheduleAutoHide(show: Boolean) {
        // true schedules the hide after 3000 ms; false cancels any pending hide and hides the
        // toolbar immediately, so neither path shows it.
        if (show) {
            postDelayedOnMain(autoHideTask, 3000L)
            return
        }
        removeCallbacksOnMain(autoHideTask)
        setToolbarVisible(false)
    }

    private fun resetMicSelection() {
        // Styles All-Mic as normal. Only users that hold a seat position are unchecked, so a user
        // checked while not seated stays checked; every item's cover is cleared.
        giftHeaderView.tvAllMic.setBackgroundResource(AppResourceIds.giftHeaderNormalBg)
        giftHeaderView.tvAllMic.setTextColor(ResourceUtils.getColor(StringIds.giftHeaderNormalText))
        giftHeaderAdapter?.items
            ?.forEach { item ->
                lantaRenContext?.getSeatPosition(item.user?.uid ?: 0L)?.let {
                    item.checked = false
                }
                item.cover = false
            }
        giftHeaderAdapter?.items?.filter {
            !GalvavikConfigSp.isCurrentUser(it.user?.uid)
        }
        giftHeaderAdapter?.notifyDataSetChanged()
    }

    private fun handleRoomIntent() {
        // The room data comes as a Bundle extra stored under the TAG key; roomId and avatar feed
        // the back-to-previous-room view, and source 1136 also fetches the red package list and
        // jumps to it.
        intent.getBundleExtra(getRoomTag())?.apply {
            val roomId = getString("roomId")
            val avatar = getString("avatar")
            getViewBinding()?.backPreLantaRenView?.show(roomId, avatar)
            if (getInt("source") == 1136) fetchRedPackageList(true)
        }
    }

    private fun resetUserSelection() {
        // Styles All-User as normal and unchecks and uncovers every item, seated or not.
        giftHeaderView.tvAllUser.setBackgroundResource(AppResourceIds.giftHeaderNormalBg)
        giftHeaderView.tvAllUser.setTextColor(ResourceUtils.getColor(StringIds.giftHeaderNormalText))
        giftHeaderAdapter?.items
            ?.forEach { item ->
                item.checked = false
                item.cover = false
            }
        giftHeaderAdapter?.items?.filter {
            !GalvavikConfigSp.isCurrentUser(it.user?.uid)
        }
        giftHeaderAdapter?.notifyDataSetChanged()
    }

    private fun observePkInfo() {
        // Asks the context for the seat PK status and sets the PK bar, the team backgrounds and
        // the status view from it. PKING shows the bar and binds its click; any other status
        // resets and hides it.
        val binding = getViewBinding() ?: return
        lantaRenContext?.requestSeatStatus { pkInfo ->
            if (pkInfo.currentStatus == PTSeatPKStatus.SEAT_PK_STATUS_PKING) {
                lantaRenContext?.let { context ->
                    binding.roomPkView.visibility = View.VISIBLE
                    binding.roomPkView.bindPkDialogClick(this, context)
                }
            } else {
                binding.roomPkView.reset()
                binding.roomPkView.visibility = View.GONE
            }
            // Team backgrounds show only before the PK starts and during team PK
            if (pkInfo.currentStatus != PTSeatPKStatus.SEAT_PK_STATUS_INIT &&
                pkInfo.currentStatus != PTSeatPKStatus.SEAT_PK_STATUS_TEAM_PKING
            ) {
                binding.viewPkRedBg.visibility = View.GONE
                binding.viewPkBlueBg.visibility = View.GONE
            } else {
                binding.viewPkRedBg.visibility = View.VISIBLE
                binding.viewPkBlueBg.visibility = View.VISIBLE
            }
            // In the INIT status the full timeConfig is shown, otherwise the time left; for
            // example INIT with timeConfig 300 binds 300 seconds even if leftTime differs.
            lantaRenContext?.let { context ->
                val seconds = (
                    if (pkInfo.currentStatus == PTSeatPKStatus.SEAT_PK_STATUS_INIT) {
                        pkInfo.timeConfig
                    } else {
                        pkInfo.leftTime
                    }
                    ).toInt()
                binding.pkStatusView.bind(this, context, pkInfo.currentStatus, seconds)
            }
            // The margin update is scheduled only while the status view is visible, 32 ms later so
            // it reads the settled layout.
            if (binding.pkStatusView.visibility == View.VISIBLE) {
                postDelayedOnMain(Runnable { updateEffectChannelViewBottomMargin() }, 32L)
            }
        }
    }

    private fun updateCurrentDate() {
        // LocalDate is only available from API 26, so older devices return here and the date label
        // keeps whatever it had.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val today = LocalDate.now()
        // Year, month and day joined with dots and no zero padding, so month three and day five
        // end as ".3.5".
        val sb = StringBuilder()
        sb.append(today.year)
        sb.append(".")
        sb.append(today.monthValue)
        sb.append(".")
        sb.append(today.dayOfMonth)
        val dateText = sb.toString()
        getViewBinding()?.tvCurrentDate?.text = dateText
    }

    /**
     * Hides the couple-success animation and precomputes the horizontal positions it uses.
     */
    private fun computeLayoutMetrics() {
        getViewBinding()?.coupleSuccessAnimationView?.visibility = View.GONE
        bannerOffset = ResourceUtils.getScreenWidth()
        negativeBannerOffset = -ResourceUtils.dp2px(96.0f).toFloat()
        val screenWidth = bannerOffset
        // The screen width serves as the x position just off the right edge where a head starts
        // its slide.
        downY = screenWidth.toFloat()
        headMidX1 = screenWidth / 2.0f - ResourceUtils.dp2px(96.0f) + ResourceUtils.dp2px(17.0f)
        headMidX2 = bannerOffset / 2.0f - ResourceUtils.dp2px(96.0f) - ResourceUtils.dp2px(32.0f)
        headEndX = bannerOffset / 2.0f - ResourceUtils.dp2px(96.0f) - ResourceUtils.dp2px(16.0f)
        centerLeft = bannerOffset / 2.0f - ResourceUtils.dp2px(48.0f)
        centerRight = bannerOffset / 2.0f + ResourceUtils.dp2px(48.0f)
        centerTop = bannerOffset / 2.0f + ResourceUtils.dp2px(16.0f)
        bottomOffset = (ResourceUtils.dp2px(186.0f) + bannerOffset / 2.0f).toInt()
        // With a 1080 px screen at density 3: bottomOffset = 558 + 540 = 1098, then (363 + 540) ×
        // (500 / 1098) ≈ 411.2, truncated to 411, minus 250 gives animDuration 161 and barStart
        // 339.
        animDuration = ((ResourceUtils.dp2px(121.0f) + bannerOffset / 2.0f) * (500f / bottomOffset)).toInt() - 250
        barStart = 500 - animDuration
    }
    /**
     * Compared with the fresh countdown in startRedPackageTimer to decide whether a running timer
     * is kept.
     */
    internal var currentTab = 0
    /**
     * The rocket countdown job; updateRocketStatus cancels and replaces it, and onDestroy cancels
     * it.
     */
    private var job: Job? = null

    // 上一次的选中状态
    private var lastAllMicSelected: Boolean = false
    /**
     * Remember the last All-Mic/All-User choice so restoreMultiState can bring it back after
     * checkMultiBan cleared it for a limited gift.
     */
    private var lastAllUserSelected: Boolean = false

    private fun initComp() {
        AppLog.infoWithTag(TAG, "initComp")
        // Runs on the main dispatcher and stops when no room context exists. It adds the message
        // and bottom providers, then places all eight components one after another, each after its
        // own 16 ms delay; since the delays run in sequence in this coroutine, the eighth is added
        // about 128 ms after the first wait begins.
        this@BaseLantaRenActivity.lifecycleScope.launch(Dispatchers.Main) {
            val roomContext = this@BaseLantaRenActivity.lantaRenContext ?: return@launch
            roomComponents.set(
                RoomCompType.COMP_MSG,
                FragmentMsgComp().apply {
                    initView(
                        LayoutInflater.from(this@BaseLantaRenActivity),
                        this@BaseLantaRenActivity
                    )
                }
            )
            roomComponents.set(
                RoomCompType.COMP_BOTTOM,
                FragmentBottomHostComp().apply {
                    initView(
                        LayoutInflater.from(this@BaseLantaRenActivity),
                        this@BaseLantaRenActivity
                    )
                }
            )
            //////// title
            enqueueUIComp(
                ResourceIds.idPartyTitlePanel,
                roomComponents[RoomCompType.COMP_TITLE],
                16L
            )
            //////// rank
            enqueueUIComp(
                ResourceIds.idPartyRankPanel,
                roomComponents[RoomCompType.COMP_RANK],
                16L
            )
            //////// users
            enqueueUIComp(
                ResourceIds.idPartyAudiencePanel,
                roomComponents[RoomCompType.COMP_USERS],
                16L
            )
            //////// seat
            enqueueUIComp(
                ResourceIds.idPartySeatPanel,
                roomComponents[RoomCompType.COMP_SEAT],
                16L
            )
            //////// bottom icons
            enqueueUIComp(
                ResourceIds.idPartyBottomPanel,
                roomComponents[RoomCompType.COMP_BOTTOM],
                16L
            )
            //////// broad tips
            enqueueUIComp(
                ResourceIds.idPartyGlobalRoomBroad,
                roomComponents[RoomCompType.COMP_BROAD],
                16L
            )
            //////// danmu tips
            enqueueUIComp(
                ResourceIds.idPartyDanmu,
                roomComponents[RoomCompType.COMP_DANMU],
                16L
            )
            //////// msg
            enqueueUIComp(
                ResourceIds.idPartyMsgPanel,
                roomComponents[RoomCompType.COMP_MSG],
                16L
            )

            // While the activity is active every component creates its fragment; once finishing or
            // destroyed, the message component is left out and the others still create theirs.
            if (isActiveOf(this@BaseLantaRenActivity)) {
                roomComponents.forEach { entry ->
                    entry.value.createFragment(roomContext)
                }
            } else {
                // 跳过 msg 组件
                roomComponents.forEach { entry ->
                    if (entry.key != RoomCompType.COMP_MSG) {
                        entry.value.createFragment(roomContext)
                    }
                }
            }

            // Run 400 ms later so the seat panel has been laid out and has a height;
            // adjustSeatPanelLayout does nothing while the height equals the one it stored.
            postDelayedOnMain({
                //设置麦位布局样式
                adjustSeatPanelLayout()
            }, 400)
        }
    }

    internal fun sendRoomEvent() {
        // Reports an emoticon bar click with source 1006.
        AppEventReporter.reportEmoticonBarClick(1006)
    }

    private fun adjustDateTopMargin() {
        (getViewBinding().tvCurrentDate.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
            lp.topMargin =  ScreenUtils.getStatusBarHeight(this) + ResourceUtils.dp2px(50f)
        }
    }

    internal fun requestPermission(action: ValueCallback<Boolean>) {
        // Asks for the audio and phone state permissions together; the grant result reaches the
        // caller's action through PermissionGrantListener.
        PermissionService.requestFromActivity(
            this,
            PermissionService.getAudioPhoneStatePermissions(),
            PermissionGrantListener(action)
        )
    }

    private fun initGiftHeaderView() {
        // Inflates the gift header and wires its two group tabs; the user list adapter is only
        // created when a room context exists. Each tab toggles its own flag, rebuilds the list
        // with the new flags, clears the other flag and copies both flags into the last* fields.
        giftHeaderView = GalvavikLayoutRoomVoiceGiftHeaderBinding.inflate(LayoutInflater.from(this))

        giftHeaderView.tvAllMic.setOnClickFunction {
            // Turning a group on is refused with a toast while the selected gift has a batch
            // limit; turning it off is still allowed. For example, with a limited gift and All-Mic
            // off, a tap shows the toast and nothing changes.
            if (!allMicSelected && selectedGift?.batchLimit() == true) {
                ToastUtil.showToastRes(ResourceIds3.giftBatchLimitTip)
                return@setOnClickFunction
            }

            // 切换allMic的选中状态
            allMicSelected = !allMicSelected
            // 切换麦位选中状态
            refreshGiftHeader(allMicSelected, false)
            if (allMicSelected) {
                selectAllMic(false)
            } else {
                resetMicSelection()
                giftHeaderAdapter?.notifyDataSetChanged()
            }
            // 取消allUser的选中状态
            allUserSelected = false

            // 更新上一次的选中状态
            lastAllMicSelected = allMicSelected
            lastAllUserSelected = allUserSelected
        }
        giftHeaderView.tvAllUser.setOnClickFunction {
            if (!allUserSelected && selectedGift?.batchLimit() == true) {
                ToastUtil.showToastRes(ResourceIds3.giftBatchLimitTip)
                return@setOnClickFunction
            }
            allUserSelected = !allUserSelected
            // The All-User flag is passed as both item flags, so turning it on checks and covers
            // every listed user, while the All-Mic tab passes false as the second flag.
            refreshGiftHeader(allUserSelected, allUserSelected)
            if (allUserSelected) {
                selectAllUsers(false)
            } else {
                resetUserSelection()
                giftHeaderAdapter?.notifyDataSetChanged()
            }
            allMicSelected = false
            // 更新上一次的选中状态
            lastAllMicSelected = allMicSelected
            lastAllUserSelected = allUserSelected
        }

        // 初始化礼物头部的用户列表适配器
        if (null == lantaRenContext) { return }

        giftHeaderView.rvUsers.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        /////// 礼物头部用户列表适配器
        giftHeaderAdapter = GiftUserAdapter(this, lantaRenContext!!, BiCallback<GiftHeaderItemBean, Boolean> { _, data ->
            if(!data) {
                allMicSelected = false
                allUserSelected = false
                giftHeaderView.tvAllMic.setBackgroundResource(AppResourceIds.giftHeaderTabBg)
                giftHeaderView.tvAllMic.setTextColor(ResourceUtils.getColor(ColorIds.giftHeaderTabText))
            } else {
                // find returns null when every item is checked, which also holds for an empty
                // list.
                val seatGiftHeaderBean = giftHeaderAdapter?.getItems()?.find {
                    !it.checked
                }
                if (null == seatGiftHeaderBean) {
                    this.allMicSelected = true
                    if(selectedGift?.batchLimit() != true) {
                        giftHeaderView.tvAllMic.setBackgroundResource(AppResourceIds.giftHeaderTabSelectedBg)
                        giftHeaderView.tvAllMic.setTextColor(ResourceUtils.getColor(ColorIds.giftHeaderTabSelectedText))
                    }
                }
            }

            lastAllMicSelected = allMicSelected
            lastAllUserSelected = allUserSelected
        })
        giftHeaderView.rvUsers.adapter = giftHeaderAdapter
    }

    private fun requestPhoneStatePermission() {
        // Only a granted result triggers a reconnect of the room context; a denial is only logged.
        PermissionService.requestFromActivity(
            this,
            PermissionService.getPhoneStatePermissions(),
            object : PermissionService.PermissionCallback() {
                override fun onPermissionResult(
                    weakActivity: FragmentActivity?,
                    isGrantedSuccess: Boolean,
                    grantedList: List<String>,
                    deniedList: List<String>
                ) {
                    AppLog.infoWithTag(TAG, "get phone state permission: $isGrantedSuccess")
                    if (isGrantedSuccess) {
                        lantaRenContext?.reconnect()
                    }
                }
            }
        )
    }

    private fun requestRoomOperateList() {
        // Under-age users get the operate view hidden and no request is made. Otherwise the room
        // notice is the request argument, and without one nothing is requested; the response is
        // handled in lifecycleScope.
        val binding = getViewBinding() ?: return
        if (GalvavikBizMkv.userIsUnderAge) {
            binding.lantaRenOperateView.visibility = View.GONE
            return
        }
        lantaRenContext?.getRoomNotice()?.let {
            LantaRenApi.getPartyActivity2(it) { response ->
                lifecycleScope.launch {
                    requestRoomOperateListResult(response, binding)
                }
            }
        }
    }
    private var lastLevel: Long = 0
    //中间面板的高度
    private var partySeatPanelHeight = 0

    private var lastBalance = 0L

    private val refreshRunnable = Runnable { }

    // 根据座位面板高度调整座位面板边距和弹幕区域
    private fun adjustSeatPanelLayout() {
        // Acts only when the seat panel's height changed. The seat panel's top margin becomes 20
        // dp with 17 or more seats and 16 dp otherwise, and the danmu area takes the same height
        // with a top margin equal to the seat panel's screen y, read before the new margin is laid
        // out; the danmu component then recenters itself for that height.
        val viewBinding = binding ?: return
        val params = viewBinding.idPartySeatPanel.layoutParams as? ConstraintLayout.LayoutParams
        if (viewBinding.idPartySeatPanel.height != partySeatPanelHeight) {
            partySeatPanelHeight = viewBinding.idPartySeatPanel.height
            val seatLocation = IntArray(2)
            viewBinding.idPartySeatPanel.getLocationOnScreen(seatLocation)
            val height = viewBinding.idPartySeatPanel.height
            if (params != null) {
                // Without a context or room config the count is 0, which selects the 16 dp margin.
                val seatCount = lantaRenContext?.getRoomConfig()?.getSeatsCount() ?: 0
                params.topMargin = ResourceUtils.dpToPx(if (seatCount >= 17) 20.0f else 16.0f)
            }
            viewBinding.idPartySeatPanel.layoutParams = params
            val danmuLocation = IntArray(2)
            viewBinding.idPartyDanmu.getLocationOnScreen(danmuLocation)
            val danmuParams = viewBinding.idPartyDanmu.layoutParams as ConstraintLayout.LayoutParams
            danmuParams.height = height
            danmuParams.topMargin = seatLocation[1]
            danMuComp?.centerDanmuView(height)
        }
    }

    private fun initView(viewBinding: GalvavikActivityLantaRenBinding?) {
        // Stops on a null binding. If the context is still missing after one more lookup, the
        // cover view and a notice dialog are shown and setup stops. Otherwise setup runs in order:
        // initData, title margin, audio permission, layout metrics, intent extras, the subclass
        // hook and click handlers. It is reached from onViewBindingCreated when the context exists
        // and from onRoomInitByEvent when it arrives later.
        AppLog.infoWithTag(TAG, "start InitView: $viewBinding")
        if (viewBinding == null) {
            return
        }
        viewBinding.pkStatusView.setCloseButton(viewBinding.btnClose)
        if (lantaRenContext == null) {
            lantaRenContext = GalvavikApplication.getInstance()
                .getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext?
        }
        AppLog.infoWithTag(TAG, "initView, lantaRenContext:$lantaRenContext")
        if (lantaRenContext == null) {
            viewBinding.viewCover.visibility = View.VISIBLE
            showConfirmDialog(ResourceUtils.resourceString(ResourceIds3.se))
            return
        }

        // The view for the current user's own gift banners shows one channel at a time.
        viewBinding.effectChannelViewMine.setMaxChannelSize(1)
        initData()
        (viewBinding.idPartyTitlePanel.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            getToolbarHeight()
        checkUpSeatAudioPermission()
        computeLayoutMetrics()
        handleRoomIntent()
        onRoomContextReady()
        viewBinding.flRedPackage.setOnClickFunction { fetchRedPackageList(true) }
        // Both coin pot icons open the coin pot dialog with true, while the popup opened from
        // onChanged passes false.
        arrayOf<View>(viewBinding.ivCoinPot, viewBinding.ivCoinPotFull).setOnClickListeners {
            lantaRenContext?.let {
                CoinPotInfoDialog(it, true).show(this@BaseLantaRenActivity, "CoinPotDialog")
            }
        }
        viewBinding.ivRocket.setOnClickFunction {
            showRocketPanel()
        }
        AppLog.infoWithTag(TAG, "end InitView")
    }

    // 房间初始化结果回调
    private fun onRoomInitByEvent(success: Boolean, msg: String?) {
        // A success reads the context that RoomManager has just set up, refreshes room info and
        // builds the views. A password message only stops the toolbar timer and leaves the screen
        // open, and any other failure finishes the activity 500 ms later.
        AppLog.infoWithTag(TAG, "init room by event, success:$success, msg:$msg")
        if (autoScroll) {
            scheduleAutoHide(false)
        }
        if (success) {
            lantaRenContext = GalvavikApplication.getInstance()
                .getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext?
            AppLog.infoWithTag("VoiceActivityOpt", "receiveData: $lantaRenContext")
            refreshRoomInfo()
            initView(binding)
            return
        }
        if (RoomManager.isPwdMsg(msg!!)) {
            scheduleAutoHide(false)
            return
        }
        postDelayedOnMain({ finish() }, 500L)
    }

    private fun updateGiftHeader(checkedUser: BaseGiftUserBean?) {
        // With checkedUser, the header holds only that user, checked, with the seat index and role
        // copied from the seat list and both group tabs hidden. Otherwise it lists every seated
        // user except the current user and uid 0, and restores the check state from the context's
        // saved gift send data before copying both flags into the last* fields.
        val realContext = lantaRenContext ?: return
        //视图更新
        if (checkedUser != null) {
            AppLog.infoWithTag("GiftPanelLog", "3")
            val seat = realContext.getRoomConfig()
            seat?.getSeatsList()?.find { it?.getUid() == checkedUser.uid }?.let {
                checkedUser.seatIndex = it.getSeatIndex()
                checkedUser.role = it.getUserRole()
            }
            val list = ArrayList<GiftHeaderItemBean>()
            list.add(GiftHeaderItemBean(checkedUser, true))
            giftHeaderAdapter?.setDataList(list)
            giftHeaderView.tvAllMic.visibility = View.INVISIBLE
            giftHeaderView.tvAllUser.visibility = View.INVISIBLE
            return
        }
        giftHeaderView.tvAllMic.visibility = View.VISIBLE
        giftHeaderView.tvAllUser.visibility = View.VISIBLE
        val users = realContext.getRoomConfig()?.getSeatsList()?.filter {
            (it?.getUid() ?: 0L) > 0 && !GalvavikConfigSp.isCurrentUser(it?.getUid())
        }
        val dataList = ArrayList<GiftHeaderItemBean>()
        AppLog.infoWithTag("GiftPanelLog", "2 ， ${selectedGift?.name}")
        users?.forEach {
            if (it != null) {
                val user = BaseGiftUserBean(
                    it.getUid(), it.getNickname(), it.getAvatar(), it.getUserRole(), it.getSeatIndex()
                ).apply {
                    isMysterious = it.isMysteriousUser()
                }
                val item = GiftHeaderItemBean(user)

                dataList.add(item)
            }
        }
        val giftSendData = realContext.getGiftSendData()
        allUserSelected = giftSendData.allUser
        allMicSelected = giftSendData.allMic
        // A saved group choice checks every listed user; All-User also covers them and styles its
        // tab, and All-Mic styles its own tab.
        if (allMicSelected || allUserSelected) {
            dataList.forEach {
                it.checked = true
            }
            if (allUserSelected) {
                selectAllUsers(false)
                dataList.forEach {
                    it.cover = true
                }
            } else if (allMicSelected) {
                selectAllMic(false)
            }
        } else {
            // With nothing saved, the first user who is on mic is checked, and when that user is
            // the only one listed All-Mic is set as well; for example, on-mic user A and user B
            // give A checked and All-Mic off.
            if (giftSendData.users.isEmpty()) {
                dataList.firstOrNull { realContext.isUserOnMic(it.user?.uid) }?.let {
                    it.checked = true
                    if (dataList.size == 1) {
                        allMicSelected = true
                        selectAllMic(false)
                    }
                }
            } else {
                var item1Checked = false
                dataList.forEachIndexed { _, giftHeaderItemBean ->
                    var checked = false
                    // The continue only moves to the next saved uid; once matched, checked stays
                    // true for this item.
                    for (userId in giftSendData.users) {
                        if (userId == giftHeaderItemBean.user?.uid) {
                            checked = true
                            continue
                        }
                    }
                    if (checked) {
                        giftHeaderItemBean.checked = true
                        item1Checked = true
                    }
                }
                // If no saved uid matched a listed user, the first on-mic user is checked so the
                // header never opens with saved users but none checked.
                if (!item1Checked) {
                    dataList.firstOrNull { realContext.isUserOnMic(it.user?.uid) }?.let {
                        it.checked = true
                    }
                }
            }
        }
        AppLog.infoWithTag("GiftPanelLog", "size = ${dataList.size} ， ${selectedGift?.name}")
        giftHeaderAdapter?.setDataList(dataList)
        // All-Mic can only be tapped while the list has at least one user.
        giftHeaderView.tvAllMic.isClickable = dataList.isNotEmpty()
        lastAllUserSelected = allUserSelected
        lastAllMicSelected = allMicSelected
    }

    // 按全麦/全部用户的选择状态刷新礼物面板头像
    private fun refreshGiftHeader(allMic: Boolean, allUser: Boolean) {
        // Rebuilds the header from the seats with a positive uid, leaving out the current user,
        // and gives each item the two flags as passed; the selection the user made by hand is
        // replaced.
        val users = lantaRenContext?.getRoomConfig()?.getSeatsList()?.filter {
            (it?.getUid() ?: 0L) > 0
        }
        val dataList = ArrayList<GiftHeaderItemBean>()
        users?.forEach {
            if (!GalvavikConfigSp.isCurrentUser(it?.getUid()) && it != null) {
                val user = BaseGiftUserBean(
                    it.getUid(), it.getNickname(), it.getAvatar(), it.getUserRole(), it.getSeatIndex()
                ).apply {
                    isMysterious = it.isMysteriousUser()
                }
                dataList.add(GiftHeaderItemBean(user, allMic, allUser))
            }
        }
        giftHeaderAdapter?.setDataList(dataList)
        giftHeaderView.tvAllMic.isClickable = dataList.isNotEmpty()
    }

    private fun scheduleRefresh() {
        // Posts the lucky gift clear 2583 ms later, when the fade-out started by showLuckyGiftAnim
        // has ended.
        this@BaseLantaRenActivity.postDelayedOnMain(
            clearLuckyGiftRunnable,
            2583L
        )
    }

    private fun resizeMediaViews() {
        // The effect view is resized to the full screen on each call; the mp4 player is given a
        // new height only when it differs, which avoids a layout request when nothing changed.
        binding?.effectAnimView?.let {
            val cvs = it.layoutParams
            cvs.width = ResourceUtils.getScreenWidth()
            cvs.height = ResourceUtils.getScreenHeight()
            it.layoutParams = cvs
        }
        binding?.mp4Player?.let {
            val cvs = it.layoutParams
            if (cvs.height != ResourceUtils.getScreenHeight()) {
                cvs.height = ResourceUtils.getScreenHeight()
                it.layoutParams = cvs
            }
        }
    }

    /**
     * 检查并取消操作。
     */
    private fun cancelIfNoContext() {
        // With a context present this only logs; without one it asks RoomManager to cancel
        // entering the room.
        AppLog.infoWithTag(TAG, "checkAndCancel, realContext: $lantaRenContext")
        lantaRenContext ?: run {
            RoomManager.cancelEnter()
            return
        }
    }

    private var lastHeight = 0
    private var count = 0
    private var initialized = false

    private fun initRoomView(activity: BaseLantaRenActivity, binding: GalvavikActivityLantaRenBinding) {
        // Called 32 ms after the seat component has rendered. It creates the message fragment
        // unless an animation is running, reads the PK status, snaps the music float to the
        // message panel's top and sets the music player's margin, then plays queued join effects
        // 16 ms later.
        if (!activity.animating) {
            activity.lantaRenContext?.let { context ->
                activity.roomComponents[RoomCompType.COMP_MSG]?.createFragment(context)
            }
        }
        activity.observePkInfo()
        MusicFloatDragLayoutContainer.setSnapPosition(binding.idPartyMsgPanel.top)
        DensityUtils.runOnUiThread(activity) {
            adjustMusicPlayerMargin(binding)
        }
        activity.postDelayedOnMain({ activity.playJoinEffects(activity, binding) }, 16L)
    }

    private fun adjustMusicPlayerMargin(binding: GalvavikActivityLantaRenBinding) {
        // The music player's top margin is set to the message panel's top, so this needs that
        // panel already laid out.
        val layoutParams = binding.musicPlayerView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = binding.idPartyMsgPanel.top
        binding.musicPlayerView.layoutParams = layoutParams
    }

    private fun playJoinEffects(activity: BaseLantaRenActivity, binding: GalvavikActivityLantaRenBinding) {
        // Takes a snapshot of the queued join models, plays those whose seq is not yet recorded,
        // and clears the queue afterwards. When the played-seq list is null nothing plays,
        // matching onJoinEffect, which also returns in that case.
        val rcList = activity.lantaRenContext?.getJoinEffectUsers()?.values?.toList()
        AppLog.infoWithTag(TAG, "effectSize:${rcList?.size}")
        rcList?.forEach { roomUserNewComingEffectUserModel ->
            AppLog.infoWithTag(TAG, "joinRoomEffectUserModel: ${roomUserNewComingEffectUserModel.privilegeJoin?.joinImgsList}")
            val playedJoinSeqs = activity.lantaRenContext?.getPlayedJoinSeqs()
            // 已处理过的入场记录不再播放
            if (playedJoinSeqs != null && !playedJoinSeqs.contains(roomUserNewComingEffectUserModel.seq)) {
                if (roomUserNewComingEffectUserModel.privilegeJoin?.joinImgsList?.isNotEmpty() == true) {
                    roomUserNewComingEffectUserModel.lantaRenCommonVM = activity.getRoomViewModel()
                    binding.enterRoomEffectView.enqueue(roomUserNewComingEffectUserModel)
                }
                // 座驾入场效果
                if (!DeviceMkv.isEffectShieldEnterEnabled()) {
                    // A seq is added to playedJoinSeqs only when enter effects are not shielded, so only
                    // those records are skipped on a later pass.
                    activity.playEnterRideEffect(roomUserNewComingEffectUserModel.enterRoomRideUrl)
                    activity.lantaRenContext?.getPlayedJoinSeqs()?.add(roomUserNewComingEffectUserModel.seq)
                } else {
                    AppLog.infoWithTag(
                        TAG,
                        "DeviceMkv.isEffectShieldEnterEnabled() = ${DeviceMkv.isEffectShieldEnterEnabled()}"
                    )
                }
                AppLog.infoWithTag(TAG, "PTNtyTypeNewComing-->enterRoomEffectDataMap-->$roomUserNewComingEffectUserModel")
            }
        }
        activity.lantaRenContext?.getJoinEffectUsers()?.clear()
    }

    private fun playEnterRideEffect(resourcePath: String?) {
            // Wraps the ride resource path, which may be null, in an EffectPlayBean and plays it
            // on the full-screen effect view.
            val playBean = EffectPlayBean(resourcePath)
            getBinding()?.let { binding ->
                binding.effectAnimView?.play(playBean)
            }
    }

    private fun showJoinRoomGuideDialog() {
        // Confirm only reports the click and closes the dialog. Cancel closes it and sends a join
        // request with source 1168, handling the result in lifecycleScope.
        AppConfirmDialog
            .Builder()
            .setTitle(ResourceUtils.getString(ResourceIds3.joinRoomGuideTitle))
            .setCancelText(ResourceUtils.getString(ResourceIds3.joinRoomGuideCancel))
            .setConfirmText(ResourceUtils.getString(ResourceIds3.joinRoomGuideConfirm))
            .setConfirmBgSrc(AppResourceIds.bgConfirmButton)
            .setCancelBgSrc(AppResourceIds.bgCancelButton)
            .setConfirmTextColor(ResourceUtils.getColor(StringIds.confirmTextColor))
            .setListener(object : AppConfirmDialog.Listener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    // 上报点击行为
                    AppEventReporter.reportChatroomJoinRoom(2, getRoomContext()?.getRoomNotice(), 1168)
                    dialog.dismissDialog()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                    LantaRenApi.sendJoinRoom2(getRoomContext()?.getRoomNotice(), 1168) { result->
                        this@BaseLantaRenActivity.lifecycleScope.launch {
                            showJoinRoomGuideDialogConfirmResult(result, this@BaseLantaRenActivity)
                        }
                    }
                }
            })
            .build()
            .show(supportFragmentManager, "")
    }

    // 检查进房特权，返回值为是否弹出特权弹窗
    private fun checkAndPop(): Boolean {
        // Without a context there is no dialog. Room status 0 shows the privileges dialog, whose
        // callback sends the join request, and returns true; any other status returns false.
        val context = lantaRenContext ?: return false
        if (context.getRoomStatus() == 0) {
            // 不满足条件，弹出提示弹窗
            LantaRenJoinPrivilegesDialog(lantaRenContext) {
                requestJoinRoom(context, this)
            }.show(supportFragmentManager, getDialogTag())
            return true
        }
        return false
    }

    private fun showLove(
        gift: GiftBean,
        receiver: CoupleUser,
        tabType: Int,
        onSend: TriValueCallback<Boolean, String, String>
    ) {
        // The loading indicator stays on until the page request answers. Success with data opens
        // the show-love result on the main thread, a limit error shows the limit dialog, too few
        // coins opens recharge with the gift's price, and any other error is a toast; the last two
        // run directly in the callback.
        this.showLoading(true)
        CoupleApi.showLovePage(ringID = gift.id.toLong(), toUID = receiver.user?.uid ?: 0L, source = 1006,
            tabType = tabType, callback = {
                this.showLoading(false)
                if (it.isSuccess && it.data != null) {
                    this.lifecycleScope.launch(Dispatchers.Main) {
                        showLoveResult(it, receiver, this@BaseLantaRenActivity, tabType, onSend)
                    }
                } else if (ErrorCodeChecker.isLimitError(it.errorCode)) {
                    this.lifecycleScope.launch(Dispatchers.Main) {
                        ErrorCodeChecker.showLimitDialog(this@BaseLantaRenActivity)
                    }
                } else if (ErrorCodeChecker.isCoinNotEnough(it.errorCode)) {
                    ErrorCodeChecker.showRechargeDialog(this, gift.price, 1104)
                } else ToastUtil.showToast(it.errorMsg)
            }
        )
    }

    /**
     * 向服务器发送进房请求
     */
    private fun requestJoinRoom(context: LantaRenContext, activity: BaseLantaRenActivity) {
        // The join request uses the room notice and source 1097, and its result is handled in the
        // activity's lifecycleScope.
        LantaRenApi.sendJoinRoom2(context.getRoomNotice(), 1097) { result ->
            activity.lifecycleScope.launch {
                activity.handleJoinRoomResult(result)
            }
        }
    }

    private fun showCoinAnim(coins: String) {
        // Coins burst from the balance view toward the lucky win PAG view of the user's own
        // channel, labelled with the given text, and the loaded room sound plays with them.
        CoinAnimUtils.explodeCoins(
            parent = getBinding().root,
            targetView = getBinding().effectChannelViewMine.getLuckyWinPagView(),
            fromView = getBinding().llBalance,
            coinRes = arrayListOf(
                AppResourceIds.icCoinAnim1,
                AppResourceIds.icCoinAnim2
            ),
            rewardCoins = coins)
        SoundEffectPlayer.play()
    }

    private fun showLuckyGiftAnim() {
        // Does nothing while the lucky PAG is still playing. The image fades in over 170 ms and
        // fades out from 2170 ms for 413 ms, the PAG file is loaded on IO and played on the main
        // thread, and the clear runs at 2583 ms.
        val binding = getBinding() ?: return
        // PAG 正在播放时不重复播放
        if (binding.pagLuckyGift.isPlaying) {
            return
        }
        AppLog.info("ShowLuckyGiftAnim")
        binding.ivLuckyGift.setImageResource(AppResourceIds.icLuckyGift)
        binding.ivLuckyGift.visibility = View.VISIBLE
        binding.pagLuckyGift.visibility = View.VISIBLE
        val alphaFadeIn = ObjectAnimator.ofFloat(binding.ivLuckyGift, "alpha", 0f, 1f)
        alphaFadeIn.duration = 170
        val alphaFadeOut = ObjectAnimator.ofFloat(binding.ivLuckyGift, "alpha", 1f, 0f)
        alphaFadeOut.duration = 413
        alphaFadeIn.start()
        val delayMillis = 2170L
        this.postDelayedOnMain({ alphaFadeOut.start() }, delayMillis)
        this.lifecycleScope.launch(Dispatchers.IO) {
            val pagFile = PAGFile.Load(resources.assets, "galvavik_lucky_gift_light.pag")
            withContext(Dispatchers.Main) {
                binding.pagLuckyGift.composition = pagFile
                binding.pagLuckyGift.play()
            }
        }
        this.scheduleRefresh()
    }

    private fun showPrideLixResult(level: Long) {
        // The result dialog waits in DialogQueue, which is given only a weak reference to the
        // fragment manager so the queue does not keep it alive.
        val notice = lantaRenContext?.getRoomNotice() ?: ""
        DialogQueue.enqueue(PrideLixResultDialog(notice, level), WeakReference(supportFragmentManager), getDialogTag())
    }

    private fun checkUpSeatAudioPermission() {
        // Only a user who is already on a seat is asked for audio permission when the room opens;
        // the result is only logged.
        lantaRenContext?.let { context ->
            if (context.isUserOnSeat()) {
                // 自己在麦上时申请录音权限
                requestPermission { granted ->
                    AppLog.infoWithTag(TAG, "self is upSeat, request audio permission: $granted")
                }
            }
        }
    }

    private fun checkMultiBan(activity: BaseLantaRenActivity) {
        // Saves the current group flags into the last* fields and clears both. With exactly one
        // checked user, All-Mic is styled unselected, and All-User is either fully reset
        // (unchecking every item) if it had been on or only restyled. With zero or several checked
        // users both resets run, leaving only unseated users who were checked by hand still
        // checked.
        activity.lastAllMicSelected = activity.allMicSelected
        activity.lastAllUserSelected = activity.allUserSelected
        activity.allMicSelected = false
        activity.allUserSelected = false
        val users = activity.giftHeaderAdapter?.getCheckedUsers()
        if (users?.size == 1) {
            // 只选中一个用户时，清除“全部麦上/全部观众”的选中状态，并更新 UI
            activity.giftHeaderView.tvAllMic.setBackgroundResource(AppResourceIds.bgGiftTabUnselected)
            activity.giftHeaderView.tvAllMic.setTextColor(
                ResourceUtils.getColor(StringIds.giftTabUnselectedText)
            )

            if (activity.lastAllUserSelected) {
                activity.resetUserSelection()
            } else {
                activity.giftHeaderView.tvAllUser.setBackgroundResource(AppResourceIds.bgGiftTabUnselected)
                activity.giftHeaderView.tvAllUser.setTextColor(
                    ResourceUtils.getColor(StringIds.giftTabUnselectedText)
                )
            }
        } else {
            activity.resetMicSelection()
            activity.resetUserSelection()
        }
    }

    private fun restoreMultiState(activity: BaseLantaRenActivity) {
        // Puts the saved group flags back, with All-User taking precedence over All-Mic, and
        // reapplies that group's checks to the list.
        activity.allMicSelected = activity.lastAllMicSelected
        activity.allUserSelected = activity.lastAllUserSelected
        if (activity.allUserSelected) {
            activity.selectAllUsers(true)
        } else if (activity.allMicSelected) {
            activity.selectAllMic(true)
        }
    }

    private fun onSelectGiftChange(bean: GiftBean) {
        // The first selection is only recorded. A batch-limited gift always clears the group
        // choice. Between two multi-limited gifts nothing changes. Switching to a multi-limited
        // gift clears a group choice that is on, and switching to an unlimited gift restores a
        // saved one; for example, going from a batch-limited gift to a normal one with
        // lastAllMicSelected true selects All-Mic again.
        AppLog.infoWithTag("GiftPanelLog", "setOnSelectGiftChange ${bean.name}")
        val old = selectedGift
        selectedGift = bean
        if (old == null) return
        if (bean.batchLimit()) {
            AppLog.infoWithTag("GiftPanelLog", "checkMultiBan")
            checkMultiBan(this)
            return
        }
        if (old.multiLimit() && bean.multiLimit()) return
        if (bean.multiLimit()) {
            if (allMicSelected || allUserSelected) {
                checkMultiBan(this)
            }
        } else if (lastAllMicSelected || lastAllUserSelected) {
            restoreMultiState(this)
        }
    }

    private fun reloadRoomState(activity: BaseLantaRenActivity) {
        // Resizes the effect views and the date label's margin; run after the first layout pass
        // and on every seat info message.
        activity.resizeMediaViews()
        activity.adjustDateTopMargin()
    }

    /**
     * Written through setPageMode. startRedPackageTimer shows it as the tips count text, shows
     * that badge only when it is greater than 1, and resets it to 0 when the countdown has already
     * run out.
     */
    protected var pageMode = 0
        private set
    private var pendingFlag = false
    private var handledFlag = false
    internal val lantaRenVM: LantaRenVM by viewModels()

    private fun setupGiftAnimCallback(
        activity: BaseLantaRenActivity,
        redFuelCount: Ref.LongRef,
        seatPos: Ref.IntRef,
        giftCount: Int,
        userId: Long
    ) {
        // Installs the rocket combo listener on the combo view and sends fuel once at once; the
        // Ref objects let the listener and sendRocketFuel share and change the same fuel and
        // position values.
        activity.binding?.idGiftsendAnimView?.setCallback(
            GiftSendAnimListener(
                giftCount, userId, activity, redFuelCount, seatPos
            )
        )
        sendRocketFuel(activity, redFuelCount, seatPos, giftCount, userId)
    }

    // Arabic layouts put the sign after the amount
    private fun showLuckyCoins(activity: BaseLantaRenActivity, channel: ChannelAnim) {
        val textView: String = if (AppCommonSp.isArabicLanguage())
                "${channel.luckyCoins}+"
        else
                "+${channel.luckyCoins}"
        // For example, 50 lucky coins read "+50", or "50+" in Arabic, before the coin burst plays
        // with that label.
        activity.showCoinAnim(textView)

    }

    internal fun sendRocketFuel(
        activity: BaseLantaRenActivity,
        redFuelCount: Ref.LongRef,
        seatPos: Ref.IntRef,
        giftCount: Int,
        userId: Long
    ) {
        // Sends the room notice, the host's uid, the gift count and the fuel value held in the Ref
        // at this moment; the response goes to launchRocketFuel.
        RocketRequests.sendFuel(
            activity.lantaRenContext?.getRoomNotice(),
            activity.lantaRenContext?.getRoomInfo()?.vjInfo?.userProfile?.uid,
            giftCount,
            redFuelCount.element
        ) { response -> launchRocketFuel(activity, userId, redFuelCount, giftCount, seatPos, response) }
    }

    private fun launchRocketFuel(
        activity: BaseLantaRenActivity,
        userId: Long,
        redFuelCount: Ref.LongRef,
        giftCount: Int,
        seatPos: Ref.IntRef,
        response: ResponseDTO<SendRocketFuelResponse>
    ) {
        // Moves the fuel response onto lifecycleScope before handling it, so it is dropped if the
        // activity is destroyed first.
        activity.lifecycleScope.launch {
            sendRocketFuelResult(response, activity, userId, redFuelCount, giftCount, seatPos)
        }
    }

    private fun handleRedPackageList(
        activity: BaseLantaRenActivity,
        switchCurrent: Boolean,
        data: ResponseDTO<List<RedPackageInfo>>
    ) {
        // Moves the red package response onto lifecycleScope and hands it to the two-argument
        // handleRedPackageList.
        activity.lifecycleScope.launch {
            activity.handleRedPackageList(data, switchCurrent)
        }
    }

    private fun onGiftPopWindowShow(activity: BaseLantaRenActivity, showing: Boolean) {
        AppLog.log("GiftPanelLog", "onPopWindowShow")
        // Tells the room context whether the gift panel's pop window is showing.
        activity.lantaRenContext?.setGiftPanelVisible(showing)
    }

    fun requestRocketStatus() {
        // Needs a context; the host's uid and room notice go with the request, and the answer is
        // handled in lifecycleScope. refreshRoomInfo calls this 500 ms after it starts.
        val roomContext = lantaRenContext
        if (roomContext != null) {
            val roomNotice = roomContext.getRoomNotice()
            val uid = lantaRenContext?.getRoomInfo()?.vjInfo?.userProfile?.uid
            roomContext.fetchRocketStatus(roomNotice, uid) { response -> lifecycleScope.launch { handleRocketStatus(response) } }
        }
    }

    protected fun showPkResultDialog(source: Int, pkResultList: PkResultList) {
        // If the input panel is open it is closed first and the dialog is shown through a
        // suspending helper in lifecycleScope; otherwise the dialog is shown at once.
        val dialog = RoomPkResultDialog.create(
            this,
            lantaRenContext,
            lantaRenContext?.getRoomNotice() ?: "",
            lantaRenContext?.getOwnerId() ?: "",
            source,
            pkResultList
        )
        if (inputPanel?.isVisible == true) {
            inputPanel?.hideInputPanel()
            lifecycleScope.launch {
                showRoomPkResultDialog(
                    dialog, this@BaseLantaRenActivity
                )
            }
        } else {
            dialog.show(this@BaseLantaRenActivity.supportFragmentManager, classTag)
        }
    }

    /**
     * 显示房间Team PK结果弹窗
     */
    protected fun showTeamPkResultDialog(source: Int, teamPkInfo: TeamPkInfo) {
        // Follows the same input panel rule as showPkResultDialog, with the team result dialog.
        val dialog = RoomTeamPkResultDialog.create(
            this,
            lantaRenContext,
            lantaRenContext?.getRoomNotice() ?: "",
            lantaRenContext?.getOwnerId() ?: "",
            source,
            teamPkInfo
        )
        if (inputPanel?.isVisible == true) {
            inputPanel?.hideInputPanel()
            lifecycleScope.launch {
                showRoomTeamPkResultDialog(
                    dialog, this@BaseLantaRenActivity
                )
            }
        } else {
            dialog.show(this@BaseLantaRenActivity.supportFragmentManager, classTag)
        }
    }

    fun startRedPackageTimer(time: Long) {
        // time is an absolute time in epoch seconds, so the countdown is its distance from now;
        // for example, a time 30 seconds ahead shows "30s". A running timer is kept when pageMode
        // is above 1 and the new value exceeds currentTab; otherwise the old timer is cancelled
        // and a new one started. A non-positive value hides the red package views and resets
        // pageMode.
        val timeLeft: Int = (time - System.currentTimeMillis() / 1000).toInt()
        if (timeLeft > 0) {
            //处理tv
            binding?.flRedPackage?.visibility = View.VISIBLE
            binding?.idRedPackageTipsCount?.text = pageMode.toString()
            binding?.idRedPackageTipsCount?.visibility =
                if (pageMode > 1) View.VISIBLE else View.GONE
            if (pageMode > 1 && timerJob?.isActive == true && timeLeft > currentTab) {
                return
            }
            //2.其他情况，更新计时器，显示最新下发的倒计时。
            timerJob?.cancel()
            binding?.tvRedPackageTime?.text = "${timeLeft}s"
            timerJob = lifecycleScope.launch {
                runRedPackageTimer(timeLeft)
            }
        } else {
            pageMode = 0
            binding?.idRedPackageTipsCount?.visibility = View.GONE
            binding?.flRedPackage?.visibility = View.GONE
        }
    }

    protected fun startRedPacketRain(bonusId: Long, redPacketCount: Int, leftTime: Long) {
        val binding = binding ?: return
        // Six items fit in a row with seven 16 dp gaps: on a 1080 px screen at density 3 this
        // gives (1080 − 336) / 6 = 124 px, and a bottom margin of 48 + 124 + 36 = 208 px.
        val itemSize = (ResourceUtils.screenWidth() - ResourceUtils.dp(16f) * 7) / 6
        (binding.redPacketParentView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            ResourceUtils.dp(16f) + itemSize + ResourceUtils.dp(12f)
        binding.redPacketRainCountDownViewContainer.visibility = View.VISIBLE
        binding.redPacketViewContainer.visibility = View.GONE
        binding.redPacketRainCountDownView.startRedPacketRainCountDown()
        // Both containers take clicks themselves so taps on them do not reach the views behind.
        binding.redPacketRainCountDownViewContainer.setOnClickFunction { DensityUtils.consume(it) }
        binding.redPacketViewContainer.setOnClickFunction { DensityUtils.consume(it) }
        // The packets are prepared at once, while the count-down container is visible and the
        // packet container gone; the coroutine shows them after its delay.
        binding.redPacketParentView.prepareRedPackets(bonusId, redPacketCount, leftTime)
        lifecycleScope.launch {
            showRedPacketsAfterDelay(binding, bonusId, redPacketCount, leftTime)
        }
    }

    /**
     * Shortcuts that let the room listener reach this activity's binding and the gift context used
     * for requestGifts.
     */
    private fun getBindingOf(activity: BaseLantaRenActivity): GalvavikActivityLantaRenBinding? = activity.binding

    private fun getEventListener(activity: BaseLantaRenActivity): GiftContext = activity.eventListener

    /** False once the activity is finishing or destroyed. */
    private fun isActiveOf(activity: BaseLantaRenActivity): Boolean =
        !activity.isFinishing && !activity.isDestroyed

    /**
     * The n-th of the screen's flow subscriptions; subscribeUI starts all eight.
     */
    private suspend fun collectUiFlow(index: Int) {
        // Maps 1 to 8 to the eight flow subscriptions; any other index does nothing.
        when (index) {
            1 -> subscribeReportUsers()
            2 -> subscribeUserProfiles()
            3 -> subscribeMessages()
            4 -> subscribeMsgBackgrounds()
            5 -> subscribeGift()
            6 -> subscribeInputPanel()
            7 -> subscribeEmojiPanel()
            8 -> subscribeBulletChat()
        }
    }

    protected open fun subscribeUI() {
        // A collection that keeps suspending would hold back every one after it if they ran in
        // sequence, so each is launched separately; all eight are children of one lifecycleScope
        // job and end together with the activity.
        lifecycleScope.launch {
            // Each subscription collects in its own child coroutine
            launch { collectUiFlow(1) }
            launch { collectUiFlow(2) }
            launch { collectUiFlow(3) }
            launch { collectUiFlow(4) }
            launch { collectUiFlow(5) }
            launch { collectUiFlow(6) }
            launch { collectUiFlow(7) }
            launch { collectUiFlow(8) }
        }
    }

    protected fun showExitTipsDialog(tips: String) {
        // Not cancelable, so the user must pick a button; the cancel button leaves the room
        // through exitRoom.
        if (!isFinishing && !isDestroyed) {
            AppConfirmDialog.Builder()
                .setTitle(tips)
                .setCancelable(false)
                .setConfirmBgSrc(DrawableIds.confirmBg)
                .setCancelBgSrc(DrawableIds.cancelBg)
                .setConfirmTextColor(ResourceUtils.resourceColor(ColorIds.confirmText))
                .setListener(object : AppConfirmDialog.Listener {
                    // The cancel button, which reaches onConfirmClick, runs no action of its own.
                    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    }

                    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                        exitRoom()
                    }
                })
                .build()
                .show(supportFragmentManager, classTag)
        }
    }

    /** Shows or hides the layout's toolbar (the room screen hides it after a while). */
    private fun setToolbarVisible(visible: Boolean) {
        // Uses GONE, so a hidden toolbar also gives up its layout space.
        toolbar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** A notice with only a confirm button, which closes it. */
    private fun showConfirmDialog(text: String) {
        // A finishing or destroyed activity cannot take a new dialog, so nothing is shown then.
        if (isFinishing || isDestroyed) return
        AppConfirmDialog.Builder()
            .setTitle(text)
            .setShowCancel(false)
            .setListener(object : AppConfirmDialog.Listener {
                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }
            })
            .build()
            .show(supportFragmentManager, classTag)
    }

    protected fun clickRedPacket(roomID: String, clickCount: Int, bonusId: Long) {
        // The click count and bonus id are reported; the response is passed to
        // DensityUtils.consume and nothing else is done with it here.
        RedPacketApi
            .reportRedPacketClick(roomID, clickCount, bonusId) { response ->
                DensityUtils.consume(
                    response
                )
            }
    }

    internal fun showLeaveConfirmDialog(source: Int) {
        // Opens the insufficient-balance dialog with a recharge confirm, handled by
        // ConfirmDialogListener with the source. The card show is reported with the source, or
        // with 1006 when the source is 0.
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(StringIds.balanceTitle))
            .setConfirmText(ResourceUtils.resourceString(StringIds.balanceConfirm))
            .setCancelText(ResourceUtils.resourceString(StringIds.balanceCancel))
            .setConfirmBgSrc(DrawableIds.rechargeConfirmBg)
            .setCancelBgSrc(DrawableIds.cancelBg)
            .setConfirmTextColor(
                ResourceUtils.resourceColor(
                    ColorIds.confirmText
                )
            )
            .setListener(ConfirmDialogListener(source, this))
            .build()
            .show(
                this,
                classTag
            )

        if (source != 0) AppEventReporter.reportInsufficientBalanceCardShow(
            source
        ) else AppEventReporter.reportInsufficientBalanceCardShow(1006)
    }

    protected fun getRoomContext() = lantaRenContext

    protected fun fetchGreedCat() {
        // Needs a binding; the common config response goes to refreshGreedCatResult with that
        // binding.
        val binding = binding ?: return
        ConfigRepository.fetchCommonConfig { response -> refreshGreedCatResult(response, binding, this) }
    }

    protected fun hideCoupleLovePanel() {
        // isClickable doubles as a state flag: false means the panel is already hiding or hidden,
        // so repeated calls start no second animation. When the slide-out ends the container is
        // gone and the panel's back stack entry is popped by name, inclusive.
        if (binding?.coupleLoveContainer?.isClickable == false) {
            return
        }
        binding?.coupleLoveContainer?.isClickable = false
        val slideOutLeft = AnimationUtils.loadAnimation(this, AnimIds.coupleLoveOut)
        slideOutLeft.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation?) {
                binding?.coupleLoveContainer?.visibility =
                    View.GONE
                supportFragmentManager.popBackStack(
                    "VoiceCoupleLovePanel",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        })
        binding?.coupleLoveContainer?.startAnimation(slideOutLeft)
    }

    /**
     * Set once a background image load starts, so later refreshRoomInfo calls leave the background
     * alone; it stays false when the default image is used instead.
     */
    private var backgroundLoaded = false
    internal fun setPageMode(mode: Int) {
        this.pageMode = mode
    }

    protected fun initData() {
        // Order matters: the enter listener and the context come first, then components, the
        // header (which assigns the lateinit giftHeaderView), the flow subscriptions and the room
        // handler, and only then the gift tap, phone permission and the first gift request.
        AppLog.infoWithTag(TAG, "initData")
        RoomManager.addEnterRoomListener(resultCallback)
        lantaRenContext = GalvavikApplication.getInstance()
            .getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext?
        initComp()
        initGiftHeaderView()
        subscribeUI()
        lantaRenContext?.addHandler(contextListener)
        // A tap on the gift container itself closes the panel.
        binding?.flGift?.setOnClickFunction {
            hideGiftPanel()
        }

        requestPhoneStatePermission()
        eventListener.requestGifts(1006, 0L, null)
    }

    protected fun addUIComponent(layoutResId: Int, fragment: RoomPageProvider?) {
        AppLog.infoWithTag(TAG, "addUIComp: $fragment")
        if (fragment == null) return
        // Replaces whatever is in the slot and tags the fragment with its class's simple name.
        // Committing with state loss allowed means a commit after onSaveInstanceState does not
        // throw, at the cost of the change not being saved.
        supportFragmentManager.beginTransaction()
            .replace(layoutResId, fragment as Fragment, fragment::class.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * The gift context passed to the gift panel and used for every requestGifts call in this
     * class.
     */
    private val eventListener: GiftContext = GiftContextImpl()

    protected fun showInputPanel(inputPanelOption: InputPanelOption) {
        // The input panel is created on first use and then reused, with the current room notice
        // set on each show.
        if (inputPanel == null) {
            inputPanel = LantaRenInputPanel()
        }
        inputPanel!!.setRoomId(lantaRenContext?.getRoomNotice())
            .show(this@BaseLantaRenActivity, inputPanelOption)
    }

    /** A room component has drawn its views; the seat panel's margins follow the seat component. */
    internal fun updateCompType(type: RoomCompType) {
        // Only the seat component triggers a layout update; every other type is ignored.
        if (type == RoomCompType.COMP_SEAT) adjustSeatPanelLayout()
    }

    /** Runs once the room context is there and the room views are set up. */
    protected open fun onRoomContextReady() {
    }

    open fun refreshRoomInfo() {
        //load background
        if (!backgroundLoaded) {
            val backId = lantaRenContext?.getRoomBillboard()?.backgroundFid?.fid
            binding?.takeIf {
                backId?.isNotEmpty() == true
            }?.apply {
                backgroundLoaded = true
                PictureLoader.loadImage(
                    backId!!,
                    ivRoomBg,
                    ImageSourceType.LARGE_IMAGE,
                    false,
                    false
                )
            } ?: run {
                binding?.ivRoomBg?.setActualImageResource(AppResourceIds.defaultRoomBackground)
            }
        }
        observeCoinPot()
        requestRoomOperateList()
        postDelayedOnMain({
            requestRocketStatus()
        }, 500)
        lantaRenContext?.refreshRoomInfo()

        SoundEffectPlayer.load2(this, StringResourceIds.roomEffectSound)
    }

    internal fun hideGiftPanel() {
        // The header selection and both group flags and their saved copies are reset on every
        // call, even when the panel is already hiding and the method returns below.
        resetUserSelection()
        lastAllMicSelected = false
        lastAllUserSelected = false
        allMicSelected = false
        allUserSelected = false
        giftHeaderView.tvAllUser.setBackgroundResource(AppResourceIds.giftTabNormalBg)
        giftHeaderView.tvAllUser.setTextColor(ResourceUtils.getColor(ColorIds.giftTabNormalText))
        giftHeaderView.tvAllMic.setBackgroundResource(AppResourceIds.giftTabNormalBg)
        giftHeaderView.tvAllMic.setTextColor(ResourceUtils.getColor(ColorIds.giftTabNormalText))
        // A non-clickable panel is already hiding
        if (binding?.flGift?.isClickable == false) return
        binding?.flGift?.isClickable = false
        val animation = AnimationUtils.loadAnimation(this, AttrIds.panelExitAnim)
        animation.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation?) {
                binding?.flGift?.visibility = View.GONE
                // The panel is hidden, not removed, so it stays added and showGiftPanel takes its
                // show branch next time.
                if (giftPanel != null && giftPanel!!.isAdded) {
                    supportFragmentManager.beginTransaction()
                        .hide(giftPanel!!)
                        .commitAllowingStateLoss()
                }
            }
        })
        binding?.flGift?.startAnimation(animation)
    }

    fun updateEffectChannelViewBottomMargin() {
        AppLog.infoWithTag(BaseLantaRenActivity.Companion.TAG, "updateEffectChannelViewBottomMargin")
        binding?.let {
            // The margin is the distance from the message panel's top to the root's bottom, less
            // 60 dp; for example, a root of 2340 px, a panel top of 1400 px and 180 px for 60 dp
            // give 760 px. setMargins also sets the left, top and right margins to 0, and the
            // params are only applied when the bottom margin changed.
            bottomOffset = it.root.measuredHeight - it.idPartyMsgPanel.top - DensityUtils.dp2px(60f)
            (it.effectChannelView.layoutParams as ConstraintLayout.LayoutParams).let { lp ->
                if (lp.bottomMargin != bottomOffset) {
                    lp.setMargins(0, 0, 0, bottomOffset)
                    it.effectChannelView.layoutParams = lp
                }
            }
        }
    }

    fun clearRoomState(){
        // Clears the room data held in the context; exitRoom and quitRoom call this before
        // leaving.
        lantaRenContext?.clearRoomData()
    }

    override fun finish() {
        // The chat list is closed and the enter listener removed before the activity finishes.
        closeChatList()
        RoomManager.removeEnterRoomListener(resultCallback)
        super.finish()
    }

    fun updateBalance(visible: Boolean, amount: Long) {
        // With gift effects shielded the balance view is not touched at all. Otherwise it is shown
        // or made INVISIBLE, and an amount of 0 leaves the text as it was.
        if (DeviceMkv.isEffectShieldGiftEnabled()) {
            return
        }
        binding?.llBalance?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        if (amount != 0L) {
            val value = ErrorCodeChecker.formatBalance(amount)
            binding?.tvBalance?.text = value
        }
    }

    internal fun showCoupleLovePanel(
        source: Int,
        coupleShowLoveModel: CoupleShowLoveModel?,
        isFromEnter: Int,
        tabType: Int,
        endCall: TriValueCallback<Boolean, String, String>?){
        // The container is made visible and clickable, the clickable state being what
        // hideCoupleLovePanel checks. The fragment goes on the back stack under the name that
        // hideCoupleLovePanel pops, and commit is used without state-loss allowance.
        binding?.coupleLoveContainer?.visibility = View.VISIBLE
        binding?.coupleLoveContainer?.isClickable = true
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                AttrIds.panelEnterAnim,
                AttrIds.panelExitAnim
            )
            .replace(
                ResourceIds.coupleLoveContainer,
                ShowLoveHalfScreenFragment(
                    source,
                    ShowLoveDisplaySceneType.VOICE_ROOM_PAGE.code,
                    coupleShowLoveModel,
                    roomEndCall = endCall,
                    lantaRenContext = lantaRenContext,
                    tabType = tabType,
                    isFromEnter = isFromEnter
                )
            )
            .addToBackStack("VoiceCoupleLovePanel")
            .commit()
    }

    //prideLix start
    protected fun showPrideLixEffect(
        fid: String,
        showPrideLixCountDownEvent: PrideLixOpenState
    ){
        // An empty fid plays nothing, and showPrideLixResult is then not invoked.
        if (TextUtils.isEmpty(fid))return
        // Plays the effect once at the highest priority, with the current user's uid as sender and
        // the name and avatar from the open state's user info. When the effect ends, the result
        // dialog for the opened level is queued.
        val effectPlayBean = EffectPlayBean(fid, count = 1)
        effectPlayBean.priority = EffectAnimPriority.PRIORITY_MAX
        val userInfo = showPrideLixCountDownEvent.getRoomPrideLixOpen().userInfo
        val userId = GalvavikConfigSp.getUid()
        effectPlayBean.sender =
            GiftUser(userId, userInfo?.name ?:"", userInfo?.fid?:"")
        effectPlayBean.subtitle = ResourceUtils.getString(ResourceIds3.luckyTimeSubtitle)
        effectPlayBean.type = SVGAType.SVGA_LUCKYTIME
        binding?.effectAnimView?.play(effectPlayBean){
            showPrideLixResult(showPrideLixCountDownEvent.getRoomPrideLixOpen().level)
        }
    }
    //prideLix end

    //couple check start
    protected fun showCoupleReceiveDialog(
        source: Int,
        voiceCoupleReceiveModel: VoiceCoupleReceiveModel
    ){
        AppLog.infoWithTag(BaseLantaRenActivity.Companion.TAG, "showCoupleReceiveCheckDialog: source=$source")
        // Only the receiver sees the dialog. The counter is pre-incremented inside the newInstance
        // call and the same value is reused for the show tag, so a counter of 4 gives "pageTag5"
        // for both.
        voiceCoupleReceiveModel.receiver?.user?.let { user ->
            if (GalvavikConfigSp.getUid() == user.uid) {
                CoupleReceiveCheckDialog.newInstance(
                    this,
                    lantaRenContext,
                    lantaRenContext?.getRoomNotice() ?: "",
                    lantaRenContext?.getOwnerId() ?: "",
                    source,
                    voiceCoupleReceiveModel,
                    "pageTag${++lastUpdateTime}"
                ).show(supportFragmentManager, "pageTag${lastUpdateTime}")
            }
        }
    }
    //couple check end
    private var coupleSuccessAnimator: Animator? = null
    private var isRoomReady = false
    private var pendingCompCount = 0
    private var isGiftPanelShown = false
    protected fun showCoupleSuccessAnimation(coupleShowLoveModel: CoupleShowLoveModel) {
        // Resets the fade and scale values and places the heads off screen, one at the screen
        // width held in downY and one at −200 dp, swapped for Arabic; downY comes from
        // computeLayoutMetrics, so this needs initView to have run. The PAG files load on IO and
        // play on the main thread, and a 200 ms fade-in is chained to the 250 ms red background
        // fade through EnterAnimationListener.
        val viewBinding = viewBinding ?: return
        viewBinding.apply {
            
            coupleSuccessAnimationView.alpha = 0F
            coupleRedBGView.alpha = 0F
            coupleRingView.scaleX = 0F
            coupleRingView.scaleY = 0F
            
            if (AppCommonSp.isArabicLanguage()) {
                leftHeadView.setX(downY)
                rightHeadView.setX(-(ResourceUtils.dpToPx(200F).toFloat()))
            } else {
                leftHeadView.setX(-(ResourceUtils.dpToPx(200F).toFloat()))
                rightHeadView.setX(downY)
            }
            leftHeadView.loadAvatar(coupleShowLoveModel.sender?.user?.avatar)
            rightHeadView.loadAvatar(coupleShowLoveModel.receiver?.user?.avatar)
            PictureLoader.loadImage(coupleShowLoveModel.ring?.img, coupleRingView)
            
            lifecycleScope.launch(Dispatchers.IO) {
                val entranceAnimPag = PAGFile.Load(assets, getCpSuccessAnimPath())
                val bgAnimPag = PAGFile.Load(assets, "galvavik_cp_success.pag")
                withContext(Dispatchers.Main) {
                    coupleLottieAnimationContentView.setComposition(entranceAnimPag)
                    coupleLottieAnimationContentView.play()
                    coupleLottieAnimationBgView.setComposition(bgAnimPag)
                    coupleLottieAnimationBgView.play()
                }
            }
            // Kept in a field so onDestroy can cancel it if the screen closes during the fade.
            coupleSuccessAnimator = ObjectAnimator.ofFloat(coupleSuccessAnimationView, "alpha", 0F, 1F).apply {
                duration = 200
            }
            val coupleBgAnimator = ObjectAnimator.ofFloat(coupleRedBGView, "alpha", 0F, 1F).setDuration(250)
            
            coupleSuccessAnimator?.addListener(EnterAnimationListener(coupleBgAnimator, this@BaseLantaRenActivity, viewBinding))
            coupleSuccessAnimator?.start()
        }
    }
    
    fun onCompRenderFinish(type: RoomCompType) {
        // The enter success event is posted for every component that finishes rendering. After the
        // seat component the room view is set up 32 ms later, and after the message component the
        // effect channel margin is updated.
        AppLog.infoWithTag(TAG, "onCompRenderFinish: $type")
        val dataBinding = viewBinding ?: return
        
        EnterRoomSuccessEvent().post()
        if (type == RoomCompType.COMP_SEAT) {
            dataBinding.root.postDelayed({
                initRoomView(this, dataBinding)
            }, 32)
        } else if (type == RoomCompType.COMP_MSG) {
            updateEffectChannelViewBottomMargin()
        }
    }
    
    protected fun releaseSocialState() {
        // Shows the voice mini window; startActivity calls this each time another activity is
        // started from the room.
        SmallWindowManager.showVoiceMiniView()
    }
    
    override fun createBinding(
        inflater: LayoutInflater, savedInstanceState: Bundle?
    ): GalvavikActivityLantaRenBinding = GalvavikActivityLantaRenBinding.inflate(inflater)
    
    override fun onCreate(savedInstanceState: Bundle?) {
        AppLog.infoWithTag(TAG, "onCreate")
        AppLog.infoWithTag("VoiceActivityOpt", "onCreate")
        super.onCreate(savedInstanceState)
        
        // The component providers build their views right after the base onCreate, before initComp
        // places them.
        initComponents()
    }
    
    override fun onDestroy() {
        // Releases what this screen started: the coin image pool, the enter listener, running
        // animators, PAG and animation views, the join queue and entrance view, every component,
        // the rocket countdown, the room handler, the effect view and the sound player. Coroutines
        // in lifecycleScope, such as the red package timer, are cancelled by the lifecycle itself.
        super.onDestroy()
        /*清理缓存池*/
        CoinAnimUtils.clearImagePool()
        RoomManager.removeEnterRoomListener(resultCallback)
        coupleSuccessAnimator?.cancel()
        animatorSet?.cancel()
        val dataBinding = viewBinding
        dataBinding?.coupleLottieAnimationContentView?.releasePag()
        dataBinding?.coupleLottieAnimationBgView?.releasePag()
        dataBinding?.ivCoinPotFull?.cancelAnimation()
        dataBinding?.pagLuckyGift?.releasePag()
        lantaRenContext?.getJoinEffectUsers()?.clear()
        dataBinding?.enterRoomEffectView?.reset()
        
        for ((key, value) in roomComponents) {
            value.destroy()
        }
        
        job?.cancel()
        
        // 移除上下文的监听
        lantaRenContext?.removeHandler(contextListener)
        dataBinding?.effectAnimView?.stop(true)
        SoundEffectPlayer.release()
        
    }
    
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AppLog.infoWithTag(TAG, "onNewIntent")
    }
    
    override fun onPause() {
        super.onPause()
        // Matches the registration made in onResume, so the receiver is registered exactly while
        // the screen is resumed.
        unregisterReceiver(dateReceiver)
    }
    
    override fun onRestart() {
        super.onRestart()
        AppLog.infoWithTag(TAG, "onRestart")
        // Coming back after the room's context has been cleared shows a room-closed notice; the
        // activity stays open until the user leaves.
        if (GalvavikApplication.getInstance().getModuleContext<base.BaseContext>(ContextType.ROOM_VOICE) == null) {
            // 回到语聊房时，语聊房数据被清空，提示用户
            val tips = ResourceUtils.resourceString(R.string.room_closed_tips)
            showConfirmDialog(tips)
        }
    }
    
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        AppLog.infoWithTag(TAG, "onRestoreInstanceState")
    }
    
    override fun onResume() {
        super.onResume()
        AppLog.infoWithTag(TAG, "onResume")
        AppLog.infoWithTag("VoiceActivityOpt", "onResume")
        // 移除小窗
        SmallWindowManager.removeVoiceMiniView()
        // The label is refreshed at once because date changes that happened while paused were not
        // received.
        updateCurrentDate()
        // 监听系统时间的变化
        val dateFilter = IntentFilter()
        dateFilter.addAction(Intent.ACTION_DATE_CHANGED)
        dateFilter.addAction(Intent.ACTION_TIME_CHANGED)
        dateFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
        registerReceiver(dateReceiver, dateFilter)
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        AppLog.infoWithTag(TAG, "onSaveInstanceState")
    }
    
    protected fun hideRedPacketViews() {
        viewBinding?.redPacketRainCountDownViewContainer?.visibility = View.GONE
        viewBinding?.redPacketViewContainer?.visibility = View.GONE
    }
    
    protected fun showPrideLixDialog(source: Int) {
        val dialog = PrideLixDialog(source, lantaRenContext?.getRoomNotice().orEmpty(), lantaRenContext)
        dialog.show(supportFragmentManager, classTag)
    }
    
    override fun onViewBindingCreated(viewBinding: GalvavikActivityLantaRenBinding, savedInstanceState: Bundle?) {
        AppLog.infoWithTag("VoiceActivityOpt", "onViewBindingCreated")
        AppLog.infoWithTag(TAG, "onViewBindingCreated, lantaRenContext:" + this.lantaRenContext)
        // With a context the room is refreshed and set up now; without one, and with autoScroll
        // on, the toolbar is scheduled to hide while onRoomInitByEvent waits for the enter result.
        // The posted reload runs after the first layout pass so the sizes it reads are real.
        window?.setBackgroundDrawableResource(R.drawable.room_window_bg)
        
        if (lantaRenContext != null) {
            refreshRoomInfo()
            initView(viewBinding)
        } else if (autoScroll) {
            scheduleAutoHide(true)
        }
        viewBinding.root.post { reloadRoomState(this) }
    }
    
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        // Each start of another activity from this screen also shows the voice mini window.
        AppLog.infoWithTag("BaseLantaRenActivity", "startActivity:${intent?.component?.className}")
        releaseSocialState()
    }
    
    override fun getSystemBarConfig(): SystemBarCompat.BarConfig {
        return BaseActivity.createBarConfig(R.color.room_status_bar, SystemBarCompat.FitsMode.MARGIN)
    }
    
    /**
     * 异步加载【房间】的组件
     * @param layoutResId 布局资源Id
     * @param fragment 要添加的组件
     * @param delayTime 延迟加载的时间
     */
    protected suspend fun enqueueUIComp(
        @IdRes layoutResId: Int, fragment: RoomPageProvider?, delayTime: Long
    ) {
        
        // The delay suspends the coroutine without blocking the main thread, so the components are
        // added one after another across frames.
        if (delayTime > 0) {
            delay(delayTime)
        }
        addUIComponent(layoutResId, fragment)
        
    }
    
    fun showGiftEffect(giftBean: GiftBean, count: Int, b: Long, senderName: String, sendAvatar: String, recName: String, isMeReceive: Boolean) {
        // A gift the current user receives gets high banner priority. Tapping the banner joins the
        // room of the sender uid b with source 1062. The user's own gifts go to their own channel
        // view, which also plays the lucky coin burst, and other senders' gifts go to the shared
        // channel view.
        val highPriority = if (isMeReceive) ChannelAnimPriority.PRIORITY_HIGH else ChannelAnimPriority.PRIORITY_NORMAL
        val channel = ChannelAnim(b, senderName, sendAvatar, recName, EffectPlayBean(giftBean.effect, giftBean.img, count), giftBean.price, highPriority)
        channel.luckyTimes = giftBean.luckyTimes
        channel.luckyCoins = giftBean.luckyCoins
        channel.onClick = Runnable {
            val context = getRoomContext()
            context?.joinRoom(b, context, 1062)
        }
        if (GalvavikConfigSp.isCurrentUser(b)) {
            viewBinding?.effectChannelViewMine?.playAnim(this, channel) { showLuckyCoins(this@BaseLantaRenActivity, it) }
        } else {
            viewBinding?.effectChannelView?.playAnim(this, channel)
        }
    }
    override fun showToolbar(): Boolean {
        return false
    }

    private var isReady: Boolean = false

    /**
     * Set by sendGift and cleared when the combo finishes; together with a non-zero giftCount it
     * holds back tab 2 sends.
     */
    private var isBusy: Boolean = false

    fun exitRoom() {
        // Clears room data, removes the handler, exits the room and finishes; quitRoom does the
        // same and also removes the voice mini window when a context existed.
        clearRoomState()
        lantaRenContext?.removeHandler(contextListener)
        lantaRenContext?.let{
            it.exitRoom()
        }
        finish()
    }

    fun quitRoom() {
        // The back press path; removing the mini window as well keeps no small room view after
        // leaving.
        clearRoomState()
        lantaRenContext?.removeHandler(contextListener)
        lantaRenContext?.exitRoom()
        lantaRenContext?.let{
            SmallWindowManager.removeVoiceMiniView()
        }
        finish()
    }

    fun playGiftAnim(
        gift: GiftMessage,
        giftBean: GiftBean,
        count: Int,
        sender: RoomMemberInfo?,
        receiver: UserInfo4?,
        extra: Boolean
    ) {
        // With gift effects shielded only ring and rocket gifts still play, and a gift without an
        // effect path plays nothing.
        if (DeviceMkv.isEffectShieldGiftEnabled() && !giftBean.isRing() && !giftBean.isRocket()) {
            AppLog.debugWithTag(TAG, "GalvavikBizMkv.isEffectShieldGift() = ${DeviceMkv.isEffectShieldGiftEnabled()}")
            return
        }
        if (!TextUtils.isEmpty(giftBean.effect)) {
            var runnable: Runnable? = null
            val effectPlayBean = EffectPlayBean(giftBean.effect, giftBean.img, count)
            sender?.getUserProfile()?.let {
                effectPlayBean.sender = GiftUser(it.getUid(), it.getName(), it.getAvatar())
            }
            receiver?.let {
                effectPlayBean.receiver = GiftUser(it.getUid(), it.getNickname(), it.getAvatar())
            }
            // The first matching case gives the priority: rocket, then ring or lucky, then sent by
            // the current user, then received by them or sent to all mic. For example, a rocket
            // sent by the current user is PRIORITY_MAX, not PRIORITY_HIGH_L2.
            val priority = when {
                giftBean.isRocket() -> EffectAnimPriority.PRIORITY_MAX
                (giftBean.isRing() || giftBean.isLucky()) -> EffectAnimPriority.PRIORITY_HIGH_L3
                GalvavikConfigSp.isCurrentUser(sender?.getUserProfile()?.getUid()) -> EffectAnimPriority.PRIORITY_HIGH_L2
                (GalvavikConfigSp.isCurrentUser(receiver?.getUid())) || (gift.getAllMic()) -> EffectAnimPriority.PRIORITY_HIGH
                else -> EffectAnimPriority.PRIORITY_NORMAL
            }
            effectPlayBean.priority = priority
            // 戒指礼物
            if (gift.getGiftInfo().getType() == 4) {
                val model = VoiceCoupleReceiveModel()
                model.action = gift.getLetter().getAction()
                model.cpID = gift.getLetter().getCpId()
                model.letterId = gift.getLetter().getLetterId()
                model.content = gift.getLetter().getContent()
                model.desc = gift.getLetter().getPopWindowContent()
                model.ringIcon = gift.getLetter().getRingStaticImg()
                gift.getSendUser().getUserProfile().let {
                    model.sender =
                        CoupleUser(
                            BaseUserInfo(
                                it.getUid(),
                                it.getName(),
                                avatar = it.getAvatar()
                            )
                        )
                }
                receiver?.let {
                    model.receiver =
                        CoupleUser(
                            BaseUserInfo(
                                it.getUid(),
                                it.getNickname(),
                                avatar = it.getAvatar()
                            )
                        )
                }
                effectPlayBean.title = gift.getLetter().getContent()
                effectPlayBean.subtitle = gift.getLetter().getRingStaticImg()
                effectPlayBean.name = gift.getLetter().getRingName()
                effectPlayBean.text = gift.getLetter().getRingLevel()
                effectPlayBean.type = SVGAType.SVGA_RING
                runnable = Runnable {
                    showCoupleReceiveDialog(1006, model)
                    DensityUtils.consume(Unit)
                }
                if (GalvavikConfigSp.isCurrentUser(gift.getSendUser().getUserProfile().getUid()) || GalvavikConfigSp.isCurrentUser(
                        receiver?.getUid() ?: 0L
                    )
                ) {
                    eventListener.requestGifts(1006, 0L, null)
                }
                // The letter is marked read for every ring message that reaches this point,
                // whoever sent or received it.
                GalvavikBizMkv.setLetterRead(gift.getLetter().getLetterId())
            }
            // Only calls with extra true, as onGiftReceived passes, make a rocket effect open the
            // rocket page when tapped.
            if (giftBean.isRocket() && extra) {
                runnable = Runnable {
                    LinkRouter.open(this@BaseLantaRenActivity, "somatchweb://galvavik/party/rocket")
                }
            }
            getBinding()?.effectAnimView?.play(effectPlayBean, runnable)
        }
    }

    fun fetchRedPackageList(jump: Boolean) {
        // The red package response is handled in lifecycleScope; jump is passed through as the
        // flag for switching to the current package.
        lantaRenContext?.fetchRedPackages { data ->
            handleRedPackageList(this, jump, data)
        }
    }

    /**
     * 打开礼物选择面板
     */
    internal fun showGiftPanel(checkedUser: BaseGiftUserBean?, targetGiftId: Int, targetGiftType: Int) {
        // The header is filled before the panel opens. A panel that is still added is shown again;
        // otherwise a new one is built with the header view and the selection and send listeners,
        // placed in the gift container and put on the back stack under giftPanelTag.
        updateGiftHeader(checkedUser)
        // Selecting all mic users needs more than one user on mic; with no room context the count
        // is taken as 0. All users of the room can always be chosen.
        giftHeaderView.tvAllMic.isEnabled = (lantaRenContext?.getRoomConfig()?.getSeatsList()?.count { it.getUid() > 0L } ?: 0) > 1
        getBinding()?.flGift?.visibility =
            View.VISIBLE
        getBinding()?.flGift?.isClickable = true
        // A checked user's own source is used when one is given; otherwise the party room source.
        val from = checkedUser?.source ?: Source.SourceFrom.SourceFromPartyRoom
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(AttrIds.enterAnim, AttrIds.exitAnim)
        // A panel that a back press took off (popped with its transaction) is built again.
        val fragment = giftPanel?.takeIf { it.isAdded }
        if (fragment == null) {
            giftPanel = GiftPanelFragment()
                .setGiftContext(eventListener)
                .setEnterSource(from.number)
                .setToUID(checkedUser?.uid)
                .setTargetGift(targetGiftId, targetGiftType)
                .setCustomSend(true)
                .setHeaderView(giftHeaderView.root)
                .setPopAction {
                    onGiftPopWindowShow(this, it)
                }
                .setOnSelectGiftChange {
                    onSelectGiftChange(it)
                }
                .setGiftSelectListener(object : GiftSelectListener {
                    override fun onGiftSelected(bean: GiftBean) = this@BaseLantaRenActivity.onGiftSelected(bean)
                })
                .setSendListener(object : GiftCountListener {
                    override fun onGiftCountChanged(tabID: Int, bean: GiftBean, count: Int) =
                        sendGiftFromPanel(from, tabID, bean, count)
                })
            giftPanel?.onPanelShow()
            transaction.replace(ViewIds.flGift, giftPanel!!, giftPanelTag)
            transaction.addToBackStack(giftPanelTag)
        } else {
            //当前有礼物面板
            fragment.onPanelShow()
            transaction.show(giftPanel!!)
        }
        transaction.commitAllowingStateLoss()
    }

    fun showRocketPanel() {
        // The count Ref starts at 1 and the time Ref at 0; the dialog's callback passes both,
        // together with its two values, to setupGiftAnimCallback. A rocket dialog already present
        // under its tag stops a second one from opening.
        val countRef = Ref.IntRef()
        countRef.element = 1
        val timeRef = Ref.LongRef()
        if (supportFragmentManager.findFragmentByTag("RocketDialog") != null) {
            return
        }
        val dialog = RocketDialog(
            lantaRenContext?.getRoomId(),
            lantaRenContext?.getRoomInfo()?.vjInfo?.userProfile?.uid
        ) { value, time ->
            setupGiftAnimCallback(this, timeRef, countRef, value, time)
        }
        lifecycleScope.launch {
            dialog.show(supportFragmentManager, "RocketDialog")
        }
    }

    /**
     * 火箭数据更新
     */
    fun updateRocketStatus(rocketStatus: RocketStatusModel?) {
        // A running rocket shows its icons and a countdown that ticks down once a second,
        // formatted, until 0; for example 3 shows 3, then 2, 1 and 0. A new status cancels the
        // previous countdown first. A stopped rocket only hides the panel.
        if (rocketStatus?.isRunning == true) {
            getBinding()?.clRocket?.visibility = View.VISIBLE
            PictureLoader.displayImage(
                rocketStatus.rocketIcon,
                getBinding()?.ivRocket
            )
            PictureLoader.displayImage(
                rocketStatus.cdBackground,
                getBinding()?.ivRocketCountdownBg
            )
            getBinding()?.tvRocketCountdown?.setText(rocketStatus.leftSecond.toString())
            job?.cancel()
            val lat = rocketStatus.leftSecond.toInt()
            getBinding()?.tvRocketCountdown?.setText(
                DurationFormatter.format(lat)
            )
            job = lifecycleScope.launch {
                var remaining = lat
                while (remaining > 0) {
                    delay(1000L)
                    remaining--
                    getBinding()?.tvRocketCountdown?.setText(DurationFormatter.format(remaining))
                }
            }
        } else {
            getBinding()?.clRocket?.visibility = View.GONE
        }
    }

    override fun handleBack() {
        // The couple panel closes first, then the gift panel; only when neither is visible does
        // the back press leave the room through quitRoom.
        if (getBinding()?.coupleLoveContainer?.visibility == View.VISIBLE) {
            hideCoupleLovePanel()
            getBinding()?.coupleLoveContainer?.visibility =
                View.GONE
        } else if (getBinding()?.flGift?.visibility == View.VISIBLE) {
            hideGiftPanel()
        } else {
            quitRoom()
        }
    }

    /**
     * 等级弹窗
     */
    protected fun showRoomLevelDialog(source: Int) {
        // The level dialog is built with this activity but shown on the fragment manager of
        // whatever activity is on top, and only when that activity is a FragmentActivity.
        if (GalvavikApplication.getApplication().getTopActivity() is FragmentActivity) {
            val roomContext = lantaRenContext
            val dialog = RoomLevelCenterDialog.newInstance(
                this@BaseLantaRenActivity,
                roomContext,
                roomContext?.getRoomNotice() ?: "",
                source
            )
            (GalvavikApplication.getApplication().getTopActivity() as? FragmentActivity)?.supportFragmentManager?.let {
                dialog.show(it, getPageTag())
            }
        }
    }
}
