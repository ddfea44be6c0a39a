/*
 * Drives the recommend list through one path. A refresh, a load-more, a retry, the first bind or a
 * SOCIAL refresh event calls loadSignals, which fetches a page inside lifecycleScope and hands the
 * reply to SocialRecommendSignalCollector. The adapter's bound uids are the state shared between
 * loads: a fresh load clears them, and a load-more sends them with the request. The adapter exists
 * only after onViewBindingCreated, so every use of it goes through a null check and does nothing
 * before then.
 */
package com.galvavik.android.main.social.fragment

import org.greenrobot.eventbus.Subscribe

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikFragmentSocialRecommendBinding
import com.galvavik.android.databinding.GalvavikItemSocialHomeListBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.feed.events.RefreshType
import com.galvavik.android.main.social.adapter.SocialHomeSignalListAdapter
import com.galvavik.android.main.social.api.SocialRepository
import com.galvavik.android.main.social.dialog.RecommendGoodUserDialog
import com.galvavik.android.main.social.model.SignalResponse
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import event.FeedRefreshEvent

/**
 * The recommend page of the home pager: the signal list of recommended users. A tap on say-hi
 * greets the user (the result is handled by handleSayHiResult); a user who can no longer be
 * greeted opens the chat. Each load's response goes through SocialRecommendSignalCollector.
 */
class SocialRecommendFragment : BaseViewBindingFragment<GalvavikFragmentSocialRecommendBinding>() {

    /**
     * Null until onViewBindingCreated; every call on it uses ?., so earlier calls are skipped.
     */
    private var adapter: SocialHomeSignalListAdapter? = null

    /**
     * The list inside the refresh layout, or null while there is no view binding.
     */
    val recyclerView: RecyclerView?
        get() = viewBinding()?.mRecyclerView?.refreshView

    internal fun getRecommendBinding(): GalvavikFragmentSocialRecommendBinding? = viewBinding()

    internal fun getSignalAdapter(): SocialHomeSignalListAdapter? = adapter

