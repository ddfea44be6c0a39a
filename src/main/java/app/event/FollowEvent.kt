package app.event

/**
 * The user followed ([isFollow] true) or unfollowed the user [uid].
 */
data class FollowEvent(val uid: Long, val isFollow: Boolean)
