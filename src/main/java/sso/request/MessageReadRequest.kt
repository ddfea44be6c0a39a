/*
 * Builds a MessageSend protobuf, paired with command 1538, listing the messages' chat sequence
 * numbers from one sender to the current user.
 */
package sso.request

import app.group.MessageSend
import com.lanvalix.gim.sdk.im.GimManager
import com.lanvalix.gim.sdk.im.GimManagerImpl
import com.lanvalix.gim.sdk.storage.Message

class MessageReadRequest(
    private val messages: List<Message>
) {

    fun getCommand(): Int {
        return 1538
    }

    fun toBytes(): ByteArray {
        val messageSendBuilder = MessageSend.newBuilder()
        // The sender comes from the first message alone, so the list must not be empty (otherwise
        // IndexOutOfBoundsException), and all messages are treated as coming from that sender.
        messageSendBuilder.fromUid = messages[0].fromUid
        messageSendBuilder.toUid = GimManager.getInstance().getCurrentUid()
        messages.forEach { message ->
            messageSendBuilder.addSeq(message.chatSeq)
        }
        // The multi-device unread flag is copied from the current message config.
        messageSendBuilder.reserveMsg = GimManagerImpl.getMessageConfig().enableMultiDeviceUnread
        return messageSendBuilder.build().toByteArray()
    }
}
