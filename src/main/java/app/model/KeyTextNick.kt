/*
 * Holds a user's nickname, id and a received gold total, all mutable.
 */
package app.model

data class KeyTextNick(
    var nickName: String = "",
    var uid: Long = 0,
    var recvGold: Long = 0
)
