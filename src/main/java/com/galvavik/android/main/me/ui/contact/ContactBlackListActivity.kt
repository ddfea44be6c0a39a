/*
 * Shows the user's block list as a paged, pull-to-refresh list and lets each entry be unblocked
 * through a confirm dialog. Refresh and load-more callbacks set the shared page counter and call
 * requestData, whose answer goes to handleResponse to replace or extend the adapter rows and set
 * the list's empty, failed or normal status. Unblocking removes the row from the adapter at once,
 * then sends a JSON request built by createCall through SecureApiClient. A loading indicator stays
 * on until that request answers.
 */
package com.galvavik.android.main.me.ui.contact

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import R.JsonApiCallback
import com.base.okhttp.api.secure.normal.LiveSocialApiService
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikActivityContactBlackListBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.main.me.adapter.ContactAdapter
import com.galvavik.android.main.me.model.ContactType
import com.galvavik.android.room.bean.RoomUserBean
import com.galvavik.android.room.bean.LantaRenFonsListResponse
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.widget.GalvavikEmptyView
import kotlinx.coroutines.launch
import libx.android.design.core.multiple.MultipleStatusView
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

class ContactBlackListActivity : BaseMixToolbarVBActivity<GalvavikActivityContactBlackListBinding>() {

    /**
     * One-based index of the last requested page. onRefresh resets it to 1, onLoadMore raises it
     * before requesting, and a failed later page lowers it again.
     */
    private var page = 1
    private var adapter: ContactAdapter? = null

    /**
     * Sets up the empty-state icon and text and the retry button found inside the list view, then
     * builds the adapter.
     */
    override fun onViewBindingCreated(viewBinding: GalvavikActivityContactBlackListBinding, savedInstanceState: Bundle?) {
        viewBinding.mRecyclerView.findViewById<GalvavikEmptyView>(ResourceIds.emptyView).apply {
            setEmptyIcon(AppResourceIds.blackListEmptyIcon)
            val string = ResourceUtils.resourceString(ResourceIds3.blackListEmpty)
            setEmptyContent(string)
        }
        // The retry button reuses the refresh path, so a retry also starts again from page 1.
        viewBinding.mRecyclerView.findViewById<View>(ResourceIds.retryView).setOnClickFunction { view ->
            retryLoad(viewBinding, view)
        }
        initAdapter()
    }

