package com.galvavik.android.login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.function.FourArgFunction
import click.BaseClickHandler
import click.ViewActionListener
import com.base.sys.log.upload.UpLoadLogService
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.releasePag
import com.lanvalix.gim.sdk.common.log.ImLogger
import com.galvavik.android.AppConfig
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.StringResIds
import com.galvavik.android.databinding.GalvavikActivityLoginsBinding
import com.galvavik.android.login.api.AuthApi
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.AccountVerifyErrorEvent
import com.galvavik.android.login.model.LoginType
import com.galvavik.android.login.PhoneLoginDelegate.PhoneLoginStep
import com.galvavik.android.login.response.ThirdPartyLoginResponse
import com.galvavik.android.login.ui.dialog.LoginErrorDialog
import com.galvavik.android.main.MainActivity
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.dialog.AppUpgradeDialog
import com.galvavik.android.sys.BluedPrintHelper
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.test.GalvavikTestActivity
import app.config2.ConfigRepository
import org.greenrobot.eventbus.Subscribe
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.common.CommonLog
import libx.android.common.deviceAndroidId
import libx.android.design.statusbar.SystemBarCompat
import libx.apm.prirerex.ui.PrireRexActivity
import app.login.LoginHelper
import org.libpag.PAGFile
import app.settings.AppCommonSp
import ui.carousel.ClickListenerSpan
import app.ui.ClickHelper
import app.ui.KeyboardUtils2
import app.webview2.WebViewLauncher

/**
 * GalvaVik 登录主页面
 *
 * @see app.login.LoginHelper
 */
