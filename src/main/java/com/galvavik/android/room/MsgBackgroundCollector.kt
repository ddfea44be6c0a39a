/*
 * Collects integer signals and toggles the background of the binding's msgBg view according to
 * whether each value is positive.
 */
package com.galvavik.android.room

import androidx.core.view.ViewCompat
import kotlinx.coroutines.flow.FlowCollector

internal class MsgBackgroundCollector(private val activity: BaseLantaRenActivity) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        updateMsgBackground(value)
    }

    private fun updateMsgBackground(value: Int) {
        activity.getBinding()?.also { binding ->
            if (value <= 0) {
                ViewCompat.setBackground(binding.msgBg, null)
            } else {
                ViewCompat.setBackground(binding.msgBg, activity.getTipBackground())
            }
        }
    }
}
