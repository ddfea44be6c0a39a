package com.galvavik.android.room.redpacket.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.LayoutIds
import com.galvavik.android.databinding.GalvavikDialogRedPacketCalculatingBinding
import com.galvavik.android.room.redpacket.api.RedPacketApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.libpag.PAGFile

/**
 * After a red packet rain: shows the calculating card while the server settles the rain, then
 * flips to the result card with the coins the user got (or the empty result).
 *
 * @param roomID the room the rain fell in
 * @param bonusID the red packet the rain was for
 * @param clickCount how many packets the user tapped; the host shows no dialog for none
 */
class RedPacketRainCalculatingAndResultDialog(
    private val roomID: String,
    private val bonusID: Long,
    private val clickCount: Int,
) : BaseCenterDialogFragment() {

    internal lateinit var binding: GalvavikDialogRedPacketCalculatingBinding

    override fun getLayoutResId(): Int = LayoutIds.galvavik_dialog_red_packet_calculating

    override fun bindContent(contentView: View, inflater: LayoutInflater) {
        binding = GalvavikDialogRedPacketCalculatingBinding.bind(contentView)
        binding.viewCalculating.root.visibility = View.VISIBLE
        binding.viewResult.root.visibility = View.GONE
        binding.viewCalculating.btnConfirm.setOnClickFunction { dismissDialog() }
        binding.viewResult.btnConfirm.setOnClickFunction { dismissDialog() }
        loadAnimation(CALCULATING_ANIM)?.let { initViewsAnimation(it) }
        loadAnimation(RESULT_ANIM)?.let { initResultViewAnimation(binding, it) }
        fetchResult()
    }

    /** Null when the asset is missing; the card then shows without its animation. */
    private fun loadAnimation(name: String): PAGFile? =
        runCatching { PAGFile.Load(requireContext().assets, name) }.getOrNull()

    private fun fetchResult() {
        RedPacketApiService.fetchRedPacketResult(roomID, bonusID) { dto ->
            lifecycleScope.launch(Dispatchers.Main) {
                handleRedPacketResult(dto, binding)
            }
        }
    }

    /**
     * The server has not settled the rain yet: asks again after a short wait.
     */
    internal suspend fun redPacketRainSettleCoroutine(binding: GalvavikDialogRedPacketCalculatingBinding) {
        delay(SETTLE_RETRY_MS)
        fetchResult()
    }

    /** The result card with no coins. */
    internal fun showEmptyResult(binding: GalvavikDialogRedPacketCalculatingBinding) {
        binding.viewResult.tvCoin.text = "0"
        binding.viewResult.ivCoin.visibility = View.GONE
    }

    /** Hides the calculating card and shows the result card, starting its animation. */
    internal fun flipToResult(
        context: Context,
        from: View,
        to: View,
        binding: GalvavikDialogRedPacketCalculatingBinding
    ) {
        from.visibility = View.GONE
        to.visibility = View.VISIBLE
        lifecycleScope.launch {
            binding.flipCardAnimation()
        }
    }

    private companion object {
        const val CALCULATING_ANIM = "galvavik_red_packet_calculating.pag"
        const val RESULT_ANIM = "galvavik_red_packet_result.pag"
        const val SETTLE_RETRY_MS = 1000L
    }
}
