/*
 * Serializable holder for two non-null integer totals: kick-out count and forbid-talk count.
 */
package com.galvavik.android.room.black.model

import java.io.Serializable

data class PartyBlackListTotalRsp (
        val total_kick_out_count: Int,
        val total_forbid_talk_count: Int
): Serializable
