/*
 * Plays a PAG effect over an avatar ring, then hands off to a plain ring image: after the PAG
 * load's callback loads the ring image, this view hides 200 ms later and the ring view shows fully
 * opaque.
 */
package com.galvavik.android.views.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.image.fresco.widget.LibxFrescoImageView
import org.libpag.PAGImageView

/**
 * 挂件特效
 */
class RingEffectPagView : PAGImageView {

    constructor(context: Context) : this(context, null)

    /**
     * 加载挂件特效，加载后给ringView加载ringFid指定的图片，200ms后隐藏特效并显示ringView
     *
     * @param effectFid
     * @param ringView
     * @param ringFid
     */
    fun setupWithRing(effectFid: String, ringView: LibxFrescoImageView?, ringFid: String? = null) {
        PictureLoader.loadPag(effectFid, this) {
            PictureLoader.loadPicture(ringFid, ringView)

            (context as? FragmentActivity)?.lifecycleScope?.launch {
                // Runs in the activity's lifecycleScope, so it is cancelled with the activity;
                // without a FragmentActivity context the swap never happens.
                delay(200)
                visibility = View.INVISIBLE
                ringView?.visibility = View.VISIBLE
                ringView?.alpha = 1f
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
