package com.galvavik.android.test

import android.os.Bundle
import com.base.widget.activity.BaseActivity
import com.galvavik.android.databinding.GalvavikActivityTestPerformanceBinding

/**
 * Test screen for rendering load: the background animation plays over and over until the stop
 * button is pressed.
 */
class PerformanceTestActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = GalvavikActivityTestPerformanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 0 repeats without end.
        binding.ivBgAnim.setRepeatCount(0)
        binding.ivBgAnim.play()
        binding.btnStop.setOnClickListener { binding.ivBgAnim.pause() }
    }
}
