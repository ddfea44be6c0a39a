package com.galvavik.android.room

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.base.image.loader.PictureLoader
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikActivityLantaRenBinding
import com.galvavik.android.databinding.GalvavikLayoutRoomVoiceGiftHeaderBinding
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.base.RoomPageProvider
import com.galvavik.android.room.coinpot.CoinPotInfoDialog
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.event.DismissRoomEmojiPanelEvent
import com.galvavik.android.room.inputpanel.widget.LantaRenInputPanel
import com.galvavik.android.room.joineffect.widget.model.JoinRoomEffectUserModel
import com.galvavik.android.room.msg.repository.model.DanMuNtyEvent
import com.galvavik.android.room.msg.repository.model.GlobalBroadNtyEvent
import com.galvavik.android.room.msg.repository.model.TeamPkInfo
import com.galvavik.android.room.msg.repository.model.TeamPkTopSender
import com.galvavik.android.room.pk.result.model.PartyPkSendUser
import com.galvavik.android.room.pk.result.model.PkResultList
import com.galvavik.android.room.ui.adapter.GiftUserAdapter
import com.galvavik.android.room.ui.component.RoomCompType
import com.galvavik.android.room.ui.dialog.LantaRenUserProfileDialog
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import app.room.voice.LantaRenAdapter
import app.settings.DeviceMkv
import app.lantaren.PkDataHolder
import callback.ResultCallback2
import com.galvavik.android.main.gift.context.GiftContext
import com.galvavik.android.main.gift.context.GiftContextImpl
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

/**
 * 语聊房页面
 */
