/*
 * Checks the family create flow under Robolectric against a fake API server. The flow opens the
 * create page from the family hall's button, types a name and introduction, and commits. One test
 * checks that the typed values reach the create request and that the page finishes on success. The
 * other checks that a refusal shows the server's message while the page stays open. createFamily
 * holds the shared steps, and each test decides the outcome only through the familyCreate answer.
 */
package com.galvavik.android.family.ui.activity

import android.widget.TextView
import com.galvavik.android.FakeApiServer
import com.galvavik.android.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FamilyCreateActivityTest {

    /** The text of the latest toast (the app's toasts show it in their own view). */
    private fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.message)?.text?.toString()

    /** Opens the create page from the family hall's button and commits a name and an introduction. */
    private fun createFamily(server: FakeApiServer): FamilyCreateActivity {
        val hall = Robolectric.buildActivity(FamilyListActivity::class.java).setup().get()
        // Request paths carry a leading slash. Waiting for the hall's first request ensures its
        // load has started before the button is pressed.
        FakeApiServer.idleUntil { server.requests.any { it.path!!.startsWith("/api/familyHall") } }
        hall.findViewById<TextView>(R.id.tv_button).performClick()
        // The create page is built from the intent the hall's button queued, so the test also
        // follows the real navigation.
        val create = Robolectric.buildActivity(FamilyCreateActivity::class.java, shadowOf(hall).nextStartedActivity).setup().get()
        FakeApiServer.idleUntil { create.findViewById<TextView>(R.id.et_name) != null }
        // The name and intro fields are typed as plain TextViews, and setting text on them stands
        // for typing.
        create.findViewById<TextView>(R.id.et_name).text = "Tigers"
        create.findViewById<TextView>(R.id.et_intro).text = "We roar"
        create.findViewById<TextView>(R.id.tv_commit).performClick()
        return create
    }

    @Test
    fun aFamilyIsCreatedWithTheNameAndIntroductionTyped() {
        FakeApiServer(mapOf(
            "api/familyHall" to """{"data":{"list":[]}}""",
            "api/familyCreatePre" to """{"data":{}}""",
            "api/familyCreate" to """{"data":{"familyId":99}}""",
        )).use { server ->
            val create = createFamily(server)
            // Finishing the page is the success signal, so the wait ends once the create answer
            // has been handled.
            FakeApiServer.idleUntil { create.isFinishing }

            val sent = JSONObject(server.body("api/familyCreate")!!)
            // The request must map the typed name to familyName and the intro to
            // familyDescription.
            assertEquals("Tigers", sent.getString("familyName"))
            assertEquals("We roar", sent.getString("familyDescription"))
            assertTrue(create.isFinishing)
        }
    }

    @Test
    fun aRefusedCreateShowsTheServersMessageAndStays() {
        FakeApiServer(mapOf(
            "api/familyHall" to """{"data":{"list":[]}}""",
            "api/familyCreatePre" to """{"data":{}}""",
            "api/familyCreate" to """{"errorCode":4001,"errorMsg":"Name taken"}""",
        )).use {
            val create = createFamily(it)
            FakeApiServer.idleUntil { toastText() != null }

            assertEquals("Name taken", toastText())
            // A refused create must leave the page open so the user can change the name.
            assertFalse(create.isFinishing)
        }
    }
}
