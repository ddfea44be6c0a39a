/*
 * Shows a family ranking page. Each familyRank emission is split into a header of up to three
 * families and a list adapter holding the rest, and each familyError emission clears both. topList
 * and otherList are shared by the two collectors and bindTopThree, so every emission empties them
 * before refilling. headerViewBinding is created in initViews and read by the collectors, so
 * initViews must run before any emission arrives. A bottom strip shows either the viewer's own
 * family rank or a join button, and create or join events fetch the data again.
 */
package com.galvavik.android.rank.fragment

import rank.ui.FamilyRankAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.databinding.GalvavikFragmentRankBaseLayoutBinding
import com.galvavik.android.databinding.GalvavikFragmentRankFamilyHeaderViewBinding
import com.galvavik.android.family.model.FamilyCreateSuccessEvent
import com.galvavik.android.family.model.FamilyJoinSuccessChangeEvent
import com.galvavik.android.family.ui.activity.FamilyDetailActivity
import com.galvavik.android.family.ui.activity.FamilyListActivity
import com.galvavik.android.rank.model.FamilyRankModelBean
import com.galvavik.android.sys.AppEventReporter
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.launch
import libx.android.common.isConnected
import libx.android.design.core.multiple.MultipleStatusView

/**
 * The no-argument constructor lets the system recreate this fragment. Source and type are kept in
 * the arguments, so a recreated fragment gets back the ones it was first built with.
 */
class RankFamilyChildFragment(source: Int, type: Int) : BaseRanksFragment() {

    /**
     * Runs for both constructors, since the secondary one delegates here, so arguments always
     * carry both keys.
     */
    init {
        arguments = Bundle().apply { putInt("source", source); putInt("type", type) }
    }

    /**
     * Read from arguments on every access. The fallback applies only when arguments is null,
     * because Bundle.getInt on a missing key returns 0.
     */
    private val source get() = arguments?.getInt("source") ?: 0
    /**
     * Same here: a missing key yields 0 from getInt, and the value 2 is used only when arguments
     * is null.
     */
    private val type get() = arguments?.getInt("type") ?: 2

    /**
     * Set in initViews. Any header binding method called before that throws for an uninitialized
     * property.
     */
    private lateinit var headerViewBinding: GalvavikFragmentRankFamilyHeaderViewBinding
    /**
     * initViews creates the adapter only when this is null, so a recreated view reuses the same
     * instance.
     */
    private var rankAdapter: FamilyRankAdapter? = null

    // The first three families shown in the header
    private var topList: MutableList<FamilyRankModelBean> = ArrayList()

    // The remaining families shown in the list
    private var otherList: MutableList<FamilyRankModelBean> = ArrayList()

    /**
     * Delegates with source 0 and type 2, the same values the getters fall back to.
     */
    constructor() : this(0, 2)

    /**
     * Starts the detail screen from the application's top activity, not from this fragment's own.
     * A null bean or family passes a null id.
     */
    private fun openFamilyDetail(bean: FamilyRankModelBean?) {
        FamilyDetailActivity.start(GalvavikApplication.getInstance().getTopActivity(), 1154, bean?.family?.id)
    }

    private fun hideHeaderEmptyView() {
        headerViewBinding.headerEmptyView.visibility = View.GONE
    }

    private fun showNormalStatus() {
        getViewBinding()?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
    }

