/*
 * Immutable, serializable page payload with points, a team cap, two link strings, text and a
 * nullable team list; only teamList has a default.
 */
package com.galvavik.android.main.me.oasis.model

import java.io.Serializable

data class OasisLeaderPageResponse(val currentPoints: Long,
                                   val drawLink: String,
                                   val maxTeamCount: Long,
                                   val ruleLink: String,
                                   val teamList: List<OasisMemberModel>? = null,
                                   val text: String
) : Serializable
