/*
 * Shows a team leader's page: a header with points, the member list and a pulsing button, above a
 * list of recommended users, all fed by OasisViewModel flows. On view creation the header is
 * inflated and added to the refresh list, both adapters are attached, and a refresh is requested.
 * The refresh listener calls requestCaptainData, and its leaderPageState result goes to bindPage.
 * bindPage either requests recommendations (team not full) or ends the refresh itself. Invite and
 * unbind results patch the list or reload leader data. One AnimatorSet drives the button pulse
 * across bind, pause, resume and destroy, and EventBus handlers update the points text and the red
 * dot.
 */
package com.galvavik.android.main.me.oasis.ui.fragment

import org.greenrobot.eventbus.Subscribe
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ColorIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentOasisLeaderBinding
import com.galvavik.android.databinding.GalvavikFragmentOasisLeaderHeaderBinding
import com.galvavik.android.main.chat.nofitypage.IMNotificationActivity
import com.galvavik.android.main.feed.model.ProfileTab
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.main.me.oasis.model.OasisLeaderPageResponse
import com.galvavik.android.main.me.oasis.model.OasisRedPointEvent
import com.galvavik.android.main.me.oasis.model.OnH5RefreshEvent
import com.galvavik.android.main.me.oasis.ui.dialog.OasisTaskDialog
import com.galvavik.android.main.me.oasis.viewmodel.OasisViewModel
import com.galvavik.android.setting.dialog.AppConfirmDialog.AppConfirmDialogBuilder
import com.galvavik.android.setting.dialog.AppConfirmDialog.AppConfirmDialogListener
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.dialog.OptionDialogFactory
import com.galvavik.android.widget.dialog.OptionDialogType
import app.oasis.adapter.OasisMemberAdapter
import app.oasis.adapter.OasisRecommendAdapter
import app.settings.AppCommonSp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import libx.android.common.JsonWrapper
import libx.android.design.recyclerview.LibxFixturesRecyclerView
import libx.arch.mvi.MviRepoUtils
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 队长端个人页
 */
class OasisLeaderFragment : BaseViewBindingFragment<GalvavikFragmentOasisLeaderBinding>() {

    /**
     * Created in initViews; stays null until then, so every use goes through safe calls.
     */
    private var membersAdapter: OasisMemberAdapter? = null
    private var recommendAdapter: OasisRecommendAdapter? = null
    /**
     * Header view holding the points, member list and title views; it is inserted as a header of
     * the refresh list rather than being part of the fragment layout.
     */
    private var headerBinding: GalvavikFragmentOasisLeaderHeaderBinding? = null
    /**
     * Resolved on the first getViewModel call, so every listener and collector shares one
     * OasisViewModel instance.
     */
    private val viewModelLazy: OasisViewModel by lazy { createViewModel() }
    private fun getViewModel(): OasisViewModel = viewModelLazy
    /**
     * Each call builds new animators, but they are added only while the set is empty, so the first
     * call fixes targets and timing. The scale runs 1.0 → 1.1 → 0.94 → 1.02 → 1.0 over 800 ms
     * after an 800 ms delay. Removing endListener before adding it keeps it registered once across
     * repeated binds, and start is skipped when the set is already running.
     */
    private fun startButtonPulse() {
        val scaleX = ObjectAnimator.ofFloat(headerBinding?.tvButton, "scaleX", 1.0f, 1.1f, 0.94f, 1.02f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(headerBinding?.tvButton, "scaleY", 1.0f, 1.1f, 0.94f, 1.02f, 1.0f)
        animatorSet.apply {
            if (childAnimations.isEmpty()) {
                duration = 800L
                startDelay = 800L
                playTogether(scaleX, scaleY)
            }
            removeListener(endListener)
            addListener(endListener)
            if (!isStarted) start()
        }
    }

    /**
     * Restarts the set after every finished run, so the pulse repeats roughly every 1600 ms (800
     * ms delay plus 800 ms duration) while loadingFlag is false.
     */
    private val endListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {

        }

        override fun onAnimationEnd(animator: Animator) {
            if (!loadingFlag.get()) {
                animatorSet.start()
            }
        }

        override fun onAnimationCancel(animator: Animator) {

        }

        override fun onAnimationRepeat(animator: Animator) {

        }

    }
    /**
     * Shared by startButtonPulse, bindPage, onPause, onResume and onDestroy; childAnimations being
     * empty marks it as not yet configured.
     */
    private val animatorSet: AnimatorSet = AnimatorSet()
    private val loadingFlag = AtomicBoolean(false)

