/*
 * Serializable audio payload; download state and localPath are body properties, so equals and copy
 * ignore them.
 */
package com.galvavik.android.main.chat.model

import com.galvavik.android.okhttp.download.DownloadState

import java.io.Serializable

data class ChatAudioBean(
    var fid:String? = "",
    val duration:Int = 0
):Serializable{
    var state: DownloadState? = DownloadState.NON_START
    var localPath:String = ""
}
