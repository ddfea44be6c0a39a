package com.galvavik.android.main.feed.viewholder

/**
 * A feed row with photos: tells where on screen the photo with this fid lies, so a photo viewer
 * can open from it.
 */
interface MomentAction {
    fun getPhotoLocation(fid: String): IntArray
}
