package com.galvavik.android.setting.dialog

import android.view.LayoutInflater
import android.view.View
import com.base.sys.utils.ActivityUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds2
import com.galvavik.android.databinding.GalvavikDialogBottomVipSubscriptBinding
import com.galvavik.android.setting.ui.VipCenterSubscriptionActivity

/**
 * The VIP offer shown where a feature needs VIP. Subscribing opens the VIP subscription centre
 * (where the purchase is made) with [source]; [callback] then runs and the offer closes.
 */
class VipSubscriptBottomDialog(
    private val source: Int = 0,
    private val callback: () -> Unit = {},
) : BaseBottomDialogFragment() {

    private var binding: GalvavikDialogBottomVipSubscriptBinding? = null

    override fun getLayoutResId(): Int = ResourceIds2.galvavikDialogBottomVipSubscript

    override fun bindContent(contentView: View, inflater: LayoutInflater) {
        binding = GalvavikDialogBottomVipSubscriptBinding.bind(contentView)
        binding?.idLoadPb?.visibility = View.GONE
        binding?.tvUpVip?.setOnClickFunction {
            ActivityUtils.startActivityWithIntent(activity, VipCenterSubscriptionActivity::class.java) { intent ->
                intent.putExtra("source", source)
            }
            callback()
            dismissDialog()
        }
    }
}
