package ixdevik.micosocket.sdk.delegate

/**
 * What the socket layer asks of the app that hosts it: who is logged in, the app's version and
 * language, and where connection events and server pushes go. Set on IxdevikDelegateUtils.
 */
interface IxdevikDelegate {
    val appVersionName: String?
    val appVersionCode: Int
    val currentLanguage: String?
    val packageId: Int
    val uid: Long

    fun fcmToken(): String?

    fun onConnectionStateChanged(connectState: Int)

    fun onRecvResponse(cmd: Int, recvDatas: ByteArray?)

    fun packageHeaderVersion(): Int

    fun updateSecretKey()
}
