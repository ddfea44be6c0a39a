/*
 * Pairs message content with a nullable list of UserBrief entries.
 */
package app.model

import unnamed.UserBrief

data class LantaRenSendMsg(
    val content: String,
    val atUserList: List<UserBrief>?
)
