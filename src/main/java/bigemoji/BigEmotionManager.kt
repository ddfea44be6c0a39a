package bigemoji

import android.os.Handler
import android.os.Looper
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import com.galvavik.android.room.ui.component.BigEmotionListener

/**
 * Times the big emotions shown on the room's seats: play reports (seat, emotion, true) at once and
 * (seat, emotion, false) once the emotion and its result have been shown (showTime plus
 * resultShowTime seconds). A new emotion on the same seat replaces the pending clear of the last
 * one; clear drops every pending one.
 */
object BigEmotionManager {

    private val handler = Handler(Looper.getMainLooper())
    private val pending = HashMap<Int, Runnable>()

    fun play(seat: Int, emotion: LantaRenSeatBigEmotionModel, listener: BigEmotionListener) {
        pending.remove(seat)?.let { handler.removeCallbacks(it) }
        listener.onBigEmotion(Triple(seat, emotion, true))
        val hide = Runnable {
            pending.remove(seat)
            listener.onBigEmotion(Triple(seat, emotion, false))
        }
        pending[seat] = hide
        handler.postDelayed(hide, (emotion.showTime + emotion.resultShowTime) * 1000)
    }

    fun clear() {
        pending.values.forEach { handler.removeCallbacks(it) }
        pending.clear()
    }
}
