/*
 * Collects mutable debug data for a whole liveness detection run: start and end times, one
 * ActionTaskLog per action, network and camera-permission state at the start, the last failure
 * tip, a failure image url and a total-timeout flag.
 */
package liveness.log

internal class LivenessDebugLog {

    /** 唯一日志id */
    val logId = System.currentTimeMillis()

    /** 活体检测开始检测的开始时间 **/
    var startTime: Long = 0L

    /** 单个动作相关信息 */
    var actionLogs: MutableList<ActionTaskLog> = mutableListOf()

    /** 活体检测失败原文 */
    var failImageUrl: String = ""

    /** 活体检测开始时是否有相机权限 */
    var openCameraPermission: Boolean = false

    /** 活体检测开始时的网络质量 */
    var networkStatus: String = ""

    /** 活体检测开始时的网络来源 */
    var networkType: String = ""

    /** 记录上次失败的提示文案 */
    var curDetectFailedTip: String = ""

    /** 活体检测开始的结束时间 **/
    var endTime: Long = 0L

    /** 总算法是否超时 */
    var totalTimeout: Boolean = false

    /**
     * actionLogs is printed through the list's own string form, which calls each ActionTaskLog's
     * toString.
     */
    override fun toString(): String {
        return "LivenessDebugLog(logId=$logId,startTime=$startTime, isOpenCameraPermission=$openCameraPermission, networkStatus='$networkStatus', networkType='$networkType', isTotalTimeout=$totalTimeout, curDetectFailedTip='$curDetectFailedTip', actionLogs=$actionLogs, failImageUrl='$failImageUrl', endTime=$endTime)"
    }

}
