/*
 * Turns BeautyAction inputs into beauty-engine calls, persisted strengths and two observable panel
 * states: one for beauty, filter, partial makeup and style makeup, and one for local stickers.
 * handleAction dispatches each action to a select or apply helper. A select helper swaps the
 * matching private selection field, flips the items' selected flags, stores paths and strengths
 * through LiveBeautyMkv, pushes the value to the engine, and then publishes a copied
 * BeautyPanelState under synchronized(this). Each switch field in that state carries a selection
 * only while panelMode names its panel, so changePanelMode empties the old panel's switch before
 * filling the new one. initializePanels must run before selections mean anything: it builds or
 * reuses the lists, restores them from storage, and then loadCachedParams replaces three of the
 * lists with ones parsed from cached JSON.
 */
package com.galvavik.android.video.beauty.model

import beautyitem.BeautyItem
import beautyitem.FilterItem
import beautyitem.LocalSticker
import beautyitem.MakeupItem
import beautyitem.PartialMakeupGroup
import beautyitem.PartialMakeupItem
import com.galvavik.android.video.beauty.arch.LiveAction
import com.galvavik.android.video.beauty.arch.emitEventAsync
import com.galvavik.android.video.beauty.base.LiveBizRepoName
import com.galvavik.android.video.beauty.mkv.BeautyMmkvStore
import com.galvavik.android.video.beauty.mkv.LiveBeautyMkv
import com.galvavik.android.video.beauty.model.net.getLocalFilterParams
import com.galvavik.android.video.beauty.model.net.getLocalPartialMakeupParams
import com.galvavik.android.video.beauty.model.net.getLocalStyleMakeupParams
import com.galvavik.android.video.beauty.model.net.parseFilterParams
import com.galvavik.android.video.beauty.model.net.parsePartialMakeupParams
import com.galvavik.android.video.beauty.model.net.parseStyleMakeupParams
import engineprovider.BeautyEngineProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.math.roundToInt
import libx.android.common.JsonWrapper
import app.viewmodel.BaseViewModel

class LiveBeautyViewModel : BaseViewModel() {
    /**
     * The base view model receives the Beauty repository name.
     */
    override val bizRepoName: LiveBizRepoName
        get() = LiveBizRepoName.Beauty

    /**
     * One-shot notifications such as Reset and the selection-change events are sent through
     * emitEventAsync. A MutableSharedFlow built with no arguments has no replay, so a collector
     * that subscribes late misses earlier events.
     */
    private val _liveBeautyEvent by lazy { MutableSharedFlow<BeautyEvent>() }
    val liveBeautyEvent by lazy { _liveBeautyEvent.asSharedFlow() }

    /**
     * Every change replaces the snapshot with copy(...). The item objects inside its lists are the
     * same instances that the helpers mutate in place, for example selected, intensity and
     * strength, so those mutations show through older snapshots too.
     */
    private val _beautyPanelViewStates by lazy { MutableStateFlow(BeautyPanelState()) }
    val beautyPanelViewStates by lazy { _beautyPanelViewStates.asStateFlow() }

    /**
     * In this class the sticker state is only replaced in resetState. Its stickerItems list is
     * what SelectSticker falls back to when the action carries no item.
     */
    private val _localStickerPanelViewStates by lazy { MutableStateFlow(LocalStickerPanelState()) }
    val localStickerPanelViewStates by lazy { _localStickerPanelViewStates.asStateFlow() }

    @Volatile
    private var panelMode = 0 // 0:美颜, 1:滤镜, 2:局部美妆, 3:风格美妆

    /**
     * Current selection per category. The select helpers clear the old item's selected flag before
     * they store the new item here.
     */
    private var selectedBeautyItem: BeautyItem? = null
    private var selectedFilter: FilterItem? = null
    private var selectedPartialMakeup: PartialMakeupGroup? = null
    /**
     * Items of the partial group that matches selectedPartialMakeup. restorePartialMakeupSelection
     * refills this only when such a group is found; otherwise the previous list is kept.
     */
    private var partialMakeupItems: List<PartialMakeupItem> = emptyList()
    private var selectedPartialItem: PartialMakeupItem? = null
    private var selectedMakeup: MakeupItem? = null
    private var selectedLocalSticker: LocalSticker? = null
    /**
     * Set by SetStickerName. When ClearSticker reapplies a sticker, this name is tried before the
     * local sticker path. It is reset whenever a different local sticker is chosen.
     */
    private var currentStickerName: String? = null

