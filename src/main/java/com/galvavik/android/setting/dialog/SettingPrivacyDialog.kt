/*
 * Shows a bottom sheet that describes one privacy setting from a PrivacySettingBean and reports
 * switch taps to switchAction. The dialog never flips the switch itself: a tap passes the switch
 * view and the wanted new state to the callback, which decides what to apply. Tapping the outer
 * rootContent dismisses the dialog.
 */
package com.galvavik.android.setting.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.event.callback.BiValueCallback
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds2
import com.galvavik.android.databinding.GalvavikDialogSettingSwitchBinding
import com.galvavik.android.setting.model.PrivacySettingBean
import com.widget.ui.view.MixSwitchCompat

class SettingPrivacyDialog(
    private val item: PrivacySettingBean? = null,
    private val switchAction: BiValueCallback<MixSwitchCompat, Boolean>? = null
) : BaseBottomDialogFragment() {

    override fun getLayoutResId(): Int = ResourceIds2.galvavik_dialog_setting_switch

    /**
     * With a null item the text and image keep their layout defaults, but both click handlers are
     * still set.
     */
    override fun bindContent(root: View, inflater: LayoutInflater) {
        val binding = GalvavikDialogSettingSwitchBinding.bind(root)
        item?.let { item ->
            if (item.pictureRes != 0) {
                binding.ivPicture.setImageResource(item.pictureRes)
                binding.llImage.visibility = View.VISIBLE
            } else {
                binding.llImage.visibility = View.GONE
            }
            binding.tvTitle.text = ResourceUtils.getString(item.titleRes)
            // A non-empty des takes priority over the desRes string resource.
            if (!TextUtils.isEmpty(item.des)) {
                binding.tvMsg.text = item.des
            } else {
                binding.tvMsg.text = ResourceUtils.getString(item.desRes)
            }

            binding.tvSwitch.text = ResourceUtils.getString(item.switchRes)
            binding.btnSwitch.silentlyChecked = item.checked
        }
        binding.clickView.setOnClickFunction {
            // The value sent is the inverse of the current checked state, so a checked switch
            // reports false.
            switchAction?.accept(binding.btnSwitch, !binding.btnSwitch.isChecked)
        }
        binding.rootContent.setOnClickListener {
            dismissDialog()
        }
    }


    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attributes = window.attributes
            // The window spans the full screen width with no dimming behind it.
            attributes.width = ResourceUtils.getScreenWidth()
            attributes.dimAmount = 0f
            window.attributes = attributes
        }
    }
}
