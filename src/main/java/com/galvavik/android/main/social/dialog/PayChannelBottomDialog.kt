/*
 * Shows a bottom sheet where the user picks a pay channel for one product, then starts the
 * purchase through event-bus round trips. bindContent preselects the first channel. On each item
 * click it shows loading and asks PayApiService for that channel's goods list. goodListResult
 * takes the reply, matches goods by tag against productId and calls purchase with a JSON payload,
 * and purchaseResult then dismisses the sheet. selectedChannel is the state shared between the
 * click and the reply handler.
 */
package com.galvavik.android.main.social.dialog

import org.greenrobot.eventbus.Subscribe
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.adapter.PayChannelBottomAdapter
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikDialogPayChannelBottomBinding
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import kotlinx.coroutines.launch
import libx.android.billing.base.model.api.PurchaseParams
import org.json.JSONException
import org.json.JSONObject
import kotlin.jvm.Throws

class PayChannelBottomDialog(
    private val productId: String,
    private val list: List<PayApiService.GalvavikPayChannel>,
    private val packId: Int = 1,
    private val source: Int,
    private val category: Int = 5
) : BaseBottomDialogFragment() {

    /**
     * The no-argument constructor yields an empty channel list, so bindContent attaches no
     * adapter.
     */
    constructor() : this("", emptyList(), 1, 0, 5)

    private var binding: GalvavikDialogPayChannelBottomBinding? = null

    private var selectedChannel: PayApiService.GalvavikPayChannel? = null

    private var adapter: PayChannelBottomAdapter? = null

    override fun getLayoutResId(): Int {
        return ResourceIds2.galvavik_dialog_pay_channel_bottom
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogPayChannelBottomBinding.bind(view)
        // With an empty list nothing can be clicked, so no goods request leaves this dialog.
        if (list.isNotEmpty()) {
            selectedChannel = list[0]
            adapter = context?.let { PayChannelBottomAdapter(it, list, source) }
            binding?.mRecyclerView?.adapter = adapter
            adapter?.setItemClickListener { v, p, i ->
                selectedChannel = i
                (context as? BaseActivity)?.setLoading(true)
                // dialogTag goes out as the sender; goodListResult only handles replies whose
                // sender text contains this class's name.
                PayApiService.requestGoodsList(
                    dialogTag,
                    i.channel?.channelId,
                    i.channel?.methodId, category = category
                )
                AppEventReporter.reportFirstRechargePayChannelClick(
                    source,
                    i.channel?.channelId ?: 0,
                    i.channel?.methodId ?: ""
                )
            }
        }
    }

    @Subscribe
    @Throws(JSONException::class)
    fun goodListResult(result: PayApiService.GoodsListResult) {
        // Replies meant for other requesters are skipped, and loading is cleared only for matching
        // ones.
        if (result.sender.toString().contains(PayChannelBottomDialog::class.java.name)) {
            (context as? BaseActivity)?.setLoading(false)
            if (result.list.isNullOrEmpty() || selectedChannel == null) {
                ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.goods_list_empty))
                return
            }
            var isTriggered = false
            // Every item whose tags equals productId starts a purchase, so duplicate matches start
            // more than one.
            result.list?.forEach { goods ->
                if (goods.tags == productId) {
                    selectedChannel?.channel?.let { c ->
                        val params = PurchaseParams.build(c.channelId, c.methodId, goods)
                        val jsonObject = JSONObject()
                        // The source is sent as text, for example 3 becomes "3", while packID
                        // stays numeric.
                        jsonObject.put("source", source.toString())
                        jsonObject.put("tagId", productId)
                        jsonObject.put("packID", packId)
                        params.payload = jsonObject.toString()
                        (context as? FragmentActivity)?.let { a ->
                            PayApiService.purchase(a, "", params)
                        }
                        // This is set even when the context is not a FragmentActivity and no
                        // purchase call runs.
                        isTriggered = true
                    }
                }
            }
            if (!isTriggered) {
                ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.goods_not_found))
            }
        }
    }

    @Subscribe
    fun purchaseResult(result: PayApiService.PurchaseResult) {
        AppLog.infoWithTag("requestTotalCoins", result.toString())
        // Any purchase result dismisses the sheet, success or failure, with no sender check.
        lifecycleScope.launch {
            dismissDialog()
        }
    }
}
