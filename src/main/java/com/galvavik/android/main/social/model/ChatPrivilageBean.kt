package com.galvavik.android.main.social.model

import java.io.Serializable

/**
 * A change of what a conversation allows: the new switches ([chatConf]) and the name of the string
 * that describes the change ([desc]).
 */
data class ChatPrivilageBean(
    val chatConf: ChatConf? = null,
    val desc: String? = null,
) : Serializable
