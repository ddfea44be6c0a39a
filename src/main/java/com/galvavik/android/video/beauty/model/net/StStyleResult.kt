/*
 * Result type extending LiveApiBaseResult with a StyleEntity list, empty unless supplied.
 */
package com.galvavik.android.video.beauty.model.net

import app.beauty.model.StyleEntity
import com.galvavik.android.video.beauty.global.LiveApiBaseResult

class StStyleResult(
    val styleList: List<StyleEntity> = emptyList()
) : LiveApiBaseResult()
