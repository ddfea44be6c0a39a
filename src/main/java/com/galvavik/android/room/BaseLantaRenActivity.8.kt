package com.galvavik.android.room

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import animation.SimpleAnimationListener
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AnimIds
import com.galvavik.android.ColorIds
import com.galvavik.android.DrawableIds
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikActivityLantaRenBinding
import com.galvavik.android.main.gift.effect.ChannelAnim
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.room.base.RoomPageProvider
import com.galvavik.android.room.core.viewmodel.LantaRenVM
import com.galvavik.android.room.inputpanel.widget.LantaRenInputPanel
import com.galvavik.android.room.msg.repository.model.TeamPkInfo
import com.galvavik.android.room.pk.RoomPkResultDialog
import com.galvavik.android.room.pk.RoomTeamPkResultDialog
import com.galvavik.android.room.pk.result.model.PkResultList
import com.galvavik.android.room.ui.component.RoomCompType
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.net.ResponseDTO
import greedcat.GreedCatApi
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.redpacket.network.RedPacketApi
import rocket.RocketRequests
import app.settings.AppCommonSp

// This file holds one section of the BaseLantaRenActivity class: red packet timers and rain,
// rocket and gift animation hooks, PK result dialogs, the confirm dialogs and the room UI subscriptions.
// Members used in this section but declared in other sections of the class:
//   private fun launchRocketStatus(activity: BaseLantaRenActivity, response: ResponseDTO)
//   private fun consumeViewClick(view: View)
//   private fun consumeViewTap(view: View)
//   private fun ignoreResponse(response: ResponseDTO)
//   private fun refreshGreedCat(activity: BaseLantaRenActivity, binding: GalvavikActivityLantaRenBinding, response: ResponseDTO)
//   private fun showCoinAnim(coins: String)
//   fun exitRoom()
abstract class BaseLantaRenActivity : BaseMixToolbarVBActivity<GalvavikActivityLantaRenBinding>() {
    private var currentTab = 0
    private var autoScroll = true
    protected var pageMode = 0
        private set
    private var centerRight = 0f
    protected var timerJob: Job? = null // 红包计时器
        private set
    private var job: Job? = null
    private var animating = false
    private var currentGift: GiftBean? = null
    private var pendingFlag = false
    private var handledFlag = false
    /**
     * This is looked up once when the activity is constructed. It is null when no ROOM_VOICE
     * context is registered, and a context of another type makes the cast throw.
     */
    private var lantaRenContext: LantaRenContext? =
        GalvavikApplication.instance.findContext(ContextType.ROOM_VOICE) as LantaRenContext?
    protected val roomComponents: MutableMap<RoomCompType, RoomPageProvider> = LinkedHashMap()
    private var inputPanel: LantaRenInputPanel? = null
    protected val lantaRenVM: LantaRenVM by viewModels()

    /**
     * The same Ref holders go to both the listener and the request, so a change to either element
     * is seen by both.
     */
    private fun setupGiftAnimCallback(
        activity: BaseLantaRenActivity,
        redFuelCount: Ref.LongRef,
        seatPos: Ref.IntRef,
        giftCount: Int,
        userId: Long
    ) {
        // With a null binding no callback is set, but the fuel request below is still sent.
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
        activity.showCoinAnim(textView)

    }

