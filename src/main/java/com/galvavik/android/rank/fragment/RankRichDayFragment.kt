/*
 * Shows the daily wealth ranking as a podium header for the top three entries, a list for the
 * remaining entries, and a card for the signed-in user's own standing. requestData asks the view
 * model for data, and subscribeData collects its rank and loading flows. handleRankModel splits
 * each list into topRanks and restRanks, binds the podium, and hands restRanks to the adapter.
 * restRanks is also read by startVisibleAnimations, which starts the animations of visible rows
 * after a short delay whenever a load finishes, scrolling stops, or an event bus message switches
 * back to this tab; it is stopped when a message switches away.
 */
package com.galvavik.android.rank.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.image.loader.ImageLoader
import rank.adapter.RankRichAdapter
import event.DayAndWeekEvent
import event.RankFragmentChangeEvent
import com.base.sys.utils.ActivityLauncher
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setClickAction
import com.galvavik.android.databinding.GalvavikFragmentRankBaseLayoutBinding
import com.galvavik.android.databinding.GalvavikFragmentRankVipHeaderViewBinding
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.rank.model.VipRankModel
import com.galvavik.android.rank.model.VipRankModelBean
import com.galvavik.android.rank.type.DayAndWeekType
import com.galvavik.android.rank.type.RankType
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.common.isConnected
import libx.android.design.core.multiple.MultipleStatusView
import libx.android.design.recyclerview.LibxFixturesRecyclerView
import org.greenrobot.eventbus.Subscribe

/**
 * source is only forwarded to the page-show report in onResume.
 */
class RankRichDayFragment(private val source: Int = 0) : BaseRanksFragment() {

    /**
     * Assigned in initUI; every bind and header visibility method reads it, so it must be inflated
     * before they run.
     */
    private lateinit var headerViewBinding: GalvavikFragmentRankVipHeaderViewBinding
    /**
     * Created once in initUI and kept, so later calls to initUI reuse the same adapter.
     */
    private var adapter: RankRichAdapter? = null

    /**
     * Holds at most three entries, because handleRankModel never adds more. bindTopThree relies on
     * this, since its when has no branch above three.
     */
    private val topRanks: MutableList<VipRankModelBean> = mutableListOf()
    /**
     * Entries from the fourth onward; it is both the adapter's data and the source of the
     * animations that are started and stopped.
     */
    private val restRanks: MutableList<VipRankModelBean> = mutableListOf()

    private fun openProfile(bean: VipRankModelBean) {
        // Empty placeholder beans have no user, so tapping an empty podium slot does nothing.
        bean.user ?: return
        ActivityLauncher.startActivity(
            activity,
            UserProfileActivity::class.java
        ) {
            putProfileExtras(bean, it)
        }
    }

    private fun putProfileExtras(vipRankModelBean: VipRankModelBean, intent: Intent) {
        intent.putExtra("uid", vipRankModelBean.user?.uid)
        // This tag differs from the one used for the user's own card (1051), so the profile screen
        // receives a different source value for the two entry points.
        intent.putExtra("TAG_PROFILE_SOURCE", 1052)
    }

    private fun bindFirstRank(bean: VipRankModelBean) {
        val user = bean.user
        // A missing avatar leaves the slot INVISIBLE rather than GONE, so the podium layout keeps
        // its size.
        if (user?.avatar.isNullOrEmpty()){
            headerViewBinding.firstHeadIcon.visibility = View.INVISIBLE
        }else{
            headerViewBinding.firstHeadIcon.visibility = View.VISIBLE
            headerViewBinding.firstHeadIcon.loadAvatar(user?.avatar)
        }
        // Falls back to a string resource when the name is null, which is always the case for an
        // empty placeholder bean.
        val name = user?.name ?: ResourceUtils.getString(2131887386)
        headerViewBinding.firstRankTitle.text = name

        // With no score, the text becomes a single space rather than empty, so the row keeps its
        // height while the icon is removed.
        if (bean.rankInfo?.score.isNullOrEmpty()){
            headerViewBinding.firstRankHotNumber.text = " "
            headerViewBinding.firstRankHotIcon.visibility = View.GONE
        }else{
            headerViewBinding.firstRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.firstRankHotIcon.visibility = View.VISIBLE
        }

        val dressUps = bean.user?.avatarDressUp
        // Only the first dress-up item is used. A frame replaces the plain ring, and the two are
        // never shown together.
        if (!dressUps.isNullOrEmpty()){
            headerViewBinding.firstHeadFrame.visibility = View.VISIBLE
            headerViewBinding.firstHeadRing.visibility = View.INVISIBLE
            val fid = bean.user?.avatarDressUp?.get(0)?.fid
            ImageLoader.loadHeadFrame(fid, headerViewBinding.firstHeadFrame)
        }else{
            headerViewBinding.firstHeadFrame.visibility = View.INVISIBLE
            headerViewBinding.firstHeadRing.visibility = View.VISIBLE
        }

        val icon = bean.glory?.rich?.icon
        if (!icon.isNullOrEmpty()){
            headerViewBinding.ivWealthLv1.visibility = View.VISIBLE
            ImageLoader.loadIcon(icon,headerViewBinding.ivWealthLv1)
        }else
            headerViewBinding.ivWealthLv1.visibility = View.GONE

        // Rebinding replaces the click action, so after a reload a tap opens the profile from the
        // newest bean.
        headerViewBinding.firstRankParent.setClickAction { openProfile(bean) }
    }

