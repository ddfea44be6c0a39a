/*
 * Loads the like animation as a PAG file from the app's assets.
 */
package com.galvavik.android.main.feed.ui

import org.libpag.PAGFile

fun MomentDetailActivity.loadLikePagFile(): PAGFile {
    return PAGFile.Load(assets, "galvavik_feed_like.pag")
}
