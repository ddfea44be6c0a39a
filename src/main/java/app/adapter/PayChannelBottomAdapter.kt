/*
 * Binds payment channels as plain rows showing the channel name, icon and a fixed arrow, with no
 * selection state or nested products.
 */
package app.adapter

import android.content.Context
import com.base.image.loader.PictureLoader
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.GalvavikItemPayChannelBottomBinding
import com.galvavik.android.setting.justpay.api.PayApiService

class PayChannelBottomAdapter(private val context: Context, list: List<PayApiService.GalvavikPayChannel>?, private val source: Int) :
    BindingAdapter<GalvavikItemPayChannelBottomBinding, PayApiService.GalvavikPayChannel>(context, list) {
    /**
     * When data.channel is null, the name text is set to null and loadIcon receives a null icon.
     * The arrow image is the same for every row.
     */
    override fun bindItem(itemVBinding: GalvavikItemPayChannelBottomBinding, data: PayApiService.GalvavikPayChannel, position: Int) {
        itemVBinding.tvName.text = data.channel?.name
        PictureLoader.loadIcon(data.channel?.icon, itemVBinding.ivIcon)
        itemVBinding.ivArrow.setImageResource(AppResourceIds.resE5)
    }
}
