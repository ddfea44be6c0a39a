/*
 * Binds privileges into VIP list rows. The icon URL is loaded into ivIcon through PictureLoader,
 * and the name and description fill the title and subtitle.
 */
package app.adapter

import android.content.Context
import com.base.image.loader.PictureLoader
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.databinding.GalvavikItemVipPreviligeBinding
import com.galvavik.android.setting.justpay.model.Privilege

class VipPrivilegeAdapter(
    private val context:Context,
    list: ArrayList<Privilege>?
    ) :
    BindingAdapter<GalvavikItemVipPreviligeBinding, Privilege>(context, list) {

    override fun bindItem(itemVBinding: GalvavikItemVipPreviligeBinding, data: Privilege, position: Int) {
        PictureLoader.loadPicture( data.icon,itemVBinding.ivIcon)
        itemVBinding.tvTitle.text = data.name
        itemVBinding.tvSubTitle.text = data.desc
    }

}
