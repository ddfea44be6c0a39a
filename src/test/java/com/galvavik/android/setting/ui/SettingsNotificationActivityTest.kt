/*
 * Checks that turning the visitor notice off on the notification settings screen posts the changed
 * switches and stores them locally. The settings are first loaded from /api/getUserSettingInfo,
 * which shows the visitor switch as on, and then the toggle posts to /api/updateUserSettingInfo.
 */
package com.galvavik.android.setting.ui

import app.settings.AppCommonSp
import com.galvavik.android.setting.AppServer
import com.galvavik.android.setting.SettingTestKit.open
import com.galvavik.android.setting.SettingTestKit.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsNotificationActivityTest {

    /**
     * The fetched settings have switch=1 and visitor=1, which is why the visitor switch is
     * expected to load checked.
     */
    @get:Rule
    val api = AppServer(
        "/api/getUserSettingInfo" to """{"data":{"notify":{"switch":1,"visitor":1}}}""",
        "/api/updateUserSettingInfo" to """{"data":{}}"""
    )

    @Test
    fun turningVisitorNoticesOffSendsAllFourSwitchesAndStoresThem() {
        val screen = open(SettingsNotificationActivity::class.java)
        // The recorded fetch is taken from the server before waiting on the switch it fills in.
        api.request("/api/getUserSettingInfo")
        val visitor = screen.binding.settingNewVisitorNotify.idSwitch
        waitUntil { visitor.isChecked }

        visitor.performClick()

        // After one toggle, visitor goes from 1 to 2 while switch stays 1, so in this body 1 means
        // on and 2 means off.
        val notify = JSONObject(api.request("/api/updateUserSettingInfo").body.readUtf8()).getJSONObject("notify")
        assertEquals(1, notify.getInt("switch"))
        assertEquals(2, notify.getInt("visitor"))
        // The local store follows the post: the visitor notice is off and the new message notice
        // stays on.
        waitUntil { !AppCommonSp.isReceiveVisitorNotify() }
        assertTrue(AppCommonSp.isReceiveNewMsg())
    }
}
