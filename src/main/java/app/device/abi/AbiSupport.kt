/*
 * Reports the device's supported ABIs as a new mutable list and logs them; if reading them throws,
 * it logs the error and returns an empty list.
 */
package app.device.abi

import android.os.Build
import android.util.Log
import com.galvavik.android.sys.AppLog

object AbiSupport {

    /**
     *
     *可兼容的abi**/
    @JvmStatic
    fun supportAbis(): List<String> {
        try {
            val abis = ArrayList<String>()
            abis.addAll(listOf(*Build.SUPPORTED_ABIS))
            Log.i("App", "supportAbis: $abis")
            return abis
        } catch (e: Throwable) {
            AppLog.error(e)
        }
        return ArrayList()
    }

}
