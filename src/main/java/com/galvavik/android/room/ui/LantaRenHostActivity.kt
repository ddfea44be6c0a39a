/*
 * Hosts a room screen on top of BaseLantaRenActivity and turns EventBus events into room UI: gift
 * and rocket effects, red packet rain, PK results, couple effects, profile dialogs and the tools
 * menu. Methods marked @Subscribe are EventBus handlers. Most of them read room state through
 * lantaRenContext(), which may be null, and hand the work to base class helpers or dialogs. The
 * tools menu reuses the same ToolsOptionModel instances and one list, rebuilt on each
 * ToolsClickEvent, so option state such as the lock icon persists between openings. A music player
 * observer is added in onViewBindingCreated and removed in finish and onDestroy. It drives a
 * floating cover view whose reference is kept in musicFloatingView.
 */
package com.galvavik.android.room.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.settings.AppCommonSp
import app.event.RefreshBagEvent
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.PermissionService
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppResourceIds
import com.galvavik.android.AppStrings
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.main.chat.ui.dialog.RoomEffectShieldDialog
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.main.gift.event.TargetGiftEvent
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.music.MusicPlayer
import com.galvavik.android.music.PlayerEventAdapter
import com.galvavik.android.music.ui.MusicFloatingView
import com.galvavik.android.music.ui.MusicListDialog
import com.galvavik.android.room.BaseLantaRenActivity
import com.galvavik.android.databinding.GalvavikActivityLantaRenBinding
import cylatia.LantaRenApi
import com.galvavik.android.room.event.ClearRoomChatEvent
import com.galvavik.android.room.event.PTNtyMisterOffEvent
import com.galvavik.android.room.event.PTNtyRocketFuelSendEvent
import com.galvavik.android.room.event.PTNtyRocketStartEvent
import com.galvavik.android.room.event.PTNtyRocketStepWinEvent
import com.galvavik.android.room.event.RocketShowEvent
import com.galvavik.android.room.msg.repository.model.TeamPkInfo
import com.galvavik.android.room.msg.repository.model.TeamPkTopSender
import com.galvavik.android.room.msg.repository.model.LantaRenMsgRedPacketRainSend
import com.galvavik.android.room.msg.repository.model.LantaRenOfficialSysMsg
import com.galvavik.android.room.pk.result.model.PartyPkSendUser
import com.galvavik.android.room.pk.result.model.PkResultList
import com.galvavik.android.room.pk.ui.RoomPKIngDialog
import com.galvavik.android.room.pk.ui.RoomPkConfigDialog
import com.galvavik.android.room.redpacket.dialog.RedPacketDialog
import com.galvavik.android.room.redpacket.dialog.RedPacketRainCalculatingAndResultDialog
import com.galvavik.android.room.redpacket.dialog.RedPacketReceiveListDialog
import com.galvavik.android.room.rocket.dialog.RocketRewardDialog
import com.galvavik.android.room.rocket.models.RocketStatusModel
import com.galvavik.android.room.evvinor.dialog.EvviNorDialog
import com.galvavik.android.room.evvinor.dialog.EvviNorLockConfirmDialog
import com.galvavik.android.room.evvinor.dialog.EvviNorLockSetDialog
import com.galvavik.android.room.evvinor.dialog.EvviNorLockUpdateDialog
import com.galvavik.android.room.evvinor.dialog.EvviNorSeatModelChangeDialog
import com.galvavik.android.room.evvinor.event.ToolRoomSeatModelConfirmEvent
import com.galvavik.android.room.evvinor.model.DialogCloseEvent
import com.galvavik.android.room.evvinor.model.EvviNorDialogRemoveOptionEvent
import com.galvavik.android.room.evvinor.model.ToolsOptionModel
import com.galvavik.android.room.evvinor.type.ToolsOption
import com.galvavik.android.room.ui.component.FragmentMsgComp
import com.galvavik.android.room.ui.component.FragmentSeatNewComp
import com.galvavik.android.room.ui.component.RoomCompType
import com.galvavik.android.room.ui.dialog.MysteriourShowUpSuccessDialog
import com.galvavik.android.room.ui.dialog.LantaRenUserProfileDialog
import com.galvavik.android.room.ui.type.RoomSeatModelType
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.CoupleMkv
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import couple.RoomEvent
import couple.LoveLetterEvent
import couple.ShowLoveModelWrapper
import couple.ShowCoupleReceiveCheckEvent
import couple.api.CoupleApi
import org.greenrobot.eventbus.Subscribe
import app.gift.event.PopGiftEvent
import app.inputpanel.InputPanelOptionHolder
import inputpanel.UpdateEffectChannelViewPositionEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pridelix.PrideLixDialogEvent
import pridelix.PrideLixDismissEvent
import app.pridelix.PrideLixOpenState
import mini.ExitToMiniEvent
import mini.MiniWindowEvent
import app.bonus.BonusClickInfo
import app.bonus.BonusHolder
import app.bonus.BonusIdHolder
import app.bonus.RedPacketRainEvent
import app.bonus.RedPacketStartEvent
import redpacket.RedPacketViewDismissEvent
import app.bonus.ShareDataHolder
import app.model.KeyTextNick
import listener.ActionCallback
import listener.RoomSeatTypeListener
import app.room.profile3.SourceCode
import app.room.profile3.RoomProfileEntry
import roomevent.JumpToUserProfileEvent
import app.lantaren.PkEndHolder
import room.model2.CommonConfigUpdatedEvent
import roomstate.ExitEvent
import event.FinishEvent
import room.model2.Tips
import evvinor.HideGiftPanelEvent
import evvinor.RefreshSeatModeEvent
import evvinor.RoomPkRefreshEvent
import room.model.RoomSeatTypeHolder
import evvinor.EvviNorLockEvent
import evvinor.ToolsClickEvent
import room.model.ToolsOptionHolder
import room.model.ToolsOptionStateHolder
import unnamed.GiftMessage

