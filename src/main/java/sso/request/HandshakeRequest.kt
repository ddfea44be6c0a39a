/*
 * Builds the LoginRequest protobuf for the connection handshake from a random id and timestamp,
 * device details, the connection parameters, the online status and message-roaming settings. It
 * then logs a readable form and returns the bytes. Fields whose source is missing are skipped and
 * keep their protobuf defaults.
 */
package sso.request

import app.group.LoginRequest
import com.lanvalix.corelib.mlog.MNativeLog
import com.lanvalix.gim.sdk.common.GimContext
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.message.C2CRoamManager
import com.lanvalix.gim.sdk.model.sso.SsoConnParams
import com.lanvalix.gim.sdk.utils.DeviceUtils
import gim.convert.toLoginInfoString
import im.sso.PbImConn
import kotlin.random.Random

class HandshakeRequest(
    private val connParams: SsoConnParams?,
    private val appStatus: PbImConn.OnlineStatus,
) {
    fun toBytes(): ByteArray {
        val loginRequest = LoginRequest.newBuilder().apply {
            // random id in [1, Int.MAX_VALUE]
            setRandom(Random.nextInt(Int.MAX_VALUE) + 1)
            setTimestamp(System.currentTimeMillis())
            // The device id is set only when both an application context and an Android id are
            // available.
            GimContext.applicationContext?.let { context ->
                DeviceUtils.getAndroidId(context)?.let {
                    setDeviceId(it)
                }
            }
            DeviceUtils.getDeviceInfo()?.let {
                setOs(it)
            }
            setTz(DeviceUtils.getTimezoneOffsetSeconds())
            // With null connParams the handshake carries no app id, token or uid.
            connParams?.let {
                setAppid(it.appId)
                setLocale(it.locale)
                setAppVersion(it.appVersion)
                setToken(it.tcpToken)
                setDeviceToken(it.fcmToken)
                setSdkVersion(2015003L)
                setUid(it.uid)
                setLang(it.lang)
                setVersionCode(it.semanticVersion)
                setPackage(it.applicationId)
                setSubApp(it.subAppId)
            }
            setStatus(appStatus.number)
            // Roaming is sent as an int flag: 1 when C2C roaming is enabled, otherwise 0.
            setNeedRambleMsg(if (C2CRoamManager.isC2CRoamEnabled()) 1 else 0)
            C2CRoamManager.getContactTransfer()?.also {
                setContactTransfer(it)
            }
        }.build()

        // The same summary goes to both the SDK log and the native sso log before the request is
        // serialized.
        GimLog.sso.i("握手信息：${loginRequest.toLoginInfoString()}")
        MNativeLog.getLogInstance("sso")
            .i("本次握手信息: ${loginRequest.toLoginInfoString()}")
        return loginRequest.toByteArray()
    }
}
