package com.lanvalix.gim.sdk.model.sso

import kotlin.math.pow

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

    // Each dot-separated part of versionName is weighted by 1000^index; falls back to versionCode if a part is not numeric
    val semanticVersion: Long = if (genSemanticVersion) {
        val parts = versionName.split(".")
        val version: Number = try {
            // For "1.2.3" this gives 1 + 2*1000 + 3*1000000 = 3002001, so later parts outweigh
            // earlier ones.
            var version = parts[0].toDouble()
            for (i in 1 until parts.size) {
                version += parts[i].toDouble() * 1000.0.pow(i.toDouble())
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
