/*
 * A fragment that shows partial makeup tabs as ViewPager2 pages linked to a LibxTabLayout, fed by
 * the activity-scoped MakeupViewModel. While the view is STARTED it collects the tab list from
 * uiState. It builds the page adapter and the tabs once, and later lists only update the data.
 * View-model effects redraw the inner list adapter of one makeup type. An item click either starts
 * a download, recording that item's adapter in adapterMap under the tab's makeUpType, or
 * dispatches a selection. The EventBus handler onDownloadResult later finds that adapter by
 * makeUpType and updates its selectedIds.
 */
package com.galvavik.android.video.beauty.ui.fragment

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2

import app.live.beauty.FilterPackAdapter
import app.live.beauty.MakeupPartAdapter
import app.sticker.AdapterRefreshAction
import app.sticker.BeautyAction
import app.sticker.MakeupViewModel
import org.greenrobot.eventbus.Subscribe
import app.beauty.model.PartialMakeUpEntity
import app.beauty.model.PartialMakeUpTab
import app.ui.TextViewUtils

import com.base.sys.utils.ResourceUtils
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.databinding.FragmentLiveBeautyMakeupPartBinding
import com.galvavik.android.okhttp.download.DownloadMakeUpResult
import com.galvavik.android.okhttp.download.MakeUpItemHelper
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.video.beauty.arch.dispatchLiveEvent
import com.galvavik.android.video.beauty.base.LiveBizRepoName
import com.galvavik.android.video.beauty.fragment.LiveUIComp
import com.galvavik.android.video.beauty.ui.BeautyActions

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import libx.android.common.CommonLog
import libx.android.design.viewpager.tablayout.LibxTabLayout

class LiveBeautyMakeupPartFragment : LiveUIComp<FragmentLiveBeautyMakeupPartBinding>() {

    /**
     * activityViewModels gives the same MakeupViewModel instance that the host activity and its
     * other fragments use.
     */
    private val viewModel by activityViewModels<MakeupViewModel>()

    private var adapter: MakeupPartAdapter? = null
    private var tabs: List<PartialMakeUpTab>? = null
    private var currentAdapter: FilterPackAdapter? = null

    /**
     * Keyed by makeUpType and written only when a click starts a download, so a later download for
     * the same type replaces the entry; onDownloadResult reads it.
     */
    private val adapterMap: MutableMap<Int, FilterPackAdapter> = LinkedHashMap()
    
    /**
     * One id per tab, 1..n, shared by reference with TabFactory; an empty list means the tabs
     * still need building.
     */
    private val idList: MutableList<Int> = ArrayList()

    override fun createBinding(layoutInflater: LayoutInflater): FragmentLiveBeautyMakeupPartBinding {
        return FragmentLiveBeautyMakeupPartBinding.inflate(layoutInflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(vb: FragmentLiveBeautyMakeupPartBinding) {
        super.initView(vb)

        // Swiping is off, so pages change only through the tab layout or setCurrentItem.
        vb.vpMakeupPart.isUserInputEnabled = false

        vb.vpMakeupPart.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // If tabs is shorter than the selected position, get throws; the error is logged
                // and no tab event is sent.
                val tab = try {
                    tabs?.get(position)
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                    null
                }
                tab?.let {
                    dispatchLiveEvent(LiveBizRepoName.Beauty, BeautyAction.SelectPartialMakeUpTab(it))
                }
            }
        })

