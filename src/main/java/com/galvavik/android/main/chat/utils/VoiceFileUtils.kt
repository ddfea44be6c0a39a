package com.galvavik.android.main.chat.utils

import android.media.MediaRecorder
import java.io.File

/**
 * Records voice messages as AMR files.
 */
object VoiceFileUtils {

    /**
     * A recorder already recording into [filePath], or null when the microphone or the file could
     * not be opened.
     */
    @Suppress("DEPRECATION")
    fun createRecorder(filePath: String): MediaRecorder? {
        val recorder = MediaRecorder()
        return try {
            File(filePath).parentFile?.mkdirs()
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            recorder.setOutputFile(filePath)
            recorder.prepare()
            recorder.start()
            recorder
        } catch (e: Throwable) {
            ChatLogger.e("createRecorder failed: $e")
            runCatching { recorder.release() }
            null
        }
    }

    /** The loudness since the last call, 0 (silence or no recorder) to 10. */
    fun getAmplitude(recorder: MediaRecorder?): Int {
        val max = runCatching { recorder?.maxAmplitude ?: 0 }.getOrDefault(0)
        return max * 10 / 32767
    }
}
