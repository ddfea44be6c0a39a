/*
 * Named logger instance that the config classes send their debug and error messages through.
 */
package libx.apm.config

import libx.android.common.log.LibxBasicLog

internal object ApmConfigLog : LibxBasicLog("ConfigLog")
