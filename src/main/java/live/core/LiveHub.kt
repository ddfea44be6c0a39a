/*
 * Keeps process-wide live state in a singleton: the registered LiveConfig and BeautyBridge, the
 * frame processor, a PCM listener and two collections of event callbacks. liveEventCallbackRefs
 * holds callbacks weakly and deduplicates them by identity, while addGlobalCallback keeps strong
 * references in a set. registerLiveConfig must run before sdkConfig is read.
 */
package live.core

import livestream.LiveStreamEventHandler
import app.beauty.BeautyEffectProcessor
import app.beauty.FrameProcessor
import app.biz.log.BizLog
import app.callbacks.DataCallback
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

object LiveHub {

    /**
     * Reading this before registerLiveConfig throws UninitializedPropertyAccessException, because
     * lateinit has no initial value.
     */
    lateinit var sdkConfig: LiveConfig
        private set

    fun registerLiveConfig(liveConfigImpl: LiveConfig) {
        sdkConfig = liveConfigImpl
    }

    var resourcePath: String = ""

    var timeoutMillis: Long = 5 * 1000L

    val isEnabled: Boolean
        get() = _enabled
    private var _enabled: Boolean = true

    /**
     * 弱引用持有的直播事件回调
     */
    val liveEventCallbackRefs = CopyOnWriteArrayList<WeakReference<LiveStreamEventHandler>>()
    /**
     * Scans the live references for this exact instance (===) and adds a new WeakReference only if
     * none matches. Cleared references are skipped, not pruned, so dead entries stay in the list.
     */
    fun addLiveEventCallback(callback: LiveStreamEventHandler) {
        var exist = false
        liveEventCallbackRefs.forEach { wref ->
            wref.get()?.let { cb ->
                if (cb === callback) {
                    exist = true
                    return@forEach
                }
            }
        }
        if (!exist && liveEventCallbackRefs.add(WeakReference(callback))) {
            BizLog.d("addLiveEventCallback:$callback")
        }
    }

    /**
     * Removes the first reference whose target is this exact instance. If the callback was already
     * collected or never added, the list is unchanged.
     */
    fun removeLiveEventCallback(callback: LiveStreamEventHandler) {
        BizLog.d("removeLiveEventCallback:$callback")
        var existRef: WeakReference<LiveStreamEventHandler>? = null
        liveEventCallbackRefs.forEach { wref ->
            wref.get()?.let { cb ->
                if (existRef == null && cb === callback) {
                    existRef = wref
                    return@forEach
                }
            }
        }
        existRef?.let {
            liveEventCallbackRefs.remove(it)
        }
    }

    fun clearLiveEventCallbacks() {
        BizLog.d("clearLiveEventCallback")
        liveEventCallbackRefs.clear()
    }

    var liveService: BeautyEffectProcessor? = null
    fun stopLiveService(releaseService: Boolean) {
        liveService?.reset()
    }

    val beautyBridgeDefault: BeautyBridge?
        get() = null
    var beautyBridge: BeautyBridge? = null
        private set

    fun registerBeautyBridge(beautyBridgeImpl: BeautyBridge) {
        beautyBridge = beautyBridgeImpl
    }

    val liveServiceOrNull: FrameProcessor?
        get() = liveService

    /**
     * False when liveService is null or reports it is not enabled.
     */
    val isLiveServiceReady: Boolean
        get() = liveService?.isEnabled() == true

    private var pcmListener: WeakReference<DataCallback>? = null

    fun getPcmListener(): WeakReference<DataCallback>? {
        return pcmListener
    }

    fun setPcmListener(onPcmListener: DataCallback?) {
        BizLog.d("setOnPcmListener:$pcmListener")
        // A null argument clears the listener instead of wrapping null.
        pcmListener = if(onPcmListener != null) WeakReference(onPcmListener) else null
    }

    /**
     * 全局直播事件回调，强引用持有
     */
    val liveEventCallbacks = CopyOnWriteArraySet<LiveStreamEventHandler>()
    /**
     * CopyOnWriteArraySet deduplicates by equals, so adding an equal callback again returns false
     * and skips the log.
     */
    fun addGlobalCallback(callback: LiveStreamEventHandler) {
        if (liveEventCallbacks.add(callback)) {
            BizLog.d("addGlobalLiveEventCallback:$callback")
        }
    }
}
