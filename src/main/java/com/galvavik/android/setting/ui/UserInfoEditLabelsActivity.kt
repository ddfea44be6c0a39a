/*
 * Loads label categories from the user API and shows them in a category list, with a tab strip
 * both in the list header and above the list. onViewBindingCreated sets up the views and scroll
 * listener, then calls loadLabels, whose callback builds both adapters in initLabels. Tab clicks
 * scroll the category list through scrollRecyclerToPosition. labelList is filled from the stored
 * user info, given to the category adapter and later sent by commitData.
 */
package com.galvavik.android.setting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.userlabel.UserLabelCategoryAdapter
import app.userlabel.UserLabelTabAdapter

import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ColorIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikActivityUserinfoEditLabelsBinding
import com.galvavik.android.databinding.GalvavikFragmentSelectLabelHeaderBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.UserLabelCategoryModel
import com.galvavik.android.login.model.UserResourceModel
import com.galvavik.android.sys.mkv.GalvavikConfigSp

import kotlinx.coroutines.launch

class UserInfoEditLabelsActivity :
	BaseMixToolbarVBActivity<GalvavikActivityUserinfoEditLabelsBinding>() {
	/**
	 * Starts empty, is filled from GalvavikConfigSp.userInfo labels once categories arrive, is
	 * passed to the category adapter, and is the list commitData uploads.
	 */
	private val labelList = ArrayList<UserResourceModel>()
	private var categoryAdapter: UserLabelCategoryAdapter? = null
	private var tabAdapter: UserLabelTabAdapter? = null
	private lateinit var headerBinding: GalvavikFragmentSelectLabelHeaderBinding
	/**
	 * Set when a target row is below the visible range. When scrolling goes idle, the listener
	 * scrolls again to pendingScrollPosition so the row lands at the top.
	 */
	private var scrollPending = false
	private var pendingScrollPosition = 0

	override fun onViewBindingCreated(binding: GalvavikActivityUserinfoEditLabelsBinding, savedInstanceState: Bundle?) {
		binding.layoutInclude.idNextStepMsiv.isVisible = false
		headerBinding = GalvavikFragmentSelectLabelHeaderBinding.inflate(
			LayoutInflater.from(this)
		)

		/// 设置列表头部标签名
		binding.layoutInclude.idRecyclerviewCategory.refreshView.addHeaderView(
			headerBinding.root
		)
		val params = binding.layoutInclude.idRecyclerviewCategory.layoutParams as? ConstraintLayout.LayoutParams
		params?.bottomMargin = 0
		binding.layoutInclude.idRecyclerviewCategory.layoutParams = params
		binding.layoutInclude.idRecyclerviewTab.setBackgroundColor(ResourceUtils.getColor(ColorIds.labelTabBackground))
		binding.layoutInclude.idRecyclerviewCategory.refreshView.addOnScrollListener(
			object : RecyclerView.OnScrollListener() {
				override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
					val scrollOffset = getScrollOffset()
					// The tab strip above the list is fully shown only once the estimated offset
					// from getScrollOffset passes 450, and is fully transparent otherwise.
					if (scrollOffset > 450) {
						binding.layoutInclude.idRecyclerviewTab.alpha = 1f
					} else {
						binding.layoutInclude.idRecyclerviewTab.alpha = 0f
					}
				}

				override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
					if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollPending) {
						scrollPending = false
						recyclerView.scrollRecyclerToPosition(pendingScrollPosition)
					}
				}
			}
		)
		binding.layoutInclude.viewShadow.isVisible = false
		loadLabels()

		binding.idCommitButton.setOnClickFunction { commitData() }
	}

	private fun loadLabels() {
		showLoading(true)
		// The callback goes straight to initLabels, which does its view work inside
		// lifecycleScope.launch.
		UserApiService.getLabelList { dto ->
			initLabels(dto.data)
		}
	}

	private fun initLabels(labels: List<UserLabelCategoryModel>?) {
		lifecycleScope.launch {
			showLoading(false)
			// On a null or empty result the loading indicator is hidden and no adapters are set.
			if (!labels.isNullOrEmpty()) {
				GalvavikConfigSp.userInfo?.labels?.let {
					labelList.addAll(it)
				}
				categoryAdapter = UserLabelCategoryAdapter(
					this@UserInfoEditLabelsActivity,
					labels,
					labelList,
					getViewBinding().idCommitButton
				)
				// The first category is marked selected before the tab adapter is built, so the
				// first tab starts highlighted.
				labels.get(0).selected = true
				tabAdapter = UserLabelTabAdapter(
					this@UserInfoEditLabelsActivity,
					labels
				)
				getViewBinding().layoutInclude.idRecyclerviewCategory.refreshView.adapter =
					categoryAdapter
				// Both tab strips share one adapter, so a selection change shows in both.
				headerBinding.idRecyclerviewTab.adapter = tabAdapter
				getViewBinding().layoutInclude.idRecyclerviewTab.adapter = tabAdapter
				// Clicking a tab clears every selected flag, marks the clicked tab and redraws.
				// The list target is position + 1 because the header view takes row 0, so tab 2
				// scrolls to row 3.
				tabAdapter?.setItemClickListener { view, position, data ->
					tabAdapter?.getDataList()?.forEach {
						it.selected = false
					}
					tabAdapter?.getDataList()?.get(position)?.selected = true
					tabAdapter?.notifyDataSetChanged()
					getViewBinding().layoutInclude.idRecyclerviewCategory.refreshView.scrollRecyclerToPosition(
						position + 1
					)
				}
			}
		}
	}

	/**
	 * Works in three cases. With rows 4 to 9 visible: index 2 smooth-scrolls up to it. Index 6
	 * scrolls by child 2's top, placing it at the top. Index 12 first scrolls it into view, then
	 * sets the pending flag so a second pass aligns it.
	 */
	private fun RecyclerView.scrollRecyclerToPosition(index: Int) {
		val firstVisibleIndex = getChildLayoutPosition(getChildAt(0))
		val lastVisibleIndex =
			getChildLayoutPosition(getChildAt(childCount - 1))
		if (index < firstVisibleIndex) {
			smoothScrollToPosition(index)
		} else if (index <= lastVisibleIndex) {
			val targetItem: View? = getChildAt(index - firstVisibleIndex)
			if (index - firstVisibleIndex in 0 until childCount) targetItem?.top?.let {
				smoothScrollBy(
					0,
					it
				)
			}
		} else {
			smoothScrollToPosition(index)
			pendingScrollPosition = index
			scrollPending = true
		}
	}

	/**
	 * 计算列表的滚动偏移量
	 */
	fun getScrollOffset(): Int {
		val layoutManager =
			getViewBinding().layoutInclude.idRecyclerviewCategory.refreshView.layoutManager as LinearLayoutManager
		val firstItemPosition = layoutManager.findFirstVisibleItemPosition()

		val fristItemView = layoutManager.findViewByPosition(firstItemPosition)
		val height = fristItemView?.getHeight() ?: 0
		val top = fristItemView?.getTop() ?: 0
		// Assumes every row above has the first visible row's height. Row 3 with height 200 and
		// top -50 gives 3*200+50 = 650.
		return firstItemPosition * height - top
	}

	// 提交数据的方法
	private fun commitData() {
		/// 提交数据的方法
		showLoading(true)
		UserApiService.updateUserInfo(
			labels = labelList,
		) { dto ->
			lifecycleScope.launch {
				showLoading(false)
				// On failure the error message is shown and the screen stays open. On success a
				// toast is shown and the activity finishes.
				if (dto.isFailure == true) {
					ToastUtil.showToast(dto.errorMsg)
					return@launch
				}
				ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.commitSuccess))
				finish()
			}
		}
	}
}
