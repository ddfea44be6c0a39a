/*
 * Describes a room's seat list together with its score-display flag, PK info and member-only flag.
 */
package room.model2

data class RoomSeatResponse(
    private val seatsList: ArrayList<RoomSeatInfo>? = null,
    private val isOpenScores: Boolean = false,
    private val pkInfo: PartyPkInfo? = null,
    private val pkId: Long,
    private val onlyMember: Boolean = false,
    private val seatsCount: Int = seatsList?.size ?: 0
) {
    fun isOnlyMember(): Boolean = onlyMember

    fun getPkInfo(): PartyPkInfo? = pkInfo

    /**
     * The default is the list's size at construction, or 0 for a null list. A value passed in
     * explicitly, or a later change to the ArrayList, can make this differ from the actual size.
     */
    fun getSeatsCount(): Int {
        return seatsCount
    }

    fun getSeatsList(): ArrayList<RoomSeatInfo>? {
        return seatsList
    }

    fun isOpenScores(): Boolean = isOpenScores
}
