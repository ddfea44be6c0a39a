/*
 * Hosts an H5 page in a pooled WebView, shown either full-screen with a toolbar or as a
 * transparent or half-height card, chosen from intent extras and URL query parameters.
 * onViewBindingCreated applies the stored language, obtains the WebView, resolves the URL, sizes
 * the layout after a post, and loads the page through a PageLoadClient that reports load times.
 * The back key, toolbar back and EventBus close events walk WebView history before finishing.
 * onPause and onResume fire apphide/appshow JS events and toggle the paused flag that gates close
 * events. Camera and content picker results are forwarded into the chrome client.
 */
package com.base.sys.web

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.core.view.WindowCompat
import app.common.WebViewPool
import app.liveness.FidSubmitter
import app.settings.AppCommonSp
import app.ui.ClickHelper
import app.ui.ViewVisibility
import app.ui.toolbar.ToolbarBinder
import app.web.UrlUtils
import app.webview2.WebViewEvents
import app.webview2.WebViewLauncher
import webtools.WebViewTools
import statusbar.StatusBarUtils
import org.greenrobot.eventbus.Subscribe
import apm.ApmReporter
import com.base.sys.media.MediaCaptureLauncher
import com.base.sys.media.TakePhotoCallback
import com.base.sys.utils.NavBarUtils
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ScreenUtils
import com.base.sys.utils.isNull
import com.base.sys.web.core.AppWebChromeClient
import com.base.sys.web.core.AppWebViewClient
import com.base.sys.web.core.AppWebViewJsBridge
import com.base.sys.web.core.WebViewHelper
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.StyleResourceIds
import com.galvavik.android.databinding.ActivityWebviewBinding
import com.galvavik.android.setting.model.Language
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.LocaleManager
import com.galvavik.android.sys.liveness.LivenessResultEvent
import libx.android.common.CommonLog
import libx.android.common.JsonBuilder
import libx.android.design.statusbar.SystemBarCompat
import libx.android.media.content.GetContentCallback
import libx.android.media.content.createActivityResultGetContent
import libx.liveness.LivenessLog
import java.util.Locale
import kotlin.jvm.internal.Ref
import web.client.WebViewDownloadListener

/**
 * H5 Web页面承载
 */
class WebViewActivity : BaseMixToolbarVBActivity<ActivityWebviewBinding>(), SystemBarCompat.InsetsHandler {

    /**
     * Stays null until onViewBindingCreated reads the extra; every check uses == true or != true,
     * so null acts as false.
     */
    private var halfPageStyle: Boolean? = null

    // 百分比，用于对话框控制高度
    private var ratioPercent = 0

    /**
     * Comes from WebViewPool and may be null, so every access is null-safe; onDestroy sets it back
     * to null after releasing it.
     */
    private var webView: WebView? = null
    /**
     * Created only after the cookie check, so it stays null when setup returns early for a blank
     * URL, a PDF or a missing WebView provider; back handling and media callbacks then skip it.
     */
    private var webController: AppWebChromeClient? = null

    /**
     * Holds the raw "url" extra until a relative path is rewritten to the H5 host plus that path.
     */
    private var url: String? = null


    fun isFitsSystemWindow(): Boolean = false

    /**
     * True from onPause until onResume; jsCloseWebDialog ignores close events while it is set.
     */
    private var paused: Boolean = false

