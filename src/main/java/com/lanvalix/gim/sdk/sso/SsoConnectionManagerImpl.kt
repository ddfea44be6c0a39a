/*
 * Keeps one SSO connection and the list of server addresses it can reach. `init` stores the
 * config, builds the connector from cached addresses and registers a listener. That listener sets
 * `SsoConnectionState`, forwards events to the caller's `SsoConnectionListener` and asks for new
 * addresses when every address has failed. Address lookups go through `SsoAddressManager`, which
 * passes results to the connector and sets `hasServerAddress`. `login` either connects at once or
 * fetches addresses first. TCP requests first check that an address exists, so `init` must run
 * before any other call that reads `mSdkConfig` or `mServiceAddrs`.
 */
package com.lanvalix.gim.sdk.sso

import android.content.Context
import com.lanvalix.corelib.mnet.MNetError
import com.lanvalix.corelib.mnet.Request
import com.lanvalix.corelib.mnet.listener.OnRequestCompleteListener
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.ResultCallback
import com.lanvalix.gim.sdk.im.dispatcher.ImDataDispatcher
import com.lanvalix.gim.sdk.model.im.GimSdkConfig
import com.lanvalix.gim.sdk.model.sso.ServerAddress
import com.lanvalix.gim.sdk.model.sso.SsoConnConfig
import com.lanvalix.gim.sdk.model.sso.SsoConnParams
import com.lanvalix.gim.sdk.utils.EventTrackerUtils
import app.dispatch.StatDispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.message.response.SimpleResponseParser
import app.network.callback.DnsManager
import app.provider.DataSource
import app.api.result.ApiResult
import app.status.ForegroundStatus

/**
 * Manages the SSO connection and its server addresses.
 */
internal object SsoConnectionManagerImpl : SsoManager() {

    private lateinit var mSdkConfig: GimSdkConfig
    /**
     * The lazy initializer just returns the `SsoConnectorImpl` object, so every call here works on
     * that single connector.
     */
    private val connector: SsoConnector by lazy { createConnector() }
    private var uid: String? = null
    /**
     * Set to true by a successful address request or by reading a non-empty cache. Only
     * `clearServerAddress` sets it back to false.
     */
    private var hasServerAddress = false
    private var connectionListener: SsoInternalListener? = null
    private var listener: SsoConnectionListener? = null
    /**
     * Service URLs used for every address lookup. `init` sets them and `updateServiceAddrs`
     * replaces them; reading them before `init` throws.
     */
    private lateinit var mServiceAddrs: List<String>

    /**
     * Counts background address retries after all addresses fail. Only a failure while in the
     * foreground resets it.
     */
    private var retryCount = 0;

    private fun createConnector(): SsoConnector = SsoConnectorImpl

    /**
     * The anonymous listener uses the `listener` parameter it captures, not the field. It is kept
     * in `connectionListener` so that `login` can attach it again after `reset` clears the
     * connector's listeners.
     */
    private fun registerListener(listener: SsoConnectionListener) {
        this.listener = listener
        connectionListener = object : SsoInternalListener {
            override fun onConnected() {
                SsoConnectionState.setConnected(true)
                GimLog.sso.i("SsoConnectionListener onConnected")
                listener.onConnected()
            }

            override fun onConnectFail(reason: Int) {
                SsoConnectionState.setConnected(false)
                GimLog.sso.i("SsoConnectionListener onConnectFail reason:${reason}")
                listener.onDisconnected(reason)
            }

            override fun onUserTokenExpire() {
                SsoConnectionState.setConnected(false)
                GimLog.sso.i("SsoConnectionListener user token expire")
                listener.onKickedOut()
            }

            override fun onConnecting() {
                SsoConnectionState.setConnected(false)
                GimLog.sso.i("SsoConnectionListener onConnecting")
                listener.onConnecting()
            }

            override fun onReceiveData(cmd: Int, data: ByteArray?) {
                // Incoming data is passed on in a coroutine on the received dispatcher, so the
                // connector's callback does not wait for `ImDataDispatcher`.
                GlobalScope.launch(StatDispatchers.getReceivedDispatcher()) {
                    GimLog.sso.i("SsoConnectionListener onReceiveData cmd:0x%x", cmd)
                    ImDataDispatcher.dispatch(cmd, data)
                }
            }

            // In the foreground every failure triggers a new lookup. In the background, failures
            // one and two give `retryCount` values 1 and 2 and both retry; the third makes it 3,
            // which is over the limit, so no lookup is made.
            override fun onAllAddrsFailed() {
                if (ForegroundStatus.isForeground) {
                    retryCount = 0
                    requestServerConfig(mServiceAddrs)
                    GimLog.minor.i("app in foreground. requestServerConfig reset retry time")
                } else {
                    retryCount++
                    if (retryCount > 2) {
                        GimLog.minor.i("app in background. requestServerConfig reach max retry. return")
                        return
                    } else {
                        GimLog.minor.i("app in background. requestServerConfig current retry time: ${retryCount}")
                        requestServerConfig(mServiceAddrs)
                    }
                }
            }
        }
        connectionListener?.let { connector.addListener(it) }
    }

