/*
 * Renders one numbered seat of a voice room as a FrameLayout in one of three states: empty,
 * locked, or occupied by a user with avatar, headdress, styled name, role badge, mute icon,
 * speaking ripple, PK score chip and on-mic reward progress. bind is the entry point: it refreshes
 * the score on every call, then stops if the seat matches the last one bound, and otherwise picks
 * the locked, empty or occupied rendering. Taps on the status icon or avatar lead to a permission
 * request, the seat option sheet or the profile dialog, and each action is sent to the
 * LantaRenContext with this seat's position. The reward tip popup, the main-thread handler and the
 * PAG listener are shared state that onDetachedFromWindow tears down.
 */
package com.galvavik.android.room.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import app.design.util2.dpToPx
import app.event.callback.ValueCallback
import app.settings.AppCommonSp
import app.ui.NumberFormatter
import app.ui.TextViewUtils
import beauty.LiveBizCache
import com.base.image.loader.ImageHelper
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.PermissionService
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.base.widget.view.setPagPath
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikLayoutPtSeatViewBinding
import com.galvavik.android.room.BaseLantaRenActivity
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import com.galvavik.android.room.evvinor.model.DialogCloseEvent
import com.galvavik.android.room.ui.LantaRenHostActivity
import com.galvavik.android.room.ui.dialog.OnlineUserListDialog
import com.galvavik.android.room.ui.dialog.LantaRenUserProfileDialog
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.dialog.OptionDialogFactory
import com.galvavik.android.widget.dialog.OptionDialogType
import newbie.award.NewbieOnMicAwardInfo
import org.libpag.PAGImageView
import room.model2.RoomSeatInfo

