/*
 * Immutable state of the beauty panel, holding the item list and current selection for each
 * category. Every property has a default, so BeautyPanelViewState() gives empty lists and no
 * selection.
 */
package app.sticker

import app.beauty.model.BasicEntity
import app.beauty.model.FilterEntity
import app.beauty.model.PartialMakeUpEntity
import app.beauty.model.PartialMakeUpTab
import app.beauty.model.StyleEntity

/**
 * The basic-beauty selection pairs a Boolean flag with the item, and it starts as (false, null).
 */
data class BeautyPanelViewState(
    val basicBeautyList: List<BasicEntity> = listOf(),
    val curSelectedBasicBeautyItem: Pair<Boolean, BasicEntity?> = Pair(false, null),
    val filterEntityList: List<FilterEntity> = listOf(),
    val curSelectedFilterItem: FilterEntity? = null,
    val partialMakeUpTabList: List<PartialMakeUpTab> = listOf(),
    val partialMakeUpList: List<PartialMakeUpEntity> = listOf(),
    val curSelectedMakeUpItem: PartialMakeUpEntity? = null,
    val styleList: List<StyleEntity> = listOf(),
    val avatarList: List<FilterEntity> = listOf(),
    val curSelectedStyleItem: StyleEntity? = null,
    val curSelectedAvatarItem: FilterEntity? = null,
)
