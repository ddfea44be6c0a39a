/*
 * Renders one pay-match card: the cover image, the price and pay type taken from the stored
 * RallaLia config, a beauty button, a match button, and a looping fade on the scroll guide. The
 * pickPlaying flag is shared by startGuide, reset and the companion loop. startGuide sets the flag
 * and fades the guide to full alpha over 1000 ms. animateGuideOut then fades it to 0.2 over 1000
 * ms, and loopGuide starts another cycle only while the flag is still set. reset clears the flag,
 * cancels the animator and restores alpha to 1.
 */
package app.rallalia

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikItemVideoPayMatchBinding
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.video.bean.RallaLiaPickModel
import com.galvavik.android.video.beauty.model.SwitchBeautyPanelEvent

class RallaLiaViewHolder(private val binding: GalvavikItemVideoPayMatchBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays true while a pulse loop is running. It stops a second bind from starting a second
     * loop.
     */
    private var pickPlaying = false

    // Pulses the scroll guide until reset() stops it.
    private fun startGuide() {
        // The check makes repeated binds without a reset share the one loop that is already
        // running.
        if (!pickPlaying) {
            pickPlaying = true
            val holder = this
            binding.ivScrollGuide.animate().alpha(1F).setDuration(1000).withEndAction {
                animateGuideOut(holder)
            }
        }
    }

    fun reset() {
        pickPlaying = false
        // The cancel stops the step in progress. The flag cleared above also ends the loop at
        // loopGuide if an end action still fires.
        binding.ivScrollGuide.animate().cancel()
        binding.ivScrollGuide.alpha = 1F
    }

    fun bind(data: RallaLiaPickModel, beautySwitch: Boolean, callback: ((RallaLiaPickModel) -> Unit)?) {
        PictureLoader.loadImage(data.videoCoverImage, binding.ivVideoCover)

        // The config may be absent, and then config and payOut are null.
        val config = GalvavikBizMkv.getRallaLiaConfig()?.paymentConfig
        val payOut = config?.amount
        // The price row is hidden only when the amount is exactly 0. With an amount of 30, the
        // text reads "30/" followed by the unit string.
        if (payOut == 0) {
            binding.clCallPrice.visibility = View.GONE
        } else {
            binding.clCallPrice.visibility = View.VISIBLE
            binding.tvPayOut.text = "${payOut}/${ResourceUtils.getString(ResourceIds3.payPriceUnit)}"
        }
        // Pay type 1 selects the first icon and label. Any other value, or a missing config, falls
        // to the other pair.
        if (config?.payType == 1) {
            binding.ivPayType.setImageResource(AppResourceIds.payTypeOneIcon)
            binding.tvPayType.text = ResourceUtils.getString(ResourceIds3.payTypeOneLabel)
        } else {
            binding.ivPayType.setImageResource(AppResourceIds.payTypeOtherIcon)
            binding.tvPayType.text = ResourceUtils.getString(ResourceIds3.payTypeOtherLabel)
        }

        startGuide()

        // Both listeners are set again on every bind, so the match click always passes the data
        // from the latest bind.
        binding.ivBeauty setOnClickFunction { onBeautyClick() }

        binding.clMatch setOnClickFunction { onMatchClick(callback, data) }

        // INVISIBLE hides the beauty button while keeping its space in the layout.
        binding.ivBeauty.visibility = if (beautySwitch) View.INVISIBLE else View.VISIBLE
    }

    private fun onBeautyClick() {
        SwitchBeautyPanelEvent().post()
    }

    /**
     * Same fade-in as startGuide but without the flag check. It is reached only through loopGuide,
     * which has already checked the flag.
     */
    private fun animateGuideIn() {
        val holder = this
        binding.ivScrollGuide.animate().alpha(1F).setDuration(1000).withEndAction {
            animateGuideOut(holder)
        }
    }

    private fun onMatchClick(callback: ((RallaLiaPickModel) -> Unit)?, data: RallaLiaPickModel) {
        callback?.invoke(data)
    }

    companion object {
        private fun animateGuideOut(holder: RallaLiaViewHolder) {
            holder.binding.ivScrollGuide.animate().alpha(0.2F).setDuration(1000).withEndAction {
                loopGuide(holder)
            }
        }

        /**
         * The loop ends here once reset has cleared pickPlaying.
         */
        private fun loopGuide(holder: RallaLiaViewHolder) {
            if (holder.pickPlaying) {
                holder.animateGuideIn()
            }
        }
    }
}
