package com.galvavik.android.test

import android.os.Bundle
import com.base.widget.activity.BaseActivity
import com.galvavik.android.databinding.GalvavikActivityTestImageSwitchBinding

/**
 * Test screen for switching two images in place: a tap on the screen fades the shown achievement
 * icon out and the other one in.
 */
class ImageSwitchTestActivity : BaseActivity() {

    private var firstShown = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = GalvavikActivityTestImageSwitchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.iconAchievement2.alpha = 0f
        binding.root.setOnClickListener {
            val (shown, hidden) = if (firstShown) {
                binding.iconAchievement1 to binding.iconAchievement2
            } else {
                binding.iconAchievement2 to binding.iconAchievement1
            }
            shown.animate().alpha(0f).setDuration(SWITCH_DURATION).start()
            hidden.animate().alpha(1f).setDuration(SWITCH_DURATION).start()
            firstShown = !firstShown
        }
    }

    companion object {
        private const val SWITCH_DURATION = 300L
    }
}
