package livelog

import libx.android.common.log.LibxBasicLog

/**
 * Log of the live SenseMe (beauty effects) module: each line carries the caller's sub tag.
 */
object SenseMeLogger : LibxBasicLog("LiveLog") {

    fun debug(tag: String, info: String?) = debug("$tag: $info")

    fun info(tag: String, info: String?) = i("$tag: $info")

    fun error(tag: String, info: String?) = e("$tag: $info")
}
