/*
 * Bottom sheet with two switches that turn shielding of gift effects and entry (ride) effects on
 * or off. Each switch change saves the new value in DeviceMkv, reports the switch and its new
 * status, and shows an on or off toast. The switches are given their saved values only after both
 * listeners are attached.
 */
package com.galvavik.android.main.chat.ui.dialog

import android.view.LayoutInflater
import android.view.View
import app.settings.DeviceMkv
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.LayoutIds
import com.galvavik.android.TextIds
import com.galvavik.android.databinding.GalvavikDialogRoomEffectShieldBinding
import com.galvavik.android.sys.AppEventReporter

/**
 * 房间特效屏蔽弹窗
 */
class RoomEffectShieldDialog : BaseBottomDialogFragment() {

    /**
     * Set in bindContent so the bound views stay reachable from the fragment; null until then.
     */
    private var binding: GalvavikDialogRoomEffectShieldBinding? = null

    override fun getLayoutResId(): Int {
        return LayoutIds.dialogRoomEffectShield
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        val binding = GalvavikDialogRoomEffectShieldBinding.bind(view)
        this.binding = binding
        binding.run {
            idSwitchGift.setOnCheckedChangeListener { buttonView, isChecked ->
                DeviceMkv.setEffectShieldGiftEnabled(isChecked)
                val msg = ResourceUtils.getString(when (isChecked) {
                    true -> TextIds.giftShieldOnTip
                    else -> TextIds.giftShieldOffTip
                })
                val status = when (isChecked) {
                    true -> "1"
                    else -> "0"
                }
                // The first argument identifies the switch, "0" for gifts and "1" for rides. The
                // status is "1" when shielding is turned on and "0" when it is turned off.
                AppEventReporter.reportChatroomDecorationBlock("0", status)
                ToastUtil.showToast(msg)
            }

            idSwitchRide.setOnCheckedChangeListener { buttonView, isChecked ->
                DeviceMkv.setEffectShieldEnterEnabled(isChecked)
                val msg = ResourceUtils.getString(when (isChecked) {
                    true -> TextIds.rideShieldOnTip
                    else -> TextIds.rideShieldOffTip
                })
                val status = when (isChecked) {
                    true -> "1"
                    else -> "0"
                }
                AppEventReporter.reportChatroomDecorationBlock("1", status)
                ToastUtil.showToast(msg)
            }

            // The stored values are applied last, after both listeners exist.
            idSwitchGift.silentlyChecked = DeviceMkv.isEffectShieldGiftEnabled()
            idSwitchRide.silentlyChecked = DeviceMkv.isEffectShieldEnterEnabled()
        }
    }
}
