/*
 * checkFirstInstall reads a stored flag that defaults to true and writes false whenever it reads
 * true, so later reads return false.
 */
package libx.apm.insight.util

import libx.android.kvdb.mmkv.BaseMkv

object ApmInsightStore:BaseMkv("ApmInsightMMKV") {


    private val FIRST_INSTALL_KEY = "is_first_install"

    fun checkFirstInstall(): Boolean {
        val key = FIRST_INSTALL_KEY
        return getBoolean(key, true).apply {
            if (this) put(key, false)
        }
    }
    
}
