package com.galvavik.android.family.model

import java.io.Serializable

/**
 * 申请加入家族的结果. familyId is the family that was applied to; tourist is true for a join as a
 * visitor.
 */
data class FamilyApplyResponse(
    var familyId: Long = 0,
    var tourist: Boolean = false
) : Serializable
