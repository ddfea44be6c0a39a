/*
 * Serializable rank entry holding an icon, score text and rank position, all defaulted.
 */
package com.galvavik.android.rank.model

import java.io.Serializable

data class RankInfo(var rankIcon: String = "", var score: String = "", var rank: Int = 0) : Serializable
