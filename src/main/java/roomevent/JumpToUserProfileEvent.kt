package roomevent

/**
 * Asks the room screen to open the profile page of [uid].
 */
class JumpToUserProfileEvent(val uid: Long)