    /**
     * Runs only after the async lookup started by `login` finishes. If no address came back, it
     * reports code 310006 both as an event and through `onConnectFail`, which makes the caller's
     * listener see `onDisconnected(310006)`.
     */
    private fun onAddressRequestDone() {
        if (hasServerAddress) {
            GimLog.sso.i("request server address success, continue login ")
            connector.startConnect()
        } else {
            GimLog.sso.i("request server address fail, no sso address, fail to connect ")
            EventTrackerUtils.postHandshakeResultEvent(
                rtt = 0,
                code = 310006,
                desc = "no sso address",
                reportAppStatus = ForegroundStatus.appStatus
            )
            connectionListener?.onConnectFail(310006)
        }
    }

    /**
     * Sends the connector's heartbeat packet as command 4 with the no-ack flag. The empty parse
     * block discards the result, and the call still goes through the address check in `reqTcp`.
     */
    private fun reportOnlineStatus() {
        GlobalScope.launch(StatDispatchers.getDispatcher()) {
            reqTcp<Unit>({
                setCmd(4)
                setBuffer(connector.heartbeatPacket())
                setFlagNoAck()
            }, { })
        }
    }

    /**
     * This is a fire-and-forget wrapper around `requestServerConfigSync`. `onFinish` runs after
     * the lookup whether it succeeded or failed, and it runs on the same dispatcher.
     */
    private fun requestServerConfig(serviceUrl: List<String>, onFinish: (() -> Unit)? = null) {
        GlobalScope.launch(StatDispatchers.getDispatcher()) {
            requestServerConfigSync(serviceUrl)
            onFinish?.invoke()
        }
    }

    /**
     * Returns false and notifies `onServerAddrFail` when the lookup gives null or an empty list.
     * In that case `hasServerAddress` and the connector's addresses stay as they were.
     */
    private suspend fun requestServerConfigSync(serviceUrls: List<String>): Boolean {
        val newAddrs = SsoAddressManager.requestAddresses(serviceUrls)
        if (newAddrs.isNullOrEmpty()) {
            GimLog.sso.i("request server address fail")
            listener?.onServerAddrFail()
            return false
        }
        GimLog.sso.i("request server address success, server address $newAddrs")
        // This is true only for the first addresses after start or after `clearServerAddress`.
        // Later lookups pass false to the connector.
        val initSsoAddr = !hasServerAddress
        hasServerAddress = true
        connector.setServerAddresses(newAddrs, initSsoAddr)
        return true
    }

    private fun sendLogoutCmd(callback: ResultCallback?) {
        GlobalScope.launch(StatDispatchers.getDispatcher()) {
            // Without a connection, the callback fails at once with `MNetError.NoConnection` and
            // no command is sent.
            if (!isConnected2()) {
                callback?.onFailure(
                    MNetError.NoConnection.code,
                    "not connected, reset account immediately"
                )
                return@launch
            }
            // Command 7 waits up to 2000 ms. `handleResult` sends a success to `onSuccess` and a
            // failure's code and message to `onFailure`.
            reqTcpWithBaseRsp<SimpleResponseParser>({
                setCmd(7)
                setTimeout(2000L)
            }, { SimpleResponseParser(it) }).handleResult(
                { callback?.onSuccess() },
                { callback?.onFailure(it.errorCode, it.msg) }
            )
        }
    }

