/*
 * Receives PK results, initial info, countdown ticks and start events, with team flags.
 */
package pk

import unnamed.InitMessage
import unnamed.PkMessage
import unnamed.PkResult

interface PkListener {
    fun onPkResult(pkResult: PkResult,isTeam:Boolean)
    fun onPkInfo(info: InitMessage)
    fun onCountdown(time: Int)
    fun onPkStart(startInfo: PkMessage,isTeam:Boolean)
}
