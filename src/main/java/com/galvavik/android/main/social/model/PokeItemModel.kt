/*
 * Serializable entry whose poke is null by default, so readers must check it before use.
 */
package com.galvavik.android.main.social.model

import java.io.Serializable

data class PokeItemModel(
        val avatar: String = "",
        val name: String = "",
        val poke: PokePoke? = null,
        val uid: Long = 0
) : Serializable
