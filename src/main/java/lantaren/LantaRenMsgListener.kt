/*
 * Receives a message entity with its view, plus an extra string that defaults to empty.
 */
package lantaren

import android.view.View
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity

interface LantaRenMsgListener {
    fun onMessage(
        lantaRenMsgEntity: LantaRenMsgEntity,
        view: View,
        extra: String = ""
    )
}
