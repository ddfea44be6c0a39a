/*
 * Drives the video call screen from RallaLiaContext. A listener object reacts to room
 * notifications: it shows risk covers, updates the countdown, follows the peer's camera, and
 * closes the activity on terminal events. Public methods called by the activity switch covers,
 * avatars, speaking indicators, the network banner and the waiting header. initUI wires every
 * button and loads the microphone animation off the main thread. It also sets the mic and camera
 * controls from the context's current state, registers the listener and sets up beauty. Mic and
 * camera buttons replace their own click handler after each toggle the context accepts, so icon
 * and handler follow the last accepted state.
 */
package com.galvavik.android.video.call

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.sticker.BeautyAction
import app.sticker.MakeupViewModel
import beauty.LiveBeautyCache
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.EasyBlur
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.StringResources
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikActivityVideoCallBinding
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.setting.ui.ReportActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.utils.ErrorCodeChecker
import com.galvavik.android.video.VideoApi
import com.galvavik.android.video.beauty.arch.dispatchLiveEvent
import com.galvavik.android.video.beauty.arch.scope
import com.galvavik.android.video.beauty.base.LiveBizRepoName
import com.galvavik.android.video.beauty.ui.LiveBeautyPanel
import com.galvavik.android.video.context.MatchingStatus
import com.galvavik.android.video.context.RallaLiaContext
import com.galvavik.android.video.context.RallaLiaListenerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import unnamed.Media
import unnamed.RoomActionNotify
import unnamed.UserProfile
import unnamed.VideoCallStatus

/**
 * Keeps the video call screen's views in step with RallaLiaContext. Which view shows which side
 * depends on isCallActive(): while it is true, clBigCover and ivRiskCover show the local user and
 * flPlayPanel shows the peer. Otherwise the roles are swapped.
 */
