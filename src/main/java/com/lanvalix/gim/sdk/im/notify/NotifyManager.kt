/*
 * Takes raw system-notification payloads, parses them into SingleSysNotify items, drops items
 * whose seq was seen recently, routes each item by biz code to the registered listeners, then
 * acknowledges the batch to the server. Listeners are added and removed under the same lock that
 * guards dispatch, so registration changes wait for a running dispatch to finish. Duplicate
 * detection relies on a bounded seq cache, which clearSeqCache empties.
 */
package com.lanvalix.gim.sdk.im.notify

import androidx.collection.LruCache
import app.group.AckMsgReq
import app.group.SeqBizInfo
import app.message.response.SysNotifyListRsp
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.dispatcher.PushInfo
import com.lanvalix.gim.sdk.model.notify.Biz
import com.lanvalix.gim.sdk.model.notify.CommonPushContent
import com.lanvalix.gim.sdk.model.notify.SingleSysNotify
import com.lanvalix.gim.sdk.sso.SsoManager
import com.lanvalix.gim.sdk.utils.EventTrackerUtils
import java.util.concurrent.CopyOnWriteArrayList

object NotifyManager {

    /**
     * 通知监听器列表
     */
    private val listeners = CopyOnWriteArrayList<NotifyListener>()

    /**
     * 同步锁，用于同步操作任务操作
     */
    private val lock = Any()

    /**
     * 序列缓存, 主要避免重复序列号的添加
     */
    private val seqCache: LruCache<Long, Int> = LruCache(256)

    /**
     * 添加通知监听器
     */
    fun addListener(listener: NotifyListener) {
        synchronized(lock) {
            // The contains check under the lock keeps a listener from being registered twice, so
            // it is not called twice for one notify.
            if (!listeners.contains(listener))
                listeners.add(listener)
        }
    }

    /**
     * 移除通知监听器
     */
    fun removeListener(listener: NotifyListener) {
        synchronized(lock) {
            listeners.remove(listener)
        }
    }

    suspend fun handleSysNotifyData(data: ByteArray, sourceInfo: PushInfo = PushInfo()) {
        val notifyList = parseNotifies(data)
        notifyList.forEach {
            // sourceInfo must be set before handleNotify, because common pushes copy it into
            // CommonPushContent.
            it.sourceInfo = sourceInfo
            GimLog.notify.i("receive notify, seq: ${it.seq}, biz:${it.biz}, classify: ${it.classify}, channel: ${sourceInfo.source.name}")
            EventTrackerUtils.postRecvNotifyEvent(it)
            handleNotify(it)
        }
        // Acks are built from the whole parsed list, including duplicates that handleNotify
        // dropped, and are sent only after every item has been dispatched.
        ackNotifyList(notifyList)
    }

    private suspend fun ackNotifyList(notifyList: List<SingleSysNotify>) {
        val acks = notifyList.map {
            if (it.sourceInfo.isFcm()) return

            val builder = SeqBizInfo.newBuilder()
            builder.seq = it.seq
            builder.biz = it.biz
            builder.classify = it.classify
            return@map builder.build()
        }
        if (acks.isEmpty()) return
        GimLog.notify.i("ack notify list, acks: $acks")
        SsoManager.getInstance().request({
            it.setCmd(2818)
            it.setFlagNoAck()
            val ackReq = AckMsgReq.newBuilder()
            ackReq.addAckList(acks)
            it.setBuffer(ackReq.build().toByteArray())
        }, {

        })
    }

    private suspend fun parseNotifies(data: ByteArray): List<SingleSysNotify> {
        val sysNotifyList = SysNotifyListRsp(data)
        return sysNotifyList.notifications
    }

    private suspend fun handleNotify(notify: SingleSysNotify) {
        // Dedupe keys on seq alone, across all biz codes. The cache holds 256 entries, so once 256
        // newer seqs have been seen, an old seq can be dispatched again.
        if (isSeqSeen(notify.seq)) {
            GimLog.notify.i("drop recur notify, seq: ${notify.seq}, biz:${notify.biz}, classify: ${notify.classify}")
            return
        }
        // The seq is marked before routing, so unsupported biz codes and common notifies with null
        // content are also remembered and never reach listeners on a repeat.
        markSeqSeen(notify.seq)
        when (notify.biz) {
            // A biz equal to COMMON_NOTIFY goes to onCommonPush, and any code from
            // CUSTOM_NOTIFY_BEGIN upward goes to onCustomNotify; everything else is only logged.
            Biz.COMMON_NOTIFY.code -> dispatchCommonNotify(notify)
            in Biz.CUSTOM_NOTIFY_BEGIN.code..Int.MAX_VALUE -> dispatchCustomNotify(notify)
            else -> {
                GimLog.notify.w("not supported notify, seq: ${notify.seq}, biz:${notify.biz}, classify: ${notify.classify}")
            }
        }
    }

    private suspend fun dispatchCustomNotify(notify: SingleSysNotify) {
        synchronized(lock) {
            // Listeners run synchronously while the lock is held, so a slow callback delays
            // addListener and removeListener on other threads.
            listeners.forEach {
                it.onCustomNotify(notify)
            }
        }
    }

    private suspend fun dispatchCommonNotify(notify: SingleSysNotify) {
        notify.content?.let {
            val push = CommonPushContent(it)
            push.sourceInfo = notify.sourceInfo
            synchronized(lock) {
                listeners.forEach { listener ->
                    listener.onCommonPush(push, notify.classify)
                }
            }
        }
    }

    private fun isSeqSeen(seq: Long): Boolean {
        return seqCache.get(seq) != null
    }

    private fun markSeqSeen(seq: Long) {
        seqCache.put(seq, 1)
    }

    fun clearSeqCache() {
        seqCache.evictAll()
    }
}
