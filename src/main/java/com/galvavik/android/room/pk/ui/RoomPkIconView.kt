/*
 * Custom ConstraintLayout that shows the PK icon with a mm:ss countdown and opens the in-progress
 * PK dialog when tapped. The pulseAnimator field is shared state: setCountdown creates it in the
 * last ten seconds, and setCountdown or reset cancel it and clear it. A negative time, or reset,
 * puts the view back to the idle text and the normal background.
 */
package com.galvavik.android.room.pk.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.base.image.loader.ImageLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikRoomPkIconViewBinding
import com.galvavik.android.room.voice.context.LantaRenContext

class RoomPkIconView
@JvmOverloads
constructor(context: Context, attributeSet: AttributeSet? = null, style: Int = 0) :
    ConstraintLayout(context, attributeSet, style) {
    private val binding = GalvavikRoomPkIconViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // Null whenever no pulse is running. The null check in setCountdown keeps repeated ticks from
    // starting a second animation.
    private var pulseAnimator: AnimatorSet? = null

    init {
        ImageLoader.loadResource(binding.ivIcon, R.drawable.ic_room_pk)
    }

    // Example traces: 75 gives the normal background and "01:15"; 5 gives the warning background,
    // the pulse and "00:05"; 0 gives the warning background, no pulse and "00:00"; -1 gives the
    // idle text.
    fun setCountdown(time: Int) {
        if (time < 0) {
            pulseAnimator?.cancel()
            pulseAnimator = null
            binding.clTime.setBackgroundResource(R.drawable.bg_pk_time_normal)
            binding.tvTime.text = ResourceUtils.getString(R.string.room_pk_icon_idle)
            return
        }
        // The last ten seconds get the warning background and a pulsing icon
        if (time <= 10) {
            binding.clTime.setBackgroundResource(R.drawable.bg_pk_time_warning)
            if (time <= 0) {
                pulseAnimator?.cancel()
                pulseAnimator = null
            } else if (pulseAnimator == null) {
                // Both axes scale from 1 to 0.85 and back to 1 over 1000 ms, repeating without end
                // until cancelled.
                pulseAnimator = AnimatorSet().apply {
                    val scaleX = ObjectAnimator.ofFloat(
                        binding.ivIcon,
                        "scaleX",
                        1f,
                        0.85f,
                        1f
                    ).apply {
                        duration = 1000
                        repeatCount = ValueAnimator.INFINITE
                    }
                    val scaleY = ObjectAnimator.ofFloat(
                        binding.ivIcon,
                        "scaleY",
                        1f,
                        0.85f,
                        1f
                    ).apply {
                        duration = 1000
                        repeatCount = ValueAnimator.INFINITE
                    }
                    playTogether(scaleX, scaleY)
                }
                pulseAnimator?.start()
            }
        } else {
            pulseAnimator?.cancel()
            pulseAnimator = null
            binding.clTime.setBackgroundResource(R.drawable.bg_pk_time_normal)
        }
        // Each part is zero-padded to two digits: 605 gives min 10 and sec 5, so "10:05". Minutes
        // above 99 are not cut off, so 6000 gives "100:00".
        val min = time / 60
        val sec = time % 60
        val timeStr = "${if (min == 0) "00" else {
            if (min < 10) "0$min"
            else min.toString()
        }}:${if (sec == 0) "00" else {
                if (sec < 10) "0$sec"
                else sec.toString()
        }}"
        binding.tvTime.text = timeStr
    }

    fun bindPkDialogClick(activity: FragmentActivity, pkContext: LantaRenContext) {
        binding.root.setOnClickFunction {
            // The second argument is true when room sound is on or the user is on a seat.
            RoomPKIngDialog(pkContext, pkContext.isRoomSoundOn() || pkContext.isUserOnSeat())
                .showInActivity(activity, "RoomPKIngDialog")
        }
    }

    // Does the same as setCountdown with a negative time.
    fun reset(){
        pulseAnimator?.cancel()
        pulseAnimator = null
        binding.clTime.setBackgroundResource(R.drawable.bg_pk_time_normal)
        binding.tvTime.text = ResourceUtils.getString(R.string.room_pk_icon_idle)
    }
}