    override fun onViewBindingCreated(
        binding: GalvavikFragmentSocialRecommendBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
    ) {
        binding.mRecyclerView.refreshView.layoutManager =
            LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.VERTICAL }
        // Starts with no rows. Each row's say-hi tap comes back to sayHiOrChat with that row's
        // binding and position.
        adapter = SocialHomeSignalListAdapter(activity, emptyList()) { item, itemBinding, position ->
            sayHiOrChat(item, itemBinding, position)
        }
        binding.mRecyclerView.refreshView.adapter = adapter
    }

    override fun initListeners() {
        super.initListeners()
        // Pull-to-refresh reloads from the first page; reaching the end appends the next page.
        viewBinding()?.mRecyclerView?.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onRefresh() {
                loadSignals(false)
            }

            override fun onLoadMore() {
                loadSignals(true)
            }
        })
        viewBinding()?.galvavikLayoutError?.tvRetry?.setOnClickFunction { loadSignals(false) }
        loadSignals(false)
    }

    /**
     * Only SOCIAL refreshes reload this list; LocateCallback posts one after it uploads the
     * location.
     */
    @Subscribe
    fun onRefreshEvent(event: FeedRefreshEvent) {
        if (event.type != RefreshType.SOCIAL) return
        loadSignals(false)
    }

    /**
     * A fresh load empties the list and shows the loader, so the collector replaces the rows; a
     * load-more keeps them and sends the uids shown so far, so the next page leaves them out.
     */
    private fun loadSignals(loadMore: Boolean) {
        if (!loadMore) {
            adapter?.clearBoundUids()
            adapter?.clearData()
            viewBinding()?.galvavikLayoutEmptySocialSignal?.root?.visibility = View.GONE
            viewBinding()?.galvavikLayoutError?.root?.visibility = View.GONE
            viewBinding()?.homeLoadingView?.visibility = View.VISIBLE
            viewBinding()?.homeLoadingView?.startLoading()
        }
        // Read after the clear above, so a fresh load sends an empty array and a load-more sends
        // every uid bound so far. It is null only when there is no adapter.
        val exposedUids = adapter?.boundUids?.toLongArray()
        // The job belongs to lifecycleScope and is cancelled with it, so a reply that lands after
        // the fragment is gone is not shown.
        lifecycleScope.launch {
            flow { emit(SocialRepository.fetchSignalList(exposedUids)) }
                .collect(SocialRecommendSignalCollector(this@SocialRecommendFragment))
        }
    }

    /** Leaves out the users already listed; with no rows the list is returned as it is. */
    internal fun filterSignals(list: ArrayList<SignalResponse>?): ArrayList<SignalResponse>? {
        // Rows are compared with contains, so SignalResponse equality decides what counts as
        // already shown. For example, shown [A, B] and reply [B, C] give [C].
        val shown = adapter?.getDataList()
        // With no rows shown, the reply comes back unfiltered, null included.
        if (shown.isNullOrEmpty() || list == null) return list
        return ArrayList(list.filter { !shown.contains(it) })
    }

    /** [append] adds the rows after those shown; otherwise they replace them. */
    internal fun showSignals(list: ArrayList<SignalResponse>?, append: Boolean) {
        // Every reply, appended or not, ends the loader and hides the error view before the rows
        // are placed.
        viewBinding()?.homeLoadingView?.stopLoading()
        viewBinding()?.homeLoadingView?.visibility = View.GONE
        viewBinding()?.galvavikLayoutError?.root?.visibility = View.GONE
        // Only a fresh load with no rows shows the empty state. An empty load-more hides it and
        // still reaches appendData.
        if (!append && list.isNullOrEmpty()) {
            viewBinding()?.galvavikLayoutEmptySocialSignal?.root?.visibility = View.VISIBLE
            return
        }
        viewBinding()?.galvavikLayoutEmptySocialSignal?.root?.visibility = View.GONE
        if (append) {
            adapter?.appendData(list, true)
        } else {
            adapter?.replaceData(list)
        }
    }

    /**
     * Insufficient balance for a user who can't buy a pay pack: the recharge dialog, whose
     * cancel button opens recharge.
     */
    internal fun handleNoPayPack() {
        // Needs an attached activity; when detached, nothing is shown and nothing is reported.
        val act = activity ?: return
        // Source 1151 goes to the recharge listener, and the same number goes with the show report
        // below.
        val dialog = AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(R.string.insufficient_balance))
            .setConfirmText(ResourceUtils.resourceString(R.string.insufficient_balance_confirm))
            .setCancelText(ResourceUtils.resourceString(R.string.insufficient_balance_cancel))
            .setConfirmTextColor(ResourceUtils.getColor(R.color.confirm_text))
            .setConfirmBgSrc(R.drawable.confirm_button_bg)
            .setCancelBgSrc(R.drawable.cancel_button_bg)
            .setListener(RecommendGoodUserDialog.RechargeConfirmListener(act, 1151))
            .build()
        dialog.showInActivity(act, getDialogTag())
        AppEventReporter.reportInsufficientBalanceCardShow(1151)
    }

    private fun sayHiOrChat(
        response: SignalResponse,
        itemBinding: GalvavikItemSocialHomeListBinding,
        position: Int,
    ) {
        // canGreeting picks the path: a greeting is sent to the server, or else the chat with that
        // user opens.
        if (response.canGreeting) {
            AppEventReporter.reportP2pFastChat(response.uid, 1151)
            // The result is moved onto Dispatchers.Main in lifecycleScope, so handleSayHiResult
            // updates the row's views on the main thread and is skipped once the fragment's scope
            // is cancelled.
            UserApiService.sayHi(response.uid, 1151) { dto ->
                lifecycleScope.launch(Dispatchers.Main) {
                    handleSayHiResult(dto, this@SocialRecommendFragment, response, itemBinding, position)
                }
            }
        } else {
            // The chat gets a UserInfo with only uid set.
            SingleChatActivity.start(activity as Activity, 1151, UserInfo().apply { uid = response.uid })
        }
    }
}
