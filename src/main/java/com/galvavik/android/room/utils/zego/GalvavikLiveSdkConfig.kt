/*
 * Gives the live SDK its LiveConfig: the Application, an app id parsed from a string resource, the
 * app sign bytes, and the current user's uid and name. The uid and name come from
 * GalvavikConfigSp. The app id, sign and user values are worked out again on each access, not
 * cached. Most capability, codec and encoder hooks only pass through to the LiveConfig defaults.
 * getPushQualityConfigServer calls its default but returns null.
 */
package com.galvavik.android.room.utils.zego

import android.app.Application
import com.base.sys.utils.resourceString
import com.galvavik.android.AppStringIds
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import libx.live.service.config.LiveVideoQuality
import live.core.LiveConfig
import livepush.PushQualityConfig

class GalvavikLiveSdkConfig : LiveConfig {

    /**
     * Set once by the constructor and returned by application.
     */
    private val mApplication: Application

    constructor(mApplication: Application) {
        this.mApplication = mApplication
    }

    override val application: Application
        get() = mApplication

    /**
     * Parsed on each read; toLong throws NumberFormatException if the resource text is not a
     * decimal integer.
     */
    override val sdkAppId: Long
        get() = resourceString(AppStringIds.liveSdkAppId).toLong()

    override fun getSDKCustomConfigs(): List<String>? = super.getSDKCustomConfigs()

    /**
     * A new 32-byte array is built on each read, so changes to a returned array do not carry over
     * to later reads.
     */
    override val sdkAppSign: ByteArray
        get() {
            // 占位值
            return byteArrayOf(
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte(),
                0x00.toByte()
            )
        }

    override fun isDefaultFHD(): Boolean {
        return super.isDefaultFHD()
    }

    override fun isSupportFHD(): Boolean {
        return super.isSupportFHD()
    }

    override fun isSupportH265(): Boolean {
        return super.isSupportH265()
    }

    override fun isLite(): Boolean {
        return super.isLite()
    }

    override fun onVideoEncoderInit(currentFormat: Int) {
        super.onVideoEncoderInit(currentFormat)
    }

    override fun getPushQualityConfigServer(
        isAuxCamera: Boolean,
        quality: LiveVideoQuality
    ): PushQualityConfig? {
        // The default's result is discarded.
        super.getPushQualityConfigServer(isAuxCamera, quality)
        // Always null, whatever the camera flag or quality.
        return null
    }

    override fun hardwareEncodeEnable(): Boolean {
        return super.hardwareEncodeEnable()
    }

    override fun hardwareDecodeEnable(): Boolean {
        return super.hardwareDecodeEnable()
    }

    /**
     * This is read from GalvavikConfigSp on each call, so a change of user is picked up without
     * rebuilding the config.
     */
    override fun getMeUid(): Long {
        return GalvavikConfigSp.getUid()
    }

    override fun getMeName(): String? {
        // Gives null when no user info is stored, and otherwise the stored name.
        val user = GalvavikConfigSp.getUserInfo()
        if (user != null)
            return user.name
        return null
    }

}
