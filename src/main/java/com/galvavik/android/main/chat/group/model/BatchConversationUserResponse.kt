package com.galvavik.android.main.chat.group.model

import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.login.model.BatchUserInfo
import java.io.Serializable

/**
 * The users and families the conversation list asked for in one batch.
 */
data class BatchConversationUserResponse(
    val userInfos: List<BatchUserInfo>? = null,
    val familyInfos: List<FamilyInfoModel>? = null,
) : Serializable
