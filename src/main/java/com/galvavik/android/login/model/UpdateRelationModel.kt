package com.galvavik.android.login.model

import java.io.Serializable

/** Answer to a follow or unfollow: the relation type that now holds (see [UserRelation]). */
data class UpdateRelationModel(val relationType: Int? = null) : Serializable
