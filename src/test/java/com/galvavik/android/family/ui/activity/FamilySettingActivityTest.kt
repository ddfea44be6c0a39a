/*
 * Tests renaming a family from its settings page under Robolectric with a fake API server. rename
 * waits for the current name, opens the name dialog and swaps the detail answer to the new name.
 * It then types and commits, waiting until the setting request has been recorded. The caller then
 * checks either that the new name was sent and shown, or that a refusal's message appeared as a
 * toast. The answers map is shared between the test and the server, so changing it alters what
 * later requests receive.
 */
package com.galvavik.android.family.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.galvavik.android.FakeApiServer
import com.galvavik.android.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FamilySettingActivityTest {

    /** The text of the latest toast (the app's toasts show it in their own view). */
    private fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.message)?.text?.toString()

    /**
     * Builds a detail answer for family 77 with the given name. The description is fixed, so only
     * the name differs between answers.
     */
    private fun detail(name: String) = """{"data":{"familyInfo":{"id":77,"familyName":"$name","familyDescription":"We hunt"}}}"""

    /** Opens the settings of family 77 and commits [name] in the name dialog. */
    private fun rename(answers: MutableMap<String, String>, server: FakeApiServer, name: String): FamilySettingActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FamilySettingActivity::class.java).putExtra("familyId", 77L)
        val activity = Robolectric.buildActivity(FamilySettingActivity::class.java, intent).setup().get()
        // This is a lambda so the row is looked up again on each check, because it does not exist
        // until the page has loaded.
        val nameRow = { activity.findViewById<View>(R.id.setting_family_item_name)?.findViewById<TextView>(R.id.tv_value) }
        FakeApiServer.idleUntil { nameRow()?.text.toString() == "Lions" }
        activity.findViewById<View>(R.id.setting_family_item_name).performClick()
        FakeApiServer.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.et_announcement) != null }
        val dialog = ShadowDialog.getLatestDialog()
        // Swapped before the commit so that a detail request made after the save receives the new
        // name. The map is the same object the server was given.
        answers["api/familyDetail"] = detail(name)
        dialog.findViewById<TextView>(R.id.et_announcement).text = name
        dialog.findViewById<TextView>(R.id.tv_commit).performClick()
        // The rename returns only once the setting request has been recorded, whatever the server
        // answered.
        FakeApiServer.idleUntil { server.body("api/familySetting") != null }
        return activity
    }

    @Test
    fun aNewNameIsSavedAndShown() {
        val answers = mutableMapOf("api/familyDetail" to detail("Lions"), "api/familySetting" to """{"data":{}}""")
        FakeApiServer(answers).use { server ->
            val activity = rename(answers, server, "Tigers")
            val nameRow = activity.findViewById<View>(R.id.setting_family_item_name).findViewById<TextView>(R.id.tv_value)
            // Waits for the row to show the new name, which comes only from the swapped detail
            // answer.
            FakeApiServer.idleUntil { nameRow.text.toString() == "Tigers" }

            // The request must carry the typed name as familyName.
            assertEquals("Tigers", JSONObject(server.body("api/familySetting")!!).getString("familyName"))
            assertEquals("Tigers", nameRow.text.toString())
        }
    }

    @Test
    fun aRefusedChangeShowsTheServersMessage() {
        val answers = mutableMapOf("api/familyDetail" to detail("Lions"), "api/familySetting" to """{"errorCode":4002,"errorMsg":"Not allowed"}""")
        FakeApiServer(answers).use { server ->
            rename(answers, server, "Tigers")
            FakeApiServer.idleUntil { toastText() != null }

            assertEquals("Not allowed", toastText())
        }
    }
}
