/*
 * Holds mutable debug data for one liveness detection action: its type, result text, duration,
 * success flag, start and end times, and camera permission at its start. toString prints all of
 * these on one line for logging.
 */
package liveness.log

internal class ActionTaskLog {

    /** 动作类型标识 */
    var actionType: String = ""

    /** 单个动作结果描述 */
    var statusDesc: String = ""

    /** 单个动作耗时 */
    var duration: Long = 0

    /** 单个动作是否成功 */
    var suc: Boolean = true

    /** 单个动作开始检测时间 */
    var singleStartTime: Long = 0L

    /** 单个动作结束检测时间 */
    var singleEndTime: Long = 0L

    /** 单个动作开始时是否有相机权限 */
    var openCameraPermission: Boolean = false

    override fun toString(): String {
        return "ActionTaskLog(actionType='$actionType', statusDec='$statusDesc', duration=$duration, isSuc=$suc, singleStartTime='$singleStartTime', singleEndTime='$singleEndTime', isOpenCameraPermission=$openCameraPermission)"
    }
}
