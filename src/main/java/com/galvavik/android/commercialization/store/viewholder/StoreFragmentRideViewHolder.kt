/*
 * Store cell for ride goods: it adds a ride layout inside the base cell, loads a cover image, and
 * shows either a play button or a download progress bar depending on the good's download state.
 * Tapping play posts the first effect URL on the bus once the download is finished, or, for a good
 * not yet started, shows the progress bar and hands the bar and good to downloadResource. Each
 * bind first marks the good finished if its effect file is already on disk, then sets visibility
 * from the state, so a recycled cell matches its new good.
 */
package com.galvavik.android.commercialization.store.viewholder

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.widget.view.setClickAction
import com.galvavik.android.commercialization.store.model.StoreGoodBean
import com.galvavik.android.commercialization.store.model.StoreType
import com.galvavik.android.databinding.GalvavikStoreBaseViewholderBinding
import com.galvavik.android.databinding.GalvavikStoreRideViewholderBinding
import com.galvavik.android.okhttp.download.DownloadState
import com.galvavik.android.sys.BusUtils
import com.galvavik.android.views.ProgressTrackBar
import app.store.event.EffectUrlHolder
import file.FilePathHelper
import com.base.image.loader.ImageLoader
import libx.android.common.isFileExists
import libx.android.design.core.featuring.LibxImageView
import libx.android.image.fresco.widget.LibxFrescoImageView

class StoreFragmentRideViewHolder constructor(
    viewBinding: GalvavikStoreBaseViewholderBinding,
    storeType: StoreType,
    storeItemClickCallBack: ((StoreGoodBean?) -> Unit),
    val downloadResource: ((ProgressTrackBar, StoreGoodBean) -> Unit),
) : StoreFragmentBaseViewHolder(viewBinding, storeType, storeItemClickCallBack) {

    /**
     * Maximum for the progress bar; bind passes the bean's progress value directly, so progress is
     * measured against 100.
     */
    private val progressMax: Float = 100.0f

    private var rideBinding: GalvavikStoreRideViewholderBinding? = null

    private var rideRootView: View? = null

    private var rideContentView: ConstraintLayout? = null

    private var coverImageView: LibxFrescoImageView? = null

    /**
     * Set in bind and read by the play handler at tap time; while null, taps do nothing.
     */
    private var currentGood: StoreGoodBean? = null
    private var playImageView: LibxImageView? = null

    private var progressBarParent: ConstraintLayout? = null
    private var progressBar: ProgressTrackBar? = null

    init {
        // The layout is inflated without a parent and then attached below with MATCH_PARENT; if
        // projectShowLayout is null, the ride views are never shown.
        rideBinding = GalvavikStoreRideViewholderBinding.inflate(LayoutInflater.from(viewBinding.root.context))
        rideRootView = rideBinding?.root

        rideRootView?.let {
            projectShowLayout?.addView(it, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        }

        rideContentView = rideBinding?.rideContentView
        coverImageView = rideBinding?.coverImageView
        playImageView = rideBinding?.playImageView

        progressBarParent = rideBinding?.progressBarParent
        progressBar = rideBinding?.progressBar

        progressBar?.setMaxProgress(progressMax)


        playImageView?.setClickAction {
            currentGood?.let { bean ->
                if (bean.state == DownloadState.FINISH) {
                    BusUtils.post(EffectUrlHolder(bean.effect?.get(0).orEmpty()))
                } else {
                    if (bean.state == DownloadState.NON_START) {
                        progressBar?.let {
                            currentGood?.let { good ->
                                if (good.effect?.isNotEmpty() == true) {
                                    progressBarParent?.visibility = View.VISIBLE
                                    playImageView?.visibility = View.GONE

                                    // This handler does not change bean.state, so the views
                                    // switched here are only reset by the next bind.
                                    downloadResource.invoke(it, good)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun bind(goodBean: StoreGoodBean) {
        // An effect file already on disk counts as a finished download
        if (FilePathHelper.localPath(goodBean.effect?.getOrNull(0)).isFileExists()) {
            // This must run before the state check below so the cell shows the play button rather
            // than a stale state.
            goodBean.state = DownloadState.FINISH
        }

        super.bind(goodBean)
        this.currentGood = goodBean

        coverImageView?.let { v ->
            ImageLoader.load(goodBean.icon?.getOrNull(0) ?: "", v)
        }

        // Only DOWN_ING shows the progress bar; every other state shows play, undoing any switch a
        // tap made on a recycled cell.
        when (currentGood?.state) {
            DownloadState.DOWN_ING -> {
                // A null progress is shown as 0.
                progressBar?.setCurrentProgress(currentGood?.progress ?: 0)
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
