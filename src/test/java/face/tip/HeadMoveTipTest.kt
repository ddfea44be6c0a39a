/*
 * Checks HeadDownTip against faces that differ only in pitch, including its reset by start() and
 * its description text.
 */
package face.tip

import android.graphics.Rect
import com.google.mlkit.vision.face.Face
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HeadMoveTipTest {

    /**
     * Every face shares one 200 by 200 box, so only the pitch argument changes between calls.
     */
    private fun face(pitch: Float) = Face(Rect(220, 220, 420, 420), pitch, 0f, 0f, null, null, emptyList())

    /** A nod past the threshold passes the tip until it is started again. */
    @Test
    fun headDownPassesOnceTheHeadWentDownUntilRestarted() {
        val tip = HeadDownTip()
        // A pitch of -11 is refused and -13 accepted, so the threshold lies between them; the
        // level face after that still passes.
        assertEquals(listOf(false, true, true), listOf(face(-11f), face(-13f), face(0f)).map { tip.accepts(it) })
        tip.start()
        assertEquals(false, tip.accepts(face(0f)))
        assertEquals("Head down tip", tip.describe(RuntimeEnvironment.getApplication()).toString())
    }
}
