/*
 * Builds every storage key by passing the given key and the current uid string to genKey.
 */
package app.kv

import com.galvavik.android.sys.mkv.GalvavikConfigSp
import libx.android.kvdb.mmkv.BaseMkv

/**
 * Keyed MMKV
 */
abstract class KeyedMkv(mkvName: String) : BaseMkv(mkvName) {
    override fun onKeyCreate(key: String): String {
        return genKey(key, GalvavikConfigSp.getUid().toString())
    }
}
