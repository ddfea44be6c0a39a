/*
 * Holds the certification page data that the view model fetches and replays to its collectors.
 */
package com.galvavik.android.setting.certification.model

import java.io.Serializable

class CertificationModels {
    /**
     * Implements Serializable, so the whole response can be written with Java serialization.
     */
    data class CertificationPageResponse(
        val photoWallReal: Boolean,
        val avatarReal: Boolean,
        val liveBodyGenderReal: Boolean,
        val featuredStatus: Int,
        val liveLink: String
    ) : Serializable
}
