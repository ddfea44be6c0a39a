/*
 * Holds one user's id, video cover, URL, view count, avatar, name and an integer match method.
 */
package com.galvavik.android.video.bean

import java.io.Serializable

data class RallaLiaPickModel(
    val uid: Long = 0,
    val videoCoverImage: String? = null,
    val videoUrl: String? = null,
    val viewCount: Int? = null,
    // 用户头像和昵称
    val avatar: String? = null,
    val userName: String? = null,
    val matchMethod : Int = 0

) : Serializable{

}
