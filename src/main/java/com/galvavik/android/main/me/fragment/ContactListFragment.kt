/*
 * Shows a paged list of users for one relation type, loading pages through
 * UserApiService.relationList and passing them to ContactAdapter. A refresh or first request sends
 * no cursor and replaces the rows, while load-more sends the saved nextId and appends. On the
 * BE_FOLLOWED list, the option action calls updateRelation. If that succeeds, the row is removed,
 * refresh and follow events are posted and the follow is reported. Leaving that list, by pause or
 * by hiding it, clears the new-follower flag and posts HideNewFollowerRedEvent.
 */
package com.galvavik.android.main.me.fragment

import org.greenrobot.eventbus.Subscribe
import event.FollowEvent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikFragmentContactListBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.UpdateRelationModel
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.main.me.adapter.ContactAdapter
import com.galvavik.android.main.me.model.ContactType
import com.galvavik.android.main.me.model.HideNewFollowerRedEvent
import com.galvavik.android.main.me.model.RefreshFriendEvent
import com.galvavik.android.main.me.model.UserInfoUpdateEvent
import com.galvavik.android.room.bean.LantaRenFonsListResponse
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.widget.GalvavikEmptyView
import kotlinx.coroutines.launch
import libx.android.design.core.multiple.MultipleStatusView

/**
 * type may be null, in which case a null code is sent to relationList, profiles open with source
 * 1023, and neither the option action nor the new-follower clearing ever runs.
 */
class ContactListFragment(private val type: ContactType? = null) : BaseViewBindingFragment<GalvavikFragmentContactListBinding>() {
    private var adapter: ContactAdapter? = null
    /**
     * Paging cursor from the last successful response, sent only by load-more requests.
     */
    private var nextId: String? = null

    override fun onViewBindingCreated(viewBinding: GalvavikFragmentContactListBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        activity?.let { activity ->
            adapter = ContactAdapter(this@ContactListFragment,
                activity,
                ArrayList(),
                type,
                object : ContactAdapter.ContactActionListener {
                    override fun onItemClick(data: UserInfo, type: ContactType?, position: Int) {
                        ActivityUtils.startActivityWithIntent(activity, UserProfileActivity::class.java) {
                            putProfileExtras(data, type, it)
                        }
                    }

                    override fun onOptionClick(data: UserInfo, type: ContactType?, position: Int) {
                        // Only BE_FOLLOWED rows react, and only when the host is a BaseActivity,
                        // because the loading indicator is shown through it. Otherwise the click
                        // does nothing.
                        if (type == ContactType.BE_FOLLOWED) {
                            if (activity is BaseActivity) {
                                activity.setLoading(true)
                                UserApiService.updateRelation(data.uid, true) {
                                    handleOptionResult(this@ContactListFragment, activity, position, viewBinding, data, it)
                                }
                            }
                        }
                    }

                    // The source value is picked by list type: FOLLOWING gives 1022, BE_FOLLOWED
                    // gives 1021, and any other type, including null, gives 1023.
                    private fun putProfileExtras(info: UserInfo, type: ContactType?, intent: Intent) {
                        intent.putExtra("uid", info.uid)
                        // profile source depends on the list the user was opened from
                        intent.putExtra(
                            "TAG_PROFILE_SOURCE",
                            if (type == ContactType.FOLLOWING) 1022 else if (type == ContactType.BE_FOLLOWED) 1021 else 1023
                        )
                    }

                    private fun handleOptionResult(fragment: ContactListFragment, activity: FragmentActivity, position: Int, binding: GalvavikFragmentContactListBinding, data: UserInfo, result: ResponseDTO<UpdateRelationModel?>) {
                        // Loading is cleared first, so it ends on both failure and success.
                        fragment.lifecycleScope.launch {
                            (activity as? BaseActivity)?.setLoading(false)
                            if (result.isFailure) {
                                ToastUtil.showToast(result.errorMsg)
                            } else {
                                // The bounds check skips a stale position. For example, with 3
                                // rows and position 3, nothing is removed, but the list is still
                                // redrawn and the events below still fire.
                                if (position >= 0 && position < (fragment.adapter?.dataList?.size ?: 0)) {
                                    fragment.adapter?.dataList?.removeAt(position)
                                }
                                fragment.adapter?.notifyDataSetChanged()
                                UserInfoUpdateEvent().post()
                                RefreshFriendEvent().post()
                                // Removing the last row switches the view to its EMPTY state,
                                // since no reload follows here.
                                if (fragment.adapter?.dataList?.size == 0) {
                                    binding.mRecyclerView.setStatus(MultipleStatusView.Status.EMPTY)
                                }
                                DensityUtils.postEvent(FollowEvent(data.uid, true))
                                // The source is fixed at 1021, because only BE_FOLLOWED rows reach
                                // this path.
                                AppEventReporter.reportRelationFollow(data.uid, 1021, result.data?.relationType)
                            }
                        }
                    }
                })
        }
        viewBinding.mRecyclerView.setLoadMoreActive(false)
        viewBinding.mRecyclerView.refreshView.adapter = adapter
        // The retry control on the failed state reloads from the first page.
        viewBinding.mRecyclerView.findViewById<View>(ResourceIds.failedRefresh).setOnClickFunction { refreshOnClick(it) }
        viewBinding.mRecyclerView.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                requestData(false)
            }

