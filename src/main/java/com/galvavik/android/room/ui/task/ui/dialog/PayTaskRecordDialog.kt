/*
 * A bottom sheet lists pay-task reward history from DailyTaskRepository, one page at a time.
 * bindContent creates the adapter and requests page 1, and onContentReady makes load more request
 * the next page. Both paths share the page counter, which requestData moves back by one on
 * failure. Each result replaces the list for page 1 or appends to it for later pages. It then
 * decides whether more pages remain, switches between the list and the empty view, and resizes the
 * list to fit its rows.
 */
package com.galvavik.android.room.ui.task.ui.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.task.api.DailyTaskRepository
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogPayTaskRecordBinding
import com.galvavik.android.room.ui.task.ui.adapter.PayRecordAdapter
import kotlinx.coroutines.launch
import libx.android.design.recyclerview.LibxFixturesRecyclerView

class PayTaskRecordDialog : BaseBottomDialogFragment() {

    private var binding: GalvavikDialogPayTaskRecordBinding ? = null

    private var adapter: PayRecordAdapter ? = null

    /**
     * The last page requested. It starts at 1, and only load more moves it forward.
     */
    private var page: Int = 1

    override fun onContentReady() {
        super.onContentReady()
        binding?.rvRewardList?.setOnRefreshListener(object : OnLoadMoreListener{
            override fun onLoadMore() {
                // Load more always asks for the page after the last one loaded.
                page += 1
                requestData(page)
            }

            override fun onRefresh() {
            }

        })
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogPayTaskRecordBinding.bind(view)
        binding?.emptyView?.apply {
            setEmptyIcon(R.drawable.galvavik_ic_empty_record)
            setEmptyContent(ResourceUtils.resourceString(R.string.galvavik_pay_task_record_empty))
        }
        adapter = PayRecordAdapter(context)
        (binding?.rvRewardList?.refreshView as LibxFixturesRecyclerView?)?.setAdapter(adapter)
        requestData(page)
    }

    override fun getLayoutResId(): Int {
        return R.layout.galvavik_dialog_pay_task_record
    }

    private fun requestData(page : Int){
        // Only the first page turns on the dialog's loading state; later pages never set it.
        if(page == 1) {
            this.setLoading(true)
        }
        DailyTaskRepository.requestPayTaskRewardHistory(page) {
            lifecycleScope.launch {
              setLoading(false)
                binding?.rvRewardList?.stopRefresh()
                binding?.rvRewardList?.resetLoadStatus()
                if(it.isFailure){
                    ToastUtil.showToast(it.errorMsg)
                    // Moves the shared counter back so the next load more asks for the same page
                    // again. The parameter hides the field of the same name, so the field needs
                    // the qualified name.
                    if(page > 1) this@PayTaskRecordDialog.page = page - 1
                    return@launch
                }
                if(page == 1){
                    adapter?.setDataList(it.data?.rewardList)
                }else{
                    adapter?.addData(it.data?.rewardList, true)
                    adapter?.notifyDataSetChanged()
                }
                // More pages remain while the loaded count differs from the server total. For
                // example, a total of 25 with 20 loaded keeps load more on, and 25 loaded turns it
                // off.
                val isLoadMore = (it.data?.total ?: 0) != adapter?.dataList?.size ?: 0
                binding?.rvRewardList?.setLoadMoreActive(isLoadMore)
                if(adapter?.dataList.isNullOrEmpty()){
                    binding?.groupContent?.visibility = View.GONE
                    binding?.emptyView?.visibility = View.VISIBLE
                }else{
                    binding?.groupContent?.visibility = View.VISIBLE
                    binding?.emptyView?.visibility = View.GONE
                }
                updateListHeight()
            }
        }
    }

    private fun updateListHeight(){
        val itemCount = adapter?.dataList?.size ?: 0
        // Each row counts as 48dp and the list is capped at 456dp. So 5 rows give 240dp, while 12
        // rows would give 576dp and are cut to 456dp.
        val height = ResourceUtils.dpToPx(48f) * itemCount
        val maxHeight = ResourceUtils.dpToPx(456f)
        binding?.rvRewardList?.layoutParams?.height = minOf(height, maxHeight)
    }
}
