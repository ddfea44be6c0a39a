/*
 * Wraps a nullable PartyRoom.PTJoinRoomSwitch value in an immutable holder object.
 */
package room.model

import unnamed.PartyRoom

class PartyJoinSwitchHolder(val currentSwitch: PartyRoom.PTJoinRoomSwitch?)
