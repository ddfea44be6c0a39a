/*
 * Tests the profile completion screen, whose steps come from the stored CompleteTips. With a
 * single "sign" step, the committed bio is trimmed and posted, and the screen finishes because
 * that was the last step. With nothing stored there are no steps, and the screen finishes on its
 * own.
 */
package com.galvavik.android.setting.ui

import android.widget.EditText
import com.galvavik.android.R
import com.galvavik.android.login.model.CompleteTips
import com.galvavik.android.setting.AppServer
import com.galvavik.android.setting.SettingTestKit.open
import com.galvavik.android.setting.SettingTestKit.signIn
import com.galvavik.android.setting.SettingTestKit.waitUntil
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserPerfectInfoActivityTest {

    @get:Rule
    val api = AppServer("/api/updateUserInfo" to """{"data":{}}""")

    @Test
    fun theBioStepSavesTheBioAndTheLastStepClosesTheScreen() {
        signIn()
        // A tips list holding only "sign" makes the bio the first and last step.
        GalvavikConfigSp.saveCompleteTips(CompleteTips(items = arrayOf("sign")))
        val screen = open(UserPerfectInfoActivity::class.java)
        // The step's field is found on the whole window by id, and the test polls until it has
        // been added.
        waitUntil { screen.findViewById<EditText>(R.id.id_et) != null }

        screen.findViewById<EditText>(R.id.id_et)!!.setText("  I like long walks ")
        screen.binding.idCommitButton.performClick()

        assertEquals("I like long walks", JSONObject(api.request("/api/updateUserInfo").body.readUtf8()).getString("sign"))
        waitUntil { screen.isFinishing }
    }

    @Test
    fun withNoStepsToCompleteTheScreenCloses() {
        // Clearing the store removes any stored tips and user, so the screen has no step to show.
        GalvavikConfigSp.clear()
        val screen = open(UserPerfectInfoActivity::class.java)
        waitUntil { screen.isFinishing }
    }
}
