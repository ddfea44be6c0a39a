package com.galvavik.android.room

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ColorIds
import com.galvavik.android.DrawableIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.couple.model.CoupleUser
import com.galvavik.android.databinding.GalvavikActivityLantaRenBinding
import com.galvavik.android.databinding.GalvavikLayoutRoomVoiceGiftHeaderBinding
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.main.chat.ChatListActivity
import com.galvavik.android.main.gift.GiftPanelFragment
import com.galvavik.android.main.gift.model.BaseGiftUserBean
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.room.base.RoomComponent
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.ui.adapter.GiftUserAdapter
import com.galvavik.android.room.ui.component.FragmentDanMuComp
import com.galvavik.android.room.ui.component.FragmentGlobalRoomBroadComp
import com.galvavik.android.room.ui.component.FragmentTalriLixComp
import com.galvavik.android.room.ui.component.FragmentSeatComp
import com.galvavik.android.room.ui.component.FragmentTitleComp
import com.galvavik.android.room.ui.component.FragmentUsersComp
import com.galvavik.android.room.ui.component.RoomCompType
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.room.widget.sendgift.GiftSendAnimComboView
import com.galvavik.android.setting.model.Language
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.AppCommonSp
import unnamed.GoldBalanceResponse
import unnamed.PopupsResponse
import unnamed.Source
import java.util.LinkedHashMap

abstract class BaseLantaRenActivity : BaseMixToolbarVBActivity<GalvavikActivityLantaRenBinding>() {

    companion object {
        /**
         * This reuses `LantaRenActivity`'s tag, so logs from this base and the concrete activity
         * share one tag.
         */
        private val TAG: String = LantaRenActivity.TAG
        fun getRoomTag() : String {
            return TAG
        }
    }

    private var giftPanel: GiftPanelFragment? = null

    ////////////room components//////////////////////////////////////////////////////////////////////
    private val roomComponents: MutableMap<RoomCompType, RoomComponent> = LinkedHashMap()

    /**
     * The context is read once, when the activity is constructed. If it is null, every `?.` call
     * on it below does nothing. A non-null value of another type would fail this cast.
     */
    private var lantaRenContext: LantaRenContext? =
        GalvavikApplication.getInstance().getContext(ContextType.ROOM_VOICE) as LantaRenContext?

