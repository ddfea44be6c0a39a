package com.lanvalix.gim.sdk.sso

import app.api.result.ApiResult
import com.lanvalix.corelib.mnet.Failure
import com.lanvalix.corelib.mnet.MNetError
import com.lanvalix.corelib.mnet.listener.OnRequestCompleteListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Turns the end of one request into the result its waiting coroutine resumes with: the response
 * body, or the failure's code and description. Only the first end counts.
 */
internal class AwaitResponseListener(
    private val cont: Continuation<ApiResult<ByteArray>>
) : OnRequestCompleteListener() {
    private val resumed = AtomicBoolean(false)

    override fun onSuccess(data: ByteArray?) {
        resume(ApiResult.Success(data ?: ByteArray(0)))
    }

    override fun onError(failure: Failure?) {
        resume(ApiResult.Failure2(failure?.reason ?: MNetError.Unknown.code, failure?.desc))
    }

    private fun resume(result: ApiResult<ByteArray>) {
        if (resumed.compareAndSet(false, true)) cont.resume(result)
    }
}
