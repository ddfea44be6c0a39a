/*
 * Holds two optional lists of BatchUserInfo records, both null when absent.
 */
package com.galvavik.android.login.model

import java.io.Serializable

data class BatchUserInfoServer(
    val list : List<BatchUserInfo>? = null,
    val partyUsers: List<BatchUserInfo>?=null,
): Serializable
