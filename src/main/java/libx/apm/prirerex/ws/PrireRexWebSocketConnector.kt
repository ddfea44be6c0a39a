/*
 * Opens one OkHttp WebSocket and reports its lifecycle to a single listener, posting every
 * listener call onto the main thread through a Handler. start records the URL and resets the retry
 * state. connect uses the connected and connecting flags to refuse a second attempt while one is
 * open or in flight. The anonymous WebSocketListener turns open, close and failure events into
 * updates of that shared state. On close or failure the socket is cleared, and while autoReconnect
 * holds and fewer than three retries have run, a delayed reconnectIfNeeded calls connect again
 * with lastUrl.
 */
package libx.apm.prirerex.ws

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * WebSocket连接器，负责建立和管理WebSocket连接
 */
class PrireRexWebSocketConnector {

    /**
     * Retries wait 5000 ms each. The counter is reset only by start or a successful onOpen, so an
     * unbroken run of failures gets at most three retries.
     */
    companion object {
        // 自动重连延迟时间（毫秒）
        private const val RECONNECT_DELAY_MS = 5000L
        // 最大重连次数
        private const val MAX_RECONNECT_ATTEMPTS = 3
    }

    /**
     * Each callback is posted to the main looper. onReconnecting receives the 1-based retry
     * number.
     */
    interface Listener {
        fun onConnected()
        fun onError(error: Throwable)
        fun onMessage2(text: String)
        fun onReconnecting(attempt: Int)
        fun onClosed2(code: Int, reason: String)
    }

    /**
     * The client is built on the first connect. With the 30-second ping, OkHttp fails the socket
     * through onFailure when a pong does not arrive.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS) // 设置ping间隔
            .build()
    }

    /**
     * Set only in onOpen and cleared by handleClosed and handleFailure, so send sees a socket only
     * while the connection is open.
     */
    private val socket = AtomicReference<WebSocket?>()
    private val connected = AtomicBoolean(false)
    /**
     * True from connect until onOpen, onClosed or onFailure. While it is set, start returns early.
     */
    private val connecting = AtomicBoolean(false)
    private val autoReconnect = AtomicBoolean(true) // 是否自动重连，默认开启
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Reset by start and onOpen and incremented by scheduleReconnect. The handlers compare it with
     * MAX_RECONNECT_ATTEMPTS.
     */
    private var reconnectAttempts = 0 // 当前重连尝试次数
    private var lastUrl: String? = null // 最后一次连接的URL

    private var listener: Listener? = null

    /**
     * 开始连接WebSocket
     */
    fun start(url: String) {
        // A start during an in-flight attempt is dropped, and lastUrl keeps the earlier URL.
        if (connecting.get()) return
        lastUrl = url
        autoReconnect.set(true) // 启用自动重连
        reconnectAttempts = 0 // 重置重连尝试次数
        connect(url)
    }

    /**
     * 内部连接方法
     */
    private fun connect(url: String) {
        if (connected.get() || connecting.get()) return
        connecting.set(true)

        val request = Request.Builder().url(url).build()
        // 连接成功后在 onOpen 中保存 WebSocket
        okHttpClient.newWebSocket(request, object : WebSocketListener() {
            // Runs on an OkHttp thread, so the flags and socket are updated here before the
            // listener is notified on the main thread.
            override fun onOpen(webSocket: WebSocket, response: Response) {
                connected.set(true)
                connecting.set(false)
                reconnectAttempts = 0 // 重置重连尝试次数
                socket.set(webSocket)
                mainHandler.post {
                    listener?.onConnected()
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                mainHandler.post {
                    listener?.onMessage2(text)
                }
            }

            // Answers the server's close frame with 1000; OkHttp then delivers onClosed.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // 尝试正常关闭
                webSocket.close(1000, "Client closing")
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                handleClosed(code, reason)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                handleFailure(t)
            }
        })
    }

    /**
     * 处理连接关闭
     */
    private fun handleClosed(code: Int, reason: String) {
        connected.set(false)
        connecting.set(false)
        socket.set(null)
        mainHandler.post {
            listener?.onClosed2(code, reason)
        }
        // 如果不是正常关闭且需要自动重连
        if (autoReconnect.get() && code != 1000 && reconnectAttempts < MAX_RECONNECT_ATTEMPTS) {
            scheduleReconnect()
        }
    }

    /**
     * 处理连接失败
     */
    private fun handleFailure(error: Throwable) {
        connected.set(false)
        connecting.set(false)
        socket.set(null)
        mainHandler.post {
            listener?.onError(error)
        }
        // 如果需要自动重连
        if (autoReconnect.get() && reconnectAttempts < MAX_RECONNECT_ATTEMPTS) {
            scheduleReconnect()
        }
    }

    /**
     * 安排重连
     */
    private fun scheduleReconnect() {
        // Incremented before posting, so the listener sees 1, 2, 3.
        reconnectAttempts++
        mainHandler.post {
            listener?.onReconnecting(reconnectAttempts)
        }
        // 延迟重连
        mainHandler.postDelayed({
            reconnectIfNeeded()
        }, RECONNECT_DELAY_MS)
    }

    /**
     * 重连（如果需要）
     */
    private fun reconnectIfNeeded() {
        // Copied to a local so the null check allows the smart cast.
        val currentUrl = lastUrl
        if (currentUrl != null && autoReconnect.get()) {
            connect(currentUrl)
        }
    }

    fun isConnected(): Boolean {
        return connected.get()
    }

    fun send(text: String): Boolean {
        val s = socket.get()
        return if (s != null && connected.get()) {
            // OkHttp's send returns false when the socket is closing or its outgoing queue is
            // full.
            s.send(text)
        } else {
            false
        }
    }

    /**
     * Replaces any earlier listener; null silences callbacks.
     */
    fun setListener(listener: Listener?) {
        this.listener = listener
    }
}
