/*
 * Helpers for music display and for copying media. formatTime turns a millisecond duration into a
 * minutes:seconds label. copyMusicToFile streams a track's content Uri through the app's content
 * resolver into a local file named after the track's mediaId.
 */
package com.galvavik.android.music

import android.os.ParcelFileDescriptor
import android.text.TextUtils
import app.files.getTempImgFilePath
import com.galvavik.android.sys.safeThrowable
import libx.android.common.AppInfoUtils
import libx.android.common.CommonLog
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * @Description: 音乐管理工具.
 */
object MusicUtils {
    /**
     * 时长转化为字符串
     * time -> ms
     */
    fun formatTime(time: Long): String {
        val minute = 60
        val ms = time / 1000
        val m = ms / minute
        val s = ms % minute
        val mStr = if (m < 10) "0$m" else m.toString()
        val sStr = if (s < 10) "0$s" else s.toString()
        return "$mStr:$sStr"
    }


    /**
     * 复制音频文件到临时目录
     * @return 复制后文件的路径
     */
    fun copyMusicToFile(mediaMusicData: MusicBean?): String? {
        if (mediaMusicData != null) {
            val filePath = getTempImgFilePath(mediaMusicData.mediaId.toString())
            val mediaUri = mediaMusicData.mediaUri
            if (!TextUtils.isEmpty(filePath) && mediaUri != null) {
                var minputStream: FileInputStream? = null
                var moutputStream: FileOutputStream? = null
                var parcelFileDescriptor: ParcelFileDescriptor? = null
                try {
                    // Opens the Uri read-only; when the context, resolver or descriptor is
                    // missing, the chain gives null and the failure surfaces in the catch below.
                    parcelFileDescriptor = AppInfoUtils.appContext?.contentResolver?.openFileDescriptor(mediaUri, "r", null)
                    val fileDescriptor = parcelFileDescriptor?.getFileDescriptor()
                    minputStream = FileInputStream(fileDescriptor)
                    moutputStream = FileOutputStream(filePath)
                    // readBytes loads the whole track into memory before writing, so memory use
                    // grows with file size.
                    val byteArray = minputStream.readBytes()
                    moutputStream.write(byteArray)
                    moutputStream.flush()
                } catch (e: Throwable) {
                    // Any Throwable during the open or copy is passed to safeThrowable and yields
                    // null instead of propagating.
                    e.safeThrowable()
                    return null
                } finally {
                    // Each close has its own try so one failing close does not skip releasing the
                    // others.
                    try {
                        moutputStream?.close()
                    } catch (e: Throwable) {
                        CommonLog.e("safeThrowable", e)
                    }
                    try {
                        minputStream?.close()
                    } catch (e: Throwable) {
                        CommonLog.e("safeThrowable", e)
                    }
                    try {
                        parcelFileDescriptor?.close()
                    } catch (e: Throwable) {
                        CommonLog.e("safeThrowable", e)
                    }
                }
                // filePath is returned only when the copy succeeded; a failure above returns null.
                return filePath
            }
        }
        return null
    }
}
