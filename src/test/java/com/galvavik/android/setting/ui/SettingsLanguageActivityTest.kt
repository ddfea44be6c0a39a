/*
 * Checks the language screen under Robolectric. English is stored as the current language, and the
 * commit button stays off while that same language is picked. Committing Turkish posts the
 * language code, stores it, switches the app locale and starts SplashActivity.
 */
package com.galvavik.android.setting.ui

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppCommonSp
import com.galvavik.android.setting.AppServer
import com.galvavik.android.setting.SettingTestKit.next
import com.galvavik.android.setting.SettingTestKit.open
import com.galvavik.android.setting.SettingTestKit.waitUntil
import com.galvavik.android.setting.model.Language
import com.galvavik.android.splash.SplashActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsLanguageActivityTest {

    @get:Rule
    val api = AppServer("/api/updateUserSettingInfo" to """{"data":{}}""")

    @Test
    fun pickingALanguageStoresItChangesTheLocaleAndRestarts() {
        // Storing English first fixes which row counts as the current language, so clicking that
        // row must leave commit disabled.
        AppCommonSp.saveLanguage(Language.ENGLISH.language)
        val screen = open(SettingsLanguageActivity::class.java)
        val list = screen.binding.mRecyclerView
        // The list shows one row per supported language, so a row's child index equals that
        // language's index in supportedLanguages.
        waitUntil { list.childCount == AppCommonSp.supportedLanguages.size }
        // Only a language other than the stored one can be committed.
        list.getChildAt(AppCommonSp.supportedLanguages.indexOf(Language.ENGLISH)).performClick()
        assertFalse(screen.binding.idCommitButton.isEnabled)
        list.getChildAt(AppCommonSp.supportedLanguages.indexOf(Language.TURKISH)).performClick()
        assertTrue(screen.binding.idCommitButton.isEnabled)
        screen.binding.idCommitButton.performClick()

        // The request body carries the language as its short code, here "tr".
        assertEquals("tr", JSONObject(api.request("/api/updateUserSettingInfo").body.readUtf8()).getString("lang"))
        waitUntil { AppCommonSp.currentSupportLanguage == Language.TURKISH }
        // Idling the main looper for 300 ms lets delayed main-thread work run before the locale
        // and restart checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals("tr", RuntimeEnvironment.getApplication().resources.configuration.locales[0].language)
        assertEquals(SplashActivity::class.java.name, next(screen))
    }
}
