/*
 * Returns a stored, non-empty test MCC if one exists, otherwise deviceMcc(); setTestMcc writes
 * that override.
 */
package app.settings

import libx.android.common.deviceMcc
import libx.android.kvdb.mmkv.BaseMkv

object TestMkv : BaseMkv("TestMkv") {
    fun getTestMcc(): String {
        var mcc = getString("TEST_MCC","")
        val len = mcc.length
        if (len > 0){
            return mcc
        }
        return deviceMcc()
    }

    fun setTestMcc( testMcc :String?) {
        put("TEST_MCC", testMcc)
    }
}
