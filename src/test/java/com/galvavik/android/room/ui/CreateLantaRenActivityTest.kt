/*
 * Checks room creation against a FakeApiServer. The screen loads room types from api/roomSettings,
 * the test names a room and taps create, and the reply of api/allocRoomId decides the outcome. A
 * data value leads to LantaRenHostActivity being started. An errorCode with errorMsg leads to that
 * message in a toast, and no screen is started.
 */
package com.galvavik.android.room.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galvavik.android.FakeApiServer
import com.galvavik.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateLantaRenActivityTest {

    /**
     * Two room types, Chat and Music, and one background; the create helper waits for exactly two
     * type rows.
     */
    private val settings = """{"data":{"tags":[{"tag_id":1,"tag_name":"Chat","cover_fid":"c1"},{"tag_id":2,"tag_name":"Music","cover_fid":"c2"}],
        "backgrounds":[{"bgid":3,"fid":"bg3"}]}}"""

    private fun texts(v: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView) into += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), into)
        return into
    }

    /**
     * Null at any step, whether no toast or no message view, gives null rather than throwing, so
     * it can be polled.
     */
    private fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.message)?.text?.toString()

    /** Opens room creation as the me tab does, waits for the server's room types, names the room and creates it. */
    private fun create(): CreateLantaRenActivity {
        // The screen is built from an explicit intent carrying source 1, not from one another
        // activity started.
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateLantaRenActivity::class.java).putExtra("source", 1)
        val activity = Robolectric.buildActivity(CreateLantaRenActivity::class.java, intent).setup().get()
        // Waits for both type rows under rv_room_type before typing, so the name and the click
        // reach a loaded screen.
        FakeApiServer.idleUntil { activity.findViewById<ViewGroup>(R.id.rv_room_type)?.childCount == 2 }
        assertTrue(texts(activity.findViewById(R.id.rv_room_type)).containsAll(listOf("Chat", "Music")))
        activity.findViewById<TextView>(R.id.et_room_name).text = "My Room"
        activity.findViewById<View>(R.id.tv_create).performClick()
        return activity
    }

    @Test
    fun aNamedRoomGetsAnIdAndIsEntered() {
        // allocRoomId answers with a data string, the new room's id.
        FakeApiServer(mapOf("api/roomSettings" to settings, "api/allocRoomId" to """{"data":"5005"}""")).use { server ->
            val activity = create()
            FakeApiServer.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

            assertTrue(server.requests.any { it.path == "/api/allocRoomId" })
            // The started intent must target LantaRenHostActivity.
            assertEquals(LantaRenHostActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun aRefusedRoomIdShowsTheServersMessage() {
        // A numeric errorCode with errorMsg; the toast must show the errorMsg text.
        FakeApiServer(mapOf("api/roomSettings" to settings, "api/allocRoomId" to """{"errorCode":3001,"errorMsg":"Room limit reached"}""")).use {
            val activity = create()
            FakeApiServer.idleUntil { toastText() != null }

            assertEquals("Room limit reached", toastText())
            // A null nextStartedActivity means no room screen was started.
            assertEquals(null, shadowOf(activity).nextStartedActivity)
        }
    }
}
