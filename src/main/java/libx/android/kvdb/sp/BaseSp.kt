package libx.android.kvdb.sp

import android.content.Context
import android.content.SharedPreferences
import libx.android.common.AppInfoUtils

/**
 * A named SharedPreferences store. Reads give the default, and writes are dropped, while there
 * is no application context.
 */
abstract class BaseSp(private val spName: String) {

    private val sp: SharedPreferences?
        get() = AppInfoUtils.appContext?.getSharedPreferences(spName, Context.MODE_PRIVATE)

    fun getString(key: String, defaultValue: String): String =
        sp?.getString(key, defaultValue) ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        sp?.getBoolean(key, defaultValue) ?: defaultValue

    fun getInt(key: String, defaultValue: Int): Int =
        sp?.getInt(key, defaultValue) ?: defaultValue

    fun getLong(key: String, defaultValue: Long): Long =
        sp?.getLong(key, defaultValue) ?: defaultValue

    fun getSetString(key: String): Set<String> =
        sp?.getStringSet(key, null)?.toSet() ?: emptySet()

    /**
     * Stores a String, Boolean, Int, Long, Float or Set of Strings; null removes the key.
     */
    fun put(key: String, value: Any?) {
        val editor = sp?.edit() ?: return
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Set<*> -> editor.putStringSet(key, value.mapNotNull { it?.toString() }.toSet())
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun contains(key: String): Boolean = sp?.contains(key) == true

    fun remove(key: String) {
        sp?.edit()?.remove(key)?.apply()
    }

    /**
     * True while fewer than [count] uses of [key] were recorded (consumeQuota) in the last
     * [periodMillis]. Uses older than that are dropped.
     */
    fun hasQuota(key: String, count: Int, periodMillis: Long): Boolean {
        val now = System.currentTimeMillis()
        val recent = quotaUses(key).filter { now - it < periodMillis }
        put(quotaKey(key), recent.map { it.toString() }.toSet())
        return recent.size < count
    }

    /**
     * Records one use of [key] now.
     */
    fun consumeQuota(key: String) {
        val uses = quotaUses(key) + System.currentTimeMillis()
        put(quotaKey(key), uses.map { it.toString() }.toSet())
    }

    private fun quotaKey(key: String) = "quota_$key"

    private fun quotaUses(key: String): List<Long> =
        getSetString(quotaKey(key)).mapNotNull { it.toLongOrNull() }

    open fun clear() {
        sp?.edit()?.clear()?.apply()
    }
}
