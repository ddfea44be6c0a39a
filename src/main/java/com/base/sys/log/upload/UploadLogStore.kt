/*
 * Keeps, in the key-value store "UploadLogMkv", the last upload time for each UploadLogType, keyed
 * by the enum name, and a one-shot auto-upload flag. markAutoUpload sets the flag and
 * consumeAutoUploadTag reads and resets it, so only the first read after a mark returns true.
 */
package com.base.sys.log.upload

import android.widget.TextView
import app.ui.TextViewUtils
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.TimeFormatUtils
import libx.android.kvdb.mmkv.BaseMkv

object UploadLogStore: BaseMkv("UploadLogMkv") {

    fun getLastUploadTime(uploadLogType: UploadLogType): Long {
        return getLong(uploadLogType.name, 0)
    }

    @JvmStatic
    fun consumeAutoUploadTag(): Boolean {
        val include = getBoolean(UPLOAD_AUTO_TAG, false)
        if (include) {
            put(UPLOAD_AUTO_TAG, false)
        }
        return include
    }

    @JvmStatic
    fun markAutoUpload() {
        put(UPLOAD_AUTO_TAG, true)
    }

    @JvmStatic
    fun saveUploadTime(uploadLogType: UploadLogType, time: Long) {
        put(uploadLogType.name, time)
    }


    @JvmStatic
    fun showLastUploadTime(view: TextView?, resLastLogTipsStringId: Int, uploadLogType: UploadLogType) {
        var log = ResourceUtils.resourceString(resLastLogTipsStringId)
        val lastUploadTime = getLastUploadTime(uploadLogType)
        // A time of 0 means no time was saved, so only the resource text is shown.
        if (lastUploadTime != 0L) {
            log += "-" + TimeFormatUtils.formatTime(lastUploadTime)
        }
        TextViewUtils.setText(view, log)
    }

    private const val UPLOAD_AUTO_TAG = "UPLOAD_AUTO_TAG"

}