    /**
     * initViews must run before requestRefresh so the header and adapters exist when data arrives.
     */
    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentOasisLeaderBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        initViews()
        viewBinding.swipeRefreshLayout.requestRefresh()
        AppEventReporter.reportOasisProjectShow(2)
    }

    private fun createViewModel(): OasisViewModel {
        return MviRepoUtils.obtainViewModel(this, OasisViewModel::class.java)
    }

    private fun initViews() {
        // Inflated without a parent and then handed to the list's header support, so it scrolls
        // together with the recommendations.
        headerBinding = GalvavikFragmentOasisLeaderHeaderBinding.inflate(LayoutInflater.from(activity))
        headerBinding?.root?.let {
            getBinding()?.swipeRefreshLayout?.refreshView?.let { refreshView ->
                (refreshView as LibxFixturesRecyclerView).addHeaderView(it)
            }
        }
        // Mirrors the background image horizontally when the app language is Arabic.
        headerBinding?.ivBackground?.rotationY = if (AppCommonSp.isArabicLanguage) 180f else 0f

        // Starts empty; bindPage fills it from teamList. Avatar and row clicks open the same
        // profile screen with identical arguments.
        membersAdapter = OasisMemberAdapter(activity,
            emptyList(),
            object : OasisMemberAdapter.OasisMemberListener {
                override fun onAvatarClick(uid: Long?) {
                    // 头像点击
                    UserProfileActivity.start(activity, uid, ProfileTab.UN_SUPPORT.tab, 1173)
                }

                override fun onRootClick(uid: Long?) {
                    UserProfileActivity.start(activity, uid, ProfileTab.UN_SUPPORT.tab, 1173)
                }

                // Opens the task dialog for the tapped team, passing its id and name.
                override fun onViewClick(teamId: Long?, name: String?) {
                    val oasisTaskDialog = OasisTaskDialog(teamId, name)
                    oasisTaskDialog.showInFragment(this@OasisLeaderFragment, getPageTag())
                }

                override fun onMoreClick(teamId: Long?) {
                    showTeamOptions(teamId)
                }

            })
        // The member list lives inside the header, not in the main refresh list.
        headerBinding?.rvMembers?.adapter = membersAdapter
        recommendAdapter = OasisRecommendAdapter(activity,
            emptyList(),
            true,
            object : OasisRecommendAdapter.OasisRecommendListener {
                override fun onAvatarClick(uid: Long) {
                    // 头像点击
                    UserProfileActivity.start(activity, uid, ProfileTab.UN_SUPPORT.tab, 1173)
                }

                // The outcome comes back through teamBuildInviteState, which turns off inviting
                // for that user's row.
                override fun onInviteClick(uid: Long) {
                    getViewModel().teamBuildInvite(uid, 1173)
                }
            })
        // The recommendation adapter is the main list's adapter, so load-more pagination applies
        // to recommendations only.
        getBinding()?.swipeRefreshLayout?.refreshView?.let { refreshView ->
            (refreshView as LibxFixturesRecyclerView).adapter = recommendAdapter
        }
        // Initial red dot state comes from the stored flag; onOasisRedPointEvent updates it
        // afterwards.
        getBinding()?.viewRedPoint?.visibility =
            if (GalvavikBizMkv.getRedPointOasis()) View.VISIBLE else View.GONE

    }

    /**
     * Builds a centered confirm dialog for dissolving the team given by teamId.
     */
    private fun showDissolveConfirm(teamId: Long?) {
        AppConfirmDialogBuilder().setTitle(ResourceUtils.resourceString(StringIds.dissolveConfirmTitle))
            .setConfirmText(ResourceUtils.resourceString(StringIds.dissolveConfirmButton))
            .setConfirmTextColor(ResourceUtils.resourceColor(ColorIds.confirmTextColor))
            .setCancelText(ResourceUtils.resourceString(StringIds.dialogCancel))
            .setConfirmBgSrc(AppResourceIds.confirmButtonBg).setCancelBgSrc(AppResourceIds.cancelButtonBg)
            .setListener(object : AppConfirmDialogListener {
                override fun onConfirmClick(fragment: BaseCenterDialogFragment) {
                    fragment.dismissDialog()
                }

                // Requests the unbind for teamId; the teamUnbindState collector then reloads the
                // leader data.
                override fun onCancelClick(fragment: BaseCenterDialogFragment) {
                    getViewModel().teamUnbind(teamId)
                    fragment.dismissDialog()
                }

            }).build().showInFragment(this, getPageTag())
    }

    /**
     * Only DISSOLVE_RELATIONSHIP opens the confirm dialog; every option closes the bottom sheet.
     */
    private fun showTeamOptions(teamId: Long?) {
        val dialog = BottomOptionDialog(OptionDialogFactory.buildDissolveOptions())
        dialog.setOnOptionClickListener { _, _, _, type ->
            when (type) {
                OptionDialogType.DISSOLVE_RELATIONSHIP -> {
                    showDissolveConfirm(teamId)
                    dialog.dismissDialog()
                }

                else -> {
                    dialog.dismissDialog()
                }
            }
        }
        dialog.showInFragment(this, getPageTag())
    }

    /**
     * A null response is ignored, leaving the previous header content and refresh state as they
     * were.
     */
    private fun bindPage(data: OasisLeaderPageResponse?) {
        if (data == null) {
            return
        }
        // 设置头部
        headerBinding?.tvIntegral?.text = data.currentPoints.toString()
        headerBinding?.tvTitleMembers?.visibility =
            if (data.teamList.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Formats the title with the member count and the limit, for example 2 and 5 when two of
        // five slots are used; a null list counts as 0.
        headerBinding?.tvTitleMembers?.text = ResourceUtils.resourceStringFormat(
            StringIds.oasisMembersTitle,
            data.teamList?.size ?: 0,
            data.maxTeamCount
        )
        // 团队成员列表
        membersAdapter?.setDataList(data.teamList)
        // Click handlers are set again on every bind so they open the links from the latest
        // response.
        headerBinding?.tvButton?.setOnClickFunction {
            AppEventReporter.reportEvent("social_oasis_project_draw_click")

            LinkDispatcher.dispatch(activity, data.drawLink)
        }
        getBinding()?.ivHelp?.setOnClickFunction {
            LinkDispatcher.dispatch(activity, data.ruleLink)

        }
        // Team not full, for example 3 members with maxTeamCount 5: recommendations are requested
        // with true, and the refresh is stopped later by the recommendListState collector. With 5
        // of 5, nothing else will end the refresh, so it is stopped here and the list is cleared.
        if (data.teamList.isNullOrEmpty() || (data.teamList.size.toLong() < data.maxTeamCount)) {
            // 队伍未满，去获取推荐列表
            headerBinding?.tvTitleRecommendMembers?.visibility = View.VISIBLE
            headerBinding?.tvTitleSubRecommendMembers?.visibility = View.VISIBLE
            getViewModel().requestTeamRecommendList(true)
        } else {
            getBinding()?.swipeRefreshLayout?.stopRefresh()
            getBinding()?.swipeRefreshLayout?.resetLoadStatus()
            headerBinding?.tvTitleRecommendMembers?.visibility = View.GONE
            headerBinding?.tvTitleSubRecommendMembers?.visibility = View.GONE
            recommendAdapter?.setDataList(null)
        }
        // The pulse runs only while the points are nonzero. At zero the set is cancelled and
        // endListener detached; startButtonPulse re-adds it once points return.
        if (data.currentPoints != 0L) {
            startButtonPulse()
        } else {
            animatorSet.cancel()
            animatorSet.removeListener(endListener)
        }
    }

    /**
     * Pull-to-refresh reloads the leader data, while load-more asks for further recommendations
     * without the true argument used in bindPage.
     */
    override fun initListeners() {
        super.initListeners()
        getBinding()?.idFixedToolbar?.setNavigationOnClickListener {
            activity?.finish()
        }
        getBinding()?.swipeRefreshLayout?.run {
            setOnRefreshListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    getViewModel().requestTeamRecommendList()
                }

                override fun onRefresh() {
                    getViewModel().requestCaptainData()
                }

            })
        }
        // Loading state is collected on the view's lifecycle and only while STARTED. It is mapped
        // to showLoading and deduplicated, so showLoading runs only when the flag changes. The
        // owner is read now, and the launch is deferred with view.post.
        val loadingState = getViewModel().sharedLoadingState
        rootView()?.let { view ->
            viewLifecycleOwnerLiveData.value?.let { observer ->
                view.post {
                    observer.lifecycleScope.launch {
                        if (!observer.lifecycleScope.isActive) {
                            return@launch
                        }
                        observer.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            loadingState.map {
                                it.showLoading
                            }.distinctUntilChanged().collect { dto ->
                                showLoading(dto)

                            }
                        }
                    }
                }
            }
        }
        // These collectors use the fragment's own lifecycleScope, so they keep running until the
        // fragment is destroyed, even while the view is stopped.
        lifecycleScope.launch {
            getViewModel().recommendListState.collect { dto ->
                if (dto.data != null) {
                    getBinding()?.swipeRefreshLayout?.stopRefresh()
                    getBinding()?.swipeRefreshLayout?.resetLoadStatus()
                    recommendAdapter?.setDataList(dto.data.toMutableList())
                    // The empty view appears whenever the adapter ends up with no items, including
                    // after an empty result.
                    headerBinding?.emptyView?.visibility =
                        if (recommendAdapter?.items
                                ?.isNotEmpty() == true
                        ) View.GONE else View.VISIBLE
                }
            }
        }

        lifecycleScope.launch {
            getViewModel().leaderPageState.collect { dto ->
                bindPage(dto.data)

            }
        }
        // Any unbind result triggers a full reload of the leader data, whatever its content.
        lifecycleScope.launch {
            getViewModel().teamUnbindState.collect { dto ->
                getViewModel().requestCaptainData()
            }
        }
        // dto.data is matched against each row's uid. Only the first match is marked uninvitable
        // and redrawn; if none matches, nothing changes.
        lifecycleScope.launch {
            getViewModel().teamBuildInviteState.collect { dto ->
                recommendAdapter?.items?.let { data ->
                    for ((index, model) in data.withIndex()) {
                        if (model.user?.uid == dto.data) {
                            model.canInvite = false
                            recommendAdapter?.notifyItemChanged(index)
                            break
                        }
                    }
                }
            }
        }
        // Opens the notification screen filtered by the team build apply notification type.
        getBinding()?.ivNotifyIcon?.setOnClickFunction {
            IMNotificationActivity.launcher.startNotification(activity, "team_build_apply_nty")

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        animatorSet.cancel()
        animatorSet.removeListener(endListener)
    }

    /**
     * Reads "balance" from the JSON payload and lowercases it with Locale.ROOT, so the result does
     * not depend on the device locale. Empty or invalid payloads leave the points text unchanged.
     */
    @Subscribe
    fun onH5RefreshEvent(event: OnH5RefreshEvent) {
        val data = event.data
        if (!TextUtils.isEmpty(data)) {
            val wrapper = JsonWrapper(data)
            if (wrapper.isValid) {
                val balance = wrapper.getString("balance").lowercase(Locale.ROOT)
                headerBinding?.tvIntegral?.text = balance
            }
        }
    }

    /**
     * Shows or hides the red dot according to the event's show flag.
     */
    @Subscribe
    fun onOasisRedPointEvent(event: OasisRedPointEvent) {
        getBinding()?.viewRedPoint?.visibility = if (event.show) View.VISIBLE else View.GONE
    }

    /**
     * Freezes the pulse while the fragment is not in the foreground; onResume continues it from
     * the same point.
     */
    override fun onPause() {
        super.onPause()
        animatorSet.pause()
    }

    override fun onResume() {
        super.onResume()
        animatorSet.resume()
    }
}
