/*
 * Hand-built property reference reading curSelectedFilterItem from a BeautyPanelViewState; the
 * third argument is the getter's JVM signature, and the object can serve as
 * ObserveUIStateRunnable's prop.
 */
package com.galvavik.android.video.beauty.ui

import kotlin.jvm.internal.PropertyReference1Impl
import app.sticker.BeautyPanelViewState

internal object FilterItemProperty:
    PropertyReference1Impl(
        BeautyPanelViewState::class.java,
        "curSelectedFilterItem",
        "getCurSelectedFilterItem()" +
                "Lcom" +
                "/galvavik" +
                "/android" +
                "/video" +
                "/beauty" +
                "/model" +
                "/vo" +
                "/LiveBeautyFilterEntity;",
        0
    ) {
    /**
     * The cast throws for a null receiver or one of any other type.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as BeautyPanelViewState).curSelectedFilterItem
    }
}
