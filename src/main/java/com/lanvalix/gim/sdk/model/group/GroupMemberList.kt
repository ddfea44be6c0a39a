/*
 * Pairs a list of simple member infos with a Long cursor.
 */
package com.lanvalix.gim.sdk.model.group

data class GroupMemberList(val memberInfos: List<SimpleGroupMemberInfo>, val cursor: Long)
