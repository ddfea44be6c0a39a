/*
 * Plays a static ride effect through EffectAnimContainer and checks that its end callback runs
 * exactly once after the main looper's clock moves past the effect's time.
 */
package com.galvavik.android.main.gift.effect

import android.os.Looper
import callback.PlayEndCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EffectAnimContainerTest {

    @Test
    fun aStaticRideEffectTellsItsEndCallbackWhenItsTwoSecondsAreOver() {
        val container = EffectAnimContainer(RuntimeEnvironment.getApplication())
        var ends = 0
        // No effect name: the ride is the static image from img.
        container.playWithEndCallback(EffectPlayBean("", "ride.png"), object : PlayEndCallback {
            override fun onEnd() {
                ends++
            }
        })

        // Three seconds of looper time covers the two-second effect; an end reported twice would
        // leave ends at 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, ends)
    }
}
