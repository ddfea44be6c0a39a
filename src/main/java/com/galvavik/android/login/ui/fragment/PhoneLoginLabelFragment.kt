/*
 * Lets the user pick labels during phone login, choosing from categories fetched by UserApiService
 * and shown in a category list with a header and a tab strip. The list seeded from saved user info
 * is handed to the category adapter, and goNextStep later counts and submits that same list. A tab
 * click marks that tab selected and scrolls the category list to the matching category. The tab
 * strip fades in once the list scrolls past a threshold and gets a background cut from a
 * screen-sized image at its own position. Three or more labels advance the shared view model to
 * the gender step.
 */
package com.galvavik.android.login.ui.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ScreenUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickListeners
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.StringResIds
import com.galvavik.android.databinding.GalvavikFragmentSelectLabelBinding
import com.galvavik.android.databinding.GalvavikFragmentSelectLabelHeaderBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.PhoneLoginDelegate.PhoneLoginStep
import com.galvavik.android.login.model.UserLabelCategoryModel
import com.galvavik.android.login.model.UserResourceModel
import com.galvavik.android.login.viewmodel.PhoneLoginViewModel
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.launch
import libx.arch.mvi.MviRepoUtils
import click.ViewActionListener
import app.userlabel.UserLabelCategoryAdapter
import app.userlabel.UserLabelTabAdapter

