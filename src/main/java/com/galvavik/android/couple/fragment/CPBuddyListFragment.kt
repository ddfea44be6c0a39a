/*
 * Shows a paged list of CP buddies inside a swipe refresh layout and lets the user chat with or
 * invite each one. The rows come either from a bean handed in through setBuddyList before the view
 * is built, or from CoupleApi.fetchBuddyList, which refreshData calls with a page number that
 * load-more raises and pull-to-refresh resets to 1. The fields page and hasNextPage and the
 * adapter's items are shared by all of these paths, and fetch results are applied to them on the
 * main thread. An invite tap opens the bag, opens the store through a confirm dialog, or posts a
 * ShowLoveEvent carrying cpNodel, depending on needJudgeBag and a bag check whose result is cached
 * in bagValid.
 */
package com.galvavik.android.couple.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import couple.api.CoupleApi
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.commercialization.bag.BagActivity
import com.galvavik.android.commercialization.bag.type.BagSubTabType
import com.galvavik.android.commercialization.bag.type.BagTabType
import com.galvavik.android.commercialization.store.StoreActivity
import com.galvavik.android.commercialization.store.type.StoreSubTabType
import com.galvavik.android.commercialization.store.type.StoreTabType
import com.galvavik.android.couple.activity.CoupleMyNestActivity
import com.galvavik.android.couple.model.CPBuddyItemBean
import com.galvavik.android.couple.model.CPBuddyListBean
import com.galvavik.android.couple.model.CoupleShowLoveModel
import com.galvavik.android.couple.model.CoupleUser
import com.galvavik.android.couple.type.ShowLoveSourceFromType
import com.galvavik.android.databinding.CpBuddyListItemBinding
import com.galvavik.android.databinding.GalvavikFragmentCpBuddyListBinding
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.widget.GalvavikEmptyView
import couple.ShowLoveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.design.core.multiple.MultipleStatusView

/**
 * CP好友列表
 */
