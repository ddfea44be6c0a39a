/*
 * Centered dialog that shows a coin count passed to its constructor and dismisses itself when the
 * confirm button is tapped. JvmOverloads also gives Java callers a no-argument constructor, which
 * shows a count of 0.
 */
package com.galvavik.android.room.coinpot

import android.view.LayoutInflater
import android.view.View
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikDialogCoinPotResultBinding

class CoinPotChargeResultDialog @JvmOverloads constructor(
    private val coin: Int = 0,
) : BaseCenterDialogFragment() {

    override fun bindContent(view: View, inflater: LayoutInflater) {
        val binding = GalvavikDialogCoinPotResultBinding.bind(view)

        // The label is the resource string, then " x", then the count; for example, coin 50 gives
        // "<string> x50".
        binding.tvCoin.setText(ResourceUtils.getString(ResourceIds3.recharge_gift_coins) + " x" + coin)
        binding.btnConfirm.setOnClickFunction {
            dismissDialog()
        }
    }

    override fun getLayoutResId(): Int {
        return ResourceIds2.dialog_coin_pot_result
    }
}
