/*
 * Reads the captured image paths from the "images" extra and previews the first one. On confirm it
 * uploads all of them at once. Each callback is moved to the UI thread, stores its fid by image
 * index and counts down until every upload has answered.
 */
package com.galvavik.android.sys.liveness.ui

import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.liveness.LivenessManager
import com.galvavik.android.databinding.LivenessActivitySuccessResultBinding
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.liveness.LivenessResultEvent
import libx.liveness.LivenessLog

/**
 * The liveness check's result screen. It shows the first captured face image; confirm uploads
 * every image and hands their fids on as a LivenessResultEvent, then closes. Back closes it
 * without a result. A failed upload lets confirm be pressed again.
 */
class LivenessResultActivity : AppCompatActivity() {

    private lateinit var binding: LivenessActivitySuccessResultBinding
    /**
     * Set while a round of uploads runs; confirm is ignored meanwhile, and a failure clears it.
     */
    private var uploading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LivenessActivitySuccessResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val images: List<String> = intent.getStringArrayListExtra("images").orEmpty()
        images.firstOrNull()?.let { BitmapFactory.decodeFile(it) }?.let { bitmap ->
            binding.imageResultWrapper.addView(ImageView(this).apply { setImageBitmap(bitmap) })
        }
        binding.back.setOnClickListener { finish() }
        binding.confirm.setOnClickListener {
            if (!uploading) upload(images)
        }
    }

    private fun upload(images: List<String>) {
        if (images.isEmpty()) {
            // With no images, an empty list is posted at once and nothing is uploaded.
            finishWith(emptyList())
            return
        }
        uploading = true
        // Each fid sits at its image's index, so the list keeps image order whatever order uploads
        // finish in: with three images finishing 2, 0, 1, left goes 3, 2, 1, 0 and the last answer
        // posts fids 0, 1, 2.
        val fids = arrayOfNulls<String>(images.size)
        var left = images.size
        images.forEachIndexed { index, path ->
            LivenessManager.uploadFile(path, successMethod = { fid ->
                runOnUiThread {
                    fids[index] = fid
                    left--
                    if (left == 0 && uploading) finishWith(fids.filterNotNull())
                }
            }, failedMethod = {
                runOnUiThread {
                    LivenessLog.d("liveness result upload failed, path=$path")
                    // Clearing the flag lets confirm start a new round and stops a later success
                    // of this round from finishing the screen.
                    uploading = false
                }
            })
        }
    }

    private fun finishWith(fids: List<String>) {
        EventBusProxy.post(LivenessResultEvent(fids))
        finish()
    }
}
