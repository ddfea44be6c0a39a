/*
 * Maps an error code to a localized message: codes 7 and 14 have their own texts, while 6 and
 * every other code, such as 3 or -1, get the default message.
 */
package com.galvavik.android.utils

import com.base.sys.utils.ResourceUtils
import com.galvavik.android.ResourceIds3

object ErrorMessageProvider {
    fun getErrorMessage(code: Int): String {
        return when(code){
            6 -> ResourceUtils.resourceString(ResourceIds3.errorMessageDefault)
            7 -> ResourceUtils.resourceString(ResourceIds3.errorMessageCode7)
            14 -> ResourceUtils.resourceString(ResourceIds3.errorMessageCode14)
            else -> ResourceUtils.resourceString(ResourceIds3.errorMessageDefault)
        }
    }
}
