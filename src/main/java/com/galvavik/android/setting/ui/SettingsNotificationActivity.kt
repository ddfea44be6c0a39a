/*
 * Shows and edits the user's notification preferences: two rows that open the system notification
 * channel settings, and four on/off switches for new messages, feed, visitors and chat room. On
 * creation the rows get their titles, the switches are filled from AppCommonSp, listeners are
 * attached, and then the server settings are fetched and written into the switches. Toggling any
 * switch sends all four current states to the server, coded 1 for on and 2 for off. Only after a
 * successful reply are the four values saved to AppCommonSp.
 */
package com.galvavik.android.setting.ui

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.PermissionService
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppStrings
import com.galvavik.android.databinding.GalvavikActivitySettingsNotificationBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.notification.NotificationFactory
import app.event.callback.ValueCallback
import app.settings.AppCommonSp
import kotlinx.coroutines.launch

/**
 *通知推送设置
 */
class SettingsNotificationActivity : BaseMixToolbarVBActivity<GalvavikActivitySettingsNotificationBinding>() {

    /**
     * Tag for the AppLog line written when the notification permission result arrives.
     */
    private val logTag = "SettingsNotificationAct"

    /**
     * Fetches the settings from the server and applies them on the lifecycle scope. A failed reply
     * only shows its error message.
     */
    private fun getUserSettingInfo() {
        UserApiService.getUserSetting { dto ->
            lifecycleScope.launch {
                if (dto.isFailure) {
                    ToastUtil.showToast(dto.errorMsg)
                    return@launch
                }
                
                // A reply without data or notify returns quietly, so the locally stored states
                // stay shown. The main switch is on only when switch is exactly 1, while the
                // visitor switch is on for any value but 2, so a 0 shows as on. Feed and chat room
                // are re-read from AppCommonSp, not taken from the server. The listeners are
                // already attached here, so these writes go through silentlyChecked rather than
                // isChecked.
                val serverNotify = dto.data?.notify ?: return@launch
                
                // 主开关和服务器数据绑定 (1-开 2-关)
                getViewBinding().settingNewMsgNotify.idSwitch.silentlyChecked = serverNotify.switch == 1
                
                // 新动态和聊天室本地存储
                getViewBinding().settingNewFeedNotify.idSwitch.silentlyChecked = AppCommonSp.isReceiveFeedNotify()
                
                // 新访客 (1-开 2-关)，转为 Switch 的 Boolean
                getViewBinding().settingNewVisitorNotify.idSwitch.silentlyChecked = serverNotify.visitor != 2
                
                // 聊天室
                getViewBinding().settingChatRoomNotify.idSwitch.silentlyChecked = AppCommonSp.isReceiveLantaRenNotify()
                
                // 最后显示开关
                getViewBinding().settingNewMsgNotify.idSwitch.visibility = View.VISIBLE
                getViewBinding().settingNewFeedNotify.idSwitch.visibility = View.VISIBLE
                getViewBinding().settingNewVisitorNotify.idSwitch.visibility = View.VISIBLE
                getViewBinding().settingChatRoomNotify.idSwitch.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 请求通知权限，并将结果回调给 callback
     */
    private fun requestNotificationPermission(callback: ValueCallback<Boolean>?) {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33), so only there
        // is a request made; the granted flag is logged and passed on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissions = listOf(Manifest.permission.POST_NOTIFICATIONS)
            PermissionService.requestFromActivity(this, permissions, object : PermissionService.PermissionCallback() {
                override fun onPermissionResult(weakActivity: FragmentActivity?, isGrantedSuccess: Boolean, grantedList: List<String>, deniedList: List<String>) {
                    AppLog.infoWithTag(logTag, "requestNotificationPermission: $isGrantedSuccess")
                    callback?.call(isGrantedSuccess)
                }
            })
        } else {
            // Below API 33 no request is needed, so the callback gets true at once. A null
            // callback drops the result.
            callback?.call(true)
        }
    }

    /**
     * 请求更新设置数据
     */
    private fun updateUserSettingInfo(switch: Boolean, feed: Boolean, visitor: Boolean, lantaRen: Boolean) {
        // Maps each Boolean to the server code, true to 1 and false to 2. For example, main on,
        // feed off, visitor on and chat room off is sent as (1, 2, 1, 2).
        val switchVal = if (switch) 1 else 2
        val feedVal = if (feed) 1 else 2
        val visitorVal = if (visitor) 1 else 2
        val roomVal = if (lantaRen) 1 else 2
        // On failure the error is shown and AppCommonSp is left untouched, while the switch stays
        // where the user put it. On success all four values are saved and a confirmation toast is
        // shown.
        UserApiService.updateNotifySetting(switchVal, feedVal, visitorVal, roomVal) { updateDto ->
            lifecycleScope.launch {
                if (updateDto.isFailure) {
                    ToastUtil.showToast(updateDto.errorMsg)
                    return@launch
                }
                
                // 更新本地 SP
                AppCommonSp.setReceiveNewMsg(switch)
                AppCommonSp.setReceiveFeedNotify(feed)
                AppCommonSp.setReceiveVisitorNotify(visitor)
                AppCommonSp.setReceiveLantaRenNotify(lantaRen)
                
                ToastUtil.showToast(ResourceUtils.getString(AppStrings.settingUpdatedToast))
            }
        }
    }

    /**
     * Order matters here: titles first, then local states, then listeners, then the server fetch,
     * so the fetched values land on switches that are already wired.
     */
    override fun onViewBindingCreated(viewBinding: GalvavikActivitySettingsNotificationBinding, savedInstanceState: Bundle?) {
        // 绑定文字
        viewBinding.settingItemVoice.tvTitle.text = ResourceUtils.getString(AppStrings.settingVoiceTitle)
        // The voice and shake rows show a fixed value text. The four toggle rows below hide the
        // value text and set llSwitch to INVISIBLE, which keeps its space in the layout.
        viewBinding.settingItemVoice.tvValue.visibility = View.VISIBLE
        viewBinding.settingItemVoice.tvValue.text = ResourceUtils.getString(AppStrings.settingVoiceValue)
        
        viewBinding.settingItemShake.tvTitle.text = ResourceUtils.getString(AppStrings.settingShakeTitle)
        viewBinding.settingItemShake.tvValue.visibility = View.VISIBLE
        viewBinding.settingItemShake.tvValue.text = ResourceUtils.getString(AppStrings.settingShakeValue)

        viewBinding.settingNewMsgNotify.tvTitle.text = ResourceUtils.getString(AppStrings.settingNewMsgTitle)
        viewBinding.settingNewMsgNotify.tvValue.visibility = View.GONE
        viewBinding.settingNewMsgNotify.llSwitch.visibility = View.INVISIBLE
        
        viewBinding.settingNewFeedNotify.tvTitle.text = ResourceUtils.getString(AppStrings.settingNewFeedTitle)
        viewBinding.settingNewFeedNotify.tvValue.visibility = View.GONE
        viewBinding.settingNewFeedNotify.llSwitch.visibility = View.INVISIBLE
        
        viewBinding.settingNewVisitorNotify.tvTitle.text = ResourceUtils.getString(AppStrings.settingNewVisitorTitle)
        viewBinding.settingNewVisitorNotify.tvValue.visibility = View.GONE
        viewBinding.settingNewVisitorNotify.llSwitch.visibility = View.INVISIBLE
        
        viewBinding.settingChatRoomNotify.tvTitle.text = ResourceUtils.getString(AppStrings.settingChatRoomTitle)
        viewBinding.settingChatRoomNotify.tvValue.visibility = View.GONE
        viewBinding.settingChatRoomNotify.llSwitch.visibility = View.INVISIBLE

        // 先显示本地存储的开关状态
        lifecycleScope.launch {
            // lifecycleScope runs on Dispatchers.Main.immediate, so when called on the main thread
            // this block runs at once. It finishes before the listeners below are attached, so
            // these isChecked writes send no update request.
            viewBinding.settingNewMsgNotify.idSwitch.isChecked = AppCommonSp.isReceiveNewMsg()
            viewBinding.settingNewFeedNotify.idSwitch.isChecked = AppCommonSp.isReceiveFeedNotify()
            viewBinding.settingNewVisitorNotify.idSwitch.isChecked = AppCommonSp.isReceiveVisitorNotify()
            viewBinding.settingChatRoomNotify.idSwitch.isChecked = AppCommonSp.isReceiveLantaRenNotify()
            viewBinding.settingNewMsgNotify.idSwitch.visibility = View.VISIBLE
            viewBinding.settingNewFeedNotify.idSwitch.visibility = View.VISIBLE
            viewBinding.settingNewVisitorNotify.idSwitch.visibility = View.VISIBLE
            viewBinding.settingChatRoomNotify.idSwitch.visibility = View.VISIBLE
        }

        // Each listener sends the changed value together with the current state of the other three
        // switches, so every request carries the full set.
        viewBinding.settingNewMsgNotify.idSwitch.setOnCheckedChangeListener { _, isChecked ->
            updateUserSettingInfo(
                switch = isChecked,
                feed = viewBinding.settingNewFeedNotify.idSwitch.isChecked,
                visitor = viewBinding.settingNewVisitorNotify.idSwitch.isChecked,
                lantaRen = viewBinding.settingChatRoomNotify.idSwitch.isChecked
            )
        }
        
        viewBinding.settingNewFeedNotify.idSwitch.setOnCheckedChangeListener { _, isChecked ->
            updateUserSettingInfo(
                switch = viewBinding.settingNewMsgNotify.idSwitch.isChecked,
                feed = isChecked,
                visitor = viewBinding.settingNewVisitorNotify.idSwitch.isChecked,
                lantaRen = viewBinding.settingChatRoomNotify.idSwitch.isChecked
            )
        }

        viewBinding.settingNewVisitorNotify.idSwitch.setOnCheckedChangeListener { _, isChecked ->
            updateUserSettingInfo(
                switch = viewBinding.settingNewMsgNotify.idSwitch.isChecked,
                feed = viewBinding.settingNewFeedNotify.idSwitch.isChecked,
                visitor = isChecked,
                lantaRen = viewBinding.settingChatRoomNotify.idSwitch.isChecked
            )
        }

        viewBinding.settingChatRoomNotify.idSwitch.setOnCheckedChangeListener { _, isChecked ->
            updateUserSettingInfo(
                switch = viewBinding.settingNewMsgNotify.idSwitch.isChecked,
                feed = viewBinding.settingNewFeedNotify.idSwitch.isChecked,
                visitor = viewBinding.settingNewVisitorNotify.idSwitch.isChecked,
                lantaRen = isChecked
            )
        }
        
        viewBinding.settingItemVoice.root.setOnClickFunction {
            // Notification channels exist from API 26 (O), so on older versions a tap does
            // nothing. The MSG channel settings open only when the permission is granted, or is
            // taken as granted below API 33.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requestNotificationPermission {
                    if (it) {
                        NotificationFactory.openChannelSettings(this@SettingsNotificationActivity, NotificationFactory.NotifyChannelType.MSG)
                    }
                }
            }
        }

        viewBinding.settingItemShake.root.setOnClickFunction {
            // Follows the same path as the voice row and opens the same MSG channel settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requestNotificationPermission {
                    if (it) {
                        NotificationFactory.openChannelSettings(this@SettingsNotificationActivity, NotificationFactory.NotifyChannelType.MSG)
                    }
                }
            }
        }

        // Called last, after the listeners are attached. Its reply replaces the locally shown
        // states of the main and visitor switches.
        getUserSettingInfo()
    }
}