    /**
     * Handles each action type in its own branch. Most branches touch the engine only when
     * BeautyEngineProvider.getEngine() is non-null, but they persist values either way.
     */
    override fun handleAction(action: LiveAction) {
        when (action) {
            is BeautyAction.Refresh -> initializePanels()
            is BeautyAction.SetBeautyOn -> {
                // The flag is stored first, so the switch built below reads the new value back
                // from storage through isBeautyOn().
                LiveBeautyMkv.setBeautyOn(action.enabled)
                BeautyEngineProvider.setBeautyEnabled(action.enabled)
                synchronized(this) {
                    _beautyPanelViewStates.value = beautyPanelViewStates.value.copy(
                        beautySwitch = Pair(
                            panelMode == 0 && LiveBeautyMkv.isBeautyOn(),
                            selectedBeautyItem
                        )
                    )
                }
                // Reselects the first beauty item. selectBeautyItem returns at once if that item
                // is already selected, so nothing more is published in that case.
                beautyPanelViewStates.value.beautyItems.firstOrNull()?.let { first ->
                    selectBeautyItem(BeautyAction.SelectBeauty(first))
                }
            }

            is BeautyAction.ResetAll -> {
                // toMutableList copies only the list; the items are the same objects. Each item is
                // reset to its default and then persisted and pushed to the engine by
                // applyBeautyIntensity.
                synchronized(this) {
                    val newList = beautyPanelViewStates.value.beautyItems.toMutableList()
                    newList.forEach { item ->
                        item.intensity = item.defaultIntensity
                        applyBeautyIntensity(item, item.defaultIntensity)
                    }
                    // The Reset event is sent only when the list has at least one item.
                    newList.firstOrNull()?.let { first ->
                        selectBeautyItem(BeautyAction.SelectBeauty(first))
                        emitEventAsync(_liveBeautyEvent, BeautyEvent.Reset)
                    }
                    // Publishes the copied list, so the state holds a new list instance that
                    // contains the reset items.
                    _beautyPanelViewStates.value = beautyPanelViewStates.value.copy(
                        beautyItems = newList,
                        beautySwitch = Pair(
                            panelMode == 0 && LiveBeautyMkv.isBeautyOn(),
                            selectedBeautyItem
                        )
                    )
                }
            }

            is BeautyAction.SelectBeauty -> selectBeautyItem(action)
            is BeautyAction.ApplyBeautyIntensity -> {
                // Applies only to the current beauty selection; the action is ignored when none is
                // held.
                selectedBeautyItem?.let { item -> applyBeautyIntensity(item, action.intensity) }
            }

            is BeautyAction.SelectFilter -> selectFilterItem(action, true)
            is BeautyAction.ApplyFilterStrength -> {
                // The progress value is one-way, so 70 becomes 0.7. That value is stored under the
                // filter's path only when the item has a path, but it is sent to the engine either
                // way.
                selectedFilter?.let { item ->
                    item.filterStrength = action.strength
                    val serverValue = fromProgress(false, action.strength)
                    item.filterLocalPath?.let<String, Unit> { path ->
                        LiveBeautyMkv.saveFilterStrength(path, serverValue)
                    }
                    BeautyEngineProvider.getEngine()?.setFilterStrength(serverValue)
                }
            }

            is BeautyAction.SelectPartialGroup -> {
                // Picking the group that is already selected does nothing.
                if (selectedPartialMakeup?.id == action.group.id) return
                selectedPartialMakeup = action.group
                val groups = beautyPanelViewStates.value.partialMakeupGroups
                // Works out partialMakeupItems and selectedPartialItem again for the new group,
                // using the path stored for each group. The group list itself is the same
                // instance; only its flags change.
                restorePartialMakeupSelection(groups)
                synchronized(this) {
                    _beautyPanelViewStates.value = beautyPanelViewStates.value.copy(
                        partialMakeupGroups = groups,
                        partialMakeupItems = partialMakeupItems,
                        partialMakeupSwitch = if (panelMode == 2) selectedPartialItem else null
                    )
                }
            }

            is BeautyAction.SelectPartialItem -> selectPartialMakeupItem(action, true)
            is BeautyAction.ApplyPartialMakeup -> {
                // Strength of the current partial item. The engine receives it keyed by the item's
                // cornerMarkId, and it is stored by path when the item has one.
                selectedPartialItem?.let { item ->
                    item.strength = action.strength
                    val serverValue = fromProgress(false, action.strength)
                    item.itemLocalPath?.let<String, Unit> { path ->
                        LiveBeautyMkv.savePartialStrength(path, serverValue)
                    }
                    BeautyEngineProvider.getEngine()?.setPartialMakeupStrength(item.cornerMarkId, serverValue)
                }
            }

            is BeautyAction.SelectMakeup -> selectMakeupItem(action, true)
            is BeautyAction.ApplyMakeupStyleStrength -> {
                // Style makeup keeps two strengths. This one is stored and sent as the style
                // filter strength; ApplyMakeupStrength below handles the makeup strength under a
                // separate key.
                selectedMakeup?.let { item ->
                    item.makeupStyleStrength = action.strength
                    val serverValue = fromProgress(false, action.strength)
                    item.itemLocalPath?.let<String, Unit> { path ->
                        LiveBeautyMkv.saveStyleFilterStrength(path, serverValue)
                    }
                    BeautyEngineProvider.getEngine()?.setStyleFilterStrength(serverValue)
                }
            }

            is BeautyAction.ApplyMakeupStrength -> {
                // The makeup half of the style item, converted one-way just like the style filter
                // strength above.
                selectedMakeup?.let { item ->
                    item.makeupStrength = action.strength
                    val serverValue = fromProgress(false, action.strength)
                    item.itemLocalPath?.let<String, Unit> { path ->
                        LiveBeautyMkv.saveStyleMakeupStrength(path, serverValue)
                    }
                    BeautyEngineProvider.getEngine()?.setStyleMakeupStrength(serverValue)
                }
            }

            is BeautyAction.ChangePanel -> changePanelMode(action.mode)
            is BeautyAction.SelectDefault -> selectFirstBeautyItem()
            is BeautyAction.SelectSticker -> {
                // Runs only when the ids differ. A null item while a sticker with id 5 is held
                // counts as different and falls back to the first listed sticker. A null item
                // while no sticker is held counts as equal and does nothing.
                if (action.item?.id != selectedLocalSticker?.id) {
                    currentStickerName = null
                    selectedLocalSticker?.selected = false
                    selectedLocalSticker = action.item
                        ?: localStickerPanelViewStates.value.stickerItems.firstOrNull()
                    selectedLocalSticker?.selected = true
                    // Sends the new sticker's path to the engine. If neither the action nor the
                    // list provided a sticker, the path is null.
                    BeautyEngineProvider.getEngine()?.setSticker(selectedLocalSticker?.stickerPath)
                }
            }

            is BeautyAction.ClearSticker -> {
                // Clears the engine sticker, then reapplies a named sticker if one is set.
                // Otherwise it reapplies the local sticker's non-empty path. If neither exists,
                // the engine is left with no sticker.
                BeautyEngineProvider.getEngine()?.setSticker(null)
                val namedSticker = currentStickerName?.takeIf { it.isNotEmpty() }
                if (namedSticker != null) {
                    BeautyEngineProvider.getEngine()?.setSticker(namedSticker)
                } else {
                    selectedLocalSticker?.stickerPath?.takeIf { it.isNotEmpty() }?.let { path ->
                        BeautyEngineProvider.getEngine()?.setSticker(path)
                    }
                }
            }

            is BeautyAction.SetStickerName -> {
                // The name is stored and sent to the engine even when it is null or empty.
                currentStickerName = action.name
                BeautyEngineProvider.getEngine()?.setSticker(action.name)
                // A null or empty name falls back to the selected local sticker's path, when that
                // path is non-empty.
                if (action.name.isNullOrEmpty()) {
                    selectedLocalSticker?.stickerPath?.takeIf { it.isNotEmpty() }?.let { path ->
                        BeautyEngineProvider.getEngine()?.setSticker(path)
                    }
                }
            }
        }
    }

