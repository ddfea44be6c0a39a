package pk

import com.galvavik.android.room.msg.repository.model.LantaRenMsgPkEnd

/**
 * Posted when the user taps a PK-end message to check its result.
 */
class PkEndCheckEvent(val item: LantaRenMsgPkEnd)