class LoginsActivity : BaseMixToolbarVBActivity<GalvavikActivityLoginsBinding>(),
    ViewActionListener {

    /**
     * Keeps the system bar config tied to the feedback button's resource id in MARGIN fit mode, so
     * that view is offset by margins below the status bar.
     */
    override fun getSystemBarConfig(): SystemBarCompat.BarConfig {
        return BaseActivity.createBarConfig(
            ResourceIds.feedbackButton, SystemBarCompat.FitsMode.MARGIN
        )
    }

    // 页面主入口
    @SuppressLint("CheckResult", "SetTextI18n", "ClickableViewAccessibility")
    override fun onViewBindingCreated(viewBinding: GalvavikActivityLoginsBinding, savedInstanceState: Bundle?) {
        // 仅在debug模式下  展示当前环境
        viewBinding.idDebug.visibility =
            if (!AppConfig.debugMode) View.GONE else View.VISIBLE
        // Routes taps on these five views to onViewClick. The ids are then matched there against
        // ResourceIds constants, so a view whose id matches none of them does nothing.
        ClickHelper.setClickListener(
            this,
            viewBinding.llLoginFacebook,
            viewBinding.llLoginGoogle,
            viewBinding.llLoginPhone,
            viewBinding.idDebug,
            viewBinding.ivEmail,
        )
        // 登录協議
        viewBinding.idAppProtocolTv.setupTermsText(ResourceUtils.resourceColor(
                StringIds.termsHighlight), Typeface.BOLD_ITALIC)

        // 上报登录页显示事件
        AppEventReporter.reportSigninIndexShow(AppCommonSp.getLastLogin(), if (AppCommonSp.isRegistered()) 1 else 0)

        // The debug label reads the API environment flag once, when the view is created. It is
        // only visible when AppConfig.debugMode is on.
        val env = if (AppCommonSp.isApiEnv()) "测试环境" else "正式环境"
        viewBinding.idDebug.text = "当前为 : $env"

        // Sizes the background animation to full screen width and keeps a 1125:1500 aspect ratio.
        // The multiply happens before the integer divide, so a 1080 px wide screen gets 1080 *
        // 1500 / 1125 = 1440 px of height.
        val layoutParams = viewBinding.pagAnimationView.layoutParams
        layoutParams.width = ResourceUtils.screenWidth()
        layoutParams.height = ResourceUtils.screenWidth() * 1500 / 1125
        viewBinding.pagAnimationView.layoutParams = layoutParams
        // The PAG asset is parsed on the IO dispatcher so loading the file does not block the UI
        // thread. Assigning the composition and starting playback are then switched back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val pagFile = PAGFile.Load(assets, "galvavik_anim_login_background.pag")
            withContext(Dispatchers.Main) {
                viewBinding.pagAnimationView.composition = pagFile
                viewBinding.pagAnimationView.setRepeatCount(-1)
                viewBinding.pagAnimationView.play()
            }
        }
        // Hidden entry to PrireRexActivity: five logo taps within three seconds open it.
        viewBinding.ivLogo.setOnClickListener(object : View.OnClickListener {
            private val maxClickCount = 5 // 连续点击次数
            private val clickIntervalMillis = 3000 // 连续点击的时间间隔（毫秒）
            // A sliding window holding the uptime of the last five taps. Index 0 is the oldest;
            // slots stay null until five taps have happened.
            private val clickTimestamps = arrayOfNulls<Long>(maxClickCount) // 记录点击时间

            // Each tap shifts the window left by one and stores the current uptime in the last
            // slot. It then checks whether the oldest stored tap is still inside the interval. For
            // taps at 0, 500, 1000, 1500 and 2000 ms, the fifth tap compares 0 >= 2000 - 3000, so
            // the activity starts.
            override fun onClick(v: View?) {
                // 将点击时间记录到数组中
                System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.size - 1)
                clickTimestamps[clickTimestamps.size - 1] = SystemClock.uptimeMillis()

                // 如果第一个点击时间在时间间隔内，则触发事件
                if ((clickTimestamps[0] ?: 0L) >= SystemClock.uptimeMillis() - clickIntervalMillis) {
                    // 连续点击5次事件触发
                    ActivityUtils.startActivity(
                        this@LoginsActivity,
                        PrireRexActivity::class.java,
                    )
                }
            }
        })
    }

    /**
     * Handles clicks from the views registered in onViewBindingCreated. Each branch returns as
     * soon as it handles its id, so at most one action runs per click.
     */
    override fun onViewClick(v: View?, id: Int) {
        if (id == ResourceIds.testEntry) {
            ActivityUtils.startActivity(
                this@LoginsActivity, GalvavikTestActivity::class.java
            )
            return
        }

        // 意见反馈
        if (id == ResourceIds.feedbackButton) {
            // The loading indicator stays up while logs are flushed and packed on IO. It is
            // cleared on Main before the share chooser opens.
            setLoading(true)
            lifecycleScope.launch(Dispatchers.IO) {
                // 强制刷新一下appLog
                ImLogger.flushLog()
                // The Android ID is used both as the archive-naming suffix and in the mail body
                // further down.
                val suffix = deviceAndroidId()
                // 打印下当前APP信息
                UpLoadLogService.writeAppAndOsInfoToLog(UpLoadLogService.UploadSource.CLICK, true)
                // The packed archive's toString() is used as a child path under the app's external
                // files directory. That path must resolve to the real archive for FileProvider to
                // share it.
                val file = UpLoadLogService.packGimAndLogSecure(suffix, "GalvaVik_${suffix}")
                val sdcardFile1 = File(getExternalFilesDir(null), file.toString())
                withContext(Dispatchers.Main) {
                    setLoading(false)
                    // The authority "$packageName.fileProvider" has to match a provider declared
                    // for this app. It must also cover the external files path, or getUriForFile
                    // throws.
                    val uri = FileProvider.getUriForFile(
                        this@LoginsActivity,
                        "$packageName.fileProvider",
                        sdcardFile1
                    )
                    // Builds a send intent for a zip file, prefilled with the feedback address,
                    // subject and a body formatted with the device ID. The archive is attached as
                    // EXTRA_STREAM.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "application/zip"
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(ResourceUtils.resourceString(StringResIds.feedbackEmail)))
                    intent.putExtra(Intent.EXTRA_SUBJECT, ResourceUtils.resourceString(StringResIds.feedbackSubject))
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        ResourceUtils.format(StringResIds.feedbackContent, deviceAndroidId())
                    )
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    // Read permission is granted through the intent flag for whichever app the
                    // user picks. It is also granted explicitly to one fixed package.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    grantUriPermission("com.google.android.gm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(Intent.createChooser(intent, ResourceUtils.resourceString(StringResIds.feedbackChooserTitle)))
                }
            }
            return
        }

        // 手机号登录
        if (id == ResourceIds.phoneLoginButton) {
            // Phone login does not go through LoginHelper or loginCallBack. It only reports the
            // click and opens the phone flow at the number-entry step.
            AppEventReporter.reportSigninWithButtonClick(AppCommonSp.getLoginTypeName(LoginType.PHONE))
            // Phone login starts at the number step; no result comes back to this screen.
            PhoneLoginActivity.start(
                this@LoginsActivity,
                step = PhoneLoginStep.STEP_PHONE_NUM
            )
            // The last clicked login type is recorded after the login has been started, for each
            // of the three login buttons.
            AppCommonSp.setLastLoginTypeClick(LoginType.PHONE)
            return
        }

        // Google登录
        if (id == ResourceIds.googleLoginButton) {
            // 埋点上报
            AppEventReporter.reportSigninWithButtonClick(AppCommonSp.getLoginTypeName(LoginType.Google))
            // Starts Google sign-in with false as the fourth argument. The confirm-dialog retry
            // passes true here instead. The result comes back through loginCallBack.
            LoginHelper.login(
                this@LoginsActivity,
                classTag,
                LoginType.Google,
                false,
                loginCallBack
            )
            AppCommonSp.setLastLoginTypeClick(LoginType.Google)
            return
        }

        // Facebook登录
        if (id == ResourceIds.facebookLoginButton) {
            // 埋点上报
            AppEventReporter.reportSigninWithButtonClick(AppCommonSp.getLoginTypeName(LoginType.Facebook))
            // Same as the Google branch, but for Facebook; there is no return because it is the
            // final check.
            LoginHelper.login(
                this@LoginsActivity,
                classTag,
                LoginType.Facebook,
                false,
                loginCallBack
            )
            AppCommonSp.setLastLoginTypeClick(LoginType.Facebook)
        }
    }

    // 第三方授权完成后，拿到 token 再向服务端登录
    private val loginCallBack: FourArgFunction<String, LoginType, String, Boolean, Unit> =
        FourArgFunction { _, type, token, handled ->
            token?.let { tk ->
                setLoading(true)
                // Exchanges the third-party token with the server. The handled flag is passed
                // through unchanged. The response callback is moved into lifecycleScope, so UI
                // work runs in the activity's scope and stops if it is destroyed.
                AuthApi.loginByThirdParty(tk, type.value(), handled) { response: ResponseDTO<ThirdPartyLoginResponse> ->
                    lifecycleScope.launch {
                        setLoading(false)
                        // Base and network-API config are refetched, and the login type is saved,
                        // before success is checked. So both steps also run when the server
                        // reports an error.
                        ConfigRepository.fetchBaseConfig()
                        ConfigRepository.fetchNetApiConfig()

                        AppCommonSp.setLastLogin(type)
                        // On failure, codes 1051311 and 1051312 post an AccountVerifyErrorEvent,
                        // which this activity's loginErrorEvent picks up. Code 6001 opens the
                        // confirm dialog, and any other code just shows the server message as a
                        // toast.
                        if (response.isFailure) {
                            when (response.errorCode) {
                                1051311, 1051312 -> {
                                    AccountVerifyErrorEvent(
                                        response.errorCode,
                                        response.errorMsg
                                    ).post()
                                }
                                6001 -> {
                                    showLoginConfirmDialog(type)
                                }
                                else -> {
                                    ToastUtil.showToast(response.errorMsg)
                                }
                            }
                            return@launch
                        }
                        // 保存用户数据和token
                        response.data?.user?.let { userInfo ->
                            GalvavikConfigSp.saveUserInfo(userInfo)
                        }
                        // User info and tokens are each saved only when present. A success
                        // response without data skips both saves but still goes on to refresh and
                        // navigate.
                        response.data?.token?.let { tokenInfo ->
                            GalvavikConfigSp.saveTokens(tokenInfo.accessToken, tokenInfo.refreshToken)
                        }
                        /* 更新所有的用户服务支持语言 */
                        UserApiService.setLanguage(AppCommonSp.getCurrentSupportLanguage())

                        // Reports action 1 after the session data is stored.
                        BluedPrintHelper.reportAction(1)

                        // Navigation waits for the user info refresh to finish.
                        GalvavikApplication.instance.refreshUserInfo {
                            // A new user goes to the nickname step and this screen stays in the
                            // back stack. A returning user goes to MainActivity and this screen is
                            // finished.
                            if (response.data?.user?.new == true) {
                                GalvavikConfigSp.setNewUser(true)
                                // 跳转到设置昵称页面
                                PhoneLoginActivity.start(
                                    this@LoginsActivity,
                                    step = PhoneLoginStep.STEP_SET_NICKNAME
                                )
                            } else {
                                ActivityUtils.startActivity(
                                    this@LoginsActivity,
                                    MainActivity::class.java
                                )
                                // Finishing here also triggers the overridden finish, so no exit
                                // animation plays.
                                finish()
                            }
                        }
                    }
                }
            }
        }

    // 设置协议文本
    private fun TextView.setupTermsText(
        @ColorInt activeColor: Int,
        style: Int,
    ) {
        // Styles, colors and makes clickable the terms and privacy phrases inside the full
        // agreement sentence. Each phrase is found by plain text search in that sentence.
        try {
            val whole = ResourceUtils.resourceString(StringResIds.termsAndPrivacyText)
            // The numbers paired with each phrase become the linkType of TermsLinkAction: 1 opens
            // the terms link and 2 opens the privacy link.
            val parts = arrayOf(
                ResourceUtils.resourceString(StringResIds.termsOfServiceText) to 1,
                ResourceUtils.resourceString(StringResIds.privacyPolicyText) to 2,
            )
            val spannable = SpannableString(whole)
            // 先找出每段可点击文字的位置
            val ranges = parts.map { (part, index) ->
                val s = whole.indexOf(part)
                // If a phrase is not found in the sentence, indexOf gives -1 and the range starts
                // at -1.
                Triple(s, s + part.length, index)
            }
            // A bad range makes setSpan throw. The inner catch then logs it, and the span text is
            // never assigned, but the highlight and movement method below are still applied.
            try {
                ranges.forEach { (s, e, index) ->
                    spannable.setSpan(StyleSpan(style), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(
                        ClickListenerSpan(TermsLinkAction(this@LoginsActivity, index)),
                        s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(activeColor),
                        s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                text = spannable
            } catch (t: Throwable) {
                CommonLog.e("safeThrowable", t)
            }
            // LinkMovementMethod is what lets the ClickListenerSpan receive taps. The transparent
            // highlight hides the tap background on the pressed phrase.
            highlightColor = Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Throwable) {
            AppLog.error(e)
        }
    }

    /**
     * Click target for one agreement phrase. It opens the link that AppCommonSp currently stores
     * for that type, read at click time.
     */
    private class TermsLinkAction(
        activity: BaseActivity,
        private val linkType: Int,
    ) : BaseClickHandler(activity) {

        override fun onClick(view: View, activity: BaseActivity) {
            // Any linkType other than 1 or 2 does nothing.
            when (linkType) {
                1 -> WebViewLauncher.openWebView(activity, AppCommonSp.getLinkTerms())
                2 -> WebViewLauncher.openWebView(activity, AppCommonSp.getLinkPrivacy())
            }
        }
    }

    /**
     * EventBus handler for the account-verify event posted by loginCallBack. It only fires while
     * this activity is registered with the bus.
     */
    @Subscribe
    fun loginErrorEvent(event: AccountVerifyErrorEvent) {
        lifecycleScope.launch {
            // Waits one second, then hides the keyboard before showing the error dialog. A null
            // message is shown as an empty string.
            delay(1000)
            KeyboardUtils2.hideKeyboard(this@LoginsActivity)
            val dialog = LoginErrorDialog(event.errorMsg.orEmpty())
            dialog.show(supportFragmentManager, classTag)
        }
    }


    /**
     * overridePendingTransition has to follow super.finish() directly to replace that finish's
     * transition.
     */
    @Suppress("DEPRECATION")
    override fun finish() {
        super.finish()
        // 移除退出动画
        overridePendingTransition(0, 0)
    }

    // 检查App更新
    private fun showAppUpgradeDialog() {
        // Level 0 or below shows nothing. Level 2 is the forced upgrade and is always shown after
        // a one second delay. Any other positive level shows the same delayed dialog only when
        // shouldShowUpgradeTip returns true.
        val forceLevel = AppCommonSp.getAppUpgradeForce()
        if (forceLevel > 0) {
            val upgradeDialog = AppUpgradeDialog(forceLevel == 2)
            if (forceLevel == 2) {
                // 强制升级
                lifecycleScope.launch {
                    delay(1000)
                    upgradeDialog.showInActivity(
                        this@LoginsActivity,
                        this@LoginsActivity.classTag
                    )
                }
            } else {
                if (AppCommonSp.shouldShowUpgradeTip()) {
                    lifecycleScope.launch {
                        delay(1000)
                        upgradeDialog.showInActivity(
                            this@LoginsActivity,
                            this@LoginsActivity.classTag
                        )
                    }
                }
            }
        }
    }

    /**
     * Shown when the server returns 6001.
     */
    private fun showLoginConfirmDialog(type: LoginType) {

        // 确认框参数设置
        val dialog = AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(StringResIds.loginConfirmTitle))
            .setContent(ResourceUtils.resourceString(StringResIds.loginConfirmContent))
            .setConfirmText(ResourceUtils.resourceString(StringResIds.loginConfirmButton))
            .setCancelText(ResourceUtils.resourceString(StringResIds.cancel))
            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
            .setListener(object : AppConfirmDialog.Listener {
                // Confirm only closes the dialog and the user stays on this screen.
                override fun onConfirmClick(fragment: BaseCenterDialogFragment) {
                    fragment.dismissDialog()
                }

                // Cancel closes the dialog and restarts the same third-party login with true as
                // the fourth argument. The result again goes through loginCallBack.
                override fun onCancelClick(fragment: BaseCenterDialogFragment) {
                    fragment.dismissDialog()
                    LoginHelper.login(this@LoginsActivity, classTag, type, true, loginCallBack)
                }
            }).build()

        // 显示确认框
        dialog.showInActivity(this, classTag)
    }

    /**
     * Left empty, so the base class's exit behavior does not run on this screen.
     */
    override fun exit() {

    }

    /**
     * Back navigation is turned off for the login page.
     */
    override fun isBackEnabled(): Boolean {
        return false
    }

    /**
     * Frees the PAG animation after the base teardown. The safe calls skip this when the binding
     * is already null.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.pagAnimationView?.releasePag()
    }

    /**
     * Runs the upgrade check on every resume, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        showAppUpgradeDialog()
    }
}