    /**
     * Reuses every list that is already present and rebuilds only the empty ones. It then restores
     * strengths and selections from storage and publishes one combined state before loading the
     * cached parameter JSON.
     */
    private fun initializePanels() {
        // 美颜参数：已有列表时沿用，否则按本地存储重建
        val beautyItems = beautyPanelViewStates.value.beautyItems.takeIf { it.isNotEmpty() }
            ?: buildList {
                // Runs only when the current beauty list is empty.
                BeautyBaseInfo.initBaseInfo()
                var selected = false
                for (type in LiveBeautyMkv.getBeautyTypes()) {
                    // A type is skipped if it lacks base info, a stored default strength or a
                    // stored current strength.
                    val baseInfo = BeautyBaseInfo.getBeautyBaseInfo()?.get(type) ?: continue

                    val defaultStrength =
                        LiveBeautyMkv.getDefaultBeautyStrength(type) ?: continue
                    val strength =
                        LiveBeautyMkv.getBeautyStrength(type) ?: continue
                    // baseInfo is a Triple whose third value is passed to BeautyItem as the
                    // two-way flag and to toProgress as the conversion mode.
                    val isTwoWay = baseInfo.third
                    // Two-way halves before scaling, so a stored 1.0 becomes progress 50. One-way
                    // scales directly, so 0.3 becomes 30.
                    val defaultIntensity = toProgress(isTwoWay, defaultStrength)
                    val intensity = toProgress(isTwoWay, strength)
                    val beautyItem = BeautyItem(
                        type,
                        baseInfo.second,
                        baseInfo.first,
                        isTwoWay,
                        defaultIntensity,
                        false
                    )
                    beautyItem.intensity = intensity

                    // Keeps a previous selection across the rebuild by matching its id.
                    if (selectedBeautyItem?.id == type) {
                        beautyItem.selected = true
                        selected = true
                    }

                    add(
                        beautyItem
                    )
                }
                // When no id matched, the first built item becomes the selection.
                if (!selected) {
                    firstOrNull()?.let {
                        selectedBeautyItem = it
                        it.selected = true
                    }
                }
            }
        // 始终切回列表第一项
        beautyItems.firstOrNull()?.let {
            // Whether the list was reused or rebuilt, the first item ends up selected. The old
            // flag is cleared only on list entries equal to the previous selection.
            if (selectedBeautyItem != it) {
                beautyItems.forEach { item ->
                    if (selectedBeautyItem == item) {
                        item.selected = false
                    }
                }
                selectedBeautyItem = it
                it.selected = true
            }
        }

        // 滤镜：已有列表时沿用，否则取本地常量表
        val filterItems = beautyPanelViewStates.value.filterItems.takeIf { it.isNotEmpty() }
            ?: getLocalFilterParams()
        // Strengths are restored before selection. The selection step only sets flags to true; it
        // never clears them on entries that do not match.
        restoreFilterValues(filterItems)
        restoreFilterSelection(filterItems)

        // 局部美妆 / 风格美妆 同上
        val partialMakeups = beautyPanelViewStates.value.partialMakeupGroups.takeIf { it.isNotEmpty() }
            ?: getLocalPartialMakeupParams()
        restorePartialMakeupValues(partialMakeups)
        // If no group was chosen earlier (selectedPartialMakeup is null), no group is flagged and
        // selectedPartialItem stays null.
        restorePartialMakeupSelection(partialMakeups)
        val makeupItems = beautyPanelViewStates.value.makeupItems.takeIf { it.isNotEmpty() }
            ?: getLocalStyleMakeupParams()
        restoreMakeupValues(makeupItems)
        restoreMakeupSelection(makeupItems)

        synchronized(this) {
            // Publishes every list at once. Each switch field carries its selection only when
            // panelMode names that panel; the beauty switch also needs the stored beauty flag.
            _beautyPanelViewStates.value = beautyPanelViewStates.value.copy(
                beautyItems = beautyItems,
                beautySwitch = Pair(
                    panelMode == 0 && LiveBeautyMkv.isBeautyOn(),
                    selectedBeautyItem
                ),
                filterItems = filterItems,
                filterSwitch = if (panelMode == 1) selectedFilter else null,
                partialMakeupGroups = partialMakeups,
                partialMakeupItems = partialMakeupItems,
                partialMakeupSwitch = if (panelMode == 2) selectedPartialItem else null,
                makeupItems = makeupItems,
                makeupSwitch = if (panelMode == 3) selectedMakeup else null
            )
        }
        // The filter, partial and style lists just published are then replaced by whatever the
        // parsers build from the cached strings.
        loadCachedParams()
    }

