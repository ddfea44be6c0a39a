/*
 * Serializable dress-up entry holding an fid string and a location, which defaults to 10.
 */
package com.galvavik.android.contributionrank.model

import java.io.Serializable

data class AvatarDressUp(
    var fid: String = "",
    var location: Int = 10,
) : Serializable
