/*
 * Keeps one app-wide TCP connection to the SSO server, configured through a socket layer and a
 * shared `ConnectionsManager`, and relays that manager's callbacks to registered listeners.
 * `initialize` must run before `startConnect`, and `updateConnParams` must supply a valid uid
 * before any connect or send goes out. A single-permit semaphore serialises connecting and
 * sending: a connect keeps the permit while the socket is down, and a handshake response or stop
 * gives it back. Suspend requests are turned into callbacks, and each result is reported with its
 * elapsed time. Heartbeats keep an estimated offset between the local clock and the server clock.
 */
package com.lanvalix.gim.sdk.sso

import android.app.Application
import android.content.Context
import app.dispatch.StatDispatchers
import app.group.OnlineStatusRequest
import app.message.response.AuthResponseParser
import app.message.response.SeqResponseParser
import app.provider.DataSource
import app.status.ForegroundStatus
import com.lanvalix.corelib.CoreLibWrapper
import com.lanvalix.corelib.mnet.ConnectionStatus
import com.lanvalix.corelib.mnet.ConnectionsManager
import com.lanvalix.corelib.mnet.MNetConnectionCloseReason
import com.lanvalix.corelib.mnet.MNetError
import com.lanvalix.corelib.mnet.MNetNetThreadError
import com.lanvalix.corelib.mnet.Request
import app.api.result.ApiResult
import app.api.result.isSucceeded
import app.api.result.hasSucceeded
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.model.sso.ServerAddress
import com.lanvalix.gim.sdk.model.sso.SsoConnConfig
import com.lanvalix.gim.sdk.model.sso.SsoConnParams
import com.lanvalix.gim.sdk.tracker.SsoConnEventManager
import com.lanvalix.gim.sdk.utils.EventTrackerUtils
import dns.DnsServerList
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext
import sso.request.ClientInfoRequest
import sso.request.HandshakeRequest

/**
 * Serves as both the outward connector and the delegate that `ConnectionsManager` calls back, so
 * one shared state feeds both directions.
 */
internal object SsoConnectorImpl : SsoConnector, ConnectionsManager.Delegate {
    /**
     * Holds only the application context, never an Activity. Reading it before `initialize`
     * throws, because the property is lateinit.
     */
    private lateinit var mContextWeakRef: WeakReference<Context>

    private var connParams: SsoConnParams? = null
    private var config: SsoConnConfig? = null

    /**
     * Client time put into the last heartbeat packet built. `onHeartbeatReceived` reads it to work
     * out the round trip.
     */
    private var heartbeatSentTime: Long = 0L
    /**
     * Added to the local clock by `currentServerTime`. It stays 0 until a successful heartbeat
     * reply arrives.
     */
    private var serverTimeOffset: Long = 0L
    /**
     * The lock makes the contains-then-add in `addListener` atomic. Copy-on-write lets callbacks
     * iterate safely while other threads change the list.
     */
    private val listeners = CopyOnWriteArrayList<SsoInternalListener>()
    private val listenersLock = Any()
    /**
     * A connect in progress holds this permit until the handshake response arrives. Senders wait
     * up to 5 seconds on it, so requests are not started against a socket that is still
     * connecting.
     */
    private val connectPermits = Semaphore(1)
    
    // Network thread recovery state management
    private val netThreadLock = Any()
    /**
     * Shared by `awaitResponse` and `onNetThreadTidChange` under `netThreadLock`, so the two paths
     * together restart the network thread at most once per interval.
     */
    private var lastNetThreadRestartTime = 0L
    private val netThreadRestartIntervalMs = 10 * 1000L // 10 seconds
    
    /**
     * Stores the config before `initConnection`, because that method reads it to register
     * addresses and settings.
     */
    override fun initialize(context: Context, config: SsoConnConfig) {
        mContextWeakRef = if (context is Application) {
            WeakReference(context)
        } else {
            WeakReference(context.applicationContext)
        }
        this.config = config
        initConnection()
    }

    /**
     * The delegate is set here, so manager callbacks reach this object only after init. If config
     * is null, only the socket is set up.
     */
    private fun initConnection() {
        GimLog.sso.i("init sso connector")
        CoreLibWrapper.setupSocket(
            mContextWeakRef.get(),
            CoreLibWrapper.SocketSetupOptions.defaultOptions()
        )
        config?.let {
            setServerAddresses(it.serverAddrs, true)
            ConnectionsManager.getInstance().let { connMgr ->
                connMgr.setDelegate(this)
                connMgr.setHeaderVersion(it.headerVersion)
                connMgr.setUseSSL(it.useSSL)
                DnsServerList.servers.forEach {
                    connMgr.addThirdPartyDnsResolver(it.dnsServer, it.name)
                    GimLog.sso.i("add dns resolver ${it.name}:${it.dnsServer}")
                }
                GimLog.sso.i("sso config, headerVersion = ${it.headerVersion}, userSSL = ${it.useSSL}")
            }
        }
    }

