package com.galvavik.android.main.chat.model

import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.login.model.BatchUserInfo

/**
 * Who a conversation is with: the peer user of a C2C conversation or the family of a family group.
 */
data class ConversationUserWrapper(
    val c2cUser: BatchUserInfo? = null,
    val familyBean: FamilyInfoModel? = null,
)
