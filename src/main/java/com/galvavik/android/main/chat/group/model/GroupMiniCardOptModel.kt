package com.galvavik.android.main.chat.group.model

import java.io.Serializable

/**
 * One operation the server offers on a group member's card (its button, and the question to ask
 * first when opConfirm is set).
 */
data class GroupMiniCardOptModel(
    val opId: Int = 0,
    val buttonText: String = "",
    val buttonRed: Boolean = false,
    val opConfirm: OpConfirm? = null
) : Serializable {

    /** The confirm dialog shown before the operation runs. */
    data class OpConfirm(
        val title: String = "",
        val content: String = ""
    ) : Serializable
}
