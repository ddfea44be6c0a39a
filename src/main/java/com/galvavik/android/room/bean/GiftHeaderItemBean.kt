/*
 * Pairs an optional gift user with mutable checked and cover flags, both false by default.
 */
package com.galvavik.android.room.bean

import com.galvavik.android.main.gift.model.BaseGiftUserBean
import java.io.Serializable

data class GiftHeaderItemBean(
    val user: BaseGiftUserBean? = null,
    var checked: Boolean = false,
    var cover: Boolean = false
) : Serializable
