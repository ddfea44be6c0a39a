package libx.android.kvdb.mmkv

import com.tencent.mmkv.MMKV
import libx.android.common.CommonLog

/**
 * A named MMKV store. Subclasses may open it their own way (onMkvCreate) and give keys a scope
 * (onKeyCreate). Reads give the default when the store can't be opened.
 */
abstract class BaseMkv(private val mkvName: String) {

    private val mkv: MMKV? by lazy {
        try {
            onMkvCreate()
        } catch (t: Throwable) {
            CommonLog.e("BaseMkv $mkvName", t)
            null
        }
    }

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

    fun getString(key: String, defaultValue: String): String =
        mkv?.decodeString(onKeyCreate(key), defaultValue) ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        mkv?.decodeBool(onKeyCreate(key), defaultValue) ?: defaultValue

    fun getInt(key: String, defaultValue: Int): Int =
        mkv?.decodeInt(onKeyCreate(key), defaultValue) ?: defaultValue

    fun getLong(key: String, defaultValue: Long): Long =
        mkv?.decodeLong(onKeyCreate(key), defaultValue) ?: defaultValue

    fun getSetString(key: String): Set<String> =
        mkv?.decodeStringSet(onKeyCreate(key), emptySet()) ?: emptySet()

    /**
     * Stores a String, Boolean, Int, Long, Float, Double or Set of Strings; null removes the key.
     */
    fun put(key: String, value: Any?) {
        val store = mkv ?: return
        val realKey = onKeyCreate(key)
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
    }

    fun contains(key: String): Boolean = mkv?.containsKey(onKeyCreate(key)) == true

    fun remove(key: String) {
        mkv?.removeValueForKey(onKeyCreate(key))
    }

    open fun clear() {
        mkv?.clearAll()
    }
}
