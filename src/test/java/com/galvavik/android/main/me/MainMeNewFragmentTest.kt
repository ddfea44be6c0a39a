/*
 * Opens MainActivity with a stored user, Mira (uid 1001), and checks MainMeNewFragment against
 * getAggregationInfo answers from FakeApiServer. openMeTab saves the user and a cached deep link
 * before building the activity, waits until the me fragment is attached, and returns its name
 * view. A refused answer keeps Mira on screen and shows one toast. A good answer replaces the name
 * and is written to both GalvavikConfigSp and GalvavikBizMkv, and the tab's rows and avatar start
 * their activities.
 */
package com.galvavik.android.main.me

import android.widget.TextView
import app.deeplink.DeepLinkCache
import com.galvavik.android.FakeApiServer
import com.galvavik.android.R
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.MainActivity
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.setting.SettingsActivity
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainMeNewFragmentTest {

    private fun openMeTab(): TextView {
        // The stored user supplies the name shown before or without a server answer, and its uid
        // is the one the avatar tap passes on.
        GalvavikConfigSp.saveUserInfo(Gson().fromJson("""{"uid":1001,"name":"Mira","gender":2}""", UserInfo::class.java))
        // The link is cached before the activity is built so that it is there when MainActivity
        // starts, and the test expects the me fragment to appear.
        DeepLinkCache.saveCachedLink("galvavik://app/mainProfile")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The main screen builds its content off the main thread.
        FakeApiServer.idleUntil { activity.supportFragmentManager.fragments.any { it is MainMeNewFragment } }
        val fragment = activity.supportFragmentManager.fragments.first { it is MainMeNewFragment }
        return fragment.requireView().findViewById(R.id.id_user_name_tv)!!
    }

    @Test
    fun theMeTabShowsTheStoredUserAndKeepsItWhenTheProfileRequestFails() {
        FakeApiServer(mapOf("api/getAggregationInfo" to """{"errorCode":"500","errorMsg":"busy"}""")).use {
            val name = openMeTab()
            FakeApiServer.idleUntil { ShadowToast.shownToastCount() > 0 }
            // A single failed request must give exactly one toast.
            assertEquals(1, ShadowToast.shownToastCount())
            assertEquals("Mira", name.text.toString())
        }
    }

    @Test
    fun theProfileAnswerIsShownStoredAndCached() {
        FakeApiServer(mapOf("api/getAggregationInfo" to """{"data":{"user":{"uid":1001,"name":"Nora"}}}""")).use {
            val name = openMeTab()
            FakeApiServer.idleUntil { name.text.toString() == "Nora" }
            assertEquals("Nora", name.text.toString())
            assertEquals("Nora", GalvavikConfigSp.getUserInfo()?.name)
            // The answer's name must reach the view, the stored user info and the cached
            // aggregation response.
            assertEquals("Nora", GalvavikBizMkv.getAggregationResponse()?.user?.name)
        }
    }

    @Test
    fun theMeTabsRowsAndAvatarOpenTheirScreens() {
        FakeApiServer(mapOf("api/getAggregationInfo" to """{"data":{"user":{"uid":1001,"name":"Nora"}}}""")).use {
            val name = openMeTab()
            FakeApiServer.idleUntil { name.text.toString() == "Nora" }
            name.rootView.findViewById<android.view.View>(R.id.setting_item_setting).performClick()
            // nextStartedActivity takes the settings intent, so the avatar tap's intent is the
            // next one read below.
            assertEquals(SettingsActivity::class.java.name, shadowOf(name.context as MainActivity).nextStartedActivity?.component?.className)
            name.rootView.findViewById<android.view.View>(R.id.id_avatar).performClick()
            val profile = shadowOf(name.context as MainActivity).nextStartedActivity
            assertEquals(UserProfileActivity::class.java.name, profile?.component?.className)
            // The profile opens for uid 1001, the stored user; 0 is returned only if the extra is
            // missing.
            assertEquals(1001L, profile.getLongExtra("uid", 0))
        }
    }
}
