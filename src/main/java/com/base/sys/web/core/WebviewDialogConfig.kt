/*
 * Function object that switches a WebviewConfig into dialog mode and hides its progress indicator.
 */
package com.base.sys.web.core

import libx.android.webivew.config.WebviewConfig

internal object   WebviewDialogConfig : (WebviewConfig) -> Unit {
    override fun invoke(wvConfig: WebviewConfig) {
        wvConfig.setDialogMode(true)
        wvConfig.setShowProgress(false)
    }
}