    private fun initComponents() {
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
            roomComp.preInit(inflater, this)
        }
    }

    ////////////gift////////////////////////////////////////////////////////////////////////////////////
    private var selectedGift: GiftBean? = null
    private var allMicSelected = false
    private var allUserSelected = false

    private lateinit var giftHeaderView: GalvavikLayoutRoomVoiceGiftHeaderBinding
    private var giftHeaderAdapter: GiftUserAdapter? = null

    /**
     * Picking a new gift hides the combo view and clears the count, so a running combo total is
     * not carried over to it.
     */
    private fun onGiftSelected(it: GiftBean) {
        AppLog.infoWithTag("GiftPanelLog", "setOnGiftClick")
        binding?.idGiftsendAnimView?.visibility = View.INVISIBLE
        giftCount = 0
    }

    private fun sendGiftFromPanel(from: Source.SourceFrom, tabType: Int, giftData: GiftBean, times: Int) {
        val sendToSeat = allMicSelected
        val sendToUser = allUserSelected
        var selectedUserList = mutableListOf<Long>()
        val userData = giftHeaderAdapter?.getCheckedUsers()
        selectedUserList.addAll(userData?.run { this.map { it.uid } ?: emptyList() } ?: emptyList())
        // Sending needs at least one checked user unless "all users" is on. Choosing "all mic"
        // alone with nothing checked still stops at this toast.
        if (selectedUserList.isNullOrEmpty() && !allUserSelected) {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.selectGiftReceiverTip))
            return
        }
        //接收礼物的人
        val firstUid = selectedUserList.getOrElse(0) { 0L }

        // A ring gift goes to the first checked user only, and sending waits for the dialog's
        // answer. With no checked user it falls through to the normal send path.
        if (giftData.isRing()) {
            val selectedUser: BaseGiftUserBean? = userData?.takeIf { list -> list.isNotEmpty() }?.get(0)
            if (selectedUser != null) {
                showCPRingDialog(giftData, CoupleUser(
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

        // `tabType` is passed twice, once as the tab and once as `opType`, so the reported and
        // sent op type always equals the tab here.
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
        lantaRenContext?.sendRingGift(
            Source.SourceFrom.SourceFromPartyRoom, tabType, giftBean.id, receiverId, isAgree,
            title, content) { code, msg, value ->
            lifecycleScope.launch(Dispatchers.Default) {
                showGiftResult(giftBean, times, code, msg, value)
            }
        }
    }

    private fun showGiftResult(giftBean: GiftBean, times: Int, code: Int, msg: String, value: Long) {
        // Code 0 means success, and only then is the gold balance refresh broadcast.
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
        isMemberOnlyRoom(true)
        AppLog.infoWithTag("GiftSendAnimComboView", "sendGift")
        val clickedJob: (List<Long>?, Boolean?) -> Unit = { uid, isCombo ->
            clickGift(tabType, times, opType, sendToSeat, sendToUser, giftData, from, uid, isCombo)
        }

        // The callback is replaced on every send, so combo clicks resend with this call's
        // receivers, gift and tab rather than an earlier one's.
        binding?.idGiftsendAnimView?.setCallback(object : GiftSendAnimComboView.ComboCallback {
            override fun onComboClick() {
                AppLog.infoWithTag(getRoomTag(), "performComob")
                clickedJob(receiver, true)
            }

            // Ending a combo clears the count and the in-combo flag and hides the view, leaving
            // the next send to start fresh.
            override fun onComboFinish() {
                binding?.idGiftsendAnimView?.visibility = View.INVISIBLE
                giftCount = 0
                getRoomContext()?.setInCombo(false)
                toggleComboView(false)
            }
        })

        // For tab 2 the first send can be skipped, but the combo callback above is already
        // installed, so later combo clicks still send.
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
        // The count builds up across combo clicks and is reset only when another gift is selected
        // or the combo finishes.
        giftCount += times
        val sourceType = mapTabToSource(tabType)
        // Seat takes priority over user when both flags are set. Type 3 means the explicitly
        // checked receivers.
        val sendType = when {
            sendToSeat -> 1
            sendToUser -> 2
            else -> 3
        }
        // Both `!!` holds rely on `sendGift`, whose `clickedJob` always passes a non-null receiver
        // list and a Boolean; any other caller passing null would throw here.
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

        lantaRenContext?.sendGift(
            from,
            sourceType,
            giftData.id,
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
        if (res.retCode == 0) {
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
            val retCode = res.retCode
            val retMsg = res.retMsg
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

    /**
     * Tab 1 maps to source 2 and tab 2 to source 3. Every other tab maps to 0.
     */
    private fun mapTabToSource(tabType: Int): Int {
        return when (tabType) {
            1 -> 2
            2 -> 3
            else -> 0
        }
    }

    // 选中"全部麦上"，可选地按麦位刷新勾选状态
    private fun selectAllMic(updateData: Boolean) {
        giftHeaderView.tvAllMic.setBackgroundResource(DrawableIds.bgGiftTabSelected)
        giftHeaderView.tvAllMic.setTextColor(ResourceUtils.getColor(ColorIds.giftTabSelectedText))
        if (updateData) {
            giftHeaderAdapter?.getData()?.forEach { bean ->
                bean.isChecked = lantaRenContext?.getMicIndex(bean.user?.uid ?: 0L) != null
                bean.isCover = false
            }
            giftHeaderAdapter?.getData()?.filter { bean ->
                !GalvavikConfigSp.isHiddenUser(bean.user?.uid)
            }
            giftHeaderAdapter?.notifyDataSetChanged()
        }
        giftHeaderView.tvAllUser.setBackgroundResource(DrawableIds.bgGiftTabNormal)
        giftHeaderView.tvAllUser.setTextColor(ResourceUtils.getColor(ColorIds.giftTabNormalText))
    }

    private fun closeChatList() {
        GalvavikApplication.getInstance().finishActivity(ChatListActivity.getTag())
    }

    private fun onCheckAndPopResult(it: ResponseDTO) {
    }

    private var animDuration = 0
    private var barStart = 0
    private var animatorSet:AnimatorSet?=null
    private var startX = 0f
    private var downY = 0f
    private var headMidX1 = 0f
    private var headMidX2 = 0f
    private var headEndX = 0f
    private var centerLeft = 0f
    private var centerRight = 0f
    private var centerTop = 0f

    private fun startTopHeadViewAnimation() {
        binding?.run {

            // For Arabic the two head views swap paths, so the entrance is mirrored for
            // right-to-left layouts.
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
                // The ring scales from 0 to 1.2 and back to 1, an overshoot pop. It starts after
                // `barStart` ms and lasts `animDuration` ms.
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
                        }
                    }
                })
            }
            animatorSet?.start()
        }
    }

    /**
     * The view model is created lazily, so the provider is only queried after the activity exists.
     */
    private val viewModel: RoomInputViewModel by lazy {
        ViewModelProvider(this)[RoomInputViewModel::class.java]
    }

    // 背景和动画相关
    private val lazyBinding by lazy {
        ColorDrawable(ResourceUtils.getColor(AppResourceIds.resBgWhiteBlack))
    }

    private var giftCount = 0

    ////////////vm//////////////////////////////////////////////////////////////////////////////////
    private fun getRoomViewModel() : RoomInputViewModel {
        return viewModel
    }

    private fun observeCoinPot() {
        binding?.let { roomBinding ->
            lantaRenContext?.loadTips(false) { response ->
                updateCoinPotView(roomBinding, response)
            }
        }
    }

    private fun updateCoinPotView(binding: GalvavikActivityLantaRenBinding,response: PopupsResponse) {
        // `isEnd` wins over `isFull`, so an ended pot hides both views even when it is full.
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
    private fun getTipBackground(): ColorDrawable {
        return lazyBinding
    }

    /**
     * 按用户语言选择 CP 成功文案动画
     */
    private fun getCpSuccessAnimPath(): String {
        // Indonesian and any unlisted language use the English asset.
        return when (AppCommonSp.getCurrentSupportLanguage()) {
            Language.English, Language.Indonesian -> "galvavik_cp_success_text_en.pag"
            Language.Turkish -> "galvavik_cp_success_text_tr.pag"
            Language.Arabic -> "galvavik_cp_success_text_ar.pag"
            else -> "galvavik_cp_success_text_en.pag"
        }
    }

    private fun getToolbarHeight():Int {
        // 获取 actionBarSize
        val typedValue = TypedValue()
        // Passing `true` follows attribute references to the final dimension. A theme without
        // `actionBarSize` contributes 0.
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
}
