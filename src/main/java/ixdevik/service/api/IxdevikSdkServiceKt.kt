/*
 * Top-level functions start and stop the background CoreService and read connection state from the
 * ConnectionsManager singleton. Starting needs a logged-in state, stopping first clears the saved
 * secret info, and updating the secret saves it before a handshake is requested.
 */
package ixdevik.service.api

import android.content.Intent
import android.os.Build
import libx.android.common.AppInfoUtils
import libx.android.common.startService
import ixdevik.micosocket.ConnectionsManager
import ixdevik.micosocket.HandshakeUtils
import ixdevik.micosocket.sdk.delegate.IxdevikDelegateUtils
import ixdevik.micosocket.sdk.log.IxdevikLog
import ixdevik.micosocket.sdk.store.SocketServiceMkv
import ixdevik.service.service.CoreService

/**
 * micosocket服务接口
 * */

fun startIxdevik(tag: String) {
    // Without login nothing starts, and the tag is not logged.
    if (IxdevikDelegateUtils.isLogin) {
        IxdevikLog.d("start CoreService by startSdkService:$tag")
        startService(AppInfoUtils.getAppContext(), CoreService::class.java)
    }
}

fun resumeIxdevik() {
    // Restarts only on API 26 or later and only while disconnected.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        if (isIxdevikConnected().not()) startIxdevik("resumeConnectVersion")
    }
}

fun stopIxdevik() {
    IxdevikLog.d("stop CoreService by stopSdkService")
    SocketServiceMkv.clearSecretInfo()
    AppInfoUtils.getAppContext()?.stopService(Intent(AppInfoUtils.getAppContext(), CoreService::class.java))
}

fun ixdevikUpdateSecret(ka: String, ticket: String, isRenewKey: Boolean): Boolean {
    IxdevikLog.d("SyncAuth setHandShakeInfo:$isRenewKey")
    SocketServiceMkv.saveSecretInfo(ka, ticket)
    // The secret is saved even when logged out; then && skips the handshake and returns false,
    // otherwise a 0 result means false.
    return IxdevikDelegateUtils.isLogin && ConnectionsManager.getInstance().requestHandShake(isRenewKey) != 0L
}

fun isIxdevikConnected(): Boolean = ConnectionsManager.getInstance().isConnected

fun ixdevikConnectionState(): Int = ConnectionsManager.getInstance().connectionState

fun ixdevikServerTime(): Long = ConnectionsManager.getInstance().serverTime

fun updateHandshakeDeviceToken() = HandshakeUtils.updateHandshakeDeviceToken()

fun updateHandshakeLang() = HandshakeUtils.updateHandshakeLang()
