/*
 * Shows the people who visited the current user's profile, loaded from the server and refreshed by
 * pull-to-refresh. Each load goes through UserApiService.fetchVisitors, whose callback hands the
 * response to onVisitorsLoaded. That method sets the list status, builds a fresh adapter and wires
 * clicks. What the screen allows depends on GalvavikConfigSp.vipInfo: VIP users open profiles and
 * chats, while other users see covered avatars and are sent to a subscription dialog that reloads
 * the list once it completes.
 */
package com.galvavik.android.main.me.ui.visitor

import okhttp3.ResponseBody
import retrofit2.Call
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.resetView
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.adapter.BindingAdapter
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.DrawableIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikActivityVisitorBinding
import com.galvavik.android.databinding.GalvavikItemVisitorBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.main.me.model.VisitorBean
import com.galvavik.android.main.me.model.VisitorServerBean
import com.galvavik.android.setting.dialog.VipSubscriptBottomDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.widget.GalvavikEmptyView
import kotlinx.coroutines.launch
import libx.android.design.core.multiple.MultipleStatusView
import com.base.sys.utils.TimeFormatUtils

class VisitorCenterActivity : BaseMixToolbarVBActivity<GalvavikActivityVisitorBinding>() {
    companion object {
        /**
         * The enter source is not put into the intent. Its code is only sent to the analytics
         * report after the activity is launched.
         */
        fun start(context: Context, enterSource: VisitorEnterSource) {
            val intent = Intent(context, VisitorCenterActivity::class.java)
            context.startActivity(intent)
            AppEventReporter.reportVisitCenterShow(enterSource.code)
        }
    }

    /** The visitor list request in flight; leaving the screen cancels it. */
    private var visitorCall: Call<ResponseBody>? = null

