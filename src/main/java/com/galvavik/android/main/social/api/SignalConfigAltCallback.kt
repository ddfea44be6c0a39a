/*
 * SocialRepository passes this function object to getSignalConfig2; invoking it with the signal
 * config response calls resumeSafely on the held continuation, which ends the caller's wait.
 */
package com.galvavik.android.main.social.api

import com.galvavik.android.main.social.model.SignalConfigResponse
import com.galvavik.android.sys.net.ResponseDTO
import app.common.resumeSafely
import kotlinx.coroutines.CancellableContinuation

internal class SignalConfigAltCallback(
    private val cont: CancellableContinuation<ResponseDTO<SignalConfigResponse>>
) : (ResponseDTO<SignalConfigResponse>) -> Unit {
    override fun invoke(response: ResponseDTO<SignalConfigResponse>) {
        cont.resumeSafely(response)
    }
}
