/*
 * Shows a bottom dialog listing users who received rewards from one rocket, each row carrying its
 * own nested list of received props. bindContent binds the layout, creates RewardListAdapter and
 * asks RocketViewModel to fetch the list using the constructor arguments. initListeners collects
 * the view model's loading flag and reward flow: the first toggles the loading indicator, the
 * second feeds the list into the adapter. Each bound row creates a RecvPropAdapter for its props,
 * and tapping a row hands the user's uid to onItemClick and closes the dialog.
 */
package com.galvavik.android.room.rocket.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.event.callback.ValueCallback
import app.ui.NumberFormatter
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.view.setOnClickFunction
import com.facebook.drawee.drawable.ScalingUtils
import com.galvavik.android.AppResourceIds
import com.galvavik.android.RelationChecker
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikDialogGiftReceiveListBinding
import com.galvavik.android.databinding.GalvavikItemLuckBoxGiftReceiveDetailBinding
import com.galvavik.android.databinding.GalvavikItemLuckboxGiftResultBinding
import com.galvavik.android.room.rocket.models.RocketReceiveRewardModel
import com.galvavik.android.room.rocket.models.RocketRecvPropModel
import com.galvavik.android.room.rocket.viewmodel.RocketViewModel
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import libx.android.design.recyclerview.LibxFixturesRecyclerView
import libx.arch.mvi.obtainViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The constructor values are passed unchanged to fetchRocketRewardList. The nullable ones default
 * to 0 rather than null, and roomId defaults to an empty string.
 */