/**
 * The lint suppression covers the touch listener set in init, which consumes every touch on the
 * progress bar without calling performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class RoomSeatView(
    mContext: Context,
    val fragment: Fragment,
    val position: Int,
    val lantaRenContext: LantaRenContext?,
    var size: Int,
    var margin: Int,
    var seatModelType: Int
) : FrameLayout(mContext) {
    /**
     * Inflated without a parent and attached in init through addView, so every binding view
     * belongs to this seat alone.
     */
    private val binding =
        GalvavikLayoutPtSeatViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Kept so the seat option and profile paths can cast it to BaseLantaRenActivity and
     * LantaRenHostActivity; the view must be hosted by such an activity for those taps to work.
     */
    val mContext = mContext
    /**
     * The last seat bound, null until the first bind; bind compares against it to skip redundant
     * redraws, updateAdminIcon checks its uid, and showSeatOptions reads its lock state.
     */
    private var seatInfo: RoomSeatInfo? = null
    
    /**
     * The reward tip opened by updateNewbieAwardProgress; both dismiss methods clear it, and
     * either one can run on the shown tip.
     */
    private var popup: NewbieAwardPopup? = null
    /**
     * Runs the delayed tip dismissal on the main thread; onDetachedFromWindow removes its pending
     * messages.
     */
    private val handler = Handler(Looper.getMainLooper())
    
    /**
     * These three caches hold the last background, text and color that updateScore applied, so
     * that it only touches the views when a value changes; null at the start forces the first
     * apply.
     */
    private var scoreBackgroundRes: Int? = null
    private var scoreText: String? = null
    private var scoreTextColor: Int? = null

    /**
     * Hides the finished-reward animation once it ends; onAttachedToWindow adds this listener and
     * onDetachedFromWindow removes it.
     */
    private var listener: PAGImageView.PAGImageViewListener = object :
        PAGImageView.PAGImageViewListener {
        override fun onAnimationStart(p0: PAGImageView?) {
        }

        override fun onAnimationEnd(p0: PAGImageView?) {
            binding.newbieAwardFinishPagIv.visibility=View.GONE
        }

        override fun onAnimationCancel(p0: PAGImageView?) {
        }

        override fun onAnimationRepeat(p0: PAGImageView?) {
        }

        override fun onAnimationUpdate(p0: PAGImageView?) {
        }

    }
    
    /**
     * Progress is a percentage capped at 100: currentProcess 30 over maxProcess 40 gives 75 and
     * shows the bar at 75, while 50 over 40 gives 125, which is capped to 100 and plays the finish
     * animation in place of the bar. The tip popup appears only when the caller passes isStart and
     * LiveBizCache allows a tip today; bind uses the default false.
     */
    fun updateNewbieAwardProgress(newbieAwardInfo: NewbieOnMicAwardInfo?, isStart: Boolean = false) {
        if (newbieAwardInfo != null) {
            val progress = ((newbieAwardInfo.currentProcess * 100 / newbieAwardInfo.maxProcess).toInt()).coerceAtMost(100)
            if (progress == 100) {
                binding.newbieAwardProgressBar.visibility = View.GONE
                binding.newbieAwardFinishPagIv.visibility = View.VISIBLE
                binding.newbieAwardFinishPagIv.setPagPath("assets://newbie_on_mic_reward_get.pag")
                binding.newbieAwardFinishPagIv.play()
            } else {
                binding.newbieAwardProgressBar.visibility = View.VISIBLE
                binding.newbieAwardFinishPagIv.visibility = View.GONE
                binding.newbieAwardProgressBar.progress = progress

                if (isStart && LiveBizCache.shouldShowRewardTipToday()) {
                    // Posting to the bar delays the popup until the bar's queued work has run, so
                    // it anchors to a bar that was just made visible.
                    binding.newbieAwardProgressBar.post {
                        if (this@RoomSeatView.context != null) {
                            popup = NewbieAwardPopup(this@RoomSeatView.context, newbieAwardInfo).apply {
                                showAt(binding.newbieAwardProgressBar)
                            }
                            // The tip closes itself after 5000 ms unless the view is detached
                            // first, which drops this callback.
                            handler.postDelayed({
                                dismissScorePopup()
                            }, 5000L)
                        }
                    }
                }
            }
        } else {
            binding.newbieAwardProgressBar.visibility = View.GONE
            binding.newbieAwardFinishPagIv.visibility = View.GONE
        }
    }
    
    fun showBigEmotion(emotion : LantaRenSeatBigEmotionModel){
        binding.emotionView.playEmotion(emotion)
         }
    /**
     * Turning the ripple off uses INVISIBLE rather than GONE, so it keeps its layout space and the
     * seat's layout does not shift.
     */
    fun setSpeaking(open:Boolean){
        //避免重复操作，影响UI
        if ((binding.waterAnim.visibility == View.VISIBLE && open)||(binding.waterAnim.visibility != View.VISIBLE && !open)){
            return
        }
        logSeat("speaking seat $position, open is {$open}")
        if (open){
            binding.waterAnim.visibility = View.VISIBLE
            binding.waterAnim.start()
        } else {
            binding.waterAnim.visibility = View.INVISIBLE
            binding.waterAnim.stop()
        }
    }
    
    fun onRecycle(){
    }
    
    /**
     * Every size derives from size: for size 200 px, the avatar is 124 px (0.62), the ripple grows
     * from radius 62 to 125, and the content height is 162 px (200 × 0.81) plus 6 dp and 24 dp of
     * label space.
     */
    init {
        addView(binding.root)
        clipChildren = false
        var scale = size * (1 * (1 - (1 - 0.62f) / 2))
        val contentHeight = scale + dpToPx(6F) + dpToPx(24F)
        // LayoutParams here resolves to FrameLayout.LayoutParams, the nested class this view
        // inherits.
        val contentParams = (binding.contentView.layoutParams as? LayoutParams)?.apply {
            marginStart = margin
            marginEnd = margin
            width = size
            height = contentHeight.toInt()
        }
        binding. contentView.layoutParams = contentParams



        // The ripple starts at half the avatar width, so it begins at the avatar edge and spreads
        // to 1.25 times the seat width.
        binding.waterAnim.layoutParams.apply {
            this.width = size
            this.height = size
            binding.waterAnim.setDuration(4000)
            binding.waterAnim.setSpeed(500)
            binding.waterAnim.setStyle(Paint.Style.FILL)
            binding.waterAnim.setMaxRadius(size * 1.25f * 0.5f)
            binding.waterAnim.setInitialRadius(size * 0.62f * 0.5f)
            binding.waterAnim.setColor(android.graphics.Color.WHITE)
            binding.waterAnim.setInterpolator(LinearOutSlowInInterpolator())
        }
        // The headdress and effect layers take their size from the avatar container, so this block
        // must run before the clEffect block, which copies its width and height.
        binding.clAvatar.layoutParams.apply {
            width = (size * 0.62f).toInt()
            height = (size * 0.62f).toInt()
            binding.ivAvatarDress.setupSizeWithAvatar(binding.clAvatar)
        }
        binding.clEffect.layoutParams.apply {
            width = binding.clAvatar.layoutParams.width
            height = binding.clAvatar.layoutParams.height
        }

        // Puts the seat into its empty state before any bind, so an unbound seat shows its number
        // and the empty icon.
        resetSeatView()
        if (AppCommonSp.isArabicLanguage()){
            ImageHelper.loadResource(binding.ivMute, AppResourceIds.micMuteIcon)
        }else{
            ImageHelper.loadResource(binding.ivMute, AppResourceIds.micMuteIcon)
        }
        
        // The progress bar only displays progress and must not be dragged
        binding.newbieAwardProgressBar.setOnTouchListener { view, motionEvent ->
            true
        }
    }
    
    /**
     * Only the max flag picks the background: the top-score one when set, otherwise the normal
     * one.
     */
    private fun getScoreBackgroundRes(score: Long, max: Boolean): Int {
        return if (max) {
            AppResourceIds.scoreBgTop
        } else {
            AppResourceIds.scoreBgNormal
        }
    }

    
    private fun formatScore(score: Long): String = NumberFormatter.formatBigNum2(score)


    /**
     * The chip is hidden when there is no PK info, and shown only while a PK runs or a team PK is
     * set up. Team PK (type 2) colors it by team, so team 2 gives scoreBgTeamTwo and team 0 gives
     * scoreBgNoTeam, while other PKs use the top or normal background. bind calls this before its
     * same-seat check, so scores refresh even when nothing else changed.
     */
    private fun updateScore(seatInfo: RoomSeatInfo) {
        val pkInfo = lantaRenContext?.getRoomConfig()?.getPkInfo()
        if (pkInfo == null) {
            binding.llScore.visibility = View.GONE
            return
        }

        val isTeam = pkInfo.getPkType() == 2
        val showScore = pkInfo.isInPk() || pkInfo.isTeamPkInit()
        binding.llScore.visibility = if (showScore) View.VISIBLE else View.GONE
        if (!showScore) return

        val bgRes = if (isTeam) {
            getTeamBackgroundRes(seatInfo.getPkTeam())
        } else {
            getScoreBackgroundRes(seatInfo.getSeatScore(), seatInfo.isSeatScoreTop())
        }
        if (bgRes != scoreBackgroundRes) {
            scoreBackgroundRes = bgRes
            binding.llScore.setBackgroundResource(bgRes)
        }

        val s = formatScore(seatInfo.getSeatScore())
        if (s != scoreText) {
            scoreText = s
            binding.ivScore.text = s
        }

        // The text color follows the top-score flag in team PKs as well.
        val color = if (seatInfo.isSeatScoreTop()) {
            ResourceUtils.getColor(StringIds.scoreTopText)
        } else {
            ResourceUtils.getColor(StringIds.seatNameDefault)
        }
        if (color != scoreTextColor) {
            scoreTextColor = color
            binding.ivScore.setTextColor(color)
        }
    }
    
    private fun getTeamBackgroundRes(team: Int): Int = when (team) {
        1 -> AppResourceIds.scoreBgTeamOne
        2 -> AppResourceIds.scoreBgTeamTwo
        else -> AppResourceIds.scoreBgNoTeam
    }
    
    /**
     * The five-second callback from updateNewbieAwardProgress calls this; unlike dismissPopup, it
     * closes the tip with an animation.
     */
    fun dismissScorePopup() {
        // dismissWithAnimation() is wrapped so that failures while closing never propagate; the reference is
        // cleared on success.
        runCatching {
            popup?.dismissWithAnimation()
            popup = null
        }
    }

    /**
     * Restores the empty look: the label shows position + 1 (seat 0 reads "1") in the default
     * color, the avatar, headdress, badge, mute icon, ripple, reward views and emotion are
     * cleared, and any tip popup is closed.
     */
    private fun resetSeatView() {
        hideMuteIcon()
        setSpeaking(false)

        TextViewUtils.setText(binding. tvName, (position + 1).toString())
        binding. ivStatus.visibility = View.VISIBLE
        binding.ivStatus.setImageResource(AppResourceIds.seatEmptyIcon)
        binding.ivHead.visibility = View.GONE
        binding.ivAvatarDress.visibility = View.GONE
        binding.ivHostIcon.visibility = View.GONE
        binding.tvName.text = (position + 1).toString()
        binding.tvName.clearGradient()
        binding.tvName.setTextColor(ResourceUtils.getColor(StringIds.seatNameDefault))
        binding.emotionView.stopAnimation()

        // The report code is "1" when room sound is on, "2" when the user is on a seat, and "3"
        // otherwise, checked in that order.
        binding. ivStatus.setOnClickFunction {
            showSeatOptions()
            lantaRenContext?.let { lantaRenContext ->
                val voiceMicUp = when {
                    lantaRenContext.isRoomSoundOn() -> "1"
                    lantaRenContext.isUserOnSeat() -> "2"
                    else -> "3"
                }
                AppEventReporter.reportSitonClick(voiceMicUp)
            }
        }

        binding.newbieAwardProgressBar.visibility = View.GONE
        binding.newbieAwardFinishPagIv.visibility = View.GONE
        dismissPopup()
    }

    /**
     * Starts from the empty state and swaps in the lock icon. A tap opens the options only when
     * room sound is on or the user is already on a seat; for anyone else it does nothing.
     */
    private fun showLockedStatus() {
        resetSeatView()

        binding. ivStatus.visibility = View.VISIBLE
        binding. ivStatus.setImageResource(AppResourceIds.seatLockedIcon)
        binding. ivStatus.setOnClickFunction {
            lantaRenContext?.let { lantaRenContext ->
                if (lantaRenContext.isRoomSoundOn() || lantaRenContext.isUserOnSeat()) {
                    showSeatOptions()

                }
            }
        }
    }
    /**
     * Used for every unlocked seat in bind; bindSeatInfo hides this icon again for an occupied
     * seat.
     */
    private fun showStatusIcon() {
        binding. ivStatus.visibility = View.VISIBLE
        binding. ivStatus.setImageResource(AppResourceIds.seatEmptyIcon)
        binding. ivStatus.setOnClickFunction {
            showSeatOptions()
        }
    }
 
    fun showMuteIcon() {
         binding.ivMute.visibility = View.VISIBLE
    }

    fun hideMuteIcon (){
        binding.ivMute.visibility = View.GONE
       }

    /**
     * Acts only while an occupied seat is bound. Passing false hides the badge, including an owner
     * badge that bindSeatInfo showed.
     */
    fun updateAdminIcon(admin: Boolean) {
        val current = seatInfo
        if (current != null && current.getUid() > 0L) {
            if (admin) {
                binding.ivHostIcon.visibility = View.VISIBLE
                binding.ivHostIcon.setImageResource(AppResourceIds.adminBadge)
                return
            }
            binding.ivHostIcon.visibility = View.GONE
        }
    }

    /**
     * A uid of 0 means the seat is empty. In that case resetSeatView runs after showStatusIcon, so
     * its click handler, which also reports the tap, replaces the plain one. The reward progress
     * is only applied when the seat differs from the last one, because the same-seat check returns
     * early.
     */
    fun bind(seatInfo: RoomSeatInfo, newbieAwardInfo: NewbieOnMicAwardInfo?) {
        val oldSeatInfo = this.seatInfo
        updateScore(seatInfo)
        if (oldSeatInfo != null && oldSeatInfo.isSameSeat(seatInfo)) return
        this.seatInfo = seatInfo
        if (seatInfo.isLocked()) {
            showLockedStatus()
        } else {
            showStatusIcon()
            if (seatInfo.getUid() == 0L) {
                resetSeatView()
            } else {
                bindSeatInfo(seatInfo)
                if (seatInfo.isMicOff()) {
                    showMuteIcon()
                } else {
                    hideMuteIcon ()
                }
                
                // 更新新手守护进度条
                updateNewbieAwardProgress(newbieAwardInfo)
            }
        }
    }

    /**
     * Opened by tapping the avatar of an occupied seat; without a room context nothing happens.
     */
    private fun showUserProfile(seatInfo: RoomSeatInfo) {
        lantaRenContext ?: return

        val profileDialog = LantaRenUserProfileDialog().setRoomArgs(seatInfo.getUid(),lantaRenContext,1085)
        // mContext must be a LantaRenHostActivity; the cast throws otherwise. showSeatOptions has
        // the same requirement for BaseLantaRenActivity.
        profileDialog.showInActivity(mContext as LantaRenHostActivity, "LantaRenUserProfileDialog")
    }

    /**
     * Fills an occupied seat: the avatar replaces the status icon, and a headdress appears only
     * when the decoration has a non-empty Android effect. Mysterious users get a shimmering name
     * and no role badge; otherwise role 1 shows the owner badge, role 2 the admin badge, and any
     * other role none.
     */
    private fun bindSeatInfo(seatInfo: RoomSeatInfo) {
        binding.ivStatus.visibility = View.GONE
        binding.ivHead.visibility = View.VISIBLE
        binding.ivHead.loadAvatarWithFlash(seatInfo.getAvatar(), seatInfo.getFlashAvatar())

   
        if (!TextUtils.isEmpty(seatInfo.getDecoration()?.getEffectAndroid())) {
            binding.ivAvatarDress.visibility = View.VISIBLE
            // A seatModelType of 30 selects the _30 headdress source, while 20 or less selects
            // _20.
            val headDress = if ( seatModelType > 20) { ImageSourceType.ROOM_SEAT_HEAD_DRESS_30 } else { ImageSourceType.ROOM_SEAT_HEAD_DRESS_20 }
            PictureLoader.loadImage(seatInfo.getDecoration()?.getEffectAndroid(), binding. ivAvatarDress, headDress)
        } else {
            binding.ivAvatarDress.visibility = View.GONE
        }

        binding.tvName.text = seatInfo.getNickname()
        if (seatInfo.isMysteriousUser()) {
            binding.tvName.setShimmerColors(arrayListOf(ResourceUtils.getColor(StringIds.mysteriousShimmerStart), ResourceUtils.getColor(StringIds.mysteriousShimmerEnd)), ResourceUtils.getColor(StringIds.mysteriousNameBase))
        } else {
            binding.tvName.applyNameStyle(seatInfo.getUid(), seatInfo.getVipLevel(), seatInfo.hasRichColorfulNick(), StringIds.seatNameDefault)
        }

        if (seatInfo.isMysteriousUser()) {
            binding.ivHostIcon.visibility = View.GONE
        }else{
            if (seatInfo.getUserRole() == 1) {
                binding.ivHostIcon.visibility = View.VISIBLE
                binding.ivHostIcon.setImageResource(AppResourceIds.ownerBadge)
            } else if (seatInfo.getUserRole() == 2) { // admin
                binding.ivHostIcon.visibility = View.VISIBLE
                binding.ivHostIcon.setImageResource(AppResourceIds.adminBadge)
            } else {
                binding.ivHostIcon.visibility = View.GONE
            }
        }

        // The click captures this seatInfo, so the profile shown is the one from the latest bind
        // that changed the seat.
        binding. ivHead.setOnClickFunction {
            showUserProfile(seatInfo)
        }
    }

    private fun logSeat( msg: String){
        AppLog.infoWithTag("RoomSeatView",msg)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.newbieAwardFinishPagIv.addListener(listener)
    }

    /**
     * Also pauses the finish animation so it stops while the seat is off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 确保PopupWindow被正确关闭
        dismissPopup()
        // 清理Handler中的所有消息
        handler.removeCallbacksAndMessages(null)
        binding.newbieAwardFinishPagIv.removeListener(listener)
        binding.newbieAwardFinishPagIv.pause()
    }
    
    /**
     * Closes the tip at once with no animation through PopupWindow.dismiss; the reference is
     * cleared only if that succeeds.
     */
    fun dismissPopup() {
        runCatching {
            val currentPopup = popup as? PopupWindow
            currentPopup?.dismiss()
            popup = null
        }
    }

    fun clearEmotion() {
        binding.emotionView.stopAnimation()
    }

    /**
     * If the user is neither on a seat nor has room sound on, and the seat is unlocked, a tap asks
     * for the audio and phone-state permissions and takes this seat once they are granted, with no
     * sheet shown. Otherwise a bottom sheet lists the options built from the three flags.
     */
    private fun showSeatOptions() {
        lantaRenContext ?:return

        val isUpSeat = lantaRenContext.isRoomSoundOn() || lantaRenContext.isUserOnSeat()
        val isSeatLocked = seatInfo?.isLocked() ?: false
        val isBrandQuickPlay = lantaRenContext.isInRoom2()
        if (!isUpSeat && !isSeatLocked){

            // On success, DialogCloseEvent is posted after upSeat; on denial, only a toast is
            // shown.
            PermissionService.requestFromActivity(mContext as BaseLantaRenActivity, PermissionService.getAudioPhoneStatePermissions(), PermissionCallback { isGrantedSuccess ->
                if (isGrantedSuccess) {
                    lantaRenContext.upSeat(position)
                    DialogCloseEvent().post()
                }else{
                    ToastUtil.showToastRes(ResourceIds3.micPermissionDenied)
                }
            })

            return
        }

        val optionList = OptionDialogFactory.buildSeatOptions(isUpSeat, isSeatLocked,isBrandQuickPlay)
        val d = BottomOptionDialog(optionList, null, false)

        // The sheet and the invite list use the fragment's child manager, so they follow that
        // fragment's lifecycle.
        val childFragmentManager = fragment.childFragmentManager
        d.show(childFragmentManager, "RoomSeatView")
        d.setOnOptionClickListener { _,_,_,optionDialogType: OptionDialogType ->
            when(optionDialogType) {
                OptionDialogType.UP_SEAT -> {
                    // The sheet stays open until permission is granted; the report below is sent
                    // right after the request is made, without waiting for the answer.
                    PermissionService.requestFromActivity(mContext as BaseLantaRenActivity, PermissionService.getAudioPhoneStatePermissions(), PermissionCallback { isGrantedSuccess ->
                        if (isGrantedSuccess) {
                            lantaRenContext.upSeat(position)
                            d.dismissDialog()
                        }else{
                            ToastUtil.showToastRes(ResourceIds3.micPermissionDenied)
                        }
                    })

                    val voiceMicUp = when {
                        lantaRenContext.isRoomSoundOn() -> "1"
                        lantaRenContext.isUserOnSeat() -> "2"
                        else -> "3"
                    }
                    val reportVoiceMicUp = voiceMicUp
                    AppEventReporter.reportSitonCardClick(reportVoiceMicUp)
                }
                // The invite list receives this seat's position, so the chosen user is invited to
                // this seat.
                OptionDialogType.INVITE_MIC -> {
                    OnlineUserListDialog(lantaRenContext, true,position).show(childFragmentManager, "RoomSeatView")
                    d.dismissDialog()
                }
                OptionDialogType.LOCK_MIC -> {
                    lantaRenContext.lockSeat(position)
                    d.dismissDialog()
                }
                OptionDialogType.UNLOCK_MIC -> {
                    lantaRenContext.unlockSeat(position)
                    d.dismissDialog()
                }
                else -> {
                    d.dismissDialog()
                }
            }
        }
    }

    /**
     * Adapts the service callback to a ValueCallback, forwarding only the granted flag and
     * ignoring the activity and the permission lists; with a null action, the result is dropped.
     */
    class PermissionCallback(private val action: ValueCallback<Boolean>?) : PermissionService.PermissionCallback() {
        override fun onPermissionResult(weakActivity: FragmentActivity?, isGrantedSuccess: Boolean, grantedList: List<String>, deniedList: List<String>) {
            action?.call(isGrantedSuccess)
        }
    }
}
