package com.lanvalix.gim.sdk.sso

import android.content.Context
import app.api.result.ApiResult
import app.api.result.hasSucceeded
import app.provider.DataSource
import com.lanvalix.corelib.mnet.Request
import com.lanvalix.corelib.mnet.listener.OnRequestCompleteListener
import com.lanvalix.gim.sdk.im.ResultCallback
import com.lanvalix.gim.sdk.model.im.GimSdkConfig

/**
 * The sso connection as the rest of the SDK sees it: init, login and logout, and requests over
 * the connection. SsoConnectionManagerImpl is the one implementation.
 */
abstract class SsoManager {

    abstract fun init(context: Context, sdkConfig: GimSdkConfig, listener: SsoConnectionListener)

    /** True once init has run. */
    abstract fun isInitialized(): Boolean

    abstract fun login(uid: String, userSign: String, pushToken: String)

    /** Connects again with the login parameters already set. */
    abstract fun connect()

    abstract fun disconnect()

    abstract fun logout(callback: ResultCallback?)

    abstract fun reset()

    abstract fun isConnected2(): Boolean

    abstract fun getConnectionId(): Long

    /** The server's time as the connection last learned it. */
    abstract val currentTime: Long

    abstract fun clearServerAddress()

    abstract fun onForegroundChanged(isForeground: Boolean)

    abstract fun updateServiceAddrs(serviceAddr: List<String>)

    abstract fun updateLocale(lang: String?, locale: String?): Boolean

    abstract fun updatePushToken(pushToken: String)

    abstract fun sendCmd(cmd: Int, buffer: ByteArray?, noAck: Boolean, listener: OnRequestCompleteListener?)

    abstract suspend fun <T : Any> reqTcp(
        reqBuildBlock: (suspend Request.Builder.() -> Request.Builder),
        rspParseBlock: (suspend (body: ByteArray) -> T)
    ): ApiResult<T>

    abstract suspend fun <T : DataSource> reqTcpWithBaseRsp(
        reqBuildBlock: (suspend Request.Builder.() -> Request.Builder),
        rspParseBlock: (suspend (body: ByteArray) -> T)
    ): ApiResult<T>

    /**
     * Sends one request that [requestBuilder] fills in (command, body, flags) and parses the reply
     * with [responseParser].
     */
    suspend fun <T : Any> request(
        requestBuilder: suspend (Request.Builder) -> Unit,
        responseParser: suspend (ByteArray) -> T
    ): ApiResult<T> = reqTcp({ requestBuilder(this); this }, responseParser).let { result ->
        // A response whose head carries a non-zero code is a refusal, as reqTcpWithBaseRsp reads it.
        val head = ((result as? ApiResult.Success)?.data as? DataSource)?.getSource()
        if (head != null && !head.hasSucceeded()) ApiResult.Failure2(head.code, head.desc) else result
    }

    companion object {
        @JvmStatic
        fun getInstance(): SsoManager = SsoConnectionManagerImpl
    }
}