/**
 * Uses lantaRenContext(), binding and roomComponents from the base class. Any handler here can run
 * when lantaRenContext() returns null, and then most calls quietly do nothing.
 */
class LantaRenHostActivity : BaseLantaRenActivity() {

    /**
     * Null while no floating music cover exists. showMusicCover checks this field so only one view
     * is created. The view's onFinish callback and removeMusicFloatingView both set it back to
     * null.
     */
    private var musicFloatingView: MusicFloatingView? = null
    /**
     * Cleared and refilled by onEvviNorClickEvent, then handed to EvviNorDialog. The same list
     * instance is passed on every opening.
     */
    private val toolsOptions = mutableListOf<ToolsOptionModel>()
    /**
     * The only tools entry whose icon, text and lock state change at run time. updateLockOption
     * and onUpdateToolsLockEvent rewrite its fields in place instead of replacing the object.
     */
    private val lockOption = ToolsOptionModel(
        AppResourceIds.iconToolsLock,
        AppStrings.toolsLock,
        ToolsOption.LOCK,
        false
    )

    private val seatModelsOption = ToolsOptionModel(
        AppResourceIds.iconToolsSeatModels,
        AppStrings.toolsSeatModels,
        ToolsOption.SEAT_MODELS,
        false
    )

    private val musicOption = ToolsOptionModel(
        AppResourceIds.iconToolsMusic,
        AppStrings.toolsMusic,
        ToolsOption.MUSIC,
        false
    )

    /**
     * Its iconID is switched between the normal and the "on" icon each time the tools menu is
     * built.
     */
    private val scoreBoardOption = ToolsOptionModel(
        AppResourceIds.iconToolsScoreBoard,
        AppStrings.toolsScoreBoard,
        ToolsOption.SCORE_BOARD,
        false
    )

    private val roomPkOption = ToolsOptionModel(
        AppResourceIds.iconToolsRoomPk,
        AppStrings.toolsRoomPk,
        ToolsOption.ROOM_PK,
        false
    )

    private val effectShieldOption = ToolsOptionModel(
        AppResourceIds.iconToolsEffectShield,
        AppStrings.toolsEffectShield,
        ToolsOption.EFFECT_SHIELD,
        false
    )

    private val clearChatOption = ToolsOptionModel(
        AppResourceIds.iconToolsClearChat,
        AppStrings.toolsClearChat,
        ToolsOption.CLEAR_CHAT,
        false
    )

    private val recallMemberOption = ToolsOptionModel(
        AppResourceIds.iconToolsRecallMember,
        AppStrings.toolsRecallMember,
        ToolsOption.RECALL_MEMBER,
        false
    )

    /**
     * Registered with the music player in onViewBindingCreated. Shows the floating cover when
     * playback starts and hides it when the player is closed.
     */
    private val musicListener = object : PlayerEventAdapter() {
        override fun onPlayStart(playerIndex: Int) {
            lantaRenContext()?.getMusicPlayer()?.let { musicPlayer ->
                showMusicCover(musicPlayer)
                AppLog.infoWithTag(
                    "startPublishStreamCloseMic",
                    "selfIsOnSeat = ${lantaRenContext()?.isUserOnSeat()} , selfMicIsOpen = ${lantaRenContext()?.isRoomLocked2()}"
                )
                // Both comparisons must match exactly. If lantaRenContext() is null,
                // isUserOnSeat() == true fails and release() is not called. The log line above
                // records the same two values this condition tests.
                if (lantaRenContext()?.isUserOnSeat() == true && lantaRenContext()?.isRoomLocked2() == false) {
                    lantaRenContext()?.release()
                }
            }
        }

        // Only a close hides the cover. Showing it is left to onPlayStart and to the MUSIC tool.
        override fun onOpenChanged(open: Boolean) {
            if (open.not()) {
                hideMusicCover()
            }
        }
    }

    companion object {
        fun start(context: Context, coverFid: String? = null, params: Bundle? = null) {
            // coverFid and the optional params bundle travel as extras. Params are stored under
            // BaseLantaRenActivity.TAG, and the activity opens without a transition animation.
            context.startActivity(Intent(context, LantaRenHostActivity::class.java).apply {
                putExtra("coverFid", coverFid)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                putExtra(BaseLantaRenActivity.TAG, params)
            })
        }
    }

    /**
     * Replays a rocket fuel send as an ordinary gift effect. The fuel icon stands in for the gift
     * image and the count is converted with toInt(). The sender's uid, name and avatar go to
     * showGiftEffect, with an empty string and false as the last two arguments.
     */
    @Subscribe
    fun onPTNtyRocketFuelSendEvent(event: PTNtyRocketFuelSendEvent) {
        val giftBean =
            GiftBean(img = event.data.fuelIcon)
        val giftCount = event.data.count.toInt()
        val nickName = event.data.sender.name
        val avatar = event.data.sender.avatar
        val uid = event.data.sender.uid

        showGiftEffect(
            giftBean,
            giftCount,
            uid,
            nickName,
            avatar,
            "",
            false
        )
    }


    /**
     * The event's content is ignored. Any RefreshBagEvent reloads the room info.
     */
    @Subscribe
    fun onRefreshServerDataEvent(event: RefreshBagEvent) {
        refreshRoomInfo()
    }

    @Subscribe
    fun onRocketShowEventEvent(event: RocketShowEvent) {
        showRocketPanel()
    }

    @Subscribe
    fun onPTNtyRocketStartEvent(rocketStartEvent: PTNtyRocketStartEvent) {

        //更新火箭信息
        updateRocketStatus(
            RocketStatusModel(
                rocketStartEvent.data.cdBackground,
                true,
                rocketStartEvent.data.autoPopDetailPage,
                rocketStartEvent.data.leftSecond,
                rocketStartEvent.data.rocketIcon
            )
        )
        // No gift message comes with a rocket start, so an empty one is built and only the rocket
        // effect is taken from the event, on a gift of the rocket type (5).
        val gift = GiftMessage.newBuilder().build()
        val toolsGift = GiftBean(
            effect = rocketStartEvent.data.rocketEffect,
            giftType = 5
        )
        // Plays the rocket effect once. autoPopDetailPage is passed through, so the same flag
        // reaches both the status model and the animation.
        playGiftAnim(gift, toolsGift, 1, null, null, rocketStartEvent.data.autoPopDetailPage)
    }

