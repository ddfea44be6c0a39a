package com.lanvalix.gim.sdk.sso

import android.content.Context
import app.api.result.ApiResult
import app.provider.DataSource
import com.lanvalix.corelib.mnet.Request
import com.lanvalix.gim.sdk.model.sso.ServerAddress
import com.lanvalix.gim.sdk.model.sso.SsoConnConfig
import com.lanvalix.gim.sdk.model.sso.SsoConnParams

/**
 * The sso connection as SsoConnectionManagerImpl drives it: addresses, login params, connect,
 * requests, and the listeners told of connection events. SsoConnectorImpl implements it.
 */
internal interface SsoConnector {
    val isConnected: Boolean
    val currentConnParams: SsoConnParams?
    val currentServerTime: Long

    /** Counts the connections made since start; 0 before the first. */
    val connectionId: Long

    fun initialize(context: Context, config: SsoConnConfig)

    fun addListener(listener: SsoInternalListener)

    fun clearListeners()

    fun setServerAddresses(list: List<ServerAddress>, useFirstAddress: Boolean)

    fun removeAllAddresses()

    fun updateConnParams(connParams: SsoConnParams)

    fun updateHandshakeLang(lang: String?, locale: String?)

    fun updateFcmToken(token: String)

    fun clearUid()

    fun startConnect()

    fun stopConnect()

    fun sendRequest(request: Request)

    /** The online status packet, the body of every heartbeat. */
    fun heartbeatPacket(): ByteArray

    suspend fun <T> reqTcp(
        reqBuildBlock: suspend (Request.Builder) -> Request.Builder,
        rspParseBlock: suspend (ByteArray) -> T
    ): ApiResult<T>

    suspend fun <T : DataSource> reqTcpWithBaseRsp(
        reqBuildBlock: suspend (Request.Builder) -> Request.Builder,
        rspParseBlock: suspend (ByteArray) -> T
    ): ApiResult<T>
}