    /**
     * Fills the first header slot. A null bean blanks the slot: icon and level are hidden, the
     * title falls back to the default name, and the id and score become a single space. The click
     * listener is set again on every call and captures the bean given here.
     */
    private fun bindFirstRank(bean: FamilyRankModelBean?) {
        val image: CharSequence? = bean?.family?.image
        if (!image.isNullOrEmpty()) {
            headerViewBinding.firstHeadIcon.visibility = View.VISIBLE
            PictureLoader.display(bean?.family?.image, headerViewBinding.firstHeadIcon, ImageSourceType.SMALL_IMAGE)
        } else {
            headerViewBinding.firstHeadIcon.visibility = View.GONE
        }
        headerViewBinding.firstRankTitle.text =
            bean?.family?.familyName ?: ResourceUtils.getString(ResourceIds3.defaultFamilyName)
        // An id of 0 counts as absent, like null. For example, id 0 shows a blank and id 42 shows
        // "ID 42".
        if (bean?.family?.id != 0L && bean?.family?.id != null) {
            headerViewBinding.firstRankRoomId.text = "ID ${bean?.family?.id}"
        } else {
            headerViewBinding.firstRankRoomId.text = " "
        }
        // A missing level maps to -1, so level 0 still shows its icon and only a null chain hides
        // it.
        val level = bean?.family?.familyLevel?.level ?: -1L
        if (level > -1L) {
            headerViewBinding.ivFamilyLevel1.visibility = View.VISIBLE
            PictureLoader.display(
                bean?.family?.familyLevel?.levelIcon,
                headerViewBinding.ivFamilyLevel1,
                ImageSourceType.SMALL_IMAGE
            )
        } else {
            headerViewBinding.ivFamilyLevel1.visibility = View.GONE
        }
        // The hot number is shown only when the level's activeValue is non-null and non-zero. The
        // text comes from rankInfo.score, not from activeValue.
        if (bean?.family?.familyLevel?.activeValue != 0L && bean?.family?.familyLevel?.activeValue != null) {
            headerViewBinding.firstRankHotNumber.text = bean?.rankInfo?.score.toString()
            headerViewBinding.firstRankHotIcon.visibility = View.VISIBLE
        } else {
            headerViewBinding.firstRankHotNumber.text = " "
            headerViewBinding.firstRankHotIcon.visibility = View.GONE
        }
        headerViewBinding.firstRankParent.setOnClickFunction {
            openFamilyDetail(bean)
        }
    }

    /**
     * Splits the screen width, minus 76dp, into three integer thirds, and the first slot gets 20dp
     * more. For example, at 1080 px and density 3: (1080 - 228) / 3 = 284 px for the second and
     * third slots, and 344 px for the first. The title then gets 260 px in the first slot and 200
     * px in the others. Each parent's layout params must be ConstraintLayout params, or the cast
     * throws.
     */
    private fun adjustHeaderWidths() {
        val width = (ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(76.0f)) / 3
        (headerViewBinding.firstRankContentParent.layoutParams as ConstraintLayout.LayoutParams).width =
            ResourceUtils.dpToPx(20.0f) + width
        (headerViewBinding.secondRankContentParent.layoutParams as ConstraintLayout.LayoutParams).width = width
        (headerViewBinding.thirdRankContentParent.layoutParams as ConstraintLayout.LayoutParams).width = width
        headerViewBinding.firstRankTitle.maxWidth = width - ResourceUtils.dpToPx(8.0f)
        headerViewBinding.secondRankTitle.maxWidth = width - ResourceUtils.dpToPx(28.0f)
        headerViewBinding.thirdRankTitle.maxWidth = width - ResourceUtils.dpToPx(28.0f)
        headerViewBinding.firstRankHotNumber.maxWidth = width - ResourceUtils.dpToPx(26.0f)
        headerViewBinding.secondRankHotNumber.maxWidth = width - ResourceUtils.dpToPx(46.0f)
        headerViewBinding.thirdRankHotNumber.maxWidth = width - ResourceUtils.dpToPx(46.0f)
    }

    /**
     * The collector never puts more than three items in topList, so these four cases cover every
     * size it produces. Slots without an item are bound with null, which blanks them.
     */
    private fun bindTopThree() {
        when (topList.size) {
            0 -> {
                bindFirstRank(null)
                bindSecondRank(null)
                bindThirdRank(null)
            }
            1 -> {
                bindFirstRank(topList[0])
                bindSecondRank(null)
                bindThirdRank(null)
            }
            2 -> {
                bindFirstRank(topList[0])
                bindSecondRank(topList[1])
                bindThirdRank(null)
            }
            3 -> {
                bindFirstRank(topList[0])
                bindSecondRank(topList[1])
                bindThirdRank(topList[2])
            }
        }
    }

