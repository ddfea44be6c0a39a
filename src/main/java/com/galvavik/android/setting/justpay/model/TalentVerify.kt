/*
 * Serializable verification state whose every field has a default, so a no-argument constructor
 * exists.
 */
package com.galvavik.android.setting.justpay.model

import java.io.Serializable

data class TalentVerify(
    val diamond: Long = 0L,
    val entranceLink: String = "",
    val isFinishVerified: Boolean = false
): Serializable