    /**
     * The refresh view gets 80dp of bottom padding with clipToPadding off, so the last rows can
     * scroll into that inset instead of being cut off. An empty adapter is attached so the list
     * exists before the first response arrives.
     */
    override fun onViewBindingCreated(viewBinding: GalvavikActivityVisitorBinding, savedInstanceState: Bundle?) {
        viewBinding.recyclerView.findViewById<GalvavikEmptyView?>(ResourceIds.emptyViewId)?.apply {
            setEmptyIcon(DrawableIds.emptyVisitorIcon)
            setEmptyContent(ResourceUtils.resourceString(ResourceIds3.stringEmptyText))
        }
        viewBinding.recyclerView.getRefreshView().apply {
            setPadding(0, 0, 0, ResourceUtils.dpToPx(80f))
            clipToPadding = false
            setAdapter(VisitorListAdapter(this@VisitorCenterActivity, emptyList()))
        }
        // Load-more does nothing, so there is no paging. Each refresh fetches the whole list
        // again.
        viewBinding.recyclerView.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onLoadMore() = Unit
            override fun onRefresh() = initData()
        })
        initData()
    }

    /**
     * Each call overwrites visitorCall with the newest request, so finish can cancel only that
     * one.
     */
    private fun initData() {
        visitorCall = UserApiService.fetchVisitors {
            onVisitorsLoaded(it)
        }
    }

    /**
     * The callback's work is launched on lifecycleScope, which runs on the main thread and is
     * cancelled when the activity is destroyed. Refreshing is stopped before any branch, so the
     * spinner ends on failure, on empty data and on success.
     */
    private fun onVisitorsLoaded(it: ResponseDTO<VisitorServerBean>) = lifecycleScope.launch {
        viewBinding?.recyclerView?.stopRefresh()
        // On failure the previous adapter stays in place. Only the FAILED status and the toast
        // show the error.
        if (it.isFailure) {
            ToastUtil.showToast(it.errorMsg)
            viewBinding?.recyclerView?.setStatus(MultipleStatusView.Status.FAILED)
            return@launch
        }
        val list = it.data?.list
        // Null data, a null list and an empty list all lead to the EMPTY status.
        if (list.isNullOrEmpty()) {
            viewBinding?.recyclerView?.setStatus(MultipleStatusView.Status.EMPTY)
            return@launch
        }
        // Every successful load replaces the adapter rather than updating the old one.
        val adapter = VisitorListAdapter(this@VisitorCenterActivity, list)
        viewBinding.recyclerView.getRefreshView().setAdapter(adapter)
        viewBinding?.recyclerView?.setStatus(MultipleStatusView.Status.NORMAL)
        // footer hint once the list holds 100 entries or more
        if (adapter.items.size >= 100) {
            viewBinding.recyclerView.setFooterText(ResourceUtils.resourceString(ResourceIds3.footerText))
        }
        viewBinding?.recyclerView?.showLoadingFooter()

        // A missing vipInfo or a vipLevel of 0 or less takes the non-VIP branch.
        val vipInfo = GalvavikConfigSp.vipInfo
        if (vipInfo != null && vipInfo.vipLevel > 0) {
            // Tapping a row opens the visitor's profile with source 1012. The same source is used
            // for chat and the subscription dialog.
            adapter.setItemClickListener { view, pos, bean ->
                ActivityUtils.startActivityWithIntent(this@VisitorCenterActivity, UserProfileActivity::class.java) { intent ->
                    intent.putExtra("uid", bean.user?.uid)
                    intent.putExtra("TAG_PROFILE_SOURCE", 1012)
                }
            }
            viewBinding.viewShadow.visibility = View.GONE
            viewBinding.tvVip.visibility = View.GONE
        } else {
            // The subscription dialog's callback calls initData, so the list is reloaded and
            // re-evaluated against the new VIP state.
            viewBinding.tvVip.setOnClickFunction {
                VipSubscriptBottomDialog(1012) {
                    initData()
                }.showInActivity(this@VisitorCenterActivity, getDialogTag())
            }
            viewBinding.viewShadow.visibility = View.VISIBLE
            viewBinding.tvVip.visibility = View.VISIBLE
        }
    }

    override fun finish() {
        super.finish()
        // Cancelling the pending call stops its callback from updating a screen that is closing.
        visitorCall?.cancel()
    }

    /**
     * The adapter is an inner class so it can reach the activity's private openChatOnClick and
     * showVipDialog.
     */
    inner class VisitorListAdapter(context: Context, datas: List<VisitorBean>) :
        BindingAdapter<GalvavikItemVisitorBinding, VisitorBean>(context, datas) {

        /**
         * Name, gender and avatar are bound only when the user is not null. Time and the option
         * button are always bound.
         */
        override fun bindItem(itemVBinding: GalvavikItemVisitorBinding, data: VisitorBean, position: Int) {
            data.user?.let { user ->
                itemVBinding.idGenderView.bind(user.gender, user.getAge())
                itemVBinding.idNameTv.text = user.name

                // 判断用户等级
                val vipInfo = GalvavikConfigSp.vipInfo
                // VIP state is read again on every bind, so rows follow the current stored value.
                if (vipInfo != null && vipInfo.vipLevel > 0) {
                    itemVBinding.idAvatarIv.loadAvatarWithFlash(user.avatar, user.flashAvatar)
                    itemVBinding.idAvatarCover.visibility = View.GONE
                    itemVBinding.idNameTv.setVipNameStyle(user.uid, data.vip, AppResourceIds.nameColor, true)
                    itemVBinding.tvOption.setOnClickFunction {
                        openChatOnClick(this@VisitorCenterActivity, data, it)
                    }
                } else {
                    itemVBinding.idAvatarIv.loadAvatar(user.avatar)
                    // The name view is reset before the non-VIP style is applied, so styling left
                    // over from a VIP bind on a recycled row does not carry over.
                    itemVBinding.idNameTv.resetView()
                    itemVBinding.idNameTv.setVipNameStyle(user.uid, data.vip, AppResourceIds.nameColor, false)
                    itemVBinding.idAvatarCover.visibility = View.VISIBLE
                    itemVBinding.tvOption.setOnClickFunction {
                        showVipDialog(this@VisitorCenterActivity, it)
                    }
                }
            }
            itemVBinding.idTimeTv.text = TimeFormatUtils.formatTime(data.visitorTime)
            itemVBinding.tvOption.apply {
                visibility = View.VISIBLE
                background = ResourceUtils.getDrawable(DrawableIds.optionBackground)
            }
        }
    }

    private fun openChatOnClick(activity: VisitorCenterActivity, data: VisitorBean, it: View) {
        SingleChatActivity.start(activity, 1012, data.user)
    }

    /**
     * This is the same dialog as the tvVip button, and it also reloads the list when it completes.
     */
    private fun showVipDialog(activity: VisitorCenterActivity, it: View) {
        VipSubscriptBottomDialog(1012) {
            activity.initData()
        }.showInActivity(activity, activity.getDialogTag())
    }
}
