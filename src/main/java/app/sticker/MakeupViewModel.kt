/*
 * Drives a beauty panel with five tabs (basic beauty, filter, partial makeup, style and avatar)
 * plus face stickers, by turning LiveAction inputs from handleAction into selection changes. Each
 * selection follows the same path: clear isSelected on the previously tracked entity, flag the new
 * one, emit an AdapterRefreshAction on effectChannel, save the choice in LiveBeautyCache, push it
 * to LiveHub.liveService, then publish a copy of uiState into mutableState. The curSelected*
 * fields of the state hold a value only while tabIndex is that tab's number, so selectTab clears
 * the old tab's field and fills the new one. loadData builds or reuses each list, applies cached
 * strengths and restores selections from cached paths, then loadSavedSelections replaces the lists
 * with ones parsed from LiveBizCache JSON.
 */
package app.sticker

import app.viewmodel.BaseViewModel
import app.beauty.model.BasicEntity
import app.beauty.model.FilterEntity
import app.beauty.model.LocalStickerEntity
import app.beauty.model.PartialMakeUpEntity
import app.beauty.model.PartialMakeUpTab
import app.beauty.model.StyleEntity
import app.beauty2.loadAvatarParams
import app.beauty2.loadFilterParams
import app.beauty2.loadPartialMakeupParams
import app.beauty2.loadStyleMakeupParams
import app.beauty2.parseAvatarParams
import app.beauty2.parseFilterParams
import app.beauty2.parsePartialMakeupParams
import app.beauty2.parseStyleMakeupParams
import com.galvavik.android.video.beauty.arch.LiveAction
import com.galvavik.android.video.beauty.arch.emitEventAsync
import com.galvavik.android.video.beauty.base.LiveBizRepoName
import beauty.LiveBeautyCache
import beauty.LiveBizCache
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.math.roundToInt
import libx.android.common.JsonWrapper
import live.core.LiveHub

class MakeupViewModel : BaseViewModel() {

    override val repoName: LiveBizRepoName = LiveBizRepoName.Beauty

    // 0 basic beauty, 1 filter, 2 partial makeup, 3 style, 4 avatar
    @Volatile
    private var tabIndex = 0

    /**
     * Trackers for the current pick in each tab; the entities are the same mutable objects held in
     * the uiState lists, so flipping isSelected here also changes what the adapters render.
     */
    private var selectedBasic: BasicEntity? = null
    private var selectedFilter: FilterEntity? = null
    private var selectedPartialMakeup: PartialMakeUpTab? = null
    private var selectedMakeupItem: PartialMakeUpEntity? = null
    /**
     * Holds the makeUpList of the tab matching selectedPartialMakeup, set by restorePartialMakeup
     * and published as partialMakeUpList; it keeps its previous value when no tab matches.
     */
    private var partialMakeupItems: List<PartialMakeUpEntity> = emptyList()
    private var selectedStyle: StyleEntity? = null
    private var selectedAvatar: FilterEntity? = null
    /**
     * selectedSticker is the chosen local sticker, while customText keeps the path from
     * SetPunishmentFaceSticker; a non-empty customText wins over selectedSticker when
     * SetMagicGiftSticker reapplies a sticker.
     */
    private var selectedSticker: LocalStickerEntity? = null
    private var customText: String? = null

    /**
     * A MutableSharedFlow built with no arguments has replay 0, so adapter refresh events sent
     * while no collector is subscribed are not replayed later.
     */
    private val effectChannel: MutableSharedFlow<AdapterRefreshAction> by lazy {
        MutableSharedFlow()
    }

    val effects: SharedFlow<AdapterRefreshAction> by lazy {
        effectChannel.asSharedFlow()
    }

    /**
     * Every assignment to this flow is made inside synchronized(this) as a copy of uiState.value,
     * so each read-copy-assign step cannot interleave with another on this instance.
     */
    private val mutableState: MutableStateFlow<BeautyPanelViewState> by lazy {
        MutableStateFlow(BeautyPanelViewState())
    }

    val uiState: StateFlow<BeautyPanelViewState> by lazy {
        mutableState.asStateFlow()
    }

    /**
     * In this file only reset assigns the sticker state; SelectLocalStickerEntity reads its
     * localStickerList to find a fallback sticker.
     */
    private val mutableStickers: MutableStateFlow<LocalStickerPanelViewState> by lazy {
        MutableStateFlow(LocalStickerPanelViewState())
    }

    val stickers: StateFlow<LocalStickerPanelViewState> by lazy {
        mutableStickers.asStateFlow()
    }

