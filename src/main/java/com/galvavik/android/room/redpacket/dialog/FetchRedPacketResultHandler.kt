/*
 * Shows the settled red packet result, or waits for settlement. A successful, settled response
 * fills the result view (empty view or coin text) and flips to it from the calculating view. An
 * unsettled response starts the settle coroutine instead, and a failed or data-less response flips
 * straight to the empty view.
 */
package com.galvavik.android.room.redpacket.dialog

import androidx.lifecycle.lifecycleScope
import com.galvavik.android.databinding.GalvavikDialogRedPacketCalculatingBinding
import com.galvavik.android.room.redpacket.model.RedPacketResultModel
import com.galvavik.android.room.ui.LantaRenHostActivity
import com.galvavik.android.sys.net.ResponseDTO
import kotlinx.coroutines.launch

internal fun RedPacketRainCalculatingAndResultDialog.handleRedPacketResult(
    dto: ResponseDTO<RedPacketResultModel>,
    binding: GalvavikDialogRedPacketCalculatingBinding
) {
    val resultEmpty = dto.data
    if (dto.isSuccess && resultEmpty != null) {
        if (resultEmpty.settleFinished) {
            val recvDetails = resultEmpty.recvDetails
            // Zero gold received counts as an empty result, but a settled result with no receive
            // details goes to the coin-text branch.
            if (recvDetails != null && recvDetails.recvGold == 0L) {
                showEmptyResult(binding)
            } else {
                binding.viewResult.tvCoin.text = recvDetails?.recvGoldDesc
            }
            flipToResult(binding.root.context, binding.viewCalculating.root, binding.viewResult.root, binding)
        } else {
            (context as LantaRenHostActivity).lifecycleScope.launch {
                // No flip happens here, and the settle coroutine runs in the host activity's
                // lifecycle scope, so the dialog's context must be that activity.
                redPacketRainSettleCoroutine(binding)
            }
        }
    } else {
        // Failures and missing data reuse the empty view.
        showEmptyResult(binding)
        flipToResult(binding.root.context, binding.viewCalculating.root, binding.viewResult.root, binding)
    }
}
