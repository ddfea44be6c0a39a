package usertype

/**
 * Which kinds of user a person can follow. A user's type is 0 for an ordinary account (the
 * model's default); other types are special accounts that take no followers.
 */
object UserTypeChecker {

    /** A missing type counts as an ordinary user. */
    fun isFollowable(type: Int?): Boolean = (type ?: 0) == 0
}
