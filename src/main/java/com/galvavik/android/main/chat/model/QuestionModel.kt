package com.galvavik.android.main.chat.model

import java.io.Serializable

/**
 * The question text of a question message.
 */
data class QuestionModel(var question: String? = null) : Serializable
