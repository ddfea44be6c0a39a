/*
 * Abstract base that joins RoomEventAdapter with LantaRenHandler and gives each handler hook shown
 * here an empty body. Subclasses therefore override only the room, seat, user, mic, emotion and
 * PrideLix events they care about.
 */
package app.room.voice

import app.room.callback.RoomEventAdapter
import com.galvavik.android.room.bigEmoji.model.PTNtyEmotion
import com.galvavik.android.room.pridelix.model.RoomPrideLixUpdate
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.room.voice.context.LantaRenHandler

abstract class LantaRenAdapter : RoomEventAdapter(), LantaRenHandler {

    override fun onRoomLeft() {

    }

    override fun onSeatClicked(position: Int) {

    }

    override fun onSeatLongClicked(position: Int) {

    }

    override fun onUserJoined(uid: Long?, lantaRenContext: LantaRenContext, source: Int) {

    }

    override fun onLeaveRoom() {

    }

    override fun onMicStateChanged() {

    }

    override fun onEmotionSelected(ptNtyEmotion: PTNtyEmotion) {

    }

    override fun onPrideLixUpdate(roomPrideLixUpdate: RoomPrideLixUpdate) {

    }
}
