package pk

import app.event.callback.ValueCallback
import unnamed.PartyMultiPk.PTSeatPKStatus
import unnamed.SeatPkStatusPush
import unnamed.TeamPkTimeInfo

/**
 * The PK is driven through these calls. Async results come through ValueCallback, and
 * requestPkInfo also returns a nullable snapshot.
 */
interface PkController {
    fun startPk(team: Boolean, time: Int)
    fun cancelPk()
    val pkStatus: PTSeatPKStatus
    var countdown: Int
    fun stopPk()

    /**
     * @param tips 是否需要展示
     * @param callback 返回结果是异步返回
     * @return TeamPkTimeInfo是同步返回，返回当前pk信息，可能为null
     */
    fun requestPkInfo(
        tips: Boolean,
        callback: ValueCallback<TeamPkTimeInfo>
    ): TeamPkTimeInfo?

    fun requestSeatStatus(callback: ValueCallback<SeatPkStatusPush>)
    fun getSeatCount():Int

}
