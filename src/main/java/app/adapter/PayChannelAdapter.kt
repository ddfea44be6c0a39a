/*
 * Binds payment channels as expandable rows, each with its own nested list of coin products. A
 * selected channel shows its products, and a tap on a product reports it together with its
 * channel.
 */
package app.adapter

import android.content.Context
import android.view.View
import com.base.image.loader.PictureLoader
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.GalvavikItemPayChannelBinding
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.sys.mkv.GalvavikBizMkv

class PayChannelAdapter(private val context: Context?, list: MutableList<PayApiService.GalvavikPayChannel>? = null, private val source: Int, private val callback: ((PayApiService.GalvavikCoinProduct, PayApiService.GalvavikPayChannel) -> Unit)? = null) :
    BindingAdapter<GalvavikItemPayChannelBinding, PayApiService.GalvavikPayChannel>(context, list) {
    private var childAdapter: CoinRechargeAdapter? = null

    override fun bindItem(itemVBinding: GalvavikItemPayChannelBinding, data: PayApiService.GalvavikPayChannel, position: Int) {
        itemVBinding.tvName.text = data.channel?.name
        // A new child adapter is built on every bind, so the field only refers to the one for the
        // most recently bound row.
        childAdapter = CoinRechargeAdapter(context)
        itemVBinding.childRecyclerView.adapter = childAdapter
        // While a recharge reward ad has time left, a video-ad placeholder is kept at the head of
        // the product list; otherwise it is removed. Because the first entry is checked before
        // adding, rebinding never adds a second placeholder, and an empty product list gets none.
        if ((GalvavikBizMkv.getRechargeRewardAdConf()?.rewardLeftTime ?: 0) > 0) {
            if (data.child.isNotEmpty() && !data.child[0].isVideoAd) {
                data.child.add(0, PayApiService.GalvavikCoinProduct(isVideoAd = true))
            }
        } else {
            if (data.child.isNotEmpty() && data.child[0].isVideoAd) {
                data.child.removeAt(0)
            }
        }
        childAdapter?.setData(data.child)
        PictureLoader.loadIcon(data.channel?.icon, itemVBinding.ivIcon)
        if (data.select) {
            itemVBinding.childRecyclerView.visibility = if (data.child.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            itemVBinding.ivArrow.setImageResource(AppResourceIds.resLower_y6)
        } else {
            itemVBinding.ivArrow.setImageResource(AppResourceIds.resLower_x6)
            itemVBinding.childRecyclerView.visibility = View.GONE
        }
        childAdapter?.setItemClickListener { view, _, item ->
            callback?.invoke(item, data)
        }
    }
}
