/*
 * Handles an incoming external link by letting FirebaseDeeplink parse the launching intent, then,
 * in the parse callback, caching the parsed link in DeepLinkCache, starting SplashActivity only
 * when neither MainActivity nor LoginsActivity is found, and finishing itself. The activity never
 * reads the cached link back.
 */
package com.base.sys.link.outpage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.deeplink.DeepLinkCache
import com.base.sys.link.DeepLinkLog
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.login.LoginsActivity
import com.galvavik.android.main.MainActivity
import com.galvavik.android.splash.SplashActivity
import com.galvavik.android.sys.AppLog
import libx.stat.firebase.DeeplinkCallback
import libx.stat.firebase.FirebaseDeeplink

/**
 * 外部链接处理
 */
class OutPageDynamicLinkActivity : BaseTransitionActivity() {

    private fun processDeeplink(deeplink: String?) {
        DeepLinkCache.saveCachedLink(deeplink)
        // Runs after the link is cached, so any screen started here is launched with the link
        // already stored.
        startSplashIfNoMainScreen(this)
        finish()
    }

    private fun startSplashIfNoMainScreen(baseActivity: Activity) {
        AppLog.logWithTag("handleMainIntentLink", "startToApp")

        var mainActivity = GalvavikApplication.application.findActivityByClassName(MainActivity::class.java.name)
        var loginActivity = GalvavikApplication.application.findActivityByClassName(LoginsActivity::class.java.name)
        // If either screen is already found, nothing is started; the activity only caches the link
        // and finishes.
        if (mainActivity == null && loginActivity == null) {
            baseActivity.startActivity(Intent(baseActivity, SplashActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DeepLinkLog.d("deepLink start")
        // The activity finishes only inside this callback, so it stays open until onParseResult is
        // called.
        FirebaseDeeplink.parseLink(this@OutPageDynamicLinkActivity, this@OutPageDynamicLinkActivity.intent, object : DeeplinkCallback {
            override fun onParseResult(deeplink: String?) {
                DeepLinkLog.d("deepLink = $deeplink")
                processDeeplink(deeplink)
            }
        })
    }

}
