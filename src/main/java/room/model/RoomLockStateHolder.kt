/*
 * Wraps a single lock-state flag in its own immutable holder type.
 */
package room.model

class RoomLockStateHolder(val lock: Boolean)