    @Subscribe
    fun onPTNtyRocketStepWinEvent(event: PTNtyRocketStepWinEvent) {
        // Shows the rewards of the stage that was won.
        RocketRewardDialog(event.data.rewardList).showInActivity(this, classTag)
    }

    @Subscribe
    fun onDismissVoiceCoupleShowLoveDialogEvent(dismissVoiceCoupleShowLoveDialogEvent: RoomEvent) {
        hideCoupleLovePanel()
    }

    /**
     * The dialog opens only when getRoomNotice() is non-null. This class uses that value as the
     * room id.
     */
    @Subscribe
    fun onRedPacketDialogShowEvent(redPacketDialogShowEvent: RedPacketRainEvent) {
        lantaRenContext()?.getRoomNotice()?.let {
            RedPacketDialog.newInstance(this, lantaRenContext(), it, 1006)
                .show(supportFragmentManager, classTag)
        }
    }

    @Subscribe
    fun onRedPacketRainStartEvent(redPacketRainStartEvent: RedPacketStartEvent) {
        // A start event without data is ignored completely, so no panel is hidden and no
        // DialogCloseEvent is posted.
        val data = redPacketRainStartEvent.data ?: return
        // The gift panel is hidden before the rain starts, and DialogCloseEvent is posted only
        // after startRedPacketRain has been called.
        hideGiftPanel()
        startRedPacketRain(
            data.bonusId,
            data.envelopeCount,
            data.leftTime.toLong()
        )
        DialogCloseEvent().post()
    }

    @Subscribe
    fun onRedPacketRainDelayEvent(redPacketRainDelayEvent: ShareDataHolder) {
        // Each delayed rain increments the counter before the rain message is added.
        setPageMode(pageMode + 1)
        val textContent = KeyTextNick(
            redPacketRainDelayEvent.data.nick,
            redPacketRainDelayEvent.data.uid,
            redPacketRainDelayEvent.data.amount
        )
        // A delayed rain shows in chat as a synthetic message stamped with the current time. Its
        // envelopeCount is fixed at 1 and isDelay is true, and it carries the delay event's
        // bonusId and delayTime.
        val redPacketRainMessage = LantaRenMsgRedPacketRainSend(
            System.currentTimeMillis(),
            "plainText",
            textContent,
            bonusId = redPacketRainDelayEvent.data.bonusId,
            delayTime = redPacketRainDelayEvent.data.delayTime,
            envelopeCount = 1,
            isDelay = true
        )
        (roomComponents[RoomCompType.COMP_MSG] as FragmentMsgComp).addMessageData(mutableListOf(redPacketRainMessage))
    }

    /**
     * Shares its name with the RedPacketStartEvent handler. EventBus dispatches by parameter type,
     * so the two overloads coexist.
     */
    @Subscribe
    fun onRedPacketRainStartEvent(redPacketViewDismissEvent: RedPacketViewDismissEvent) {
        hideRedPacketViews()
    }

    /**
     * Makes the animation view visible before starting the animation. It then stores a shown flag
     * keyed by the couple's cpID as a string.
     */
    @Subscribe
    fun onVoiceCoupleSuccessEvent(voiceCoupleSuccessEvent: ShowLoveModelWrapper) {
        //恭喜成功，播放特效
        binding?.coupleSuccessAnimationView?.visibility = View.VISIBLE
        showCoupleSuccessAnimation(voiceCoupleSuccessEvent.model)
        CoupleMkv.setCoupleSuccessShown(voiceCoupleSuccessEvent.model.cpID.toString(), true)
    }

