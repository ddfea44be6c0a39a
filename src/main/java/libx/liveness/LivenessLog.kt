/*
 * Single logger object for liveness code, built on LibxBasicLog with fixed arguments.
 */
package libx.liveness

import libx.android.common.log.LibxBasicLog

object LivenessLog : LibxBasicLog("LivenessLog", "liveness")