            override fun onRefresh() {
                requestData()
            }
        })
        // The shared empty view is restyled for contacts. The cast requires its layout params to
        // be FrameLayout params.
        viewBinding.mRecyclerView.findViewById<GalvavikEmptyView>(ResourceIds.emptyView).apply {
            setEmptyIcon(AppResourceIds.contactEmptyIcon)
            (layoutParams as FrameLayout.LayoutParams).topMargin = ResourceUtils.dpToPx(36f)
            setEmptyContent(ResourceUtils.resourceString(ResourceIds3.contactEmptyText))
        }
        // Starts the first load when the view is created.
        viewBinding.mRecyclerView.requestRefresh()
    }

    private fun refreshOnClick(view: View) {
        requestData()
    }


    /**
     * When init is true, the cursor is null and the adapter's rows are replaced. When init is
     * false, nextId is sent and the new rows are appended.
     */
    private fun requestData(init: Boolean = true) {
        // With no host activity, no request is made.
        if (null == activity) return
        UserApiService.relationList(this@ContactListFragment.type?.code, if (init) null else nextId) {
            handleResponse(init, it)
        }
    }

    private fun handleResponse(init: Boolean, response: ResponseDTO<LantaRenFonsListResponse?>) {
        AppLog.infoWithTag("Contact", response.data.toString())
        // The result is handled in lifecycleScope, so it touches views only while that scope is
        // active.
        lifecycleScope.launch {
            handleRequestResult(init, response)
        }

    }

    private fun handleRequestResult(init: Boolean, response: ResponseDTO<LantaRenFonsListResponse?>) {
        // The refresh spinner is stopped before the activity check, so it stops even if the
        // fragment has been detached.
        getViewBinding()?.mRecyclerView?.stopRefresh()
        if (null == activity) return
        if (response.isFailure) {
            ToastUtil.showToast(response.errorMsg)
            // A failed load-more keeps the rows already shown and only shows a toast. Only a
            // failed first-page load switches to the FAILED state.
            if (init) getViewBinding()?.mRecyclerView?.setStatus(MultipleStatusView.Status.FAILED)
        } else {
            // nextId is updated even when the returned list is empty.
            nextId = response.data?.nextId
            if (response.data?.list.isNullOrEmpty()) {
                if (init) getViewBinding()?.mRecyclerView?.setStatus(MultipleStatusView.Status.EMPTY)
            } else {
                lifecycleScope.launch {
                    getViewBinding()?.mRecyclerView?.setStatus(MultipleStatusView.Status.NORMAL)
                    if (init) {
                        adapter?.setDataList(response.data?.list)
                    } else {
                        // Builds a new combined list. For example, 20 existing items plus 20 new
                        // ones gives 40 rows passed to setDataList.
                        adapter?.let { it.setDataList(it.items + response.data?.list.orEmpty()) }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding the BE_FOLLOWED list counts as having seen the new followers, just as pausing
        // does.
        if (hidden && type == ContactType.BE_FOLLOWED) {
            GalvavikConfigSp.clearNewFollower()
            HideNewFollowerRedEvent().post()
        }

    }

    override fun onPause() {
        super.onPause()
        if (type == ContactType.BE_FOLLOWED) {
            GalvavikConfigSp.clearNewFollower()
            HideNewFollowerRedEvent().post()
        }
    }

    override fun onResume() {
        super.onResume()

        // Every resume reloads from the first page, so pages appended earlier are replaced by the
        // first page alone.
        requestData()

    }

    /**
     * EventBus handler. handleOptionResult posts RefreshFriendEvent itself, so when that event
     * reaches this fragment, a successful follow also reloads this list.
     */
    @Subscribe
    fun updatePage(event: RefreshFriendEvent) {
        requestData()
    }
}
