/*
 * Wraps a single lock flag in its own immutable holder type.
 */
package room.model

class RoomLockHolder(val lock: Boolean)
