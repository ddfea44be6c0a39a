package com.galvavik.android.video.context

import app.common.resumeSafely
import callback.BiCallback
import kotlinx.coroutines.CancellableContinuation

/**
 * The success flag is ignored and only the url decides, so callers test for an empty string.
 */
internal class UploadToAliCallback(private val continuation: CancellableContinuation<String>): BiCallback<Boolean, String> {
    // A missing url is reported as an empty string
    override fun onResult(success: Boolean?, url: String?) {
        continuation.resumeSafely(url?: "")
    }
}
