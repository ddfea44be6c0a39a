package com.galvavik.android.family.model

import java.io.Serializable

/**
 * 家族大厅. list is one page of the hall's families; myFamily is the user's own family (id 0 or
 * null: none); link opens the help page.
 */
data class FamilyHallListPageResponse(
    val list: List<FamilyInfoModel>? = null,
    val myFamily: FamilyInfoModel? = null,
    val link: String? = null
) : Serializable
