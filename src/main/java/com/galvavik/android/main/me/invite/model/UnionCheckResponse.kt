/*
 * Carries one required, non-null link string as a Serializable value.
 */
package com.galvavik.android.main.me.invite.model

import java.io.Serializable

data class UnionCheckResponse(
        val link : String
): Serializable
