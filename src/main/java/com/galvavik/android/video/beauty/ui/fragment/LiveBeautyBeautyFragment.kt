/*
 * Shows a horizontal row of basic beauty options from an activity-scoped view model and turns taps
 * into beauty events. initView collects the basic beauty list, puts a placeholder entry in front
 * that works as the on/off switch, and builds the adapter on the first emission. A tap on the
 * placeholder flips the beauty state through dispatched events and LiveBeautyCache. Other taps
 * select an item only while beauty is on. A second collector listens to the view model's effects
 * to refresh the row and scroll back to the start.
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
import app.live.beauty.BeautyItemAdapter
import beauty.LiveBeautyCache
import app.beauty.model.BasicEntity
import app.sticker.AdapterRefreshAction
import app.sticker.BeautyAction
import app.sticker.MakeupViewModel
import com.galvavik.android.databinding.FragmentLiveBeautyBeautyBinding
import com.galvavik.android.databinding.ItemLiveBeautyBeautyBinding
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.video.beauty.arch.dispatchLiveEvent
import com.galvavik.android.video.beauty.base.LiveBizRepoName
import com.galvavik.android.video.beauty.fragment.LiveUIComp
import com.galvavik.android.video.beauty.model.SwitchBeautyEvent
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LiveBeautyBeautyFragment : LiveUIComp<FragmentLiveBeautyBeautyBinding>() {
    /**
     * Scoped to the activity, so uiState and effects come from the same instance that other
     * fragments of that activity use.
     */
    private val viewModel: MakeupViewModel by activityViewModels()

    /**
     * Stays null until the first list emission with a non-null context, then is reused for every
     * later emission.
     */
    private var adapter: BeautyItemAdapter? = null

    override fun createBinding(layoutInflater: LayoutInflater): FragmentLiveBeautyBeautyBinding {
        return FragmentLiveBeautyBeautyBinding.inflate(layoutInflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(vb: FragmentLiveBeautyBeautyBinding) {
        super.initView(vb)
        vb.rvItem.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        val uiState = viewModel.uiState
        // Collect the basic beauty list while the UI owner is at least STARTED
        rootView()?.post {
            // If there is no UI lifecycle owner when the posted block runs, collection is skipped
            // entirely.
            val owner = uiLifecycleOwner() ?: return@post
            owner.lifecycleScope.launch {
                if (owner.lifecycleScope.isActive) {
                    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // distinctUntilChanged rebuilds the rows only when the new basicBeautyList
                        // is not equal to the previous one.
                        uiState.map { it.basicBeautyList }.distinctUntilChanged().collect {
                            val list = ArrayList<BasicEntity>()
                            // The click listener treats any entity with type 0 and an empty name
                            // as the switch, so this placeholder is recognised by that shape.
                            val default =
                                BasicEntity(0, "", Pair(0, 0), false, 0, false)
                            // The placeholder is always at position 0, so a list of 3 real items
                            // gives the adapter 4 rows.
                            list.add(default)
                            list.addAll(it)
                            var current = adapter
                            if (current == null) {
                                current = context?.let { ctx ->
                                    BeautyItemAdapter(ctx, list).also { created ->
                                        adapter = created
                                        // The listener is set only once, when the adapter is first
                                        // created, and later emissions reuse it.
                                        created.setItemClickListener { view, _, data ->
                                            if (data.type == 0 && "" == data.name) {
                                                ItemLiveBeautyBeautyBinding.bind(view).apply {
                                                    // The requested state is the inverse of the tapped
                                                    // row's selected flag. The cache is not consulted
                                                    // here.
                                                    dispatchLiveEvent(
                                                        LiveBizRepoName.Beauty, BeautyAction.SetBeautyOn(
                                                            !switchBeauty.isSelected
                                                        )
                                                    )
                                                    // Re-reads the cache after the dispatch, so the row
                                                    // shows whatever state the dispatch actually
                                                    // produced.
                                                    switchBeauty.isSelected = LiveBeautyCache.isBeautyOn()
                                                }
                                                // The event carries the cache value read after the
                                                // dispatch, which can differ from the requested
                                                // state.
                                                SwitchBeautyEvent(LiveBeautyCache.isBeautyOn()).post()
                                                adapter?.notifyDataSetChanged()
                                                // Reports 1 when beauty ended up on and 0 when it
                                                // ended up off.
                                                AppEventReporter.reportVideoBeautySwitch(
                                                    "1",
                                                    if (LiveBeautyCache.isBeautyOn()) 1 else 0
                                                )
                                                // Turning beauty off clears the avatar with null.
                                                // Turning it on restores the cached avatar, and only
                                                // if one exists.
                                                if (!LiveBeautyCache.isBeautyOn()) {
                                                    dispatchLiveEvent(
                                                        LiveBizRepoName.Beauty, BeautyAction.SelectAvatarItem(null)
                                                    )
                                                } else {
                                                    LiveBeautyCache.getAvatar()?.let {
                                                        dispatchLiveEvent(
                                                            LiveBizRepoName.Beauty, BeautyAction.SelectAvatarItem(
                                                                it
                                                            )
                                                        )
                                                    }
                                                }
                                            } else if (LiveBeautyCache.isBeautyOn()) {
                                                // While beauty is off, taps on non-switch items fall
                                                // through and do nothing.
                                                dispatchLiveEvent(
                                                    LiveBizRepoName.Beauty, BeautyAction.SelectBasicBeautyItem(
                                                        data
                                                    )
                                                )
                                                adapter?.notifyDataSetChanged()
                                                AppEventReporter.reportVideoBeautySwitch("1", 1)
                                            }
                                        }
                                        vb.rvItem.adapter = created
                                    }
                                }
                            }
                            // Reattaches the adapter if the RecyclerView's adapter was cleared or
                            // replaced since it was created.
                            if (current != null && vb.rvItem.adapter !== current) {
                                vb.rvItem.adapter = current
                            }
                            // Each emission, including the first, replaces the adapter's data with
                            // the freshly built list.
                            current?.setDataList(list)
                        }
                    }
                }
            }
        }

        val effects = viewModel.effects
        // Uses the fragment's own lifecycleScope without repeatOnLifecycle, so it keeps collecting
        // until that scope is cancelled.
        lifecycleScope.launch {
            effects.collect {
                when (it) {
                    is AdapterRefreshAction.RefreshAllAvatarAdapter -> {
                        adapter?.notifyDataSetChanged()
                        // A null adapter counts as 0 rows, so the scroll happens only when rows
                        // exist.
                        if ((adapter?.itemCount ?: 0) > 0) {
                            vb.rvItem.scrollToPosition(0)
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