class VideoCallMainViewContainer constructor(
    private val activity: VideoCallActivity,
    private val rallaLiaContext: RallaLiaContext,
    viewBinding: GalvavikActivityVideoCallBinding
) {
    private val binding = viewBinding
    /**
     * Scoped to the activity, so other holders of the same activity's MakeupViewModel see the same
     * instance; it is first touched in initBeauty.
     */
    private val viewModel: MakeupViewModel by activity.viewModels()

    /**
     * Kept as one object so that initUI can remove and re-add this exact instance.
     */
    private val listener = object : RallaLiaListenerAdapter() {
        override fun onMatchStart(notify: RoomActionNotify) {
            // hasRiskCover records that the local user's image is flagged vague, and hideRiskCover
            // records the same for the peer. Together they decide below whether clRisk shows and
            // which tip it carries.
            var hasRiskCover = false
            var hideRiskCover = false
            // The local user's entry is keyed by the stored own uid. A missing entry leaves the
            // local user's cover as it was.
            val fromRiskInfo = notify.riskInfosMap[GalvavikConfigSp.instance.uid]
            if (fromRiskInfo != null) {
                if (fromRiskInfo.isVagueImage) {
                    hasRiskCover = true
                    // The blurred placeholder goes on whichever view currently shows the local
                    // user.
                    if (rallaLiaContext.isCallActive()) {
                        val bitmap =
                            BitmapFactory.decodeResource(
                                activity.resources,
                                AppResourceIds.riskCoverBg
                            )
                        // The resource is decoded and blurred again on every flagged notification,
                        // on the thread that delivers it.
                        val result =
                            EasyBlur.with(activity.applicationContext).bitmap(bitmap).radius(20)
                                .scale(2).policy(EasyBlur.BlurPolicy.FAST_BLUR).blur()
                        binding.ivRiskCover.setImageBitmap(result)
                        binding.ivRiskCover.setVisibility(View.VISIBLE)
                    } else {
                        binding.flPlayPanel.updateRiskCover(true)
                    }
                } else {
                    if (rallaLiaContext.isCallActive()) {
                        binding.ivRiskCover.setVisibility(View.GONE)
                    } else {
                        binding.flPlayPanel.updateRiskCover(false)
                    }
                }
            }

            // Mirror of the block above for the peer, keyed by the uid in callState.
            val toRiskInfo = notify.riskInfosMap[rallaLiaContext.callState?.user?.uid]
            if (toRiskInfo != null) {
                if (toRiskInfo.isVagueImage) {
                    hideRiskCover = true
                    // When active the peer is on flPlayPanel, so the panel's own risk cover is
                    // used instead of ivRiskCover.
                    if (rallaLiaContext.isCallActive()) {
                        binding.flPlayPanel.updateRiskCover(true)
                    } else {
                        val bitmap =
                            BitmapFactory.decodeResource(
                                activity.resources,
                                AppResourceIds.riskCoverBg
                            )
                        val result =
                            EasyBlur.with(activity.applicationContext).bitmap(bitmap).radius(20)
                                .scale(2).policy(EasyBlur.BlurPolicy.FAST_BLUR).blur()
                        binding.ivRiskCover.setImageBitmap(result)
                        binding.ivRiskCover.setVisibility(View.VISIBLE)
                    }
                } else {
                    if (rallaLiaContext.isCallActive()) {
                        binding.flPlayPanel.updateRiskCover(false)
                    } else {
                        binding.ivRiskCover.setVisibility(View.GONE)
                    }
                }
            }

            // Example: local flagged and peer clear gives the vague tip; only the peer flagged
            // gives the normal tip; no flags or no entries hides clRisk. An entry with
            // isVagueImage false counts as not flagged.
            if (!hasRiskCover && !hideRiskCover) {
                binding.clRisk.setVisibility(View.GONE)
            } else {
                binding.clRisk.setVisibility(View.VISIBLE)
                var riskStrings = StringResources.riskNormalTips
                if (hasRiskCover) {
                    riskStrings = StringResources.riskVagueTips
                }
                binding.tvRisk.setText(ResourceUtils.getString(riskStrings))
            }
        }

        // Each terminal callback in this object closes the screen through activity.exit(). They
        // differ only in the toast shown, and onCallHangUp and onRecordFailed show none.
        override fun onMatchEnd(notify: RoomActionNotify) {
            ToastUtil.showToastRes(StringResources.toastCallEnded)
            activity.exit()
        }

        @SuppressLint("SetTextI18n")
        override fun onCountdown(time: Int) {
            // time is in milliseconds. Example: 3,725,000 gives day 0, hour 1, minute 2, second 5.
            val day = time / (1000 * 60 * 60 * 24)
            val hour = (time - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
            val minute =
                (time - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60)
            val second = (time - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000

            // Hours and days fold into the minute count, so it is not capped at 59. Example: the
            // value above gives allMinute 62 and the text "62:05".
            val allMinute = day * 24 * 60 + hour * 60 + minute
            val timeHtml: String = StringBuilder()
                .append(if (allMinute > 9) allMinute.toString() else "0$allMinute")
                .append(if (second > 9) ":$second" else ":0$second")
                .toString()

            binding.tvTime.setText("$timeHtml")
        }

        override fun onCallConnected(notify: RoomActionNotify) {
            ToastUtil.showToastRes(StringResources.toastCallFailed)
            activity.exit()
        }

        override fun onCallRejected(notify: RoomActionNotify) {
            ToastUtil.showToastRes(StringResources.toastCallRejected)
            activity.exit()
        }

        override fun onCallHangUp() {
            activity.exit()
        }

        override fun onRecordStart(notify: RoomActionNotify) {
            ToastUtil.showToastRes(StringResources.toastRecordStartFailed)
            activity.exit()
        }

        override fun onRecordStop(notify: RoomActionNotify) {
            ToastUtil.showToastRes(StringResources.toastRecordStopFailed)
            activity.exit()
        }

        override fun onRecordFailed(notify: RoomActionNotify) {
            activity.exit()
        }

        // Notifications caused by the current user are ignored, so only the peer's camera changes
        // reach the branches below.
        override fun onRewardReceived(notify: VideoCallStatus) {
            if (GalvavikConfigSp.instance.isCurrentUser(notify.operatorUID)) {
                return
            }
            when (notify.videoCameraSettingStatus) {
                // The peer's camera is on, so the placeholder is removed from whichever view shows
                // the peer: the panel while active, the cover otherwise.
                Media.VideoCameraSettingStatus.CameraOpen -> {
                    if (rallaLiaContext.isCallActive()) {
                        hidePlayPanel()
                    } else {
                        hideCover()
                    }
                }

                // The peer's camera is off, so that same view gets an avatar placeholder. Any
                // other status is ignored.
                Media.VideoCameraSettingStatus.CameraClosed -> {
                    ToastUtil.showToastRes(StringResources.toastCameraSettingFailed)
                    if (rallaLiaContext.isCallActive()) {
                        showPlayPanelAvatar()
                    } else {
                        showCoverAvatar()
                    }
                }

                else -> return
            }
        }

        override fun onNotifyPushed(notify: RoomActionNotify) {
            ToastUtil.showToastRes(StringResources.toastCallFailed)
            activity.exit()
        }
    }

    /**
     * Adds the listener without removing it first, unlike initUI.
     */
    fun registerListener() {
        rallaLiaContext.addEventListener(listener)
    }

    fun bindTargetUser(
        targetUser: UserProfile?, isPay: Boolean,
        rewardCount: Int, rewardType: Int, rewardUnit: String,
        isFrom: Boolean,
    ) {
        // Name and avatar are set even when targetUser is null, so the views receive null values.
        binding.ivUserAvatar.loadAvatar(targetUser?.avatar)
        binding.tvUserName.setText(targetUser?.name)

        // rewardCount and rewardType both -1 mean there is no pay info. Everything below,
        // including the waiting tip text, is then skipped.
        if (rewardCount == -1 && rewardType == -1) {
            binding.tvVideoCallPayTips.setVisibility(View.GONE)
        } else {
            binding.tvVideoCallPayTips.setVisibility(View.VISIBLE)
            // rewardType 0 selects the primary icon and gradient; any other value selects the
            // secondary pair.
            val drawable = ResourceUtils.getDrawable(
                if (rewardType == 0) AppResourceIds.rewardIconPrimary else AppResourceIds.rewardIconSecondary
            )
            // Example: rewardCount 30 gives "30/" followed by rewardUnit as given.
            val rewardPrice = "$rewardCount/$rewardUnit"
            binding.ivImageType.setImageDrawable(drawable)
            binding.tvPrice.setText(rewardPrice)
            if (rewardType == 0) {
                binding.tvPrice.setGradientColors(
                    ResourceUtils.getColor(StringIds.rewardGradientStart),
                    ResourceUtils.getColor(StringIds.rewardGradientEnd), true
                )
            } else {
                binding.tvPrice.setGradientColors(
                    ResourceUtils.getColor(StringIds.rewardAltGradientStart),
                    ResourceUtils.getColor(StringIds.rewardAltGradientEnd), true
                )
            }

            // isFrom chooses between the two waiting tips, and isPay between the paid and free
            // star texts.
            if (isFrom) {
                binding.tvWaitingTips.setText(ResourceUtils.getString(StringResources.waitingFromTips))
            } else {
                binding.tvWaitingTips.setText(ResourceUtils.getString(StringResources.waitingToTips))
            }

            if (isPay) {
                binding.tvPriceStar.setText(ResourceUtils.getString(StringResources.priceStarPaid))
            } else {
                binding.tvPriceStar.setText(ResourceUtils.getString(StringResources.priceStarFree))
            }
        }
    }

    fun updateCallState(show: Boolean, showAccept: Boolean = false) {
        // show true displays the waiting header (avatar, name, tips, pay tips) and hides the
        // report button and money row. show false does the reverse.
        binding.ivUserAvatar.setVisibility(if (show) View.VISIBLE else View.GONE)
        binding.tvUserName.setVisibility(if (show) View.VISIBLE else View.GONE)
        binding.tvWaitingTips.setVisibility(if (show) View.VISIBLE else View.GONE)
        binding.tvVideoCallPayTips.setVisibility(if (show) View.VISIBLE else View.GONE)
        binding.ivReport.setVisibility(if (!show) View.VISIBLE else View.INVISIBLE)
        binding.llMoney.setVisibility(if (!show) View.VISIBLE else View.INVISIBLE)

        // The accept button needs both flags, so it never appears while the header is hidden.
        binding.ivAccept.setVisibility(if (show && showAccept) View.VISIBLE else View.GONE)

        // From here on the money row no longer follows show. It ends visible only if matchCount is
        // not 0, the call is not connected, and it is not the case that matchCount is -1 while
        // sessionId is empty.
        binding.llMoney.setVisibility(if (rallaLiaContext.matchCount == 0) View.GONE else View.VISIBLE)
        binding.tvMoney.setText(
            "${rallaLiaContext.matchCount}/${rallaLiaContext.sessionId}")
        // remainTime 0 selects the primary gradient and icon, and any other value the alternate
        // pair. The icon is applied further down, after the connected check.
        val drawableStart =
        if (rallaLiaContext.remainTime == 0) {
            binding.tvMoney.setGradientColors(
                ResourceUtils.getColor(StringIds.rewardGradientStart),
                ResourceUtils.getColor(StringIds.rewardGradientEnd),
                true,
            )
            ResourceUtils.getDrawable(AppResourceIds.rewardIconPrimary)
        } else {
            binding.tvMoney.setGradientColors(
                ResourceUtils.getColor(StringIds.rewardAltGradientStart),
                ResourceUtils.getColor(StringIds.rewardAltGradientEnd),
                true,
            )
            ResourceUtils.getDrawable(AppResourceIds.rewardIconSecondary)
        }

        if (rallaLiaContext.isConnected()) {
            binding.llMoney.setVisibility(View.INVISIBLE)
        }
        binding.ivRewardIcon.setImageDrawable(drawableStart)

        if (rallaLiaContext.matchCount == -1 && TextUtils.isEmpty(rallaLiaContext.sessionId)) {
            binding.llMoney.setVisibility(View.INVISIBLE)
        }

        // The background is reset only when the header is hidden. When it is shown, the colour
        // last set by hideCover or showCoverAvatar stays.
        if (!show) {
            binding.clWaiting.setBackgroundColor(
                ResourceUtils.getColor(StringIds.waitingDefaultBg)
            )
        }
    }

    /**
     * 根据媒体设备情况刷新状态
     */
    fun refreshLayout() {
        // isCameraOn decides the view that shows the local user, and isSelfMatched the view that
        // shows the peer. The branch only picks which physical view each of those is.
        if (rallaLiaContext.isCallActive()) {
            if (rallaLiaContext.isCameraOn()) {
                hideCover()
            } else {
                showCoverAvatar()
            }
            if (rallaLiaContext.isSelfMatched()) {
                hidePlayPanel()
            } else {
                showPlayPanelAvatar()
            }
        } else {
            if (rallaLiaContext.isSelfMatched()) {
                hideCover()
            } else {
                showCoverAvatar()
            }

            if (rallaLiaContext.isCameraOn()) {
                hidePlayPanel()
            } else {
                showPlayPanelAvatar()
            }
        }
    }

    /**
     * 根据通话态切换说话指示动画
     */
    fun updateSpeakingIndicator(speaking: Boolean) {
        // Drives the local user's indicator: the cover animation while active, the panel
        // otherwise. updateSpeaking is the peer-side counterpart.
        if (rallaLiaContext.isCallActive()) {
            updateMicAnimation(speaking)
        } else {
            binding.flPlayPanel.setSpeaking(speaking)
        }
    }

    fun showNetState(msg: String, show: Boolean, self: Boolean) {
        // Hiding always takes effect, whatever self is.
        if (!show) {
            binding.clNet.setVisibility(View.GONE)
            return
        }
        // A peer message does not replace a banner that is already visible, whereas a self message
        // overwrites it.
        if (!self) {
            if (binding.clNet.getVisibility() == View.VISIBLE) {
                return
            }
        }
        binding.clNet.setVisibility(View.VISIBLE)
        binding.tvNet.setText(msg)
    }

    fun hideCover() {
        // While matching or preparing, clBigCover is left untouched and only the waiting
        // background returns to its default colour.
        if (rallaLiaContext.matchingStatus == MatchingStatus.MATCHING ||
            rallaLiaContext.matchingStatus == MatchingStatus.PREPARE
        ) {
            binding.clWaiting.setBackgroundColor(
                ResourceUtils.getColor(StringIds.waitingDefaultBg)
            )
        } else {
            binding.clBigCover.setVisibility(View.GONE)
        }
    }

    fun showCoverAvatar() {
        // During matching or preparation the placeholder is expressed only as the waiting
        // background colour.
        if (rallaLiaContext.matchingStatus == MatchingStatus.MATCHING ||
            rallaLiaContext.matchingStatus == MatchingStatus.PREPARE
        ) {
            binding.clWaiting.setBackgroundColor(
                ResourceUtils.getColor(StringIds.waitingCoverBg)
            )
        } else {
            binding.clBigCover.setVisibility(View.VISIBLE)
            // The cover shows the local user's avatar while active and the peer's otherwise.
            if (rallaLiaContext.isCallActive()) {
                binding.ivCoverHead.loadAvatar(GalvavikConfigSp.instance.userInfo?.avatar)
            } else {
                binding.ivCoverHead.loadAvatar(rallaLiaContext.callState?.user?.avatar)
            }
        }
    }

    fun hidePlayPanel() {
        // Unlike hideCover this does not check matchingStatus.
        binding.flPlayPanel.hideCover()
    }

    fun showPlayPanelAvatar() {
        // While active the panel shows the peer's avatar with channelId; otherwise it shows the
        // local user's avatar with roomId.
        if (rallaLiaContext.isCallActive()) {
            binding.flPlayPanel.showCover(
                rallaLiaContext.callState?.user?.avatar,
                rallaLiaContext.channelId
            )
        } else {
            val info = GalvavikConfigSp.instance.userInfo
            binding.flPlayPanel.showCover(info?.avatar, rallaLiaContext.roomId)
        }
    }

    fun refreshAvatars() {
        // Reloads both avatars without changing any visibility.
        if (rallaLiaContext.isCallActive()) {
            binding.ivCoverHead.loadAvatar(GalvavikConfigSp.instance.userInfo?.avatar)
            binding.flPlayPanel.setAvatar(rallaLiaContext.callState?.user?.avatar)
        } else {
            binding.ivCoverHead.loadAvatar(rallaLiaContext.callState?.user?.avatar)
            binding.flPlayPanel.setAvatar(
                GalvavikConfigSp.instance.userInfo?.avatar
            )
        }
    }

    /**
     * Drives the peer's indicator: the panel while active, the cover animation otherwise.
     */
    fun updateSpeaking(speaking: Boolean) {
        if (rallaLiaContext.isCallActive()) {
            binding.flPlayPanel.setSpeaking(speaking)
        } else {
            updateMicAnimation(speaking)
        }
    }

    private fun updateMicAnimation(showing: Boolean) {
        // Does nothing while the big cover is hidden, so the animation can only start while the
        // cover is visible.
        if (binding.clBigCover.getVisibility() != View.VISIBLE) {
            return
        }
        binding.waterAnim.setVisibility(
            if (showing) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        if (showing) {
            binding.waterAnim.play()
        } else {
            binding.waterAnim.pause()
        }
    }

    fun initUI() {
        binding.ivHangUp.setOnClickFunction {
            // A call in VIDEOING is hung up, and any other state is cancelled with the activity's
            // roomId. The screen exits in both cases.
            if (rallaLiaContext.matchingStatus == MatchingStatus.VIDEOING) {
                rallaLiaContext.hangUp()
            } else {
                rallaLiaContext.cancelCall(activity.roomId)
            }
            activity.exit()
        }

        binding.ivAccept.setOnClickFunction {
            // The result is handled on Main. Success needs nothing here, and failures are checked
            // in order: recharge required, then not enough coins, then a plain error toast.
            VideoApi.acceptRallaLia(
                toUID = rallaLiaContext.callState?.user?.uid,
                roomID = activity.roomId,
                type = rallaLiaContext.currentContent?.videoCall?.type
            ) { response ->
                scope.launch(Dispatchers.Main) {
                    if (response.isFailure) {
                        if (ErrorCodeChecker.isRechargeRequired(response.errorCode)) {
                            showRechargeConfirm(1126)
                            return@launch
                        }
                        if (ErrorCodeChecker.isCoinNotEnough(response.errorCode)) {
                            ErrorCodeChecker.showCoinDialog(
                                activity,
                                (rallaLiaContext.endContent?.payInfo?.pay?.amount?.toInt() ?: 0),
                                1126
                            )
                            return@launch
                        }
                        ToastUtil.showToast(response.errorMsg)
                    }
                }
            }
        }

        binding.ivMini.setOnClickFunction {
            activity.minimizeToFloating()
            AppEventReporter.reportMatchVideoToolsClick(
                3,
                2,
                1
            )
        }

        binding.ivBeauty.setOnClickFunction {
            showBeautyPanel()
            AppEventReporter.reportMatchVideoToolsClick(
                3,
                1,
                if (binding.ivBeauty.isSelected) 2 else 1
            )
        }

        binding.ivReport.setOnClickFunction {
            // The reported id is the peer uid, or 0L when there is no peer, and the screen
            // minimizes while the report activity opens.
            ActivityUtils.startActivityWithIntent(activity, ReportActivity::class.java) {
                it.putExtra(
                    "TAG_REPORT_ID",
                    rallaLiaContext.callState?.user?.uid ?: 0L
                )
                it.putExtra("TAG_REPORT_CONTENT", ReportContent.VIDEO_MATCH)
                it.putExtra("TAG_VIDEO_CALL", true)
            }
            activity.minimizeToFloating(false)
        }
        // The asset is read on IO and the view is touched only back on Main. Until this finishes,
        // waterAnim has no composition. Because it runs in lifecycleScope, it is cancelled if the
        // activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            var composition =
                PAGFile.Load(binding.waterAnim.context.assets, "galvavik_mic_anim.pag")
            withContext(Dispatchers.Main) {
                binding.waterAnim.setComposition(composition)
                binding.waterAnim.setRepeatCount(-1)
            }
        }

        // The button setup also reports its tools event, so that event fires once here at init and
        // again on each later toggle.
        if (rallaLiaContext.isMicOn()) {
            showMicOnButton()
        } else {
            showMicOffButton()
        }

        // Besides the button, the camera setup also updates the local user's cover or panel.
        if (rallaLiaContext.isCameraOn()) {
            setupCameraOnControl()
        } else {
            setupCameraOffControl()
        }

        // Sets the peer-side view from isSelfMatched, using the same rule as refreshLayout.
        if (rallaLiaContext.isSelfMatched()) {
            if (rallaLiaContext.isCallActive()) {
                hidePlayPanel()
            } else {
                hideCover()
            }
        } else {
            if (rallaLiaContext.isCallActive()) {
                showPlayPanelAvatar()
            } else {
                showCoverAvatar()
            }
        }

        binding.flPlayPanel.setOnClickFunction {
            activity.switchVideoViews()
        }

        // Removing first keeps a single registration if initUI runs again.
        rallaLiaContext.removeEventListener(listener)
        rallaLiaContext.addEventListener(listener)

        initBeauty()
    }

    private fun initBeauty() {
        // When the switch hides beauty, the cached beauty state is also turned off. Otherwise the
        // data is loaded, and a cached avatar item is re-selected through the Beauty repo event.
        if (GalvavikBizMkv.getMatchingVideoBeautySwitchHide()) {
            binding.ivBeauty.setVisibility(View.GONE)
            LiveBeautyCache.setBeautyOn(false)
        } else {
            viewModel.loadData()
            val avatarItem = LiveBeautyCache.getAvatar()
            if (avatarItem != null) {
                dispatchLiveEvent(
                    LiveBizRepoName.Beauty,
                    BeautyAction.SelectAvatarItem(avatarItem)
                )
            }
        }
    }

    private fun showBeautyPanel() {
        // A new panel is created on every click and shown under the activity's tag.
        val panel = LiveBeautyPanel()
        panel.show(activity.supportFragmentManager, activity.beautyPanelTag)
    }

    private fun showRechargeConfirm(source: Int) {
        // The confirm button only dismisses the dialog. The cancel-side button reports the event,
        // minimizes the screen and opens RechargeActivity with source.
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.getString(StringResources.confirmDialogTitle))
            .setConfirmText(ResourceUtils.getString(StringResources.confirmDialogContent))
            .setCancelText(ResourceUtils.getString(StringResources.confirmDialogCancel))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
            .setConfirmTextColor(ResourceUtils.getColor(StringIds.confirmTextColor))
            .setListener(RechargeConfirmListener(source, this))
            .build()
            .showInActivity(activity, "SingleChatActivity")
        AppEventReporter.reportInsufficientBalanceCardShow(source)
    }

    /**
     * A nested class rather than an inner one, so it reaches the container's private activity
     * through the reference it is given.
     */
    class RechargeConfirmListener(
        private val source: Int,
        private val container: VideoCallMainViewContainer
    ) : AppConfirmDialog.AppConfirmDialogListener {
        override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
            dialog.dismissDialog()
        }

        override fun onCancelClick(dialog: BaseCenterDialogFragment) {
            AppEventReporter.reportInsufficientBalanceRechargeClick(source)
            container.activity.minimizeToFloating()
            container.activity.let { RechargeActivity.start(it, source) }
            dialog.dismissDialog()
        }
    }

    private fun showMicOnButton() {
        // In the mic-on state a click closes the mic; the handler is replaced on each state
        // change.
        binding.ivMic.setImageResource(AppResourceIds.micOnIcon)
        binding.ivMic.setOnClickFunction { onMicOnClick() }
        AppEventReporter.reportMatchVideoToolsClick(3, 3, 1)
    }

    private fun showMicOffButton() {
        binding.ivMic.setImageResource(AppResourceIds.micOffIcon)
        binding.ivMic.setOnClickFunction { onMicOffClick() }
        AppEventReporter.reportMatchVideoToolsClick(3, 3, 2)
    }

    /**
     * 开启麦克风
     */
    private fun onMicOffClick() {
        // The button flips only when openMic returns true; otherwise icon and handler stay as they
        // are.
        if (rallaLiaContext.openMic()) {
            showMicOnButton()
        }
    }

    /**
     * 关闭麦克风
     */
    private fun onMicOnClick() {
        // The button flips only when closeMic returns true.
        if (rallaLiaContext.closeMic()) {
            showMicOffButton()
        }
    }

    private fun setupCameraOffControl() {
        // Shows an avatar on the view that shows the local user: the cover while active, the panel
        // otherwise.
        if (rallaLiaContext.isCallActive()) {
            showCoverAvatar()
        } else {
            showPlayPanelAvatar()
        }
        binding.ivCamera.setImageResource(AppResourceIds.cameraOffIcon)
        binding.ivCamera.setOnClickFunction { onCameraOffClick() }
        AppEventReporter.reportMatchVideoToolsClick(3, 4, 2)
    }

    private fun onCameraOffClick() {
        // Audio is enabled only after the camera actually opens, and together with the button
        // flip.
        if (rallaLiaContext.openCamera()) {
            setupCameraOnControl()
            rallaLiaContext.setAudioEnabled(true)
        }
    }

    private fun setupCameraOnControl() {
        // Removes the placeholder from the local user's view.
        if (rallaLiaContext.isCallActive()) {
            hideCover()
        } else {
            hidePlayPanel()
        }
        binding.ivCamera.setImageResource(AppResourceIds.cameraOnIcon)
        binding.ivCamera.setOnClickFunction { onCameraOnClick() }
        AppEventReporter.reportMatchVideoToolsClick(3, 4, 1)
    }

    private fun onCameraOnClick() {
        // Audio is disabled along with the camera, and only when closeCamera succeeds.
        if (rallaLiaContext.closeCamera()) {
            setupCameraOffControl()
            rallaLiaContext.setAudioEnabled(false)
        }
    }
}
