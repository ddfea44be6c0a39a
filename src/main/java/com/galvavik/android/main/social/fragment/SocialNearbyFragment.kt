/*
 * Shows a two-column grid of nearby users, fetched through SocialViewModel, and switches between
 * loading, empty, error and no-permission views by visibility. Every fetch goes through
 * loadFeatures, which sends the adapter's already-shown uids to the view model. The view-model
 * state is collected by InitListenersCollector, and showFeatures replaces or appends the list
 * depending on the refreshing flag. A reload can come from onResume after more than five minutes
 * away, from a SOCIAL FeedRefreshEvent (which the filter dialog also posts), from the retry button
 * or from load-more. Before the list is cleared, its exposure and greeting states are reported and
 * then reset.
 */
package com.galvavik.android.main.social.fragment

import org.greenrobot.eventbus.Subscribe

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.sys.utils.PermissionService
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentSocialFeatureBinding
import com.galvavik.android.databinding.GalvavikItemSocialHomeFeatureBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.MainActivity
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.feed.events.RefreshType
import com.galvavik.android.main.social.adapter.SocialFeaturedAdapter
import com.galvavik.android.main.social.api.SocialApiService
import com.galvavik.android.main.social.model.FeatureUserModel
import com.galvavik.android.main.social.viewmodel.SocialViewModel
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.video.match.FuncGenderFilterDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import libx.arch.mvi.MviRepoUtils
import libx.locate.base.LocateService

import event.FeedRefreshEvent

/** Shows the location-based user grid. */
class SocialNearbyFragment : BaseViewBindingFragment<GalvavikFragmentSocialFeatureBinding>() {

    /**
     * Lazy, so the view model is looked up on first use rather than when the fragment is
     * constructed.
     */
    private val viewModel by lazy { obtainViewModel() }
    private var adapter: SocialFeaturedAdapter? = null
    /**
     * True means the next result is a load-more page that is appended to the current items. False
     * means a full reload that clears the list first. onLoadMore sets it; the refresh paths reset
     * it.
     */
    private var refreshing = false
    /**
     * Written by every loadFeatures call and by onPause, and read by onResume. For example,
     * pausing at t and resuming at t+6 min triggers a reload, while resuming at t+2 min keeps the
     * current list.
     */
    private var lastRefreshTime = 0L

    fun getRecyclerView(): RecyclerView? = viewBinding()?.mRecyclerView?.refreshView

    internal fun getFeatureAdapter(): SocialFeaturedAdapter? = adapter

    override fun onViewBindingCreated(
        binding: GalvavikFragmentSocialFeatureBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
    ) {
        binding.mRecyclerView.refreshView.layoutManager = GridLayoutManager(activity, 2).apply { orientation = LinearLayoutManager.VERTICAL }
        binding.galvavikLayoutEmptySocialSignal.avatarImageView
            .loadAvatar(GalvavikConfigSp.getUserInfo()?.avatar)
        binding.mRecyclerView.isEnabled = false
        // Two columns share the screen width minus 40dp. For example, a 1080px screen with 40dp =
        // 110px gives (1080 - 110) / 2 = 485px per item.
        val itemWidth: Int = (ResourceUtils.screenWidth() - ResourceUtils.dpToPx(40f)) / 2
        // The adapter passes the clicked model, its item binding and its position back to
        // onFeatureClick.
        adapter = SocialFeaturedAdapter(activity, mutableListOf(), itemWidth) { data, vb, pos ->
            onFeatureClick(data, vb, pos)
        }
        binding.mRecyclerView.refreshView.adapter = adapter
    }

    override fun initListeners() {
        super.initListeners()
        viewBinding()?.mRecyclerView?.setOnRefreshListener(object : OnLoadMoreListener {
            // Pull-to-refresh does nothing here; only load-more fetches from this listener.
            override fun onRefresh() {}

            override fun onLoadMore() {
                // Setting refreshing before loading keeps the current items on screen, so
                // showFeatures appends the new page.
                refreshing = true
                loadFeatures()
            }
        })
        viewBinding()?.galvavikLayoutEmptySocialSignal?.tvEdit?.setOnClickFunction { showFilterDialog() }
        // Retry reloads with whatever value refreshing was last left at.
        viewBinding()?.galvavikLayoutError?.tvRetry?.setOnClickFunction { loadFeatures() }
        viewBinding()?.idNoPermissionView?.idSetUpTv?.setOnClickFunction { requestLocationPermission() }
        // The collector runs in lifecycleScope, so it is cancelled when the fragment's lifecycle
        // is destroyed.
        lifecycleScope.launch { viewModel.state.collect(InitListenersCollector(this@SocialNearbyFragment)) }
        viewBinding()?.mRecyclerView?.refreshView?.addOnScrollListener(ScrollListener())
    }

