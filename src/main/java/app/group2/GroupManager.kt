/*
 * Public contract for group access: listener registration, cache eviction, a synchronous cached
 * lookup, and two suspending fetches that report through optional callbacks. Both companion
 * accessors return the single GroupManagerImpl object.
 */
package app.group2

import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.model.group.SimpleUserGroupInfo
import com.lanvalix.gim.sdk.model.group.SpecifiedGroupInfoResult
import com.lanvalix.gim.sdk.model.group.UserGroupInfo

abstract class GroupManager {
    abstract fun addGroupListener(groupListener: GroupListener)

    abstract fun evictGroups(groupIds: List<String>)

    abstract fun getGroupInfo(groupId: String): UserGroupInfo?

    abstract suspend fun fetchSpecifiedGroupInfo(groupIds: List<String>, callback: DataCallback<SpecifiedGroupInfoResult>?)

    abstract suspend fun fetchUserGroups(callback: DataCallback<List<SimpleUserGroupInfo>>?)

    abstract fun removeGroupListener(groupListener: GroupListener)

    companion object {
        fun getInstance(): GroupManager = GroupManagerImpl

        // Callers also read it as instance.
        val instance: GroupManager
            // JvmName keeps this getter's JVM name from clashing with the getInstance() function
            // declared above.
            @JvmName("instanceValue") get() = GroupManagerImpl
    }
}
