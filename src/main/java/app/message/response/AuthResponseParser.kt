/*
 * Decodes auth reply bytes as a DigestResponse and keeps only its response head as ErrorInfo. A
 * failed decode is swallowed and leaves errorInfo null. getSource then returns the default
 * ErrorInfo and getHead returns null.
 */
package app.message.response

import app.api.result.ErrorInfo
import app.api.result.hasSucceeded
import app.api.result.orDefaultErrorInfo
import app.api.result.toErrorInfo
import app.group.DigestResponse
import app.provider.DataSource
import im.imcomm.SvrUtil.ResultCode

class AuthResponseParser(data: ByteArray) : DataSource {
    private var errorInfo: ErrorInfo? = null

    init {
        kotlin.runCatching { DigestResponse.parseFrom(data) }.getOrNull()?.let {
            errorInfo = it.rspHead.toErrorInfo()
        }
    }

    override fun getSource(): ErrorInfo = errorInfo.orDefaultErrorInfo()

    fun getHead(): ErrorInfo? = errorInfo

    fun isSuccess(): Boolean = errorInfo.hasSucceeded()

    /**
     * True for either of two SSO result codes, token verification failure or business callback
     * failure. A null head gives false.
     */
    fun isAuthFailed(): Boolean = errorInfo?.code == ResultCode.SsoAuthTokenVerifyFail.number
            || errorInfo?.code == ResultCode.SsoAuthBusinessCallbackFail.number
}