    /**
     * Same rules as bindFirstRank, applied to the second slot's views, whose title and number
     * widths are 20dp narrower.
     */
    private fun bindSecondRank(bean: FamilyRankModelBean?) {
        val image: CharSequence? = bean?.family?.image
        if (!image.isNullOrEmpty()) {
            headerViewBinding.secondHeadIcon.visibility = View.VISIBLE
            PictureLoader.display(bean?.family?.image, headerViewBinding.secondHeadIcon, ImageSourceType.SMALL_IMAGE)
        } else {
            headerViewBinding.secondHeadIcon.visibility = View.GONE
        }
        headerViewBinding.secondRankTitle.text =
            bean?.family?.familyName ?: ResourceUtils.getString(ResourceIds3.defaultFamilyName)
        if (bean?.family?.id != 0L && bean?.family?.id != null) {
            headerViewBinding.secondRankRoomId.text = "ID ${bean?.family?.id}"
        } else {
            headerViewBinding.secondRankRoomId.text = " "
        }
        val level = bean?.family?.familyLevel?.level ?: -1L
        if (level > -1L) {
            headerViewBinding.ivFamilyLevel2.visibility = View.VISIBLE
            PictureLoader.display(
                bean?.family?.familyLevel?.levelIcon,
                headerViewBinding.ivFamilyLevel2,
                ImageSourceType.SMALL_IMAGE
            )
        } else {
            headerViewBinding.ivFamilyLevel2.visibility = View.GONE
        }
        if (bean?.family?.familyLevel?.activeValue != 0L && bean?.family?.familyLevel?.activeValue != null) {
            headerViewBinding.secondRankHotNumber.text = bean?.rankInfo?.score.toString()
            headerViewBinding.secondRankHotIcon.visibility = View.VISIBLE
        } else {
            headerViewBinding.secondRankHotNumber.text = " "
            headerViewBinding.secondRankHotIcon.visibility = View.GONE
        }
        headerViewBinding.secondRankParent.setOnClickFunction {
            openFamilyDetail(bean)
        }
    }

    /**
     * Same rules as bindFirstRank, applied to the third slot's views.
     */
    private fun bindThirdRank(bean: FamilyRankModelBean?) {
        val image: CharSequence? = bean?.family?.image
        if (!image.isNullOrEmpty()) {
            headerViewBinding.thirdHeadIcon.visibility = View.VISIBLE
            PictureLoader.display(bean?.family?.image, headerViewBinding.thirdHeadIcon, ImageSourceType.SMALL_IMAGE)
        } else {
            headerViewBinding.thirdHeadIcon.visibility = View.GONE
        }
        headerViewBinding.thirdRankTitle.text =
            bean?.family?.familyName ?: ResourceUtils.getString(ResourceIds3.defaultFamilyName)
        if (bean?.family?.id != 0L && bean?.family?.id != null) {
            headerViewBinding.thirdRankRoomId.text = "ID ${bean?.family?.id}"
        } else {
            headerViewBinding.thirdRankRoomId.text = " "
        }
        val level = bean?.family?.familyLevel?.level ?: -1L
        if (level > -1L) {
            headerViewBinding.ivFamilyLevel3.visibility = View.VISIBLE
            PictureLoader.display(
                bean?.family?.familyLevel?.levelIcon,
                headerViewBinding.ivFamilyLevel3,
                ImageSourceType.SMALL_IMAGE
            )
        } else {
            headerViewBinding.ivFamilyLevel3.visibility = View.GONE
        }
        if (bean?.family?.familyLevel?.activeValue != 0L && bean?.family?.familyLevel?.activeValue != null) {
            headerViewBinding.thirdRankHotNumber.text = bean?.rankInfo?.score.toString()
            headerViewBinding.thirdRankHotIcon.visibility = View.VISIBLE
        } else {
            headerViewBinding.thirdRankHotNumber.text = " "
            headerViewBinding.thirdRankHotIcon.visibility = View.GONE
        }
        headerViewBinding.thirdRankParent.setOnClickFunction {
            openFamilyDetail(bean)
        }
    }

    private fun showHeaderEmptyView() {
        headerViewBinding.headerEmptyView.visibility = View.VISIBLE
    }

