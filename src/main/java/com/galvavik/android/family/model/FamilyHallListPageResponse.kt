package com.galvavik.android.family.model

import java.io.Serializable

/**
 * 家族大厅. myFamily is the user's own family (id 0 or null: none); link opens the help page.
 */
data class FamilyHallListPageResponse(
    val myFamily: FamilyInfoModel? = null,
    val link: String? = null
) : Serializable
