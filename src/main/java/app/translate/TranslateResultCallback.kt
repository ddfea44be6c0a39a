/*
 * Bridges JsonApiCallback results into a suspended coroutine; both the error path and the data
 * path resume the continuation with a ResponseDTO.
 */
package app.translate

import R.JsonApiCallback
import app.common.resumeSafely
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.translate.model.TranslateTextResponse
import kotlinx.coroutines.CancellableContinuation

class TranslateResultCallback(private val continuation: CancellableContinuation<ResponseDTO<TranslateTextResponse>>) :
    JsonApiCallback<TranslateTextResponse>() {

    override fun onApiError(errorCode: Int, errorMsg: String?) {
        // An error becomes a ResponseDTO with null data plus the code and message, so callers
        // check the data instead of catching an exception.
        continuation.resumeSafely(ResponseDTO<TranslateTextResponse>(null, errorCode, errorMsg))
    }

    override fun handleData(data: ResponseDTO<TranslateTextResponse>) {
        continuation.resumeSafely(data)
    }
}
