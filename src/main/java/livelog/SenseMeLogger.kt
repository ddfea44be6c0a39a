package livelog

import libx.android.common.log.LibxBasicLog

/**
 * The beauty renderer's log: each line goes out as "[module] info".
 */
object SenseMeLogger : LibxBasicLog("SenseMeLog") {

    fun debug(module: String, info: String) = d("[$module] $info")

    fun info(module: String, info: String) = i("[$module] $info")

    fun error(module: String, info: String) = e("[$module] $info")
}