    override val isConnected: Boolean
        get() = SsoConnectionState.isConnected()

    override val currentConnParams: SsoConnParams? get() = connParams

    override val currentServerTime: Long
        get() {
            return System.currentTimeMillis() + serverTimeOffset
        }

    /**
     * An empty uid makes `connect` return early without starting the manager.
     */
    override fun clearUid() {
        connParams?.uid = ""
    }

    /**
     * With no valid uid, the request's listener gets a Logout error and the request is never
     * started. Otherwise the call may block up to 5 seconds waiting for a pending handshake.
     */
    override fun sendRequest(request: Request) {
        if (!ensureConnected()) {
            request.listener?.let {
                MNetError.Logout.let { error ->
                    it.onError(error.code, error.desc)
                }
            }
            return
        }

        acquireConnectPermit("sendRequest")
        GimLog.sso.d("send request, cmd = 0x%x", request.cmd)
        request.start()
    }

    /**
     * Returns false only when the uid is missing or invalid. A reconnect is started, but the
     * method does not wait for it to succeed, so true does not mean the link is up.
     */
    private fun ensureConnected(): Boolean {
        if (connParams?.hasValidUid() == true) {
            acquireConnectPermit("checkConnectionOrReconnect")
            if (!isConnected) {
                GimLog.sso.i("sso not connected, try to reconnect before send request")
                connect()
            }
        } else {
            GimLog.im.i("no conn params, can not perform sso connect")
            return false
        }
        return true
    }

    /**
     * If any permits are available, it takes them all at once. Otherwise it waits up to 5 seconds
     * for one. It then hands back exactly one permit when it got them, when the link is up, or
     * when the uid is invalid. On a timeout with a valid uid and no link, the count stays at zero.
     */
    private fun acquireConnectPermit(method: String) {
        val success = connectPermits.tryAcquire(getAvailablePermits(), 5, TimeUnit.SECONDS)
        if (connParams?.hasValidUid() == false || success || isConnected) {
            connectPermits.release()
        }
    }

    /**
     * Throws if `initialize` has not stored a config. `onRequestBeforeInitialized` reaches this
     * check too.
     */
    override fun startConnect() {
        if (config == null) {
            throw IllegalStateException("sso connect config is null, call init() before startConnect.")
        }
        connect()
    }

    /**
     * Missing params or an invalid uid are reported to listeners as a Logout failure. A
     * non-numeric uid throws `NumberFormatException` at `toLong`, which is logged and gives the
     * permit back.
     */
    private fun connect() {
        connParams?.let {
            if (!it.hasValidUid()) {
                onReportConnectionFailure(MNetError.Logout.code)
                GimLog.sso.i("no valid conn params, return already logout")
                return
            }
            try {
                if (connParams?.uid?.isEmpty() == true) {
                    GimLog.sso.w("uid is empty, skip connect")
                    return
                }
                connParams?.uid?.let { id ->
                    GimLog.sso.i("start sso connect, uid:$id")
                }
                // acquire connect permit
                connectPermits.tryAcquire(getAvailablePermits(), 5, TimeUnit.SECONDS)
                // The permit is kept only while disconnected. Releasing it when already connected
                // stops a redundant connect from blocking senders.
                if (isConnected) {
                    connectPermits.release()
                }
                connParams?.let { connParams ->
                    ConnectionsManager.getInstance().let {
                        it.start(mContextWeakRef.get(), connParams.uid.toLong())
                    }
                }
            } catch (e: NumberFormatException) {
                GimLog.sso.e(e)
                connectPermits.release()
            }
        } ?: run {
            onReportConnectionFailure(MNetError.Logout.code)
            GimLog.sso.i("no valid conn params, return already logout")
        }
    }

    /**
     * `tryAcquire(0, …)` succeeds at once, so asking for at least 1 makes callers really wait when
     * the semaphore is empty.
     */
    private fun getAvailablePermits(): Int {
        return if (connectPermits.availablePermits() <= 0) 1 else connectPermits.availablePermits()
    }

