/*
 * Renders one voice-room seat cell as empty, locked or occupied, and turns taps on it into seat
 * actions. bind is the entry point: it refreshes the PK score first, then redraws the rest only
 * when the seat differs from the cached seatInfo. Seat actions go through showSeatMenu, which
 * either opens a BottomOptionDialog whose choices reach onMenuItemClick, or requests audio
 * permission directly. Every call into the room context passes getDisplayPosition of the adapter
 * position rather than the raw position. The last* fields cache what was last applied to the score
 * views so that repeated binds skip views that need no change.
 */
package app.room.seat

import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.event.callback.ValueCallback
import app.ui.NumberFormatter
import com.base.image.loader.ImageHelper
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.PermissionService
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikLayoutPtSeatViewBinding
import com.galvavik.android.room.BaseLantaRenActivity
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import com.galvavik.android.room.evvinor.model.DialogCloseEvent
import com.galvavik.android.room.ui.dialog.OnlineUserListDialog
import com.galvavik.android.room.ui.dialog.LantaRenUserProfileDialog
import com.galvavik.android.room.ui.type.RoomSeatModelType
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.dialog.OptionDialogEntity
import com.galvavik.android.widget.dialog.OptionDialogFactory
import com.galvavik.android.widget.dialog.OptionDialogType
import room.model2.RoomSeatInfo

