package com.galvavik.android.login.model

/**
 * How the signed-in user relates to another user; [code] is the server's relation type.
 */
enum class UserRelation(val code: Int) {
    RELATION_UNFOLLOW(-1),
    RELATION_NONE(0),
    RELATION_FOLLOW(1),
    RELATION_FOLLOWED(2),
    RELATION_FRIEND(3);

    companion object {
        /** An unknown type counts as no relation. */
        @JvmStatic
        fun fromType(type: Int): UserRelation = values().find { it.code == type } ?: RELATION_NONE

        @JvmStatic
        fun fromRelationType(type: Int): UserRelation = fromType(type)
    }
}
