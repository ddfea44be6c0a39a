package libx.android.kvdb.mmkv

import android.content.Context
import android.content.SharedPreferences
import com.tencent.mmkv.MMKV
import libx.android.common.AppInfoUtils
import libx.android.common.CommonLog

/**
 * A named MMKV store. Subclasses may open it their own way (onMkvCreate) and give keys a scope
 * (onKeyCreate). Where MMKV can't be opened (its native library is missing, as on the JVM), the
 * values go to SharedPreferences of the same name instead.
 */
abstract class BaseMkv(private val mkvName: String) {

    private val mkv: MMKV? by lazy {
        try {
            onMkvCreate()
        } catch (t: Throwable) {
            CommonLog.e("BaseMkv $mkvName: MMKV unavailable, using SharedPreferences", t)
            null
        }
    }

    private val sp: SharedPreferences?
        get() = AppInfoUtils.appContext?.getSharedPreferences(mkvName, Context.MODE_PRIVATE)

    fun getKvName(): String = mkvName

    protected open fun onMkvCreate(): MMKV = MMKV.mmkvWithID(mkvName)

    /**
     * The key as stored; by default the key itself.
     */
    protected open fun onKeyCreate(key: String): String = key

    /**
     * A key scoped to the suffix (a user id, say).
     */
    protected fun genKey(key: String, suffix: String): String = "${key}_$suffix"

    fun getString(key: String, defaultValue: String): String {
        val realKey = onKeyCreate(key)
        mkv?.let { return it.decodeString(realKey, defaultValue) ?: defaultValue }
        return sp?.getString(realKey, defaultValue) ?: defaultValue
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        val realKey = onKeyCreate(key)
        mkv?.let { return it.decodeBool(realKey, defaultValue) }
        return sp?.getBoolean(realKey, defaultValue) ?: defaultValue
    }

    fun getInt(key: String, defaultValue: Int): Int {
        val realKey = onKeyCreate(key)
        mkv?.let { return it.decodeInt(realKey, defaultValue) }
        return sp?.getInt(realKey, defaultValue) ?: defaultValue
    }

    fun getLong(key: String, defaultValue: Long): Long {
        val realKey = onKeyCreate(key)
        mkv?.let { return it.decodeLong(realKey, defaultValue) }
        return sp?.getLong(realKey, defaultValue) ?: defaultValue
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        val realKey = onKeyCreate(key)
        mkv?.let { return it.decodeFloat(realKey, defaultValue) }
        return sp?.getFloat(realKey, defaultValue) ?: defaultValue
    }

    fun getSetString(key: String): Set<String> {
        val realKey = onKeyCreate(key)
        mkv?.let { return it.decodeStringSet(realKey, emptySet()) ?: emptySet() }
        return sp?.getStringSet(realKey, null)?.toSet() ?: emptySet()
    }

    /**
     * Stores a String, Boolean, Int, Long, Float, Double or Set of Strings; null removes the key.
     */
    fun put(key: String, value: Any?) {
        val realKey = onKeyCreate(key)
        val store = mkv
        if (store != null) {
            when (value) {
                null -> store.removeValueForKey(realKey)
                is String -> store.encode(realKey, value)
                is Boolean -> store.encode(realKey, value)
                is Int -> store.encode(realKey, value)
                is Long -> store.encode(realKey, value)
                is Float -> store.encode(realKey, value)
                is Double -> store.encode(realKey, value)
                is Set<*> -> store.encode(realKey, value.mapNotNull { it?.toString() }.toSet())
                else -> store.encode(realKey, value.toString())
            }
            return
        }
        val editor = sp?.edit() ?: return
        when (value) {
            null -> editor.remove(realKey)
            is String -> editor.putString(realKey, value)
            is Boolean -> editor.putBoolean(realKey, value)
            is Int -> editor.putInt(realKey, value)
            is Long -> editor.putLong(realKey, value)
            is Float -> editor.putFloat(realKey, value)
            is Double -> editor.putFloat(realKey, value.toFloat())
            is Set<*> -> editor.putStringSet(realKey, value.mapNotNull { it?.toString() }.toSet())
            else -> editor.putString(realKey, value.toString())
        }
        editor.apply()
    }

    fun contains(key: String): Boolean {
        val realKey = onKeyCreate(key)
        mkv?.let { return it.containsKey(realKey) }
        return sp?.contains(realKey) == true
    }

    fun remove(key: String) {
        val realKey = onKeyCreate(key)
        mkv?.let { it.removeValueForKey(realKey); return }
        sp?.edit()?.remove(realKey)?.apply()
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
        mkv?.let { it.clearAll(); return }
        sp?.edit()?.clear()?.apply()
    }
}
