/*
 * Chrome client that turns file chooser requests from the page into one onFileChooserRequested
 * call, carrying a simplified accept type and a capture flag. It keeps the WebView callback and
 * later delivers the picked Uri through onFileChosen. The multi-file path and the older
 * single-file path store separate callbacks. onFileChosen answers whichever is pending and then
 * clears both, so it should be called once per request, passing null when nothing was picked.
 * Progress and title updates go to abstract hooks with their exceptions logged, and console
 * messages are routed to ConsoleMessageLogger by level.
 */
package web.client

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import web.log.AppLog
import web.log.ConsoleMessageLogger

abstract class FileChooserChromeClient : WebChromeClient() {
    /**
     * Set by openFileChooser and cleared by onFileChosen; multiFileCallback is the counterpart set
     * by onShowFileChooser.
     */
    private var singleFileCallback: ValueCallback<Uri>? = null
    private var multiFileCallback: ValueCallback<Array<Uri>>? = null

    private fun mapAcceptType(acceptType: String?): String {
        val effectAcceptType: String = if (acceptType.isNullOrEmpty()) {
            ""
        } else if (acceptType.contains("image")) {
            ""
        } else if (acceptType.contains("video")) {
            ""
        } else if (acceptType.contains("audio")) {
            ""
        } else {
            acceptType
        }
        AppLog.logger.d("getEffectAcceptType:$acceptType,effectAcceptType:${effectAcceptType}")
        return effectAcceptType
    }

    abstract fun onFileChooserRequested(type: String, isCapture: Boolean)

    /**
     * When no callback is pending this only logs. Both fields are nulled afterwards, so each
     * stored callback receives at most one value.
     */
    fun onFileChosen(filePathUri: Uri?) {
        AppLog.logger.d("onChooseResult:$filePathUri")
        singleFileCallback?.onReceiveValue(filePathUri)
        singleFileCallback = null
        // The multi-file callback gets a one-element array, or null when no Uri was chosen.
        multiFileCallback?.onReceiveValue(filePathUri?.let { arrayOf(it) })
        multiFileCallback = null
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val messageLevel = consoleMessage.messageLevel()
        // Levels other than these four are not passed to the logger; the result of super is
        // returned in every case.
        if (messageLevel == ConsoleMessage.MessageLevel.LOG) {
            ConsoleMessageLogger.log(consoleMessage)
        } else if (messageLevel == ConsoleMessage.MessageLevel.WARNING) {
            ConsoleMessageLogger.warn(consoleMessage)
        } else if (messageLevel == ConsoleMessage.MessageLevel.ERROR) {
            ConsoleMessageLogger.error(consoleMessage)
        } else if (messageLevel == ConsoleMessage.MessageLevel.DEBUG) {
            ConsoleMessageLogger.debug(consoleMessage)
        }
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        AppLog.logger.d("onProgressChanged:${view?.url},progress:$newProgress")
        try {
            // Exceptions from the subclass hook are logged so that they do not propagate out of
            // the WebView callback.
            onProgress(newProgress)
        } catch (e: Throwable) {
            AppLog.logger.e(e)
        }
    }

    abstract fun onProgress(newProgress: Int)

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        try {
            AppLog.logger.d("onReceivedTitle：$title")
            onTitle(title)
        } catch (e: Throwable) {
            AppLog.logger.e(e)
        }
    }

    abstract fun onTitle(title: String?)

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Stored until onFileChosen answers it.
        multiFileCallback = filePathCallback

        val capture = fileChooserParams?.isCaptureEnabled ?: false
        // Only the first accept type is used; a missing or empty array gives an empty type.
        val acceptTypes = fileChooserParams?.acceptTypes?.takeIf { it.isNotEmpty() }
        val effectAcceptType: String = if (acceptTypes != null) mapAcceptType(acceptTypes[0]) else ""
        onFileChooserRequested(effectAcceptType, capture)

        // Returning true tells WebView that this client will answer filePathCallback.
        return true
    }

    /**
     * Declared final so subclasses deal only with onFileChooserRequested; any non-empty capture
     * string is treated as a capture request.
     */
    final override fun openFileChooser(
        valueCallback: ValueCallback<Uri>?,
        acceptType: String,
        capture: String?
    ) {
        singleFileCallback = valueCallback

        val effectAcceptType: String = mapAcceptType(acceptType)
        onFileChooserRequested(effectAcceptType, !capture.isNullOrEmpty())
    }
}
