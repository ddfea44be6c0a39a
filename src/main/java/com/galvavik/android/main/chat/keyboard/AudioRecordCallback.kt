/*
 * Receives a recording's outcome, either a finished AudioRecordBean or a cancellation.
 */
package com.galvavik.android.main.chat.keyboard

import com.galvavik.android.main.chat.keyboard.model.AudioRecordBean

interface AudioRecordCallback {
    fun onRecordFinished(recordBean: AudioRecordBean)

    fun onRecordCancelled()
}
