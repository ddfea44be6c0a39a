package com.galvavik.android.main.social.model

import java.io.Serializable

/**
 * 匹配派对房间响应
 */
data class MatchPartyResponse(val roomID: String) : Serializable {

}
