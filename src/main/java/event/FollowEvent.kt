package event

/**
 * Posted when the user follows (isFollow) or unfollows uid.
 */
class FollowEvent(val uid: Long, val isFollow: Boolean)