    // 用缓存的配置 JSON 覆盖滤镜、局部美妆和风格美妆列表
    private fun loadCachedParams() {
        // Reads the three cached JSON strings from BeautyMmkvStore under fixed keys and parses
        // them outside any lock.
        val makeupItems = parseStyleMakeupParams(
            JsonWrapper(BeautyMmkvStore.getString("TAG_LIVE_STYLE_MAKE_UP_ST"))
        )
        val partialMakeups = parsePartialMakeupParams(
            JsonWrapper(BeautyMmkvStore.getString("TAG_LIVE_PARTIAL_MAKEUP_ST"))
        )
        val filterItems = parseFilterParams(
            JsonWrapper(BeautyMmkvStore.getString("TAG_LIVE_FILTER_ST"))
        )
        // Each category is restored and published in its own synchronized block, so collectors can
        // see up to three separate updates.
        synchronized(this) {
            restoreFilterValues(filterItems)
            restoreFilterSelection(filterItems)
            _beautyPanelViewStates.value = beautyPanelViewStates.value.copy(
                filterItems = filterItems,
                filterSwitch = if (panelMode == 1) selectedFilter else null
            )
        }
        synchronized(this) {
            restorePartialMakeupValues(partialMakeups)
            restorePartialMakeupSelection(partialMakeups)
            _beautyPanelViewStates.value = beautyPanelViewStates.value.copy(
                partialMakeupGroups = partialMakeups,
                partialMakeupItems = partialMakeupItems,
                partialMakeupSwitch = if (panelMode == 2) selectedPartialItem else null
            )
        }
        synchronized(this) {
            restoreMakeupValues(makeupItems)
            restoreMakeupSelection(makeupItems)
            _beautyPanelViewStates.value = beautyPanelViewStates.value.copy(
                makeupItems = makeupItems,
                makeupSwitch = if (panelMode == 3) selectedMakeup else null
            )
        }
    }

