/*
 * Immutable UI state holding the local sticker list, which is empty by default.
 */
package app.sticker

import app.beauty.model.LocalStickerEntity

data class LocalStickerPanelViewState(
    val localStickerList: List<LocalStickerEntity> = emptyList(),
)