    private fun setLoginParams(uid: String, userSign: String, pushToken: String) {
        // Throws `IllegalArgumentException` when `uid` or `userSign` is empty or only whitespace.
        // `pushToken` is not checked.
        require(!(uid.isBlank() || userSign.isBlank())) { "uid or userSign could not be blank" }
        this.uid = uid
        // Except for `uid`, `pushToken` and `userSign`, every field is read from
        // `mSdkConfig.appInfo`, so `updateLocale` changes show up in the next login's parameters.
        val ssoConnParams = SsoConnParams(
            mSdkConfig.appInfo.appId,
            uid,
            pushToken,
            userSign,
            mSdkConfig.appInfo.language,
            mSdkConfig.appInfo.versionName,
            mSdkConfig.appInfo.versionCode,
            mSdkConfig.appInfo.applicationId,
            mSdkConfig.appInfo.country,
            mSdkConfig.appInfo.genSemanticVersion,
            mSdkConfig.appInfo.subAppId
        )
        GimLog.sso.i("set login parameters, uid: $uid")
        connector.updateConnParams(ssoConnParams)
    }

    /**
     * 获取缓存的服务器地址
     */
    private val cachedAddresses: List<ServerAddress>
        get() {
            val addrs = SsoAddressManager.cachedAddresses()
            // Reading this getter has a side effect: a non-empty cache marks addresses as present.
            // `init` relies on this before it decides whether to request addresses.
            if (!hasServerAddress && addrs.isNotEmpty()) {
                GimLog.sso.i("cache server address not empty")
                hasServerAddress = true
            }
            return addrs;
        }

    /**
     * When no address is known yet, this does a blocking lookup with `mServiceAddrs` before the
     * request goes ahead.
     */
    private suspend fun hasValidAddress(reqBuildBlock: suspend Request.Builder.() -> Request.Builder): Boolean {
        if (hasServerAddress) return true
        GimLog.sso.i("sso connection address not exist, try to request")
        if (!requestServerConfigSync(mServiceAddrs)) {
            // A request is built from the caller's block only to get its command for the failure
            // event. It is never sent.
            val req = Request.newBuilder().reqBuildBlock().build()
            EventTrackerUtils.postReqResultEvent(
                cmd = req.cmd,
                rtt = 0,
                code = 310006,
                desc = "fail to get sso connection address",
                reportAppStatus = ForegroundStatus.appStatus
            )
            return false
        }
        return true
    }

    fun sendRequest(request: Request) {
        connector.sendRequest(request)
    }

    override suspend fun <T : Any> reqTcp(
        reqBuildBlock: (suspend Request.Builder.() -> Request.Builder),
        rspParseBlock: (suspend (body: ByteArray) -> T)
    ): ApiResult<T> {
        // Failure uses code 310006, the same code logged in `hasValidAddress`.
        if (!hasValidAddress(reqBuildBlock)) return ApiResult.Failure2(310006, "fail to get sso connection address")
        return connector.reqTcp(reqBuildBlock, rspParseBlock)
    }

    override suspend fun <T : DataSource> reqTcpWithBaseRsp(
        reqBuildBlock: (suspend Request.Builder.() -> Request.Builder),
        rspParseBlock: (suspend (body: ByteArray) -> T)
    ): ApiResult<T> {
        if (!hasValidAddress(reqBuildBlock)) return ApiResult.Failure2(310006, "fail to get sso connection address")
        return connector.reqTcpWithBaseRsp(reqBuildBlock, rspParseBlock)
    }

    override fun clearServerAddress() {
        GimLog.sso.i("clear server address")
        // Saving an empty list also empties the cache, so the next `init` finds no cached address
        // and requests addresses.
        SsoAddressManager.saveAddresses(emptyList())
        connector.removeAllAddresses();
        hasServerAddress = false
    }

    override fun getConnectionId(): Long {
        return connector.connectionId
    }

