/*
 * Wraps a nullable list of conditions, each a text plus a done flag.
 */
package com.galvavik.android.main.me.oasis.model

import java.io.Serializable

data class OasisCandidateCaptainResponse(val conditions: List<OasisConditionModel>? = null
) : Serializable
