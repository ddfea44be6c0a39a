/*
 * Serializable medal entry where every property is a var with a default, so the class also gets a
 * no-argument constructor.
 */
package com.galvavik.android.commercialization.bag.model

import java.io.Serializable

/**
 * All fourteen properties feed equals and hashCode, so changing any one after construction changes
 * equality.
 */
data class MedalItemMedal(
    var id: Int = 0,
    var name: String = "",
    var desc: String = "",
    var effect: List<String>? = null,
    var icon: List<String>? = null,
    var status: Int = 0,
    var leftTimeDesc: String = "",
    var leftRemind: Boolean = false,
    var type: Int = 0,
    var isOuter: Boolean = false,
    var isGained: Boolean = false,
    var paceDesc: String = "",
    var level: Int = 0,
    var goodsSubType: Int = 0
) : Serializable
