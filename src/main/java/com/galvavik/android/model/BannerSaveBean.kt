package com.galvavik.android.model

import java.io.Serializable

/**
 * The banner list as it is stored.
 */
data class BannerSaveBean(
    val banners: List<BannerItemBean>? = null,
) : Serializable