    /**
     * Resets partial makeup to the first item of every tab. Unselected tabs are updated directly:
     * their flags are rewritten and their first item is sent to the cache and live service. The
     * selected tab goes through selectMakeupItem, so the tracker and state follow too.
     */
    private fun initPartialMakeup() {
        var selectedTab: PartialMakeUpTab? = null
        for (tab in uiState.value.partialMakeUpTabList) {
            if (tab.isSelected) {
                selectedTab = tab
            } else {
                // Only index 0 stays flagged, so a tab with three items ends as true, false,
                // false.
                tab.makeUpList.forEachIndexed { index, item ->
                    item.isSelected = (index == 0)
                    if (index == 0) {
                        applyMakeupItem(item)
                    }
                }
                // A full refresh of that tab's adapter is requested, since several flags may have
                // changed at once.
                emitEventAsync(
                    effectChannel,
                    AdapterRefreshAction.RefreshPartialMakeUpAdapterAll(tab.makeUpType)
                )
            }
        }

        // resetStyle is false so this call does not in turn switch the style back to the first
        // entry while selectStyle is choosing a new one; selectMakeupItem also returns early if
        // this item's id is already tracked.
        selectedTab?.makeUpList?.getOrNull(0)?.let { item ->
            selectMakeupItem(BeautyAction.SelectPartialMakeUpEntity(item), false)
        }
    }

    /**
     * The entity may be null, which clears the avatar tracker and passes a null md5Hash to
     * setSticker.
     */
    private fun handleAvatarAction(action: BeautyAction.SelectAvatarItem) {
        // Null when no avatar was tracked, so the adapter refresh gets only the new position.
        val oldPosition = selectedAvatar?.index
        selectedAvatar?.isSelected = false
        action.liveBeautyBasicEntity?.isSelected = true
        selectedAvatar = action.liveBeautyBasicEntity
        emitEventAsync(
            effectChannel,
            AdapterRefreshAction.RefreshAvatarAdapter(
                oldPosition,
                action.liveBeautyBasicEntity?.index,
            )
        )
        LiveBeautyCache.setAvatar(action.liveBeautyBasicEntity)

        // Avatars are applied through the same setSticker call that local and gift stickers use,
        // so whichever runs last decides what the live service shows.
        LiveHub.liveService?.setSticker(action.liveBeautyBasicEntity?.md5Hash)

        // The avatar is published only while tab 4 is shown; on other tabs the field is set to
        // null.
        synchronized(this) {
            mutableState.value = uiState.value.copy(
                curSelectedAvatarItem = if (tabIndex == 4) {
                    action.liveBeautyBasicEntity
                } else {
                    null
                }
            )
        }
    }

    /**
     * Duplicate picks are detected by type, not identity: a new entity with the same type as
     * selectedBasic is ignored even if it is a different object.
     */
    private fun selectBasic(action: BeautyAction.SelectBasicBeautyItem) {
        if (selectedBasic != null && action.liveBeautyBasicEntity.type == selectedBasic!!.type) return

        selectedBasic?.isSelected = false
        action.liveBeautyBasicEntity.isSelected = true
        selectedBasic = action.liveBeautyBasicEntity

        // The pair's first value is the beauty-on flag from LiveBeautyCache. Unlike loadData, it
        // is not combined with tabIndex == 0 here.
        synchronized(this) {
            mutableState.value = uiState.value.copy(
                curSelectedBasicBeautyItem = Pair(
                    LiveBeautyCache.isBeautyOn(),
                    action.liveBeautyBasicEntity
                )
            )
        }
    }

    /**
     * resetStyle is true for user picks from handleAction and false when selectStyle resets the
     * filter, which keeps the two methods from calling each other back and forth.
     */
    private fun selectFilter(action: BeautyAction.SelectFilterItem, resetStyle: Boolean) {
        // A filter whose id equals the tracked one is ignored, so refresh events and live service
        // calls are not repeated.
        if (selectedFilter != null && action.liveBeautyFilterEntity.id == selectedFilter!!.id) return

        // Picking a filter moves the style back to the first style entry; that nested call uses
        // resetFilter false so the filter chosen here is not overwritten.
        if (resetStyle) {
            uiState.value.styleList.getOrNull(0)?.let {
                selectStyle(BeautyAction.SelectStyleItem(it), false)
            }
        }

        // Defaults to 0 when no filter is tracked, so the adapter refresh and the clearing below
        // fall on the first list position.
        val oldPosition = selectedFilter?.index ?: 0

        selectedFilter?.isSelected = false
        // Also clears the flag at that list position, which covers the case where no filter was
        // tracked but list item 0 was left flagged.
        uiState.value.filterEntityList.getOrNull(oldPosition)?.let {
            it.isSelected = false
        }
        action.liveBeautyFilterEntity.isSelected = true
        selectedFilter = action.liveBeautyFilterEntity

        emitEventAsync(
            effectChannel,
            AdapterRefreshAction.RefreshFilterAdapter(
                oldPosition,
                action.liveBeautyFilterEntity.index
            )
        )
        LiveBeautyCache.setFilterPath(action.liveBeautyFilterEntity.md5Hash)

        // Filters are one-way, so progress 70 becomes strength 0.7.
        val strength = toNormalizedValue(false, action.liveBeautyFilterEntity.progress)
        // The strength is cached only under a non-null md5Hash, while setFilterPath above and
        // setFilter below receive the hash even when it is null.
        action.liveBeautyFilterEntity.md5Hash?.let {
            LiveBeautyCache.setFilterStrength(it, strength)
        }
        LiveHub.liveService?.setFilter(
            action.liveBeautyFilterEntity.id,
            action.liveBeautyFilterEntity.md5Hash,
            strength
        )

        // The new filter is published only while tab 1 is shown.
        synchronized(this) {
            mutableState.value = uiState.value.copy(
                curSelectedFilterItem = if (tabIndex == 1) {
                    action.liveBeautyFilterEntity
                } else {
                    null
                }
            )
        }
    }