    /**
     * Each non-null argument replaces its field in a copy of the params. If no params are set yet,
     * they stay null.
     */
    override fun updateHandshakeLang(lang: String?, locale: String?) {
        GimLog.sso.i("update sso handshake lang info, locale = $locale, lang = $lang")
        connParams = when {
            lang != null && locale != null -> connParams?.copy(lang = lang, locale = locale)
            lang != null -> connParams?.copy(lang = lang)
            locale != null -> connParams?.copy(locale = locale)
            else -> connParams
        }
        // A client-info update goes out only over a live connection. Otherwise the new values are
        // held in the params for the next handshake.
        if (!isConnected) return
        sendHandshake("", lang, locale)
    }

    override fun updateConnParams(connParams: SsoConnParams) {
        this.connParams = connParams
    }

    /**
     * The new token is stored for future handshakes and also sent at once via `sendRequest`, which
     * may reconnect first.
     */
    override fun updateFcmToken(token: String) {
        connParams?.fcmToken = token
        GimLog.sso.i("update sso handshake info, fcm token = $token")
        sendHandshake(fcmToken = token)
    }

    override fun removeAllAddresses() {
        ConnectionsManager.getInstance().removeAllAddresses()
    }

    /**
     * Example: with three addresses and `useFirstAddress` true, the first becomes the active
     * endpoint and the other two are added as alternates. With false, all three are added.
     */
    override fun setServerAddresses(list: List<ServerAddress>, useFirstAddress: Boolean) {
        list.forEachIndexed { index, addr ->
            GimLog.sso.i("add server address, host: ${addr.host}, port: ${addr.port}, isIpV6: ${addr.isIpV6}")
            if (useFirstAddress && index == 0) {
                ConnectionsManager.getInstance().useEndpointFromHost(addr.host, addr.port, null)
            } else {
                ConnectionsManager.getInstance().addEndpointFromHost(addr.host, addr.port, null)
            }
        }
    }

    /**
     * Records the timestamp it puts in the packet, so the reply can be matched against it.
     */
    override fun getHeartbeatPacket(): ByteArray {
        return OnlineStatusRequest.newBuilder().apply {
            setStatus(ForegroundStatus.getOnlineStatus())
            setClientTime(System.currentTimeMillis())
        }.also {
            heartbeatSentTime = it.clientTime
        }.build().toByteArray()
    }

    /**
     * Built from the current params and online status each time the manager asks, so changes made
     * by `updateHandshakeLang` apply on the next handshake.
     */
    override fun getHandshakePacket(): ByteArray {
        return HandshakeRequest(connParams, ForegroundStatus.getOnlineStatus()).toBytes()
    }

    /**
     * Releasing the permit lets senders blocked in `acquireConnectPermit` go on instead of waiting
     * out their timeout. Any error from cleanup is swallowed.
     */
    override fun stopConnect() {
        try {
            GimLog.sso.i("stop sso connect")
            ConnectionsManager.getInstance().let {
                it.cleanup(mContextWeakRef.get())
            }
            connectPermits.release()
        } catch (_: Throwable) {
        }
    }

    /**
     * Runs on the stats dispatcher. A transport failure is passed through unchanged. A parse
     * exception becomes `Failure2` with the Unknown code and the exception text.
     */
    override suspend fun <T> reqTcp(
        reqBuildBlock: suspend (Request.Builder) -> Request.Builder,
        rspParseBlock: suspend (ByteArray) -> T
    ): ApiResult<T> = withContext(StatDispatchers.getDispatcher()) {
        val startTime = System.currentTimeMillis()
        val request = reqBuildBlock(Request.newBuilder()).build()
        val result = awaitResponse(request, startTime)
        return@withContext if (result.isSucceeded()) {
            val rspBytes = (result as ApiResult.Success).data
            val rspObj = runCatching {
                rspParseBlock.invoke(rspBytes)
            }
            rspObj.fold(
                onSuccess = { ApiResult.Success(it) },
                onFailure = {
                    ApiResult.Failure2(
                        MNetError.Unknown.code,
                        "rsp = $rspObj convert failed, exception = $it"
                    )
                }
            )
        } else {
            result as ApiResult.Failure2
        }
    }