        // Posting waits until the root view runs its queue; with no UI lifecycle owner, nothing is
        // collected.
        rootView()?.post {
            val owner = uiLifecycleOwner() ?: return@post
            owner.lifecycleScope.launch {
                if (owner.lifecycleScope.isActive) {
                    // The block and its map and distinctUntilChanged chain are rebuilt on every
                    // restart, so the first list after each return to STARTED always gets through
                    // and lands in the else branch below.
                    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        viewModel.uiState.map { it.partialMakeUpTabList }.distinctUntilChanged().collect { partialMakeUpTabList ->
                            tabs = partialMakeUpTabList
                            // The adapter is built from the first emitted list only.
                            // Later lists go to updateData, and setupTabs runs again only while
                            // no tabs exist. If context is null, the next emission tries again.
                            if (adapter == null) {
                                adapter =
                                    context?.let { MakeupPartAdapter(it, partialMakeUpTabList.toMutableList()) }
                                adapter?.setItemClickListener(MakeUpItemClickListener(this@LiveBeautyMakeupPartFragment))
                                vb.vpMakeupPart.adapter = adapter
                                
                                setupTabs(partialMakeUpTabList)

                            } else {
                                adapter?.setDataList(partialMakeUpTabList)
                                // When the pager holds a different adapter, it is reattached and
                                // idList is cleared so the tabs are rebuilt below.
                                if (vb.vpMakeupPart.adapter !== adapter) {
                                    vb.vpMakeupPart.adapter = adapter
                                    idList.clear()
                                }
                                if (idList.isEmpty()) setupTabs(partialMakeUpTabList)
                            }
                        }
                    }
                }
            }
        }

        // Tied to the fragment's lifecycleScope, not the view owner, so effects are collected
        // until the fragment is destroyed, even while stopped.
        lifecycleScope.launch {
            viewModel.effects.collect { action ->
                when (action) {
                    is AdapterRefreshAction.RefreshPartialMakeUpAdapter -> {
                        // Redrawing the old and new positions moves the selection mark; a null
                        // oldPosition redraws only the new item.
                        adapter?.getRVAdapters()?.get(action.makeUpType)?.let {
                            action.oldPosition?.let { position -> it.notifyItemChanged(position) }
                            it.notifyItemChanged(action.newPosition)
                        }
                    }

                    is AdapterRefreshAction.RefreshPartialMakeUpAdapterAll -> {
                        adapter?.getRVAdapters()?.get(action.makeUpType)?.notifyDataSetChanged()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Does nothing, and leaves idList as it was, when the list is null or empty or when there is
     * no binding or adapter yet; for 3 tabs, idList becomes [1, 2, 3].
     */
    private fun setupTabs(partialMakeUpTabList: List<PartialMakeUpTab>?) {
        if (partialMakeUpTabList.isNullOrEmpty()) return
        val vb = currentBinding() ?: return
        adapter ?: return
        
        // Tab ids start at 1
        idList.clear()
        repeat(partialMakeUpTabList.size) {
            idList.add(it + 1)
        }
        
        vb.tlMakeupPart.setFactory(TabFactory(partialMakeUpTabList, idList))
        
        BeautyActions().attach(vb.tlMakeupPart, vb.vpMakeupPart, true)
    }

    /**
     * Before setupTabs has filled idList this does nothing; otherwise it selects tab id 1 and
     * jumps to page 0 without animation.
     */
    fun selectFirstTab() {
        idList.getOrNull(0)?.let { id ->
            currentBinding()?.tlMakeupPart?.setSelectedTab(id)
            currentBinding()?.vpMakeupPart?.setCurrentItem(0, false)
        }
    }

    class TabFactory(
        private val tabs: List<PartialMakeUpTab>,
        private val ids: List<Int>
    ) : LibxTabLayout.TabAdapter {
        /**
         * ids is the fragment's idList itself, not a copy, so clearing or refilling it changes the
         * ids returned here; ids must be at least as long as tabs.
         */
        override fun getTabId(tabIndex: Int): Int = ids[tabIndex]

        override fun getCount(): Int = tabs.size

        override fun bindTab(tabView: View, tabIndex: Int) {
            try {
                val name = tabs[tabIndex].name
                // The tab name is looked up as a string resource name in the top activity's
                // package; getIdentifier returns 0 when nothing matches, and then the raw name is
                // shown.
                val nameId = ResourceUtils.getResources().getIdentifier(name, "string", GalvavikApplication.instance.topActivity?.packageName)
                val text = if (nameId != 0) ResourceUtils.getString(nameId) else name
                TextViewUtils.setText(tabView as? TextView, text)
            } catch (e: Throwable) {
                // Any failure during lookup falls back to showing the raw tab name.
                TextViewUtils.setText(tabView as? TextView, tabs[tabIndex].name)
            }
        }
    }

    /**
     * A function-type object used as the item click callback; it keeps a reference to the fragment
     * to write currentAdapter and adapterMap.
     */
    private class MakeUpItemClickListener(private val fragment: LiveBeautyMakeupPartFragment) :
        (View, Int, PartialMakeUpEntity, FilterPackAdapter, PartialMakeUpTab) -> Unit {
        override fun invoke(
            view: View,
            i: Int,
            makeUpPartItemEntity: PartialMakeUpEntity,
            makeUpPartItemAdapter: FilterPackAdapter,
            tab: PartialMakeUpTab
        ) {
            fragment.currentAdapter = makeUpPartItemAdapter
            // State 0 with an effect file starts a download and redraws the item at its index.
            // State 2 with an effect file, or an item with no effect file, is selected at once.
            // Any other state only updates currentAdapter.
            if (MakeUpItemHelper.downloadState(makeUpPartItemEntity) == 0 && !TextUtils.isEmpty(makeUpPartItemEntity.effectFile)) {
                fragment.adapterMap[tab.makeUpType] = makeUpPartItemAdapter
                MakeUpItemHelper.startDownload(tab, makeUpPartItemEntity)
                makeUpPartItemAdapter.notifyItemChanged(makeUpPartItemEntity.index)
            } else if ((2 == MakeUpItemHelper.downloadState(makeUpPartItemEntity) && !TextUtils.isEmpty(makeUpPartItemEntity.effectFile)) || TextUtils.isEmpty(makeUpPartItemEntity.effectFile)) {
                dispatchLiveEvent(LiveBizRepoName.Beauty, BeautyAction.SelectPartialMakeUpEntity(makeUpPartItemEntity))
                // The second report value is 0 for the item at position 0 and 1 for every other
                // item.
                AppEventReporter.reportVideoBeautySwitch("3", if (i == 0) 0 else 1)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    fun onDownloadResult(result: DownloadMakeUpResult) {
        // Results that arrive after the fragment is detached or removing, or while its activity is
        // missing, destroyed or finishing, are dropped.
        if (isDetached || isRemoving || activity == null) return
        if (activity?.isDestroyed == true) return
        if (activity?.isFinishing == true) return

        // Only results whose sender is a PartialMakeUpTab with a recorded adapter are handled. A
        // true flag removes makeUpId from selectedIds, a false flag adds it unless it is null, and
        // then the whole list is redrawn.
        val sender = result.sender as? PartialMakeUpTab

        val itemAdapter = sender?.let { adapterMap[it.makeUpType] }

        if (itemAdapter != null) {
            if (result.flag) {
                itemAdapter.selectedIds.remove(result.makeUpId)
            } else {
                result.makeUpId?.let { itemAdapter.selectedIds.add(it) }
            }
            itemAdapter.notifyDataSetChanged()
        }
    }
}
