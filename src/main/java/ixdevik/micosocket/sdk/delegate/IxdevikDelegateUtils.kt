/*
 * Forwards SDK queries and socket events to whichever IxdevikDelegate is stored in the mutable
 * ixdevikDelegate field. When no delegate is set, it falls back to defaults: 0 for packageId and
 * uid, 1 for packageHeaderVersion, and null for the nullable results.
 */
package ixdevik.micosocket.sdk.delegate

object IxdevikDelegateUtils{
    var ixdevikDelegate: IxdevikDelegate? = null

    fun fcmToken(): String? = ixdevikDelegate?.fcmToken()

    val appVersion:String
    get() {
        val appVersionName = ixdevikDelegate?.appVersionName
        val appVersionCode = ixdevikDelegate?.appVersionCode
        // Both parts are turned into strings, so name "2.3" and code 41 give "2.3.41", and a
        // missing delegate gives "null.null".
        return appVersionName+"."+"$appVersionCode"
    }

    val currentLanguage: String?
        get() = ixdevikDelegate?.currentLanguage

    val packageId: Int
        get() = ixdevikDelegate?.packageId ?: 0


    val uid: Long
        get() = ixdevikDelegate?.uid ?: 0

    val isLogin: Boolean
        get() = uid != 0L

    fun onConnectionStateChanged(connectState: Int): Unit? {
        return ixdevikDelegate?.onConnectionStateChanged(connectState)
    }

    fun onRecvResponse(cmd: Int, recvDatas: ByteArray?): Unit? {
        return ixdevikDelegate?.onRecvResponse(cmd, recvDatas)
    }

    fun packageHeaderVersion(): Int = ixdevikDelegate?.packageHeaderVersion() ?: 1

    fun updateSecretKey(): Unit? {
        return ixdevikDelegate?.updateSecretKey()
    }
}
