package com.galvavik.android.main.chat.keyboard

import com.galvavik.android.R
import com.galvavik.android.main.chat.keyboard.BaseChattingKeyboardLayout.PanelItem

/**
 * The entries of the chat input's panel row, by panel id: each id's icon, and the row built from a
 * list of ids (ids without an icon are left out).
 */
object PanelItemFactory {

    private val icons = mapOf(
        2 to R.drawable.ic_chat_panel_2,
        3 to R.drawable.ic_chat_panel_3,
        4 to R.drawable.ic_chat_panel_4,
        7 to R.drawable.ic_chat_panel_7,
        8 to R.drawable.ic_chat_panel_8,
        9 to R.drawable.ic_chat_panel_9,
        10 to R.drawable.ic_chat_panel_10,
    )

    /** The icon of panel [id], 0 for an unknown id. */
    fun toCode(id: Int): Int = icons[id] ?: 0

    /** The row for [ids] in their order; null when none is known. */
    fun create(vararg ids: Int): List<PanelItem>? =
        ids.filter { it in icons }
            .mapIndexed { index, id -> PanelItem(id, toCode(id), index) }
            .takeIf { it.isNotEmpty() }

    fun createPanelItems(vararg ids: Int): List<PanelItem>? = create(*ids)
}
