package event

import com.galvavik.android.room.talrilix.model.RoomInnerRankModelBean

/**
 * A row of the room's contribution ranking was tapped; the visible ranking page opens the user's
 * card.
 */
class RankInnerRankClickEvent(val bean: RoomInnerRankModelBean)
