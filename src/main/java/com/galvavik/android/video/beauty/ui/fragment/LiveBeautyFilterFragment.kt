/*
 * Shows a horizontal list of filter items driven by the activity-scoped MakeupViewModel. Each
 * distinct filter list in uiState rebuilds the adapter, and RefreshFilterAdapter effects redraw
 * single rows. A tap either starts a download for the item or dispatches a SelectFilterItem beauty
 * event, depending on its download status and effect file. Download results arrive through an
 * EventBus subscription, update the adapter's selectedIds, and redraw the whole list.
 */
package com.galvavik.android.video.beauty.ui.fragment

import app.live.beauty.FilterItemAdapter
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvavik.android.databinding.FragmentLiveBeautyFilterBinding
import com.galvavik.android.okhttp.download.DownloadMakeUpResult
import com.galvavik.android.okhttp.download.MakeUpItemHelper
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.video.beauty.arch.dispatchLiveEvent
import com.galvavik.android.video.beauty.base.LiveBizRepoName
import com.galvavik.android.video.beauty.fragment.LiveUIComp
import org.greenrobot.eventbus.Subscribe
import app.beauty.model.FilterEntity
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.function.ThreeArgFunction
import app.sticker.AdapterRefreshAction
import app.sticker.BeautyAction
import app.sticker.MakeupViewModel

class LiveBeautyFilterFragment : LiveUIComp<FragmentLiveBeautyFilterBinding>() {
    private val viewModel: MakeupViewModel by activityViewModels()

    private var adapter: FilterItemAdapter? = null

    override fun createBinding(layoutInflater: LayoutInflater): FragmentLiveBeautyFilterBinding {
        return FragmentLiveBeautyFilterBinding.inflate(layoutInflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(vb: FragmentLiveBeautyFilterBinding) {
        super.initView(vb)
        vb.rvItem.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        (vb.rvItem.itemAnimator as? androidx.recyclerview.widget.SimpleItemAnimator)?.supportsChangeAnimations = false
        val uiState = viewModel.uiState
        // Collection is posted to the root view's queue and tied to the UI lifecycle owner, so it
        // stops below STARTED and starts again on return.
        rootView()?.post {
            uiLifecycleOwner()?.also { owner ->
                owner.lifecycleScope.launch {
                    if (owner.lifecycleScope.isActive) {
                        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            uiState.map { it.filterEntityList }.distinctUntilChanged().collect { list ->
                                adapter = context?.let { FilterItemAdapter(it, list) }
                                adapter?.setItemClickListener(FilterItemClickListener(this@LiveBeautyFilterFragment))
                                vb.rvItem.adapter = adapter
                            }
                        }
                    }
                }
            }
        }
        // Runs in the fragment's own lifecycleScope without repeatOnLifecycle. Either position may
        // be null; with oldPosition null and newPosition 3, only row 3 is redrawn.
        lifecycleScope.launch {
            viewModel.effects.collect { effect ->
                if (effect is AdapterRefreshAction.RefreshFilterAdapter) {
                    adapter?.let {
                        effect.oldPosition?.let(it::notifyItemChanged)
                    }
                    adapter?.let {
                        effect.newPosition?.let(it::notifyItemChanged)
                    }
                }
            }
        }
    }

    private class FilterItemClickListener(private val fragment: LiveBeautyFilterFragment) :
        ThreeArgFunction<View, Int, FilterEntity, Unit> {
        override operator fun invoke(
            view: View,
            position: Int,
            filterEntity: FilterEntity,
        ) {
            // For status 0 with an effect file, the download starts and the row at
            // filterEntity.index is redrawn, not the tapped position.
            if (0 == MakeUpItemHelper.getDownloadStatus(filterEntity) && !TextUtils.isEmpty(filterEntity.effectFile)
            ) {
                MakeUpItemHelper.startDownload(fragment, filterEntity)
                if (null != fragment.adapter) {
                    fragment.adapter!!.notifyItemChanged(filterEntity.index)
                }
            } else if (2 == MakeUpItemHelper.getDownloadStatus(filterEntity) && !TextUtils.isEmpty(filterEntity.effectFile)
                || TextUtils.isEmpty(filterEntity.effectFile)
            ) {
                dispatchLiveEvent(
                    LiveBizRepoName.Beauty,
                    BeautyAction.SelectFilterItem(filterEntity),
                )
                // Position 0 is reported as type 0 and every other position as 1.
                val type = if (position == 0) 0 else 1
                AppEventReporter.reportVideoBeautySwitch("2", type)
            }
        }
    }

    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    fun onDownloadResult(result: DownloadMakeUpResult) {
        // Drops results that arrive after the fragment has left. The activity null check comes
        // first because requireActivity throws when there is no activity.
        if (isDetached || isRemoving || activity == null || requireActivity().isDestroyed || requireActivity().isFinishing) {
            return
        }
        // EventBus hands every result to every subscriber, so only downloads started with this
        // fragment as sender are handled.
        if (result.sender == this) {
            val makeUpId = result.makeUpId
            // A true flag removes the id from selectedIds and a false flag adds it. Only the add
            // path checks makeUpId for null.
            if (result.flag) {
                if (null != adapter) {
                    adapter!!.selectedIds?.remove(makeUpId)
                }
            } else {
                if (null != adapter && makeUpId != null) {
                    adapter!!.selectedIds?.add(makeUpId)
                }
            }
            if (null != adapter) {
                adapter!!.notifyDataSetChanged()
            }
        }
    }
}
