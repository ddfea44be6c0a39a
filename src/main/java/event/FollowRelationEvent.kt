package event

/**
 * Posted when the follow relation to uid changes.
 */
class FollowRelationEvent(val uid: Long, val isFollow: Boolean)
