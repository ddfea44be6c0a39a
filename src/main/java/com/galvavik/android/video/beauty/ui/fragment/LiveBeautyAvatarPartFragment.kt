/*
 * Shows a horizontal list of avatar items and turns taps into either a download or a selection.
 * initView starts two collectors: one rebuilds the adapter from the view model's avatar list while
 * the UI owner is started, the other handles refresh effects. onDownloadResult receives EventBus
 * results for downloads this fragment started and updates the adapter's selectedIds. All three
 * paths share the adapter field, which is replaced whenever a new list arrives.
 */
package com.galvavik.android.video.beauty.ui.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.beauty.FilterItemAdapter
import org.greenrobot.eventbus.Subscribe
import app.sticker.AdapterRefreshAction
import app.sticker.BeautyAction
import app.sticker.MakeupViewModel
import com.galvavik.android.databinding.FragmentLiveBeautyBeautyBinding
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

class LiveBeautyAvatarPartFragment : LiveUIComp<FragmentLiveBeautyBeautyBinding>() {

    /**
     * Null until the first avatar list is collected, and every use goes through ?., so events that
     * arrive earlier are ignored.
     */
    private var adapter: FilterItemAdapter? = null
    private val viewModel by activityViewModels<MakeupViewModel>()
    override fun createBinding(layoutInflater: LayoutInflater): FragmentLiveBeautyBeautyBinding {
        return FragmentLiveBeautyBeautyBinding.inflate(layoutInflater)
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun initView(vb: FragmentLiveBeautyBeautyBinding) {
        super.initView(vb)
        vb.rvItem.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL,false)

        val uiFlow = viewModel.uiState

        // Posted so the work runs after the current message. If no UI lifecycle owner exists at
        // that point, nothing is collected.
        rootView()?.post {
            val owner = uiLifecycleOwner() ?: return@post
            owner.lifecycleScope.launch {
                if (owner.lifecycleScope.isActive) {
                    // Collection stops below STARTED and begins anew on restart, so the same list
                    // can arrive again and rebuild the adapter.
                    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // Only a changed avatar list builds a new adapter, which gets its own
                        // mutable copy of the list.
                        uiFlow.map { state -> state.avatarList }.distinctUntilChanged().collect { list ->
                            adapter = activity?.let { FilterItemAdapter(it, list.toMutableList()) }
                            vb.rvItem.adapter = adapter
                            // Status 0 with an effect file starts a download. Status 2 with a
                            // file, or no file at all, selects the item. Any other combination
                            // does nothing.
                            adapter?.setItemClickListener { _, i, item ->
                                if (MakeUpItemHelper.getMakeUpStatus(item) == 0 && !item.effectFile.isNullOrEmpty()) {
                                    MakeUpItemHelper.startDownload(
                                        this@LiveBeautyAvatarPartFragment,
                                        item
                                    )
                                    adapter?.notifyItemChanged(item.index)
                                } else if ((2 == MakeUpItemHelper.getMakeUpStatus(item) && !item.effectFile.isNullOrEmpty()) || item.effectFile.isNullOrEmpty()) {
                                    //点击选择
                                    dispatchLiveEvent(
                                        LiveBizRepoName.Beauty,
                                        BeautyAction.SelectAvatarItem(item)
                                    )
                                    AppEventReporter.reportVideoBeautySwitch(
                                        "4",
                                        if (i == 0) 0 else 1
                                    )
                                    // Clearing every flag before setting this one leaves exactly
                                    // one item selected, which is why the whole list is refreshed.
                                    adapter?.getItems()?.forEach {
                                        it.isSelected = false
                                    }
                                    item.isSelected = true
                                    adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Uses the fragment's own lifecycle scope rather than the UI owner's, so effects are
        // collected until the fragment is destroyed.
        lifecycleScope.launch {
            viewModel.effects.collect {
                if (it is AdapterRefreshAction.RefreshAllAvatarAdapter){
                    adapter?.notifyDataSetChanged()
                    // Scrolls to the start only when there are items. A missing adapter counts as
                    // 0.
                    if ((adapter?.itemCount ?:0)  > 0){
                        vb.rvItem.scrollToPosition(0)
                    }
                }
            }
        }
    }

    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    fun onDownloadResult(result: DownloadMakeUpResult) {
        // Results that arrive while the fragment or its activity is going away leave the adapter
        // untouched.
        if (isDetached || isRemoving || activity == null || activity?.isDestroyed == true || activity?.isFinishing == true) {
            return
        }
        //只处理自己发起的下载结果
        if (result.sender == this) {
            // A true flag removes the id from selectedIds. A false flag adds it, skipping a null
            // id.
            if (result.flag) {
                adapter?.selectedIds
                    ?.remove(result.makeUpId)
            } else {
                result.makeUpId?.let { adapter?.selectedIds?.add(it) }
            }
            adapter?.notifyDataSetChanged()
        }
    }

}
