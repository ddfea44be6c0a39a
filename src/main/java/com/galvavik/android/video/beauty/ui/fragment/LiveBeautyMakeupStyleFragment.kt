/*
 * Shows makeup styles in a horizontal list and rebuilds the adapter each time the view model's
 * style list changes while the UI owner is started. Item clicks either start a download or
 * dispatch a style selection to the Beauty repo. Refresh effects from the view model redraw single
 * rows, and download results from the event bus edit the adapter's selectedIds and redraw it. Both
 * act on whichever adapter the last list emission created, so they do nothing before the first
 * emission.
 */
package com.galvavik.android.video.beauty.ui.fragment

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.live.beauty.FilterDownloadAdapter
import org.greenrobot.eventbus.Subscribe
import app.sticker.AdapterRefreshAction
import app.sticker.BeautyAction
import app.sticker.MakeupViewModel
import com.galvavik.android.databinding.FragmentLiveBeautyMakeupStyleBinding
import com.galvavik.android.okhttp.download.DownloadMakeUpResult
import com.galvavik.android.okhttp.download.MakeUpItemHelper
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.video.beauty.arch.dispatchLiveEvent
import com.galvavik.android.video.beauty.base.LiveBizRepoName
import com.galvavik.android.video.beauty.fragment.LiveUIComp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LiveBeautyMakeupStyleFragment : LiveUIComp<FragmentLiveBeautyMakeupStyleBinding>() {

     private val viewModel by activityViewModels<MakeupViewModel>()
     /**
      * Replaced on every distinct style list; stays null until the first emission, or when context
      * is null at that time.
      */
     private var adapter: FilterDownloadAdapter? = null

    override fun createBinding(layoutInflater: LayoutInflater) =
        FragmentLiveBeautyMakeupStyleBinding.inflate(layoutInflater)

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(vb: FragmentLiveBeautyMakeupStyleBinding) {
        super.initView(vb)
        vb.rvItem.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // 防止刷新时闪烁
        (vb.rvItem.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        val uiStateFlow = viewModel.uiState
        // Collection starts only when the posted callback runs; if uiLifecycleOwner() is null
        // then, the style list is never collected.
        rootView()?.post {
            val owner = uiLifecycleOwner() ?: return@post
            owner.lifecycleScope.launch {
                if (owner.lifecycleScope.isActive) {
                    // Collection stops below STARTED and restarts on return, and the restarted
                    // flow emits the current list again, so the adapter is rebuilt even if the
                    // list did not change.
                    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        uiStateFlow
                            .map { it.styleList }
                            .distinctUntilChanged()
                            .collect { list ->
                                adapter = context?.let { FilterDownloadAdapter(it, list) }
                                // Status 0 with a non-empty effectFile starts a download and
                                // redraws; status 2 with an effectFile, or an empty effectFile
                                // with any status, selects the style; every other case is ignored.
                                adapter?.setItemClickListener { _, position, styleEntity ->
                                    if (MakeUpItemHelper.getDownloadStatus(styleEntity) == 0 && !TextUtils.isEmpty(styleEntity.effectFile)) {
                                        MakeUpItemHelper.startDownload(this@LiveBeautyMakeupStyleFragment, styleEntity)
                                        adapter?.notifyDataSetChanged()
                                        return@setItemClickListener
                                    } else if (2 == MakeUpItemHelper.getDownloadStatus(styleEntity) && !TextUtils.isEmpty(styleEntity.effectFile) || TextUtils.isEmpty(styleEntity.effectFile)) {
                                        dispatchLiveEvent(LiveBizRepoName.Beauty, BeautyAction.SelectStyleItem(styleEntity))
                                        // Position 0 reports 0, every other position reports 1.
                                        AppEventReporter.reportVideoBeautySwitch("4", if (position == 0) 0 else 1)
                                    }
                                }
                                vb.rvItem.adapter = adapter
                            }
                    }
                }
            }
        }

        // 监听 adapter effects
        val effectsFlow = viewModel.effects
        lifecycleScope.launch {
            // This runs on the fragment's own lifecycleScope and is not paused while stopped. Each
            // non-null position is redrawn alone, so moving the selection from row 2 to row 5
            // touches just those two rows.
            effectsFlow.collect {
                if (it is AdapterRefreshAction.RefreshStyleAdapter) {
                    it.oldPosition?.let { oldPosition -> adapter?.notifyItemChanged(oldPosition) }
                    it.newPosition?.let { newPosition -> adapter?.notifyItemChanged(newPosition) }
                }
            }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    fun onDownloadResult(result: DownloadMakeUpResult) {
        // Results that arrive while the fragment or its activity is going away are dropped.
        if (isDetached || isRemoving || (null == activity) || (activity?.isDestroyed == true) || (
                    activity?.isFinishing == true
                    )
        ) {
            return
        }
        // Only results whose sender is this fragment, as passed to startDownload above, are
        // handled.
        if (result.sender != this) {
            return
        }
        // A true flag removes makeUpId from selectedIds; a false flag adds it unless it is null.
        if (result.flag) {
            adapter?.selectedIds?.remove(result.makeUpId)
        } else {
            result.makeUpId?.let {
                adapter?.selectedIds?.add(it)
            }
        }
        adapter?.notifyDataSetChanged()
    }
}
