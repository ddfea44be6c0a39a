/*
 * Serializable team PK state: red and blue top-sender lists, which may be null, and zero-default
 * scores.
 */
package com.galvavik.android.room.msg.repository.model

import java.io.Serializable

data class TeamPkInfo(
    var redTopSenders: List<TeamPkTopSender>? = null,
    var blueTopSenders: List<TeamPkTopSender>? = null,
    var redSenderScore: Long = 0,
    var blueSenderScore: Long = 0
) : Serializable
