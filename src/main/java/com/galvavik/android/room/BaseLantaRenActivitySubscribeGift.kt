/*
 * Feeds gift flow values to GiftUserCollector, suspending while collection runs.
 */
package com.galvavik.android.room

suspend fun BaseLantaRenActivity.subscribeGift() {
    viewModel.giftFlow.collect(GiftUserCollector(this))
}
