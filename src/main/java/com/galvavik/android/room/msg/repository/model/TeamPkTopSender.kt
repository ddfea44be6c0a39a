/*
 * Serializable record of one top sender's identity and score, defaulting to zero and empty
 * strings.
 */
package com.galvavik.android.room.msg.repository.model

import java.io.Serializable

data class TeamPkTopSender(
    var uid: Long = 0,
    var nickName: String = "",
    var avatar: String = "",
    var sendScore: Long = 0
) : Serializable
