package span

import android.text.method.MovementMethod
import com.galvavik.android.room.utils.DebouncedLinkMovementMethod

/**
 * The movement method that makes the clickable spans of a message text answer taps: one shared,
 * debounced link movement.
 */
object SpanMovementHelper {
    @JvmStatic
    fun getInstance(): MovementMethod = DebouncedLinkMovementMethod.obtain()
}