    override fun init(context: Context, sdkConfig: GimSdkConfig, listener: SsoConnectionListener) {
        GimLog.sso.i("sso connection manager init")
        mSdkConfig = sdkConfig
        mServiceAddrs = sdkConfig.connConfig.serviceAddrs
        sdkConfig.connConfig.customDns?.let {
            DnsManager.setCustomDns(it)
        }
        // `cachedAddresses` is read here, before the check below, so a non-empty cache has already
        // set `hasServerAddress`.
        connector.initialize(
            context,
            SsoConnConfig(
                sdkConfig.connConfig.headerVersion,
                cachedAddresses.toMutableList(),
                sdkConfig.connConfig.useSSL,
            )
        )
        registerListener(listener)

        // Addresses are fetched when there is no cache, or always when `requestWhileInit` is set.
        // This runs asynchronously, so `init` returns before the lookup ends.
        if (!hasServerAddress || sdkConfig.connConfig.requestWhileInit) {
            requestServerConfig(mServiceAddrs)
        }
    }

    override fun isInitialized(): Boolean = ::mSdkConfig.isInitialized

    override fun connect() {
        connector.startConnect()
    }

    override fun disconnect() {
        connector.stopConnect()
    }

    override val currentTime: Long
        get() = connector.currentServerTime

    override fun isConnected2(): Boolean {
        return connector.isConnected
    }

    override fun login(uid: String, userSign: String, pushToken: String) {
        setLoginParams(uid, userSign, pushToken)
        // A login after reset (a logout) listens to the connection again.
        connectionListener?.let { connector.addListener(it) }
        // Without an address, connecting waits for the lookup, and `onAddressRequestDone` then
        // chooses between connecting and reporting a failure.
        if (!hasServerAddress) {
            GimLog.sso.i("no address, request sso address")
            requestServerConfig(mServiceAddrs) {
                onAddressRequestDone()
            }
        } else {
            connector.startConnect()
        }
    }

    override fun logout(callback: ResultCallback?) {
        sendLogoutCmd(callback)
    }

    override fun onForegroundChanged(isForeground: Boolean) {
        // Nothing is reported while the connector has no connection parameters. The `isForeground`
        // value itself is not sent.
        if (connector.currentConnParams == null) return;
        reportOnlineStatus()
    }

    override fun reset() {
        // This keeps the server address flag and the cache. The cleared listeners come back with
        // the next login.
        connector.stopConnect()
        connector.clearListeners()
        uid = null
    }

    /**
     * The buffer and listener are set only when not null. The request goes straight to the
     * connector without the address check that `reqTcp` does.
     */
    override fun sendCmd(cmd: Int, buffer: ByteArray?, noAck: Boolean, listener: OnRequestCompleteListener?) {
        val req = Request.newBuilder()
            .setCmd(cmd)
            .also { builder ->
                buffer?.let { builder.setBuffer(it) }
            }.also { builder ->
                listener?.let { builder.setListener(it) }
            }
        if (noAck) req.setFlagNoAck()
        val request = req.build()
        sendRequest(request)
    }

    /**
     * The new URLs are used right away for an async lookup, and also for every later lookup and
     * retry.
     */
    override fun updateServiceAddrs(serviceAddr: List<String>) {
        mServiceAddrs = serviceAddr
        requestServerConfig(mServiceAddrs)
    }

    /**
     * Each value changes the stored app info only when not null, and both values, even nulls, go
     * to the connector's handshake. Before `init` this throws, because `mSdkConfig` is not set;
     * otherwise it returns true.
     */
    override fun updateLocale(lang: String?, locale: String?): Boolean {
        lang?.let {
            mSdkConfig.appInfo.language = it
        }
        locale?.let {
            mSdkConfig.appInfo.country = it
        }
        connector.updateHandshakeLang(lang, locale)
        return true
    }

    override fun updatePushToken(pushToken: String) {
        // When not connected, the token is dropped with only a log line. It is not stored for
        // later.
        if (!isConnected2()) {
            GimLog.sso.i("update push token fail, sso not connected, return")
            return
        }
        connector.updateFcmToken(pushToken)
    }
}
