package com.lanvalix.gim.sdk.model.sso

data class SsoConnParams(
    val appId: String,
    var uid: String,
    var fcmToken: String,
    val tcpToken: String,
    val lang: String,
    val versionName: String,
    val versionCode: Int,
    val applicationId: String,
    val locale: String,
    val genSemanticVersion: Boolean,
    val subAppId: String
) {

    val appVersion: String = "${versionName}.${versionCode}"

    // Each dot-separated part of versionName is one base-1000 digit, the first part the most significant; falls back to versionCode if a part is not numeric
    val semanticVersion: Long = if (genSemanticVersion) {
        val parts = versionName.split(".")
        val version: Number = try {
            // For "1.2.3" this gives 1*1000000 + 2*1000 + 3 = 1002003, so earlier parts outweigh
            // later ones.
            var version = parts[0].toDouble()
            for (i in 1 until parts.size) {
                version = version * 1000.0 + parts[i].toDouble()
            }
            version
        } catch (e: NumberFormatException) {
            versionCode
        }
        version.toLong()
    } else {
        versionCode.toLong()
    }

    /**
     * Only an empty uid counts as invalid; a blank one passes.
     */
    fun hasValidUid(): Boolean = uid.isNotEmpty()

    override fun toString(): String {
        return "uid = $uid, \n fcmToken = $fcmToken, \n tcpToken = $tcpToken, \nlang = $lang, \n versionName = $versionName, \nversionCode = $versionCode, \n applicationId = $applicationId, \n appVersion = $appVersion, \n semanticVersion = $semanticVersion \nappId = $appId"
    }
}
