package com.galvavik.android.room.viewmodel

import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.login.model.BatchUserInfo

/**
 * One target the room can be shared to: a user of a private chat or the family of a family group.
 * isChecked turns true once the room was shared to it.
 */
data class ShareTargetData(
    val userInfo: BatchUserInfo? = null,
    val family: FamilyInfoModel? = null,
    val isChecked: Boolean = false,
) {
    /** Tells targets apart: the family's id for a family, else the user's uid. */
    val targetId: String
        get() = family?.let { "family_${it.id}" } ?: "user_${userInfo?.uid ?: 0L}"

    /** The family target, as the share list names it. */
    val familyInfo: FamilyInfoModel?
        get() = family

    /** Whether the room was already shared to this target, as the share list names it. */
    val isShared: Boolean
        get() = isChecked
}
