/*
 * Shows a ride item with a cover, a selected background and a play button that either previews the
 * effect or starts downloading it. bind marks the item FINISH when the file for its first effect
 * URL already exists locally, then stores the item in goodBean2. The play click, registered once,
 * reads goodBean2 when it fires. On a FINISH item the click posts an EffectUrlHolder through the
 * event bus. On a NON_START item it swaps the button for the progress bar and passes the bar and
 * item to onDownloadResource. A DOWN_ING item rebinds with the bar showing its stored progress.
 */
package bag.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import bag.ui.EffectUrlHolder
import com.base.image.loader.PictureLoader
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.commercialization.bag.model.BagGoodBean
import com.galvavik.android.commercialization.bag.model.BagType
import com.galvavik.android.commercialization.bag.type.BagOptionType
import com.galvavik.android.databinding.GalvavikBagBaseViewholderBinding
import com.galvavik.android.databinding.GalvavikBagRideViewholderBinding
import com.galvavik.android.okhttp.download.DownloadState
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.views.ProgressTrackBar
import libx.android.common.isFileExists
import libx.android.design.core.featuring.LibxImageView
import libx.android.image.fresco.widget.LibxFrescoImageView
import app.files.getGiftFilePath

/**
 * 坐骑
 */
class RideViewHolder(
    viewBinding: GalvavikBagBaseViewholderBinding,
    bagType: BagType,
    bagItemClickCallBack: (BagGoodBean?) -> Unit,
    private val onDownloadResource: (ProgressTrackBar, BagGoodBean) -> Unit
) : BagItemViewHolder(viewBinding, bagType, bagItemClickCallBack) {
    /**
     * The bar's maximum is 100, so a progress of 40 fills 40 percent of it.
     */
    private val maxProgress = 100f
    private var rideBinding: GalvavikBagRideViewholderBinding? = null
    private var rideRootView: ConstraintLayout? = null
    private var rideContentView: androidx.constraintlayout.widget.ConstraintLayout? = null
    private var coverImageView: LibxFrescoImageView? = null
    private var playImageView: LibxImageView? = null
    private var rideSelectedBgImageView: LibxImageView? = null
    private var progressBarParent: androidx.constraintlayout.widget.ConstraintLayout? = null
    private var progressBar: ProgressTrackBar? = null
    /**
     * Replaced on every bind and null before the first one, so a click before binding does
     * nothing.
     */
    private var goodBean2: BagGoodBean? = null // 数据

    init {
        rideBinding = GalvavikBagRideViewholderBinding.inflate(LayoutInflater.from(viewBinding.root.context))
        rideRootView = rideBinding?.root
        getProjectShowLayout()?.addView(rideRootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        rideContentView = rideBinding?.rideContentView
        coverImageView = rideBinding?.coverImageView
        playImageView = rideBinding?.playImageView
        rideSelectedBgImageView = rideBinding?.rideSelectedBgImageView
        progressBarParent = rideBinding?.progressBarParent
        progressBar = rideBinding?.progressBar
        progressBar?.setMaxProgress(maxProgress.toInt())
        // The listener is set once, but it acts on whichever item is bound at click time.
        playImageView?.setOnClickFunction { onPlayClicked(it) }
    }

    private fun onPlayClicked(view: View) {
        // Any other state, such as DOWN_ING, is ignored, so tapping during a download does not
        // start a second one.
        if (goodBean2?.state == DownloadState.FINISH) {
            // Uses the same first effect URL that bind checks for a local file.
            val url = goodBean2?.effect?.get(0) ?: ""
            EventBusProxy.post(EffectUrlHolder(url))
        } else if (goodBean2?.state == DownloadState.NON_START) {
            progressBar?.let {
                goodBean2?.let { bean ->
                    progressBarParent?.visibility = View.VISIBLE
                    playImageView?.visibility = View.GONE
                    // The holder never advances the bar itself; progress shown during this
                    // download depends on what onDownloadResource does with the bar.
                    onDownloadResource.invoke(it, bean)
                }
            }
        }
    }

    override fun bind(goodBean: BagGoodBean) {
        // The FINISH state is written onto the bean itself, so it survives rebinding. Nothing here
        // ever moves an item back out of FINISH.
        if (getGiftFilePath(goodBean.effect?.firstOrNull()).isFileExists()) {
            goodBean.state = DownloadState.FINISH
        }
        super.bind(goodBean)
        goodBean2 = goodBean

        coverImageView?.let {
            // Only the first icon URL is used for the cover.
            PictureLoader.loadPicture(goodBean.icon?.get(0) ?: "", it)
        }
        if (goodBean.status == BagOptionType.USE.code) {
            rideSelectedBgImageView?.visibility = View.VISIBLE
        } else {
            rideSelectedBgImageView?.visibility = View.GONE
        }
        // DOWN_ING shows the stored progress. Every other state, including FINISH, NON_START and
        // null, shows the play button and hides the bar.
        when (goodBean2?.state) {
            DownloadState.DOWN_ING -> {
                progressBar?.setCurrentProgress(goodBean2?.progress ?: 0)
                progressBarParent?.visibility = View.VISIBLE
                playImageView?.visibility = View.GONE
            }
            else -> {
                progressBarParent?.visibility = View.GONE
                playImageView?.visibility = View.VISIBLE
            }
        }
    }

}
