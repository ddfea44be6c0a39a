/*
 * Gathers incoming room messages into short batches and passes each batch to FragmentMsgComp
 * through resolveRoomMessages. addMsg first drops messages from users reported within the last 24
 * hours. Only the message that starts a batch launches a 50 ms delayed flush, so messages arriving
 * during that window join the same batch. Batches are taken from a two-slot pool when one is free,
 * and otherwise created new.
 */
package com.galvavik.android.room.ui.component

import androidx.core.util.Pools
import androidx.lifecycle.lifecycleScope
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IMessageController(private var mDelegate: FragmentMsgComp?) {
    private val batchPool = Pools.SimplePool<MsgBatch>(2)

    private var batch: MsgBatch? = null

    private var flushJob: Job? = null

    private fun isRecentlyBanned(msg: LantaRenMsgEntity): Boolean {
        val banList = GalvavikConfigSp.instance.getReportUserMap2();
        val userInfo = msg.userInfo
        if (userInfo != null && banList.containsKey(userInfo.uid)) {
            val banTime = userInfo.uid.let { banList.get(it)}
            // 检查时间是否在24小时内
            if (checkBanWindow(userInfo.uid, banTime?: 0L)) return true
        }
        return false
    }

    private fun checkBanWindow(uid: Long, banTime:Long): Boolean {
        val now = System.currentTimeMillis()
        // Counts whole hours by integer division: 23h59m gives 23 and the user stays blocked,
        // while 24h gives 24, which removes the uid from the report map and lets the message
        // through.
        val hours = (now - banTime) / (1000 * 60 * 60)
        return if (hours < 24L) true else {
            GalvavikConfigSp.instance.removeReportUser(uid); false
        }
    }

    fun addMsg(msg: LantaRenMsgEntity) {
        if (isRecentlyBanned(msg)) return
        val b = batch ?: (batchPool.acquire()?.also { it.setPool(batchPool) } ?: MsgBatch(batchPool))
        b.add(msg)
        // a flush is already scheduled for the current batch
        if (batch != null) return
        batch = b
        // If detach has already run, mDelegate is null and no flush job is launched.
        flushJob = mDelegate?.lifecycleScope?.launch {
            delay(50)
            flushJob = null
            flushPending()
        }
    }

    private fun flushPending() {
        batch?.let {
            mDelegate?.resolveRoomMessages(it)
        }
        batch = null
    }

    fun detach(){
        // After this, flushPending resolves nothing.
        mDelegate = null
    }
}
