package com.galvavik.android.room.viewmodel

/**
 * The share list: the targets loaded so far. hasMore stays true until the first load.
 */
data class ShareState(
    val shareTargets: List<ShareTargetData> = emptyList(),
    val hasMore: Boolean = true,
) {
    /** The targets, as the share list names them. */
    val items: List<ShareTargetData>
        get() = shareTargets
}
