/*
 * Tracks, per user id, a time range in which C2C roamed messages count as complete, and keeps a
 * contact transfer value in shared preferences. Callers seed a range with initRoamCompleteTime,
 * shift its edges with the update methods, and ask isInCompleteRange whether a window lies wholly
 * inside it. The ranges sit only in a process-wide concurrent map.
 */
package com.lanvalix.gim.sdk.im.message

import com.google.protobuf.ByteString
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.GimManagerImpl
import com.lanvalix.gim.sdk.model.message.C2CRoamCompleteRangeTime
import gim.prefs.SharedPrefs
import java.util.concurrent.ConcurrentHashMap

/**
 * 单聊的服务端漫游件消息管理
 */
object C2CRoamManager {

    //完整性范围时间
    private val roamCompleteTimes = ConcurrentHashMap<String, C2CRoamCompleteRangeTime>()

    fun initRoamCompleteTime(uid: String, initTime: Long) {
        GimLog.msg.d("initRoamCompleteTime, uid: $uid, initTime: $initTime")
        
        // An existing range is kept when initTime falls inside it, bounds inclusive: with 100..200
        // stored, initTime 150 returns early, while 250 replaces it with a new range built from
        // 250.
        val existing = roamCompleteTimes.get(uid)
        //已经在一个完整性范围内
        if (existing != null && (existing.startTime <= initTime && existing.endTime >= initTime)) {
            GimLog.msg.d("initRoamCompleteTime, uid: $uid, initTime: $initTime, in complete range, return")
            return
        }

        roamCompleteTimes[uid] = C2CRoamCompleteRangeTime(initTime)
    }

    fun updateRoamCompleteStartTime(uid: String, startTime: Long) {
        GimLog.msg.d("updateRoamCompleteStartTime, uid: $uid, startTime: $startTime")
        
        val completeTime = roamCompleteTimes[uid]
        // With no range stored for uid this does nothing, so initRoamCompleteTime has to run
        // first.
        completeTime?.updateStartTime(startTime)
    }

    fun updateRoamCompleteEndTime(uid: String, endTime: Long) {
        GimLog.msg.d("updateRoamCompleteEndTime, uid: $uid, endTime: $endTime")

        val completeTime = roamCompleteTimes[uid]
        completeTime?.updateEndTime(endTime)

    }

    fun isInCompleteRange(uid: String, startTime: Long, endTime: Long): Boolean {
        GimLog.msg.d("isInCompleteRange, uid: $uid, startTime: $startTime, endTime: $endTime")

        val completeTime = roamCompleteTimes[uid]
        // True only if the asked window sits fully inside the stored one: 120..200 within 100..200
        // passes, 90..150 fails, and a uid with no range gives false.
        return completeTime != null && completeTime.startTime <= startTime && completeTime.endTime >= endTime
    }

    fun setContactTransfer(contactTransfer: ByteString?) {
        // The bytes are kept as UTF-8 text, and getContactTransfer rebuilds them from that text's
        // UTF-8 bytes.
        SharedPrefs.putString("c2c_roam", "contact_transfer", contactTransfer?.toStringUtf8())
    }

    fun getContactTransfer(): ByteString? {
        return SharedPrefs.getString2("c2c_roam", "contact_transfer", null)?.let { ByteString.copyFrom(it.toByteArray()) }
    }

    fun isC2CRoamEnabled() : Boolean = GimManagerImpl.getMessageConfig().enableC2CRoam
}
