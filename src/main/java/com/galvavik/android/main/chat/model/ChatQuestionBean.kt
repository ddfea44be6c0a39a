package com.galvavik.android.main.chat.model

import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.login.model.UserInfo
import java.io.Serializable

/**
 * A question message: the question one user asks, the two users and each one's answer (empty
 * until given). It travels as the message's JSON body.
 */
data class ChatQuestionBean(
    var questionId: Long = 0,
    var question: QuestionModel? = null,
    var answerFrom: String = "",
    var answerTo: String = "",
    var userInfoFrom: UserInfo? = null,
    var userInfoTo: BaseUserInfo? = null
) : Serializable