    private fun initAdapter() {
        // Starts with no rows, which handleResponse fills in. Item taps open a profile, and option
        // taps ask before unblocking.
        adapter = ContactAdapter(
            this,
            requireBinding().mRecyclerView.context,
            list = emptyList<RoomUserBean>(),
            contactType = ContactType.BLACK,
            listener = object : ContactAdapter.ContactActionListener {
                override fun onItemClick(
                    data: UserInfo,
                    contactType: ContactType?,
                    position: Int
                ) {
                    // Opens the tapped user's profile, passing its uid and a fixed profile source
                    // value.
                    ActivityUtils.startActivityWithIntent(
                        this@ContactBlackListActivity,
                        UserProfileActivity::class.java
                    ) { intent ->
                        intent.putExtra("uid", data.uid)
                        intent.putExtra("TAG_PROFILE_SOURCE", 1029)
                    }
                }

                override fun onOptionClick(
                    data: UserInfo,
                    contactType: ContactType?,
                    position: Int
                ) {
                    // A new dialog is built on each option tap, and its callbacks keep the tapped
                    // position and user.
                    val bottomDialogFragment =
                        AppConfirmDialog.AppConfirmDialogBuilder()
                            .setTitle(ResourceUtils.resourceString(ResourceIds3.removeBlockTitle))
                            .setConfirmText(ResourceUtils.resourceString(ResourceIds3.removeBlockConfirm))
                            .setCancelText(ResourceUtils.resourceString(ResourceIds3.removeBlockCancel))
                            .setConfirmTextColor(ResourceUtils.resourceColor(StringIds.confirmTextColor))
                            .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
                            .setCancelBgSrc(AppResourceIds.cancelButtonBg)
                            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                                override fun onConfirmClick(fragment: BaseCenterDialogFragment) {
                                    fragment.dismiss()
                                }

                                // The cancel button is the one that unblocks. It drops the row
                                // from the adapter and redraws the whole list before the server
                                // answers, so the row stays removed whatever the request returns.
                                override fun onCancelClick(fragment: BaseCenterDialogFragment) {
                                    adapter?.items?.removeAt(position)
                                    adapter?.notifyDataSetChanged()
                                    removeFromBlack(data.uid)
                                    fragment.dismiss()
                                    // Only when the last row has been removed does the list switch
                                    // to its empty status.
                                    if (!adapter?.items.isNullOrEmpty()) return
                                    requireBinding().mRecyclerView.setStatus(MultipleStatusView.Status.EMPTY)
                                }
                            }).build()
                    bottomDialogFragment.show(
                        this@ContactBlackListActivity.supportFragmentManager,
                        "RemoveBlockDialog"
                    )
                }

            }
        )
        // The adapter is attached to the inner refresh view, not to the status container itself.
        requireBinding().mRecyclerView.refreshView.adapter = adapter
    }

    /**
     * 重试加载
     */
    private fun retryLoad(binding: GalvavikActivityContactBlackListBinding, view: View) {
        binding.mRecyclerView.requestRefresh()
    }

    /**
     * Requests the page held in page at call time. The lambda hands every answer to
     * handleResponse.
     */
    private fun requestData() {
        UserApiService.getBlackList(page) { handleResponse(it) }
    }

    /**
     * Runs in lifecycleScope, so view updates happen on the main thread and stop once the activity
     * is destroyed. The load and refresh indicators are reset first on every answer, success or
     * failure.
     */
    private fun handleResponse(response: ResponseDTO<LantaRenFonsListResponse?>) {
        lifecycleScope.launch {
            requireBinding().mRecyclerView.resetLoadStatus()
            requireBinding().mRecyclerView.stopRefresh()
            if (response.isFailure) {
                // A failed later page keeps the loaded rows and takes back the raised page.
                if (page > 1) page-- else requireBinding().mRecyclerView.setStatus(MultipleStatusView.Status.FAILED)
                ToastUtil.showToast(response.errorMsg)
                return@launch
            }
            // Page 1 replaces the rows, so a refresh drops old data, while later pages are
            // appended after the loaded rows.
            if (page == 1) {
                adapter?.setDataList(response.data?.list)
            } else {
                adapter?.addData(response.data?.list, true)
            }
            // Checked after merging, so only an empty adapter shows the empty view, for example a
            // first page with no rows. An empty later page keeps the earlier rows visible.
            if (adapter?.items?.isEmpty() == true) {
                requireBinding().mRecyclerView.setStatus(MultipleStatusView.Status.EMPTY)
                return@launch
            }
            requireBinding().mRecyclerView.setStatus(MultipleStatusView.Status.NORMAL)
            // Load more stays active until the loaded row count equals the server total. A total
            // of 45 with 20 rows keeps it on, while 45 rows turns it off. A missing total counts
            // as 0.
            val totalPage = (response.data?.total ?: 0)
            val currentList = adapter?.items?.size ?: 0
            requireBinding().mRecyclerView.setLoadMoreActive(totalPage != currentList)
        }
    }

    /**
     * Both callbacks only set page and call requestData, and handleResponse does the rest.
     */
    override fun initListeners() {
        super.initListeners()
        requireBinding().mRecyclerView.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                page++
                requestData()
            }

            override fun onRefresh() {
                page = 1
                requestData()
            }

        })
        // The first page loads once the refresh listener is set.
        requireBinding().mRecyclerView.requestRefresh()
    }

        /**
         * 取消拉黑
         *
         * @param uid 被拉黑者ID
         */
        fun removeFromBlack(uid: Long){
            // The loading indicator is turned off on both the error and the success path, on the
            // main thread (the answer arrives on a network thread).
            showLoading(true)
            val apiClient = SecureApiClient
            val jsonCallback = object : JsonApiCallback<Any>() {
                override fun onApiError(errorCode: Int, errorMsg: String?) {
                    lifecycleScope.launch { showLoading(false) }
                    ToastUtil.showToast(errorMsg)
                }

                override fun handleData(data: ResponseDTO<Any>) {
                    lifecycleScope.launch { showLoading(false) }
                }

            }
            // The client receives a factory that builds the call from its service, carrying the
            // uid of the user to unblock.
            apiClient.request(jsonCallback) { service ->
                createCall(uid, service)
            }
        }

        /**创建请求*/
        private fun createCall(uid : Long, api : LiveSocialApiService) : Call<ResponseBody>{
            // The body is a JSON object with a single uid field, for example {"uid":42}, sent as
            // UTF-8 JSON.
            val obj = JSONObject()
            obj.put("uid", uid)
            val mediaType =
                "application/json;charset=UTF-8".toMediaTypeOrNull()
            val body =
                obj.toString().toRequestBody(mediaType)
            return api.delBlack(body)
        }
}