    private fun adjustRankWidths() {
        // Splits the screen width, minus 76 dp, into three columns, and gives the first place 20
        // dp extra. For example, on a 1080 px screen where dp(76f) is 228 px, i = 284 and the
        // first column is 284 + dp(20f).
        val i = (ResourceUtils.screenWidth() - ResourceUtils.dp(76f)) / 3
        (headerViewBinding.firstRankContentParent.layoutParams as ConstraintLayout.LayoutParams).width = i + ResourceUtils.dp(20f)
        (headerViewBinding.secondRankContentParent.layoutParams as ConstraintLayout.LayoutParams).width = i
        (headerViewBinding.thirdRankContentParent.layoutParams as ConstraintLayout.LayoutParams).width = i
        // Title and score widths are measured from the same base i, so the wider first column also
        // allows longer text.
        headerViewBinding.firstRankTitle.maxWidth = i - ResourceUtils.dp(8f)
        headerViewBinding.secondRankTitle.maxWidth = i - ResourceUtils.dp(28f)
        headerViewBinding.thirdRankTitle.maxWidth = i - ResourceUtils.dp(28f)
        headerViewBinding.firstRankHotNumber.maxWidth = i - ResourceUtils.dp(26f)
        headerViewBinding.secondRankHotNumber.maxWidth = i - ResourceUtils.dp(46f)
        headerViewBinding.thirdRankHotNumber.maxWidth = i - ResourceUtils.dp(46f)
    }

