/*
 * Hand-built property reference that reads curSelectedBasicBeautyItem from a BeautyPanelViewState
 * and fits wherever a KProperty1 of that state is expected, such as ObserveUIStateRunnable's prop.
 */
package com.galvavik.android.video.beauty.ui

import kotlin.jvm.internal.PropertyReference1Impl
import app.sticker.BeautyPanelViewState

internal object BasicBeautyItemProperty: PropertyReference1Impl(
    BeautyPanelViewState::class.java,
    "curSelectedBasicBeautyItem",
    "getCurSelectedBasicBeautyItem()Lkotlin/Pair;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as BeautyPanelViewState).curSelectedBasicBeautyItem
    }

}
