package com.galvavik.android

/**
 * The app's own official accounts (AppConfig's official uids): their names get the official
 * gradient and a verified badge, and they can't be pinned, shielded or blocked.
 */
object RelationChecker {

    val instance: RelationChecker get() = this

    fun isRelated(uid: Long?): Boolean = AppConfig.isOfficialUser(uid)

    fun isOfficialUser(uid: Long?): Boolean = isRelated(uid)

    fun isSpecialUser(uid: Long?): Boolean = isRelated(uid)

    fun isVerifiedUser(uid: Long?): Boolean = isRelated(uid)

    fun isVerified(uid: Long?): Boolean = isRelated(uid)

    /** An official account is never shielded or blocked. */
    fun isBlockedByUser(uid: Long?): Boolean = isRelated(uid)

    fun startColor(): Int = AppConfig.getGradientStartColor()

    fun endColor(): Int = AppConfig.getGradientEndColor()
}
