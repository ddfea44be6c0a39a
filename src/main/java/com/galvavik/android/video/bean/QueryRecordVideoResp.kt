/*
 * Holds the result of querying a recorded video: status, cover image, URL, view count, message and
 * an optional bitmap.
 */
package com.galvavik.android.video.bean

import android.graphics.Bitmap
import java.io.Serializable

data class QueryRecordVideoResp(
    val status: Int? = 0,
    val videoCoverImage: String? = "",
    val videoUrl: String? = "",
    val viewCount: Int? = 0,

    val message: String = "",
    val bitmap: Bitmap? = null
) : Serializable {

}