class PhoneLoginLabelFragment : BaseViewBindingFragment<GalvavikFragmentSelectLabelBinding>(),
    ViewActionListener {

    /**
     * Both adapters stay null until label data arrives in initLabels.
     */
    private var tabAdapter: UserLabelTabAdapter? = null
    private var categoryAdapter: UserLabelCategoryAdapter? = null

    private lateinit var headerBinding: GalvavikFragmentSelectLabelHeaderBinding

    /**
     * Set when a scroll target lies below the last visible row; onScrollStateChanged then runs a
     * second pass once scrolling stops.
     */
    private var scrollPending = false
    private var pendingPosition = 0

    /**
     * Obtained with the activity as owner, so step state is read and written through the
     * activity's view model.
     */
    private val viewModel by lazy {
        MviRepoUtils.getViewModel(requireActivity(), PhoneLoginViewModel::class.java)
    }
    private val labels: ArrayList<UserResourceModel> = ArrayList()

    /**
     * The parameter shadows the labels field, so the field is reached through
     * this@PhoneLoginLabelFragment.
     */
    private fun initLabels(labels: List<UserLabelCategoryModel>?) {
        lifecycleScope.launch {
            // Loading is hidden before the empty check, so it also clears on a null or empty
            // response.
            showLoading(false)
            if (labels.isNullOrEmpty()) return@launch
            val info = GalvavikConfigSp.userInfo
            info?.labels?.let {
                this@PhoneLoginLabelFragment.labels.addAll(it)
            }

            categoryAdapter = activity?.let { act ->
                getViewBinding()?.idNextStepMsiv?.let {
                    UserLabelCategoryAdapter(
                        act,
                        labels,
                        this@PhoneLoginLabelFragment.labels,
                        it
                    )
                }
            }
            // Preselects the first tab; the earlier empty check guarantees index 0 exists.
            labels[0].selected = true
            tabAdapter = activity?.let { UserLabelTabAdapter(it, labels) }

            getViewBinding()?.idRecyclerviewCategory?.refreshView?.setAdapter(categoryAdapter)
            // One adapter serves both the header tabs and the floating tabs, so they share
            // selection state.
            headerBinding.idRecyclerviewTab.setAdapter(tabAdapter)
            getViewBinding()?.idRecyclerviewTab?.setAdapter(tabAdapter)

            tabAdapter?.setItemClickListener { _, position, model ->
                tabAdapter?.getDataList()?.forEach {
                    it.selected = false
                }
                model.selected = true
                tabAdapter?.notifyDataSetChanged()
                // the category list carries a header view, so its items start at position 1
                getViewBinding()?.idRecyclerviewCategory?.let {
                    scrollToPositionSmooth(it.refreshView, position + 1)
                }
            }
        }
    }

    private fun setupNextStep(viewBinding: GalvavikFragmentSelectLabelBinding) {
        setOnClickListeners(this, viewBinding.idNextStepMsiv)
    }

    private fun goNextStep() {
        // With fewer than three labels a toast is shown and the step stays put.
        if (labels.size < 3) {
            ToastUtil.showToast(ResourceUtils.getString(StringResIds.selectLabelTooFewTip))
            return
        }
        // Moves the flow to the gender step and stores the selected labels in the step data.
        viewModel.phoneLoginStep.value = PhoneLoginStep.STEP_SET_GENDER
        viewModel.stepData.value?.label = labels
    }

    private fun loadLabels() {
        showLoading(true)
        UserApiService.getLabelList {
            initLabels(it.data as List<UserLabelCategoryModel>?)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadLabels()
    }

    /**
     * Example: rows 3–8 visible, target 6 gives movePosition 3, and that child's top is scrolled
     * away so row 6 sits at the top. Target 12 is only brought into view at the bottom; the
     * pending flag then re-enters here when idle, now hitting the middle case and aligning it to
     * the top.
     */
    private fun scrollToPositionSmooth(mRecyclerView: RecyclerView, position: Int) {
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        val lastItem =
            mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position)
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            val movePosition = position - firstItem
            if (movePosition >= 0 && movePosition < mRecyclerView.childCount) {
                val top = mRecyclerView.getChildAt(movePosition).top
                mRecyclerView.smoothScrollBy(0, top)
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position)
            pendingPosition = position
            scrollPending = true
        }
    }

    /**
     * Estimates scroll distance by treating every row as tall as the first visible one. Example:
     * first visible row 2, height 200, top −50 gives 2×200+50 = 450.
     */
    val scrollOffset: Int
        get() {
            val layoutManager =
                getViewBinding()?.idRecyclerviewCategory?.refreshView?.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val vhFirst = layoutManager.findViewByPosition(firstVisibleItemPosition)
            return firstVisibleItemPosition * (vhFirst?.height
                ?: 0) - (vhFirst?.top ?: 0)
        }

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentSelectLabelBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // Top padding clears the status bar plus 44dp.
        val ppad = ScreenUtils.getStatusBarHeight(activity) + ResourceUtils.dpToPx(44f)
        viewBinding.root.setPadding(0, ppad, 0, 0)
        // Enabled only if the labels list already has entries when the view is built.
        viewBinding.idNextStepMsiv.isEnabled = labels.size != 0

        headerBinding = GalvavikFragmentSelectLabelHeaderBinding.inflate(LayoutInflater.from(activity))
        viewBinding.idRecyclerviewCategory.refreshView.addHeaderView(headerBinding.root)

        setupNextStep(viewBinding)
        AppEventReporter.reportRegisterTag()

        // The floating tab strip starts invisible and is shown by the scroll listener.
        viewBinding.idRecyclerviewTab.alpha = 0f
        viewBinding.idRecyclerviewCategory.refreshView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // At exactly 450 the strip stays hidden; it shows only above that.
                if (scrollOffset > 450) {
                    viewBinding.idRecyclerviewTab.alpha = 1f
                } else {
                    viewBinding.idRecyclerviewTab.alpha = 0f
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Finishes a scroll that scrollToPositionSmooth left pending, clearing the flag
                // first so it runs once.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollPending) {
                    scrollPending = false
                    scrollToPositionSmooth(recyclerView, pendingPosition)
                }
            }
        })

        // Posted so layout has run and getLocationOnScreen reports the strip's real position.
        viewBinding.idRecyclerviewCategory.post {
            val bitmap = BitmapFactory.decodeResource(activity?.resources, AppResourceIds.selectLabelBackground)
                ?: return@post
            val w = bitmap.width
            val h = bitmap.height
            // Width and height are scaled separately, so the image fills the screen even if its
            // aspect ratio changes; a 540px-wide image on a 1080px screen gets sw = 2.
            val sw = ResourceUtils.getScreenWidth() / w.toFloat()
            val sh = ResourceUtils.getScreenHeight() / h.toFloat()
            val matrix = Matrix()
            matrix.postScale(sw, sh)
            var resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
            var location = intArrayOf(0, 0)
            viewBinding.idRecyclerviewTab.getLocationOnScreen(location)

            // Cuts a 56dp band starting at the strip's on-screen y, so its background matches that
            // slice of the full-screen image.
            resizedBitmap = Bitmap.createBitmap(
                resizedBitmap,
                0,
                location[1],
                resizedBitmap.width,
                ResourceUtils.dpToPxInt(56f)
            )
            viewBinding.idRecyclerviewTab.background = BitmapDrawable(resizedBitmap)
        }
    }

    override fun onViewClick(v: View?, id: Int) {
        // Only the next-step view is handled; other clicks are ignored.
        if (id == ResourceIds.idNextStepMsiv) {
            goNextStep()
        }
    }

}