    /**
     * Same flow as `reqTcp`, but a parsed response whose embedded status did not succeed becomes
     * `Failure2` carrying that status's code and desc.
     */
    override suspend fun <T : DataSource> reqTcpWithBaseRsp(
        reqBuildBlock: suspend (Request.Builder) -> Request.Builder,
        rspParseBlock: suspend (ByteArray) -> T
    ): ApiResult<T> {
        return withContext(StatDispatchers.getDispatcher()) {
            val startTime = System.currentTimeMillis()
            val request = reqBuildBlock(Request.newBuilder()).build()
            val result = awaitResponse(request, startTime)
            return@withContext if (result.isSucceeded()) {
                val rspBytes = (result as ApiResult.Success).data
                val rspObj = runCatching {
                    rspParseBlock.invoke(rspBytes)
                }
                rspObj.fold(
                    onSuccess = {
                        if (it.getSource().hasSucceeded()) {
                            ApiResult.Success(it)
                        } else {
                            ApiResult.Failure2(it.getSource().code, it.getSource().desc)
                        }
                    },
                    onFailure = {
                        ApiResult.Failure2(
                            MNetError.Unknown.code,
                            "rsp = $rspObj convert failed, exception = $it"
                        )
                    }
                )
            } else {
                result as ApiResult.Failure2
            }
        }
    }

    override fun heartbeatPacket(): ByteArray {
        return getHeartbeatPacket()
    }

    override val connectionId: Long
        get() = ConnectionsManager.getInstance().connectionId

    override fun clearListeners() {
        synchronized(listenersLock) {
            listeners.clear()
        }
    }

    override fun addListener(listener: SsoInternalListener) {
        synchronized(listenersLock) {
            if (!listeners.contains(listener)) listeners.add(listener)
        }
    }

