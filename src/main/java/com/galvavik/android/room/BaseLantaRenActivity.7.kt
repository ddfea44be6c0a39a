package com.galvavik.android.room

import android.animation.ObjectAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.context.ContextType
import couple.api.CoupleApi
import com.galvavik.android.couple.model.CoupleUser
import com.galvavik.android.databinding.GalvavikActivityLantaRenBinding
import com.galvavik.android.databinding.GalvavikLayoutRoomVoiceGiftHeaderBinding
import cylatia.LantaRenApi
import com.galvavik.android.main.gift.effect.EffectPlayBean
import com.galvavik.android.main.gift.effect.SoundEffectPlayer
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.music.ui.MusicFloatDragLayoutContainer
import com.galvavik.android.room.base.RoomPageProvider
import com.galvavik.android.room.pridelix.dialog.PrideLixResultDialog
import com.galvavik.android.room.ui.adapter.GiftUserAdapter
import com.galvavik.android.room.ui.component.RoomCompType
import com.galvavik.android.room.ui.dialog.LantaRenJoinPrivilegesDialog
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.room.widget.CoinAnimUtils
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.utils.DialogQueue
import com.galvavik.android.utils.ErrorCodeChecker
import app.event.callback.TriValueCallback
import mkv.SomatchBizMkv
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import java.lang.ref.WeakReference

abstract class BaseLantaRenActivity : BaseMixToolbarVBActivity<GalvavikActivityLantaRenBinding>() {
    private var downX = 0f
    private var downY = 0f
    private var lastHeight = 0
    private var animating = false
    private var job: Job? = null
    private var count = 0
    private var initialized = false

    /**
     * This can be null, and every use is null-guarded, so a missing module context disables room
     * features instead of crashing.
     */
    private var lantaRenContext: LantaRenContext? =
        GalvavikApplication.instance.getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext?

    private val roomComponents = mutableMapOf<RoomCompType, RoomPageProvider>()

    private fun initRoomView(activity: BaseLantaRenActivity, binding: GalvavikActivityLantaRenBinding) {
        // The message fragment is created only when no animation is running and a room context
        // exists.
        if (!activity.animating) {
            activity.lantaRenContext?.let { context ->
                activity.roomComponents[RoomCompType.COMP_MSG]?.createFragment(context)
            }
        }
        activity.observePkInfo()
        // This reads the panel's current top. Before the first layout it can still be 0.
        MusicFloatDragLayoutContainer.setMsgPanelTop(binding.idPartyMsgPanel.top)
        DensityUtils.runOnUiThread(activity) {
            adjustMusicPlayerMargin(binding)
        }
        // The 16 ms delay is about one frame at 60 Hz, so join effects start after the current
        // frame's layout rather than inside it.
        activity.postDelayed({ activity.playJoinEffects(activity, binding) }, 16L)
    }

    private fun adjustMusicPlayerMargin(binding: GalvavikActivityLantaRenBinding) {
        val layoutParams = binding.musicPlayerView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = binding.idPartyMsgPanel.top
        // The params are assigned again because that is what requests a new layout. Changing the
        // field alone does not.
        binding.musicPlayerView.layoutParams = layoutParams
    }

