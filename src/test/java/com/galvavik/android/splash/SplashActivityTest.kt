package com.galvavik.android.splash

import android.os.Looper
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.login.LoginsActivity
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.MainActivity
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    // The store outlives a test's Android state: start and leave each test signed out.
    @Before
    @After
    fun signOut() = GalvavikConfigSp.clear()

    @Test
    fun withoutAStoredUserTheSplashOpensLogin() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is GalvavikApplication)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(LoginsActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withAStoredUserTheSplashOpensMain() {
        // Stored as the login path stores them: the tokens and the server's user.
        GalvavikConfigSp.saveTokens("access", "refresh")
        GalvavikConfigSp.saveUserInfo(Gson().fromJson(
            """{"uid":7,"name":"Ann","gender":2,"avatar":"a.png","birthday":"2000-01-01","constellation":{"id":1}}""",
            UserInfo::class.java))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The user refresh runs on IO (no server: it fails), then the splash delay on the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
        assertTrue(splash.isFinishing)
    }
}
