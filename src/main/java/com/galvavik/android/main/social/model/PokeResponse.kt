/*
 * Serializable holder for an optional MyPoke and a PokeItemModel list, empty by default.
 */
package com.galvavik.android.main.social.model

import java.io.Serializable

data class PokeResponse(
    val myPoke: MyPoke? = null,
    val list: List<PokeItemModel> = emptyList()
) : Serializable
