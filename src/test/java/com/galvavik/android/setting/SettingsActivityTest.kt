/*
 * Robolectric tests of the settings screen and the test pages. They use SettingTestKit to sign in,
 * to open screens once their binding is set and to read the next started activity. An AppServer
 * rule answers /api/logout with an empty data object unless a test swaps the answer. Both logout
 * tests click the logout row, wait for the "AppExitDialog" fragment's view, confirm it and wait
 * for the server to receive the logout. They then check either the cleared sign-in and the login
 * screen or, with an error answer, a toast and an unchanged screen.
 */
package com.galvavik.android.setting

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galvavik.android.R
import com.galvavik.android.login.LoginsActivity
import com.galvavik.android.setting.SettingTestKit.next
import com.galvavik.android.setting.SettingTestKit.open
import com.galvavik.android.setting.SettingTestKit.signIn
import com.galvavik.android.setting.SettingTestKit.waitUntil
import com.galvavik.android.main.me.ui.contact.ContactBlackListActivity
import com.galvavik.android.setting.ui.SettingAboutUsActivity
import com.galvavik.android.setting.ui.SettingsLanguageActivity
import com.galvavik.android.setting.ui.SettingsNotificationActivity
import com.galvavik.android.setting.ui.SettingsPrivacyActivity
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.test.GalvavikTestActivity
import com.galvavik.android.test.GalvavikTestAppInfoActivity
import com.galvavik.android.test.TestMccActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @get:Rule
    val api = AppServer("/api/logout" to """{"data":{}}""")

    @Test
    fun logoutClearsTheStoredUserAndOpensLogin() {
        signIn()
        val settings = open(SettingsActivity::class.java)

        settings.binding.settingItemLogout.root.performClick()
        // The dialog's view exists only some time after the click, so the test waits until the
        // tagged fragment has one; the non-null assertions that follow rely on that wait.
        waitUntil { settings.supportFragmentManager.findFragmentByTag("AppExitDialog")?.view != null }
        val dialog = settings.supportFragmentManager.findFragmentByTag("AppExitDialog")!!
        dialog.requireView().findViewById<View>(R.id.id_button_confirm)!!.performClick()

        // request() blocks until the server has taken a /api/logout request, which proves the
        // confirm sent it before the stored state is checked.
        api.request("/api/logout")
        waitUntil { !GalvavikConfigSp.isLoggedIn() }
        waitUntil { settings.isFinishing }
        assertEquals(LoginsActivity::class.java.name, next(settings))
    }

    @Test
    fun rowsOpenTheirScreens() {
        val settings = open(SettingsActivity::class.java)
        with(settings.binding) {
            // Each click is checked right away: next() takes the started intent off the queue, so
            // every assertion sees only the screen its own row opened.
            mapOf(
                settingItemLanguage to SettingsLanguageActivity::class.java,
                settingItemNotification to SettingsNotificationActivity::class.java,
                settingItemPrivacy to SettingsPrivacyActivity::class.java,
                settingItemAboutGalvavik to SettingAboutUsActivity::class.java,
                settingItemBlack to ContactBlackListActivity::class.java
            ).forEach { (row, screen) ->
                row.root.performClick()
                assertEquals(screen.name, next(settings))
            }
        }
    }

    @Test
    fun aRefusedLogoutKeepsTheUserSignedIn() {
        signIn()
        // The error answer is set before the screen opens, so the first logout request already
        // gets it.
        api.answer("/api/logout", """{"errorCode":"500","errorMsg":"try later"}""")
        val settings = open(SettingsActivity::class.java)
        settings.binding.settingItemLogout.root.performClick()
        waitUntil { settings.supportFragmentManager.findFragmentByTag("AppExitDialog")?.view != null }
        val dialog = settings.supportFragmentManager.findFragmentByTag("AppExitDialog")!!
        dialog.requireView().findViewById<View>(R.id.id_button_confirm)!!.performClick()

        api.request("/api/logout")
        waitUntil { ShadowToast.shownToastCount() > 0 }
        assertTrue(GalvavikConfigSp.isLoggedIn())
        assertFalse(settings.isFinishing)
        assertTrue(dialog.isAdded)
    }

    @Test
    fun theBoundPhoneShowsWithItsZoneAndUnlocksChangingThePassword() {
        GalvavikConfigSp.clear()
        val unbound = open(SettingsActivity::class.java).binding
        assertEquals(View.GONE, unbound.settingItemChangePwd.root.visibility)

        // A fresh screen is opened after storing the phone. It must show "+", the prefix, a space
        // and the number, so "86" and "1234567" give "+86 1234567".
        GalvavikConfigSp.loginPhonePrefix = "86"
        GalvavikConfigSp.loginPhoneNum = "1234567"
        val bound = open(SettingsActivity::class.java).binding
        assertEquals("+86 1234567", bound.settingItemBindPhone.tvValue.text.toString())
        assertEquals(View.VISIBLE, bound.settingItemChangePwd.root.visibility)
    }

    @Test
    fun theTestEntryStaysHiddenWithoutTheDebugSettingAndTheTestPagesOpenTheirPages() {
        val settings = open(SettingsActivity::class.java)
        assertEquals(View.GONE, settings.binding.settingItemTest.root.visibility)

        val test = Robolectric.buildActivity(GalvavikTestActivity::class.java).setup().get()
        fun rows(page: android.app.Activity) = page.findViewById<ViewGroup>(R.id.idTestLv).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
        }
        // Picks the first row whose label equals the text exactly; first() throws when no row
        // matches, which fails the test.
        fun row(text: String) = rows(test).first { it.findViewById<TextView>(R.id.id_item_test_tv).text == text }
        row("App Info").performClick()
        val info = shadowOf(test).nextStartedActivity
        assertEquals(GalvavikTestAppInfoActivity::class.java.name, info.component?.className)
        // The captured intent is reused to build the info screen, so that screen gets whatever
        // extras the test page put in.
        val shown = Robolectric.buildActivity(GalvavikTestAppInfoActivity::class.java, info).setup().get()
        assertTrue(rows(shown).any { it.findViewById<TextView>(R.id.id_item_test_tv).text.contains("com.galvavik.android") })
        row("修改MCC").performClick()
        assertEquals(TestMccActivity::class.java.name, next(test))
    }
}
