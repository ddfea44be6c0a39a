package com.galvavik.android.room.viewmodel

/**
 * What a load of the share list ended with.
 */
sealed class ShareEvent {
    object DataLoaded : ShareEvent()
    object HasMorePages : ShareEvent()
    object NoMorePages : ShareEvent()
    object LoadFailed : ShareEvent()
}
