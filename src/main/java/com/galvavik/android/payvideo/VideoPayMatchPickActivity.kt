/*
 * Shows a vertical ViewPager2 of video pages with a single shared VideoView laid over them. When a
 * page is selected, its cover image is restored, the video for that position is played and looped,
 * and the cover fades out once the player is prepared. Dragging between pages shifts the VideoView
 * by the same pixel offset. Reaching the last page loads one more model after a pause and appends
 * it, guarded by a loading flag that the page callback and the load-more listener share.
 */
package com.galvavik.android.payvideo

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ScreenUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.galvavik.android.ResourceIds
import com.galvavik.android.databinding.GalvavikActivityVideoPayMatchPickBinding
import com.galvavik.android.video.bean.RallaLiaPickModel
import app.common.resumeSafely
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import libx.android.image.fresco.widget.LibxFrescoImageView
import app.rallalia.RallaLiaAdapter

class VideoPayMatchPickActivity : BaseMixToolbarVBActivity<GalvavikActivityVideoPayMatchPickBinding>() {

    /**
     * Set in onViewBindingCreated; until then every lookup here sees a size of zero.
     */
    private var adapter: RallaLiaAdapter? = null

    private fun findCoverView(position: Int): LibxFrescoImageView? {
        val dataSize = adapter?.dataList?.size ?: 0
        // With no adapter or data the size is 0, so every position returns null and callers skip
        // the cover handling through safe calls.
        if (position >= dataSize) {
            return null
        }
        // The first child of a ViewPager2 is its internal RecyclerView, whose layout manager maps
        // an adapter position to the page view; findViewByPosition gives null when that page is
        // not laid out.
        val pageImageView = requireBinding().mVideoPayMatchBanView.viewPager2[0] as RecyclerView
        val layoutManager = pageImageView.layoutManager
        val child = layoutManager?.findViewByPosition(position)
        return child?.findViewById(ResourceIds.cover_image)
    }

    /**
     * Loops playback by restarting on completion; the prepared callback fades the cover from
     * opaque to transparent over 1000 ms, hides it when the fade ends, and rescales the view to
     * the new video.
     */
    private fun playVideo(position: Int, coverImageView: LibxFrescoImageView?) {
        val model = adapter?.dataList?.get(position)
        requireBinding().videoView.setVideoURI(Uri.parse(PictureLoader.getDownloadDir() + model?.videoUrl))
        requireBinding().videoView.setOnCompletionListener { requireBinding().videoView.start() }
        requireBinding().videoView.setOnPreparedListener {
            val alphAnimation = AlphaAnimation(1f, 0f)
            alphAnimation.duration = 1000
            coverImageView?.setAnimation(alphAnimation)
            alphAnimation.setAnimationListener(
                CoverHideListener(
                    coverImageView
                )
            )
            alphAnimation.start()
            fitVideoToScreen(it)
        }
        requireBinding().videoView.start()
    }

    /**
     * Sets the loading flag before the 2000 ms delay and clears it just before resuming, so
     * requestNext ignores calls during that window.
     */
    private suspend fun loadVideoModel(): RallaLiaPickModel {
        loading = true
        return withContext(Dispatchers.Main) {
            delay(2000)
            suspendCancellableCoroutine<RallaLiaPickModel> { continuation ->
                loading = false
                // 创建模拟数据
                continuation.resumeSafely(
                    RallaLiaPickModel(
                        0,
                        "custom/capture_video/78015868252416/" + "03fa9b1a16fbe11c59ab2fd4bcadbec4?x-oss-process=video/snapshot,t_0,f_jpg,m_fast&x-oss-process=image/resize,m_lfit,w_50",
                        "custom/capture_video/78015868252416/" + "a8d85290d799663b561efff59e8b113c.mp4",
                    )
                )
            }
        }
    }

    private var loading = false

    /**
     * Only the last position triggers a load: with one item, selecting position 0 matches size - 1
     * = 0 and appends a second item. The loading check stops the page callback and the load-more
     * listener from both starting a load for the same page.
     */
    private fun requestNext(position: Int) {
        if (loading) return
        if (position == (adapter?.dataList ?: emptyList()).size - 1) {
            lifecycleScope.launch {
                val model = loadVideoModel()
                adapter?.addData(listOf(model), true)
            }
        }
    }

    private var screenHeight = 0
    private var videoViewHeight = 0

    /**
     * Both sizes are cached on the first call, while they are still 0.
     */
    private fun fitVideoToScreen(mediaPlayer: MediaPlayer) {
        if (screenHeight == 0 || videoViewHeight == 0) {
            screenHeight = ScreenUtils.getScreenHeight(this)
            videoViewHeight = requireBinding().videoView.height
        }
        // The same factor is applied to both axes, so the video keeps its proportions while its
        // height is scaled against the screen height.
        val aspect = screenHeight / ResourceUtils.dpToFloat(
            mediaPlayer.videoHeight.toFloat()
        )
        requireBinding().videoView.scaleY = aspect
        requireBinding().videoView.scaleX = aspect
    }

    override fun onViewBindingCreated(b: GalvavikActivityVideoPayMatchPickBinding, savedInstanceState: Bundle?) {
        val models = arrayListOf(
            RallaLiaPickModel(
                0,
                "custom/capture_video/78015868252416/" + "03fa9b1a16fbe11c59ab2fd4bcadbec4?x-oss-process=video/snapshot,t_0,f_jpg,m_fast&x-oss-process=image/resize,m_lfit,w_50",
                "custom/capture_video/78015868252416/" + "a8d85290d799663b561efff59e8b113c.mp4",
            ),
        )

        val rallaLiaAdapter = RallaLiaAdapter(this, false)
        adapter = rallaLiaAdapter
        rallaLiaAdapter.setData(models)
        b.mVideoPayMatchBanView.viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL
        b.mVideoPayMatchBanView.viewPager2.adapter = rallaLiaAdapter
        b.mVideoPayMatchBanView.viewPager2.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // Moves the shared VideoView up by the drag distance so it follows the page
                    // that is leaving.
                    b.videoView.translationY = -positionOffsetPixels.toFloat()
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val coverImageView = findCoverView(position)
                    // Restores visibility and full opacity so the cover shows again until the new
                    // video is prepared and fades it out.
                    coverImageView?.visibility = View.VISIBLE
                    coverImageView?.alpha = 1.0f
                    playVideo(position, coverImageView)
                    requestNext(position)
                }
            })
        // Routes the banner's load-more event into the same guarded requestNext path as page
        // selection.
        b.mVideoPayMatchBanView.setLoadMoreListener { this.requestNext(it) }
    }

    /**
     * Hides the cover only after the fade ends, so the finished fade does not leave an invisible
     * view that still takes part in layout.
     */
    private class CoverHideListener(private val v: LibxFrescoImageView?) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            v?.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base class has handled destruction, so the adapter clears its held view
        // holders last.
        adapter?.clearHolders()
    }
}
