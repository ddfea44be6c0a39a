/*
 * Holds one room seat's occupant, audio, lock and PK data. The two comparison methods split the
 * fields into a seat group and a PK group, so a caller can tell which kind of change happened
 * between two snapshots. Neither method compares nickname, avatar, flashAvatar, lang, onSeatTime,
 * isInvite or isSeatScoreTop, so a change in only those fields counts as the same seat and the
 * same PK.
 */
package room.model2

data class RoomSeatInfo(
    private val uid: Long,
    private val seatIndex: Int,
    private val streamId: String,
    private val nickname: String,
    private val avatar: String,
    private val micOff: Boolean,
    private val locked: Boolean,
    private val decoration: PrivilegeAvatar?,
    /// 上呱时间
    private val onSeatTime: Long,
    private val isInvite: Boolean,
    private val userRole: Int,
    private val beforeLocked: Boolean,

    private val hasRichColorfulNick: Boolean,
    private val flashAvatar: String,
    private val lang: String,
    private val vipLevel: Int,
    private val seatScore: Long,
    private val isSeatScoreTop: Boolean,
    private val pkTeam: Int,
    private val isMysteriousUser: Boolean,
    private val pkInfo: PartyPkInfo?,
    private val pkId: Long
) {

    fun getAvatar(): String = avatar

    fun getDecoration(): PrivilegeAvatar? = decoration

    fun getFlashAvatar(): String = flashAvatar

    fun hasRichColorfulNick(): Boolean = hasRichColorfulNick

    fun isLocked(): Boolean {
        return locked
    }

    fun isMicOff(): Boolean = micOff

    fun getNickname(): String = nickname

    fun getPkTeam(): Int = pkTeam

    fun getSeatIndex(): Int = seatIndex

    fun getSeatScore(): Long = seatScore

    fun getStreamId(): String = streamId

    fun getUid(): Long = uid

    fun getUserRole(): Int = userRole

    fun getVipLevel(): Int = vipLevel

    fun isMysteriousUser() = isMysteriousUser

    /**
     * A null other never matches. decoration is compared with data-class equality, which checks
     * both its effect string and its type. Score and PK fields are left to isSamePk.
     */
    fun isSameSeat(other: RoomSeatInfo?): Boolean {
        if (other == null) return false
        return this.uid == other.uid
                && this.seatIndex == other.seatIndex
                && this.streamId == other.streamId
                && this.micOff == other.micOff
                && this.locked == other.locked
                && this.decoration == other.decoration
                && this.userRole == other.userRole
                && this.beforeLocked == other.beforeLocked
                && this.hasRichColorfulNick == other.hasRichColorfulNick
                && this.vipLevel == other.vipLevel
                && this.isMysteriousUser == other.isMysteriousUser
    }

    /**
     * This requires this.pkInfo to be non-null. For example, two seats whose pkInfo is null on
     * both sides, with equal pkId, seatScore and pkTeam, still return false.
     */
    fun isSamePk(other: RoomSeatInfo?): Boolean {
        if (other == null) return false
        return this.pkInfo?.isSamePk(other.pkInfo) == true && this.pkId == other.pkId && this.seatScore == other.seatScore && this.pkTeam == other.pkTeam
    }

    fun isSeatScoreTop(): Boolean = isSeatScoreTop
}
