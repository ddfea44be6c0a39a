package com.galvavik.android.room

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.setOnClickListeners
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikActivityLantaRenBinding
import com.galvavik.android.databinding.GalvavikLayoutRoomVoiceGiftHeaderBinding
import com.galvavik.android.main.gift.model.BaseGiftUserBean
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.base.RoomPageProvider
import com.galvavik.android.room.bean.GiftHeaderItemBean
import com.galvavik.android.room.coinpot.CoinPotInfoDialog
import com.galvavik.android.room.core.viewmodel.LantaRenVM
import com.galvavik.android.room.inputpanel.widget.LantaRenInputPanel
import com.galvavik.android.room.ui.adapter.GiftUserAdapter
import com.galvavik.android.room.ui.component.FragmentDanMuComp
import com.galvavik.android.room.ui.component.RoomCompType
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import dimens.pxToDpInt
import kotlinx.coroutines.Job
import libx.arch.mvi.MviRepoUtils

abstract class BaseLantaRenActivity : BaseMixToolbarVBActivity<GalvavikActivityLantaRenBinding>() {
    //礼物面板头像
    private lateinit var giftHeaderView: GalvavikLayoutRoomVoiceGiftHeaderBinding
    private var giftHeaderAdapter: GiftUserAdapter? = null
    // allUserSelected 听众, allMicSelected 只发麦上
    private var allMicSelected: Boolean = false
    private var allUserSelected: Boolean = false
    private var lastAllMicSelected: Boolean = false
    private var lastAllUserSelected: Boolean = false
    private var selectedGift: GiftBean? = null

    private var lastLevel: Long = 0
    private val viewModel: LantaRenVM by lazy {
        MviRepoUtils.getViewModel(this, LantaRenVM::class.java)
    }

    private var lantaRenContext: LantaRenContext? =
        GalvavikApplication.getInstance().getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext?
    private var danMuComp: FragmentDanMuComp? = null
    private val roomComponents: MutableMap<RoomCompType, RoomPageProvider> = mutableMapOf()

    //中间面板的高度
    private var partySeatPanelHeight = 0

    private var autoScroll = true

    private var job: Job? = null

    private var timerJob: Job? = null
    //输入框
    private lateinit var inputPanel: LantaRenInputPanel

    private var lastBalance = 0L

    private val refreshRunnable = Runnable { }

    // 根据座位面板高度调整座位面板边距和弹幕区域
    private fun adjustSeatPanelLayout() {
        val viewBinding = binding ?: return
        val params = viewBinding.idPartySeatPanel.layoutParams as? ConstraintLayout.LayoutParams
        // partySeatPanelHeight starts at 0, so nothing runs until the panel has a non-zero
        // measured height, and after that only when the height changes.
        if (viewBinding.idPartySeatPanel.height != partySeatPanelHeight) {
            partySeatPanelHeight = viewBinding.idPartySeatPanel.height
            val seatLocation = IntArray(2)
            // The screen position is read before the new margin is laid out, so it reflects the
            // previous layout pass.
            viewBinding.idPartySeatPanel.getLocationOnScreen(seatLocation)
            val height = viewBinding.idPartySeatPanel.height
            if (params != null) {
                val seatCount = lantaRenContext?.roomConfig?.seatCount ?: 0
                // Rooms with 17 or more seats get a 20dp top margin, others 16dp. A missing
                // context or room config counts as 0 seats, which gives 16dp.
                params.topMargin = ResourceUtils.dpToPx(if (seatCount >= 17) 20.0f else 16.0f)
            }
            viewBinding.idPartySeatPanel.layoutParams = params
            val danmuLocation = IntArray(2)
            viewBinding.idPartyDanmu.getLocationOnScreen(danmuLocation)
            val danmuParams = viewBinding.idPartyDanmu.layoutParams as ConstraintLayout.LayoutParams
            // The danmu area matches the seat panel's height and starts at the seat panel's
            // on-screen y, so both cover the same band.
            danmuParams.height = height
            danmuParams.topMargin = seatLocation[1]
            danMuComp?.updateHeight(height)
        }
    }