    /**
     * Duplicates are matched by id across all makeup types; resetStyle plays the same role as in
     * selectFilter.
     */
    private fun selectMakeupItem(action: BeautyAction.SelectPartialMakeUpEntity, resetStyle: Boolean) {
        if (selectedMakeupItem != null && action.entity.id == selectedMakeupItem!!.id) return

        if (resetStyle) {
            uiState.value.styleList.getOrNull(0)?.let {
                selectStyle(BeautyAction.SelectStyleItem(it), false)
            }
        }

        // The new entity is flagged before the tracking decision below, so it shows as selected
        // even when selectedMakeupItem is not replaced.
        action.entity.isSelected = true

        // selectedMakeupItem is replaced when none is tracked or when the new item has the same
        // makeUpType as the current one. Otherwise oldPosition stays null and the adapter
        // refreshes only the new index.
        var oldPosition: Int? = null
        if (selectedMakeupItem == null
            || action.entity.makeUpType == selectedMakeupItem!!.makeUpType
        ) {
            oldPosition = selectedMakeupItem?.index
            selectedMakeupItem?.isSelected = false
            selectedMakeupItem = action.entity
        }

        emitEventAsync(
            effectChannel,
            AdapterRefreshAction.RefreshPartialMakeUpAdapter(
                action.entity.makeUpType,
                oldPosition,
                action.entity.index
            )
        )
        // The item goes to the cache and live service whether or not it became the tracked item.
        applyMakeupItem(action.entity)

        // The published value is the tracker, which may still be the older item when the types
        // differed.
        synchronized(this) {
            mutableState.value = uiState.value.copy(
                curSelectedMakeUpItem = if (tabIndex == 2) {
                    selectedMakeupItem
                } else {
                    null
                }
            )
        }
    }

    /**
     * With resetFilter true (user picks), choosing a style moves the filter back to the first
     * filter entry and every partial makeup tab back to its first item before the new style is
     * recorded.
     */
    private fun selectStyle(action: BeautyAction.SelectStyleItem, resetFilter: Boolean) {
        // A style whose id equals the tracked one is ignored.
        if (selectedStyle != null && action.styleEntity.id == selectedStyle!!.id) return

        if (resetFilter) {
            uiState.value.filterEntityList.getOrNull(0)?.let {
                selectFilter(BeautyAction.SelectFilterItem(it), false)
            }

            // initPartialMakeup runs after the filter reset, and its nested selectMakeupItem call
            // passes resetStyle false, so neither reset touches the style chosen here.
            initPartialMakeup()
        }

        // Null when no style was tracked, in which case the adapter refreshes only the new
        // position.
        val oldPosition = selectedStyle?.index

        selectedStyle?.isSelected = false
        action.styleEntity.isSelected = true
        selectedStyle = action.styleEntity

        emitEventAsync(
            effectChannel,
            AdapterRefreshAction.RefreshStyleAdapter(oldPosition, action.styleEntity.index)
        )
        LiveBeautyCache.setStylePath(action.styleEntity.md5Hash)

        // A style carries two one-way strengths; filterProgress 40 and makeUpProgress 80 become
        // 0.4 and 0.8.
        val filterStrength = toNormalizedValue(false, action.styleEntity.filterProgress)
        val makeUpStrength = toNormalizedValue(false, action.styleEntity.makeUpProgress)
        // Both strengths are cached under the style's md5Hash, and only when it is non-null.
        action.styleEntity.md5Hash?.let {
            LiveBeautyCache.setStyleFilterStrength(it, filterStrength)
            LiveBeautyCache.setStyleMakeupStrength(it, makeUpStrength)
        }
        // setStyle takes the makeup strength before the filter strength, the reverse of the order
        // in which they are computed above.
        LiveHub.liveService?.setStyle(
            action.styleEntity.id,
            action.styleEntity.md5Hash,
            makeUpStrength,
            filterStrength
        )

        synchronized(this) {
            mutableState.value = uiState.value.copy(
                curSelectedStyleItem = if (tabIndex == 3) {
                    action.styleEntity
                } else {
                    null
                }
            )
        }
    }

    /**
     * Sends one makeup item to the cache and live service. The path is stored per makeUpType, so
     * each type keeps its own choice.
     */
    private fun applyMakeupItem(item: PartialMakeUpEntity) {
        LiveBeautyCache.setPartialMakeupPath(item.makeUpType, item.md5Hash)

        val strength = toNormalizedValue(false, item.progress)
        // The strength is cached only for a non-empty hash; entries with no hash have no cache
        // key.
        item.md5Hash?.takeIf { it.isNotEmpty() }?.let { key ->
            LiveBeautyCache.setPartialStrength(key, strength)
        }
        LiveHub.liveService?.setMakeUpItem(
            item.makeUpType,
            item.id,
            item.md5Hash,
            strength
        )
    }

