/*
 * Serializable wrapper around a single target_user entry, which may be null.
 */
package com.galvavik.android.room.black.model

import java.io.Serializable

data class PartyBlackSearchUserInfoRsp (
    val target_user: PartyBlackUserInfoRsp?
): Serializable
