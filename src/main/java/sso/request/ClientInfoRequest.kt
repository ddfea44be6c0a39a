/*
 * Serializes device details for the handshake-info command into a DeviceInfo protobuf. Each field
 * is set only when it has a value, so unset fields keep their protobuf defaults.
 */
package sso.request

import app.group.DeviceInfo
import im.sso.PbImConn

class ClientInfoRequest(
    private val fcmToken: String?,
    private val lang: String?,
    private val locale: String?,
    private val tz: Int
) {

    fun getCommand(): Int {
        return PbImConn.SsoCommad.SsoCmdHandShakeInfoReq.number
    }

    fun toBytes(): ByteArray {
        return DeviceInfo.newBuilder().apply {
            if (!fcmToken.isNullOrBlank()) {
                deviceToken = fcmToken
            }
            // The this@ qualifier is needed because the builder has its own lang, locale and tz
            // properties, which would shadow the constructor values.
            if (!this@ClientInfoRequest.lang.isNullOrBlank()) {
                this.lang = this@ClientInfoRequest.lang
            }
            if (!this@ClientInfoRequest.locale.isNullOrBlank()) {
                this.locale = this@ClientInfoRequest.locale
            }
            if (this@ClientInfoRequest.tz != 0) {
                this.tz = this@ClientInfoRequest.tz
            }
        }.build().toByteArray()
    }
}