    /**
     * Leaving a tab clears that tab's curSelected field; entering a tab restores its selection
     * from LiveBeautyCache and publishes the tracker. For example, going from 1 to 3 sets
     * curSelectedFilterItem to null, runs restoreStyles, and then sets curSelectedStyleItem to
     * selectedStyle.
     */
    private fun selectTab(newTabIndex: Int) {
        // Switching to the tab already shown does nothing, so the restore calls do not run.
        if (tabIndex == newTabIndex) return

        val oldTabIndex = tabIndex

        // Every index other than 1 to 4, including 0, is treated as the basic tab here and in the
        // second when.
        when (oldTabIndex) {
            1 -> synchronized(this) {
                mutableState.value = uiState.value.copy(curSelectedFilterItem = null)
            }
            2 -> synchronized(this) {
                mutableState.value = uiState.value.copy(curSelectedMakeUpItem = null)
            }
            3 -> synchronized(this) {
                mutableState.value = uiState.value.copy(curSelectedStyleItem = null)
            }
            4 -> synchronized(this) {
                mutableState.value = uiState.value.copy(curSelectedAvatarItem = null)
            }
            else -> synchronized(this) {
                // Leaving the basic tab sets the beauty-on flag to false and the item to null.
                mutableState.value = uiState.value.copy(
                    curSelectedBasicBeautyItem = Pair(false, null)
                )
            }
        }

        // tabIndex must be updated before the second when, because its tabIndex checks decide
        // whether the tracker or null is published.
        tabIndex = newTabIndex

        // Each entering branch restores inside the lock, so the tracker read for the copy is the
        // one just restored from the cache.
        when (newTabIndex) {
            1 -> synchronized(this) {
                restoreFilters(uiState.value.filterEntityList)
                mutableState.value = uiState.value.copy(
                    curSelectedFilterItem = if (tabIndex == 1) {
                        selectedFilter
                    } else {
                        null
                    }
                )
            }
            2 -> synchronized(this) {
                restorePartialMakeup(uiState.value.partialMakeUpTabList)
                mutableState.value = uiState.value.copy(
                    curSelectedMakeUpItem = if (tabIndex == 2) {
                        selectedMakeupItem
                    } else {
                        null
                    }
                )
            }
            3 -> synchronized(this) {
                restoreStyles(uiState.value.styleList)
                mutableState.value = uiState.value.copy(
                    curSelectedStyleItem = if (tabIndex == 3) {
                        selectedStyle
                    } else {
                        null
                    }
                )
            }
            4 -> synchronized(this) {
                restoreAvatars(uiState.value.avatarList)
                mutableState.value = uiState.value.copy(
                    curSelectedAvatarItem = if (tabIndex == 4) {
                        selectedAvatar
                    } else {
                        null
                    }
                )
            }
            else -> synchronized(this) {
                // Entering the basic tab shows the cached beauty-on flag and the tracked basic
                // item; there is no restore step for basic items.
                mutableState.value = uiState.value.copy(
                    curSelectedBasicBeautyItem = Pair(
                        LiveBeautyCache.isBeautyOn(),
                        selectedBasic
                    )
                )
            }
        }
    }

    /**
     * selectBasic returns early if the first entry has the same type as the tracked one, but the
     * avatar adapter refresh is always emitted.
     */
    private fun selectFirstBasic() {
        uiState.value.basicBeautyList.getOrNull(0)?.let {
            selectBasic(BeautyAction.SelectBasicBeautyItem(it))
        }
        emitEventAsync(effectChannel, AdapterRefreshAction.RefreshAllAvatarAdapter)
    }

    /**
     * Stores progress on the entity, then saves the normalized strength by type and sends it to
     * the live service. A two-way item at progress 30 gives 0.6.
     */
    private fun applyBasicProgress(item: BasicEntity, progress: Int) {
        item.progress = progress

        val strength = toNormalizedValue(item.isTwoWay, progress)
        LiveBeautyCache.saveBeautyStrength(item.type, strength)
        LiveHub.liveService?.onParamSelected(item.type, strength)
    }

    /**
     * Sets each filter's progress from its cached strength, or from defaultProgress when nothing
     * is cached. A cached 0.25 becomes 25.
     */
    private fun applyFilterValues(filterData: List<FilterEntity>) {
        for (item in filterData) {
            // Entries without a hash have no cache key and keep their current progress.
            if (item.md5Hash.isNullOrEmpty()) continue

            val cached = LiveBeautyCache.getFilterStrength(item.md5Hash)
            item.progress = cached?.let {
                toProgressValue(false, it)
            } ?: item.defaultProgress
        }
    }

    /**
     * Same rule as applyFilterValues, applied to every item of every partial makeup tab.
     */
    private fun applyPartialValues(partialMakeUpData: List<PartialMakeUpTab>) {
        for (tab in partialMakeUpData) {
            for (item in tab.makeUpList) {
                if (item.md5Hash.isNullOrEmpty()) continue

                val cached = LiveBeautyCache.getPartialStrength(item.md5Hash)
                item.progress = cached?.let {
                    toProgressValue(false, it)
                } ?: item.defaultProgress
            }
        }
    }

