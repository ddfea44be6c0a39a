/*
 * Shows a paged list of families in the hall. A pull to refresh asks for page 1, and load more
 * asks for the page held in page. Each answer comes back through showPage. There it ends the
 * loading indicators, and on success it passes the answer to the activity-wide view model and then
 * replaces or extends the adapter's list.
 */
package com.galvavik.android.family.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.family.FamilyListAdapter
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.galvavik.android.databinding.GalvavikFragmentFamilyListBinding
import com.galvavik.android.family.model.FamilyHallListPageResponse
import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.family.ui.activity.FamilyDetailActivity
import com.galvavik.android.family.viewmodel.FamilyViewModel
import com.galvavik.android.sys.net.ResponseDTO
import family.FamilyApi
import kotlinx.coroutines.launch

/**
 * One list of the family hall, [listType] 1 for the recommended families and 2 for the latest,
 * a page of [PAGE_SIZE] at a time. Each answer also goes to the hall's view model, which shows
 * the create button and the help link. Tapping a family opens its page.
 */
class FamilyListFragment(private val listType: Int = 1) :
    BaseViewBindingFragment<GalvavikFragmentFamilyListBinding>() {

    /**
     * Scoped to the host activity, so it is shared with the hall screen and any sibling list.
     */
    private val hallViewModel: FamilyViewModel by activityViewModels()
    /**
     * The next page to request; it is moved forward only after a successful answer.
     */
    private var page = 1
    private var adapter: FamilyListAdapter? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        GalvavikFragmentFamilyListBinding.inflate(inflater, container, false)

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentFamilyListBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // With no context nothing is wired and no request is made.
        val context = context ?: return
        val adapter = FamilyListAdapter(context, emptyList()) { openFamily(it) }
        // Both the adapter's own callback and a row click open the same family page.
        adapter.setItemClickListener { _, _, family -> openFamily(family) }
        this.adapter = adapter
        viewBinding.swipeRefreshLayout.refreshView.adapter = adapter
        viewBinding.swipeRefreshLayout.setOnRefreshListener(object : OnLoadMoreListener {
            override fun onRefresh() {
                requestPage(1)
            }

            override fun onLoadMore() {
                requestPage(page)
            }
        })
        // Starts the first request as soon as the view exists.
        viewBinding.swipeRefreshLayout.requestRefresh()
    }

    /** Loads the list again from its first page. */
    fun refresh() {
        binding()?.swipeRefreshLayout?.requestRefresh()
    }

    /**
     * Null until the view binding exists.
     */
    fun getRecyclerView(): RecyclerView? = binding()?.swipeRefreshLayout?.refreshView

    private fun requestPage(index: Int) {
        FamilyApi.getFamilyHall(listType, index, PAGE_SIZE) { showPage(index, it) }
    }

    private fun showPage(index: Int, dto: ResponseDTO<FamilyHallListPageResponse>) {
        lifecycleScope.launch {
            // Both indicators stop before the result is checked, so a failed request also ends the
            // spinner.
            binding()?.swipeRefreshLayout?.stopRefresh()
            binding()?.swipeRefreshLayout?.finishLoadMore()
            if (dto.isFailure) {
                ToastUtil.showToast(dto.errorMsg)
                // On failure page is kept, so the next load more asks for the same index again.
                return@launch
            }
            // Only successful answers reach the shared view model.
            hallViewModel.hallListState.emit(dto)
            val families = dto.data?.list.orEmpty()
            // The first page replaces the list, later pages are appended.
            val shown = if (index == 1) families else adapter?.dataList.orEmpty() + families
            adapter?.setDataList(shown)
            // The empty view follows the whole shown list, not just this page.
            binding()?.emptyView?.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
            // For example, after loading page 3, page becomes 4; a refresh sets it back to 2.
            page = index + 1
        }
    }

    private fun openFamily(family: FamilyInfoModel) {
        FamilyDetailActivity.start(activity, SOURCE, family.id)
    }

    private companion object {
        const val PAGE_SIZE = 20
        /**
         * Passed as the source when opening a family's page.
         */
        const val SOURCE = 1154
    }
}