    private fun initView(viewBinding: GalvavikActivityLantaRenBinding?) {
        AppLog.infoWithTag(TAG, "start InitView: $viewBinding")
        if (viewBinding == null) {
            return
        }
        viewBinding.pkStatusView.setCloseButton(viewBinding.btnClose)
        // The field may have been null when the activity was created, so the module context is
        // looked up again before giving up.
        if (lantaRenContext == null) {
            lantaRenContext = GalvavikApplication.getInstance()
                .getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext?
        }
        AppLog.infoWithTag(TAG, "initView, lantaRenContext:$lantaRenContext")
        // With no room context, the screen is covered and a confirm dialog is shown. All remaining
        // setup is skipped.
        if (lantaRenContext == null) {
            viewBinding.viewCover.visibility = View.VISIBLE
            showConfirmDialog(ResourceUtils.resourceString(ResourceIds3.se))
            return
        }

        viewBinding.effectChannelViewMine.setMaxChannelSize(1)
        initData()
        (viewBinding.idPartyTitlePanel.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            getToolbarHeight().pxToDpInt(this)
        checkUpSeatAudioPermission()
        computeLayoutMetrics()
        handleRoomIntent()
        setupRoomViews()
        viewBinding.flRedPackage.setOnClickFunction { fetchRedPackageList(true) }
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
        AppLog.infoWithTag(TAG, "init room by event, success:$success, msg:$msg")
        if (autoScroll) {
            scheduleAutoHide(false)
        }
        if (success) {
            // After a successful init the module context is read again, because the field may
            // still hold null or an older context.
            lantaRenContext = GalvavikApplication.getInstance()
                .getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext?
            AppLog.infoWithTag("VoiceActivityOpt", "receiveData: $lantaRenContext")
            // Room info is refreshed before initView, so the views are built from the freshly read
            // context.
            refreshRoomInfo()
            initView(binding)
            return
        }
        // If RoomManager handles the failure message, the activity stays open. Any other failure
        // closes it after 500 ms.
        if (RoomManager.handleEnterFailure(msg!!)) {
            scheduleAutoHide(false)
            return
        }
        postDelayed({ finish() }, 500L)
    }

    private fun updateGiftHeader(checkedUser: BaseGiftUserBean?) {
        val realContext = lantaRenContext ?: return
        //视图更新
        if (checkedUser != null) {
            AppLog.infoWithTag("GiftPanelLog", "3")
            val seat = realContext.roomConfig
            // Seat index and role are copied from the matching seat. A user who is not seated
            // keeps the values passed in.
            seat?.seatsList?.find { it?.uid == checkedUser.uid }?.let {
                checkedUser.seatIndex = it.seatIndex
                checkedUser.role = it.userRole
            }
            val list = ArrayList<GiftHeaderItemBean>()
            list.add(GiftHeaderItemBean(checkedUser, true))
            giftHeaderAdapter?.setData(list)
            // When a single user is targeted, the all-mic and all-user tabs are hidden.
            giftHeaderView.tvAllMic.visibility = View.INVISIBLE
            giftHeaderView.tvAllUser.visibility = View.INVISIBLE
            return
        }
        giftHeaderView.tvAllMic.visibility = View.VISIBLE
        giftHeaderView.tvAllUser.visibility = View.VISIBLE
        // Empty seats (null or 0 uid) and the current user are left out of the candidate list.
        val users = realContext.roomConfig?.seatsList?.filter {
            (it?.uid ?: 0L) > 0 && !GalvavikConfigSp.isCurrentUser(it?.uid)
        }
        val dataList = ArrayList<GiftHeaderItemBean>()
        AppLog.infoWithTag("GiftPanelLog", "2 ， ${selectedGift?.name}")
        users?.forEach {
            if (it != null) {
                val user = BaseGiftUserBean(
                    it.uid, it.nickname, it.avatar, it.userRole, it.seatIndex
                ).apply {
                    mysterious = it.isMysteriousUser
                }
                val item = GiftHeaderItemBean(user)


                dataList.add(item)
            }
        }
        val giftSendData = realContext.giftSendData
        // The selection is restored from giftSendData. All-user takes precedence over all-mic, and
        // only all-user covers the avatars.
        allUserSelected = giftSendData.allUser
        allMicSelected = giftSendData.allMic
        if (allMicSelected || allUserSelected) {
            dataList.forEach {
                it.isChecked = true
            }
            if (allUserSelected) {
                selectAllUsers(false)
                dataList.forEach {
                    it.isCover = true
                }
            } else if (allMicSelected) {
                updateHeaderTabs(false)
            }
        } else {
            // With no saved users, the first on-mic candidate is checked. If that user is the only
            // candidate, the state is treated as all-mic.
            if (giftSendData.users.isEmpty()) {
                dataList.firstOrNull { realContext.isUserOnMic(it.user?.uid) }?.let {
                    it.isChecked = true
                    if (dataList.size == 1) {
                        allMicSelected = true
                        updateHeaderTabs(false)
                    }
                }
            } else {
                // Every candidate whose uid is in the saved list is checked. If none of the saved
                // users is still seated, this falls back to the first on-mic candidate.
                var item1Checked = false
                dataList.forEachIndexed { _, giftHeaderItemBean ->
                    var checked = false
                    for (userId in giftSendData.users) {
                        if (userId == giftHeaderItemBean.user?.uid) {
                            checked = true
                            continue
                        }
                    }
                    if (checked) {
                        giftHeaderItemBean.isChecked = true
                        item1Checked = true
                    }
                }
                if (!item1Checked) {
                    dataList.firstOrNull { realContext.isUserOnMic(it.user?.uid) }?.let {
                        it.isChecked = true
                    }
                }
            }
        }
        AppLog.infoWithTag("GiftPanelLog", "size = ${dataList.size} ， ${selectedGift?.name}")
        giftHeaderAdapter?.setData(dataList)
        // The all-mic tab only accepts taps when at least one candidate exists.
        giftHeaderView.tvAllMic.isClickable = dataList.isNotEmpty()
        // The resolved state is stored as the last selection.
        lastAllUserSelected = allUserSelected
        lastAllMicSelected = allMicSelected
    }

    // 按全麦/全部用户的选择状态刷新礼物面板头像
    private fun refreshGiftHeader(allMic: Boolean, allUser: Boolean) {
        // Unlike updateGiftHeader, this ignores any saved per-user selection. Every item gets the
        // same allMic and allUser flags.
        val users = lantaRenContext?.roomConfig?.seatsList?.filter {
            (it?.uid ?: 0L) > 0
        }
        val dataList = ArrayList<GiftHeaderItemBean>()
        users?.forEach {
            if (!GalvavikConfigSp.isCurrentUser(it?.uid) && it != null) {
                val user = BaseGiftUserBean(
                    it.uid, it.nickname, it.avatar, it.userRole, it.seatIndex
                ).apply {
                    mysterious = it.isMysteriousUser
                }
                dataList.add(GiftHeaderItemBean(user, allMic, allUser))
            }
        }
        giftHeaderAdapter?.setData(dataList)
        giftHeaderView.tvAllMic.isClickable = dataList.isNotEmpty()
    }

    private fun scheduleRefresh() {
        this@BaseLantaRenActivity.postDelayed(
            { refreshRunnable },
            2583L
        )
    }

    private fun resizeMediaViews() {
        binding?.effectAnimView?.let {
            val cvs = it.layoutParams
            cvs.width = ResourceUtils.getScreenWidth()
            cvs.height = ResourceUtils.getScreenHeight()
            it.layoutParams = cvs
        }
        binding?.mp4Player?.let {
            val cvs = it.layoutParams
            // The layout params are reassigned only on a height change, to avoid a needless
            // relayout.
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
        AppLog.infoWithTag(TAG, "checkAndCancel, realContext: $lantaRenContext")
        // The room is cleared only when no context exists. Otherwise nothing happens.
        lantaRenContext ?: run {
            RoomManager.clearRoom()
            return
        }
    }

    companion object {

        val TAG: String = BaseLantaRenActivity::class.java.simpleName

    }
}
