/*
 * Property reference for curSelectedMakeUpItem of a BeautyPanelViewState, built by hand with the
 * getter's JVM signature so it can be passed as ObserveUIStateRunnable's prop.
 */
package com.galvavik.android.video.beauty.ui

import kotlin.jvm.internal.PropertyReference1Impl
import app.sticker.BeautyPanelViewState

internal object MakeUpItemProperty:
    PropertyReference1Impl(
        BeautyPanelViewState::class.java,
        "curSelectedMakeUpItem",
        "getCurSelectedMakeUpItem()" +
                "Lcom" +
                "/galvavik" +
                "/android" +
                "/video" +
                "/beauty" +
                "/model" +
                "/vo/" +
                "LiveBeautyPartialMakeUpEntity;",
        0
    ) {
    /**
     * The cast throws for a null receiver or a receiver of any other type.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as BeautyPanelViewState).curSelectedMakeUpItem
    }
}
