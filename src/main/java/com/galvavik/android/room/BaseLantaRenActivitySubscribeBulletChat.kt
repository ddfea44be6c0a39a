package com.galvavik.android.room

suspend fun BaseLantaRenActivity.subscribeBulletChat() {
    // Suspends until bulletChatFlow completes or the calling coroutine is cancelled.
    taskViewModel.bulletChatFlow.collect(BulletChatCollector(this))
}
