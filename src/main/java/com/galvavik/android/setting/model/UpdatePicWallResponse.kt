package com.galvavik.android.setting.model

import java.io.Serializable

/** Answer to a photo wall update: [resultToast] is the text to show, if any. */
data class UpdatePicWallResponse(val resultToast: String? = null) : Serializable
