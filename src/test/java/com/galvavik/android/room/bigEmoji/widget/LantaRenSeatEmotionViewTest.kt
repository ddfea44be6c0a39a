/*
 * Checks that a slot machine emotion replaced on a seat before its result shows never reports its
 * end, while the one replacing it does. Both emotions play on one seat view and record their names
 * on end.
 */
package com.galvavik.android.room.bigEmoji.widget

import android.app.Activity
import android.os.Looper
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import emojianim.AnimCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LantaRenSeatEmotionViewTest {

    @Test
    fun aSlotMachineReplacedBeforeItsResultNeverShowsOrEndsLater() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val seat = LantaRenSeatEmotionView(activity).also { activity.setContentView(it) }
        val ended = mutableListOf<String>()
        // Both slots share type 3 and the result fields and differ only in name and showTime. Each
        // appends its name when its animation ends.
        fun slot(name: String, showTime: Long) = LantaRenSeatBigEmotionModel(name = name, type = 3, showTime = showTime, resultShowTime = 1, betResult = 237)
            .apply { animListener = object : AnimCallback { override fun onAnimStart() {}; override fun onAnimEnd() { ended += name } } }
        seat.playEmotion(slot("first", 1))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The second replaces the first 500 ms in. Ten seconds of idling let every pending step of
        // both run, yet only the second's end is recorded.
        seat.playEmotion(slot("second", 3))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(listOf("second"), ended)
    }
}
