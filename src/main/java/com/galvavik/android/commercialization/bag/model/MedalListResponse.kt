/*
 * Serializable medal list payload: name, type, nullable medal groups and level background
 * resources, each defaulting to empty or zero.
 */
package com.galvavik.android.commercialization.bag.model

import java.io.Serializable

data class MedalListResponse(
    var name: String = "",
    var type: Int = 0,
    val list: List<MedalGroupsMedal>? = null,
    var levelBgList: ArrayList<MedalBgResModel> = arrayListOf()
) : Serializable
