/*
 * Holds SimpleGroupMemberInfo records together with a Long cursor value.
 */
package com.lanvalix.gim.sdk.model.group

data class SimpleGroupMemberList(
    val memberInfos: MutableList<SimpleGroupMemberInfo>,
    val cursor: Long
)