class SeatViewHolder(
    private val binding: GalvavikLayoutPtSeatViewBinding,
    private val lantaRenContext: LantaRenContext?,
    private var seatModelType: Int,
    private var size: Int,
    private var margin: Int
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Last seat bound; bind compares against it to skip redundant redraws, and showSeatMenu reads
     * its lock flag.
     */
    private var seatInfo: RoomSeatInfo? = null
    /**
     * Main-thread handler; setSpeaking clears all of its pending callbacks and messages when the
     * ripple starts.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Last background, text and colour applied to the score views; null means nothing has been
     * applied yet, so the first bindScore always writes.
     */
    private var lastScoreBackground: Int? = null
    private var lastScoreText: String? = null
    private var lastScoreColor: Int? = null

    init {
        // The cast is nullable, so if the content view is not in a FrameLayout no margins are set.
        val contentViewLayoutParams =
            binding.contentView.layoutParams as? FrameLayout.LayoutParams
        contentViewLayoutParams?.setMarginStart(margin)
        contentViewLayoutParams?.setMarginEnd(margin)
        binding.contentView.layoutParams = contentViewLayoutParams

        val waterAnimLayoutParams = binding.waterAnim.layoutParams
        waterAnimLayoutParams.height = size
        waterAnimLayoutParams.width = size
        binding.waterAnim.setDuration(4000)
        binding.waterAnim.setSpeed(500)
        binding.waterAnim.setStyle(Paint.Style.FILL)
        // Sizes are halved to turn diameters into radii: for size 100 the ripple starts at radius
        // 31, half the 62px avatar, so it appears from the avatar edge and grows to 62.5, a little
        // beyond the cell's half-width.
        binding.waterAnim.setMaxRadius(size * 1.25f * 0.5f)
        binding.waterAnim.setInitialRadius(size * 0.62f * 0.5f)
        binding.waterAnim.setColor(Color.WHITE)
        binding.waterAnim.setInterpolator(LinearOutSlowInInterpolator())

        val avatarLayoutParams = binding.clAvatar.layoutParams
        // The avatar takes 62% of the cell, so size 100 gives 62 by 62 after truncation.
        avatarLayoutParams.width = (size * 0.62).toInt()
        avatarLayoutParams.height = (size * 0.62).toInt()
        binding.ivAvatarDress.setupSizeWithAvatar(binding.clAvatar)

        val effectLayoutParams = binding.clEffect.layoutParams
        // The effect layer copies the avatar size so overlays line up with the avatar.
        effectLayoutParams.width = avatarLayoutParams.width
        effectLayoutParams.height = avatarLayoutParams.height

        // Starts the cell in the empty-seat state before any bind.
        resetSeatView()
        ImageHelper.loadResource(binding.ivMute, AppResourceIds.icSeatMute)
    }

    private fun onMenuItemClick(
        holder: SeatViewHolder,
        roomContext: LantaRenContext,
        dialog: BottomOptionDialog,
        view: View,
        index: Int,
        optionDialogEntity: OptionDialogEntity,
        optionDialogType: OptionDialogType
    ) {
        when (optionDialogType) {
            OptionDialogType.UP_SEAT -> {
                // The permission request runs first, and the seat is taken only from its callback;
                // the click report below is issued straight after the request, whatever the
                // result.
                holder.checkPermission { permissionAllow ->
                    onUpSeatConfirmed(holder, dialog, permissionAllow)
                }
                // Report code: "1" when room sound is on, else "2" when the user is on a seat,
                // else "3"; the first matching check wins.
                val upSeat = when {
                    roomContext.isRoomSoundOn() -> "1"
                    roomContext.isUserOnSeat() -> "2"
                    else -> "3"
                }
                AppEventReporter.reportSitonCardClick(upSeat)
            }

            OptionDialogType.INVITE_MIC -> {
                // Opens the online-user list for inviting someone onto this seat, passing the
                // converted seat index.
                OnlineUserListDialog(
                    holder.lantaRenContext,
                    true,
                    holder.getDisplayPosition(holder.position)
                )
                    .showInActivity(holder.itemView.context as? FragmentActivity, "RoomSeatView")
                dialog.dismissDialog()
            }

            OptionDialogType.LOCK_MIC -> {
                holder.lantaRenContext?.lockSeat(holder.getDisplayPosition(holder.position))
                dialog.dismissDialog()
            }

            OptionDialogType.UNLOCK_MIC -> {
                holder.lantaRenContext?.unlockSeat(holder.getDisplayPosition(holder.position))
                dialog.dismissDialog()
            }

            else -> {
                dialog.dismissDialog()
            }
        }
    }

    private fun onUpSeatConfirmed(holder: SeatViewHolder, dialog: BottomOptionDialog, permissionAllow: Boolean) {
        // The dialog stays open on denial so the user can try again after the toast.
        if (permissionAllow) {
            holder.lantaRenContext?.upSeat(holder.getDisplayPosition(holder.position))
            dialog.dismissDialog()
        } else {
            ToastUtil.showToastRes(ResourceIds3.permissionDenied)
        }
    }

    /**
     * Puts every view back to the empty state: no mute, no ripple, empty icon, no avatar, dress or
     * role icon, and a label of the seat number plus one. Its status click opens the seat menu and
     * also reports the click, which bindEmptySeat's listener does not.
     */
    private fun resetSeatView() {
        hideMute()
        setSpeaking(false)
        binding.ivStatus.visibility = View.VISIBLE
        binding.ivStatus.setImageResource(AppResourceIds.icSeatEmpty)
        binding.ivHead.visibility = View.GONE
        binding.ivAvatarDress.visibility = View.GONE
        binding.ivHostIcon.visibility = View.GONE
        binding.tvName.text = (getDisplayPosition(position) + 1).toString()
        binding.tvName.clearGradient()
        binding.tvName.setTextColor(ResourceUtils.getColor(StringIds.seatTextColor))
        binding.emotionView.stopAnimation()
        binding.ivStatus.setOnClickFunction { _ ->
            showSeatMenu()
            val roomContext = lantaRenContext
            if (roomContext != null) {
                val upSeat = when {
                    roomContext.isRoomSoundOn() -> "1"
                    roomContext.isUserOnSeat() -> "2"
                    else -> "3"
                }
                AppEventReporter.reportSitonClick(upSeat)
            }
        }
    }

    /**
     * Idempotent toggle: the ripple's visibility is the state flag, so a request matching the
     * current state returns before logging or touching the animation.
     */
    fun setSpeaking(open: Boolean) {
        if (open) {
            if (binding.waterAnim.visibility == View.VISIBLE) {
                return
            }
        } else {
            if (binding.waterAnim.visibility != View.VISIBLE) {
                return
            }
        }
        logSeat("speaking seat ${getDisplayPosition(position)}, open is {$open}")
        if (open) {
            handler.removeCallbacksAndMessages(null)
            binding.waterAnim.visibility = View.VISIBLE
            binding.waterAnim.start()
        } else {
            // INVISIBLE, not GONE, keeps the ripple's space in the layout.
            binding.waterAnim.visibility = View.INVISIBLE
            binding.waterAnim.stop()
        }
    }

    /**
     * Sets only the status icon and its click; the other views keep what they had, so callers
     * follow with resetSeatView or bindSeatContent.
     */
    private fun bindEmptySeat() {
        binding.ivStatus.visibility = View.VISIBLE
        binding.ivStatus.setImageResource(AppResourceIds.icSeatEmpty)
        binding.ivStatus.setOnClickFunction { _ ->
            showSeatMenu()
        }
    }

    /**
     * Adjusts the adapter position for the SIX, TEN, FOURTEEN and SEVENTEEN seat layouts.
     */
    private fun getDisplayPosition(pos: Int): Int {
        // Only the SIX, TEN, FOURTEEN and SEVENTEEN seat counts shift the index; any other count,
        // or a missing context or config, returns pos unchanged. When shifted, positions above 3
        // lose 2 and the rest lose 1: position 5 becomes 3, 4 and 3 both become 2, and 1 becomes
        // 0.
        val seatModel = lantaRenContext?.getRoomConfig()?.getSeatsCount()
        if (seatModel != RoomSeatModelType.SIX.code &&
            seatModel != RoomSeatModelType.TEN.code &&
            seatModel != RoomSeatModelType.FOURTEEN.code &&
            seatModel != RoomSeatModelType.SEVENTEEN.code
        ) {
            return pos
        }
        return if (pos > 3) {
            pos - 2
        } else {
            pos - 1
        }
    }

    private fun logSeat(msg: String) {
        AppLog.log("RoomSeatView", msg)
    }

    /**
     *座位ICON点击
     */
    private fun showSeatMenu() {
        // Without a room context taps do nothing.
        val roomContext = lantaRenContext ?: return
        // Taking a seat here is offered to users who have neither room sound on nor a seat, unless
        // the seat is locked; everyone else gets the option dialog, built from the on-seat, locked
        // and isInRoom2 flags.
        val isOnSeat = roomContext.isRoomSoundOn() || roomContext.isUserOnSeat()
        val isHost = roomContext.isInRoom2()
        val isLocked = seatInfo?.isLocked() ?: false
        if (isOnSeat || isLocked) {
            val options = OptionDialogFactory.buildSeatOptions(isOnSeat, isLocked, isHost)
            val dialog = BottomOptionDialog(options, showCancel = false)
            dialog.showInActivity(itemView.context as? FragmentActivity, "RoomSeatView")
            dialog.setOnItemClickListener { view, index, option, type ->
                onMenuItemClick(this, roomContext, dialog, view, index, option, type)
            }
        } else {
            checkPermission { permissionAllow ->
                onDownSeatConfirmed(this, permissionAllow)
            }
        }
    }

    private fun bindScore(seat: RoomSeatInfo) {
        // With no PK info the score area is hidden and the caches are left as they are.
        val pkInfo = lantaRenContext?.getRoomConfig()?.getPkInfo()
        if (pkInfo == null) {
            binding.llScore.visibility = View.GONE
            return
        }
        // PK type 2 selects team colouring by the seat's team; any other type picks the background
        // by whether this seat has the top score.
        val isTeamMode = pkInfo.getPkType() == 2
        val isVisible = pkInfo.isInPk() || pkInfo.isTeamPkInit()
        binding.llScore.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            val bgResId = if (isTeamMode) {
                getTeamScoreBackground(seat.getPkTeam())
            } else {
                getScoreIcon(seat.getSeatScore(), seat.isSeatScoreTop())
            }
            val lastBackground = lastScoreBackground
            // Each view property is written only when its value differs from the cached one, so
            // frequent score refreshes avoid redundant work.
            if (lastBackground == null || bgResId != lastBackground) {
                lastScoreBackground = bgResId
                binding.llScore.setBackgroundResource(bgResId)
            }
            val text = formatScore(seat.getSeatScore())
            if (text != lastScoreText) {
                lastScoreText = text
                binding.ivScore.text = text
            }
            // The top scorer's text uses the highlight colour; all others use the normal seat text
            // colour.
            val color = if (seat.isSeatScoreTop()) {
                ResourceUtils.getColor(StringIds.seatScoreTopColor)
            } else {
                ResourceUtils.getColor(StringIds.seatTextColor)
            }
            val lastColor = lastScoreColor
            if (lastColor == null || color != lastColor) {
                lastScoreColor = color
                binding.ivScore.setTextColor(color)
            }
        }
    }

    private fun formatScore(score: Long): String {
        return NumberFormatter.formatBigNum2(score)
    }

    private fun getScoreIcon(score: Long, top: Boolean): Int {
        return if (top) {
            AppResourceIds.bgSeatScoreTop
        } else {
            AppResourceIds.bgSeatScore
        }
    }

    private fun getTeamScoreBackground(team: Int): Int {
        // Only team 1 gets the first background; any other value, including 0, gets the second.
        return if (team == 1) {
            AppResourceIds.bgTeamOneScore
        } else {
            AppResourceIds.bgTeamTwoScore
        }
    }

    /**
     * On grant it calls upSeat with the display index and posts a DialogCloseEvent instead of
     * closing a local dialog.
     */
    private fun onDownSeatConfirmed(holder: SeatViewHolder, granted: Boolean) {
        if (granted) {
            holder.lantaRenContext?.upSeat(holder.getDisplayPosition(holder.position))
            DialogCloseEvent().post()
        } else {
            ToastUtil.showToastRes(ResourceIds3.permissionDenied)
        }
    }

    /**
     * Draws an occupied seat: hides the empty or locked icon, loads the avatar, and sets the head
     * dress, name style, role badge and avatar click.
     */
    private fun bindSeatContent(seat: RoomSeatInfo) {
        binding.ivStatus.visibility = View.GONE
        binding.ivHead.visibility = View.VISIBLE
        binding.ivHead.loadAvatarWithFlash(seat.getAvatar(), seat.getFlashAvatar())
        // The dress is shown only for a non-empty Android effect string.
        if (!TextUtils.isEmpty(seat.getDecoration()?.getEffectAndroid())) {
            binding.ivAvatarDress.visibility = View.VISIBLE
            // Seat layouts above 20 use the _30 head-dress image source type, all others the _20
            // type.
            var seatHeadDressType: ImageSourceType = if (seatModelType > 20) {
                ImageSourceType.ROOM_SEAT_HEAD_DRESS_30
            } else {
                ImageSourceType.ROOM_SEAT_HEAD_DRESS_20
            }
            PictureLoader.loadImageInto(
                seat.getDecoration()?.getEffectAndroid(),
                binding.ivAvatarDress,
                seatHeadDressType
            )
        } else {
            binding.ivAvatarDress.visibility = View.GONE
        }
        binding.tvName.text = seat.getNickname()
        // Mysterious users get a shimmering name; the same flag also hides the role badge below,
        // whatever their role.
        if (seat.isMysteriousUser()) {
            val shimmerColors = arrayListOf<Int>(
                ResourceUtils.getColor(StringIds.mysteriousNameStartColor),
                ResourceUtils.getColor(StringIds.mysteriousNameEndColor)
            )
            binding.tvName.setShimmerColors(
                shimmerColors,
                ResourceUtils.getColor(StringIds.mysteriousNameShimmerColor)
            )
        } else {
            binding.tvName.applyNameStyle(
                seat.getUid(),
                seat.getVipLevel(),
                seat.hasRichColorfulNick(),
                StringIds.seatTextColor,
            )
        }
        if (seat.isMysteriousUser()) {
            binding.ivHostIcon.visibility = View.GONE
        } else if (seat.getUserRole() == 1) {
            binding.ivHostIcon.visibility = View.VISIBLE
            binding.ivHostIcon.setImageResource(AppResourceIds.icSeatHost)
        } else if (seat.getUserRole() == 2) {
            binding.ivHostIcon.visibility = View.VISIBLE
            binding.ivHostIcon.setImageResource(AppResourceIds.icSeatAdmin)
        } else {
            binding.ivHostIcon.visibility = View.GONE
        }
        binding.ivHead.setOnClickFunction { _ ->
            val roomContext = lantaRenContext ?: return@setOnClickFunction
            // The tapped user's uid, the room context and a fixed argument of 1085 are passed to
            // the profile dialog.
            LantaRenUserProfileDialog()
                .setRoomArgs(seat.getUid(), roomContext, 1085)
                .showInActivity(binding.ivHead.context as? FragmentActivity, "LantaRenUserProfileDialog")
        }
    }

    private fun checkPermission(action: ValueCallback<Boolean>?) {
        // The context is cast to BaseLantaRenActivity and may be null when the cell is hosted
        // elsewhere; the callback forwards only the overall granted flag, and a null action
        // ignores the result.
        PermissionService
            .requestFromActivity(
                itemView.context as? BaseLantaRenActivity,
                PermissionService.getAudioPhoneStatePermissions(),
                object : PermissionService.PermissionCallback() {
                    override fun onPermissionResult(
                        weakActivity: FragmentActivity?,
                        isGrantedSuccess: Boolean,
                        grantedList: List<String>,
                        deniedList: List<String>
                    ) {
                        action?.call(isGrantedSuccess)
                    }
                }
            )
    }

    /**
     * A null seat leaves the cell unchanged.
     */
    fun bind(seatInfo: RoomSeatInfo?) {
        if (seatInfo == null) {
            return
        }
        val last = this.seatInfo
        // The score is refreshed before the sameness check, so PK scores update even when nothing
        // else about the seat has changed.
        bindScore(seatInfo)
        if (last != null && last.isSameSeat(seatInfo)) {
            return
        }
        // The cache is replaced before drawing, so a later identical bind returns early.
        this.seatInfo = seatInfo
        if (seatInfo.isLocked()) {
            bindLockedSeat()
            return
        }
        // Resets the status icon and click first; a uid of 0 means nobody sits there and the whole
        // cell is reset.
        bindEmptySeat()
        if (seatInfo.getUid() == 0L) {
            resetSeatView()
            return
        }
        bindSeatContent(seatInfo)
        // Mute follows the seat's mic flag only for occupied seats; resetSeatView has already
        // hidden it for empty ones.
        if (seatInfo.isMicOff()) {
            showMute()
        } else {
            hideMute()
        }
    }

    fun showEmotion(emotion: LantaRenSeatBigEmotionModel) {
        binding.emotionView.playEmotion(emotion)
    }

    fun clearEmotion() {
        binding.emotionView.stopAnimation()
    }

    fun setAdminIcon(admin: Boolean) {
        // Ignored until an occupied seat has been bound, so empty or locked cells never show the
        // badge.
        val mSeatInfo = seatInfo
        if (mSeatInfo == null || mSeatInfo.getUid() <= 0) {
            return
        }
        if (admin) {
            binding.ivHostIcon.visibility = View.VISIBLE
            binding.ivHostIcon.setImageResource(AppResourceIds.icSeatAdmin)
        } else {
            binding.ivHostIcon.visibility = View.GONE
        }
    }

    /**
     * 锁位
     */
    private fun bindLockedSeat() {
        // Resets first so leftovers from an occupied seat are cleared before the lock icon
        // replaces the empty icon.
        resetSeatView()
        binding.ivStatus.visibility = View.VISIBLE
        binding.ivStatus.setImageResource(AppResourceIds.icSeatLocked)
        binding.ivStatus.setOnClickFunction { _ ->
            val roomContext = lantaRenContext ?: return@setOnClickFunction
            // Users with neither room sound on nor a seat get no reaction; for the rest
            // showSeatMenu shows the option dialog, because the bound seat is locked.
            if (!roomContext.isRoomSoundOn() && !roomContext.isUserOnSeat()) {
                return@setOnClickFunction
            }
            showSeatMenu()
        }
    }

    fun hideMute() {
        binding.ivMute.visibility = View.GONE
    }

    fun showMute() {
        binding.ivMute.visibility = View.VISIBLE
    }
}
