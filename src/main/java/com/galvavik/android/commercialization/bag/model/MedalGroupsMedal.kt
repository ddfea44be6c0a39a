/*
 * Serializable group of medals sharing one subType, with a mutable selection flag.
 */
package com.galvavik.android.commercialization.bag.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Flipping select changes this group's equals and hashCode, since select is a constructor
 * property.
 */
data class MedalGroupsMedal(
    val subType: Int,
    val subList: ArrayList<MedalItemMedal>,
    var select: Boolean = false
) : Serializable
{
    override fun toString(): String
    {
        return "MedalGroupsMedal(subType=$subType, subList=$subList, select=$select)"
    }
}