    private fun playJoinEffects(activity: BaseLantaRenActivity, binding: GalvavikActivityLantaRenBinding) {
        val rcList = activity.lantaRenContext?.joinEffectUsers?.values?.toList()
        AppLog.infoWithTag(TAG, "effectSize:${rcList?.size}")
        rcList?.forEach { roomUserNewComingEffectUserModel ->
            AppLog.infoWithTag(TAG, "joinRoomEffectUserModel: ${roomUserNewComingEffectUserModel.privilegeJoin?.joinImgsList}")
            val micUids = activity.lantaRenContext?.micUids
            // 已处理过的入场记录不再播放
            if (micUids != null && !micUids.contains(roomUserNewComingEffectUserModel.seq)) {
                if (roomUserNewComingEffectUserModel.privilegeJoin?.joinImgsList?.isNotEmpty() == true) {
                    roomUserNewComingEffectUserModel.lantaRenCommonVM = activity.getRoomViewModel()
                    binding.enterRoomEffectView.enqueue(roomUserNewComingEffectUserModel)
                }
                // 座驾入场效果
                if (!SomatchBizMkv.isEffectShieldEnter()) {
                    // A seq is added to micUids only when enter effects are not shielded, so only
                    // those records are skipped on a later pass.
                    activity.playEnterRideEffect(roomUserNewComingEffectUserModel.enterRoomRideUrl)
                    activity.lantaRenContext?.micUids?.add(roomUserNewComingEffectUserModel.seq)
                } else {
                    AppLog.infoWithTag(
                        TAG,
                        "SomatchBizMkv.isEffectShieldEnter() = ${SomatchBizMkv.isEffectShieldEnter()}"
                    )
                }
                AppLog.infoWithTag(TAG, "PTNtyTypeNewComing-->enterRoomEffectDataMap-->$roomUserNewComingEffectUserModel")
            }
        }
        // The map is emptied even for entries that were skipped or not marked, so each batch of
        // join records passes through here once.
        activity.lantaRenContext?.joinEffectUsers?.clear()
    }

    private fun playEnterRideEffect(resourcePath: String?) {
            val playBean = EffectPlayBean(resourcePath)
            getBinding()?.let { binding ->
                binding.effectAnimView?.play(playBean)
            }
    }

    private fun showJoinRoomGuideDialog() {
        AppConfirmDialog
            .Builder()
            .setTitle(ResourceUtils.getString(ResourceIds3.joinRoomGuideTitle))
            .setCancelText(ResourceUtils.getString(ResourceIds3.joinRoomGuideCancel))
            .setConfirmText(ResourceUtils.getString(ResourceIds3.joinRoomGuideConfirm))
            .setConfirmBgSrc(AppResourceIds.bgConfirmButton)
            .setCancelBgSrc(AppResourceIds.bgCancelButton)
            .setConfirmTextColor(ResourceUtils.getColor(StringIds.confirmTextColor))
            .setListener(object : AppConfirmDialog.Listener {
                override fun cancel(dialog: BaseCenterDialogFragment) {
                    // 上报点击行为
                    AppEventReporter.reportChatroomJoin(2, getRoomContext()?.roomNotice, 1168)
                    dialog.dismissDialog()
                }

                override fun confirm(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                    LantaRenApi.sendJoinRoom2(getRoomContext()?.roomNotice, 1168) { result->
                        this@BaseLantaRenActivity.lifecycleScope.launch {
                            joinRoomGuideConfirm(result)
                        }
                    }
                }
            })
            .build()
            .show(supportFragmentManager, "")
    }