    @Subscribe
    fun onRefreshEvent(event: FeedRefreshEvent) {
        // The event is ignored without location permission or when it targets another feed type.
        if (!PermissionService.hasLocationPermission(requireActivity()) ||
            event.type != RefreshType.SOCIAL
        ) {
            return
        }

        // Exposure and greeting states for the old list are reported before clear() removes its
        // items.
        adapter?.recordVisibleExposure()
        AppEventReporter.reportSignalCardListShow(adapter?.greetingStates, 2)
        adapter?.clearGreetingStates()
        adapter?.clear()
        viewBinding()?.homeLoadingView?.visibility = View.VISIBLE
        viewBinding()?.homeLoadingView?.startLoading()
        // Forces a full reload: the list is cleared and the loading view restarted.
        refreshing = false
        loadFeatures()
    }

    override fun onResume() {
        super.onResume()
        val time: Long = System.currentTimeMillis()
        // The threshold is 5 * 60 * 1000 = 300000 ms since the last load or pause.
        if (time - lastRefreshTime > 5 * 60 * 1000L) {
            adapter?.recordVisibleExposure()
            AppEventReporter.reportSignalCardListShow(adapter?.greetingStates, 2)
            adapter?.clearGreetingStates()
            adapter?.clear()
            // Reloads if location permission is granted; otherwise shows the no-permission view.
            checkLocationPermission()
        }
    }

    override fun onPause() {
        super.onPause()
        lastRefreshTime = System.currentTimeMillis()
        // The states are reset after reporting, so the same greetings are not counted again by the
        // next resume or refresh.
        AppEventReporter.reportSignalCardListShow(adapter?.greetingStates, 2)
        adapter?.clearGreetingStates()
    }

    private fun obtainViewModel(): SocialViewModel =
        MviRepoUtils.getViewModel(this, SocialViewModel::class.java)

    private fun checkLocationPermission() {
        val checkPermission = PermissionService.hasLocationPermission(requireActivity())
        AppLog.infoWithTag(MainActivity.TAG, "requestNotificationPermission: checkPermission $checkPermission")
        if (!checkPermission) {
            // Without permission, only the no-permission view stays visible and no load is made.
            viewBinding()?.idNoPermissionView?.root?.visibility = View.VISIBLE
            viewBinding()?.homeLoadingView?.visibility = View.GONE
            viewBinding()?.galvavikLayoutEmptySocialSignal?.root?.visibility = View.GONE
            viewBinding()?.galvavikLayoutError?.root?.visibility = View.GONE
            return
        }
        refreshing = false
        loadFeatures()
    }

    private fun requestLocationPermission() {
        val required = PermissionService.getFineLocationPermissions()
        PermissionService.requestFromFragment(
            this,
            required,
            object : PermissionService.PermissionCallback() {
                override fun onPermissionResult(
                    weakActivity: FragmentActivity?,
                    isGrantedSuccess: Boolean,
                    grantedList: List<String>,
                    deniedList: List<String>,
                ) {
                    // If granted, a location fix is requested under this page's tag. If denied,
                    // the location upload still runs and the no-permission view is shown.
                    if (isGrantedSuccess) {
                        LocateService.requestLocate(LocateCallback(pageTag()))
                    } else {
                        SocialApiService.uploadUserLocation()
                        viewBinding()?.idNoPermissionView?.root?.visibility = View.VISIBLE
                        viewBinding()?.homeLoadingView?.visibility = View.GONE
                        viewBinding()?.galvavikLayoutEmptySocialSignal?.root?.visibility = View.GONE
                        viewBinding()?.galvavikLayoutError?.root?.visibility = View.GONE
                    }
                }
            },
        )
    }

