/*
 * Thin wrappers over Android SharedPreferences, each call reopening the private file named by
 * prefTag.
 */
package gim.prefs

import android.content.Context
import android.content.SharedPreferences

import com.lanvalix.gim.sdk.common.GimContext

object SharedPrefs {

    private fun getPrefs(prefTag: String): SharedPreferences {
        // Throws NullPointerException unless GimContext.applicationContext is set before any read
        // or write.
        return GimContext.applicationContext!!.getSharedPreferences(prefTag, Context.MODE_PRIVATE)
    }

    fun getBoolean2(prefTag: String, tag: String?, def: Boolean): Boolean {
        return getPrefs(prefTag).getBoolean(tag, def)
    }

    fun getString2(prefTag: String, tag: String?, def: String?): String? {
        return getPrefs(prefTag).getString(tag, def)
    }

    fun putBoolean(prefTag: String, tag: String?, value: Boolean) {
        getPrefs(prefTag).edit().putBoolean(tag, value).apply()
    }

    fun putString(prefTag: String, tag: String?, value: String?) {
        // A null value is saved as an empty string, and apply writes to disk asynchronously.
        getPrefs(prefTag).edit().putString(tag, value ?: "").apply()
    }

}
