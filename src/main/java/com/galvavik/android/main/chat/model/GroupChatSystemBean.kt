package com.galvavik.android.main.chat.model

import com.galvavik.android.main.chat.group.model.GroupUserBasicInfo
import java.io.Serializable

/**
 * A group system message: its text, in which the names of [highLightUsers] can be tapped.
 */
data class GroupChatSystemBean(
    val content: String? = null,
    val highLightUsers: List<GroupUserBasicInfo>? = null,
) : Serializable