    /**
     * Returns early when an item with the same effectId is already selected.
     */
    private fun selectPartialMakeupItem(action: BeautyAction.SelectPartialItem, userSelect: Boolean) {
        if (selectedPartialItem?.effectId == action.item.effectId) return
        // Choosing a partial item by hand resets the style makeup to its first entry.
        // userSelect=false stops selectMakeupItem from resetting the filter and partial makeup in
        // turn.
        if (userSelect) {
            beautyPanelViewStates.value.makeupItems.firstOrNull()?.let {
                selectMakeupItem(BeautyAction.SelectMakeup(it), false)
            }
        }

        // The new item is flagged even when it does not replace selectedPartialItem (see below).
        action.item.selected = true

        var closeItemId: Int? = null
        // selectedPartialItem is replaced when none is held or the new item sits in the same
        // cornerMarkId slot. closeItemId then carries the old item's id in the event, if any;
        // otherwise it stays null.
        if (selectedPartialItem == null || selectedPartialItem?.cornerMarkId == action.item.cornerMarkId) {
            closeItemId = selectedPartialItem?.itemId
            selectedPartialItem?.selected = false
            selectedPartialItem = action.item
        }
        // The event is emitted and the item is applied to storage and the engine whether or not it
        // became selectedPartialItem.
        emitEventAsync(_liveBeautyEvent, BeautyEvent.PartialSelected(action.item.cornerMarkId, closeItemId, action.item.itemId))
        applyPartialMakeupValue(action.item)

        synchronized(this) {
            _beautyPanelViewStates.value = beautyPanelViewStates.value.copy(
                partialMakeupSwitch = if (panelMode == 2) selectedPartialItem else null
            )
        }
    }

    /**
     * Groups that are not flagged get their first item flagged and applied directly, with a
     * GroupSelected event for each. The flagged group (the last one, if several are flagged) sends
     * its first item through selectPartialMakeupItem. For example, with A flagged and B and C not,
     * B and C are applied and announced first, then A's first item is selected.
     */
    private fun selectDefaultPartialMakeup() {
        var matchedGroup: PartialMakeupGroup? = null
        beautyPanelViewStates.value.partialMakeupGroups.forEach { group ->
            if (group.selected) {
                matchedGroup = group
            } else {
                group.items.forEachIndexed { index, item ->
                    item.selected = index == 0
                    if (index == 0) {
                        applyPartialMakeupValue(item)
                    }
                }
                emitEventAsync(_liveBeautyEvent, BeautyEvent.GroupSelected(group.id))
            }
        }
        matchedGroup?.items?.firstOrNull()?.let {
            selectPartialMakeupItem(BeautyAction.SelectPartialItem(it), false)
        }
    }

    /**
     * Reset is emitted even when the beauty list is empty.
     */
    private fun selectFirstBeautyItem() {
        beautyPanelViewStates.value.beautyItems.firstOrNull()?.let {
            selectBeautyItem(BeautyAction.SelectBeauty(it))
        }
        emitEventAsync(_liveBeautyEvent, BeautyEvent.Reset)
    }