    /**
     * A style has two cached strengths, and each falls back on its own default independently.
     */
    private fun applyStyleValues(styleList: List<StyleEntity>) {
        for (item in styleList) {
            if (item.md5Hash.isNullOrEmpty()) continue

            val filterCache = LiveBeautyCache.getStyleFilterStrength(item.md5Hash)
            item.filterProgress = filterCache?.let {
                toProgressValue(false, it)
            } ?: item.defaultFilterProgress

            val makeupCache = LiveBeautyCache.getStyleMakeupStrength(item.md5Hash)
            item.makeUpProgress = makeupCache?.let {
                toProgressValue(false, it)
            } ?: item.defaultMakeUpProgress
        }
    }

    /**
     * Sets the flag on each avatar matching the cached avatar's hash; when no avatar is cached,
     * the hash is empty and entries without a hash match. Non-matching entries keep their flags,
     * and if several match, the last one becomes the tracker.
     */
    private fun restoreAvatars(avatarsData: List<FilterEntity>) {
        // A null cached avatar or a null hash both end up as an empty string here.
        val selectedMd5 = LiveBeautyCache.getAvatar()?.md5Hash.orEmpty()
        var result: FilterEntity? = null
        for (item in avatarsData) {
            if (selectedMd5.isNotEmpty() && item.md5Hash == selectedMd5
                || selectedMd5.isEmpty() && item.md5Hash.isNullOrEmpty()
            ) {
                item.isSelected = true
                result = item
            }
        }
        // The tracker becomes null when nothing matches.
        selectedAvatar = result
    }

    /**
     * Same matching rule as restoreAvatars, keyed on the cached filter path; an empty path picks
     * an entry with no hash.
     */
    private fun restoreFilters(filterData: List<FilterEntity>) {
        val cachedPath = LiveBeautyCache.getFilterPath()
        var result: FilterEntity? = null
        for (item in filterData) {
            if (cachedPath.isNotEmpty() && item.md5Hash == cachedPath
                || cachedPath.isEmpty() && item.md5Hash.isNullOrEmpty()
            ) {
                item.isSelected = true
                result = item
            }
        }
        selectedFilter = result
    }

    /**
     * Flags the tab whose makeUpType equals selectedPartialMakeup and unflags the others. Each
     * item's flag is rewritten from its type's cached path, and the tracker becomes a matching
     * item inside the flagged tab.
     */
    private fun restorePartialMakeup(partialMakeUpData: List<PartialMakeUpTab>) {
        // Cleared first, so the tracker stays null when the flagged tab has no matching item or
        // when no tab is flagged.
        selectedMakeupItem = null

        // When no tab has been picked, every tab is unflagged and partialMakeupItems keeps its
        // previous list.
        val targetTab = selectedPartialMakeup
        for (tab in partialMakeUpData) {
            if (targetTab != null && tab.makeUpType == targetTab.makeUpType) {
                tab.isSelected = true
                partialMakeupItems = tab.makeUpList
            } else {
                tab.isSelected = false
            }

            val cachedPath = LiveBeautyCache.getPartialMakeupPath(tab.makeUpType)
            for (item in tab.makeUpList) {
                // Unlike the other restore methods, this writes both true and false, so items that
                // do not match are unflagged.
                item.isSelected = cachedPath.isNotEmpty() && item.md5Hash == cachedPath
                        || cachedPath.isEmpty() && item.md5Hash.isNullOrEmpty()
                // Items flagged in other tabs keep their flags but are not tracked; if several
                // items match in the flagged tab, the last one becomes the tracker.
                if (item.isSelected && tab.isSelected) {
                    selectedMakeupItem = item
                }
            }
        }
    }

    /**
     * Same matching rule as restoreFilters, keyed on the cached style path.
     */
    private fun restoreStyles(styleList: List<StyleEntity>) {
        val cachedPath = LiveBeautyCache.getStylePath()
        var result: StyleEntity? = null
        for (item in styleList) {
            if (cachedPath.isNotEmpty() && item.md5Hash == cachedPath
                || cachedPath.isEmpty() && item.md5Hash.isNullOrEmpty()
            ) {
                item.isSelected = true
                result = item
            }
        }
        selectedStyle = result
    }

    /**
     * Progress is 0..100 for one-way items; two-way items store half the value, so 0.6 becomes 30.
     * The result is rounded to the nearest step, so 0.53 becomes 53.
     */
    private fun toProgressValue(isTwoWay: Boolean, value: Float): Int {
        val base = if (isTwoWay) value / 2 else value
        return (base * 100).roundToInt()
    }

    /**
     * The inverse of toProgressValue: a two-way progress of 30 gives 0.6 and a one-way 53 gives
     * 0.53. Because toProgressValue rounds, 0.537 becomes 54 and then 0.54.
     */
    private fun toNormalizedValue(isTwoWay: Boolean, progress: Int): Float {
        val base = if (isTwoWay) progress * 2f else progress.toFloat()
        return base / 100
    }