    private fun sendRocketFuel(
        activity: BaseLantaRenActivity,
        redFuelCount: Ref.LongRef,
        seatPos: Ref.IntRef,
        giftCount: Int,
        userId: Long
    ) {
        // redFuelCount.element is read when the request is made, not when it completes.
        RocketRequests.sendFuel(
            activity.lantaRenContext?.roomNotice,
            activity.lantaRenContext?.roomSeatModel?.vjInfo?.userProfile?.uid,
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
        response: ResponseDTO
    ) {
        // The result is handled in lifecycleScope, so handling is cancelled once the activity's
        // lifecycle is destroyed.
        activity.lifecycleScope.launch {
            handleRocketFuelResult(response, activity, userId, redFuelCount, giftCount, seatPos)
        }
    }

    private fun handleRedPackageList(
        activity: BaseLantaRenActivity,
        switchCurrent: Boolean,
        data: ResponseDTO
    ) {
        // As with rocket fuel, the list result is handled in lifecycleScope and dropped after
        // destruction.
        activity.lifecycleScope.launch {
            handleRedPackageListResult(data, activity, switchCurrent)
        }
    }

    private fun onGiftPopWindowShow(activity: BaseLantaRenActivity, showing: Boolean) {
        AppLog.log("GiftPanelLog", "onPopWindowShow")
        activity.lantaRenContext?.onGiftPanelShow(showing)
    }

    fun requestRocketStatus() {
        val roomContext = lantaRenContext
        if (roomContext != null) {
            val roomNotice = roomContext.roomNotice
            val uid = lantaRenContext?.roomSeatModel?.vjInfo?.userProfile?.uid
            // No status request is made while there is no voice room context.
            roomContext.queryRocketStatus(roomNotice, uid) { response -> launchRocketStatus(this, response) }
        }
    }

    protected fun showPkResultDialog(source: Int, pkResultList: PkResultList) {
        val dialog = RoomPkResultDialog.create(
            this,
            lantaRenContext,
            lantaRenContext?.roomNotice ?: "",
            lantaRenContext?.roomBackground ?: "",
            source,
            pkResultList
        )
        // While the input panel is visible it is hidden first, and the dialog is then shown from a
        // coroutine rather than directly.
        if (inputPanel?.isVisible == true) {
            inputPanel?.hidePanel()
            lifecycleScope.launch {
                showRoomPkResultDialogAsync(
                    dialog, this@BaseLantaRenActivity
                )
            }
        } else {
            dialog.show(this@BaseLantaRenActivity.supportFragmentManager, bundleKey)
        }
    }

    /**
     * 显示房间Team PK结果弹窗
     */
    protected fun showTeamPkResultDialog(source: Int, teamPkInfo: TeamPkInfo) {
        val dialog = RoomTeamPkResultDialog.create(
            this,
            lantaRenContext,
            lantaRenContext?.roomNotice ?: "",
            lantaRenContext?.roomBackground ?: "",
            source,
            teamPkInfo
        )
        // Same order as the single PK result: hide the input panel, then show the dialog from a
        // coroutine.
        if (inputPanel?.isVisible == true) {
            inputPanel?.hidePanel()
            lifecycleScope.launch {
                showRoomTeamPkResultDialogAsync(
                    dialog, this@BaseLantaRenActivity
                )
            }
        } else {
            dialog.show(this@BaseLantaRenActivity.supportFragmentManager, bundleKey)
        }
    }

    fun startRedPackageTimer(time: Long) {
        // `time` is in epoch seconds. For example, time = 1000 with a clock of 990000 ms gives
        // timeLeft = 1000 - 990 = 10.
        val timeLeft: Int = (time - System.currentTimeMillis() / 1000).toInt()
        if (timeLeft > 0) {
            //处理tv
            binding?.flRedPackage?.visibility = View.VISIBLE
            // The badge always gets the count but is visible only when pageMode is above 1.
            binding?.idRedPackageTipsCount?.text = pageMode.toString()
            binding?.idRedPackageTipsCount?.visibility =
                if (pageMode > 1) View.VISIBLE else View.GONE
            // With more than one red packet (pageMode > 1), a running timer is kept when the new
            // timeLeft exceeds currentTab, so the countdown on screen is not reset.
            if (pageMode > 1 && timerJob?.isActive == true && timeLeft > currentTab) {
                return
            }
            //2.其他情况，更新计时器，显示最新下发的倒计时。
            timerJob?.cancel()
            // The new value is shown at once rather than waiting for the first tick of the new
            // job.
            binding?.tvRedPackageTime?.text = "${timeLeft}s"
            // The timer lives in lifecycleScope, so it also stops when the activity is destroyed.
            timerJob = lifecycleScope.launch {
                runRedPackageTimer(timeLeft, this@BaseLantaRenActivity)
            }
        } else {
            // A deadline at or before now resets pageMode to 0 and hides both the badge and the
            // red packet view.
            pageMode = 0
            binding?.idRedPackageTipsCount?.visibility = View.GONE
            binding?.flRedPackage?.visibility = View.GONE
        }
    }

    protected fun startRedPacketRain(bonusId: Long, redPacketCount: Int, leftTime: Long) {
        // Nothing starts when the binding is already gone, not even the countdown or the rain.
        val binding = binding ?: return
        // Six items and seven 16dp gaps fill the screen width. At density 3 on a 1080px screen:
        // (1080 - 7*48) / 6 = 124px, so bottomMargin = 48 + 124 + 36 = 208px.
        val itemSize = (ResourceUtils.screenWidth() - ResourceUtils.dp(16f) * 7) / 6
        (binding.redPacketParentView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            ResourceUtils.dp(16f) + itemSize + ResourceUtils.dp(12f)
        binding.redPacketRainCountDownViewContainer.visibility = View.VISIBLE
        binding.redPacketViewContainer.visibility = View.GONE
        binding.redPacketRainCountDownView.startCountDown()
        binding.redPacketRainCountDownViewContainer.setOnClickFunction { consumeViewClick(it) }
        binding.redPacketViewContainer.setOnClickFunction { consumeViewTap(it) }
        binding.redPacketParentView.startRain(bonusId, redPacketCount, leftTime)
        lifecycleScope.launch {
            runRedPacketRainCountdown(binding, bonusId, redPacketCount, leftTime)
        }
    }

    protected open fun subscribeUI() {
        // These collectors are children of one plain job, so an uncaught failure in one cancels
        // the others too.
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
        // No dialog is shown on an activity that is finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            // The dialog can't be dismissed by back or by an outside touch. Confirm is the only
            // choice that acts.
            AppConfirmDialog.Builder()
                .setTitle(tips)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setConfirmBgSrc(DrawableIds.confirmBg)
                .setCancelBgSrc(DrawableIds.cancelBg)
                .setConfirmTextColor(ResourceUtils.resourceColor(ColorIds.confirmText))
                .setListener(object : AppConfirmDialog.Listener {
                    // Cancel runs no action of its own.
                    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    }

                    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                        exitRoom()
                    }
                })
                .build()
                .show(supportFragmentManager, bundleKey)
        }
    }

    protected fun clickRedPacket(roomID: String, clickCount: Int, bonusId: Long) {
        RedPacketApi
            .reportRedPacketClick(roomID, clickCount, bonusId) { response ->
                ignoreResponse(
                    response
                )
            }
    }

    protected fun showLeaveConfirmDialog(source: Int) {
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
            .setListener(InsufficientBalanceListener(source, this))
            .build()
            .showOn(
                this,
                bundleKey
            )

        // A source of 0 is reported as 1006. Any other source is reported unchanged.
        if (source != 0) AppEventReporter.reportInsufficientBalanceCardShow(
            source
        ) else AppEventReporter.reportInsufficientBalanceCardShow(1006)
    }

    protected fun getRoomContext() = lantaRenContext

    protected fun fetchGreedCat() {
        val binding = binding ?: return
        GreedCatApi.getGreedCatInfo { response -> refreshGreedCat(this, binding, response) }
    }

    protected fun hideCoupleLovePanel() {
        // isClickable doubles as a guard: once false, later calls return, so the slide-out
        // animation starts only once.
        if (binding?.coupleLoveContainer?.isClickable == false) {
            return
        }
        binding?.coupleLoveContainer?.isClickable = false
        val slideOutLeft = AnimationUtils.loadAnimation(this, AnimIds.coupleLoveOut)
        slideOutLeft.setAnimationListener(object : SimpleAnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                binding?.coupleLoveContainer?.visibility =
                    View.GONE
                // Inclusive pop removes the "VoiceCoupleLovePanel" entry and every entry above it.
                supportFragmentManager.popBackStack(
                    "VoiceCoupleLovePanel",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        })
        binding?.coupleLoveContainer?.startAnimation(slideOutLeft)
    }

    companion object {
        val roomTag: String = BaseLantaRenActivity::class.java.simpleName
    }
}