    /**
     * The listener is attached before `start`, so the response resumes this coroutine. The permit
     * waits can block the calling thread up to 5 seconds each.
     */
    private suspend fun awaitResponse(request: Request, startTime: Long): ApiResult<ByteArray> {
        return suspendCoroutine<ApiResult<ByteArray>> { cont ->
            request.listener = AwaitResponseListener(cont)
            acquireConnectPermit("Request.await before check connect")
            val threadState = ConnectionsManager.getInstance().netThreadState
            // A broken network thread is restarted at most once every 10 seconds. It is also
            // marked disconnected first, so the connect check below runs.
            if (threadState != MNetNetThreadError.NO_ERROR) {
                synchronized(netThreadLock) {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastNetThreadRestartTime >= netThreadRestartIntervalMs) {
                        lastNetThreadRestartTime = currentTime
                        EventTrackerUtils.postNetThreadErrorEvent(threadState)
                        GimLog.sso.i("network thread has error $threadState, try to restore")
                        SsoConnectionState.setConnected(false)
                        ConnectionsManager.getInstance().restartNetThread()
                        Thread.sleep(5)
                    }
                }
            }
            // Reconnects only when init has happened and the uid is valid. The second permit wait
            // lets the handshake finish, or the 5-second timeout pass, before the request starts.
            if (!isConnected && config != null && connParams?.hasValidUid() == true) {
                GimLog.sso.i(
                    "sso is not connected, try to connect before send request cmd:0x%x",
                    request.cmd
                )
                startConnect()
                acquireConnectPermit("Request.await after start connect")
            }
            request.start()
        }.also { apiResult ->
            val reqResult = when (apiResult) {
                is ApiResult.Failure2 -> apiResult.errorCode to apiResult.msg.orEmpty()
                else -> 0 to ""
            }
            // Reported on every outcome. A success is logged as code 0 with an empty message.
            EventTrackerUtils.postReqResultEvent(
                request.cmd,
                System.currentTimeMillis() - startTime,
                reqResult.first,
                reqResult.second,
                reportAppStatus = ForegroundStatus.appStatus
            )
        }
    }

    /**
     * Defaults send empty strings and tz 0. `updateHandshakeLang` passes an empty fcm token.
     */
    private fun sendHandshake(
        fcmToken: String? = "",
        lang: String? = "",
        locale: String? = "",
        tz: Int = 0
    ) {
        ClientInfoRequest(
            fcmToken = fcmToken,
            locale = locale,
            tz = tz,
            lang = lang
        ).run { sendCommand(cmd = getCommand(), buffer = toBytes()) }
    }

    /**
     * The buffer is set only when non-null. The request has no listener, so a missing uid makes it
     * drop silently.
     */
    private fun sendCommand(cmd: Int, buffer: ByteArray?) {
        val request: Request = Request.newBuilder().setCmd(cmd).run {
            buffer?.let { setBuffer(it) } ?: this
        }.build()

        sendRequest(request)
    }

    /**
     * Called by the manager for each incoming packet. Every listener gets the same command and
     * payload.
     */
    override fun onReceiveData(cmd: Int, data: ByteArray?) {
        synchronized(listenersLock) {
            listeners.forEach { it.onReceiveData(cmd, data) }
        }
    }

    /**
     * Marks the foreground status as started once any handshake result arrives, whether it
     * succeeded or failed.
     */
    override fun onHandshakeResult(code: Int, rtt: Long) {
        EventTrackerUtils.postHandshakeResultEvent(
            rtt,
            code,
            MNetConnectionCloseReason.forNumber(code).desc,
            reportAppStatus = ForegroundStatus.appStatus
        )
        SsoConnEventManager.postSsoConnEvent(code)
        ForegroundStatus.markStarted()
    }

    /**
     * Its return value tells the manager whether the handshake succeeded.
     */
    override fun onHandshakeResponse(bytes: ByteArray?): Boolean {
        // Returns before the permit release below, so the permit stays held.
        if (bytes == null || bytes.isEmpty()) return false
        val authResponse = AuthResponseParser(bytes)
        // Clearing the uid makes later `connect` calls skip starting until new params arrive.
        if (authResponse.isAuthFailed()) {
            synchronized(listenersLock) {
                listeners.forEach { it.onUserTokenExpire() }
                connParams?.uid = ""
            }
        }
        GimLog.sso.i("handshake code: ${authResponse.getHead()?.code}, desc: ${authResponse.getHead()?.desc}")
        // 握手结果为 true 才通知外部连接成功
        if (authResponse.isSuccess()) {
            synchronized(listenersLock) {
                listeners.forEach { it.onConnected() }
            }
        }
        // Released whether auth succeeded or failed, so waiting senders stop blocking.
        connectPermits.release()
        return authResponse.isSuccess()
    }

    override fun onUploadPushDuration(type: Int) {
        // ignore
    }

    /**
     * A reply whose status did not succeed, or empty data, leaves both the manager's server time
     * and the offset unchanged.
     */
    override fun onHeartbeatReceived(data: ByteArray?) {
        if (data == null || data.isEmpty()) return
        val seqResponse = SeqResponseParser(data)
        if (seqResponse.getSource().hasSucceeded()) {
            ConnectionsManager.getInstance().setServerTime(seqResponse.seq)
            val currentTime = System.currentTimeMillis()
            // The receive time is currentTime and the round trip is currentTime -
            // heartbeatSentTime. With a send at 1000, a receive at 1200 and seq 5000, the offset
            // is 5000 - (1200 - 100) = 3900, so currentServerTime reads now + 3900.
            serverTimeOffset = (
                    seqResponse.seq - (currentTime - (currentTime - heartbeatSentTime) / 2)
                    )
            GimLog.sso.d("heartbeat received, server time: ${seqResponse.seq}, server time diff: $serverTimeOffset")
        }
    }

    /**
     * Only the Connecting state is forwarded. Other states and null are just logged.
     */
    override fun onConnectionStatusChanged(status: ConnectionStatus?) {
        GimLog.sso.i("connection status changed, status = $status")
        when (status) {
            ConnectionStatus.Connecting -> {
                synchronized(listenersLock) {
                    listeners.forEach { it.onConnecting() }
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Also called directly by `connect` when params are missing, not only by the manager.
     */
    override fun onReportConnectionFailure(reason: Int) {
        GimLog.sso.e("sso connect fail, reason code: $reason")
        synchronized(listenersLock) {
            listeners.forEach { it.onConnectFail(reason) }
        }
    }

    override fun onAllAddrsFailed() {
        GimLog.sso.e("all addrs failed")
        synchronized(listenersLock) {
            listeners.forEach { it.onAllAddrsFailed() }
        }
    }

    /**
     * Uses the same restart timestamp as `awaitResponse`, so a restart on either path holds off
     * the other for 10 seconds.
     */
    override fun onNetThreadTidChange() {
        synchronized(netThreadLock) {
            val currentTime = System.currentTimeMillis()
            // 检查是否需要重新创建线程（最多10秒才能恢复一次）
            if (currentTime - lastNetThreadRestartTime >= netThreadRestartIntervalMs) {
                GimLog.sso.e("net thread tid change, try to recreate net thread")
                lastNetThreadRestartTime = currentTime
                SsoConnectionState.setConnected(false)
                ConnectionsManager.getInstance().restartNetThread()
                EventTrackerUtils.postNetThreadErrorEvent(MNetNetThreadError.TID_CHANGED)
            }
        }
    }

    /**
     * Throws `IllegalStateException` if `initialize` has not run.
     */
    override fun onRequestBeforeInitialized() {
        startConnect()
    }
}