    /**
     * Fills all five lists and their selections, publishes them in one state copy, and then lets
     * loadSavedSelections replace the filter, partial makeup and style lists and the avatar
     * selection.
     */
    fun loadData() {
        // Reuses a copy of the published basic list when it has entries, so later calls skip the
        // rebuild below.
        var basicData: MutableList<BasicEntity> = uiState.value.basicBeautyList
            .takeIf { it.isNotEmpty() }
            ?.toMutableList()
            ?: mutableListOf()

        // The basic list is built only once, from LiveBeautyCache.getStrengthTypes(). A type is skipped
        // when it has no config entry, no default strength or no saved strength.
        if (basicData.isEmpty()) {
            var hasSelected = false
            // Must run before the loop, which reads BeautyConfigCache.allEntries.
            BeautyConfigCache.populate()
            for (type in LiveBeautyCache.getStrengthTypes()) {
                val meta = BeautyConfigCache.allEntries?.get(type) ?: continue
                val defaultStrength = LiveBeautyCache.getStrength(type) ?: continue
                val progressValue = LiveBeautyCache.getBeautyStrength(type) ?: continue
                // meta.third is passed as the isTwoWay flag. The entity is built with the default
                // strength as its progress, which the saved strength then replaces.
                val progress = toProgressValue(meta.third, defaultStrength)
                val entity = BasicEntity(type, meta.second, meta.first, meta.third, progress, false)
                entity.progress = toProgressValue(meta.third, progressValue)

                // Keeps an earlier basic pick flagged if its type is rebuilt.
                if (selectedBasic?.type == type) {
                    entity.isSelected = true
                    hasSelected = true
                }

                basicData.add(entity)
            }

            // Without a matching earlier pick, the first entry is flagged; an empty list leaves
            // selectedBasic unchanged.
            if (!hasSelected) {
                basicData.getOrNull(0)?.let {
                    selectedBasic = it
                    it.isSelected = true
                }
            }
        }

        // Whatever was chosen above, the first entry always ends up as the basic selection, and
        // the previous tracker is unflagged when it is found in the list with ==.
        basicData.getOrNull(0)?.let {
            if (selectedBasic != it) {
                for (item in basicData) {
                    if (selectedBasic == item) {
                        item.isSelected = false
                    }
                }
                selectedBasic = it
                it.isSelected = true
            }
        }

        // Each list comes from the state when it has entries and is otherwise loaded fresh. Cached
        // strengths are then applied and the selection is restored from cached paths.
        val filterData = uiState.value.filterEntityList
            .takeIf { it.isNotEmpty() }
            ?: loadFilterParams()
        applyFilterValues(filterData)
        restoreFilters(filterData)

        val partialMakeUpData = uiState.value.partialMakeUpTabList
            .takeIf { it.isNotEmpty() }
            ?: loadPartialMakeupParams()
        applyPartialValues(partialMakeUpData)
        restorePartialMakeup(partialMakeUpData)

        val styleList = uiState.value.styleList
            .takeIf { it.isNotEmpty() }
            ?: loadStyleMakeupParams()
        applyStyleValues(styleList)
        restoreStyles(styleList)

        // Avatars have no cached strengths, so only the selection is restored.
        val avatarsData = uiState.value.avatarList
            .takeIf { it.isNotEmpty() }
            ?: loadAvatarParams()
        restoreAvatars(avatarsData)

        // The basic pair shows beauty as on only on tab 0 with beauty enabled, and each
        // curSelected field is filled only for the current tab.
        synchronized(this) {
            mutableState.value = uiState.value.copy(
                basicBeautyList = basicData,
                curSelectedBasicBeautyItem = Pair(
                    tabIndex == 0 && LiveBeautyCache.isBeautyOn(),
                    selectedBasic
                ),
                filterEntityList = filterData,
                curSelectedFilterItem = if (tabIndex == 1) {
                    selectedFilter
                } else {
                    null
                },
                partialMakeUpTabList = partialMakeUpData,
                partialMakeUpList = partialMakeupItems,
                curSelectedMakeUpItem = if (tabIndex == 2) {
                    selectedMakeupItem
                } else {
                    null
                },
                styleList = styleList,
                avatarList = avatarsData,
                curSelectedStyleItem = if (tabIndex == 3) {
                    selectedStyle
                } else {
                    null
                },
                curSelectedAvatarItem = if (tabIndex == 4) {
                    selectedAvatar
                } else {
                    null
                },
            )
        }

        // Runs after the state above is published, so collectors may first see the loaded lists
        // and then the ones parsed from saved JSON.
        loadSavedSelections()
    }