    /**
     * Asks for confirmation before switching to the seat type carried by the event. The change
     * runs from onCancelClick, and onConfirmClick only dismisses.
     */
    @Subscribe
    fun onToolRoomSeatModelSelectEvent(toolRoomSeatModelSelectEvent: RoomSeatTypeHolder) {
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(AppStrings.seatModelChangeTitle))
            .setConfirmText(ResourceUtils.resourceString(AppStrings.seatModelChangeConfirm))
            .setCancelText(ResourceUtils.resourceString(AppStrings.cancel))
            .setConfirmBgSrc(AppResourceIds.bgConfirmButton)
            .setCancelBgSrc(AppResourceIds.bgCancelButton)
            .setConfirmTextColor(ResourceUtils.getColor(StringIds.confirmTextColor))
            .setListener(object :
                AppConfirmDialog.Listener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismiss()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    lantaRenContext()?.changeSeatModel(
                        toolRoomSeatModelSelectEvent.seatType,
                        object : RoomSeatTypeListener {
                            override fun onSeatTypeSelected(roomSeatModelType: RoomSeatModelType) {
                                // the confirm event below refreshes the seats
                            }
                        }
                    )
                    // Posted right after changeSeatModel returns, without waiting for its
                    // listener, which is left empty.
                    ToolRoomSeatModelConfirmEvent().post()
                    dialog.dismiss()
                }
            })
            .build().showInActivity(this@LantaRenHostActivity, "toolsConfirmDialog")
    }

    /**
     * The event may be null and is not read. Seat data is refreshed first and the adapter is
     * updated afterwards, both on the main thread. The safe cast skips the adapter update when no
     * seat component is registered.
     */
    @Subscribe
    fun refreshSeatModeType(event: RefreshSeatModeEvent?) {
        lifecycleScope.launch(Dispatchers.Main) {
            //刷新房间的seat类型
            lantaRenContext()?.refreshSeats()

            val fragmentSeatComp =
                roomComponents[RoomCompType.COMP_SEAT] as? FragmentSeatNewComp
            fragmentSeatComp?.updateSeatAdapter()
        }
    }

    /**
     * Routes a tools menu click by the option type of the clicked model. Options without a branch
     * are ignored.
     */
    @Subscribe
    fun onEvviNorItemClickEvent(toolsItemClickEvent: ToolsOptionHolder) {
        when (toolsItemClickEvent.toolsOption.getToolsOption()) {
            ToolsOption.LOCK -> {
                // A locked state opens the confirm dialog. Otherwise tryLockRoom is asked first,
                // and the lock setup dialog is shown only if its callback runs.
                if (toolsItemClickEvent.toolsOption.getLockState()) {
                    EvviNorLockConfirmDialog.createInstance(lantaRenContext())
                        .showInActivity(this, classTag)
                } else {
                    lantaRenContext()?.tryLockRoom(object :
                        ActionCallback {
                        override fun onAction() {
                            // The callback moves to the main thread through lifecycleScope before
                            // showing a dialog, so the launch is cancelled if the activity is
                            // destroyed first.
                            lifecycleScope.launch(Dispatchers.Main) {
                                val fragment = EvviNorLockSetDialog.newInstance(lantaRenContext())
                                fragment.showInActivity(
                                    this@LantaRenHostActivity,
                                    classTag
                                )
                            }
                        }
                    })

                }
            }
            // Opens the config dialog only when there is no PK info, or when the room is neither
            // in a PK nor in team PK setup. For example, with pkInfo null both clauses are true
            // and the config dialog opens. With isInPk() false but isTeamPkInit() true, the second
            // clause fails and RoomPKIngDialog opens instead. A null room config gives null PK
            // info and also leads to the config dialog.
            ToolsOption.ROOM_PK -> {
                //如果是pk中打开pk界面，不弹配置
                if ((lantaRenContext()?.getRoomConfig()?.getPkInfo() == null || lantaRenContext()?.getRoomConfig()?.getPkInfo()?.isInPk() == false)
                    && (lantaRenContext()?.getRoomConfig()?.getPkInfo() == null || lantaRenContext()?.getRoomConfig()?.getPkInfo()?.isTeamPkInit() == false)
                ) {
                    RoomPkConfigDialog(lantaRenContext()).showInActivity(this, "RoomPkConfigDialog")
                } else {
                    // Receiving the PK reward is enabled only for users for whom isRoomSoundOn()
                    // or isRoomAdmin() is true.
                    val enableClickReceivePkMoney =
                        lantaRenContext()?.isRoomSoundOn() == true || lantaRenContext()?.isRoomAdmin() == true
                    //打开pk状态/倒计时对话框
                    RoomPKIngDialog(lantaRenContext(), enableClickReceivePkMoney).showInActivity(
                        this,
                        "RoomPKIngDialog"
                    )
                }
                // Reporting, the click mark and the RoomPkRefreshEvent run after either dialog. An
                // empty string is reported when there is no room id.
                AppEventReporter.reportChatroomPkEntranceClick(lantaRenContext()?.getRoomNotice() ?: "")
                GalvavikBizMkv.setRoomTeamPkClick()
                DensityUtils.postEvent(
                    RoomPkRefreshEvent()
                )
            }
            ToolsOption.RECALL_MEMBER -> {
                AppEventReporter.reportChatroomGameplayEntranceClick(lantaRenContext()?.getRoomNotice()?:"", "gather_room_member")
                showRecallMemberConfirm()
            }
            ToolsOption.CLEAR_CHAT -> {
                showClearChatConfirm()
            }
            // The music list needs the storage and audio permissions. After they are granted, the
            // dialog and cover are shown on the main thread. The usage report is sent whether or
            // not permission is granted.
            ToolsOption.MUSIC -> {
                try {
                    val permissions = PermissionService.getStorageAudioPermissions()
                    PermissionService.requestFromActivity(this, permissions, object : PermissionService.PermissionCallback() {
                        override fun onPermissionResult(weakActivity: FragmentActivity?, isGrantedSuccess: Boolean, grantedList: List<String>, deniedList: List<String>) {
                            if (isGrantedSuccess) {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    MusicListDialog(this@LantaRenHostActivity, lantaRenContext()?.getMusicPlayer())
                                        .showInActivity(this@LantaRenHostActivity, "MusicListDialog")
                                    // showMusicCover returns early when the player is already
                                    // open, so it must run before setOpen(true). Calling it
                                    // afterwards would never create the floating view.
                                    lantaRenContext()?.getMusicPlayer()?.let { musicPlayer ->
                                        showMusicCover(musicPlayer)
                                        musicPlayer.setOpen(true)
                                    }
                                }
                            }
                        }
                    })
                } catch (t: Throwable) {
                    t.printStackTrace()
                    MusicListDialog(this, lantaRenContext()?.getMusicPlayer()).showInActivity(this, "MusicListDialog")
                }
                AppEventReporter.reportChatroomMusicPlugUse(true)
            }
            ToolsOption.SEAT_MODELS -> {
                EvviNorSeatModelChangeDialog.create(lantaRenContext())
                    .showInActivity(this, classTag)
            }
            ToolsOption.SCORE_BOARD -> {
                // isInRoom() is the same check that picks the "on" score board icon in
                // onEvviNorClickEvent. When it is true, a confirm dialog guards turning the board
                // off. When it is false, the board is turned on immediately.
                lantaRenContext()?.let { lantaRenContext ->
                    if (lantaRenContext.isInRoom()) {
                        //关闭
                        AppConfirmDialog.Builder()
                            .setTitle(ResourceUtils.resourceString(AppStrings.scoreBoardCloseTitle))
                            .setConfirmBgSrc(AppResourceIds.bgConfirmButton)
                            .setConfirmTextColor(
                                ResourceUtils.getColor(StringIds.confirmTextColor)
                            )
                            .setListener(object :
                                AppConfirmDialog.Listener {
                                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                                    DialogCloseEvent().post()
                                    dialog.dismiss()
                                }

                                // As in the other confirm dialogs here, the cancel callback
                                // carries out the action. It calls setRoomOpen(false) and reports
                                // the change, while the confirm callback only closes.
                                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                                    DialogCloseEvent().post()
                                    dialog.dismiss()
                                    lantaRenContext.setRoomOpen(false)
                                    AppEventReporter.reportChatroomIntegratorClick(
                                        lantaRenContext.getRoomNotice(),
                                        lantaRenContext.getOwnerId(),
                                        false
                                    )
                                }
                            })
                            .build()
                            ?.showInActivity(
                                this@LantaRenHostActivity,
                                "toolsConfirmDialog"
                            )
                    } else {
                        DialogCloseEvent().post()
                        //打开
                        lantaRenContext.setRoomOpen(true)
                        AppEventReporter.reportChatroomIntegratorClick(
                            lantaRenContext.getRoomNotice(),
                            lantaRenContext.getOwnerId(),
                            true
                        )
                    }
                }
            }
            ToolsOption.EFFECT_SHIELD -> {
                RoomEffectShieldDialog().show(supportFragmentManager, classTag)
            }
            else -> {}
        }
    }

    /**
     * Copies all four fields of the event's option into lockOption and pushes its lock state into
     * the room context. The next menu build overwrites them again from isRoomLocked().
     */
    @Subscribe
    fun onUpdateToolsLockEvent(updateToolsLockEvent: ToolsOptionStateHolder) {
        lantaRenContext()?.setRoomLockState(updateToolsLockEvent.toolsOption.getLockState())
        lockOption.setIconID(updateToolsLockEvent.toolsOption.getIconID())
        lockOption.setTextID(updateToolsLockEvent.toolsOption.getTextID())
        lockOption.setToolsOption(updateToolsLockEvent.toolsOption.getToolsOption())
        lockOption.setLockState(updateToolsLockEvent.toolsOption.getLockState())
    }

    @Subscribe
    fun onRedPacketCalculateAndResultDialogShowEvent(redPacketCalculateAndResultDialogShowEvent: BonusClickInfo) {
        // A zero click count shows no result dialog.
        if (redPacketCalculateAndResultDialogShowEvent.clickCount == 0) {
            return
        }
        RedPacketRainCalculatingAndResultDialog(
            lantaRenContext()?.getRoomNotice() ?: "",
            redPacketCalculateAndResultDialogShowEvent.bonusId,
            redPacketCalculateAndResultDialogShowEvent.clickCount
        ).show(supportFragmentManager, classTag)
    }

    @Subscribe
    fun targetGiftPanelGift(event: TargetGiftEvent) {
        showGiftPanel(null, event.giftId, event.tabTpe)
    }

    @Subscribe
    fun onPopGiftEvent(event: PopGiftEvent) {
        showGiftPanel(event.checkedUser, event.targetGiftId, event.targetGiftType)
    }

    @Subscribe
    fun onReportRedPacketClickEvent(reportRedPacketClickEvent: BonusHolder) {
        // Red packet clicks are always reported with packet type 1. An empty room id is used when
        // there is no room context.
        val packetType = 1
        val roomId = lantaRenContext()?.getRoomNotice() ?: ""
        clickRedPacket(roomId, packetType, reportRedPacketClickEvent.bonusId)
    }

    @Subscribe
    fun onRedPacketReceiveListDialogShowEvent(redPacketReceiveListDialogShowEvent: BonusIdHolder) {
        lantaRenContext()?.getRoomNotice()?.let {
            // Clicking a user in the receive list opens that user's room profile dialog through
            // showUserProfileDialog.
            RedPacketReceiveListDialog(
                it,
                redPacketReceiveListDialogShowEvent.bonusID
            ) { uid ->
                showUserProfileDialog(this@LantaRenHostActivity, uid)
            }.show(supportFragmentManager, classTag)
        }
    }

    /**
     * Rebuilds the tools menu from the current roles. Its order is lock, seat models, music, room
     * PK, score board, effect shield, clear chat and recall member. For example, an admin for whom
     * isRoomSoundOn() is false gets every entry up to clear chat, with the score board only if not
     * hidden, but no recall member. A user with neither role gets only music and effect shield.
     */
    @Subscribe
    fun onEvviNorClickEvent(toolsClickEvent: ToolsClickEvent) {
        toolsOptions.clear()
        // The lock entry is reset from the room's lock state each time, and this overwrites
        // whatever onUpdateToolsLockEvent last copied into it.
        if (lantaRenContext()?.isRoomLocked() == true) {
            updateLockOption(true)
        } else {
            updateLockOption(false)
        }

        // Both branches add the same two entries. Either role is enough.
        if (lantaRenContext()?.isRoomSoundOn() == true) {
            toolsOptions.add(lockOption)
            toolsOptions.add(seatModelsOption)
        } else if (lantaRenContext()?.isRoomAdmin() == true) {
            toolsOptions.add(lockOption)
            toolsOptions.add(seatModelsOption)
        }
        toolsOptions.add(musicOption)
        if (lantaRenContext()?.isRoomSoundOn() == true || lantaRenContext()?.isRoomAdmin() == true) {
            toolsOptions.add(roomPkOption)
            // the score board is only offered while the room info does not hide it
            lantaRenContext()?.fetchHideStatus {
                if (it.isHide) {
                    EvviNorDialogRemoveOptionEvent(ToolsOption.SCORE_BOARD).post()
                }
            }?.let {
                if (!it.isHide) {
                    if (lantaRenContext()?.isInRoom() == true) {
                        scoreBoardOption.iconID = AppResourceIds.iconToolsScoreBoardOn
                    } else {
                        scoreBoardOption.iconID = AppResourceIds.iconToolsScoreBoard
                    }
                    toolsOptions.add(scoreBoardOption)
                }
            }
        }
        toolsOptions.add(effectShieldOption)
        if (lantaRenContext()?.isRoomSoundOn() == true || lantaRenContext()?.isRoomAdmin() == true) {
            toolsOptions.add(clearChatOption)
            if (lantaRenContext()?.isRoomSoundOn() == true) {
                toolsOptions.add(recallMemberOption)
            }
        }
        // When either task red point is set, every game flagged as a daily task is marked with a
        // red dot before the list is shown. Nothing here clears the mark again. A null game list
        // is passed to the dialog as is.
        val gameList = AppCommonSp.getRoomGames()
        if ((AppCommonSp.getDailyTaskRedPoint() || AppCommonSp.getAnchorTaskRedPoint()) && gameList != null) {
            for (game in gameList) {
                if (game.isDailyTask) {
                    game.redDot = true
                }
            }
        }
        EvviNorDialog(toolsOptions, gameList)
            .showInActivity(this@LantaRenHostActivity, classTag)
    }

    @Subscribe
    fun onShowRoomUserProfileDialogEvent(showRoomUserProfileDialogEvent: RoomProfileEntry) {
        // Needs both a room context and a uid. The dialog goes into the fragment manager of the
        // application's top activity, not necessarily this one, and nothing is shown when that
        // activity is not a FragmentActivity.
        lantaRenContext()?.let {
            showRoomUserProfileDialogEvent.roomProfileUser.user?.uid?.let { uid ->
                val instance = GalvavikApplication.instance
                if (instance.topActivity is FragmentActivity) {
                    (instance.topActivity as? FragmentActivity)?.supportFragmentManager?.let { fm ->
                        LantaRenUserProfileDialog().setRoomArgs(
                            uid,
                            it,
                            showRoomUserProfileDialogEvent.source
                        ).show(
                            fm,
                            this.classTag
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows a loading state while the love page is requested, and clears it first thing in the
     * callback. Status 7 only shows the unavailable toast. Other successful data opens the panel
     * on the main thread. A failure or null data shows the server's error message.
     */
    @Subscribe
    fun onShowVoiceCoupleShowLoveDialogEvent(showVoiceCoupleShowLoveDialogEvent: LoveLetterEvent) {
        setLoading(true)
        CoupleApi.showLovePage(
            cpID = showVoiceCoupleShowLoveDialogEvent.cpId,
            letterID = showVoiceCoupleShowLoveDialogEvent.letterId,
            ringID = showVoiceCoupleShowLoveDialogEvent.ringId,
            action = showVoiceCoupleShowLoveDialogEvent.action,
            source = showVoiceCoupleShowLoveDialogEvent.source
        ) {
            setLoading(false)
            if (it.isSuccess && it.data != null) {
                if (it.data?.status == 7) {
                    ToastUtil.showToastRes(AppStrings.coupleShowLoveUnavailable)
                } else {
                    lifecycleScope.launch(Dispatchers.Main) {
                        showCoupleLovePanel(
                            showVoiceCoupleShowLoveDialogEvent.source,
                            it.data,
                            showVoiceCoupleShowLoveDialogEvent.fromEnter,
                            0,
                            null
                        )
                    }
                }
            } else {
                ToastUtil.showToast(it.errorMsg)
            }
        }
    }

    /**
     * Any change of the common config triggers fetchGreedCat().
     */
    @Subscribe
    fun onRoomOptionRefreshEvent(event: CommonConfigUpdatedEvent) {
        fetchGreedCat()
    }

    /**
     * Shows the tips carried by the event in the exit tips dialog.
     */
    @Subscribe
    fun onKickOutEvent(event: Tips) {
        showExitTipsDialog(event.getTips())
    }

    @Subscribe
    fun onShowPrideLixCountDownEvent(showPrideLixCountDownEvent: PrideLixOpenState) {
        DialogCloseEvent().post()
        // Levels 0, 1 and 2 pick the three animation archives. Any other level falls back to the
        // first, so level 5 plays lucky_moment_open_anim_leve_1.zip. Open dialogs are told to
        // close before the effect plays.
        val animationZipName = when(showPrideLixCountDownEvent.getRoomPrideLixOpen().level){
            0L-> "pre_load_resource/lucky_moment_open_anim_leve_1.zip"
            1L-> "pre_load_resource/lucky_moment_open_anim_leve_2.zip"
            2L-> "pre_load_resource/lucky_moment_open_anim_leve_3.zip"
            else-> "pre_load_resource/lucky_moment_open_anim_leve_1.zip"
        }
        showPrideLixEffect(animationZipName, showPrideLixCountDownEvent)
    }

    @Subscribe
    fun onShowPrideLixDialogEvent(showPrideLixDialogEvent: PrideLixDialogEvent) {
        showPrideLixDialog(0)
    }

    /**
     * An overload of the name above. EventBus tells the two apart by event type, and this one only
     * posts DialogCloseEvent.
     */
    @Subscribe
    fun onShowPrideLixDialogEvent(dismissPrideLixDialogEvent: PrideLixDismissEvent) {
        DialogCloseEvent().post()
    }


    @Subscribe
    fun updateShowRoomPkResultDialogEvent(showRoomPkResultDialogEvent: PkEndHolder) {
        // With team info, the a side maps to the red team and the b side to the blue team. A null
        // teamPkInfo still shows the dialog, with empty sender lists and scores of 0. Without team
        // info, the party PK results are converted instead, and a null result list gives an empty
        // dialog.
        if (showRoomPkResultDialogEvent.pkEnd.hasTeamInfo) {
            val aTopSender = mutableListOf<TeamPkTopSender>()
            val bTopSender = mutableListOf<TeamPkTopSender>()
            showRoomPkResultDialogEvent.pkEnd.teamPkInfo?.aTopSendersList?.forEach {
                aTopSender.add(
                    TeamPkTopSender(
                        it.uid,
                        it.nickname,
                        it.avatar,
                        it.sendScore
                    )
                )
            }
            showRoomPkResultDialogEvent.pkEnd.teamPkInfo?.bTopSendersList?.forEach {
                bTopSender.add(
                    TeamPkTopSender(
                        it.uid,
                        it.nickname,
                        it.avatar,
                        it.sendScore
                    )
                )
            }
            showTeamPkResultDialog(
                0,
                TeamPkInfo(
                    redTopSenders = aTopSender,
                    blueTopSenders = bTopSender,
                    redSenderScore = showRoomPkResultDialogEvent.pkEnd.teamPkInfo?.aSendScore ?: 0L,
                    blueSenderScore = showRoomPkResultDialogEvent.pkEnd.teamPkInfo?.bSendScore ?: 0L
                )
            )
        } else {
            val partyPkSendUsers = mutableListOf<PartyPkSendUser>()
            showRoomPkResultDialogEvent.pkEnd.pkResult?.forEach {
                partyPkSendUsers.add(PartyPkSendUser(it.index, it.score, it.uid, it.name, it.avatar))
            }
            val resultList = PkResultList(pkResult = partyPkSendUsers.toList())
            showPkResultDialog(0, resultList)
        }
    }

    /**
     * The open check runs immediately, but creation waits 300 ms on the main thread. The null
     * check sits inside the delayed block, so two calls within that window still create only one
     * view. The view's onPlay callback opens the full player view, and its onFinish callback
     * clears the field.
     */
    private fun showMusicCover(musicPlayer: MusicPlayer) {
        if (musicPlayer.isOpen()) return
        AppLog.infoWithTag(BaseLantaRenActivity.TAG, "showMusicCover")
        postDelayedOnMain({
            if (musicFloatingView == null) {
                val floatingView = MusicFloatingView(this)
                musicFloatingView = floatingView
                floatingView
                    .bind(
                        this,
                        musicPlayer,
                        onPlay = { showMusicPlayerView() },
                        onFinish = { musicFloatingView = null }
                    )?.attachTo(this)
            }
        }, 300)
    }

    /**
     * Binds and shows the full player view. Its callback brings the floating cover back through
     * showMusicCover, which again does nothing while the player is open.
     */
    private fun showMusicPlayerView() {
        lantaRenContext()?.getMusicPlayer()?.let { musicPlayer ->
            binding?.musicPlayerView?.apply {
                bind(this@LantaRenHostActivity, musicPlayer) {
                    showMusicCover(musicPlayer)
                }
                show()
            }
        }
    }

    /**
     * Nothing happens when no floating view exists. Otherwise the view is removed and the callback
     * detaches it from the decor view and clears the field.
     */
    fun hideMusicCover() {
        AppLog.infoWithTag(BaseLantaRenActivity.TAG, "hideMusicCover")
        musicFloatingView?.remove { removeMusicFloatingView(this) }
    }

    // Fills the intent that opens the user profile page.
    private fun fillUserProfileIntent(
        event: JumpToUserProfileEvent,
        intent: Intent
    ) {
        intent.putExtra("uid", event.uid)
    }

    /**
     * Sets all four fields for either state. Locked shows the locked icon with the unlock text,
     * and unlocked shows the lock icon with the lock text.
     */
    private fun updateLockOption(lockState: Boolean) {
        if (lockState) {
            lockOption.setIconID(AppResourceIds.iconToolsLocked)
            lockOption.setTextID(AppStrings.toolsUnlock)
            lockOption.setToolsOption(ToolsOption.LOCK)
            lockOption.setLockState(true)
        } else {
            lockOption.setIconID(AppResourceIds.iconToolsLock)
            lockOption.setTextID(AppStrings.toolsLock)
            lockOption.setToolsOption(ToolsOption.LOCK)
            lockOption.setLockState(false)
        }
    }

    /**
     * Playback that is already running when the screen is built gets its cover here, before the
     * observer is added for later start and close events.
     */
    override fun onViewBindingCreated(viewBinding: GalvavikActivityLantaRenBinding, savedInstanceState: Bundle?) {
        super.onViewBindingCreated(viewBinding, savedInstanceState)
        lantaRenContext()?.getMusicPlayer()?.let { musicPlayer ->
            if (musicPlayer.isPlaying()) showMusicCover(musicPlayer)
            musicPlayer.addPlayerObserver(musicListener)
        }
    }

    override fun finish() {
        super.finish()
        // The observer is removed both here and in onDestroy, so it is detached as soon as
        // finish() runs and still detached when the activity is destroyed without finish().
        lantaRenContext()?.getMusicPlayer()?.removePlayerObserver(musicListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        lantaRenContext()?.getMusicPlayer()?.removePlayerObserver(musicListener)
    }

    /**
     * The clear request runs from onCancelClick, and onConfirmClick only closes. The request's
     * callback is empty. The chat list is emptied later, when ClearRoomChatEvent arrives.
     */
    private fun showClearChatConfirm() {
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(AppStrings.clearChatTitle))
            .setConfirmText(ResourceUtils.resourceString(AppStrings.clearChatConfirm))
            .setCancelText(ResourceUtils.resourceString(AppStrings.cancel))
            .setConfirmBgSrc(AppResourceIds.bgConfirmButton)
            .setCancelBgSrc(AppResourceIds.bgCancelButton)
            .setConfirmTextColor(ResourceUtils.getColor(StringIds.confirmTextColor))
            .setListener(object : AppConfirmDialog.Listener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    LantaRenApi.clearPublicScreen2 { }
                    AppEventReporter.reportChatroomClearScreenUse(lantaRenContext()?.getRoomNotice())
                    dialog.dismissDialog()
                }
            })
            .build()
            .showInActivity(this@LantaRenHostActivity, classTag)
    }

    /**
     * Reacts only when the event's room id, as a string, matches the current room. If the only
     * message left is the official "already cleared" notice, a toast is shown and nothing is
     * cleared again. For example, a list holding just that notice returns early, while a list of
     * two messages is cleared.
     */
    @Subscribe
    fun clearScreenChat(event: ClearRoomChatEvent) {
        AppLog.infoWithTag("clearScreenChat", "LantaRenHostActivity")
        if (event.roomId.toString() == lantaRenContext()?.getRoomNotice()) {
            if (lantaRenContext()?.getMsgList()?.size == 1) {
                if (lantaRenContext()?.getMsgList()?.get(0L) is LantaRenOfficialSysMsg) {
                    if ((lantaRenContext()?.getMsgList()?.get(0L) as? LantaRenOfficialSysMsg)?.plain_text == ResourceUtils.resourceString(
                            AppStrings.chatAlreadyCleared
                        )
                    ) {
                        ToastUtil.showToastRes(AppStrings.chatAlreadyCleared)
                        return
                    }
                }
            }
            (roomComponents[RoomCompType.COMP_MSG] as FragmentMsgComp).release()
            lantaRenContext()?.resume()
        }
    }

    @Subscribe
    fun hideGiftPanel(event: HideGiftPanelEvent) {
        // Forwards the event to the base class's gift panel hiding.
        hideGiftPanel()
    }

    @Subscribe
    fun onShowCoupleReceiveCheckDialogEvent(showCoupleReceiveCheckDialogEvent: ShowCoupleReceiveCheckEvent) {

    }

    @Subscribe
    fun onShowRoomLevelCenterDialogEvent(showRoomLevelCenterDialogEvent: SourceCode) {
        // Opens the room level dialog with the source code carried by the event.
        showRoomLevelDialog(showRoomLevelCenterDialogEvent.source)
    }

    @Subscribe
    fun onShowInputPanelEvent(showInputPanelEvent: InputPanelOptionHolder) {
        // Opens the input panel with the option carried by the event.
        showInputPanel(showInputPanelEvent.option)
    }

    @Subscribe
    fun updateEffectChannelViewPositionEvent(updateEffectChannelViewPositionEvent: UpdateEffectChannelViewPositionEvent) {
        // Recomputes the bottom margin of the effect channel view.
        updateEffectChannelViewBottomMargin()
    }

    @Subscribe
    fun onShowMiniWindow(event: MiniWindowEvent) {
        // Switching to the mini window releases the social state.
        releaseSocialState()
    }

    @Subscribe
    fun onShowEvviNorLockUpdateDialogEvent(showEvviNorLockUpdateDialogEvent: EvviNorLockEvent) {
        // Opens the lock update dialog for the current room context.
        EvviNorLockUpdateDialog.create2(lantaRenContext()).showInActivity(this, classTag)
    }

    @Subscribe
    fun onPTNtyMisterOffEvent(event: PTNtyMisterOffEvent) {
        // Shows the reveal dialog with the mystery name, real name and real avatar from the event.
        MysteriourShowUpSuccessDialog.start(this, event.data.misterName, event.data.realName, event.data.realAvatar)
    }

    @Subscribe
    fun onJumpToUserProfileActivityEvent(jumpToUserProfileActivityEvent: JumpToUserProfileEvent) {
        // Only the uid is put into the profile page's intent.
        ActivityUtils.startActivityWithIntent(
            this,
            UserProfileActivity::class.java
        ) {
            fillUserProfileIntent(jumpToUserProfileActivityEvent, it)
        }
    }


    @Subscribe
    fun onExitEvent(event: ExitEvent) {
        // ExitEvent, FinishEvent and ExitToMiniEvent lead to exitRoom(), finish() and quitRoom()
        // respectively. finish() also detaches the music observer.
        exitRoom()
    }

    @Subscribe
    fun onFinishEvent(event: FinishEvent) {
        finish()
    }

    @Subscribe
    fun onExitToMiniEvent(event: ExitToMiniEvent) {
        quitRoom()
    }


    /**
     * Removes the floating view from the given activity's decor view and clears that activity's
     * reference. Every caller in this class passes this activity.
     */
    private fun removeMusicFloatingView(musicPlayerActivity: LantaRenHostActivity) {
        val contentView: ViewGroup = musicPlayerActivity.window.decorView as ViewGroup
        contentView.removeView(musicPlayerActivity.musicFloatingView)
        musicPlayerActivity.musicFloatingView = null
    }


    private fun showRecallMemberConfirm() {
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(AppStrings.recallMemberTitle))
            .setContent(ResourceUtils.resourceString(AppStrings.recallMemberContent))
            .setConfirmText(ResourceUtils.resourceString(AppStrings.recallMemberConfirm))
            .setCancelText(ResourceUtils.resourceString(AppStrings.recallMemberCancel))
            .setConfirmBgSrc(AppResourceIds.bgConfirmButton)
            .setCancelBgSrc(AppResourceIds.bgCancelButton)
            .setConfirmTextColor(ResourceUtils.getColor(StringIds.confirmTextColor))
            .setListener(object : AppConfirmDialog.Listener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                // The cancel callback recalls the room's members. The confirm callback only closes
                // the dialog.
                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    // An empty room id is sent when there is no room context. The response
                    // callback is empty.
                    LantaRenApi.recallAllMembers(lantaRenContext()?.getRoomNotice() ?: "") { }
                    dialog.dismissDialog()
                }
            })
            .build().showInActivity(this, classTag)
    }

    /**
     * Does nothing when the activity has no room context. Otherwise it opens the room profile
     * dialog with source 1066.
     */
    private fun showUserProfileDialog(lantaRenHostActivity: LantaRenHostActivity, uid: Long) {
        lantaRenHostActivity.lantaRenContext()?.let {
            LantaRenUserProfileDialog().setRoomArgs(uid, it, 1066)
                .showInActivity(lantaRenHostActivity, "LantaRenUserProfileDialog")
        }
    }


}
