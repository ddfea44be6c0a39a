/*
 * Runs the launch screen: it starts config fetches, records how the app was entered, registers the
 * message notification channel, preloads feed and chat data, then opens the login or main screen
 * after a fixed delay. onViewBindingCreated does this setup in sequence. Its initLanguage step
 * saves a locale-based language on first run and always ends in goMain, which only schedules
 * navigation, so the remaining setup still runs first. A tap on the link view sets jumpUrl, which
 * goMain reads only once the delay has passed. A public IP lookup runs alongside this in the
 * activity's lifecycle scope.
 */
package com.galvavik.android.splash

import com.base.widget.activity.ActivityHelper
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppConfig
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.ActivitySplashBinding
import com.galvavik.android.login.LoginsActivity
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.main.MainActivity
import com.galvavik.android.main.chat.context.ChatContext
import com.galvavik.android.main.chat.utils.GroupChatConfig
import com.galvavik.android.main.feed.context.FeedController
import com.galvavik.android.main.feed.model.FeedType
import com.galvavik.android.room.utils.PlayAgeSignalsUtil
import com.galvavik.android.setting.model.Language
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.LocaleManager
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.notification.NotificationFactory
import com.galvavik.android.sys.notification.NotificationHelper
import app.event.callback.KeyValueStore
import app.settings.AppCommonSp
import app.config2.ConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.design.statusbar.SystemBarCompat
import okhttp3.OkHttpClient
import okhttp3.Request

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseMixToolbarVBActivity<ActivitySplashBinding>() {

    private val logTag: String = "SplashActivity"
    /**
     * Delay in milliseconds before leaving the splash screen. In the logged-in branch it starts
     * only after fetchUserInfo returns, so the wait there is the fetch time plus 1.7 s.
     */
    private val splashDelay: Long = 1700
    /**
     * Empty means no link was chosen. It is set by the tvLink click and read by goMain after the
     * delay.
     */
    private var jumpUrl: String = ""
    override fun getSystemBarConfig(): SystemBarCompat.BarConfig {
        return SystemBarCompat.FullscreenConfig(
            hideNavigationBar = true
        )
    }

    override fun showToolbar(): Boolean {
        return false
    }

    private fun goMain() {
        val info = GalvavikConfigSp.instance.userInfo
        // Any one of these sends the user to login: an empty access token, no stored user info, or
        // a user flagged as empty.
        if (GalvavikConfigSp.instance.accessToken.isEmpty() || info == null || info.isEmptyUser) { //No user data are stored
            lifecycleScope.launch {
                delay(splashDelay)
                AppLog.infoWithTag(logTag, "enterLogin")
                ActivityUtils.startActivity(this@SplashActivity, LoginsActivity::class.java)
                finish()
            }
        } else {
            // The user info refresh runs on the IO dispatcher. Starting the activity and finishing
            // must happen on Main, hence the switch back before the delay.
            lifecycleScope.launch(Dispatchers.IO) {
                UserApiService.fetchUserInfo()
                withContext(Dispatchers.Main) {
                    delay(splashDelay)
                    AppLog.infoWithTag(logTag, "enterMain")
                    ActivityUtils.startActivity(this@SplashActivity, MainActivity::class.java)
                    // The link is stored for MainActivity only if the user tapped tvLink before
                    // the delay ended. The login branch never reads jumpUrl.
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        GalvavikBizMkv.setAbPage(jumpUrl)
                    }
                    finish()
                }
            }
        }
    }

    override fun onViewBindingCreated(viewBinding: ActivitySplashBinding, savedInstanceState: Bundle?) {
        GalvavikApplication.application.cancelKillApp()
        ActivityHelper.setup(this)
        ConfigRepository.fetchBaseConfig()
        ConfigRepository.fetchNetApiConfig()
        GroupChatConfig.getCommonConfig()
        GalvavikApplication.application.prepareLaunch()

        ConfigRepository.sendAppsflyerConfig(AppCommonSp.appsflyerData)

        //Change language
        initLanguage()

        //Handle notification entry
        if (intent?.extras != null) {
            // Entry with intent extras is reported as type 2, plain launch as type 1. A push
            // bundle under TAG_BUNDLE_DATA is handed over through KeyValueStore; without one,
            // clearLantaRenContext runs instead.
            AppEventReporter.reportAppEnter(type = 2)
            Log.d(logTag, "has extra: $this")
            val pushBundle = intent?.extras?.getBundle("TAG_BUNDLE_DATA")
            Log.d(logTag, "has pushBundle: $pushBundle")
            if (pushBundle != null) {
                KeyValueStore.put("TAG_PUSH_DATA", pushBundle)
            } else {
                GalvavikApplication.application.clearLantaRenContext()
            }
        } else {
            GalvavikApplication.application.clearLantaRenContext()
            AppEventReporter.reportAppEnter(type = 1)
        }
        UserApiService.reportUserEvent(AppEventReporter.bootKey)

        //创建通知渠道
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(
                NotificationFactory.getNotifyChannelId(
                    this,
                    NotificationFactory.NotifyChannelType.MSG.id
                ), "MSG", importance
            )
            channel.description = "galvavik_notification"
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        PlayAgeSignalsUtil.checkAgeSignals(this, null, 0)
        NotificationHelper.cancelNotification(this)

        GalvavikBizMkv.clearFeedIdCache()
        // A module context may be missing. The null-aware calls then skip the preload or reload
        // without failing.
        val controller = GalvavikApplication.application.getModuleContext(ContextType.FEED_CONTEXT) as FeedController?
        controller?.preLoadData(FeedType.HOT,keys = GalvavikBizMkv.getFeedIdCache())
        val chatContext = GalvavikApplication.application.getModuleContext(ContextType.CHAT_CONTEXT) as ChatContext?
        chatContext?.reloadData()

        // The link is shown only when an access token is present and a launcher link is stored.
        // Otherwise it is GONE and cannot be tapped.
        viewBinding.tvLink.visibility = if (!(GalvavikConfigSp.instance.accessToken.isEmpty() || TextUtils.isEmpty(GalvavikBizMkv.getLauncherLink()))) View.VISIBLE else View.GONE
        setOnClickFunction(viewBinding.tvLink) {
            jumpUrl = GalvavikBizMkv.getLauncherLink()
        }
        updateIconLayout()

        //获取登录IP
        lifecycleScope.launch {
            AppCommonSp.setIp(getPublicIp())
        }
    }

    /**
     * Builds a new OkHttpClient per call and sends a blocking GET to ipLookupHost with format=text
     * on IO. It returns the body text, or null when there is no body or any exception is thrown.
     */
    suspend fun getPublicIp() = withContext(Dispatchers.IO) {
        try {
            val okHttpClient = OkHttpClient()
            val request = Request.Builder()
                .url("${AppConfig.ipLookupHost}?format=text")
                .build()

            val response = okHttpClient.newCall(request).execute()
            // parsing the response body.
            response.body?.string()
        } catch
            (e: Exception) {
            null
        }
    }

    /**
     * With a stored launcher image, the image fills ivBg and ivIcon shrinks to 68 dp with a 22 dp
     * start and 54 dp top margin. Without one, the icon is 160 dp and centred by margins.
     */
    private fun updateIconLayout() {
        val iconUrl = GalvavikBizMkv.getLauncherFid()
        val layoutParams = requireBinding().ivIcon.layoutParams
        // Sizing only applies to ConstraintLayout params. With any other type, params is null and
        // every setter below is skipped.
        val params = if (layoutParams is ConstraintLayout.LayoutParams) layoutParams else null
        if (!TextUtils.isEmpty(iconUrl)) {
            PictureLoader.loadImage(
                data = iconUrl,
                target = requireBinding().ivBg,
                ImageSourceType.ORIGIN_IMAGE
            )
            params?.width = ResourceUtils.dpToPx(68f)
            params?.height = ResourceUtils.dpToPx(68f)
            params?.marginStart = ResourceUtils.dpToPx(22f)
            params?.topMargin = ResourceUtils.dpToPx(54f)
        } else {
            params?.width = ResourceUtils.dpToPx(160f)
            params?.height = ResourceUtils.dpToPx(160f)
            // Centres by margin. For example, a 1080 px wide screen at 3x density gives 160 dp =
            // 480 px, so marginStart = (1080 - 480) / 2 = 300 px.
            params?.marginStart = (ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(160f)) / 2
            params?.topMargin = (ResourceUtils.getScreenHeight() - ResourceUtils.dpToPx(160f)) / 2
        }
        requireBinding().ivIcon.layoutParams = params
    }

    private fun initLanguage() {
        // A language saved earlier wins, so the device locale is only consulted on first launch.
        if (AppCommonSp.getCurrentSupportLanguage() != null) { //The language has been set up before
            goMain()
            return
        }
        var lang: Language? = null
        val deviceLang = AppCommonSp.getAppDeviceLocale()
        // Only all-lowercase or all-uppercase prefixes match. Chinese maps to TW only when
        // enableTw is on, otherwise to English, as does any unmatched locale.
        if (deviceLang.startsWith("zh") || deviceLang.startsWith("ZH")) {
            if (AppConfig.enableTw) {
                lang = Language.TW
            } else {
                lang = Language.ENGLISH
            }
        } else if (deviceLang.startsWith("en") || deviceLang.startsWith("EN")) {
            lang = Language.ENGLISH
        } else if (deviceLang.startsWith("ar") || deviceLang.startsWith("AR")) {
            lang = Language.ARABIC
        } else if (deviceLang.startsWith("TR") || deviceLang.startsWith("tr")) {
            lang = Language.TURKISH
        } else {
            lang = Language.ENGLISH
        }
        val currentLang = AppCommonSp.getCurrentSupportLanguage()
        AppLog.infoWithTag(
            logTag,
            "lang = $lang -- AppCommonMkv.currentSupportLanguage() = $currentLang"
        )
        // The early return above means the saved language is still null here, so this branch is
        // taken. It saves the language and resets the configuration before navigating. Both
        // branches end in goMain.
        if (AppCommonSp.getCurrentSupportLanguage() != lang && AppCommonSp.getCurrentSupportLanguage() == null) {
            //If the current language is different from the global language and the global language is empty,
            ///save it for the first time
            AppCommonSp.saveLanguage(lang.language)
            LocaleManager.resetConfiguration()
            goMain()
        } else {
            goMain()
        }
    }
}
