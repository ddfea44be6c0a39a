/*
 * Shows a centered dialog that previews a recorded video before the user accepts it or records
 * again. It is built either from a local file path or from remote file ids, and isRemote then
 * decides where the cover image and the playback source come from. Tapping play loads and starts
 * the video, while the prepared and completion listeners toggle the cover, play button and
 * spinner. Each of the two action buttons hides the content before handing the dialog to the
 * Callback.
 */
package com.galvavik.android.video.match

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.base.image.loader.PictureLoader
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds2
import com.galvavik.android.databinding.GalvavikDialogRecordVideoConfirmBinding
import java.io.File

class RecordVideoConfirmDialog() : BaseCenterDialogFragment() {
    /**
     * These three values are used only on the remote path and keep their defaults when the dialog
     * is built from a local path.
     */
    private var videoFid: String? = ""
    private var videoCoverFid: String? = ""
    private var status: Int? = -1
    private var localPath: String = ""
    private var callback: Callback? = null
    private var isRemote = false
    private lateinit var binding: GalvavikDialogRecordVideoConfirmBinding

    constructor(videoLocalPath: String, callback: Callback?) : this() {
        localPath = videoLocalPath
        this.callback = callback
        this.isRemote = false

    }

    constructor(videoFid: String?, videoCoverFid: String?, status: Int?, callback: Callback?) : this() {
        this.videoFid = videoFid
        this.videoCoverFid = videoCoverFid
        this.status = status
        this.callback = callback
        this.isRemote = true
    }

    /**
     * Returns null when the path is empty or no file exists there, which leaves the cover blank.
     * The retriever is released in finally even when setDataSource throws, and the exception still
     * propagates to the caller.
     */
    private fun extractFrame(path: String): Bitmap? {
        if (TextUtils.isEmpty(path) || !File(path).exists()) return null
        val mMetadataRetriever = MediaMetadataRetriever()
        try {
            mMetadataRetriever.setDataSource(path)
            return mMetadataRetriever.getFrameAtTime()
        } finally {
            mMetadataRetriever.release()
        }
    }

    override fun initListeners() {
        super.initListeners()
        // When playback ends, the cover and play button reappear so the clip can be played again.
        binding.playView.setOnCompletionListener {
            binding.ivCover.visibility = View.VISIBLE
            binding.ivPlay.visibility = View.VISIBLE
        }
        binding.playView.setOnPreparedListener {
            binding.videoLoading.visibility = View.GONE
            binding.ivCover.visibility = View.GONE
        }
        binding.ivPlay.setOnClickFunction {
            binding.ivPlay.visibility = View.GONE
            binding.videoLoading.visibility = View.VISIBLE
            if (!isRemote) {
                binding.playView.setVideoPath(localPath)
            } else {
                // The remote source is the download directory with the fid appended directly; no
                // separator is added here.
                binding.playView.setVideoURI(
                    Uri.parse(
                        PictureLoader.getDownloadDir() + videoFid
                    )
                )
            }
            // start() can be called before the video is prepared, and the prepared listener then
            // hides the spinner and the cover.
            binding.playView.start()
        }
        binding.tvConfirm.setOnClickFunction {
            // 先隐藏，然后再触发回调
            binding.root.visibility = View.GONE
            callback?.onConfirm(this)
        }
        binding.tvReRecord.setOnClickFunction {
            binding.root.visibility = View.GONE
            callback?.onReRecord(this)
        }
    }

    override fun bindContent(contentView: View, inflater: LayoutInflater) {
        binding = GalvavikDialogRecordVideoConfirmBinding.bind(contentView)
        // Outside taps are ignored, so the user has to choose confirm or re-record.
        setCanceledOnTouchOutside(false)
        if (!isRemote) {
            binding.ivCover.setImageBitmap(extractFrame(localPath))
        } else {
            PictureLoader.loadSmallImage(videoCoverFid, binding.ivCover)
        }
    }

    override fun getLayoutResId(): Int {
        return ResourceIds2.galvavik_dialog_record_video_confirm
    }

    /**
     * Stops the player when the view hierarchy is torn down, so playback does not continue after
     * the dialog closes.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.playView.stopPlayback()
    }

    /**
     * Both methods receive the dialog itself so the caller can dismiss it; this class does not
     * dismiss the dialog on these actions.
     */
    interface Callback {
        fun onConfirm(dialog: RecordVideoConfirmDialog)
        fun onReRecord(dialog: RecordVideoConfirmDialog)
    }
}