    /**
     * Uses the stored language code as both language and country, e.g. "en" gives Locale("en",
     * "en"), and an empty string when nothing is stored. It sets the JVM default, then pushes the
     * configuration into a configuration context on API N_MR1 and above, or into the application
     * context below that.
     */
    private fun applyLocale(res: Resources) {
        val appLanguage: Language? = AppCommonSp.getCurrentSupportLanguage()
        val localeLan = appLanguage?.language ?: ""
        val locale = Locale(localeLan, localeLan)
        val applicationContext: Context = applicationContext
        val config = res.configuration
        Locale.setDefault(locale)
        config.setLocale(locale)
        val context =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) applicationContext.applicationContext.createConfigurationContext(
                config
            )
                .createConfigurationContext(
                    config
                ) else applicationContext
        context.resources.updateConfiguration(config, res.displayMetrics)
    }


    /**
     * Runs in a fixed order: locale, WebView, URL resolution, layout, styling, provider check,
     * listeners, chrome client, and finally a posted load.
     */
    override fun onViewBindingCreated(viewBinding: ActivityWebviewBinding, savedInstanceState: Bundle?) {
        val res = this.resources

        applyLocale(res)
        setupWebView(viewBinding)

        url = intent.getStringExtra("url")
        halfPageStyle = intent.getBooleanExtra("halfPageStyle", false)
        // With no URL the WebView is still attached, but no listeners are bound and nothing loads.
        if (url.isNullOrBlank()) {
            return
        }
        // Parsed before any host is prepended, so the "ratio" query below is read from the
        // original extra.
        val mUrl: Uri? = url?.let { Uri.parse(it) }
        // A PDF is handed to an external viewer; the activity returns here without finishing, and
        // a missing viewer is only logged.
        if (url?.endsWith(".pdf") == true) {
            val pdfIntent = Intent(Intent.ACTION_VIEW, mUrl)
            try {
                startActivity(pdfIntent)
            } catch (e: ActivityNotFoundException) {
                CommonLog.e("safeThrowable", e)
            }
            return
        } else if (url?.startsWith("http") == false) {
            val HOST = AppCommonSp.getHostH5()
            url = HOST + url // 针对部分跳转时仅传H5路径的情况

        }

        // 高度比例
        ratioPercent = mUrl?.getQueryParameter("ratio")?.toIntOrNull() ?: 0
        // Posted so that adjustLayout runs after llContent is attached, and its layout params
        // replace the ones from inflation.
        viewBinding.llContent.post {
            adjustLayout(viewBinding, this)
        }
        // Either a transparent URL or the half-page extra makes the window, root view and WebView
        // background transparent, so the calling screen shows around the card.
        if (this.isTransparentUrl(url) || halfPageStyle == true) {
            StatusBarUtils.setColor(
                this, ResourceUtils.getColor(
                    StringIds.transparent
                )
            ) //设置状态栏颜色

            window.setBackgroundDrawableResource(
                AppResourceIds.transparentBackground
            )
            webView?.setBackgroundColor(ResourceUtils.getColor(StringIds.transparent))

            webView?.background?.alpha = 0
            viewBinding.rootView.setBackgroundColor(
                ResourceUtils.getColor(
                    StringIds.transparent
                )
            )
        } else {
            StatusBarUtils.setColor(
                this, ResourceUtils.getColor(
                    StringIds.transparent
                )
            ) //设置状态栏颜色

            window?.setBackgroundDrawableResource(
                StringIds.windowBackground
            )
            viewBinding.rootView.setBackgroundColor(
                ResourceUtils.getColor(
                    StringIds.pageBackground
                )
            )

            webView?.setBackgroundColor(ResourceUtils.getColor(StringIds.pageBackground))
            webView?.background?.alpha = 1
        }
        webView?.overScrollMode = View.OVER_SCROLL_NEVER
        // CookieManager.getInstance throws when the device has no WebView provider. That is caught
        // here; the activity shows a toast and finishes before any listener or load is set up.
        try {
            CookieManager.getInstance().setAcceptCookie(true)
        } catch (e: Throwable) { // WebView provider not available on the device
            AppLog.info("Failed to load WebView provider: No WebView installed")
            ToastUtil.showToastRes(
                ResourceIds3.webViewNotInstalled
            )
            this.finish()
            return
        }

        setOnClickFunction(viewBinding.webviewFailedLv.idLoadRefresh) {
            WebViewLauncher.clearWebView(webView)
        }

        ToolbarBinder.bindToolbarActions(viewBinding.idFixedToolbar, this)
        // A tap on the root view outside the content finishes the activity, which closes a
        // half-page card from its backdrop.
        setOnClickFunction(viewBinding.rootView) {
            this.finish()
        }

        webView?.setDownloadListener(WebViewDownloadListener(webView!!))

        // The chrome client receives both launchers so the page's file and camera requests can
        // open them; their results come back through onCaptureResult and onFileChosen.
        webController = object : AppWebChromeClient(
            this,
            viewBinding.fullScreenContent,
            filePickerLauncher,
            contentLauncher
        ) {
            override fun onTitle(title: String?) {
                if (!title.isNullOrEmpty()) {
                    // Long titles are cut to 20 characters plus "...", e.g. a 25-character title
                    // shows its first 20 characters followed by the ellipsis.
                    if (title.length > 20) {
                        ToolbarBinder.setToolbarTitle(
                            viewBinding.idFixedToolbar,
                            (title.subSequence(
                                0, 20
                            ).toString() + "..."))
                    } else {
                        ToolbarBinder.setToolbarTitle(viewBinding.idFixedToolbar, title)
                    }
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                var newProgress2 = newProgress
                // Progress at or below 0 is treated as 20, so the bar stays visible until progress
                // reaches 100.
                if (newProgress2 <= 0) newProgress2 = 20
                ViewVisibility.setVisible(viewBinding.idLoadPb, newProgress2 < 100)
            }
        }

        // This timestamp is shared with PageLoadClient, which resets it after each report, so
        // every reported duration counts from the previous report.
        val loadStartTime = Ref.LongRef().apply {
            element = System.currentTimeMillis()
        }
        // 若存在若已保存的状态，则调用 WebView.restoreState
        if (savedInstanceState != null) {
            // Restored history is applied before the posted load runs.
            webView?.restoreState(savedInstanceState)
        }
        webView?.post {
            WebViewHelper.loadWebview(webView, url, PageLoadClient(viewBinding, loadStartTime), webController)
        }
    }

    // Sizes the content area: a card of fixed or ratio-based height for half pages, otherwise the full screen
    private fun adjustLayout(binding: ActivityWebviewBinding, activity: WebViewActivity) {
        val layoutParams = binding.llContent.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.width = ResourceUtils.screenWidth()
        if (activity.halfPageStyle == true) {
            if (activity.ratioPercent != 0) {
                // Height is a percentage of the screen width plus 16dp. For example, a width of
                // 1080 with ratio 50 gives 540 plus 48 px at 3x density, which is 588.
                layoutParams.height =
                    (ResourceUtils.screenWidth() * activity.ratioPercent / 100.0f + ResourceUtils.dpToPxInt(16f)).toInt()
            } else {
                // A half page without a ratio falls back to a fixed 580dp.
                layoutParams.height = ResourceUtils.dpToPx(580f)
            }
            binding.rootCardView.setTopRadius(ResourceUtils.dpToPx(16f), ResourceUtils.dpToPx(16f))
        } else {
            binding.rootCardView.setTopRadius(0f, 0f)
            // A full page fills the screen height minus the status bar and navigation bar.
            layoutParams.height = ResourceUtils.screenHeight() - ScreenUtils.getStatusBarHeight(activity) -
                    NavBarUtils.getNavigationBarHeight(activity)
        }
        // The toolbar is shown only when the page is not transparent, not half-page, and not
        // flagged as a full page by UrlUtils.
        if (!activity.isTransparentUrl(activity.url) && activity.halfPageStyle != true &&
            !UrlUtils.isFullPage(activity.url)
        ) {
            binding.idFixedToolbar.visibility = View.VISIBLE
        } else {
            binding.idFixedToolbar.visibility = View.GONE
        }
        binding.llContent.layoutParams = layoutParams
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(viewBinding: ActivityWebviewBinding) {
        // The tool-button click handler is bound only when the pool returned a WebView.
        webView = WebViewPool.obtain(this)
        if (!webView.isNull()) {
            viewBinding.webViewContent.addView(webView)
            ClickHelper.setClickListener({
                WebViewTools.handleToolClick(webView)
            }, findViewById(ResourceIds.webViewToolButton))
        }
        webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView?.settings?.javaScriptEnabled = true
    }

    /**
     * Returns true only when the "transparent" query parameter parses to 1. A non-numeric value
     * such as "yes" throws in toInt, is logged and yields false.
     */
    private fun isTransparentUrl(url: String?): Boolean {

        try {
            if (url.isNullOrEmpty()) {
                return false
            }
            val mUrl: Uri? = Uri.parse(url)
            val share: String? = mUrl?.getQueryParameter("transparent")

            val transparent: Int? = if (share != null) share.toInt() else null

            if (transparent == null || transparent != 1) {
                return false
            }
        } catch (error: Throwable) {
            CommonLog.e("safeThrowable", error)
            return false
        }
        return true
    }

    /**
     * The chrome client gets the first chance to handle back, then WebView history; otherwise the
     * activity finishes. A back key-down is always consumed here, so super only sees other keys.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                val handled = webController?.handleBackPressed() == true
                if (handled) {
                    return true
                }
                if (!webView.isNull() && webView?.canGoBack() == true) {
                    webView?.goBack()
                    return true
                } else {
                    this.finish()
                    return true
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }


    /**
     * Toolbar back steps through WebView history first and defers to the base behaviour only when
     * there is no history left.
     */
    override fun handleBack() {
        if (!webView.isNull() && webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            super.handleBack()
        }
    }

    /**
     * Used by jsCloseWebDialog: it goes back one page in the WebView, or leaves it to the base
     * class when there is no history.
     */
    override fun onPageBack() {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            super.onPageBack()
        }
    }


    // ---------------------------------------------------------- activityResult----------------------------------------------------------

    /**
     *
     * 拍照选择图片
     */
    private val filePickerLauncher = MediaCaptureLauncher.register(this,
        object : TakePhotoCallback {
            // A cancelled capture forwards null and a successful one forwards its file path; both
            // are dropped while webController is null.
            override fun onCancel() {
                webController?.onCaptureResult(null)
            }

            override fun onResult(filePath: String) {
                webController?.onCaptureResult(filePath)
            }
        })


    /**
     *
     * 选择图片
     */
    private val contentLauncher = createActivityResultGetContent(this,
        object : GetContentCallback() {
            // The chosen content URI, or null, is passed straight to the chrome client.
            override fun onGetResult(uri: Uri?) {
                webController?.onFileChosen(uri)
            }
        })

    // ---------------------------------------------------------- override----------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that it applies to the window and the
        // inflated layout.
        val style = StyleResourceIds.webViewTheme
        this.setTheme(style)
        super.onCreate(savedInstanceState)
    }

    // ---------------------------------------------------------- fun----------------------------------------------------------

    private class PageLoadClient(
        private val binding: ActivityWebviewBinding,
        private val loadStartTime: Ref.LongRef
    ) : AppWebViewClient(true) {
        /**
         * The failure view is shown whenever the finish result is false; only successful finishes
         * are reported as loads and reset the timer.
         */
        override fun onPageFinishedResult(view: WebView?, result: Boolean) {
            ViewVisibility.setVisible(binding.webviewFailedLv.root, !result)
            if (result) {
                ApmReporter.reportH5Load(
                    view?.url ?: "",
                    true,
                    "",
                    System.currentTimeMillis() - loadStartTime.element
                )
                loadStartTime.element = System.currentTimeMillis()
            }
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            // Each received error is reported as a failed load with its URL and description, then
            // resets the shared timer.
            super.onReceivedError(view, errorCode, description, failingUrl)
            ApmReporter.reportH5Load(
                failingUrl,
                false,
                description,
                System.currentTimeMillis() - loadStartTime.element
            )
            loadStartTime.element = System.currentTimeMillis()
        }
    }

    override fun onPause() {
        super.onPause()
        // The page is notified before WebView.onPause suspends it, so its apphide listeners can
        // still run.
        webView?.evaluateJavascript("window.dispatchEvent(new Event('apphide'))", null)
        webView?.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // The page is told it is visible again when the activity resumes, alongside
        // WebView.onResume.
        webView?.evaluateJavascript("window.dispatchEvent(new Event('appshow'))", null)
        webView?.onResume()
    }

    override fun onDestroy() {
        // The WebView is released through WebViewTools before the reference is cleared; the locale
        // configuration is reset after super.onDestroy.
        WebViewTools.release(webView)
        webView = null
        super.onDestroy()
        LocaleManager.resetConfiguration()
    }

    // js控制返回上一个js页面显示
    @Subscribe
    fun jsCloseWebDialog(event: AppWebViewJsBridge.CloseWebViewDialog) {
        // Close requests are ignored while paused, so only the visible page reacts to them.
        if (paused) {
            return
        }
        this.onPageBack()
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to full screen size with no dimming and lays it out edge to edge,
        // leaving adjustLayout to size the content.
        if (window != null) {
            val params = window.attributes
            params.width = ResourceUtils.screenWidth()
            params.height = ResourceUtils.screenHeight()
            params.dimAmount = 0f
            window.attributes = params
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
    }

    @Subscribe
    fun onLivenessResultEvent(event: LivenessResultEvent) {
        // The liveness IDs are submitted, then sent to the page as JSON under "imageList" through
        // the "liveness_auth_h5" event.
        FidSubmitter.submitFids(event.fidList.orEmpty())
        val builder = JsonBuilder()
        builder.appendCollectionString("imageList", event.fidList)
        val json = builder.toString()
        LivenessLog.d("WebView onLivenessResultEvent,curPageTag=" + getPageTag() + ",detail=" + json)
        WebViewEvents.dispatchEvent(webView, json, "liveness_auth_h5")
    }
}