    /**
     * Parses the saved JSON for styles, partial makeup, filters and avatars from fixed
     * LiveBizCache keys. Each block then applies cached strengths, restores the selection and
     * publishes under its own lock, so collectors can see the lists change one at a time.
     */
    private fun loadSavedSelections() {
        val styleMakeupData = LiveBizCache.getStringOrDefault("TAG_LIVE_STYLE_MAKE_UP_ST")
            .let { JsonWrapper(it) }
            .let { parseStyleMakeupParams(it) }

        val partialMakeUpData = LiveBizCache.getStringOrDefault("TAG_LIVE_PARTIAL_MAKEUP_ST")
            .let { JsonWrapper(it) }
            .let { parsePartialMakeupParams(it) }

        val filterData = LiveBizCache.getStringOrDefault("TAG_LIVE_FILTER_ST")
            .let { JsonWrapper(it) }
            .let { parseFilterParams(it) }

        val avatarsData = LiveBizCache.getStringOrDefault("TAG_LIVE_AVATAR_ST")
            .let { JsonWrapper(it) }
            .let { parseAvatarParams(it) }

        // The parsed filter list replaces filterEntityList, so the trackers now point at the new
        // entities.
        synchronized(this) {
            applyFilterValues(filterData)
            restoreFilters(filterData)
            mutableState.value = uiState.value.copy(
                filterEntityList = filterData,
                curSelectedFilterItem = if (tabIndex == 1) {
                    selectedFilter
                } else {
                    null
                }
            )
        }

        synchronized(this) {
            applyPartialValues(partialMakeUpData)
            restorePartialMakeup(partialMakeUpData)
            mutableState.value = uiState.value.copy(
                partialMakeUpTabList = partialMakeUpData,
                partialMakeUpList = partialMakeupItems,
                curSelectedMakeUpItem = if (tabIndex == 2) {
                    selectedMakeupItem
                } else {
                    null
                }
            )
        }

        // The parsed style list gets cached strengths and a restored selection before it replaces
        // styleList.
        synchronized(this) {
            applyStyleValues(styleMakeupData)
            restoreStyles(styleMakeupData)
            mutableState.value = uiState.value.copy(
                styleList = styleMakeupData,
                curSelectedStyleItem = if (tabIndex == 3) {
                    selectedStyle
                } else {
                    null
                }
            )
        }

        // The parsed avatars only decide selectedAvatar. avatarList in the state is not replaced,
        // and the avatar is published whatever tab is current.
        synchronized(this) {
            restoreAvatars(avatarsData)
            mutableState.value = uiState.value.copy(
                curSelectedAvatarItem = selectedAvatar,
            )
        }
    }

    /**
     * Clears the listed trackers, both state flows and the live service sticker. LiveBeautyCache
     * is not touched, so a later loadData restores the cached choices.
     */
    fun reset() {
        tabIndex = 0
        selectedBasic = null
        selectedFilter = null
        selectedPartialMakeup = null
        partialMakeupItems = emptyList()
        selectedMakeupItem = null
        selectedStyle = null
        selectedSticker = null
        customText = null

        // The new BeautyPanelViewState has empty lists, so the next loadData loads every list
        // again.
        synchronized(this) {
            mutableState.value = BeautyPanelViewState()
        }

        synchronized(this) {
            mutableStickers.value = LocalStickerPanelViewState()
        }
        // Passing null removes any sticker or avatar set through setSticker.
        LiveHub.liveService?.setSticker(null)
    }

    /**
     * Reset runs when the view model is cleared, so the sticker on the live service does not
     * outlive the panel.
     */
    override fun onCleared() {
        super.onCleared()
        reset()
    }

