/*
 * Binds recharge record rows with the source description, a signed amount and the time text. The
 * sign is written as text next to the absolute amount. Its position flips for Arabic.
 */
package app.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.databinding.GalvavikItemRechargeRecordBinding
import com.galvavik.android.setting.justpay.model.PayRecordItemResponse
import app.settings.AppCommonSp
import kotlin.math.abs

class RechargeRecordAdapter(context: Context, list: MutableList<PayRecordItemResponse>? = null) :
    BindingAdapter<GalvavikItemRechargeRecordBinding, PayRecordItemResponse>(context, list) {
    override fun bindItem(
        itemVBinding: GalvavikItemRechargeRecordBinding,
        data: PayRecordItemResponse,
        position: Int
    ) {
        itemVBinding.apply {
            // The sign comes from the text, not the number. For example, amount -50 gives "- 50",
            // or "50 -" when the language is Arabic.
            val amountText = abs(data.amount)
            tvTitle.text = data.sourceDesc

            if (AppCommonSp.isArabicLanguage()){
                // Only amounts above zero get a plus, so an amount of 0 is shown as "- 0" (or "0
                // -").
                tvCoin.text = if (data.amount > 0) "$amountText +" else "$amountText -"
            }else{
                tvCoin.text = if (data.amount > 0) "+ $amountText" else "- $amountText"
            }

            //重新设置布局参数
            val layoutParams = root.layoutParams
            val params = layoutParams as? RecyclerView.LayoutParams
            root.layoutParams = params

            //展示时间
            tvDate.text = data.timeDesc
        }
    }
}
