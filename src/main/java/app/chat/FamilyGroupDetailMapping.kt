/*
 * Maps a family group detail record into the screen's view state and into the smaller
 * FamilyExtraInfo record.
 */
package app.chat

import com.galvavik.android.main.chat.group.model.FamilyExtraInfo
import com.galvavik.android.main.chat.group.model.FamilyGroupDetailInfo
import com.galvavik.android.main.chat.group.viewmodel.FamilyGroupDetailState

/**
 * Missing family info gives an empty privileged-user list, and missing member info gives a join
 * time of 0.
 */
fun FamilyGroupDetailInfo.toGroupViewState() = FamilyGroupDetailState(
    familyInfo,
    familyMemberInfo,
    applyStatus = applyStatus,
    privilegedUsers = familyInfo?.privilegedUsers ?: emptyList(),
    touristList = touristList,
    joinTime = familyMemberInfo?.createTime ?: 0L,
    hasFinishedTask = hasFinishedTask,
)

/**
 * Returns null unless both family info and member info are present. The id comes from the family,
 * and the member type and join time from the member.
 */
fun FamilyGroupDetailInfo.toFamilyExtraInfo(): FamilyExtraInfo? {
    if (familyInfo == null) return null
    if (familyMemberInfo == null) return null
    return FamilyExtraInfo(
        familyInfo.id,
        familyMemberInfo.memberType,
        familyMemberInfo.createTime,
        familyInfo.privilegedUsers,
        touristList,
    )
}
