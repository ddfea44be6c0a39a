/*
 * Shows a ride store item: a cover picture plus a play button that either previews the effect or
 * starts its download. The ride layout is inflated into the base holder's container, and one click
 * listener set at construction reads the bean saved by the latest bind. bind marks the item
 * finished when its first effect file is already on disk, then shows either the progress bar for a
 * running download or the play button for every other state.
 */
package app.store.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.store.event.EffectUrlHolder
import app.files.getGiftFilePath
import com.base.image.loader.PictureLoader
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.commercialization.store.model.StoreGoodBean
import com.galvavik.android.commercialization.store.model.StoreType
import com.galvavik.android.databinding.GalvavikStoreBaseViewholderBinding
import com.galvavik.android.databinding.GalvavikStoreRideViewholderBinding
import com.galvavik.android.okhttp.download.DownloadState
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.views.ProgressTrackBar
import libx.android.common.isFileExists
import libx.android.design.core.featuring.LibxImageView
import libx.android.image.fresco.widget.LibxFrescoImageView

/**
 *    desc   : 骑行字符
 */
class StoreRideViewHolder(viewBinding: GalvavikStoreBaseViewholderBinding, storeType: StoreType, storeItemClickCallBack: ((StoreGoodBean?) -> Unit), downloadResource: ((progressTrackBar: ProgressTrackBar, goodBean: StoreGoodBean) -> Unit)): BaseViewHolder(viewBinding, storeType, storeItemClickCallBack) {

    private var binding: GalvavikStoreRideViewholderBinding? = null
    private var rootView: View? = null

    private var contentView2: ConstraintLayout? = null

    private var coverImageView: LibxFrescoImageView? = null
    private var playImageView: LibxImageView? = null

    private var progressBarParent: ConstraintLayout? = null
    private var progressBar: ProgressTrackBar? = null
    /**
     * Last bound bean; the click listener, set once, acts on whatever item is currently bound.
     */
    private var goodBean3: StoreGoodBean? = null

    private val downloadCallback: (ProgressTrackBar, StoreGoodBean) -> Unit = downloadResource

    /**
     * The bar runs from 0 to this value, so the bean's progress is drawn against a scale of 100.
     */
    private val progressMax = 100f

    init {
        binding = GalvavikStoreRideViewholderBinding.inflate(LayoutInflater.from(viewBinding.root.context))
        rootView = binding?.root
        getContainer()?.addView(rootView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)

        contentView2 = binding?.rideContentView

        coverImageView = binding?.coverImageView
        playImageView = binding?.playImageView

        progressBarParent = binding?.progressBarParent
        progressBar = binding?.progressBar
        progressBar?.setMaxProgress(progressMax.toInt())

        playImageView?.setOnClickFunction {
            val effectUrl: String
            // A finished item posts the first effect URL, or an empty string if there is none, on
            // the event bus; a not-started item with effects swaps the play button for the
            // progress bar and hands both to the download callback; other states ignore the tap.
            if (goodBean3?.state == DownloadState.FINISH) {
                effectUrl = goodBean3?.effect?.get(0) ?: ""
                EventBusProxy.post(EffectUrlHolder(effectUrl))
            } else if (goodBean3?.state == DownloadState.NON_START) {
                if (progressBar != null && goodBean3?.effect?.isNotEmpty() == true) {
                    progressBarParent?.visibility = View.VISIBLE
                    playImageView?.visibility = View.GONE
                    downloadCallback(progressBar ?: return@setOnClickFunction, goodBean3 ?: return@setOnClickFunction)
                }
            }
        }


    }

    override fun bind(goodBean: StoreGoodBean) {
        // The state is set before super.bind so the base holder already sees FINISH when the file
        // is found on disk.
        if (getGiftFilePath(goodBean.effect?.firstOrNull()).isFileExists()) {
            goodBean.state = DownloadState.FINISH
        }
        super.bind(goodBean)
        goodBean3 = goodBean

        coverImageView?.let { PictureLoader.loadImage(goodBean.icon?.get(0) ?: "", it) }


        // Holders are reused, so both branches set the visibility of both views.
        if (goodBean.state == DownloadState.DOWN_ING) {
            progressBar?.setCurrentProgress(goodBean.progress)
            progressBarParent?.visibility = View.VISIBLE
            playImageView?.visibility = View.GONE
        } else {
            //不是下载状态，隐藏进度条
            progressBarParent?.visibility = View.GONE
            playImageView?.visibility = View.VISIBLE
        }
    }



}
