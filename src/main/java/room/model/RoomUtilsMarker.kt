/*
 * Declares an empty class with no state, constructor arguments or members.
 */
package room.model

class RoomUtilsMarker
