package com.galvavik.android.music

import android.net.Uri
import android.text.TextUtils
import com.base.sys.utils.ResourceUtils.resourceString
import com.galvavik.android.ResourceIds

/**
 * @Description: 本地音乐数据.
 * @param mediaId 存储的id
 * @param mediaName 文件名
 * @param mediaTitle 音频文件的名字
 * @param mediaArtist 演唱者
 * @param mediaUri 音频文件路径地址
 * @param mediaSize 大小
 * @param mediaAlbumCoverId 获取封面图片
 * @param mediaAlbumTitle 专辑名称
 */
data class MusicBean(
    val mediaId: Long,
    val mediaName: String?,
    val mediaTitle: String?,
    val mediaArtist: String?,
    val mediaUri: Uri?,
    val duration: Long,
    val mediaSize: Long,
    val mediaAlbumCoverId: Long,
    val mediaAlbumTitle: String?
) {

    /**
     * playUrl, playingState and selected sit outside the constructor, so data-class equals,
     * hashCode and copy ignore them.
     */
    var playUrl: String? = null
    //是否是正在播放的音乐
    var playingState = PlayingState.NORMAL
    val isPaused: Boolean get() = playingState == PlayingState.PAUSE
    val isPlaying: Boolean get() = playingState == PlayingState.PLAYING
    /**
     * True for any state except NORMAL.
     */
    val isActive: Boolean get() = playingState == PlayingState.PLAYING || playingState == PlayingState.PAUSE

    //是否是选中的
    var selected: Boolean = false


    val artistName: String
        get() {
            // A null or empty artist falls back to the default resource string.
            return if (TextUtils.isEmpty(mediaArtist)) resourceString(ResourceIds.music_default_artist) else mediaArtist.orEmpty()
        }

    val displayTitle: String
        get() {
            return if (TextUtils.isEmpty(mediaTitle)) {
                resourceString(ResourceIds.music_default_title)
            } else {
                mediaTitle.orEmpty()
            }
        }
}
