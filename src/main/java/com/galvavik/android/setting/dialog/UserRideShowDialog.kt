/*
 * Shows a dialog card for one vehicle with its first icon, its name and either a price or an
 * unavailable notice, chosen by canBuy. Tapping send hands uid and the vehicle to callBack and
 * dismisses; the close icon only dismisses. A null vehicle dismisses the dialog during binding.
 * Window sizing matches the gift dialog: screen width minus 32dp per side, anchored at the bottom
 * with a 0.7 dim.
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
import com.galvavik.android.databinding.GalvavikSettingDialogRideShowBinding
import com.galvavik.android.login.model.VehicleItemBean

class UserRideShowDialog(
    private val uid: Long = 0L,
    private val vehicle: VehicleItemBean? = null,
    private val callBack: ((Long, VehicleItemBean?) -> Unit)? = null
) : BaseCenterDialogFragment() {
    private var binding: GalvavikSettingDialogRideShowBinding? = null

    override fun bindContent(root: View, inflater: LayoutInflater) {
        val binding = GalvavikSettingDialogRideShowBinding.bind(root).apply {
            this@UserRideShowDialog.binding = this
        }
        vehicle?.apply {
            // Only the first entry of icon is loaded.
            PictureLoader.loadImage(icon[0], binding.ivGift)
            binding.tvName.text = name
            // canBuy switches three views together: the price text, the coin icon's visibility and
            // the send label. A change to one branch usually needs the matching change in the
            // other.
            if (canBuy) {
                binding.tvPrice.text = price.toString()
                binding.ivCoin.visibility = View.VISIBLE
                binding.tvSend.text = ResourceUtils.getString( ResourceIds3.ride_show_action_buy)
            } else {
                binding.tvSend.text = ResourceUtils.getString( ResourceIds3.ride_show_action_unavailable)
                binding.ivCoin.visibility = View.GONE
                binding.tvPrice.text = ResourceUtils.getString( ResourceIds3.ride_show_price_unavailable)
            }
            // The listener is set whatever canBuy is, so the callback also fires for a vehicle
            // that cannot be bought, and the caller has to handle that case.
            binding.tvSend.setOnClickFunction {
                callBack?.invoke(uid, vehicle)
                dismissDialog()
            }
            binding.ivClose.setOnClickFunction {
                dismissDialog()
            }
        } ?: let {
            dismissDialog()
        }
    }

    override fun getLayoutResId(): Int {
        return ResourceIds2.galvavik_setting_dialog_ride_show
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attributes = window.attributes
            // For example, a 720px screen at 2x density loses 2 × 64px, leaving 592px.
            attributes.width = ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(32f).times(2)
            attributes.dimAmount = 0.7f
            attributes.gravity = Gravity.BOTTOM
            window.attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
