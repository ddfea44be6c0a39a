package com.galvavik.android.main.social.model

import com.galvavik.android.main.gift.model.GiftBean
import java.io.Serializable

/**
 * A user's gift wall: the gifts the user has lit (received) and those still unlit.
 */
data class UserPrinoLiaModel(
    val lighted: List<GiftBean>? = null,
    val unLight: List<GiftBean>? = null
) : Serializable
