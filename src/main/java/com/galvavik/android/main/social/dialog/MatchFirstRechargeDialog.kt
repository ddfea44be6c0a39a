/*
 * Bottom dialog shown while matching, as its class comment says, that sends the user to the
 * recharge screen. bindContent binds the button, then waits one second in the fragment's lifecycle
 * scope before it turns on marquee scrolling for the button text. Tapping the button starts
 * RechargeActivity with the constructor's source value and posts an AppPausedEvent.
 */
package com.galvavik.android.main.social.dialog

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogMatchingFirstRechargeBinding
import com.galvavik.android.main.social.event.AppPausedEvent
import com.galvavik.android.setting.ui.RechargeActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//匹配时候的首充弹框
class MatchFirstRechargeDialog(
    private val source: Int = 0
) : BaseBottomDialogFragment() {

    private var binding: GalvavikDialogMatchingFirstRechargeBinding? = null

    override fun getLayoutResId(): Int {
        return R.layout.galvavik_dialog_matching_first_recharge
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogMatchingFirstRechargeBinding.bind(view)
        binding?.tvBtn?.setOnClickFunction(action = ::onButtonClicked)
        // This coroutine belongs to lifecycleScope, so it is cancelled if the fragment is
        // destroyed before the one-second delay ends, and the marquee is then never set.
        lifecycleScope.launch {
            delay(1000)
            //for Marquee
            binding?.tvBtn?.isSelected = true
            binding?.tvBtn?.ellipsize = TextUtils.TruncateAt.MARQUEE
        }
    }

    private fun onButtonClicked(view: View) {
        activity?.let { RechargeActivity.start(it, source) }
        AppPausedEvent().post()
    }
}
