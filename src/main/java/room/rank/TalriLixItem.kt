/*
 * Holds one room rank entry's bean for a list row.
 */
package room.rank

import com.galvavik.android.room.talrilix.model.RoomInnerRankModelBean

class TalriLixItem(val bean: RoomInnerRankModelBean)
