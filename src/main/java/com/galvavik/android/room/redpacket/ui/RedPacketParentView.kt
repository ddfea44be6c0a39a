/*
 * Runs a timed "red packet" rain over the screen and counts the taps on it. prepareRedPackets
 * resets everything and builds a list of packets, each with a random type, image and start point.
 * startCountdown then starts a CountDownTimer and a coroutine chain that adds one packet every 200
 * ms and slides it down the screen. A tap stops that packet's fall, plays a PAG burst where it was
 * tapped, posts a BonusHolder event and counts the tap. When the timer ends, the tap total is
 * posted and clearState wipes the views, timers, jobs and counters, which also happens on detach.
 */
package com.galvavik.android.room.redpacket.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.bonus.BonusClickInfo
import app.bonus.BonusHolder
import app.bonus.RedPacketStartEvent
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.releasePag
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.GalvavikRedPacketParentViewBinding
import com.galvavik.android.room.redpacket.model.Coordinate
import com.galvavik.android.room.redpacket.model.RedPacket
import com.galvavik.android.room.ui.LantaRenHostActivity
import com.galvavik.android.sys.EventBusProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random
import org.libpag.PAGFile

class RedPacketParentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Filled by createRedPackets and used in order, with dropIndex marking the next one to show.
     */
    private val redPackets = ArrayList<RedPacket>()
    /**
     * Holds four entries, built once in init, and read by index 0 to 3.
     */
    private val coordinates = ArrayList<Coordinate>()
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Sent with every tap event and with the final BonusClickInfo.
     */
    private var bonusId = 0L
    private var leftTime = 0L
    private var countDownTimer: CountDownTimer? = null
    private var clickCount = 0
    /**
     * The last type and indexes chosen, kept so the next packet is less likely to repeat them.
     */
    private var lastType = 0
    private var lastXIndex = 0
    private var lastYIndex = 0
    private var rainJob: Job? = null
    private var clickJob: Job? = null
    /**
     * Caps how far the drop chain runs; clearState sets it back to 30.
     */
    private var redPacketCount = 30
    private var dropIndex = 0
    // Images picked at random for each red packet
    private val imageIds = intArrayOf(
        AppResourceIds.redPacketImage1,
        AppResourceIds.redPacketImage2,
        AppResourceIds.redPacketImage3,
        AppResourceIds.redPacketImage4
    )
    private var binding: GalvavikRedPacketParentViewBinding? = null

    init {
        binding = GalvavikRedPacketParentViewBinding.inflate(LayoutInflater.from(context), this, true)
        screenWidth = ResourceUtils.getScreenWidth()
        screenHeight = ResourceUtils.getScreenHeight()
        initCoordinates()
    }

    // Four start positions, one centred in each quarter of the screen width, just above the top edge
    private fun initCoordinates() {
        val width4 = screenWidth / 4
        // A negative y places packets one packet height above the top edge.
        val yStart = -ResourceUtils.dpToPx(136f) * 1
        // For example, with 1080 px width and 136 dp = 272 px: width4 = 270, c1x = (270 - 272) / 2
        // = -1, then 269, 539, 809.
        val c1x = (width4 - ResourceUtils.dpToPx(136f)) / 2
        val c2x = c1x + width4
        val c3x = c2x + width4
        val c4x = c3x + width4
        coordinates.add(Coordinate(c1x, yStart))
        coordinates.add(Coordinate(c2x, yStart))
        coordinates.add(Coordinate(c3x, yStart))
        coordinates.add(Coordinate(c4x, yStart))
    }

    private fun clearState() {
        binding?.flRoot?.removeAllViews()
        countDownTimer?.cancel()
        countDownTimer = null
        redPackets.clear()
        bonusId = 0L
        redPacketCount = 30
        leftTime = 0L
        clickCount = 0
        lastType = 0
        lastXIndex = 0
        lastYIndex = 0
        dropIndex = 0
        rainJob?.cancel()
        clickJob?.cancel()
    }

    private fun createRedPackets() {
        // The generator is seeded from the clock, so each batch differs.
        val random = Random(System.currentTimeMillis())
        val start = 1
        val endInclusive = redPacketCount
        for (i in start..endInclusive) {
            val redPacketView = RedPacketView(context)
            // nextInt(2, 5) yields 2, 3 or 4. Each draw is retried only once, so a repeat can
            // still occur.
            var type = random.nextInt(2, 5)
            if (type == lastType) {
                type = random.nextInt(2, 5)
            }
            lastType = type
            // 0..99 modulo 4 gives each index 25 of the 100 values.
            var xIndex = random.nextInt(0, 100) % 4
            if (xIndex == lastXIndex) {
                xIndex = random.nextInt(0, 100) % 4
            }
            lastXIndex = xIndex
            var yIndex = random.nextInt(0, 100) % 4
            if (yIndex == lastYIndex) {
                yIndex = random.nextInt(0, 100) % 4
            }
            lastYIndex = yIndex
            // xIndex picks the image, while yIndex picks the start coordinate.
            val image = imageIds[xIndex]
            val coord = coordinates[yIndex]
            // Packet ids are 1-based, from 1 to redPacketCount.
            val redPacket = RedPacket(i, redPacketView, type, image, coord)
            redPacket.initUI()
            redPackets.add(redPacket)
        }
    }

    private fun animateRedPacket(rp: RedPacket) {
        binding?.flRoot?.addView(rp.redPacketView)
        // Slides from one packet height above the screen to 70 dp above the bottom, over rp.time
        // seconds.
        val fallAnimator = ObjectAnimator.ofFloat(
            rp.redPacketView,
            "translationY",
            -ResourceUtils.dpToPx(136f).toFloat(),
            (screenHeight - ResourceUtils.dpToPx(70f)).toFloat()
        )
        fallAnimator.duration = rp.time * 1000L
        fallAnimator.start()
        rp.redPacketView.setClickCallback(object : ClickPositionListener {
            override fun onClickAt(x: Float, y: Float) {
                // Cancelling leaves the packet where it was tapped.
                fallAnimator.cancel()
                startClickAnimation(x, y)
                EventBusProxy.post(BonusHolder(bonusId))
                clickCount++
            }
        })
    }

    private fun dropNextRedPacket() {
        // Both bounds stop the chain; with a count of 30, the last packet is added 29 × 200 = 5800
        // ms after the first.
        if (dropIndex < redPackets.size) {
            animateRedPacket(redPackets[dropIndex])
            dropIndex++
            if (dropIndex < redPacketCount) {
                // Keeps the Job so restartDrop and clearState can stop the chain. The cast needs
                // this view to sit in a LantaRenHostActivity.
                rainJob = (context as LantaRenHostActivity).lifecycleScope.launch {
                    delay(200)
                    dropNextRedPacket()
                }
            }
        }
    }

    private fun restartDrop() {
        // Cancelling first keeps two chains from dropping at once. dropIndex is not reset, so
        // dropping resumes at the next unshown packet.
        rainJob?.cancel()
        dropNextRedPacket()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearState()
    }

    private fun startTimer(time: Int) {
        countDownTimer?.cancel()
        countDownTimer = null
        // CountDownTimer finishes at once when the total is zero or negative.
        val totalMs = time * 1000L
        countDownTimer = object : CountDownTimer(totalMs, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                countDownTimer?.cancel()
                countDownTimer = null
                // Both events are posted before clearState, because it zeroes bonusId and
                // clickCount.
                EventBusProxy.post(RedPacketStartEvent())
                EventBusProxy.post(BonusClickInfo(bonusId, clickCount))
                clearState()
            }
        }.start()
    }

    private fun startClickAnimation(x: Float, y: Float) {
        // Cancels a pending hide from an earlier tap, so it can't hide this new burst early.
        clickJob?.cancel()
        binding?.pagAnimationView?.clearAnimation()
        binding?.pagAnimationView?.setX(x)
        binding?.pagAnimationView?.setY(y)
        binding?.pagAnimationView?.visibility = View.VISIBLE
        binding?.pagAnimationView?.let { pag ->
            pag.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO) {
                // Loads the asset off the main thread; the view is only touched back on Main.
                val pagFile = PAGFile.Load(context.assets, "galvavik_red_packet_click.pag")
                withContext(Dispatchers.Main) {
                    binding?.pagAnimationView?.setComposition(pagFile)
                    // Plays the burst once.
                    binding?.pagAnimationView?.setRepeatCount(1)
                    binding?.pagAnimationView?.play()
                }
            }
        }
        // Hides and releases the PAG view 1.5 s after the most recent tap.
        clickJob = (context as LantaRenHostActivity).lifecycleScope.launch {
            delay(1500)
            binding?.pagAnimationView?.visibility = View.GONE
            binding?.pagAnimationView?.releasePag()
        }
    }

    fun prepareRedPackets(inBonusId: Long, count: Int, time: Long) {
        // Removes the previous batch's views and stops its jobs before building a new one.
        clearState()
        bonusId = inBonusId
        redPacketCount = count
        leftTime = time
        // A count of 0 builds no packets, so nothing drops later.
        createRedPackets()
    }

    fun startCountdown(inBonusId: Long, readyCount: Int, readyTimeSec: Long) {
        // The timer runs 3 s less than readyTimeSec; for example, 10 gives 7 s.
        startTimer((readyTimeSec - 3).toInt())
        // Needs prepareRedPackets to have run first, or the list is empty and nothing drops.
        restartDrop()
    }
}
