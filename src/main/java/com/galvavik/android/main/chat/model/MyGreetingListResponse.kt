package com.galvavik.android.main.chat.model

import java.io.Serializable

/** The greetings the user has set, as the server lists them. */
data class MyGreetingListResponse(
    val msgs: List<String>? = null,
) : Serializable
