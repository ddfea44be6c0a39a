/*
 * Holds a party room's PK state, with accessors and a comparison that detects whether the PK
 * changed.
 */
package room.model2

import com.galvavik.android.room.msg.repository.model.TeamPkInfo

data class PartyPkInfo(
    private val isInPk: Boolean,
    private val pkType: Int,
    private val teamPkInfo: TeamPkInfo?,
    private val pkId:Long,
    private val isTeamPkInit:Boolean
) {
    fun getPkType(): Int = pkType

    fun getTeamPkInfo(): TeamPkInfo? = teamPkInfo

    fun isInPk(): Boolean = isInPk

    /**
     * A null other never matches. teamPkInfo is left out, so a change only inside the team details
     * does not count as a different PK.
     */
    fun isSamePk(other: PartyPkInfo?): Boolean {
        if (other == null) return false
        return this.isInPk == other.isInPk && this.pkType == other.pkType && pkId == other.pkId && isTeamPkInit == other.isTeamPkInit
    }

    fun isTeamPkInit() = isTeamPkInit
}
