/*
 * Holds an upload result with an audit status code; videoFid and bitmap stay mutable after
 * construction.
 */
package com.galvavik.android.video.bean

import android.graphics.Bitmap
import java.io.Serializable

data class UploadRecordVideoResp(
    val auditStatus: Int,

    val message: String = "",
    var videoFid: String = "",
    var bitmap: Bitmap? = null
) : Serializable {

}
