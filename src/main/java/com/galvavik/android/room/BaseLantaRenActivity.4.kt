package com.galvavik.android.room

import android.os.Build
import android.view.View
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.galvavik.android.AppResourceIds
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikActivityLantaRenBinding
import com.galvavik.android.databinding.GalvavikLayoutRoomVoiceGiftHeaderBinding
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.room.base.RoomPageProvider
import com.galvavik.android.room.inputpanel.widget.LantaRenInputPanel
import com.galvavik.android.room.ui.adapter.GiftUserAdapter
import com.galvavik.android.room.ui.component.RoomCompType
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import java.time.LocalDate
import unnamed.PartyMultiPk.PTSeatPKStatus

abstract class BaseLantaRenActivity : BaseMixToolbarVBActivity<GalvavikActivityLantaRenBinding>() {

    private var viewState = 0
    private var bannerOffset = 0
    private var negativeBannerOffset = 0f
    private var downY = 0f
    private var headMidX1 = 0f
    private var headMidX2 = 0f
    private var headEndX = 0f
    private var centerLeft = 0f
    private var centerRight = 0f
    private var centerTop = 0f
    private var bottomOffset = 0f
    private var lastUpdateTime = 0L
    private var animating = false

    private var selectedGift: GiftBean? = null

    private lateinit var giftHeaderView: GalvavikLayoutRoomVoiceGiftHeaderBinding

    private var giftHeaderAdapter: GiftUserAdapter? = null
    /**
     * Read once when the activity is constructed; the cast throws if the stored room context is of
     * another type.
     */
    private var lantaRenContext: LantaRenContext? =
        GalvavikApplication.getInstance().getContext(ContextType.ROOM_VOICE) as LantaRenContext?
    private val roomComponents: MutableMap<RoomCompType, RoomPageProvider> = LinkedHashMap()

    private lateinit var inputPanel: LantaRenInputPanel

    private var animDuration = 0
    private var barStart = 0

    private val delayedTask = Runnable {
    }

    private val autoHideTask = Runnable {
        setToolbarVisible(false)
    }

    companion object {
        val roomTag: String = BaseLantaRenActivity::class.java.simpleName
    }

    private fun selectAllUsers(updateData: Boolean) {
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
        // Selecting all users clears the all-mic highlight, so at most one of the two is
        // highlighted.
        giftHeaderView.tvAllMic.setBackgroundResource(AppResourceIds.giftHeaderNormalBg)
        giftHeaderView.tvAllMic.setTextColor(ResourceUtils.getColor(StringIds.giftHeaderNormalText))
    }

    private fun scheduleAutoHide(show: Boolean) {
        if (show) {
            // Showing schedules a hide after 3000 ms; hiding cancels any pending hide and hides at
            // once.
            postDelayed(autoHideTask, 3000L)
            return
        }
        removeCallbacks(autoHideTask)
        setToolbarVisible(false)
    }

    private fun resetMicSelection() {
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
        intent.getBundleExtra(roomTag)?.apply {
            val roomId = getString("roomId")
            val avatar = getString("avatar")
            getViewBinding()?.backPreLantaRenView?.show(roomId, avatar)
            if (getInt("source") == 1136) fetchRedPackageList(true)
        }
    }

    private fun resetUserSelection() {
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
        val binding = getViewBinding() ?: return
        lantaRenContext?.addPkInfoListener { pkInfo ->
            if (pkInfo.currentStatus == PTSeatPKStatus.SEAT_PK_STATUS_PKING) {
                lantaRenContext?.let { context ->
                    binding.roomPkView.visibility = View.VISIBLE
                    binding.roomPkView.bind(this, context)
                }
            } else {
                binding.roomPkView.release()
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
            lantaRenContext?.let { context ->
                val seconds = (
                    if (pkInfo.currentStatus == PTSeatPKStatus.SEAT_PK_STATUS_INIT) {
                        pkInfo.startCountdown
                    } else {
                        pkInfo.remainingTime
                    }
                    ).toInt()
                binding.pkStatusView.update(this, context, pkInfo.currentStatus, seconds)
            }
            if (binding.pkStatusView.visibility == View.VISIBLE) {
                // A fresh runnable is posted on every PK update while the status view is visible,
                // so several refreshes can be queued at once.
                postDelayed(Runnable { refreshPkStatusLayout() }, 32L)
            }
        }
    }

    private fun updateCurrentDate() {
        // LocalDate needs API 26, so on older devices the date text is left as it is.
        if (Build.VERSION.SDK_INT < 26) return
        val today = LocalDate.now()
        val sb = StringBuilder()
        sb.append(today.year)
        sb.append(".")
        // Month and day are not zero-padded, so single-digit values take one character.
        sb.append(today.monthValue)
        sb.append(".")
        sb.append(today.dayOfMonth)
        val dateText = sb.toString()
        getViewBinding().tvCurrentDate.text = dateText
    }

    /**
     * Hides the couple-success animation and precomputes the horizontal positions it uses.
     */
    private fun computeLayoutMetrics() {
        getViewBinding()?.coupleSuccessAnimationView?.visibility = View.GONE
        bannerOffset = ResourceUtils.getScreenWidth()
        negativeBannerOffset = -ResourceUtils.dp2px(96.0f).toFloat()
        val screenWidth = bannerOffset
        downY = screenWidth.toFloat()
        headMidX1 = screenWidth / 2.0f - ResourceUtils.dp2px(96.0f) + ResourceUtils.dp2px(17.0f)
        headMidX2 = bannerOffset / 2.0f - ResourceUtils.dp2px(96.0f) - ResourceUtils.dp2px(32.0f)
        headEndX = bannerOffset / 2.0f - ResourceUtils.dp2px(96.0f) - ResourceUtils.dp2px(16.0f)
        // With a 1080 px screen and dp2px(x) = 3x, centerLeft is 540 - 144 = 396 and centerRight
        // is 684.
        centerLeft = bannerOffset / 2.0f - ResourceUtils.dp2px(48.0f)
        centerRight = bannerOffset / 2.0f + ResourceUtils.dp2px(48.0f)
        centerTop = bannerOffset / 2.0f + ResourceUtils.dp2px(16.0f)
        bottomOffset = ResourceUtils.dp2px(186.0f) + bannerOffset / 2.0f
        // Float division; with a 1080 px wide screen and dp2px(x) = 3x, bottomOffset = 558 + 540 =
        // 1098, so 903 * (500 / 1098) ≈ 411, less 250 gives 161 and barStart becomes 339.
        animDuration = ((ResourceUtils.dp2px(121.0f) + bannerOffset / 2.0f) * (500 / bottomOffset)).toInt() - 250
        // Since 121 dp is below 186 dp, the product stays under 500, so animDuration stays under
        // 250 and barStart stays above 250.
        barStart = 500 - animDuration
    }
}
