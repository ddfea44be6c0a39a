package com.galvavik.android.video.context

import unnamed.MatchError
import unnamed.RoomActionNotify
import unnamed.VideoCallStatus

/**
 * Every callback is a no-op, so subclasses override only the events they need. A method added to
 * RallaLiaListener needs a no-op here too, or every subclass must implement it.
 */
abstract class RallaLiaListenerAdapter : RallaLiaListener {

    override fun onMatchStart(notify: RoomActionNotify) = Unit

    override fun onMatchEnd(notify: RoomActionNotify) = Unit

    override fun onMatchCancel(notify: RoomActionNotify) = Unit

    override fun onCountdown(time: Int) = Unit

    override fun onCallConnected(notify: RoomActionNotify) = Unit

    override fun onCallRejected(notify: RoomActionNotify) = Unit

    override fun onCallTimeout(notify: RoomActionNotify) = Unit

    override fun onCallFailed(notify: RoomActionNotify) = Unit

    override fun onCallHangUp() = Unit

    override fun onMatchFail(bean: MatchError) = Unit

    override fun onRecordStart(notify: RoomActionNotify) = Unit

    override fun onRecordStop(notify: RoomActionNotify) = Unit

    override fun onRecordSaved(notify: RoomActionNotify) = Unit

    override fun onRecordFailed(notify: RoomActionNotify) = Unit

    override fun onRewardReceived(notify: VideoCallStatus) = Unit

    override fun onNotifyPushed(notify: RoomActionNotify) = Unit

}