    private fun loadFeatures() {
        // Only a full reload clears the list, hides the empty and error views and starts the
        // loading animation.
        if (!refreshing) {
            adapter?.clear()
            viewBinding()?.galvavikLayoutEmptySocialSignal?.root?.visibility = View.GONE
            viewBinding()?.galvavikLayoutError?.root?.visibility = View.GONE
            viewBinding()?.homeLoadingView?.startLoading()
        }
        // Passing the shown uids lets the view model exclude them. The argument is null when the
        // adapter is absent.
        viewModel.loadFeatureUsers(adapter?.shownUids?.toLongArray())
        // The time is recorded when the request is sent, not when the response arrives.
        lastRefreshTime = System.currentTimeMillis()
    }

    private fun onFeatureClick(
        data: FeatureUserModel,
        itemVBinding: GalvavikItemSocialHomeFeatureBinding,
        position: Int,
    ) {
        // Users who can be greeted get a say-hi with source 1150. The others open a single chat
        // using the same source code.
        if (data.canGreeting) {
            AppEventReporter.reportP2pFastChat(data.uid, 1150)
            UserApiService.sayHi(data.uid, 1150) {
                // The callback is moved to the main dispatcher, and on success only the clicked
                // card is redrawn.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (it.isSuccess) {
                        adapter?.notifyItemChanged(position)
                    }
                }
            }
        } else {
            val userInfo = UserInfo().apply { uid = data.uid }
            // The cast assumes the fragment is attached to an Activity context.
            SingleChatActivity.start((context as Activity), 1150, userInfo)
        }
    }

    private fun showFilterDialog() {
        // Committing the filter posts a SOCIAL refresh event, which onRefreshEvent handles while
        // this fragment is subscribed.
        FuncGenderFilterDialog { onFilterCommitted() }
            .show(childFragmentManager, "SignalFilterDialog")
    }

    private fun onFilterCommitted() {
        EventBusProxy.post(FeedRefreshEvent(RefreshType.SOCIAL))
    }

    /**
     * Every overlay view is hidden first, then the result decides what to show.
     */
    internal fun showFeatures(list: ArrayList<FeatureUserModel>?) {
        viewBinding()?.homeLoadingView?.stopLoading()
        viewBinding()?.homeLoadingView?.visibility = View.GONE
        viewBinding()?.galvavikLayoutEmptySocialSignal?.root?.visibility = View.GONE
        viewBinding()?.galvavikLayoutError?.root?.visibility = View.GONE
        viewBinding()?.idNoPermissionView?.root?.visibility = View.GONE

        val adapterData = adapter?.getDataList()
        // The empty view appears only when both the current and the new list are empty. For
        // example, if load-more returns an empty page over 20 existing items, this branch still
        // runs and appends nothing, so no toast is shown.
        if (!adapterData.isNullOrEmpty() || !list.isNullOrEmpty()) {
            if (!refreshing) {
                adapter?.setDataList(list)
            } else {
                adapter?.appendDataList(list, true)
            }
        } else {
            viewBinding()?.galvavikLayoutEmptySocialSignal?.root?.visibility = View.VISIBLE
            // The toast appears only for a load-more on an empty grid; a full reload just shows
            // the empty view.
            if (refreshing) ToastUtil.showToastRes(ResourceIds3.noMoreData)
        }
    }

    private fun showLocationDialog() {
        // Returns without showing anything when the fragment has no context.
        val act = context ?: return
        val dialog = AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(ResourceIds3.confirmDialogTitle))
            .setContent(ResourceUtils.resourceString(ResourceIds3.confirmDialogMessage))
            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.confirmDialogButton))
            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmButtonTextColor))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBackground)
            .setCancelBgSrc(AppResourceIds.cancelButtonBackground)
            .setListener(LocationDialogListener(act, 1151))
            .build()
        // The dialog is shown, and the event reported with 1151, only when the context is a
        // FragmentActivity.
        if (act is FragmentActivity) {
            dialog.showInActivity(act, pageTag())
            AppEventReporter.reportInsufficientBalanceCardShow(1151)
        }
    }
}
