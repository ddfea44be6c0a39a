/*
 * Callbacks for match, call, recording, reward and push events. Twelve receive a RoomActionNotify;
 * onCountdown gets an Int, onCallHangUp gets nothing, onMatchFail a MatchError and
 * onRewardReceived a VideoCallStatus.
 */
package com.galvavik.android.video.context

import unnamed.MatchError
import unnamed.RoomActionNotify
import unnamed.VideoCallStatus

interface RallaLiaListener {

    fun onMatchStart(notify: RoomActionNotify)

    fun onMatchEnd(notify: RoomActionNotify)

    fun onMatchCancel(notify: RoomActionNotify)

    fun onCountdown(time: Int)

    fun onCallConnected(notify: RoomActionNotify)

    fun onCallRejected(notify: RoomActionNotify)

    fun onCallTimeout(notify: RoomActionNotify)

    fun onCallFailed(notify: RoomActionNotify)

    fun onCallHangUp()

    fun onMatchFail(bean: MatchError)

    fun onRecordStart(notify: RoomActionNotify)

    fun onRecordStop(notify: RoomActionNotify)

    fun onRecordSaved(notify: RoomActionNotify)

    fun onRecordFailed(notify: RoomActionNotify)

    fun onRewardReceived(notify: VideoCallStatus)

    fun onNotifyPushed(notify: RoomActionNotify)

}