    private fun selectBeautyItem(action: BeautyAction.SelectBeauty) {
        // Returns early only when a selection exists and its id matches.
        if (selectedBeautyItem != null && action.item.id == selectedBeautyItem?.id) return

        selectedBeautyItem?.selected = false
        action.item.selected = true
        selectedBeautyItem = action.item
        synchronized(this) {
            _beautyPanelViewStates.value = beautyPanelViewStates.value.copy(
                beautySwitch = Pair(panelMode == 0 && LiveBeautyMkv.isBeautyOn(), action.item)
            )
        }
    }

    /**
     * Choosing a filter by hand resets the style makeup to its first entry. Passing false prevents
     * a cascade back into the filter.
     */
    private fun selectFilterItem(action: BeautyAction.SelectFilter, userSelect: Boolean) {
        if (selectedFilter != null && action.item.itemId == selectedFilter?.itemId) return
        if (userSelect) {
            beautyPanelViewStates.value.makeupItems.firstOrNull()?.let {
                selectMakeupItem(BeautyAction.SelectMakeup(it), false)
            }
        }

        // When nothing was selected, 0 is reported as the previous position.
        val previousPosition = selectedFilter?.position ?: 0
        selectedFilter?.selected = false
        // Also clears the flag on the entry at that index of the current list, in case that entry
        // is a different object from the one held in selectedFilter.
        beautyPanelViewStates.value.filterItems.getOrNull(previousPosition)?.selected = false
        action.item.selected = true
        selectedFilter = action.item
        emitEventAsync(_liveBeautyEvent, BeautyEvent.FilterSelected(previousPosition, action.item.position))
        // This stored path is what restoreFilterSelection later matches against.
        LiveBeautyMkv.setFilterLocalPath(action.item.filterLocalPath)
        // The item keeps its progress, so a filterStrength of 80 is saved and sent as 0.8.
        val serverValue = fromProgress(false, action.item.filterStrength)
        action.item.filterLocalPath?.let { path ->
            LiveBeautyMkv.saveFilterStrength(path, serverValue)
        }
        BeautyEngineProvider.getEngine()?.setFilter(action.item.itemId, action.item.filterLocalPath, serverValue)
        synchronized(this) {
            _beautyPanelViewStates.value = beautyPanelViewStates.value.copy(
                filterSwitch = if (panelMode == 1) action.item else null
            )
        }
    }

    /**
     * Style items are compared by itemCode. Choosing one by hand resets the filter to its first
     * entry and the partial makeup to its defaults, with userSelect=false so that neither calls
     * back into this method.
     */
    private fun selectMakeupItem(action: BeautyAction.SelectMakeup, userSelect: Boolean) {
        if (selectedMakeup != null && action.item.itemCode == selectedMakeup?.itemCode) return
        if (userSelect) {
            beautyPanelViewStates.value.filterItems.firstOrNull()?.let {
                selectFilterItem(BeautyAction.SelectFilter(it), false)
            }
            selectDefaultPartialMakeup()
        }

        val previousItemId = selectedMakeup?.itemId
        selectedMakeup?.selected = false
        action.item.selected = true
        selectedMakeup = action.item
        emitEventAsync(_liveBeautyEvent, BeautyEvent.MakeupSelected(previousItemId, action.item.itemId))
        // This stored style path is what restoreMakeupSelection later matches against.
        LiveBeautyMkv.setStyleLocalPath(action.item.itemLocalPath)
        val filterValue = fromProgress(false, action.item.makeupStyleStrength)
        val makeupValue = fromProgress(false, action.item.makeupStrength)
        action.item.itemLocalPath?.let { path ->
            LiveBeautyMkv.saveStyleFilterStrength(path, filterValue)
            LiveBeautyMkv.saveStyleMakeupStrength(path, makeupValue)
        }
        // The engine receives the makeup strength before the style filter strength, which is the
        // reverse of the order they are saved in above.
        BeautyEngineProvider.getEngine()?.setStyleMakeup(action.item.itemCode, action.item.itemLocalPath, makeupValue, filterValue)
        synchronized(this) {
            _beautyPanelViewStates.value = beautyPanelViewStates.value.copy(
                makeupSwitch = if (panelMode == 3) action.item else null
            )
        }
    }

