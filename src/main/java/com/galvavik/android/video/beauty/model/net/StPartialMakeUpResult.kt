/*
 * Result type extending LiveApiBaseResult that adds a list of PartialMakeUpTab entries, empty
 * unless given to the constructor.
 */
package com.galvavik.android.video.beauty.model.net

import app.beauty.model.PartialMakeUpTab
import com.galvavik.android.video.beauty.global.LiveApiBaseResult

class StPartialMakeUpResult(
    val partialMakeUpTabs: List<PartialMakeUpTab> = emptyList()
) : LiveApiBaseResult()