abstract class BaseLantaRenActivity :
    BaseMixToolbarVBActivity<GalvavikActivityLantaRenBinding>() {
    companion object {
        /**
         * simpleName of the base class, so every subclass logs under the same tag.
         */
        private val TAG: String = BaseLantaRenActivity::class.java.simpleName
        fun getRoomTag(): String {
            return TAG
        }
    }

    private var currentIndex = 0
    private var lastClickTime = 0L
    private var animator: Animator? = null
    private var animatorSet: AnimatorSet? = null
    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var translation = 0f
    private var lastShowTime = 0L
    private var retryCount = 0
    private var isInitialized = false
    private var headerHeight = 0
    private var headerTop = 0
    private var currentGift: GiftBean? = null
    private var isShowing = false
    private var isAnimating = false
    private var isPaused = false
    private var giftHeaderBinding: GalvavikLayoutRoomVoiceGiftHeaderBinding? = null
    private var giftUserAdapter: GiftUserAdapter? = null
    private var isDragging = false

    /**
     * Read once when the object is constructed; it is null if the voice-room module context is not
     * registered by then.
     */
    private var lantaRenContext: LantaRenContext? =
        GalvavikApplication.Companion.application.getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext?

    private val roomComponents: MutableMap<RoomCompType, RoomPageProvider> = mutableMapOf()

    /**
     * Fixed at construction, e.g. a 2400 px screen at density 3 gives 2400 − 1446 = 954 px.
     */
    private var giftPanelTop = ResourceUtils.screenHeight() - DensityUtils.dp2px(482f)

    private val giftContext: GiftContext = GiftContextImpl()

    private val roomViewModel by viewModels<RoomInputViewModel>()

    private var inputPanel = LantaRenInputPanel()

    private val roomHelper by lazy { createRoomHelper() }

    /**
     * Read once at construction; later changes to the stored value are not seen by this field.
     */
    private var savedTime = GalvavikBizMkv.getSavedTime()

    private val giftPanelTag = "GiftPanelFragment"

    private val giftHelper by lazy { createGiftHelper(this) }

    private val resultCallback: ResultCallback2<Boolean, String> =
        ResultCallback2 { success, msg -> handleContextResult(this, success, msg) }

    /**
     * Kotlin runs initializers in textual order, so resultCallback above is already set here.
     * Moving this block above it would register null.
     */
    init {
        AppLog.infoWithTag(TAG, "init: $lantaRenContext")
        // The context may not exist yet when the activity is built; the callback reports it later
        // through handleContextResult.
        if (lantaRenContext == null) {
            RoomManager.addContextCallback(resultCallback)
        }
    }

    private val contextListener = object : LantaRenAdapter() {

        override fun onShowUserProfile(
            uid: Long?,
            lantaRenContext: LantaRenContext,
            source: Int,
        ) {
            // The profile dialog goes on whichever activity is on top, not necessarily this one.
            // Nothing is shown for a null uid or a non-Fragment top activity.
            if (GalvavikApplication.Companion.application.topActivity is FragmentActivity && uid != null) {
                (GalvavikApplication.Companion.application.topActivity as? FragmentActivity)?.supportFragmentManager?.let { fm ->
                    LantaRenUserProfileDialog()
                        .setParams(
                            uid, lantaRenContext,
                            source
                        )
                        .show(fm, this@BaseLantaRenActivity.getClassTag())
                }
            }
        }

        override fun onRoomNotice() {
            showConfirmDialog(ResourceUtils.resourceString(ResourceIds3.roomNoticeTips))
        }

        override fun onShowTips() {
            ToastUtil.showToastRes(ResourceIds3.toastTips)
        }

        override fun onReceiveChest(chestID: Long) {
            getEventListener(this@BaseLantaRenActivity).getPanelGifts(1006, 0L)
        }

        override fun onRoomDisconnect() {
            AppLog.infoWithTag(
                getRoomTag(),
                "onRoomDisconnect"
            )
            showConfirmDialog(ResourceUtils.resourceString(ResourceIds3.roomDisconnectTips))
        }

        override fun onRoomDataChanged() {
            super.onRoomDataChanged()
            handleRoomDataChanged(this@BaseLantaRenActivity)
        }

        override fun onRefreshRoomInfo() {
            refreshRoomInfo()
        }

        override fun onInviteUpSeat(seatDown: PayOrder) {
            AppConfirmDialog.AppConfirmDialogBuilder()
                .setTitle(ResourceUtils.resourceString(ResourceIds3.inviteUpSeatTitle))
                .setContent(ResourceUtils.resourceString(ResourceIds3.inviteUpSeatContent))
                .setConfirmText(ResourceUtils.resourceString(ResourceIds3.inviteUpSeatConfirm))
                .setConfirmBackground(AppResourceIds.inviteUpSeatConfirmBg)
                .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.inviteUpSeatConfirmTextColor))
                .setCancelBackground(AppResourceIds.inviteUpSeatCancelBg)
                .setListener(ConfirmPayDialogListener(this@BaseLantaRenActivity, seatDown))
                .build()
                .show(this@BaseLantaRenActivity.supportFragmentManager, "onInviteUpSeat")
            getRoomContext()?.let {
                // Sound-on wins over on-seat: a user with room sound on reports "1" even when also
                // seated.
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
            AppEventReporter.reportJoinMicInviteCardShow(
                tagId = coinPot?.getTagId().toString(),
                endTime = seatDown.id.toString()
            )
        }

        override fun onSeatInviteReply(accept: Boolean, fromUID: Long, toUID: Long) {
            // Only a refused invite that the current user sent refetches the panel gifts.
            if (!accept) {
                if (GalvavikConfigSp.isCurrentUser(fromUID)) {
                    getEventListener(this@BaseLantaRenActivity).getPanelGifts(1006, 0L)
                }
            }
        }

        /*
       * 麦位信息响应
       *  */
        override fun onSeatInfo(seatInfo: RoomSeatResponse) {
            refreshRoomState(this@BaseLantaRenActivity)
            onDelayedInit(this@BaseLantaRenActivity)
        }

        override fun onPkCountdown(time: Int) {
            val roomPkContent = getBindingOf(this@BaseLantaRenActivity)
            // Countdown ticks that arrive while the PK view is hidden are dropped, not queued.
            if (roomPkContent?.roomPkView?.visibility == View.VISIBLE) {
                getBindingOf(this@BaseLantaRenActivity)?.roomPkView?.setCountdown(time)
            }
        }

        override fun onPkResult(pkResult: PkResult, isTeam: Boolean) {
            val binding = getBindingOf(this@BaseLantaRenActivity) ?: return
            if (isTeam) {
                // Team results hide the red and blue backgrounds that onPkStart and onPkInit show.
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
                        aTopSenders = aTopList,
                        bTopSenders = bTopList,
                        aSendScore = pkResult.teamPkInfo?.aSendScore ?: 0L,
                        bSendScore = pkResult.teamPkInfo?.bSendScore ?: 0L
                    )
                // 团队 PK 结果
                showTeamPkResultDialog(result = 0, teamPkInfo = teamPkInfo)

                // Posted with the same 32 ms delay as in onPkInit, so the margin update runs after
                // the visibility changes above, not inline.
                postOnActivityDelayed(this@BaseLantaRenActivity, {
                    updateEffectChannelViewBottomMargin()
                }, 32L)
            } else {
                // 非团队 PK
                binding.roomPkView.also {
                    // The solo PK view is reset and hidden before its result dialog opens.
                    it.reset()
                    it.visibility = View.GONE
                    val pkResultList = PkResultList()
                    val resultList = mutableListOf<PartyPkSendUser>()
                    pkResult.resultList.forEach { sender ->
                        resultList.add(
                            PartyPkSendUser(
                                position = sender.index,
                                allAmount = sender.score,
                                uid = sender.uid,
                                nickName = sender.name,
                                avatar = sender.avatar,
                            )
                        )
                    }
                    // sorted() relies on PartyPkSendUser being Comparable; the dialog order comes
                    // from its compareTo, not the order the server sends.
                    pkResultList.pkResult = resultList.sorted()
                    showPkResultDialog(result = 0, data = pkResultList)
                }
            }
        }

        override fun onPkStart(startInfo: PkMessage, isTeam: Boolean) {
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
                    // The solo PK view is made visible and clickable only when a room context
                    // exists; the video plays either way.
                    getRoomContext()?.let { context ->
                        it.roomPkView.visibility =
                            View.VISIBLE
                        it.roomPkView.bindPkDialogClick(this@BaseLantaRenActivity, context)
                    }
                }
            }
        }

        override fun onPkInit(info: InitMessage) {
            val roomBinding = getBindingOf(this@BaseLantaRenActivity) ?: return
            getRoomContext()?.let { context ->
                roomBinding.also {
                    it.viewPkRedBg.visibility =
                        if (info.initType == 1) View.VISIBLE else View.GONE
                    it.viewPkBlueBg.visibility =
                        if (info.initType == 1) View.VISIBLE else View.GONE
                }
                roomBinding.pkStatusView.updateStatus(
                    this@BaseLantaRenActivity,
                    context,
                    if (info.initType == 1) PTSeatPKStatus.SEAT_PK_STATUS_INIT else PTSeatPKStatus.SEAT_PK_STATUS_END,
                    info.timeConfig
                )
            }

            postOnActivityDelayed(this@BaseLantaRenActivity, {
                updateEffectChannelViewBottomMargin()
            }, 32L)
        }

        override fun onShowGiftPanel(show: Boolean) {
            if (show) {
                getEventListener(this@BaseLantaRenActivity).getPanelGifts(1006, 0L)
            }
        }

        override fun onRoomBackgroundChanged() {
            getRoomContext()?.getRoomRoleInfo()?.let { roomRoleInfo ->
                PictureLoader.load(
                    roomRoleInfo.roomInfo.backgroundUrl,
                    getBindingOf(this@BaseLantaRenActivity)?.ivRoomBg
                )
            }
        }

        override fun onGlobalBroadcast(code: Int, broadcast: Broadcast) {
            GlobalBroadNtyEvent(code = code, model = broadcast).post()
        }

        override fun onReceiveGift(gift: GiftMessage) {
            val effectInfo = gift.giftInfo
            val giftBean = GiftBean(
                effectInfo.id,
                effectInfo.name,
                effectInfo.price,
                effectInfo.image,
                img = null,
                effectInfo.effectUrl,
                effectInfo.image,
                effectInfo.giftType,
                gift.count
            ).apply {
                // A gift without a luck result counts as 0 times and 0 coins.
                luckyTimes = gift.luckGiftResult?.times ?: 0
                luckyCoins = gift.luckGiftResult?.totalCoins ?: 0L
            }
            // Only the first receiver is passed on; null when toUsersList is empty.
            val recieveUser =
                gift.toUsersList.firstOrNull()

            showGiftReceive(
                gift,
                giftBean,
                gift.count,
                gift.sendUser,
                recieveUser
            )

            // True when the current user is the first receiver, or when the gift goes to the whole
            // room and someone else sent it. A current user who is a later entry in toUsersList
            // gets false.
            val isMeReceive = when {
                GalvavikConfigSp.isCurrentUser(recieveUser?.uid) -> true
                gift.allRoom && !GalvavikConfigSp.isCurrentUser(gift.sendUser?.userInfo?.uid) -> true
                else -> false
            }
            // The channel animation is posted to the main thread; showGiftReceive above runs on
            // the calling thread.
            DensityUtils.runOnMain(this) {
                playChannelAnim(gift, this@BaseLantaRenActivity, giftBean, isMeReceive)
            }
            // 暴击效果
            if (giftBean.luckyTimes >= 100) {
                invokeStatusUpdate(this@BaseLantaRenActivity)
            }
        }

        private fun playChannelAnim(
            gift: GiftMessage,
            activity: BaseLantaRenActivity,
            bean: GiftBean,
            isMeReceive: Boolean
        ) {
            AppLog.infoWithTag(getRoomTag(), "start playChannelAnim")
            // Total across receivers, e.g. count 3 sent to receiverNum 4 gives 12. Only the
            // all-mic and all-room effects use it; the per-user loop below shows gift.count each
            // time.
            val totalCount = gift.count * gift.receiverNum
            // allMic is checked first, so a gift flagged both allMic and allRoom shows the all-mic
            // label once.
            if (gift.allMic) {
                activity.showGiftEffect(
                    bean,
                    totalCount,
                    gift.sendUser.userInfo.uid,
                    gift.sendUser.userInfo.name,
                    gift.sendUser.userInfo.avatar,
                    ResourceUtils.resourceString(ResourceIds3.allMicReceiver),
                    isMeReceive
                )
                return
            }
            if (gift.allRoom) {
                activity.showGiftEffect(
                    bean,
                    totalCount,
                    gift.sendUser.userInfo.uid,
                    gift.sendUser.userInfo.name,
                    gift.sendUser.userInfo.avatar,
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
                    gift.sendUser.userInfo.uid,
                    gift.sendUser.userInfo.name,
                    gift.sendUser.userInfo.avatar,
                    toUser.nickname,
                    isMeReceive
                )
            }
        }

        override fun onUserJoinRoom(joinRoomEffectUserModel: JoinRoomEffectUserModel) {
            val roomActionIml = getRoomContext()
            if (roomActionIml == null) return
            // Returns when the mic-uid list is null or already holds this seq, so each seq gets
            // the join effect at most once while it stays in that list.
            if (roomActionIml.getMicUids()
                    ?.contains(joinRoomEffectUserModel.getSeq()) != false
            )
                return

            // 若用户通行证不为空  则播放用户通行证
            if (joinRoomEffectUserModel.privilegeJoin?.getJoinImgsList()?.isEmpty() == false) {
                joinRoomEffectUserModel.setLantaRenCommonVM(roomViewModel)
                getBindingOf(this@BaseLantaRenActivity)?.enterRoomEffectView?.enqueue(joinRoomEffectUserModel)
            }

            // 礼物效果屏蔽
            if (!DeviceMkv.isEffectShieldEnterEnabled()) {
                playResourceAnimation(this@BaseLantaRenActivity, joinRoomEffectUserModel.enterRoomRideUrl)
                // The seq is recorded only here. With the enter-effect shield on, nothing is
                // recorded, so a later join with the same seq passes the check above and its
                // privilege effect is queued again.
                getRoomContext()?.getMicUids()
                    ?.add(joinRoomEffectUserModel.getSeq())
            }
            AppLog.infoWithTag(
                getRoomTag(),
                "PTNtyTypeNewComing-->" +
                        "msg-->$joinRoomEffectUserModel"
            )
        }

        override fun onMuteEffect() {
            getBindingOf(this@BaseLantaRenActivity)?.effectAnimView?.setMuted(true)
        }

        override fun onUnmuteEffect() {
            getBindingOf(this@BaseLantaRenActivity)?.effectAnimView?.setMuted(false)
        }


        override fun onReceiveToast(user: ToastMessage) {
            ToastUtil.showToast(user.msg)
        }

        override fun onRoomLockChanged(roomLockState: Boolean) {
            getRoomContext()?.setRoomLockState(roomLockState)
            EventBusProxy.post(RoomLockHolder(roomLockState))
        }

        override fun onReceiveLuckyGift(luckyGift: CoinRewardStats) {
            AppLog.info("onReceiveLuckyGift: $luckyGift")
        }

        override fun onDismissEmojiPanel() {
            DismissRoomEmojiPanelEvent().post()
        }

        override fun onDanMu(danMu: BulletChatMessage) {
            DanMuNtyEvent(danMu).post()
        }

        override fun onCoinPotChange(changeInfo: PopupStatus) {
            getBindingOf(this@BaseLantaRenActivity)?.run {
                if (changeInfo.hidden) {
                    ivCoinPot.visibility = View.GONE
                    ivCoinPotFull.visibility = View.GONE
                    // run is inline, so this return leaves onCoinPotChange itself: a hidden pot
                    // never shows the popup dialog, even when popup is set.
                    return
                } else if (changeInfo.full) {
                    ivCoinPot.visibility = View.GONE
                    ivCoinPotFull.visibility = View.VISIBLE
                    ivCoinPotFull.setAnimation("galvavik_ic_coin_pot_full.json")
                    ivCoinPotFull.s()
                } else {
                    ivCoinPot.visibility = View.VISIBLE
                    ivCoinPotFull.visibility = View.GONE
                }

                if (changeInfo.popup) {
                    // Without a room context the popup is skipped; the pot visibility set above
                    // stays applied.
                    val roomAction = getRoomContext() ?: return
                    val currentDia =
                        supportFragmentManager.findFragmentByTag("CoinPotDialog")
                    // At most one CoinPotDialog is kept on screen; while one is showing, fresh pot
                    // data goes to it through the event bus.
                    if (currentDia == null) {
                        CoinPotInfoDialog(roomAction, false).showDialog(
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
        override fun onReceive(context: Context, intent: Intent) {
            onDateChanged(this@BaseLantaRenActivity)
        }
    }

    private var animDuration = 150

    private var secondaryAnimDuration = 120

    /**
     * Failures are caught and only printed, so the runnable can still run after the view is gone.
     * The binding is looked up on each line, so each step can see a different result.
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

    private val autoHideTask = Runnable { showLoading(this@BaseLantaRenActivity) }
}