    // 检查进房特权，返回值为是否弹出特权弹窗
    private fun checkAndPop(): Boolean {
        val context = lantaRenContext ?: return false
        // Returns true only when the privilege dialog was shown. Confirming it sends the join
        // request with a different source value than the guide dialog.
        if (!context.hasJoinPrivilege()) {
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
        this.showLoading(true)
        // A receiver without a user sends uid 0. Success needs both isSuccess and non-null data.
        CoupleApi.sendLoveGift(giftId = gift.id, toUid = receiver.user?.uid ?: 0L, source = 1006,
            roomPosition = tabType, onResponse = {
                this.showLoading(false)
                if (it.isSuccess && it.data != null) {
                    this.lifecycleScope.launch(Dispatchers.Main) {
                        onSend.onCallback(true, null, null)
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
        LantaRenApi.sendJoinRoom2(context.roomNotice, 1097) { result ->
            activity.lifecycleScope.launch {
                checkAndPopResult(result)
            }
        }
    }

    private fun showCoinAnim(coins: String) {
        CoinAnimUtils.startCoinAnim(
            root = getBinding().root,
            targetView = getBinding()?.effectChannelViewMine?.luckyWinPagView,
            startView = getBinding().llBalance,
            resIds = listOf(
                AppResourceIds.icCoinAnim1,
                AppResourceIds.icCoinAnim2
            ),
            itemInfo = coins)
        SoundEffectPlayer.play()
    }

    private fun showLuckyGiftAnim() {
        // Returns silently when the binding is gone.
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
        // Fade-in ends at 170 ms and fade-out starts at 2170 ms, so the image stays fully opaque
        // for 2000 ms and is gone at 2583 ms.
        val delayMillis = 2170L
        this.postDelayed({ alphaFadeOut.start() }, delayMillis)
        // The PAG file is loaded on IO, but setting the composition and playing it must happen on
        // Main because they touch the view.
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
        // When there is no room context, an empty notice is passed.
        val notice = lantaRenContext?.roomNotice ?: ""
        // The fragment manager is held weakly, so a queued dialog does not keep this activity
        // alive.
        DialogQueue.show(PrideLixResultDialog(notice, level), WeakReference(supportFragmentManager), getDialogTag())
    }

    private fun checkUpSeatAudioPermission() {
        lantaRenContext?.let { context ->
            if (context.isSelfUpSeat()) {
                // 自己在麦上时申请录音权限
                requestPermission { granted ->
                    AppLog.infoWithTag(TAG, "self is upSeat, request audio permission: $granted")
                }
            }
        }
    }

    private lateinit var giftHeaderView: GalvavikLayoutRoomVoiceGiftHeaderBinding
    private var giftHeaderAdapter: GiftUserAdapter? = null
    private var allMicSelected = false
    private var allUserSelected = false
    private var lastAllMicSelected = false
    private var lastAllUserSelected = false
    private var selectedGift: GiftBean? = null

    private fun checkMultiBan(activity: BaseLantaRenActivity) {
        // The group flags are saved before they are cleared, so restoreMultiState can bring the
        // selection back when a gift without the limit is chosen later.
        activity.lastAllMicSelected = activity.allMicSelected
        activity.lastAllUserSelected = activity.allUserSelected
        activity.allMicSelected = false
        activity.allUserSelected = false
        val users = activity.giftHeaderAdapter?.getCheckedUsers()
        // Only exactly one checked user keeps the per-user choice. A null adapter or any other
        // count resets both group selections.
        if (users?.size == 1) {
            // 只选中一个用户时，清除“全部麦上/全部观众”的选中状态，并更新 UI
            activity.giftHeaderView.tvAllMic.setBackgroundResource(AppResourceIds.bgGiftTabUnselected)
            activity.giftHeaderView.tvAllMic.setTextColor(
                ResourceUtils.getColor(StringIds.giftTabUnselectedText)
            )

            // If "all users" was active, a full user reset is needed. Otherwise only the tab's
            // look is cleared.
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
        activity.allMicSelected = activity.lastAllMicSelected
        activity.allUserSelected = activity.lastAllUserSelected
        // "All users" wins over "all mic" when both were saved.
        if (activity.allUserSelected) {
            activity.selectAllUsers(true)
        } else if (activity.allMicSelected) {
            activity.selectAllMic(true)
        }
    }

    private fun onSelectGiftChange(bean: GiftBean) {
        AppLog.infoWithTag("GiftPanelLog", "setOnSelectGiftChange ${bean.name}")
        val old = selectedGift
        selectedGift = bean
        // The first selection only records the gift, because there is no previous state to
        // compare.
        if (old == null) return
        // Batch-limited gifts always drop group selection, whatever the previous gift was.
        if (bean.batchLimit()) {
            AppLog.infoWithTag("GiftPanelLog", "checkMultiBan")
            checkMultiBan(this)
            return
        }
        // Moving between two multi-limited gifts changes nothing, since group selection was
        // already dropped.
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
        activity.resizeMediaViews()
        activity.adjustDateTopMargin()
    }

    companion object {
        val TAG: String = BaseLantaRenActivity::class.java.simpleName
    }
}
