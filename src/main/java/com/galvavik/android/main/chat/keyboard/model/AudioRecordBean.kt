/*
 * Serializable data class holding a conversation id, audio name, path and record time.
 */
package com.galvavik.android.main.chat.keyboard.model

import java.io.Serializable

data class AudioRecordBean(
    var convId: String = "",
    var audioName: String = "",
    var audioPath: String = "",
    var recordTime: Int = 0
): Serializable