class RocketRewardReceiveListDialog(
    private val roomId: String = "",
    private val ownerUid: Long? = 0,
    private val rocketId: Int? = 0,
    private val level: Int? = 0,
    private val onItemClick: ValueCallback<Long>? = null
) : BaseBottomDialogFragment() {

    /**
     * Stays null until bindContent runs, so every access uses safe calls.
     */
    private var binding: GalvavikDialogGiftReceiveListBinding? = null
    private var adapter: RewardListAdapter? = null
    /**
     * The view model is obtained on first access, which is either initListeners or bindContent,
     * whichever runs first.
     */
    private val viewModel: RocketViewModel by lazy { obtainViewModel(RocketViewModel::class.java) }

    override fun initListeners() {
        super.initListeners()
        // Follow the loading flag while the host lifecycle is at least STARTED
        val loadingFlow = viewModel.sharedLoadingState
        val loadingProp = BaseLoadingViewModel.LoadingViewState::showLoading
        val hostView = getContentView()
        // Loading tracking starts only if both the content view and the view lifecycle owner
        // already exist when this runs. If either is missing, setLoading is never driven by the
        // flow.
        if (hostView != null) {
            val owner = viewLifecycleOwnerLiveData.value
            if (owner != null) {
                hostView.post {
                    owner.lifecycleScope.launch {
                        if (owner.lifecycleScope.isActive) {
                            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                // distinctUntilChanged calls setLoading only when the flag
                                // actually flips.
                                loadingFlow.map { loadingProp.get(it) }
                                    .distinctUntilChanged()
                                    .collect { setLoading(it) }
                            }
                        }
                    }
                }
            }
        }

        val rewardFlow = viewModel.rewardStateFlow
        // This collector uses the fragment's own lifecycleScope rather than the view owner's, so
        // it stays active until the fragment's lifecycle ends.
        lifecycleScope.launch {
            rewardFlow.collect {
                // A null data, a null list or an empty list all show the empty view. setDataList
                // is called only when there are items.
                if (it.data?.list.isNullOrEmpty()) {
                    binding?.emptyView?.visibility = View.VISIBLE
                } else {
                    binding?.emptyView?.visibility = View.GONE
                    adapter?.setDataList(it.data?.list)
                }
            }
        }

    }

    override fun getLayoutResId() = ResourceIds2.galvavik_dialog_gift_receive_list

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogGiftReceiveListBinding.bind(view)
        binding?.emptyView?.setEmptyIcon(AppResourceIds.ic_empty_list)
        binding?.emptyView?.setEmptyContent(ResourceUtils.resourceString(ResourceIds3.empty_list_content))
        binding?.idTvTitle?.text = ResourceUtils.resourceString(ResourceIds3.rocket_reward_receive_title)
        // Pull-to-refresh and load-more are both disabled, so the list is loaded just once, by the
        // fetch at the end of this method.
        binding?.swipeDetails?.isEnabled = false
        binding?.swipeDetails?.setLoadMoreActive(false)
        adapter = RewardListAdapter(view.context, emptyList())
        binding?.swipeDetails?.getRefreshView()?.adapter = adapter

        // The fetch starts only after the adapter exists, so a list published on rewardStateFlow
        // reaches a non-null adapter. When adapter is null, adapter?.setDataList does nothing.
        viewModel.fetchRocketRewardList(roomId, ownerUid, rocketId, level)
    }

    /**
     * 列表adapter
     */
    inner class RewardListAdapter(
        private val viewContext: Context,
        list: List<RocketReceiveRewardModel>
    ) : BindingAdapter<GalvavikItemLuckBoxGiftReceiveDetailBinding, RocketReceiveRewardModel>(
        viewContext, list
    ) {

        override fun bindItem(
            itemVBinding: GalvavikItemLuckBoxGiftReceiveDetailBinding,
            data: RocketReceiveRewardModel,
            position: Int
        ) {
            itemVBinding.tvName.text = data.user?.name
            itemVBinding.tvName.setVipNameStyle(data.user?.uid, data.glory?.vip)
            // Calling toString on a null birthday yields the text "null", and that text is what
            // gets passed to calculateAgeFromBirthday.
            itemVBinding.idItemGender.bind(data.user?.gender, GalvavikConfigSp.calculateAgeFromBirthday(data.user?.birthday.toString()))
            PictureLoader.loadImage(data.user?.avatar, itemVBinding.idItemAvatarIv)
            itemVBinding.root.setOnClickFunction {
                // A user with no uid is reported as 0. The dialog is dismissed after the callback
                // returns.
                onItemClick?.call(data.user?.uid ?: 0)
                dismissDialog()
            }
            // Tags are hidden only when the birthday is exactly the empty string and the user is
            // not official. A null birthday gives a null length, which is not 0, so tags stay
            // visible.
            itemVBinding.llTags.visibility =
                if (data.user?.birthday?.length == 0 && !RelationChecker.isOfficialUser(data.user?.uid)) View.GONE else View.VISIBLE
            itemVBinding.ivV.visibility =
                if (RelationChecker.isOfficialUser(data.user?.uid)) View.VISIBLE else View.GONE
            // Each row gets a fresh RecvPropAdapter built from its own rewardList. If the fragment
            // has no activity, the adapter is set to null and the nested list shows nothing.
            itemVBinding.recyclerView.adapter =
                activity?.let { RecvPropAdapter(it, data.rewardList) }
        }
    }


    inner class RecvPropAdapter(
        viewContext: Context,
        private val recvProps: List<RocketRecvPropModel>
    ) : BindingAdapter<GalvavikItemLuckboxGiftResultBinding, RocketRecvPropModel>(
        viewContext, recvProps
    ) {

        override fun bindItem(
            itemVBinding: GalvavikItemLuckboxGiftResultBinding,
            data: RocketRecvPropModel,
            position: Int
        ) {
            var layoutParams = itemVBinding.ivIcon.layoutParams as FrameLayout.LayoutParams
            var itemLayoutParams =
                itemVBinding.root.layoutParams as RecyclerView.LayoutParams
            // The last prop gets a 16dp end margin and every other prop gets 4dp. For example,
            // with three props, positions 0 and 1 get 4dp and position 2 gets 16dp.
            if (position == recvProps.size - 1) itemLayoutParams.marginEnd =
                ResourceUtils.dpToPx(16f) else itemLayoutParams.marginEnd =
                ResourceUtils.dpToPx(4f)
            itemVBinding.root.layoutParams = itemLayoutParams
            PictureLoader.loadScaledImage(
                data.img,
                itemVBinding.ivIcon,
                ScalingUtils.ScaleType.CENTER_INSIDE
            )
            itemVBinding.ivIcon.layoutParams = layoutParams

            // The count is shown as text produced by NumberFormatter.formatCount.
            itemVBinding.tvCount.text = NumberFormatter.formatCount(data.count)
            val userInfoLayoutParams =
                itemVBinding.idUserInfoView.layoutParams as RecyclerView.LayoutParams
            itemVBinding.idUserInfoView.layoutParams = userInfoLayoutParams
        }

    }

}
