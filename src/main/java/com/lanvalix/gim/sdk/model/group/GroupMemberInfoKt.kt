/*
 * Converts a GroupMemberInfo into a GroupMemberInfo2 message through its builder.
 */
package com.lanvalix.gim.sdk.model.group

import app.group.GroupMemberInfo2

internal fun GroupMemberInfo.toPbObj(): GroupMemberInfo2 {
    return GroupMemberInfo2.newBuilder()
        .setUid(uid)
        .addAllRole(roles)
        .setJoinTimeMs(joinTimeMsg)
        .apply {
            // When extension is null, no extension entries are added.
            this@toPbObj.extension?.let {
                putAllExtension(it)
            }
            setIsOnline(this@toPbObj.isOnline)
            setCloseDisturb(this@toPbObj.closeDisturb)
        }
        .build()
}
