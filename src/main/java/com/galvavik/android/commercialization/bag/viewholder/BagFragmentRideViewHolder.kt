/*
 * Row holder for ride items. It inflates a ride layout into the base holder's projectShowLayout
 * and adds a cover image, a selected background, a play button and a download progress bar.
 * bindGood marks the good as FINISH when its first effect file already exists on disk, then runs
 * the base binding, then shows either the progress bar or the play button depending on the
 * download state. When the play button is clicked, a finished good posts an EffectUrlHolder on the
 * bus. A not-started good switches to the progress bar and passes the bar and the good to
 * downloadResource, and any other state does nothing.
 */
package com.galvavik.android.commercialization.bag.viewholder

import com.base.image.loader.ImageLoader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.widget.view.setClickAction
import com.galvavik.android.commercialization.bag.model.BagGoodBean
import com.galvavik.android.commercialization.bag.model.BagType
import com.galvavik.android.commercialization.bag.type.BagOptionType
import com.galvavik.android.databinding.GalvavikBagBaseViewholderBinding
import com.galvavik.android.databinding.GalvavikBagRideViewholderBinding
import com.galvavik.android.okhttp.download.DownloadState
import com.galvavik.android.sys.BusUtils
import com.galvavik.android.views.ProgressTrackBar
import libx.android.common.isFileExists
import libx.android.design.core.featuring.LibxImageView
import libx.android.image.fresco.widget.LibxFrescoImageView
import m0.FilePathHelper
import bag.ui.EffectUrlHolder

/**
 * downloadResource is where a download starts; this holder never updates the bar afterwards and
 * only reads good.progress again on the next bind.
 */
class BagFragmentRideViewHolder constructor(
    viewBinding: GalvavikBagBaseViewholderBinding,
    bagType: BagType,
    bagItemClickCallBack: (good: BagGoodBean?) -> Unit,
    val downloadResource: (progressBar: ProgressTrackBar, good: BagGoodBean) -> Unit
) :
    BagFragmentBaseViewHolder(viewBinding, bagType, bagItemClickCallBack) {

    /**
     * This is the same object the base stores as the current good, kept here for the play handler
     * and the state switch.
     */
    private var rideGood: BagGoodBean? = null
    /**
     * bindGood passes good.progress straight to the bar, so progress is on a 0–100 scale; for
     * example, 45 shows a bar 45% full.
     */
    private val maxProgress = 100f
    private var rideBinding: GalvavikBagRideViewholderBinding? = null
    private var rideRootView: ConstraintLayout? = null
    private var rideContentView: ConstraintLayout? = null
    private var coverImageView: LibxFrescoImageView? = null
    private var playImageView: LibxImageView? = null
    private var selectedBgImageView: LibxImageView? = null
    private var progressBarParent: ConstraintLayout? = null
    private var progressBar: ProgressTrackBar? = null

    init {
        rideBinding = GalvavikBagRideViewholderBinding.inflate(LayoutInflater.from(viewBinding.root.context))
        rideRootView = rideBinding?.root
        // This works because the base init has already set projectShowLayout; the ride layout
        // fills it completely.
        projectShowLayout?.addView(rideRootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        rideContentView = rideBinding?.rideContentView
        coverImageView = rideBinding?.coverImageView
        playImageView = rideBinding?.playImageView
        selectedBgImageView = rideBinding?.rideSelectedBgImageView
        progressBarParent = rideBinding?.progressBarParent
        progressBar = rideBinding?.progressBar
        progressBar?.setMaxProgress(maxProgress)
        playImageView?.setClickAction {
            if (rideGood?.state == DownloadState.FINISH) {
                //直接播放
                val csiId = rideGood?.effect?.get(0) ?: ""
                BusUtils.post(EffectUrlHolder(csiId))
            } else if (rideGood?.state == DownloadState.NON_START) {
                // 去下载
                val localProgressBar = progressBar
                val localGood = rideGood
                if (localProgressBar == null || localGood == null) {
                    return@setClickAction
                }
                // The UI switches to the progress bar right away, before downloadResource reports
                // anything.
                progressBarParent?.visibility = View.VISIBLE
                playImageView?.visibility = View.GONE
                downloadResource(localProgressBar, localGood)
            }
        }
    }

    override fun bindGood(goodBean: BagGoodBean) {
        // An already downloaded effect counts as finished
        if (isFileExists(FilePathHelper.getFilePath(goodBean.effect?.get(0)))) {
            // The state is written onto the bean, so a later play click sees FINISH and posts the
            // effect instead of starting a download.
            goodBean.state = DownloadState.FINISH
        }
        super.bindGood(goodBean)
        // This is assigned after super, so the state switch below reads the same bean the base
        // just bound.
        rideGood = goodBean
        coverImageView?.run {
            ImageLoader.loadImage(goodBean.icon?.get(0) ?: "", this)
        }

        // USE status shows the selected background, and every other code hides it, which also
        // resets recycled rows.
        if (goodBean.status == BagOptionType.USE.code) {
            selectedBgImageView?.visibility = View.VISIBLE
        } else {
            selectedBgImageView?.visibility = View.GONE
        }
        // Only DOWN_ING shows the bar, falling back to 0 when no progress is available; NON_START,
        // FINISH and any other state show the play button instead.
        when (rideGood?.state) {
            DownloadState.DOWN_ING -> {
                progressBar?.setCurrentProgress(rideGood?.progress ?: 0)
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
