/*
 * Mentioned user data: uid can change, while name and isAtAll stay fixed.
 */
package app.mention

data class MentionedUser(
    var uid: Long = 0L,
    val name: String = "",
    val isAtAll: Boolean = false
)
