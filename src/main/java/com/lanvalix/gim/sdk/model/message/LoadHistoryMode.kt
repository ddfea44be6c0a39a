package com.lanvalix.gim.sdk.model.message

/** Which way a history page runs from its anchor message. */
enum class LoadHistoryMode {
    MODE_OLDER,
    MODE_NEWER
}
