package com.galvavik.android.setting

import com.galvavik.android.R
import com.galvavik.android.login.LoginsActivity
import com.galvavik.android.setting.SettingTestKit.next
import com.galvavik.android.setting.SettingTestKit.open
import com.galvavik.android.setting.SettingTestKit.signIn
import com.galvavik.android.setting.SettingTestKit.waitUntil
import com.galvavik.android.setting.ui.SettingsLanguageActivity
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @get:Rule
    val api = AppServer("/api/logout" to """{"data":{}}""")

    @Test
    fun logoutClearsTheStoredUserAndOpensLogin() {
        signIn()
        val settings = open(SettingsActivity::class.java)

        settings.binding.settingItemLogout.root.performClick()
        waitUntil { settings.supportFragmentManager.findFragmentByTag("AppExitDialog") != null }
        val dialog = settings.supportFragmentManager.findFragmentByTag("AppExitDialog") as androidx.fragment.app.Fragment
        dialog.requireView().findViewById<android.view.View>(R.id.id_button_confirm)!!.performClick()

        api.request("/api/logout")
        waitUntil { !GalvavikConfigSp.isLoggedIn() }
        waitUntil { settings.isFinishing }
        assertEquals(LoginsActivity::class.java.name, next(settings))
    }

    @Test
    fun rowsOpenTheirScreens() {
        val settings = open(SettingsActivity::class.java)
        settings.binding.settingItemLanguage.root.performClick()
        assertEquals(SettingsLanguageActivity::class.java.name, next(settings))
    }
}
