/*
 * Covers what tapping a push does. The first test builds a shown notification from a deep-link
 * push bundle, starts SplashActivity with the notification's content intent, waits until the
 * splash starts MainActivity, and checks that MainActivity then opens the screen the link names.
 * The second calls PushManager.handlePushClick directly and reads back from DeepLinkCache the link
 * and main tab index each click leaves.
 */
package com.galvavik.android.sys.push

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.deeplink.DeepLinkCache
import com.galvavik.android.main.MainActivity
import com.galvavik.android.main.MainActivityIds
import com.galvavik.android.setting.AppServer
import com.galvavik.android.setting.SettingTestKit.next
import com.galvavik.android.setting.SettingTestKit.open
import com.galvavik.android.setting.SettingTestKit.signIn
import com.galvavik.android.setting.SettingTestKit.waitUntil
import com.galvavik.android.setting.ui.UserInfoEditActivity
import com.galvavik.android.splash.SplashActivity
import com.galvavik.android.sys.notification.NotificationFactory
import com.galvavik.android.sys.notification.NotificationHelper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushManagerTest {

    /**
     * Declared as a rule so JUnit sets it up and tears it down around each test.
     */
    @get:Rule
    val api = AppServer()

    @Test
    fun tappingAPushOpensTheScreenItsLinkNames() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        // The bundle as handlePushShow builds it for a shown push.
        val push = Bundle().apply {
            putString("TAG_PUSH_TYPE", "common_deeplink_push")
            putString("link", "somatchweb://galvavik/userEdit")
        }
        NotificationHelper.createNotification(app, "title", "text", push, NotificationFactory.NotifyChannelType.MSG)
        // single() fails the test unless exactly one notification was posted.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()

        // The splash is built from the intent inside the notification's PendingIntent, as a tap
        // would launch it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        var main: Intent? = null
        // Each round advances the main looper's clock by 100 ms and checks for a started activity,
        // until the splash has moved on.
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            main = shadowOf(splash).nextStartedActivity
            main != null
        }
        assertEquals(MainActivity::class.java.name, main!!.component?.className)
        val mainActivity = open(MainActivity::class.java, main)
        // The link's userEdit path has to lead to UserInfoEditActivity.
        assertEquals(UserInfoEditActivity::class.java.name, next(mainActivity))
    }

    @Test
    fun everyPushClickLeavesItsLinkAndAGreetPushTheChatTab() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        fun click(classify: String, link: String) = PushManager.handlePushClick(activity, Bundle().apply {
            putString("TAG_PUSH_TYPE", classify)
            putString("link", link)
        })

        click("new_greet_notify", "somatchweb://galvavik/chatPage")
        assertEquals(MainActivityIds.chatTab(), DeepLinkCache.getMainTabIndexAndClear())
        assertEquals("somatchweb://galvavik/chatPage", DeepLinkCache.getAndClear())

        // A push type PushManager does not know falls back to the social tab, and its link is
        // still kept.
        click("not_a_known_push", "somatchweb://galvavik/visitorPage")
        assertEquals(MainActivityIds.socialTab(), DeepLinkCache.getMainTabIndexAndClear())
        assertEquals("somatchweb://galvavik/visitorPage", DeepLinkCache.getAndClear())
    }
}
