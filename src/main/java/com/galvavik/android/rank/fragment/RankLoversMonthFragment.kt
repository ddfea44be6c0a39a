/*
 * Shows a monthly couple ranking. Two flows from the rank view model drive it: each list emission
 * is split so the first three entries fill a podium header and any later entries go to a recycler
 * adapter, and the bottom bar is filled with the current user's own couple rank. A reset emission
 * clears the data and shows the empty state instead. topRanks and otherRanks are shared between
 * both collectors and bindTopRanks. headerViewBinding is lateinit and assigned in initView, so any
 * bind or collector that touches it before initView has run would throw. loadData only triggers
 * the request, and results come back through the flows.
 */
package com.galvavik.android.rank.fragment

import rank.adapter.RankLoversAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import click.ClickUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.couple.activity.CoupleMyNestActivity
import com.galvavik.android.couple.activity.CoupleNestActivity
import com.galvavik.android.databinding.GalvavikFragmentRankBaseLayoutBinding
import com.galvavik.android.databinding.GalvavikFragmentRankLoversHeaderViewBinding
import com.galvavik.android.rank.RankActivity
import com.galvavik.android.rank.model.LoversRankModelBean
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.base.image.loader.ImageLoader
import kotlinx.coroutines.launch
import libx.android.common.isConnected
import libx.android.design.core.multiple.MultipleStatusView
import libx.android.design.recyclerview.LibxFixturesRecyclerView

/**
 * Description :情侣月榜
 */
class RankLoversMonthFragment(private val source: Int = 0) : BaseRanksFragment() {
    /**
     * 等待绑定模板数据
     */
    private lateinit var headerViewBinding: GalvavikFragmentRankLoversHeaderViewBinding

    /**
     * Created in initView only while null, so repeated initView calls reuse one adapter; until
     * then the adapter?. calls in the collectors do nothing.
     */
    private var adapter: RankLoversAdapter? = null

    /**
     * 数据
     */
    private val topRanks = mutableListOf<LoversRankModelBean>()
    /**
     * Filled by the list collector with entries from index 3 onward and handed to the adapter as a
     * copy; the first three entries go to topRanks instead.
     */
    private val otherRanks = mutableListOf<LoversRankModelBean>()

    /**
     * Does nothing when cpID is 0 or less, which covers the default placeholder beans bindTopRanks
     * uses for empty podium slots, so clicking an empty slot is a no-op. The host context must be
     * a RankActivity, because it is cast to one.
     */
    private fun openCpNest(bean: LoversRankModelBean) {
        if (bean.cpID <= 0)
            return

        context?.let {
            CoupleNestActivity.start(it as RankActivity, 1076, bean.cpID)
        }
    }

    /**
     * 第一名
     */
    private fun bindFirstRank(bean: LoversRankModelBean) {
        // An avatar view is hidden rather than loaded when its URL is null or empty, so a
        // placeholder bean hides both heads and both names fall back to the default nickname.
        if (bean.leftUser?.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.firstRankFirstHead.visibility = View.GONE
        } else {
            headerViewBinding.firstRankFirstHead.visibility = View.VISIBLE
            headerViewBinding.firstRankFirstHead.loadAvatar(bean.leftUser?.user?.avatar)
        }

        headerViewBinding.firstRankFirstName.text = bean.leftUser?.user?.name ?: ResourceUtils.getString(R.string.string_default_nickname)

        if (bean.rightUser?.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.firstRankSecondHead.visibility = View.GONE
        } else {
            headerViewBinding.firstRankSecondHead.visibility = View.VISIBLE
            headerViewBinding.firstRankSecondHead.loadAvatar(bean.rightUser?.user?.avatar)
        }
        headerViewBinding.firstRankSecondName.text = bean.rightUser?.user?.name ?: ResourceUtils.getString(R.string.string_default_nickname)

        // Called even when cpRings is null, in which case a null image URL is passed to the
        // loader.
        ImageLoader.loadImage(bean.cpRings?.img, headerViewBinding.firstRankRingImageView)

        // A missing or empty score shows a single space and hides the hot icon, so the row keeps
        // its height without showing a number.
        if (bean.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.firstRankHotNumber.text = " "
            headerViewBinding.firstRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.firstRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.firstRankHotIcon.visibility = View.VISIBLE
        }
        // The click action is set again on every bind, so it always opens the nest of the bean
        // bound most recently.
        headerViewBinding.firstRankView.setClickAction {
            // 打开CP巢
            openCpNest(bean)
        }
    }