    /**
     * Sends each BeautyAction to its handler. Any other LiveAction matches no branch and does
     * nothing.
     */
    override fun handleAction(action: LiveAction) {
        when (action) {
            is BeautyAction.ReturnToBeauty -> {
                loadData()
            }
            is BeautyAction.SetBeautyOn -> {
                // The flag is saved before the state copy below, which reads it back through
                // isBeautyOn.
                LiveBeautyCache.setBeautyOn(action.beautyOn)
                LiveHub.stopLiveService(action.beautyOn)
                synchronized(this) {
                    mutableState.value = uiState.value.copy(
                        curSelectedBasicBeautyItem = Pair(
                            tabIndex == 0 && LiveBeautyCache.isBeautyOn(),
                            selectedBasic
                        )
                    )
                }
                // Selecting the first basic item is ignored when it has the same type as the
                // tracked one.
                uiState.value.basicBeautyList.getOrNull(0)?.let {
                    selectBasic(BeautyAction.SelectBasicBeautyItem(it))
                }
            }
            is BeautyAction.ReturnToMakeUp -> {
                // Sets every basic item to its default progress, saving each to the cache and live
                // service, then selects the first item and publishes the list. The nested
                // selectBasic also locks on this, which the JVM allows because monitors are
                // reentrant.
                synchronized(this) {
                    val basicData = uiState.value.basicBeautyList.toMutableList()
                    for (item in basicData) {
                        item.progress = item.defaultProgress
                        applyBasicProgress(item, item.defaultProgress)
                    }
                    // On an empty list nothing is selected and no avatar refresh is sent.
                    basicData.getOrNull(0)?.let {
                        selectBasic(BeautyAction.SelectBasicBeautyItem(it))
                        emitEventAsync(effectChannel, AdapterRefreshAction.RefreshAllAvatarAdapter)
                    }
                    mutableState.value = uiState.value.copy(
                        basicBeautyList = basicData,
                        curSelectedBasicBeautyItem = Pair(
                            tabIndex == 0 && LiveBeautyCache.isBeautyOn(),
                            selectedBasic
                        )
                    )
                }
            }
            is BeautyAction.SelectBasicBeautyItem -> {
                selectBasic(action)
            }
            is BeautyAction.ChangeBasicBeautyStrength -> {
                // Changes only the tracked basic item; with none tracked the slider change is
                // dropped.
                selectedBasic?.let { applyBasicProgress(it, action.progress) }
            }
            is BeautyAction.SelectFilterItem -> {
                selectFilter(action, true)
            }
            is BeautyAction.ChangeFilterStrength -> {
                // A filter at progress 25 saves 0.25 under its hash and sends 0.25 to
                // setFilterStrength.
                selectedFilter?.let { item ->
                    item.progress = action.progress

                    val strength = toNormalizedValue(false, action.progress)
                    item.md5Hash?.let {
                        LiveBeautyCache.setFilterStrength(it, strength)
                    }
                    LiveHub.liveService?.setFilterStrength(strength)
                }
            }
            is BeautyAction.SelectPartialMakeUpTab -> {
                // Picking the same makeUpType again is ignored, which avoids another restore pass.
                if (selectedPartialMakeup != null
                    && action.tab.makeUpType == selectedPartialMakeup!!.makeUpType
                ) {
                    return
                }
                selectedPartialMakeup = action.tab

                // The same list instance is restored in place and published again, with
                // partialMakeUpList switched to the new tab's items.
                val partialMakeUpData = uiState.value.partialMakeUpTabList
                restorePartialMakeup(partialMakeUpData)
                synchronized(this) {
                    mutableState.value = uiState.value.copy(
                        partialMakeUpTabList = partialMakeUpData,
                        partialMakeUpList = partialMakeupItems,
                        curSelectedMakeUpItem = if (tabIndex == 2) {
                            selectedMakeupItem
                        } else {
                            null
                        }
                    )
                }
            }
            is BeautyAction.SelectPartialMakeUpEntity -> {
                selectMakeupItem(action, true)
            }
            is BeautyAction.ChangePartialMakeUpStrength -> {
                // Changes only the tracked makeup item, sending its strength with the item's
                // makeUpType.
                selectedMakeupItem?.let { item ->
                    item.progress = action.progress

                    val strength = toNormalizedValue(false, action.progress)
                    item.md5Hash?.let {
                        LiveBeautyCache.setPartialStrength(it, strength)
                    }
                    LiveHub.liveService?.setMakeUpStrength(item.makeUpType, strength)
                }
            }
            is BeautyAction.SelectStyleItem -> {
                selectStyle(action, true)
            }
            is BeautyAction.SelectAvatarItem -> {
                handleAvatarAction(action)
            }
            is BeautyAction.ChangeStyleFilterStrength -> {
                // The style's filter strength is saved under its hash and sent through
                // setBeautyStrength.
                selectedStyle?.let { item ->
                    item.filterProgress = action.progress

                    val strength = toNormalizedValue(false, action.progress)
                    item.md5Hash?.let {
                        LiveBeautyCache.setStyleFilterStrength(it, strength)
                    }
                    LiveHub.liveService?.setBeautyStrength(strength)
                }
            }
            is BeautyAction.ChangeStyleMakeUpStrength -> {
                // The style's makeup strength is saved under its hash and sent through
                // setWhitening.
                selectedStyle?.let { item ->
                    item.makeUpProgress = action.progress

                    val strength = toNormalizedValue(false, action.progress)
                    item.md5Hash?.let {
                        LiveBeautyCache.setStyleMakeupStrength(it, strength)
                    }
                    LiveHub.liveService?.setWhitening(strength)
                }
            }
            is BeautyAction.SwitchBeautyTab -> selectTab(action.tabIndex)
            is BeautyAction.ResetAllBeauty -> {
                // Only the basic selection and the avatar adapter are affected; the cached
                // strengths stay as they are.
                selectFirstBasic()
            }
            is BeautyAction.SelectLocalStickerEntity -> {
                // A null entity falls back to the first local sticker. When both the new id and
                // the tracked id are null, they compare equal and nothing happens.
                val id = action.stickerEntity?.id
                if (id != selectedSticker?.id) {
                    // Choosing a different local sticker drops any punishment sticker path, so
                    // later gift reapplies use this sticker.
                    customText = null

                    selectedSticker?.selected = false
                    selectedSticker = action.stickerEntity
                        ?: stickers.value.localStickerList.getOrNull(0)
                    selectedSticker?.selected = true
                    LiveHub.liveService?.setSticker(selectedSticker?.file)
                }
            }
            is BeautyAction.SetMagicGiftSticker -> {
                action.magicGiftEntity
                // Clears the current sticker, then reapplies a non-empty customText, or else the
                // tracked sticker's non-empty file; if neither exists, the sticker stays cleared.
                LiveHub.liveService?.setSticker(null)
                customText?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    LiveHub.liveService?.setSticker(customText)
                } ?: selectedSticker?.file?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    LiveHub.liveService?.setSticker(selectedSticker?.file)
                }
            }
            is BeautyAction.SetPunishmentFaceSticker -> {
                // The path is kept so a later SetMagicGiftSticker can reapply it.
                customText = action.stickerPath
                LiveHub.liveService?.setSticker(action.stickerPath)

                // A null or empty path clears customText in effect, and the tracked local
                // sticker's file is shown again if it has one.
                if (action.stickerPath.isNullOrEmpty()) {
                    selectedSticker?.file?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        LiveHub.liveService?.setSticker(selectedSticker?.file)
                    }
                }
            }
        }
    }
}
