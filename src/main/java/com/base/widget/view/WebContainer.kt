/*
 * A rounded-clip frame that hosts exactly one internal WebView and lets callers switch its touch
 * handling off. The web view is created in init and attached with addViewInLayout. addView is
 * overridden to do nothing, so no other child can be added. Callers reach the view through webView
 * and toggle input with setWebTouchEnabled.
 */
package com.base.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import ixvanix.FeatureDefaults
import libx.android.design.core.clipping.RoundedClipFrameLayout

class WebContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : RoundedClipFrameLayout(context, attrs) {
    private val touchLockWebView: TouchLockWebView

    /**
     * Exposed as a plain WebView type, so callers can't reach setTouchEnabled except through
     * setWebTouchEnabled.
     */
    val webView: WebView
        get() = touchLockWebView

    init {
        this.touchLockWebView = TouchLockWebView(context)
        // In the layout editor the web view is created but not attached.
        if (!isInEditMode) {
            addViewInLayout(this.touchLockWebView, -1, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT), true)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        // Other children are ignored; only the internal web view is attached
    }

    /**
     * The default feature value comes from FeatureDefaults for this view.
     */
    override fun getDefaultFeaturing(): Int {
        return FeatureDefaults.getDefaultFeature(this)
    }

    fun setWebTouchEnabled(enabled: Boolean) {
        touchLockWebView.setTouchEnabled(enabled)
    }

    private class TouchLockWebView(context: Context) : WebView(context) {
        private var touchEnabled = true
        fun setTouchEnabled(enabled: Boolean) {
            touchEnabled = enabled
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            // While disabled, onTouchEvent reports the event as unhandled and skips WebView touch
            // handling, so the web content doesn't scroll or react to taps.
            if (!touchEnabled) return false
            return super.onTouchEvent(event)
        }
    }
}
