package com.galvavik.android.main.social.model

import com.galvavik.android.login.model.UserResourceModel
import unnamed.RallaLiaToUserInfoContent
import java.io.Serializable

/**
 * The user a voice match has found, as the waiting screen shows it: name, labels, photo wall and
 * how many seconds it waits for an answer.
 */
class VoiceMatchToUserInfoContentModel : Serializable {
    var name: String? = null
    var labelsList: List<UserResourceModel?>? = null
    var photoWalls: List<String>? = null
    var duration: Int = 0

    fun buildFromVoiceMatchToUserInfoContent(content: RallaLiaToUserInfoContent) {
        val user = content.user
        name = user.name
        labelsList = user.labelsList.map { UserResourceModel(it.fid, it.id, it.name) }
        photoWalls = content.photoWallsList.toList()
        duration = content.duration
    }
}
