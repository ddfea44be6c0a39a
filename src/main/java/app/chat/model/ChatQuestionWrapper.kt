package app.chat.model

import com.galvavik.android.model.ChatQuestion

/**
 * 问题对象
 */
class ChatQuestionWrapper(val question: ChatQuestion?)