    /**
     * 第二名
     */
    private fun bindSecondRank(bean: LoversRankModelBean) {
        // Same steps as bindFirstRank, applied to the second-place views.
        if (bean.leftUser?.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.secondRankFirstHead.visibility = View.GONE
        } else {
            headerViewBinding.secondRankFirstHead.visibility = View.VISIBLE
            headerViewBinding.secondRankFirstHead.loadAvatar(bean.leftUser?.user?.avatar)
        }
        headerViewBinding.secondRankFirstName.text = bean.leftUser?.user?.name ?: ResourceUtils.getString(R.string.string_default_nickname)

        if (bean.rightUser?.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.secondRankSecondHead.visibility = View.GONE
        } else {
            headerViewBinding.secondRankSecondHead.visibility = View.VISIBLE
            headerViewBinding.secondRankSecondHead.loadAvatar(bean.rightUser?.user?.avatar)
        }
        headerViewBinding.secondRankSecondName.text = bean.rightUser?.user?.name ?: ResourceUtils.getString(R.string.string_default_nickname)

        ImageLoader.loadImage(bean.cpRings?.img, headerViewBinding.secondRankRingImageView)


        if (bean.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.secondRankHotNumber.text = " "
            headerViewBinding.secondRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.secondRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.secondRankHotIcon.visibility = View.VISIBLE
        }
        headerViewBinding.secondRankView.setClickAction {
            // 打开CP巢
            openCpNest(bean)
        }

    }

    /**
     * 第三名
     */
    private fun bindThirdRank(bean: LoversRankModelBean) {
        // Same steps as bindFirstRank, applied to the third-place views.
        if (bean.leftUser?.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.thirdRankFirstHead.visibility = View.GONE
        } else {
            headerViewBinding.thirdRankFirstHead.visibility = View.VISIBLE
            headerViewBinding.thirdRankFirstHead.loadAvatar(bean.leftUser?.user?.avatar)
        }
        headerViewBinding.thirdRankFirstName.text = bean.leftUser?.user?.name ?: ResourceUtils.getString(R.string.string_default_nickname)


        if (bean.rightUser?.user?.avatar.isNullOrEmpty()) {
            headerViewBinding.thirdRankSecondHead.visibility = View.GONE
        } else {
            headerViewBinding.thirdRankSecondHead.visibility = View.VISIBLE
            headerViewBinding.thirdRankSecondHead.loadAvatar(bean.rightUser?.user?.avatar)
        }
        headerViewBinding.thirdRankSecondName.text = bean.rightUser?.user?.name ?: ResourceUtils.getString(R.string.string_default_nickname)

        ImageLoader.loadImage(bean.cpRings?.img, headerViewBinding.thirdRankRingImageView)


        if (bean.rankInfo?.score.isNullOrEmpty()) {
            headerViewBinding.thirdRankHotNumber.text = " "
            headerViewBinding.thirdRankHotIcon.visibility = View.GONE
        } else {
            headerViewBinding.thirdRankHotNumber.text = bean.rankInfo?.score
            headerViewBinding.thirdRankHotIcon.visibility = View.VISIBLE
        }
        headerViewBinding.thirdRankView.setClickAction{
            openCpNest(bean)
        }
    }

