/*
 * Bottom dialog that shows three rule strings as one text block. A back icon dismisses it, and the
 * screen behind stays undimmed.
 */
package com.galvavik.android.room.coinpot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikLayoutCoinPotRuleDialogBinding
import libx.android.design.dialog.ContainerDialog

class CoinPotRuleDialog : BaseBottomDialogFragment() {

    override fun bindContent(view: View, inflater: LayoutInflater) {
        val binding = GalvavikLayoutCoinPotRuleDialogBinding.bind(view)

        binding.ivBack.setOnClickFunction {
            dismissDialog()
        }

        val line1 = ResourceUtils.getString(ResourceIds3.coin_pot_rule_line_1)
        val line2 = ResourceUtils.getString(ResourceIds3.coin_pot_rule_line_2)
        val line3 = ResourceUtils.getString(ResourceIds3.coin_pot_rule_line_3)

        // Each pair of strings is joined by two newlines, so the three lines appear as paragraphs
        // separated by an empty line.
        val content = "$line1\n\n$line2\n\n$line3"
        binding.tvContent.setText(content)
    }

    override fun getLayoutResId(): Int {
        return ResourceIds2.layout_coin_pot_rule_dialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        return super.onCreateDialog(savedInstanceState).also {
            // A dim amount of 0 leaves the content behind the sheet at full brightness; if the
            // window is null, the call is skipped.
            it.window?.setDimAmount(0f)
        }
    }
}
