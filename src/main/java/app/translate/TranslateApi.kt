/*
 * Wraps the callback-based SecureApiClient request in a suspend function: translateText suspends
 * until TranslateResultCallback resumes it with either the response or an error-only ResponseDTO.
 */
package app.translate

import com.base.okhttp.api.secure.normal.SecureApiClient
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.translate.model.TranslateTextResponse
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Description : 聊天消息翻译
 */
class TranslateApi {

    /**
     * 聊天内容翻译
     */
    suspend fun translateText(toUID: Long, content: MutableList<String>) =
        suspendCancellableCoroutine<ResponseDTO<TranslateTextResponse>> {
            SecureApiClient.request(
                TranslateResultCallback(it),
                TranslateRequestFunction(toUID, content)
            )
        }
}
