/*
 * Shows a paged list of recharge records filtered by a date range and a classify value, with
 * totals for expenditure and gain. onViewBindingCreated reads the starting classify from the
 * intent, wires the swipe layout and adapter, fills the default dates, then asks for a refresh.
 * The filter dialogs, refresh and load-more all change the shared page, dateFrom, dateTo or
 * classify and then call fetchRecords. That request's callback updates the list, totals, type
 * options and paging state on lifecycleScope. The callback reads these fields when the response is
 * handled, not when the request was sent.
 */
package com.galvavik.android.setting.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.adapter.RechargeRecordAdapter
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikActivityRechargeRecordBinding
import com.galvavik.android.setting.dialog.RechargeRecordFilterDateDialog
import com.galvavik.android.setting.dialog.RechargeRecordFilterTypeDialog
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.setting.justpay.model.PayRecordClassifyResponse
import com.galvavik.android.widget.GalvavikEmptyView
import kotlinx.coroutines.launch
import libx.android.common.CommonLog
import libx.android.design.core.multiple.MultipleStatusView

class RechargeRecordActivity :
    BaseMixToolbarVBActivity<GalvavikActivityRechargeRecordBinding>() {

    /**
     * 0 is the classify of the default entry that fetchRecords puts first in classifyList, shown
     * with the default filter label.
     */
    private var classify: Int = 0
    private var adapter: RechargeRecordAdapter? = null
    /**
     * Page 1 replaces the adapter's rows, and any higher page appends to them; refresh and every
     * filter change reset it to 1.
     */
    private var page: Int = 1
    /**
     * Both dates stay empty until initFilterDefaults fills them, and they are sent to
     * requestPayRecords as plain strings.
     */
    private var dateFrom = ""
    private var dateTo = ""
    /**
     * Rebuilt only on a successful response and handed to the type dialog, so it is empty before
     * the first success.
     */
    private var classifyList: ArrayList<PayRecordClassifyResponse> = ArrayList()

    companion object {
        // The extra key "classify" must match the one read back in onViewBindingCreated.
        fun launch(activity: Activity, classify: Int) {
            ActivityUtils.startActivityWithIntent(activity, RechargeRecordActivity::class.java) { intent ->
                intent.putExtra("classify", classify)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()

        requireBinding().llFilterDateFrom.setOnClickFunction {
            // The dialog opens at the current value; a picked date restarts from page 1 so old
            // pages from another range are not mixed in.
            RechargeRecordFilterDateDialog(dateFrom) { date ->
                dateFrom = date
                requireBinding().tvFilterDateFrom.text = dateFrom
                page = 1
                fetchRecords()
            }.showInActivity(this, pageTag())
        }

        requireBinding().llFilterDateTo.setOnClickFunction {
            RechargeRecordFilterDateDialog(dateTo) { date ->
                dateTo = date
                requireBinding().tvFilterDateTo.text = dateTo
                page = 1
                fetchRecords()
            }.showInActivity(this, pageTag())
        }

        requireBinding().llFilterType.setOnClickFunction {
            // A null item falls back to classify 0 and sets the label text to null.
            RechargeRecordFilterTypeDialog(classify, classifyList) { item ->
                classify = item?.classify ?: 0
                requireBinding().tvFilterType.text = item?.desc
                page = 1
                fetchRecords()
            }.showInActivity(this, pageTag())
        }
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivityRechargeRecordBinding, savedInstanceState: Bundle?) {
        // Read before initFilterDefaults, which uses classify == 0 to decide whether to show the
        // default type label.
        classify = intent.getIntExtra("classify", 0)
        val emptyView = viewBinding.mSwipeRefreshLayout.findViewById<GalvavikEmptyView>(ResourceIds.emptyView)
        emptyView?.setEmptyIcon(AppResourceIds.emptyRecordIcon)
        emptyView?.setEmptyContent(ResourceUtils.resourceString(ResourceIds3.emptyRecordContent))
        viewBinding.mSwipeRefreshLayout.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onRefresh() {
                page = 1
                fetchRecords()
            }

            // Page is advanced before fetching; the failure path in fetchRecords steps it back.
            override fun onLoadMore() {
                page += 1
                fetchRecords()
            }
        })
        adapter = RechargeRecordAdapter(this@RechargeRecordActivity)
        viewBinding.mSwipeRefreshLayout.getRefreshView().adapter = adapter
        // Defaults are set before requestRefresh, so the first fetch that follows sends this
        // month's range rather than empty dates.
        initFilterDefaults()
        viewBinding.mSwipeRefreshLayout.requestRefresh()
    }

    // Defaults the date filter to the first day of the current month up to today
    private fun initFilterDefaults() {
        try {
            // Needs at least three dash-separated parts: A-B-C gives dateFrom A-B-01 and dateTo
            // A-B-C; fewer parts throw, the error is only logged, and the dates stay empty.
            val parts = DensityUtils.formatDate(System.currentTimeMillis()).split("-")
            dateFrom = parts[0] + "-" + parts[1] + "-01"
            dateTo = parts[0] + "-" + parts[1] + "-" + parts[2]
            requireBinding().tvFilterDateFrom.text = dateFrom
            requireBinding().tvFilterDateTo.text = dateTo
            // For a non-zero classify the label is filled later, from classifyList, once a
            // response arrives.
            if (classify == 0) {
                requireBinding().tvFilterType.text = ResourceUtils.resourceString(ResourceIds3.defaultFilterType)
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }

    private fun fetchRecords() {
        // The callback moves onto lifecycleScope before touching views, and only then checks for
        // failure.
        PayApiService.requestPayRecords(page, dateFrom, dateTo, classify) { dto ->
            lifecycleScope.launch {
                // Both indicators are stopped whichever action started this fetch.
                requireBinding().mSwipeRefreshLayout.stopRefresh()
                requireBinding().mSwipeRefreshLayout.finishLoadMore()
                // On failure only a toast is shown, and the list, totals and type options stay as
                // they were. A failed later page is stepped back so it is requested again.
                if (dto.isFailure) {
                    if (page > 1) page -= 1
                    ToastUtil.showToast(dto.errorMsg)
                    return@launch
                }
                // Index 0 is always the default entry with classify 0, followed by the server's
                // entries in their order.
                classifyList.clear()
                classifyList.add(0, PayRecordClassifyResponse(0, ResourceUtils.resourceString(ResourceIds3.defaultFilterType), false))
                dto.data?.classifyList?.let { classifyList.addAll(it) }
                // Every match rewrites the label, so the last entry whose classify matches wins;
                // if none match, the label keeps its earlier text.
                classifyList.forEach { item ->
                    if (item.classify == classify) {
                        requireBinding().tvFilterType.text = item.desc
                    }
                }
                // A missing data object or total shows as "0".
                requireBinding().tvExpenditure.text = ResourceUtils.formatResourceString(ResourceIds3.expenditureFormat, dto.data?.totalOut?.toString() ?: "0")
                requireBinding().tvGain.text = ResourceUtils.formatResourceString(ResourceIds3.gainFormat, dto.data?.totalIn?.toString() ?: "0")
                // The gain and expenditure icons become visible only after a successful response.
                requireBinding().ivGain.visibility = View.VISIBLE
                requireBinding().ivExpenditure.visibility = View.VISIBLE
                val records = dto.data?.list
                if (records != null && records.isNotEmpty()) {
                    requireBinding().mSwipeRefreshLayout.setStatus(MultipleStatusView.Status.NORMAL)
                    if (page == 1) {
                        adapter?.setDataList(dto.data?.list)
                    } else {
                        adapter?.addData(dto.data?.list, true)
                    }
                    // With totalPages 3, page 3 gives 3 <= 3 and load-more turns off, while page 2
                    // keeps it on; a missing totalPages counts as 0 and turns it off.
                    if ((dto.data?.totalPages ?: 0) <= page) {
                        requireBinding().mSwipeRefreshLayout.setLoadMoreActive(false)
                    } else {
                        requireBinding().mSwipeRefreshLayout.setLoadMoreActive(true)
                    }
                } else {
                    // An empty first page shows the empty view; an empty later page keeps the rows
                    // already shown and leaves load-more as it was.
                    if (page == 1) {
                        requireBinding().mSwipeRefreshLayout.setStatus(MultipleStatusView.Status.EMPTY)
                    } else {
                        requireBinding().mSwipeRefreshLayout.setStatus(MultipleStatusView.Status.NORMAL)
                    }
                }
            }
        }
    }
}
