/*
 * A mutable list of room messages collected between flushes, exposed read-only through msgsView,
 * together with a replaceable reference to its pool.
 */
package com.galvavik.android.room.ui.component

import androidx.core.util.Pools
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity

class MsgBatch(private var mPool: Pools.SimplePool<MsgBatch>?) {
    internal val msgs = mutableListOf<LantaRenMsgEntity>()

    val msgsView: List<LantaRenMsgEntity> get() = msgs

    fun add(msg: LantaRenMsgEntity) {
        msgs.add(msg)
    }

    fun setPool(batchPool: Pools.SimplePool<MsgBatch>?) {
        this.mPool = batchPool
    }
}
