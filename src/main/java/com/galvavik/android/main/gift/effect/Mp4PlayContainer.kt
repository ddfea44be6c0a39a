/*
 * Plays short videos from assets as overlays in a frame layout and removes them after a fixed
 * delay. Each call builds an MxVideoView, starts it, adds it, and schedules removeAllViews on a
 * main-looper handler. playVideo also sets a playing background colour and restores the idle
 * colour when its timer fires. Detaching cancels any pending removal.
 */
package com.galvavik.android.main.gift.effect

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.StringIds
import com.galvavik.android.sys.AppLog
import libx.android.alphamp4.MxVideoView
import libx.android.common.CommonLog

class Mp4PlayContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tag = "Mp4PlayContainer"
    private val handler = Handler(Looper.getMainLooper())
    private var muted = false
    fun log(msg: String) {
        AppLog.infoWithTag(tag, msg)
    }

    // 播放assets中的视频，到时后移除并恢复背景色
    fun playVideo(name: String, time: Long = 2000,isLooping: Boolean=false) {
        try {
            val video = MxVideoView(context)
            video.setLooping(isLooping)
            video.setVideoFromAssets(name)
            if(muted){
                video.setVolume(0f,0f)
            }
            video.play()
            val width = ResourceUtils.getScreenWidth()
            // Height keeps a 375:530 aspect ratio at full screen width, e.g. width 1080 gives
            // 1080*530/375 = 1526.4, truncated to 1526.
            val height = (width * 530f / 375f).toInt()
            val params = FrameLayout.LayoutParams(width,height,Gravity.CENTER_HORIZONTAL)
            params.setMargins(0, DensityUtils.dpToPx(124f),0,0)
            addView(video,params)
            setBackgroundColor(ResourceUtils.getColor(StringIds.videoPlayingBackground))
            // The timer removes every child, so when calls overlap, the first timer also clears
            // videos added later.
            handler.postDelayed({
                removeAllViews()
                setBackgroundColor(ResourceUtils.getColor(StringIds.videoIdleBackground))
            }, time)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    fun showVideo(name: String, time: Long = 3000,isLooping: Boolean=false) {
        try {
            val video = MxVideoView(context)
            video.setLooping(isLooping)
            video.setVideoFromAssets(name)
            if(muted){
                video.setVolume(0f,0f)
            }
            video.play()
            // Added with default FrameLayout parameters and without changing the background,
            // unlike playVideo.
            addView(video)
            handler.postDelayed({
                removeAllViews()
            }, time)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }



    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        log("onDetachedFromWindow")
        // Any pending removal is cancelled here, so views added before detaching stay in place.
        handler.removeCallbacksAndMessages(null)//清空回调
    }
}