    /**
     * 绑定数据
     */
    private fun bindTopRanks() {
        // Empty places are padded with default beans so values left from a previous list get
        // overwritten. For example, two entries fill first and second and reset third to
        // placeholders. The collector never adds more than three entries, so sizes 0 to 3 cover
        // every case it produces.
        when (topRanks.size) {
            0 -> {
                bindFirstRank(LoversRankModelBean())
                bindSecondRank(LoversRankModelBean())
                bindThirdRank(LoversRankModelBean())
            }
            1 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(LoversRankModelBean())
                bindThirdRank(LoversRankModelBean())
            }
            2 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(topRanks[1])
                bindThirdRank(LoversRankModelBean())
            }
            3 -> {
                bindFirstRank(topRanks[0])
                bindSecondRank(topRanks[1])
                bindThirdRank(topRanks[2])
            }
            else -> {

            }
        }
    }

    /**
     *  页面重新加载
     */
    override fun loadData() {
        // When offline, this stops the refresh spinner and shows the failed status without making
        // a request. When online, it restores the normal status and requests with argument 3; the
        // result arrives later through loversRankFlow.
        if (!isConnected()) {
            setRefreshing(false)
            setStatusFailed()
            return
        }
        setStatusNormal()
        rankViewModel().requestRankList(3)
    }

    override fun onResume() {
        super.onResume()
        // Reports on every resume, not only on first display, and passes the source given to the
        // constructor (0 by default).
        AppEventReporter.reportRankPageShow(
            4,
            3,
            source
        )
    }

    override fun initView() {
        super.initView()
        if (adapter == null) {
            adapter = RankLoversAdapter(context)
        }
        // Each step casts refreshView to LibxFixturesRecyclerView. The adapter is set before the
        // header view is added.
        baseBinding()?.swipeRefreshLayout?.refreshView?.let {
            (it as LibxFixturesRecyclerView).setAdapter(adapter)
        }
        // Header
        headerViewBinding = GalvavikFragmentRankLoversHeaderViewBinding.inflate(
            LayoutInflater.from(
                context
            )
        )

        baseBinding()?.swipeRefreshLayout?.refreshView?.let {
            (it as LibxFixturesRecyclerView).addHeaderView(headerViewBinding.root)
        }

        // A 24dp bottom padding combined with clipToPadding = false lets the list scroll under the
        // padding, so the last item can rise clear of the bottom bar.
        baseBinding()?.swipeRefreshLayout?.refreshView?.let {
            (it as LibxFixturesRecyclerView).setPadding(0, 0, 0, ResourceUtils.dpToPx(24f))
        }
        baseBinding()?.swipeRefreshLayout?.refreshView?.let {
            (it as LibxFixturesRecyclerView).clipToPadding = false
        }
    }

    override fun onBindLayout(
        viewBinding: GalvavikFragmentRankBaseLayoutBinding,
        bundle: Bundle?,
        inflater: LayoutInflater
    ) {
        // Collection starts after the base layout is bound, and it is scoped to viewLifecycleOwner
        // so it ends when the view is destroyed.
        super.onBindLayout(viewBinding, bundle, inflater)
        subscribeData()
    }

    /**
     * 显示空状态
     */
    private fun showEmptyView() {
        headerViewBinding.emptyView.visibility = View.VISIBLE
    }

    /**
     * 隐藏空状态
     */
    private fun hideEmptyView() {
        headerViewBinding.emptyView.visibility = View.GONE
    }

    /**
     * 显示头部ItemView
     */
    private fun showTopHeader() {
        headerViewBinding.topHeaderView.visibility = View.VISIBLE
    }

    private fun setStatusNormal() {
        baseBinding()?.swipeRefreshLayout?.status = MultipleStatusView.Status.NORMAL
    }

    private fun setStatusFailed() {
        baseBinding()?.swipeRefreshLayout?.status = MultipleStatusView.Status.FAILED
    }

    /**
     * 订阅数据
     */
    private fun subscribeData() {
        // Two child coroutines collect the list flow and the reset flow concurrently within the
        // same view-scoped parent.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                rankViewModel().loversRankFlow().collect { value ->
                    setRefreshing(false)
                    // 清空旧数据
                    topRanks.clear()
                    // Both lists are cleared first so each emission fully replaces the previous
                    // data rather than appending to it.
                    otherRanks.clear()
                    // 刷新数据
                    val list = value.list
                    if (list.isNullOrEmpty()) {
                        showEmptyView()
                    } else {
                        // A list of one to three entries goes entirely to the podium. With five
                        // entries, indices 0–2 go to topRanks and 3–4 go to otherRanks.
                        if (list.size < 4) {
                            hideEmptyView()
                            topRanks.addAll(list)
                        } else {
                            hideEmptyView()
                            list.forEachIndexed { index, loversRankModelBean ->
                                if (index < 3) {
                                    topRanks.add(loversRankModelBean)
                                } else {
                                    otherRanks.add(loversRankModelBean)
                                }
                            }
                        }
                    }
                    // 开始展示
                    showTopHeader()
                    // This runs for empty lists too, so the header then shows three placeholder
                    // slots together with the empty view.
                    bindTopRanks()
                    // toList hands the adapter a new list, so the clear on the next emission does
                    // not change what the adapter holds.
                    adapter?.setDataList(otherRanks.toList())

                    // 排行榜底部Item展示
                    baseBinding()?.run {
                        // Only the couple panel of the shared bottom bar is shown; the other rank
                        // panels are hidden.
                        personalTalriLixView.visibility = View.GONE
                        personalWealthRankView.visibility = View.GONE
                        personalCharmRankView.visibility = View.GONE
                        personalLoveRankView.visibility = View.VISIBLE

                        val model = value.myRank
                        // A null myRank or one without cpRings is treated as having no couple. The
                        // rank widgets are hidden and only the create button is shown. Clicking it
                        // opens the user's own nest with VIP level, avatar dress and the
                        // colorful-nickname flag read from config, and the flag defaults to false
                        // when rich info is missing.
                        if (model?.cpRings == null) {
                            tvCreateCP.visibility = View.VISIBLE
                            loveRankNumberParent.visibility = View.GONE
                            loveRankHeadParent.visibility = View.GONE
                            loveRankCenterContentParent.visibility = View.GONE
                            loveRankHotParent.visibility = View.GONE
                            tvCreateCP.setClickAction {
                                CoupleMyNestActivity.start(
                                    it.context,
                                    1076,
                                    GalvavikConfigSp.getVipInfo()?.vipLevel,
                                    GalvavikConfigSp.getUserInfo()?.avatarDress,
                                    GalvavikConfigSp.getRichInfo()?.allowColorfulNick ?: false
                                )
                            }
                        } else {
                            tvCreateCP.visibility = View.GONE
                            loveRankNumberParent.visibility = View.VISIBLE
                            loveRankHeadParent.visibility = View.VISIBLE
                            loveRankCenterContentParent.visibility = View.VISIBLE
                            loveRankHotParent.visibility = View.VISIBLE
                            // Shows "-" instead of the rank number when the couple is not on the
                            // list.
                            loveRankNumber.text =
                                if (model.isOnRank) model.rank.toString() else "-"

                            loveRankHotNumber.text = model.score

                            firstName.text = model.leftUser?.user?.name
                            secondName.text = model.rightUser?.user?.name

                            firstName.bindVipStyle(model.leftUser?.user?.uid, model.leftUser?.vip)
                            secondName.bindVipStyle(model.rightUser?.user?.uid, model.rightUser?.vip)

                            firstHead.loadAvatar(model.leftUser?.user?.avatar)
                            secondHead.loadAvatar(model.rightUser?.user?.avatar)


                            ImageLoader.displayImage(model.cpRings?.img, ringImageView)


                            // One listener covers both heads and the whole panel. Unlike
                            // openCpNest, it does not check cpID before opening the nest, and it
                            // also casts the context to RankActivity.
                            ClickUtils.setClickListener({ _, _ ->
                                context?.let { ctx ->
                                    CoupleNestActivity.start(ctx as RankActivity, 1076, model.cpID)
                                }
                            }, firstHead, secondHead, personalLoveRankView)
                        }
                    }
                }
            }
            launch {
                // On reset, the spinner is stopped and the header and empty view are shown. The
                // adapter and podium are rebound only when their lists held data, so repeated
                // resets skip redundant updates. The bottom bar keeps whatever it last showed.
                rankViewModel().loversRankResetFlow().collect { _: Boolean ->
                    setRefreshing(false)
                    showTopHeader()
                    showEmptyView()
                    if (otherRanks.isNotEmpty()) {
                        otherRanks.clear()
                        adapter?.setDataList(otherRanks.toList())
                    }

                    if (topRanks.isNotEmpty()) {
                        topRanks.clear()
                        bindTopRanks()
                    }
                }
            }
        }
    }
}