    /**
     * Clears the switch of the panel being left, stores the new mode, then restores and publishes
     * the selection of the panel being entered. The else branches cover mode 0 and any value other
     * than 1–3.
     */
    private fun changePanelMode(targetMode: Int) {
        if (panelMode == targetMode) return

        when (panelMode) {
            1 -> synchronized(this) {
                _beautyPanelViewStates.value = beautyPanelViewStates.value.copy(filterSwitch = null)
            }

            2 -> synchronized(this) {
                _beautyPanelViewStates.value = beautyPanelViewStates.value.copy(partialMakeupSwitch = null)
            }

            3 -> synchronized(this) {
                _beautyPanelViewStates.value = beautyPanelViewStates.value.copy(makeupSwitch = null)
            }

            else -> synchronized(this) {
                _beautyPanelViewStates.value = beautyPanelViewStates.value.copy(beautySwitch = Pair(false, null))
            }
        }

        panelMode = targetMode
        when (panelMode) {
            1 -> synchronized(this) {
                // The selection is worked out again from the stored path before it is published.
                restoreFilterSelection(beautyPanelViewStates.value.filterItems)
                _beautyPanelViewStates.value = beautyPanelViewStates.value.copy(
                    filterSwitch = if (panelMode == 1) selectedFilter else null
                )
            }

            2 -> synchronized(this) {
                // The partial selection is worked out again from the stored group paths and
                // selectedPartialMakeup.
                restorePartialMakeupSelection(beautyPanelViewStates.value.partialMakeupGroups)
                _beautyPanelViewStates.value = beautyPanelViewStates.value.copy(
                    partialMakeupSwitch = if (panelMode == 2) selectedPartialItem else null
                )
            }

            3 -> synchronized(this) {
                // The style selection is worked out again from the stored style path.
                restoreMakeupSelection(beautyPanelViewStates.value.makeupItems)
                _beautyPanelViewStates.value = beautyPanelViewStates.value.copy(
                    makeupSwitch = if (panelMode == 3) selectedMakeup else null
                )
            }

            else -> synchronized(this) {
                // Entering beauty mode shows the stored on/off flag together with the current
                // beauty item.
                _beautyPanelViewStates.value = beautyPanelViewStates.value.copy(
                    beautySwitch = Pair(
                        LiveBeautyMkv.isBeautyOn(),
                        selectedBeautyItem
                    )
                )
            }
        }
    }

    /**
     * Stores the item's path under its cornerMarkId. The strength is stored only for a non-empty
     * path. The engine receives the cornerMarkId, effectId, path and value together.
     */
    private fun applyPartialMakeupValue(item: PartialMakeupItem) {
        LiveBeautyMkv.savePartialMakeup(item.cornerMarkId, item.itemLocalPath)
        val serverValue = fromProgress(false, item.strength)
        item.itemLocalPath?.takeIf { it.isNotEmpty() }?.let<String, Unit> { path ->
            LiveBeautyMkv.savePartialStrength(path, serverValue)
        }
        BeautyEngineProvider.getEngine()?.setPartialMakeup(item.cornerMarkId, item.effectId, item.itemLocalPath, serverValue)
    }

    /**
     * Two-way items double the value: progress 50 becomes 1.0, while a one-way item gives 0.5. The
     * value is stored and sent keyed by the item id.
     */
    private fun applyBeautyIntensity(item: BeautyItem, value: Int) {
        item.intensity = value
        val serverValue = fromProgress(item.isParamsTwoWay, value)
        LiveBeautyMkv.saveBeautyParam(item.id, serverValue)
        BeautyEngineProvider.getEngine()?.setBeautyParam(item.id, serverValue)
    }

    /**
     * Clears all selections and replaces both states with fresh defaults. Nothing in LiveBeautyMkv
     * is cleared, so a later initializePanels rebuilds from the stored values.
     */
    fun resetState() {
        panelMode = 0
        selectedBeautyItem = null
        selectedFilter = null
        selectedPartialMakeup = null
        partialMakeupItems = emptyList()
        selectedPartialItem = null
        selectedMakeup = null
        selectedLocalSticker = null
        currentStickerName = null
        synchronized(this) {
            _beautyPanelViewStates.value = BeautyPanelState()
        }
        synchronized(this) {
            _localStickerPanelViewStates.value = LocalStickerPanelState()
        }
        BeautyEngineProvider.getEngine()?.setSticker(null)
    }

