/*
 * Chooses the random and time-source implementations by Android SDK level, which is read once by
 * reflection. An unknown level counts as new enough for both checks; this covers running off
 * Android, a failed lookup, or a value that is not positive.
 */
package app.compat.time

import app.compat.base.PlatformSupport
import app.compat.random.PlatformRandom
import kotlin.random.Random

open class SdkAwareTimeSource : PlatformSupport() {

    // SDK_INT read via reflection; null when not running on Android or not positive
    private object SdkVersionHolder {
        /**
         * Evaluated once, when the holder object is first accessed; any exception from the lookup
         * yields null.
         */
        val sdkInt: Int? = runCatching {
            val buildVersion = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = buildVersion.getField("SDK_INT")
            val value = sdkIntField.get(null)
            (value as? Int)?.takeIf { it > 0 }
        }.getOrNull()
    }

    private val isAndroidO: Boolean
        get() {
            val version = SdkVersionHolder.sdkInt
            return version == null || version >= 26
        }

    private val isAndroidU: Boolean
        get() {
            val version = SdkVersionHolder.sdkInt
            return version == null || version >= 34
        }

    /**
     * For example, SDK 30 picks the inherited random here and MonotonicTimeSource below, while SDK
     * 34 or an unknown level picks PlatformRandom.
     */
    override fun createRandom(): Random =
        if (isAndroidU)  PlatformRandom() else super.createRandom()


    override fun createTimeSource(): kotlin.time.a_2 =
        if (isAndroidO) MonotonicTimeSource() else LegacyTimeSource()

    class MonotonicTimeSource() : kotlin.time.a_2

    class LegacyTimeSource : kotlin.time.a_2

}
