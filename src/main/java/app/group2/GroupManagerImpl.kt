/*
 * Singleton behind GroupManager that keeps the listener registry and fans group events out to it.
 * Lookups and fetches go straight to GroupRepository, and eviction goes to CacheHub's group cache.
 * Registration, removal and every notify method take the same lock, so a listener is never added
 * or removed while a notification loop runs. Each event is logged before dispatch. Listeners are
 * called on the notifying thread while the lock is held.
 */
package app.group2

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.model.group.SimpleUserGroupInfo
import com.lanvalix.gim.sdk.model.group.SpecifiedGroupInfoResult
import com.lanvalix.gim.sdk.model.group.UserGroupInfo
import gim.cache.CacheHub
import java.util.concurrent.CopyOnWriteArrayList

object GroupManagerImpl : GroupManager() {

    private val lock = Any()
    private val listeners = CopyOnWriteArrayList<GroupListener>()

    override fun addGroupListener(groupListener: GroupListener) {
        synchronized(lock) {
            // A repeated registration is ignored, so a listener receives each event once.
            if (!listeners.contains(groupListener)) {
                listeners.add(groupListener)
            }
        }
    }

    /**
     * Eviction only drops entries from CacheHub.instance.groupCache; an empty list does nothing,
     * and no listener is notified.
     */
    override fun evictGroups(groupIds: List<String>) {
        groupIds.forEach {
            CacheHub.instance.groupCache.remove(it)
        }
    }

    /**
     * Synchronous lookup through GroupRepository, which reads CacheHub's group cache rather than
     * the network.
     */
    override fun getGroupInfo(groupId: String): UserGroupInfo? {
        return GroupRepository.getUserGroupInfo(groupId)
    }

    override suspend fun fetchSpecifiedGroupInfo(
        groupIds: List<String>,
        callback: DataCallback<SpecifiedGroupInfoResult>?
    ) {
        GroupRepository.fetchSpecifiedGroupInfo(groupIds, callback)
    }

    override suspend fun fetchUserGroups(callback: DataCallback<List<SimpleUserGroupInfo>>?) {
        GroupRepository.fetchUserGroups(callback)
    }

    override fun removeGroupListener(groupListener: GroupListener) {
        synchronized(lock) {
            listeners.remove(groupListener)
        }
    }

    fun notifyGroupCreated(groupId: String, content: ByteArray?) {
        GimLog.group.i("notify group create,$groupId")
        // Holding the lock during dispatch means a listener that blocks delays all other
        // notifications and registration calls. Adding or removing a listener from inside a
        // callback still works, because JVM monitors are re-entrant on the same thread and the
        // copy-on-write list iterates a snapshot.
        synchronized(lock) {
            listeners.forEach {
                it.onGroupCreated(groupId, content)
            }
        }
    }

    fun notifyGroupDestroyed(groupId: String, content: ByteArray?) {
        GimLog.group.i("notify group destroy,$groupId")
        synchronized(lock) {
            listeners.forEach {
                it.onGroupDestroyed(groupId, content)
            }
        }
    }

    fun notifyMemberKicked(groupId: String, content: ByteArray?) {
        GimLog.group.i("notify kick member,$groupId")
        synchronized(lock) {
            listeners.forEach {
                it.onMemberKicked(groupId, content)
            }
        }
    }

    fun notifyMemberInfoChanged(groupId: String, content: ByteArray?) {
        GimLog.group.i("notify member info,$groupId")
        synchronized(lock) {
            listeners.forEach {
                it.onMemberInfoChanged(groupId, content)
            }
        }
    }

    fun notifyMemberJoined(groupId: String, content: ByteArray?) {
        GimLog.group.i("notify member join,$groupId")
        synchronized(lock) {
            listeners.forEach {
                it.onMemberJoined(groupId, content)
            }
        }
    }

    fun notifyMemberLeft(groupId: String, content: ByteArray?) {
        GimLog.group.i("notify member leave,$groupId")
        synchronized(lock) {
            listeners.forEach {
                it.onMemberLeft(groupId, content)
            }
        }
    }

    fun notifyOwnerTransferred(groupId: String, content: ByteArray?) {
        GimLog.group.i("notify transfer owner,$groupId")
        synchronized(lock) {
            listeners.forEach { it.onOwnerTransferred(groupId, content) }
        }
    }

    fun notifyGroupInfoUpdated(groupId: String, content: ByteArray?) {
        GimLog.group.i("notify update group info,$groupId")
        synchronized(lock) {
            listeners.forEach {
                it.onGroupInfoUpdated(groupId, content)
            }
        }
    }
}
