/*
 * Bundles a list of GroupMemberInfo records with a list of uid strings.
 */
package com.lanvalix.gim.sdk.model.group

data class GroupSpecifiedMembersInfoResult(
    val membersInfo: MutableList<GroupMemberInfo>,
    val remainUids: MutableList<String>
)
