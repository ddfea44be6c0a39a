/*
 * Binds each payment channel row with its name, icon, expand state and a nested list of coin
 * products, and routes taps on those products. While the reward-ad config reports time left, a
 * video-ad product is put at the front of the channel's product list. When no time is left, that
 * entry is removed again. Because the list is changed in place on the channel model, the change
 * persists across rebinds. A tap on the ad entry asks the host RechargeActivity to show a reward
 * video. A tap on any other product reports the choice and starts a consumable purchase.
 */
package com.galvavik.android.setting.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.applovin.model.ADType
import com.galvavik.android.databinding.GalvavikItemPayChannelBinding
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.setting.model.GoodTagType
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv

import com.base.image.loader.ImageLoader

import libx.android.billing.base.model.api.Goods
import libx.android.billing.base.model.api.PurchaseParams

import org.json.JSONObject

class GalvavikPayChannelAdapter(
    val context: Context,
    list: MutableList<PayApiService.GalvavikPayChannel>? = null,
    val source: Int
) : BindingAdapter<GalvavikItemPayChannelBinding, PayApiService.GalvavikPayChannel>(
    context,
    list
) {
    /**
     * Replaced on every bind, so it only ever holds the adapter of the row bound most recently; it
     * is read only inside bindItem.
     */
    private var childAdapter: CoinProductAdapter? = null

    override fun bindItem(
        itemVBinding: GalvavikItemPayChannelBinding,
        data: PayApiService.GalvavikPayChannel,
        position: Int
    ) {
        // Falls back to the channel's own name when the display name is null or empty.
        itemVBinding.tvName.text =
            if (TextUtils.isEmpty(data.name)) data.channel?.name else data.name

        // Each bind creates a new product adapter for this row rather than reusing one.
        childAdapter = CoinProductAdapter(context)
        itemVBinding.childRecyclerView.adapter = childAdapter
        val conf = GalvavikBizMkv.getRechargeRewardAdConf()
        // The elvis operator binds before the comparison, so a missing config counts as 0 time
        // left and takes the removal branch.
        if (conf?.rewardLeftTime ?: 0 > 0) {
            // Checking the first element keeps repeated binds of the same row from inserting a
            // second ad entry; a channel with no products gets no ad entry.
            if (data.child.size > 0 && !data.child[0].isVideoAd) {
                // Its coin text falls back to "2~50" when the config has no freeCoinsText, and the
                // final true marks it as the video-ad entry.
                data.child.add(
                    0,
                    PayApiService.GalvavikCoinProduct(
                        "",
                        "",
                        "image/coins_gold_v2.png",
                        ResourceUtils.resourceString(2131886855),
                        GoodTagType.Cheapest.value(),
                        Goods(
                            GalvavikBizMkv.getRechargeRewardAdConf()?.freeCoinsText ?: "2~50",
                            0,
                            null,
                            GalvavikBizMkv.getRechargeRewardAdConf()?.freeCoinsText ?: "2~50",
                            ResourceUtils.resourceString(2131886856),
                            null,
                            null,
                            null,
                            0,
                            null,
                            0
                        ),
                        0,
                        0,
                        true
                    )
                )
            }
        } else {
            // Drops the entry inserted above once reward time is gone, so the row shows only
            // purchasable goods again.
            if (data.child.size > 0 && data.child[0].isVideoAd) {
                data.child.removeAt(0)
            }
        }
        childAdapter?.setData(data.child)
        // A file id takes priority over the channel's icon.
        if (!TextUtils.isEmpty(data.fid)) {
            ImageLoader.loadFid(data.fid, itemVBinding.ivIcon)
        } else {
            ImageLoader.loadImage(data.channel?.icon, itemVBinding.ivIcon)
        }

        // The select flag decides whether the product list is expanded, and the arrow image is
        // switched to match.
        if (data.select) {
            itemVBinding.childRecyclerView.visibility = View.VISIBLE
            itemVBinding.ivArrow.setImageResource(2131232110)
        } else {
            itemVBinding.ivArrow.setImageResource(2131232109)
            itemVBinding.childRecyclerView.visibility = View.GONE
        }

        // The listener captures this row's data, so a purchase uses this channel's channelId and
        // methodId.
        childAdapter?.setOnItemClickListener { _, _, item ->
            if (item.isVideoAd) {
                (context as RechargeActivity).showRewardVideoAd()
                AppEventReporter.reportAdCardClick(
                    1116,
                    ADType.REWARD_RECHARGE.value,
                    1
                )
            } else {
                AppEventReporter.reportRechargeAmountClick(source, data.channelId, data.methodId, item.goods.desc)
                val params =
                    PurchaseParams.buildConsumable(data.channelId, data.methodId, item.goods)
                // The payload carries source as a string, so source 3 becomes {"source":"3"}; the
                // purchase starts only when the context is a FragmentActivity.
                val json = JSONObject()
                json.put("source", source.toString())
                params.payload = json.toString()
                (context as? FragmentActivity)?.run { PayApiService.purchase(this, "", params) }
            }
        }
    }

}
