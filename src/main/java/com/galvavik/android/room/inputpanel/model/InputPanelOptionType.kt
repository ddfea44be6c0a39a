package com.galvavik.android.room.inputpanel.model

/**
 * What the room's input panel is asked to do: show, show with users to mention, or close.
 */
enum class InputPanelOptionType {
    INPUT_PANEL_SHOW,
    INPUT_PANEL_SHOW_WITH_AT,
    INPUT_PANEL_CLOSE,
}
