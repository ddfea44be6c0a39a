/*
 * Bundles UserGroupInfo records with a mutable list of group id strings.
 */
package com.lanvalix.gim.sdk.model.group

data class SpecifiedGroupInfoResult(
    val userGroupInfos: MutableList<UserGroupInfo>,
    val remainGroupIds: MutableList<String>
)
