package com.galvavik.android.room

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.callback.ValueCallback2
import com.base.sys.utils.PermissionService
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ScreenUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ColorIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikActivityLantaRenBinding
import com.galvavik.android.databinding.GalvavikLayoutRoomVoiceGiftHeaderBinding
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.room.bean.GiftHeaderItemBean
import com.galvavik.android.room.ui.adapter.GiftUserAdapter
import com.galvavik.android.room.ui.component.FragmentBottomHostComp
import com.galvavik.android.room.ui.component.FragmentMsgComp
import com.galvavik.android.room.ui.component.RoomCompType
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import cylatia.LantaRenApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import callback.ResultCallback2

abstract class BaseLantaRenActivity :
    BaseMixToolbarVBActivity<GalvavikActivityLantaRenBinding>() {

    companion object {
        val TAG = "BaseLantaRenActivity"
    }

    private var centerTop = 0f
    private var currentTab = 0
    private var animating = false

    private var job: Job? = null

    private var giftCount = 0

    // 选中状态变量
    private var selectedGift: GiftBean? = null

    private var allMicSelected: Boolean = false
    private var allUserSelected: Boolean = false

    // 上一次的选中状态
    private var lastAllMicSelected: Boolean = false
    private var lastAllUserSelected: Boolean = false

    private lateinit var giftHeaderView: GalvavikLayoutRoomVoiceGiftHeaderBinding
    private var giftHeaderAdapter: GiftUserAdapter? = null

    private fun initComp() {
        AppLog.infoWithTag(TAG, "initComp")
        this@BaseLantaRenActivity.lifecycleScope.launch(Dispatchers.Main) {
            // With no room context, no component is registered or created.
            val roomContext = this@BaseLantaRenActivity.roomContext ?: return@launch
            componentMap.set(
                RoomCompType.COMP_MSG,
                FragmentMsgComp().apply {
                    initView(
                        LayoutInflater.from(this@BaseLantaRenActivity),
                        this@BaseLantaRenActivity
                    )
                }
            )
            componentMap.set(
                RoomCompType.COMP_BOTTOM,
                FragmentBottomHostComp().apply {
                    initView(
                        LayoutInflater.from(this@BaseLantaRenActivity),
                        this@BaseLantaRenActivity
                    )
                }
            )
            //////// title
            enqueueUIComp(
                ResourceIds.titleContainer,
                componentMap[RoomCompType.COMP_TITLE],
                16L
            )
            //////// rank
            enqueueUIComp(
                ResourceIds.rankContainer,
                componentMap[RoomCompType.COMP_RANK],
                16L
            )
            //////// users
            enqueueUIComp(
                ResourceIds.usersContainer,
                componentMap[RoomCompType.COMP_USERS],
                16L
            )
            //////// seat
            enqueueUIComp(
                ResourceIds.seatContainer,
                componentMap[RoomCompType.COMP_SEAT],
                16L
            )
            //////// bottom icons
            enqueueUIComp(
                ResourceIds.bottomContainer,
                componentMap[RoomCompType.COMP_BOTTOM],
                16L
            )
            //////// broad tips
            enqueueUIComp(
                ResourceIds.broadContainer,
                componentMap[RoomCompType.COMP_BROAD],
                16L
            )
            //////// danmu tips
            enqueueUIComp(
                ResourceIds.danmuContainer,
                componentMap[RoomCompType.COMP_DANMU],
                16L
            )
            //////// msg
            enqueueUIComp(
                ResourceIds.msgContainer,
                componentMap[RoomCompType.COMP_MSG],
                16L
            )

            // When isActiveOf is false, the msg component is still registered and queued for its
            // container, but its fragment is never created.
            if (isActiveOf(this@BaseLantaRenActivity)) {
                componentMap.forEach { entry ->
                    entry.value.createFragment(roomContext)
                }
            } else {
                // 跳过 msg 组件
                componentMap.forEach { entry ->
                    if (entry.key != RoomCompType.COMP_MSG) {
                        entry.value.createFragment(roomContext)
                    }
                }
            }

            // The seat layout style is applied 400 ms after the fragments are created, not in the
            // same pass.
            postOnActivityDelayed({
                //设置麦位布局样式
                updatePartySeatLayout()
            }, 400)
        }
    }

    /**
     * The module context is read once when the activity is constructed and may be null; the
     * nullable cast allows that.
     */
    private var lantaRenContext: LantaRenContext? =
        GalvavikApplication.instance
            .getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext?

    private fun sendRoomEvent() {
        AppEventReporter.reportEmoticonBarClick(1006)
    }

    /**
     * The date sits below the status bar plus 50dp; for example, a 72px status bar at density 3
     * gives 72 + 150 = 222px.
     */
    private fun adjustDateTopMargin() {
        (getViewBinding().tvCurrentDate.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
            lp.topMargin =  ScreenUtils.getStatusBarHeight(this) + ResourceUtils.dp2px(50f)
        }
    }

    private fun requestPermission(action: ValueCallback2<Boolean>) {
        PermissionService.requestFromActivity(
            this,
            PermissionService.audioPhoneStatePermissions,
            PermissionGrantListener(action)
        )
    }

    private fun initGiftHeaderView() {
        giftHeaderView = GalvavikLayoutRoomVoiceGiftHeaderBinding.inflate(LayoutInflater.from(this))

        giftHeaderView.tvAllMic.setOnClickFunction {
            // The batch-limit check only blocks turning all-mic on; turning it off is always
            // allowed.
            if (!allMicSelected && selectedGift?.batchLimit() == true) {
                ToastUtil.showToastRes(ResourceIds3.giftBatchLimitTip)
                return@setOnClickFunction
            }

            // 切换allMic的选中状态
            allMicSelected = !allMicSelected
            // 切换麦位选中状态
            updateGiftUsers(allMicSelected, false)
            // Selecting updates the header tabs; deselecting clears each mic selection and redraws
            // the whole list.
            if (allMicSelected) {
                updateHeaderTabs(false)
            } else {
                resetMicSelection()
                giftHeaderAdapter?.notifyDataSetChanged()
            }
            // 取消allUser的选中状态
            allUserSelected = false

            // 更新上一次的选中状态
            lastAllMicSelected = allMicSelected
            // The last-state pair is rewritten after every toggle, so it always equals the current
            // pair when the handler returns.
            lastAllUserSelected = allUserSelected
        }
        giftHeaderView.tvAllUser.setOnClickFunction {
            if (!allUserSelected && selectedGift?.batchLimit() == true) {
                ToastUtil.showToastRes(ResourceIds3.giftBatchLimitTip)
                return@setOnClickFunction
            }
            allUserSelected = !allUserSelected
            // Both arguments follow the all-user flag, while the all-mic tab always passes false
            // as the second argument.
            updateGiftUsers(allUserSelected, allUserSelected)
            if (allUserSelected) {
                selectAllUsers(false)
            } else {
                resetUserSelection()
                giftHeaderAdapter?.notifyDataSetChanged()
            }
            // Toggling all-user always clears all-mic, whichever way it went.
            allMicSelected = false
            // 更新上一次的选中状态
            lastAllMicSelected = allMicSelected
            lastAllUserSelected = allUserSelected
        }

        // 初始化礼物头部的用户列表适配器
        if (null == lantaRenContext) { return }

        giftHeaderView.rvUsers.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        /////// 礼物头部用户列表适配器
        giftHeaderAdapter = GiftUserAdapter(this, lantaRenContext!!, ResultCallback2<GiftHeaderItemBean, Boolean> { _, data ->
            if(!data) {
                allMicSelected = false
                allUserSelected = false
                giftHeaderView.tvAllMic.setBackgroundResource(AppResourceIds.giftHeaderTabBg)
                giftHeaderView.tvAllMic.setTextColor(ResourceUtils.getColor(ColorIds.giftHeaderTabText))
            } else {
                // The search looks for any unchecked item; finding none means every listed user is
                // checked.
                val seatGiftHeaderBean = giftHeaderAdapter?.getItems()?.find {
                    !it.checked
                }
                if (null == seatGiftHeaderBean) {
                    // The all-mic flag is set even when the gift has a batch limit, but the tab is
                    // only highlighted when it has none.
                    this.allMicSelected = true
                    if(selectedGift?.batchLimit() != true) {
                        giftHeaderView.tvAllMic.setBackgroundResource(AppResourceIds.giftHeaderTabSelectedBg)
                        giftHeaderView.tvAllMic.setTextColor(ResourceUtils.getColor(ColorIds.giftHeaderTabSelectedText))
                    }
                }
            }

            // Single-user taps also keep the last-state pair in step with the current flags.
            lastAllMicSelected = allMicSelected
            lastAllUserSelected = allUserSelected
        })
        giftHeaderView.rvUsers.adapter = giftHeaderAdapter
    }

    private fun requestPhoneStatePermission() {
        PermissionService.requestFromActivity(
            this,
            PermissionService.phoneStatePermissions,
            object : PermissionService.PermissionCallback {
                override fun onPermissionResult(
                    weakActivity: FragmentActivity?,
                    isGrantedSuccess: Boolean,
                    grantedList: List<String>,
                    deniedList: List<String>
                ) {
                    AppLog.infoWithTag(TAG, "get phone state permission: $isGrantedSuccess")
                    // The room reconnects only when the phone-state permission is granted; a
                    // denial is only logged.
                    if (isGrantedSuccess) {
                        roomContext?.reconnect()
                    }
                }
            }
        )
    }

    private fun requestRoomOperateList() {
        val binding = getViewBinding() ?: return
        // For under-age users, the operate view is hidden and no request is sent.
        if (GalvavikBizMkv.userIsUnderAge) {
            binding.lantaRenOperateView.visibility = View.GONE
            return
        }
        // Nothing is requested when there is no context or no room notice.
        lantaRenContext?.roomNotice?.let {
            LantaRenApi.getPartyActivity2(it) { response ->
                lifecycleScope.launch {
                    roomOperateListCoroutine(response, binding)
                }
            }
        }
    }
}
