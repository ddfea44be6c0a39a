/*
 * Shows the running seat PK's remaining time and lets the user close the dialog or, when allowed,
 * end the PK. bindContent wires the button and starts a coroutine on the fragment's
 * lifecycleScope. That coroutine re-reads pkContext.countdown once a second and writes it through
 * showTime. onDestroyView cancels the loop and drops the binding.
 */
package com.galvavik.android.room.pk.ui

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds2
import com.galvavik.android.databinding.GalvavikDialogRoomPkIngBinding
import com.galvavik.android.room.voice.context.LantaRenContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The seat PK that runs in the room: the time it has left, counting down as mm:ss. When
 * [canEndPk] (the room's owner or an admin), the button ends the PK; otherwise it only closes.
 */
class RoomPKIngDialog(
    private val pkContext: LantaRenContext? = null,
    private val canEndPk: Boolean = false,
) : BaseCenterDialogFragment() {

    private var binding: GalvavikDialogRoomPkIngBinding? = null
    /**
     * The countdown loop, kept so onDestroyView can cancel it before the views go away.
     */
    private var tick: Job? = null

    override fun getLayoutResId(): Int = ResourceIds2.galvavik_dialog_room_pk_ing

    override fun bindContent(contentView: View, inflater: LayoutInflater) {
        val binding = GalvavikDialogRoomPkIngBinding.bind(contentView)
        this.binding = binding
        binding.btnConfirm.setOnClickFunction {
            if (canEndPk) {
                pkContext?.stopPk()
            }
            dismissDialog()
        }
        tick = lifecycleScope.launch {
            while (true) {
                // A null context counts as 0 and negative values are clamped to 0, so the loop
                // draws 00:00 and stops instead of polling forever.
                val left = (pkContext?.countdown ?: 0).coerceAtLeast(0)
                showTime(binding, left)
                if (left == 0) break
                delay(1000)
            }
        }
    }

    private fun showTime(binding: GalvavikDialogRoomPkIngBinding, seconds: Int) {
        // Minutes are capped at 99 so two digits always fit: 6000 seconds shows 99:00, and 125
        // seconds gives minutes 2 and secs 5, shown as 0 2 : 0 5.
        val minutes = (seconds / 60).coerceAtMost(99)
        val secs = seconds % 60
        binding.tvM1.text = (minutes / 10).toString()
        binding.tvM2.text = (minutes % 10).toString()
        binding.tvS1.text = (secs / 10).toString()
        binding.tvS2.text = (secs % 10).toString()
    }

    override fun onDestroyView() {
        tick?.cancel()
        binding = null
        super.onDestroyView()
    }
}
