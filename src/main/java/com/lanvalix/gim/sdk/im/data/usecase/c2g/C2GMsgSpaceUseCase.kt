/*
 * Finds gaps in a group channel's message seqs and reports them as a 64-bit mask. checkMsgSpace
 * waits, then computeMessageSpace compares the message's chatSeq with the channel's stored start
 * seq and with the seqs held in groupCache. A non-zero mask goes to the reporter with the session,
 * chatSeq and channel. The first message on a channel only records the start seq, and a scan with
 * no gaps moves the start seq forward.
 */
package com.lanvalix.gim.sdk.im.data.usecase.c2g

import app.im.group.LostMsgReporter
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.storage.Message
import gim.cache.CacheHub
import kotlinx.coroutines.delay

class C2GMsgSpaceUseCase(
    private val repo: LostMsgReporter
) {

    private fun computeMessageSpace(message: Message): Long {
        val startSeq = CacheHub.instance.groupCache.getSeq(message.sessionID!!, message.channel)
        if (startSeq == 0L) {
            //Initial value
            GimLog.group.i("group ${message.sessionID}, channel ${message.channel}, no start seq, set ${message.chatSeq} as start seq")
            CacheHub.instance.groupCache.putSeq(message.sessionID!!, message.channel, message.chatSeq)
            return 0L
        } else {
            var currentSeq = message.chatSeq
            var mask = 0L
            // Bit i stands for seq chatSeq - 1 - i. For example, with chatSeq 110 and start 100,
            // seqs 109 down to 101 are checked, and a missing 105 sets bit 4.
            for (i in 0 until 64) {//A total of 64 bits
                currentSeq -= 1
                if (currentSeq <= startSeq) {
                    GimLog.group.i("currentSeq <= startSeq,message.chatSeq: ${message.chatSeq}, currentSeq:${currentSeq}, startSeq:${startSeq}, index:$i")
                    break
                }
                if (!CacheHub.instance.groupCache.containsMsgSeq(
                        message.sessionID!!,
                        currentSeq,
                        message.channel
                    )
                ) {
                    //There is a missing msg, mark its bit
                    GimLog.group.d("find c2g message space, msg seq: ${message.chatSeq} " + "space seq: $currentSeq, index:$i")
                    mask = mask or (1L shl i)
                }
            }
            // After a break, currentSeq is at or below startSeq, so the check fails. Only a full
            // scan with all 64 seqs present can raise the start seq, to chatSeq - 64.
            if (mask == 0L) {
                //There is no missing message, update the maximum check value
                if (CacheHub.instance.groupCache.getSeq(
                        message.sessionID!!, message.channel
                    ) < currentSeq
                ) {
                    GimLog.group.d("no space msg, update group online msg start seq:${currentSeq}")
                    CacheHub.instance.groupCache.putSeq(
                        message.sessionID!!, message.channel, currentSeq
                    )
                }
            }
            GimLog.group.i("find c2g message space, message.chatseq:${message.chatSeq} final bitmap: $mask")
            return mask
        }
    }

    //After a delay, report the seqs missing before this message
    suspend fun checkMsgSpace(message: Message) {
        GimLog.group.d(
            "start check msg space task," + "groupId: ${message.sessionID}, msgSeq: ${message.chatSeq}"
        )
        // Gives seqs that arrive later time to reach the cache before the scan.
        delay(2000)
        val mask = computeMessageSpace(message)
        if (mask != 0L) {
            repo(message.sessionID!!, message.chatSeq, mask, message.channel)
        }
    }
}