    private fun showFailedStatus() {
        getViewBinding()?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.FAILED)
    }

    private fun showTopHeaderView() {
        headerViewBinding.topHeaderView.visibility = View.VISIBLE
    }

    /**
     * Uses viewLifecycleOwner, so this may only be called once the view exists, which
     * onViewBindingCreated provides.
     */
    private fun subscribeData() {
        // Both collectors run side by side in the view's lifecycleScope and stop when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.familyRank.collect { model ->
                    stopRefreshing()
                    // Emptied first, so a second emission replaces the previous data instead of
                    // appending to it.
                    topList.clear()
                    otherList.clear()
                    if (!model.list.isNullOrEmpty()) {
                        // With fewer than four families, all of them go to the header, the list
                        // stays empty and the header empty view is still shown. For example, two
                        // families fill slots one and two, and slot three is blanked.
                        if ((model.list?.size ?: 0) < 4) {
                            showHeaderEmptyView()
                            model.list?.let { topList.addAll(it) }
                        } else {
                            // With four or more families, indices 0 to 2 fill the header and the
                            // rest go to the list. For example, five families give three header
                            // slots and two rows.
                            hideHeaderEmptyView()
                            model.list?.forEachIndexed { index, bean ->
                                if (index < 3) {
                                    topList.add(bean)
                                } else {
                                    otherList.add(bean)
                                }
                            }
                        }
                    } else {
                        // A null or empty list leaves both lists cleared, so every header slot is
                        // bound blank below.
                        showHeaderEmptyView()
                    }
                    showTopHeaderView()
                    bindTopThree()
                    // toList hands the adapter a new list, so later clears of otherList do not
                    // change what the adapter holds.
                    rankAdapter?.setDataList(otherList.toList())
                    // The shared base layout has a bottom strip for each rank kind. This page
                    // shows only the family strip.
                    getViewBinding()?.personalSendRankView?.visibility = View.GONE
                    getViewBinding()?.personalCharmRankView?.visibility = View.GONE
                    getViewBinding()?.personalRichRankView?.visibility = View.GONE
                    getViewBinding()?.personalTalriLixView?.visibility = View.GONE
                    getViewBinding()?.personalLoveRankView?.visibility = View.GONE
                    getViewBinding()?.personalFamilyRankView?.visibility = View.VISIBLE
                    // With no rank for the viewer, the rank details are hidden and the join button
                    // opens the family list. The empty handler replaces any handler set by an
                    // earlier emission, so tapping the strip does nothing.
                    if (model.myRank == null) {
                        getViewBinding()?.familyRankNumberParent?.visibility = View.GONE
                        getViewBinding()?.familyRankHeadParent?.visibility = View.GONE
                        getViewBinding()?.familyRankCenterContentParent?.visibility = View.GONE
                        getViewBinding()?.familyRankHotParent?.visibility = View.GONE
                        getViewBinding()?.tvJoinFamily?.visibility = View.VISIBLE
                        getViewBinding()?.tvJoinFamily?.setOnClickFunction {
                            FamilyListActivity.start(activity, 1154)
                        }
                        getViewBinding()?.personalFamilyRankView?.setOnClickFunction {
                        }
                    } else {
                        // With a rank, the details are shown and the join button is hidden.
                        getViewBinding()?.familyRankNumberParent?.visibility = View.VISIBLE
                        getViewBinding()?.familyRankHeadParent?.visibility = View.VISIBLE
                        getViewBinding()?.familyRankCenterContentParent?.visibility = View.VISIBLE
                        getViewBinding()?.familyRankHotParent?.visibility = View.VISIBLE
                        getViewBinding()?.tvJoinFamily?.visibility = View.GONE
                        getViewBinding()?.familyRankTitle?.text = model.myRank.family?.familyName
                        getViewBinding()?.familyRankNumber?.text =
                            if (model.myRank.isOnRank) model.myRank.rank.toString() else "-"
                        PictureLoader.display(
                            model.myRank.family?.familyLevel?.levelIcon,
                            getViewBinding()?.ivFamilyLevel,
                            ImageSourceType.SMALL_IMAGE
                        )
                        PictureLoader.display(
                            model.myRank.family?.image,
                            getViewBinding()?.familyRankHead,
                            ImageSourceType.SMALL_IMAGE
                        )
                        getViewBinding()?.familyRankRoomId?.text = "ID ${model.myRank.family?.id}"
                        getViewBinding()?.familyRankHotNumber?.text = model.myRank.score.toString()
                        getViewBinding()?.personalFamilyRankView?.setOnClickFunction {
                            // Captures this emission's model, so the tap opens the family from the
                            // latest data.
                            FamilyDetailActivity.start(activity, 1154, model.myRank.family?.id)
                        }
                    }
                }
            }
            launch {
                // isEmpty alone decides whether the header empty view is shown. Each list is
                // cleared and rebound only when it still holds data, so repeated errors skip the
                // rebinding. A cleared topList rebinds all three slots blank.
                viewModel.familyError.collect { isEmpty ->
                    stopRefreshing()
                    showTopHeaderView()
                    if (isEmpty) {
                        showHeaderEmptyView()
                    } else {
                        hideHeaderEmptyView()
                    }
                    if (otherList.isNotEmpty()) {
                        otherList.clear()
                        rankAdapter?.setDataList(otherList.toList())
                    }
                    if (topList.isNotEmpty()) {
                        topList.clear()
                        bindTopThree()
                    }
                }
            }
        }
    }

    override fun initData() {
        // Offline, the refresh is stopped and the failed status shown, and no fetch is made.
        // Results from the fetch below arrive through the familyRank or familyError collectors,
        // not as a return value.
        if (!isConnected()) {
            stopRefreshing()
            showFailedStatus()
            return
        }
        showNormalStatus()
        // Fetches only while the fragment is added and not detached.
        if (!isDetached && isAdded) {
            viewModel.fetchFamilyRankData(type)
        }
    }

    /**
     * Creating a family fetches the data again with the stored type, so the bottom strip can
     * switch from the join button to the viewer's rank.
     */
    @Subscribe
    fun onCreateFamilySuccessEvent(event: FamilyCreateSuccessEvent) {
        viewModel.fetchFamilyRankData(type)
    }

    /**
     * A successful join fetches the data again in the same way.
     */
    @Subscribe
    fun onFamilyJoinSuccessChangeEvent(event: FamilyJoinSuccessChangeEvent) {
        viewModel.fetchFamilyRankData(type)
    }

    override fun onResume() {
        super.onResume()
        // Reports on every resume, so coming back to the page reports again, with the stored type
        // and source.
        AppEventReporter.reportRankPageShow(9, type, source)
    }

    override fun initViews() {
        super.initViews()
        // Keeps an existing adapter, so its data survives a new view, since rankAdapter outlives
        // the view.
        if (rankAdapter == null) {
            rankAdapter = FamilyRankAdapter(context)
        }
        getViewBinding()?.swipeRefreshLayout?.refreshView?.adapter = rankAdapter
        // The header is inflated without a parent and added to the refresh list as its header, so
        // it scrolls with the rows.
        headerViewBinding = GalvavikFragmentRankFamilyHeaderViewBinding.inflate(LayoutInflater.from(context))
        getViewBinding()?.swipeRefreshLayout?.refreshView?.addHeaderView(headerViewBinding.root)
        // The 24dp bottom padding, together with clipToPadding false, lets the last rows scroll
        // through the padding instead of being cut off at it.
        getViewBinding()?.swipeRefreshLayout?.refreshView?.setPadding(0, 0, 0, ResourceUtils.dpToPx(24.0f))
        getViewBinding()?.swipeRefreshLayout?.refreshView?.clipToPadding = false
        // Must come after the header is inflated, since it changes the header's layout params.
        adjustHeaderWidths()
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentRankBaseLayoutBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        super.onViewBindingCreated(viewBinding, savedInstanceState, inflater)
        // Collectors start only after the base class has handled the new binding, so
        // getViewBinding can return it when emissions arrive.
        subscribeData()
    }
}