    /**
     * Slots without an entry are bound with a fresh empty bean, which resets views left over from
     * an earlier load. For example, two entries fill the first and second places and blank the
     * third.
     */
    private fun bindTopThree() {
        when (topRanks.size) {
            0 -> {
                bindFirstRank(VipRankModelBean())
                bindSecondRank(VipRankModelBean())
                bindThirdRank(VipRankModelBean())
            }
            1 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(VipRankModelBean())
                bindThirdRank(VipRankModelBean())
            }
            2 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(topRanks[1])
                bindThirdRank(VipRankModelBean())
            }
            3 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(topRanks[1])
                bindThirdRank(topRanks[2])
            }
        }
        // The frame sizes are adjusted on every bind, whichever branch ran, so each frame follows
        // its avatar view.
        headerViewBinding.firstHeadFrame.setupSizeWithAvatar(headerViewBinding.firstHeadIcon)
        headerViewBinding.secondHeadFrame.setupSizeWithAvatar(headerViewBinding.secondHeadIcon)
        headerViewBinding.thirdHeadFrame.setupSizeWithAvatar(headerViewBinding.thirdHeadIcon)
    }

    /**
     * Same steps as bindFirstRank, applied to the second-place views.
     */
    private fun bindSecondRank(bean: VipRankModelBean) {
        val user = bean.user
        if (user?.avatar.isNullOrEmpty()){
            headerViewBinding.secondHeadIcon.visibility = View.INVISIBLE
        }else{
            headerViewBinding.secondHeadIcon.visibility = View.VISIBLE
            headerViewBinding.secondHeadIcon.loadAvatar(user?.avatar)
        }
        val name = user?.name ?: ResourceUtils.getString(2131887386)
        headerViewBinding.secondRankTitle.text = name

        if (bean.rankInfo?.score.isNullOrEmpty()){
            headerViewBinding.secondRankHotNumber.text = " "
            headerViewBinding.secondRankHotIcon.visibility = View.GONE
        }else{
            headerViewBinding.secondRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.secondRankHotIcon.visibility = View.VISIBLE
        }

        val dressUps = bean.user?.avatarDressUp
        if (!dressUps.isNullOrEmpty()){
            headerViewBinding.secondHeadFrame.visibility = View.VISIBLE
            headerViewBinding.secondHeadRing.visibility = View.INVISIBLE
            val fid = bean.user?.avatarDressUp?.get(0)?.fid
            ImageLoader.loadHeadFrame(fid, headerViewBinding.secondHeadFrame)
        }else{
            headerViewBinding.secondHeadFrame.visibility = View.INVISIBLE
            headerViewBinding.secondHeadRing.visibility = View.VISIBLE
        }

        val icon = bean.glory?.rich?.icon
        if (!icon.isNullOrEmpty()){
            headerViewBinding.ivWealthLv2.visibility = View.VISIBLE
            ImageLoader.loadIcon(icon,headerViewBinding.ivWealthLv2)
        }else
            headerViewBinding.ivWealthLv2.visibility = View.GONE

        headerViewBinding.secondRankParent.setClickAction { openProfile(bean) }
    }

    /**
     * Same steps as bindFirstRank, applied to the third-place views.
     */
    private fun bindThirdRank(bean: VipRankModelBean) {
        val user = bean.user
        if (user?.avatar.isNullOrEmpty()){
            headerViewBinding.thirdHeadIcon.visibility = View.INVISIBLE
        }else{
            headerViewBinding.thirdHeadIcon.visibility = View.VISIBLE
            headerViewBinding.thirdHeadIcon.loadAvatar(user?.avatar)
        }
        val name = user?.name ?: ResourceUtils.getString(2131887386)
        headerViewBinding.thirdRankTitle.text = name

        if (bean.rankInfo?.score.isNullOrEmpty()){
            headerViewBinding.thirdRankHotNumber.text = " "
            headerViewBinding.thirdRankHotIcon.visibility = View.GONE
        }else{
            headerViewBinding.thirdRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.thirdRankHotIcon.visibility = View.VISIBLE
        }

        val dressUps = bean.user?.avatarDressUp
        if (!dressUps.isNullOrEmpty()){
            headerViewBinding.thirdHeadFrame.visibility = View.VISIBLE
            headerViewBinding.thirdHeadRing.visibility = View.INVISIBLE
            val fid = bean.user?.avatarDressUp?.get(0)?.fid
            ImageLoader.loadHeadFrame(fid, headerViewBinding.thirdHeadFrame)
        }else{
            headerViewBinding.thirdHeadFrame.visibility = View.INVISIBLE
            headerViewBinding.thirdHeadRing.visibility = View.VISIBLE
        }

        val icon = bean.glory?.rich?.icon
        if (!icon.isNullOrEmpty()){
            headerViewBinding.ivWealthLv3.visibility = View.VISIBLE
            ImageLoader.loadIcon(icon,headerViewBinding.ivWealthLv3)
        }else
            headerViewBinding.ivWealthLv3.visibility = View.GONE

        headerViewBinding.thirdRankParent.setClickAction { openProfile(bean) }
    }

    private fun startVisibleAnimations() {
        if (restRanks.isEmpty()) return
        // The recycler view is read from the base binding each time, so this depends on initUI
        // having attached the adapter and header.
        val recyclerView = getBaseBinding()?.swipeRefreshLayout?.refreshView as? LibxFixturesRecyclerView
        val lm = recyclerView?.layoutManager as LinearLayoutManager
        val first = lm.findFirstVisibleItemPosition()
        // last is capped at restRanks.size, so after the one-step shift below, end is never more
        // than the last index. For example, with 10 rows and visible positions 0 to 5, rows 0 to 4
        // of restRanks are started.
        val last = minOf(lm.findLastVisibleItemPosition(), restRanks.size)
        // Position 0 holds the header, so list positions are one ahead of restRanks indices
        val start = maxOf(first - 1, 0)
        val end = maxOf(last - 1, 0)
        for (i in start..end) {
            restRanks[i].anim?.start()
        }
    }

    /**
     * Receives tab changes between rank types over the event bus: any other type stops every row
     * animation, and this type restarts only the visible ones.
     */
    @Subscribe
    fun onRankFragmentChangeEvent(rankFragmentChangeEvent: RankFragmentChangeEvent) {
        if (rankFragmentChangeEvent.type != RankType.RICH.type){
            for (i in restRanks.indices) {
                restRanks[i].anim?.stop()
            }
        }else{
            lifecycleScope.launch {
                // The 200 ms wait gives the newly shown tab time to lay out before the visible
                // positions are read.
                delay(200)
                startVisibleAnimations()
            }
        }
    }

    /**
     * Same handling as the rank-type event, but for the daily/weekly switch; any value other than
     * DAILY counts as leaving this page.
     */
    @Subscribe
    fun onRankSubFragmentChangeEvent(rankSubFragmentChangeEvent: DayAndWeekEvent) {
        if (rankSubFragmentChangeEvent.type != DayAndWeekType.DAILY.type){
            for (i in restRanks.indices) {
                restRanks[i].anim?.stop()
            }
        }else{
            lifecycleScope.launch {
                delay(200)
                startVisibleAnimations()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only the first, together with the source given at
        // construction.
        AppEventReporter.reportRankPageShow(3, 1, source)
    }

    override fun requestData() {
        // When offline, the refresh spinner stops and the failed state is shown, and no request is
        // sent.
        if (!isConnected()) {
            setRefreshing(false)
            showFailedStatus()
            return
        }
        showNormalStatus()
        // Results do not come back from this call; they arrive through rankFlow, which
        // subscribeData collects.
        viewModel().requestRank(5, 2)
    }

    override fun initUI() {
        super.initUI()
        if (adapter == null) {
            // Only created when missing, so the adapter survives repeated initUI calls.
            adapter = RankRichAdapter(context)
        }
        (getBaseBinding()?.swipeRefreshLayout?.refreshView as? LibxFixturesRecyclerView)?.setAdapter(adapter)
        // The header is inflated into a fresh binding here, which is what makes headerViewBinding
        // usable by the bind methods.
        headerViewBinding = GalvavikFragmentRankVipHeaderViewBinding.inflate(LayoutInflater.from(context))
        (getBaseBinding()?.swipeRefreshLayout?.refreshView as? LibxFixturesRecyclerView)?.addHeaderView(headerViewBinding.root)
        (getBaseBinding()?.swipeRefreshLayout?.refreshView as? LibxFixturesRecyclerView)?.setPadding(0, 0, 0, ResourceUtils.dp(24f))
        (getBaseBinding()?.swipeRefreshLayout?.refreshView as? LibxFixturesRecyclerView)?.setClipToPadding(false)
        // Has to run after the header is inflated, because it changes the header's layout params.
        adjustRankWidths()

        (getBaseBinding()?.swipeRefreshLayout?.refreshView as? LibxFixturesRecyclerView)?.let { recyclerView ->
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Animations are restarted only once scrolling settles, so rows that scrolled into
                // view start animating and fling frames are not affected.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Checked before launching so that an empty list does not start a delayed job.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (restRanks.isNotEmpty()) {
                            lifecycleScope.launch {
                                delay(50)
                                startVisibleAnimations()
                            }
                        }
                    }
                }
            })
        }
    }

    override fun onBindViewBinding(
        viewBinding: GalvavikFragmentRankBaseLayoutBinding,
        bundle: Bundle?,
        inflater: LayoutInflater
    ) {
        super.onBindViewBinding(viewBinding, bundle, inflater)
        // Collection starts once the view binding exists and is tied to the view lifecycle.
        subscribeData()
    }

    private fun hideHeaderEmpty() {
        headerViewBinding.headerEmptyView.visibility = View.GONE
    }

    private fun showNormalStatus() {
        getBaseBinding()?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.NORMAL)
    }

    private fun showHeaderEmpty() {
        headerViewBinding.headerEmptyView.visibility = View.VISIBLE
    }

    private fun showFailedStatus() {
        getBaseBinding()?.swipeRefreshLayout?.setStatus(MultipleStatusView.Status.FAILED)
    }

    private fun showTopHeader() {
        headerViewBinding.topHeaderView.visibility = View.VISIBLE
    }

    private fun subscribeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The two flows are collected in separate child coroutines, so a slow rank update does
            // not hold back loading updates.
            launch { viewModel().rankFlow.collect { handleRankModel(it) } }
            launch { viewModel().loadingFlow.collect { handleLoadingState(it) } }
        }
    }

    private suspend fun handleRankModel(model: VipRankModel) {
        // Any reload stops the refresh spinner first, whatever the result.
        setRefreshing(false)
        topRanks.clear()
        restRanks.clear()
        val data = model.list
        // Three cases, by size: none gives only the empty header, one to three fill the podium
        // with the empty header still shown, and four or more fill the podium and the list. For
        // example, seven entries put indices 0 to 2 on the podium and 3 to 6 in restRanks.
        if (data.isNullOrEmpty()) {
            showHeaderEmpty()
        } else if (data.size < 4) {
            showHeaderEmpty()
            topRanks.addAll(data)
        } else {
            hideHeaderEmpty()
            data.forEachIndexed { index, item ->
                if (index < 3) topRanks.add(item) else restRanks.add(item)
            }
        }
        showTopHeader()
        bindTopThree()
        // A copy is passed, so the later clears of restRanks do not change the adapter's list
        // directly.
        adapter?.setDataList(restRanks.toList())
        lifecycleScope.launch {
            delay(200)
            startVisibleAnimations()
        }

        // The personal card area is shared between rank types, so only the wealth variant is made
        // visible here.
        getBaseBinding()?.personalTalriLixView?.visibility = View.GONE
        getBaseBinding()?.personalWealthRankView?.visibility = View.VISIBLE
        getBaseBinding()?.personalCharmRankView?.visibility = View.GONE
        getBaseBinding()?.personalLoveRankView?.visibility = View.GONE
        getBaseBinding()?.wealthRankHeadFrame?.setupSizeWithAvatar(getBaseBinding()?.wealthRankHead)

        val mkv = GalvavikConfigSp
        val info = mkv.userInfo()
        val dressUps = info?.avatarDressUp
        // As on the podium, only the first dress-up item from the stored user info picks the
        // frame; without one, the frame stays INVISIBLE so the layout keeps its space.
        if (!dressUps.isNullOrEmpty()){
            getBaseBinding()?.wealthRankHeadFrame?.visibility = View.VISIBLE
            val fid = mkv.userInfo()?.avatarDressUp?.get(0)?.fid
            ImageLoader.loadHeadgear(fid, getBaseBinding()?.wealthRankHeadFrame)
        }else{
            getBaseBinding()?.wealthRankHeadFrame?.visibility = View.INVISIBLE
        }

        val selfInfo = mkv.userInfo()
        val myRank = model.myRank
        getBaseBinding()?.wealthRankNumber?.let {
            // The rank number is shown only when isOnRank is true; a null myRank or an off-list
            // user shows "-".
            it.text = if (myRank?.isOnRank == true) {
                myRank.rank.toString()
            } else "-"
        }
        // The score falls back to "-" when myRank or its score is null.
        getBaseBinding()?.wealthRankHotNumber?.text = myRank?.score?.toString() ?: "-"
        getBaseBinding()?.wealthRankTitle?.text = selfInfo?.name
        val icon = myRank?.rich?.icon
        // Like the podium, a blank icon hides it.
        if (!icon.isNullOrBlank()){
            getBaseBinding()?.ivWealthLv?.visibility = View.VISIBLE
            ImageLoader.loadIcon(icon,getBaseBinding()?.ivWealthLv)
        } else {
            getBaseBinding()?.ivWealthLv?.visibility = View.GONE
        }
        getBaseBinding()?.wealthRankHead?.let { head ->
            head.loadAvatar(selfInfo?.avatar)
        }
        // bindName runs after the plain name has been set above, using the stored uid and name
        // gradient.
        getBaseBinding()?.wealthRankTitle?.let { title ->
            title.bindName(mkv.uid(), mkv.nameGradient())
        }
        // Opens the signed-in user's own profile, using the uid from local config rather than from
        // the rank response.
        getBaseBinding()?.personalWealthRankView?.setClickAction {
            ActivityLauncher.startActivity(
                activity,
                UserProfileActivity::class.java
            ) {
                it.putExtra("uid", mkv.uid())
                it.putExtra("TAG_PROFILE_SOURCE", 1051)
            }
        }
    }

    /**
     * empty decides only whether the empty header is shown. Both lists are cleared whatever its
     * value, so a loading signal always wipes earlier results.
     */
    private suspend fun handleLoadingState(empty: Boolean) {
        setRefreshing(false)
        showTopHeader()
        if (empty) showHeaderEmpty() else hideHeaderEmpty()
        // The adapter is only notified when there was something to remove, which avoids redundant
        // list updates.
        if (restRanks.isNotEmpty()) {
            restRanks.clear()
            adapter?.setDataList(restRanks.toList())
        }
        if (topRanks.isNotEmpty()) {
            topRanks.clear()
            // Called after clearing, so it takes the size-0 branch and resets all three slots to
            // placeholders.
            bindTopThree()
        }
    }
}
