/*
 * Holds a LantaRenMsgPkEnd whose setter is private to this class.
 */
package app.lantaren

import com.galvavik.android.room.msg.repository.model.LantaRenMsgPkEnd

class PkEndHolder(
    pkEnd: LantaRenMsgPkEnd
) {
    var pkEnd: LantaRenMsgPkEnd = pkEnd
        private set
}
