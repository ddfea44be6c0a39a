/*
 * Shows a dialog card for one gift with its picture, name and price, plus a send button whose
 * label depends on how many are owned. Tapping send hands uid and the gift to callBack and
 * dismisses; the close icon only dismisses. Without a gift the dialog dismisses itself while
 * binding.
 */
package com.galvavik.android.setting.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikSettingDialogPrinoLiaBinding
import com.galvavik.android.main.gift.model.GiftBean

class UserPrinoLiaDialog(
    private val uid: Long = 0L,
    private val gift: GiftBean? = null,
    private val callBack: ((Long, GiftBean?) -> Unit)? = null
) : BaseCenterDialogFragment() {
    private var binding: GalvavikSettingDialogPrinoLiaBinding? = null

    override fun bindContent(root: View, inflater: LayoutInflater) {
        // The binding is kept in the field as well as in the local.
        val binding = GalvavikSettingDialogPrinoLiaBinding.bind(root).apply {
            this@UserPrinoLiaDialog.binding = this
        }
        gift?.apply {
            PictureLoader.loadImage(img2x, binding.ivGift)
            binding.tvName.text = name
            binding.tvPrice.text = price.toString()
            // The callback fires whatever count is, so the caller has to handle the zero-count
            // case.
            binding.tvSend.setOnClickFunction {
                callBack?.invoke(uid, gift)
                dismissDialog()
            }
            // A zero or negative count gets the empty label, and any positive count gets the owned
            // label.
            if (count <= 0) {
                binding.tvSend.text = ResourceUtils.getString(ResourceIds3.gift_wall_action_empty)
            } else {
                binding.tvSend.text = ResourceUtils.getString(ResourceIds3.gift_wall_action_owned)
            }
            binding.ivClose.setOnClickFunction {
                dismissDialog()
            }
        } ?: let {
            dismissDialog()
        }
    }

    override fun getLayoutResId(): Int {
        return ResourceIds2.galvavik_setting_dialog_gift_wall
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attributes = window.attributes
            // Width is screen width minus 32dp on each side: on a 1080px screen at 3x density,
            // 32dp is 96px, giving 1080 - 192 = 888px.
            attributes.width = ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(32f).times(2)
            attributes.dimAmount = 0.7f
            // Gravity pins the window to the bottom, with the content behind dimmed by 0.7.
            attributes.gravity = Gravity.BOTTOM
            window.attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