class CPBuddyListFragment(
    val needJudgeBag: Boolean = true,
    val isFromNest: Boolean = false,
    val cpNodel: CoupleShowLoveModel?,
    val source: Int = 0,
    val isFromEnter: Int = ShowLoveSourceFromType.UNKNOWN.code
) : BaseViewBindingFragment<GalvavikFragmentCpBuddyListBinding>() {

    /**
     * Android re-creates fragments through a no-argument constructor; this one passes needJudgeBag
     * true, isFromNest false and cpNodel null, and leaves source and isFromEnter at their
     * defaults.
     */
    constructor() : this(true, false, null)

    private val tag: String = "CPBuddyListFragment"
    /**
     * The page number for the next request starts at 1, the first page, and onLoadMore raises it
     * before it is fetched.
     */
    private var page: Int = 1
    /**
     * Once this is false, refreshData sends no request until onRefresh sets it back to true.
     */
    private var hasNextPage = true
    /**
     * Only read in onViewBindingCreated, so a bean set after that point is never shown.
     */
    private var buddyList: CPBuddyListBean? = null
    private var adapter: CPBuddyAdapter? = null
    /**
     * Stays false until the prefetch in onViewBindingCreated succeeds with data true; while it is
     * false, an invite tap runs its own bag check.
     */
    private var bagValid: Boolean = false

    /**
     * Shows the ring purchase dialog with pageTag() as its tag, and hands the passed action to the
     * dialog's listener.
     */
    private fun showConfirmDialog(onConfirm: Runnable) {
        AppConfirmDialog.AppConfirmDialogBuilder()
            .setTitle(ResourceUtils.getString(ResourceIds3.buyRingDialogTitle))
            .setConfirmText(ResourceUtils.getString(ResourceIds3.buyRingDialogConfirm))
            .setConfirmTextColor(ResourceUtils.getColor(StringIds.confirmTextColor))
            .setConfirmBgSrc(AppResourceIds.dialogConfirmBg)
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                // The confirm button only closes the dialog; the action given to showConfirmDialog
                // runs from onCancelClick below, before that dialog is dismissed.
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissSafely()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    onConfirm.run()
                    dialog.dismissSafely()
                }
            }).build()
            .show(this, pageTag())
    }

    /**
     * Stores the bean and its hasNextPage flag so the first display needs no request, and a later
     * load-more knows whether page 2 exists.
     */
    fun setBuddyList(bean: CPBuddyListBean) {
        hasNextPage = bean.hasNextPage
        this.buddyList = bean
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentCpBuddyListBinding, savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // When no activity is attached, nothing is set up; the adapter stays null and later
        // adapter?. calls do nothing.
        val mContext = (activity ?: return)
        viewBinding.swipeRefreshLayout.findViewById<GalvavikEmptyView>(ResourceIds.emptyView).apply {
            setEmptyIcon(AppResourceIds.buddyListEmptyIcon)
            (layoutParams as FrameLayout.LayoutParams).topMargin = 0
            setEmptyContent(ResourceUtils.getString(ResourceIds3.buddyListEmpty))
        }
        // The adapter starts with an empty list so the list view already has it when the first
        // data arrives.
        adapter = CPBuddyAdapter(mContext, emptyList()).also {
            viewBinding.swipeRefreshLayout.refreshView.adapter = it
        }
        viewBinding.swipeRefreshLayout.apply {
            setLoadMoreActive(true)
            setOnRefreshListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    logFragmentMessage("onLoadMore")
                    // The page is raised before the request, and refreshData lowers it again if
                    // the request fails; for example, after page 2 has loaded, this asks for page
                    // 3.
                    page++
                    refreshData()
                }

                override fun onRefresh() {
                    logFragmentMessage("onRefresh")
                    // Clearing the last-page flag is needed, or refreshData would return early
                    // once the last page had been reached.
                    hasNextPage = true
                    page = 1
                    refreshData()
                }
            })
        }
        // 预先检查背包状态
        if (needJudgeBag) {
            // This check runs in the background while the list loads, and its result is written on
            // the main thread, where the row click handlers read it.
            CoupleApi.fetchBagGoods2 {
                lifecycleScope.launch(Dispatchers.Main) {
                    bagValid = it.isSuccess && it.data == true
                }
            }
        }
        // A preloaded bean is shown as it is, with its count, rows and empty state; without one,
        // page 1 is fetched.
        buddyList?.apply {
            viewBinding.tvNum.text = "$totalUserCount"
            adapter?.setDataList(list)
            updateEmptyState()
        } ?: refreshData()
    }

    private fun logFragmentMessage(msg: String) {
        AppLog.infoWithTag(tag, msg)
    }

    private fun refreshData() {
        // When no further page exists, no request is sent and only the footer is set from the row
        // count: 21 rows call showLoadingFooter, while 20 or fewer call hideFooter.
        if (!hasNextPage) {
            val listNum = adapter?.items?.size ?: 0
            viewBinding?.swipeRefreshLayout?.apply {
                if (listNum > 20) {
                    showLoadingFooter()
                } else {
                    hideFooter()
                }
            }
            return
        }
        // The callback's result is moved to the main thread before any view is touched, and each
        // viewBinding?. skips the update if the view has been destroyed by then.
        CoupleApi.fetchBuddyList(page) { buddyListBean ->
            lifecycleScope.launch(Dispatchers.Main) {
                // This runs on both success and failure, so the refresh indicator stops either
                // way.
                viewBinding?.swipeRefreshLayout?.stopRefresh()
                if (buddyListBean.isSuccess) {
                    // A response without data counts as the last page.
                    hasNextPage = buddyListBean.data?.hasNextPage ?: false
                    val newList = buddyListBean.data?.list
                    if (!newList.isNullOrEmpty()) {
                        viewBinding?.tvNum?.text = buddyListBean.data?.totalUserCount.toString()
                        buddyListBean.data?.list?.let { data ->
                            if (page == 1) {
                                adapter?.setDataList(data)
                            } else {
                                adapter?.let { it.setDataList(it.items + data) }
                            }
                        }
                    } else {
                        logFragmentMessage("get buddy list empty, page=$page")
                        // An empty later page leaves the rows and the count as they were; an empty
                        // first page clears both.
                        if (page == 1) {
                            viewBinding?.tvNum?.text = "0"
                            adapter?.setDataList(emptyList())
                        }
                    }

                    // More pages reset the load status so load-more can fire again; on the last
                    // page the footer follows the same 20-row rule as the early return above.
                    if (hasNextPage) {
                        viewBinding?.swipeRefreshLayout?.resetLoadStatus()
                    } else {
                        val listNum = adapter?.items?.size ?: 0
                        viewBinding?.swipeRefreshLayout?.apply {
                            if (listNum > 20) {
                                showLoadingFooter()
                            } else {
                                hideFooter()
                            }
                        }
                    }
                    updateEmptyState()
                    // The nest description is only refreshed with page 1, and an empty string is
                    // sent when the response has none.
                    if (page == 1) {
                        notifyNestActivity(buddyListBean.data?.desc ?: "")
                    }
                } else {
                    // On failure the list is left as it was, the page is stepped back so it is
                    // asked for again, and the empty state is updated.
                    ToastUtil.showToast(buddyListBean.errorMsg)
                    // For example, if the request for page 3 fails, page goes back to 2, so the
                    // next load-more asks for page 3 again; page 1 is never lowered.
                    if (page > 1) page--
                    updateEmptyState()
                }
            }
        }
    }

    /**
     * A null adapter makes the comparison false, so the NORMAL status is shown.
     */
    private fun updateEmptyState() {
        if (adapter?.items?.isEmpty() == true) {
            viewBinding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.EMPTY)
        } else {
            viewBinding?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
        }
    }

    /**
     * Only a host of type CoupleMyNestActivity receives the description; any other host ignores
     * it.
     */
    private fun notifyNestActivity(desc: String) {
        activity?.run {
            if (this is CoupleMyNestActivity) {
                setDescription(desc)
            }
        }
    }

    /**
     * Declared inner so the click handlers can read needJudgeBag, bagValid, isFromNest, cpNodel
     * and source, and can use showConfirmDialog, showLoading and lifecycleScope of the fragment.
     */
    inner class CPBuddyAdapter(
        val context: Activity,
        datas: List<CPBuddyItemBean>
    ) :
        BindingAdapter<CpBuddyListItemBinding, CPBuddyItemBean>(context, datas) {

        override fun bindItem(
            itemVBinding: CpBuddyListItemBinding,
            data: CPBuddyItemBean,
            position: Int
        ) {
            // The avatar, the name and the profile click all need a user.
            data.user?.let { user ->
                PictureLoader.loadImage(user.avatar, itemVBinding.ivHead)
                itemVBinding.tvName.text = user.name
                itemVBinding.root.setOnClickFunction {
                    val intent = Intent(context, UserProfileActivity::class.java)
                    intent.putExtra("uid", user.uid)
                    intent.putExtra("TAG_PROFILE_SOURCE", 1078)
                    context.startActivity(intent)
                }
            } ?: run {
                // Without a user, the image, the text and the click listener are cleared, so the
                // row shows nothing from whatever it displayed before.
                itemVBinding.ivHead.setImageDrawable(null)
                itemVBinding.tvName.text = ""
                itemVBinding.root.setOnClickListener(null)
            }

            data.intimacy?.run {
                PictureLoader.loadImage(fid, itemVBinding.ivIntimacy)
            }

            // Only statuses 0 and 1 show the button; for any other status it is hidden, and the
            // when below leaves its text and listener unchanged.
            itemVBinding.btnSelect.visibility = if (data.status == 0 || data.status == 1) View.VISIBLE else View.GONE
            when (data.status) {
                0 -> {
                    itemVBinding.btnSelect.apply {
                        text = ResourceUtils.getString(ResourceIds3.buddyChat)
                        setTextColor(ResourceUtils.getColor(StringIds.chatTextColor))
                        setBackgroundResource(AppResourceIds.chatButtonBg)
                        setOnClickFunction {
                            SingleChatActivity.start(this@CPBuddyAdapter.context, 1078, data.user, true)
                        }
                    }
                }

                1 -> {
                    itemVBinding.btnSelect.apply {
                        text = ResourceUtils.getString(ResourceIds3.buddyInvite)
                        setTextColor(ResourceUtils.getColor(StringIds.confirmTextColor))
                        setBackgroundResource(AppResourceIds.inviteButtonBg)
                        setOnClickFunction {
                            // When allowInvite is false, no invite path runs and the item's own
                            // toast text is shown instead.
                            if (data.allowInvite) {
                                if (needJudgeBag) {
                                    // A cached successful bag check opens the bag right away, on
                                    // the couple tab and ring sub-tab, with this row's user as the
                                    // receiver.
                                    if (bagValid) {
                                        BagActivity.start(
                                            this@CPBuddyAdapter.context,
                                            defaultTab = BagTabType.COUPLE_TAB.type,
                                            defaultSubTab = BagSubTabType.RING.type,
                                            isFromMyCoupleNest = isFromNest,
                                            receiverUser = CoupleUser(data.user)
                                        )
                                    } else {
                                        // Without a cached success, the bag is checked again while
                                        // a loading indicator shows, and the indicator is hidden
                                        // on the main thread before the result is acted on.
                                        showLoading(true)
                                        CoupleApi.fetchBagGoods2 {
                                            lifecycleScope.launch(Dispatchers.Main) {
                                                showLoading(false)
                                                if (it.isSuccess && it.data == true) {
                                                    BagActivity.start(
                                                        this@CPBuddyAdapter.context,
                                                        defaultTab = BagTabType.COUPLE_TAB.type,
                                                        defaultSubTab = BagSubTabType.RING.type,
                                                        isFromMyCoupleNest = isFromNest,
                                                        receiverUser = CoupleUser(data.user)
                                                    )
                                                } else {
                                                    // When the bag check fails or returns anything other
                                                    // than true, the dialog is shown, and its action
                                                    // opens the store on the ring sub-tab for the same
                                                    // receiver.
                                                    showConfirmDialog {
                                                        StoreActivity.start(
                                                            this@CPBuddyAdapter.context,
                                                            defaultTab = StoreTabType.COUPLE_TAB.type,
                                                            defaultSubTab = StoreSubTabType.RING.type,
                                                            isFromMyCoupleNest = isFromNest,
                                                            receiverUser = CoupleUser(data.user)
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // With needJudgeBag false, the shared cpNodel gets this user
                                    // as receiver and is then posted; if cpNodel is null, the
                                    // event carries uid 0L and a null model.
                                    cpNodel?.receiver = CoupleUser(data.user, null)
                                    EventBusProxy.post(
                                        ShowLoveEvent(
                                            cpNodel?.receiver?.user?.uid ?: 0L,
                                            source,
                                            cpNodel,
                                            isFromEnter
                                        )
                                    )
                                }
                            } else {
                                ToastUtil.showToast(data.toast)
                            }
                        }
                    }
                }
            }
        }
    }
}