    /**
     * Selections, panel states and the engine sticker are reset when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        resetState()
    }

    /**
     * With a stored path, an item matches when its path is equal to it. With an empty stored path,
     * an item matches when its own path is null or empty. The last match wins, and flags on items
     * that do not match are left as they were.
     */
    private fun restoreFilterSelection(filterItems: List<FilterItem>) {
        val persistedPath = LiveBeautyMkv.getFilterLocalPath()
        var matchedItem: FilterItem? = null
        filterItems.forEach { item ->
            val matched =
                if (persistedPath.isNotEmpty()) item.filterLocalPath == persistedPath else item.filterLocalPath.isNullOrEmpty()
            if (matched) {
                item.selected = true
                matchedItem = item
            }
        }
        selectedFilter = matchedItem
    }

    /**
     * Every item in every group has its flag recomputed from that group's stored path. Only an
     * item in the group matching selectedPartialMakeup can become selectedPartialItem; if several
     * match, the last one wins.
     */
    private fun restorePartialMakeupSelection(groups: List<PartialMakeupGroup>) {
        selectedPartialItem = null
        val targetGroup = selectedPartialMakeup
        groups.forEach { group ->
            if (targetGroup != null && group.id == targetGroup.id) {
                group.selected = true
                partialMakeupItems = group.items
            } else {
                group.selected = false
            }
            val persistedPath = LiveBeautyMkv.getPartialMakeup(group.id)
            group.items.forEach { item ->
                item.selected =
                    if (persistedPath.isNotEmpty()) item.itemLocalPath == persistedPath else item.itemLocalPath.isNullOrEmpty()
                if (item.selected && group.selected) {
                    selectedPartialItem = item
                }
            }
        }
    }

    /**
     * Uses the same matching rule as restoreFilterSelection, applied to the stored style path.
     */
    private fun restoreMakeupSelection(makeupItems: List<MakeupItem>) {
        val persistedPath = LiveBeautyMkv.getStyleLocalPath()
        var matchedItem: MakeupItem? = null
        makeupItems.forEach { item ->
            val matched =
                if (persistedPath.isNotEmpty()) item.itemLocalPath == persistedPath else item.itemLocalPath.isNullOrEmpty()
            if (matched) {
                item.selected = true
                matchedItem = item
            }
        }
        selectedMakeup = matchedItem
    }

    /**
     * Converts a stored strength to one-way progress, falling back to the item default when
     * nothing is stored. Items without a path are left unchanged.
     */
    private fun restoreFilterValues(items: List<FilterItem>) {
        items.forEach { item ->
            val localPath = item.filterLocalPath
            if (!localPath.isNullOrEmpty()) {
                item.filterStrength = LiveBeautyMkv.getFilterStrength(localPath)
                    ?.let { toProgress(false, it) } ?: item.defaultFilterStrength
            }
        }
    }

    /**
     * Does the same as restoreFilterValues for every item of every partial group.
     */
    private fun restorePartialMakeupValues(groups: List<PartialMakeupGroup>) {
        groups.forEach { group ->
            group.items.forEach { item ->
                val localPath = item.itemLocalPath
                if (!localPath.isNullOrEmpty()) {
                    item.strength = LiveBeautyMkv.getPartialStrength(localPath)
                        ?.let { toProgress(false, it) } ?: item.defaultStrength
                }
            }
        }
    }

    /**
     * Restores both halves of a style item, each from its own stored key and each with its own
     * default.
     */
    private fun restoreMakeupValues(items: List<MakeupItem>) {
        items.forEach { item ->
            val localPath = item.itemLocalPath
            if (!localPath.isNullOrEmpty()) {
                item.makeupStyleStrength = LiveBeautyMkv.getStyleFilterStrength(localPath)
                    ?.let { toProgress(false, it) } ?: item.defaultMakeupStyleStrength
                item.makeupStrength = LiveBeautyMkv.getStyleMakeupStrength(localPath)
                    ?.let { toProgress(false, it) } ?: item.defaultMakeupStrength
            }
        }
    }

    // ========== 强度字段：存储值 ↔ UI 进度 (0–100) ==========
    //   - 单向：progress = round(v * 100)
    //   - 双向：progress = round(v / 2 * 100)，反向换算时乘回 2
    private fun toProgress(isTwoWay: Boolean, value: Float): Int =
        ((if (isTwoWay) value / 2 else value) * 100).roundToInt()

    /**
     * This is the inverse of toProgress: two-way progress 50 gives 1.0, and one-way 50 gives 0.5.
     * toProgress rounds to the nearest step, and neither direction clamps to 0–100.
     */
    private fun fromProgress(isTwoWay: Boolean, progress: Int): Float =
        if (isTwoWay) (progress.toFloat() * 2f) / 100f else progress.toFloat() / 100f
}
