/*
 * Wraps a single member-only flag in an immutable holder object.
 */
package room.model

class RoomMemberOnlyHolder(val memberOnly: Boolean)
