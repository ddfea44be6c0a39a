/*
 * Binds each ShareTarget row by setting the icon drawable and label text on the item binding; the
 * same mutable list is passed to BindingAdapter and kept as a private property.
 */
package app.share

import android.content.Context
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.databinding.GalvavikItemShareTargetBinding
import com.galvavik.android.main.me.invite.model.ShareTarget

class ShareTargetAdapter(context: Context?, private val list: MutableList<ShareTarget>) : BindingAdapter<GalvavikItemShareTargetBinding, ShareTarget>(context, list) {
    override fun bindItem(itemVBinding: GalvavikItemShareTargetBinding, data: ShareTarget, position: Int) {
        itemVBinding.ivIcon.setImageDrawable(data.icon)
        itemVBinding.tvLabel.text = data.label
    }
}
