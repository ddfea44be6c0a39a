package app.chat2.model

/**
 * An entry of the chat's "more" panel: its panel id, icon and title.
 */
data class ChatFunction(
    val id: Int,
    val iconRes: Int,
    val name: String,
)
