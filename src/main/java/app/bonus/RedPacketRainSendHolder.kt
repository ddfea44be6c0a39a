/*
 * Wraps one red packet rain send message model in a holder.
 */
package app.bonus

import com.galvavik.android.room.msg.repository.model.LantaRenMsgRedPacketRainSend

class RedPacketRainSendHolder(val lantaRenMsgRedPacketRainSend: LantaRenMsgRedPacketRainSend)
