package com.galvavik.android

/**
 * The name the chat, feed, room and profile screens use for [RelationChecker]: each check asks
 * whether uid is one of the app's official accounts.
 */
object ConversationFilter {

    val RelationChecker: com.galvavik.android.RelationChecker
        get() = com.galvavik.android.RelationChecker

    fun isRelated(uid: Long?): Boolean = RelationChecker.isRelated(uid)

    fun isVerified(uid: Long?): Boolean = RelationChecker.isVerifiedUser(uid)

    fun isVerifiedUser(uid: Long?): Boolean = RelationChecker.isVerifiedUser(uid)

    fun isExcludedUid(uid: Long?): Boolean = RelationChecker.isBlockedByUser(uid)

    fun isSelf(uid: Long?): Boolean = RelationChecker.isRelated(uid)

    fun isFiltered(uid: Long?): Boolean = RelationChecker.isRelated(uid)

    fun checkRelation(uid: Long?): Boolean = RelationChecker.isRelated(uid)

    fun contains(uid: Long?): Boolean = RelationChecker.isRelated(uid)

    fun primaryColor(): Int = RelationChecker.startColor()

    fun secondaryColor(): Int = RelationChecker.endColor()
}
