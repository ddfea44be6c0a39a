/*
 * Drives the social home tab: a refreshable list of recommended users, a row of match entry tiles
 * (text, voice, room, video), and a compact copy of those tiles that slides in at the top once the
 * list scrolls past the header. showHeader picks one of four tile layouts from two stored values,
 * and every tile field is filled from that choice. requestSignalConfig is the main reload path: it
 * resets the top bar, shows the loading view, fetches the match config, then requests the user
 * list and repaints counters and first-run guides. List requests run one at a time through
 * currentCallForSignalList, and load-more sends the adapter's boundUids as excludeIds. Bus events
 * refresh the counters, the user's own signal chip, the task-center red dot, or the whole page.
 */
package com.galvavik.android.main.social

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.Subscribe
import com.base.image.loader.options.ImageSourceType
import com.base.sys.link.LinkOpener
import com.base.sys.utils.ActivityLauncher
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.PermissionHelper
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.swiperefresh.OnLoadMoreListener
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setClickAction
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.galvavik.android.R
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.databinding.FragmentMainSocialListBinding
import com.galvavik.android.databinding.GalvavikHomeHeaderViewBinding
import com.galvavik.android.databinding.GalvavikItemSocialHomeListBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.base.BaseMainFragment
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.feed.events.RefreshType
import com.galvavik.android.main.social.adapter.SocialHomeSignalListAdapter
import com.galvavik.android.main.social.api.SocialApiService
import com.galvavik.android.main.social.dialog.MatchNoTimesDialog
import com.galvavik.android.main.social.event.MainBottomMaskShadowEvent
import com.galvavik.android.main.social.event.RefreshMatchConfigEvent
import com.galvavik.android.main.social.event.RefreshTaskCenterStatusEvent
import com.galvavik.android.main.social.event.SignalEvent
import com.galvavik.android.main.social.event.SignalUpdateType
import com.galvavik.android.main.social.model.SignalResponse
import com.galvavik.android.main.social.ui.VerticalRecycleSignalActivity
import com.galvavik.android.room.ui.DailyTaskActivity
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.Logger
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.video.match.FuncGenderFilterDialog
import com.galvavik.android.views.ViewStyler
import com.galvavik.android.views.rvitemanimtors.SafeLinearLayoutManager
import events.RefreshEvent
import com.base.image.loader.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.common.isConnected
import libx.android.design.core.featuring.LibxTextView
import okhttp3.ResponseBody
import popup.GuidePopup
import prefs.LayoutDirectionHelper
import retrofit2.Call

/**
 * Most view fields below are nullable because which ones get assigned depends on the branch
 * showHeader takes, so every use goes through safe calls.
 */
class MainSocialListFragment : BaseMainFragment<FragmentMainSocialListBinding>() {

    /**
     * Container of the rallaLia tile; assigned only in the two showHeader branches whose layout
     * has that tile, otherwise it stays null.
     */
    private var rallaLiaLayout: ConstraintLayout? = null
    private var rallaLiaIcon: ImageView? = null
    private var voiceMatchIcon: ImageView? = null
    /**
     * Overlays shown during the text-match guide; textGuideMask is looked up in every layout,
     * videoGuideMask only in the first two showHeader branches and roomGuideMask only in the first
     * and third, so the rest stay null.
     */
    private var textGuideMask: View? = null
    private var videoGuideMask: View? = null
    private var roomGuideMask: View? = null
    private var layoutParams: ConstraintLayout.LayoutParams? = null
    /**
     * Cropped strip of the blurred page background, built once by loadBlurBackground and reused as
     * the top bar's background on every later show.
     */
    private var blurBackground: Bitmap? = null
    /**
     * True while the compact top bar is shown or animating in; showTopMini and hideTopMini return
     * early when the flag already matches, so repeated scroll callbacks start no duplicate
     * animations.
     */
    private var isTopMiniVisible: Boolean = false
    /**
     * Running sum of vertical scroll deltas since requestSignalConfig last reset it to 0; compared
     * with thresh to decide whether the top bar shows.
     */
    private var scrollY: Int = 0
    /**
     * Stays null when the host activity is not a BaseActivity, in which case the list has no
     * adapter and every adapter call is skipped.
     */
    internal var signalAdapter: SocialHomeSignalListAdapter? = null
    /**
     * Created on the first filter tap and reused afterwards; its callback reloads the list from
     * the first page instead of appending.
     */
    private var signalFilterDialog: FuncGenderFilterDialog? = null
    /**
     * Wall-clock millis of the last onPause; it starts at 0, so the first onResume always passes
     * the five-minute check and loads.
     */
    private var lastBackgroundTime: Long = 0
    /**
     * Main-thread handler used only for the delayed guide bubble; onPause drops all of its pending
     * work.
     */
    private val mHip = Handler(Looper.getMainLooper())
    private var popupWindow: GuidePopup? = null
    private var matchNoTimesDialog: MatchNoTimesDialog? = null
    private var tipDialog: AppConfirmDialog? = null
    /**
     * Inflated for every layout, but attached to the list only in the first showHeader branch; its
     * measured height feeds thresh and the text-guide mask height.
     */
    private var headerBinding: GalvavikHomeHeaderViewBinding? = null
    /**
     * Scroll distance after which the top bar appears; it is 0 until setCollapsed measures the
     * header, and while it is 0 any downward scroll shows the bar.
     */
    private var thresh: Int = 0
    /**
     * Non-null while a list request is in flight; requestSignalList starts no new request until
     * the callback sets it back to null.
     */
    private var currentCallForSignalList: Call<ResponseBody>? = null
    /**
     * Title, counter and container views of each tile, looked up by id in whichever layout
     * showHeader chose; an id missing from that layout leaves its field null.
     */
    private var voiceMatchTitle: LibxTextView? = null
    private var roomMatchTitle: LibxTextView? = null
    private var textMatchTitle: LibxTextView? = null
    private var rallaLiaTitle: LibxTextView? = null
    private var voiceMatchCount: LibxTextView? = null
    private var roomMatchCount: LibxTextView? = null
    private var textMatchCount: LibxTextView? = null
    private var rallaLiaCount: LibxTextView? = null
    private var textMatchLayout: ConstraintLayout? = null
    private var roomMatchLayout: ConstraintLayout? = null
    private var voiceMatchLayout: ConstraintLayout? = null
    /**
     * Added to the list only in the header layout, where the tiles scroll away with the first row,
     * and removed in the other three, so only that layout toggles the top bar on scroll.
     */
    private var mScrollListener: RecyclerView.OnScrollListener? = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // dy is positive when scrolling down and negative when scrolling up, so scrollY tracks
            // the offset from the top; with thresh 300, reaching 320 shows the bar and scrolling
            // back to 280 hides it.
            scrollY += dy
            if (scrollY > thresh) {
                showTopMini()
            } else {
                hideTopMini()
            }
        }
    }

    /**
     * Order matters here: the header is inflated before showHeader attaches it, the adapter is set
     * on the list before showHeader adds a header to it, and showHeader runs before setUpListeners
     * and setTextViewStyle because both read the tile fields it fills.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewBindingCreated(viewBinding: FragmentMainSocialListBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        headerBinding = GalvavikHomeHeaderViewBinding.inflate(LayoutInflater.from(context))

        layoutParams = viewBinding.recyclerView.layoutParams as? ConstraintLayout.LayoutParams

        // Initial state of the task-center red dot from a stored flag;
        // refreshTaskCenterStatusEvent toggles it later.
        viewBinding.redPointDailyTask.visibility = if (LayoutDirectionHelper.isDailyTaskRedPointVisible()) View.VISIBLE else View.GONE

        // The adapter starts empty; a tap on a row's action is routed to sayHiOrChat with that
        // row's item, binding and position.
        signalAdapter = (activity as? BaseActivity)?.let {
            SocialHomeSignalListAdapter(it, emptyList()) { item, itemBinding, position ->
                sayHiOrChat(item, itemBinding, position)
            }
        }

        viewBinding.recyclerView.refreshView.layoutManager = SafeLinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL // 设置为垂直滚动
        }
        viewBinding.recyclerView.refreshView.adapter = signalAdapter
        viewBinding.recyclerView.refreshView.isNestedScrollingEnabled = false

        showHeader()
        setUpListeners()
        setTextViewStyle()
    }

    /**
     * Chooses the layout from isRallaLiaOpen and rallaLiaConfig.hideAll (a null config counts as
     * not hidden): open and not hidden puts four tiles in the list header; closed and not hidden
     * inflates viewStub3Video; open and hidden inflates viewStub3Party; closed and hidden inflates
     * viewStub2. It runs once, from onViewBindingCreated, and a ViewStub can be inflated only
     * once, so a second call taking a stub branch would throw.
     */
    private fun showHeader() {
        val config = GalvavikBizMkv.rallaLiaConfig
        val hideFeature = config?.hideAll ?: false
        val isRallaLiaOpen = GalvavikBizMkv.isRallaLiaOpen()

        if (isRallaLiaOpen && !hideFeature) {
            // 视频匹配功能开启，不隐藏：入口作为列表头部
            headerBinding?.root?.let { root -> currentBinding()?.recyclerView?.refreshView?.addHeaderView(root) }
            // In the header variant the ids are looked up inside headerBinding.root, which is the
            // list's first row and scrolls with it.
            textMatchTitle = headerBinding?.root?.findViewById(R.id.text_match)
            textMatchLayout = headerBinding?.root?.findViewById(R.id.cl_text_match)
            textMatchCount = headerBinding?.root?.findViewById(R.id.tv_text_count)
            voiceMatchLayout = headerBinding?.root?.findViewById(R.id.cl_voice_match)
            voiceMatchTitle = headerBinding?.root?.findViewById(R.id.voice_match)
            voiceMatchCount = headerBinding?.root?.findViewById(R.id.voice_become_count)
            rallaLiaIcon = headerBinding?.root?.findViewById(R.id.iv_video_icon)
            textGuideMask = headerBinding?.root?.findViewById(R.id.iv_guide_for_text)
            rallaLiaLayout = headerBinding?.root?.findViewById(R.id.cl_video_match)
            rallaLiaTitle = headerBinding?.root?.findViewById(R.id.video_match)
            rallaLiaCount = headerBinding?.root?.findViewById(R.id.tv_video_edit)
            videoGuideMask = headerBinding?.root?.findViewById(R.id.iv_guide_for_video)
            roomMatchLayout = headerBinding?.root?.findViewById(R.id.cl_room_match)
            roomMatchTitle = headerBinding?.root?.findViewById(R.id.room_match)
            roomMatchCount = headerBinding?.root?.findViewById(R.id.tv_room_edit)
            roomGuideMask = headerBinding?.root?.findViewById(R.id.iv_guide_for_room)
            // Only this branch tracks scrolling, because only here do the tiles leave the screen
            // with the list.
            mScrollListener?.let { it1 -> currentBinding()?.recyclerView?.refreshView?.addOnScrollListener(it1) }

        } else if (!isRallaLiaOpen && !hideFeature) {
            // 视频匹配功能关闭：文字、语音、视频入口
            headerBinding?.root?.let { root -> currentBinding()?.recyclerView?.refreshView?.removeHeaderView(root) }
            // The stub branches first detach the header, then inflate their stub into the page, so
            // lookups through the page root find the ids in the inflated stub.
            currentBinding()?.viewStub3Video?.inflate()
            textMatchTitle = currentBinding()?.root?.findViewById(R.id.text_match)
            textMatchLayout = currentBinding()?.root?.findViewById(R.id.cl_text_match)
            textMatchCount = currentBinding()?.root?.findViewById(R.id.tv_text_count)
            voiceMatchLayout = currentBinding()?.root?.findViewById(R.id.cl_voice_match)
            voiceMatchTitle = currentBinding()?.root?.findViewById(R.id.voice_match)
            voiceMatchCount = currentBinding()?.root?.findViewById(R.id.voice_become_count)
            rallaLiaIcon = currentBinding()?.root?.findViewById(R.id.iv_video_icon)
            textGuideMask = currentBinding()?.root?.findViewById(R.id.iv_guide_for_text)
            rallaLiaLayout = currentBinding()?.root?.findViewById(R.id.cl_video_match)
            rallaLiaTitle = currentBinding()?.root?.findViewById(R.id.video_match)
            rallaLiaCount = currentBinding()?.root?.findViewById(R.id.tv_video_edit)
            videoGuideMask = currentBinding()?.root?.findViewById(R.id.iv_guide_for_video)
            // Taking the listener off keeps the top bar hidden in layouts where the tiles stay
            // fixed on the page.
            mScrollListener?.let { it1 -> currentBinding()?.recyclerView?.refreshView?.removeOnScrollListener(it1) }
        } else if (isRallaLiaOpen) {
            // 视频匹配功能开启，hideAll：文字、语音、房间入口
            headerBinding?.root?.let { root -> currentBinding()?.recyclerView?.refreshView?.removeHeaderView(root) }
            // Same pattern as the branch above, but this layout has a room tile and no rallaLia
            // container or title.
            currentBinding()?.viewStub3Party?.inflate()
            textMatchTitle = currentBinding()?.root?.findViewById(R.id.text_match)
            textMatchLayout = currentBinding()?.root?.findViewById(R.id.cl_text_match)
            textMatchCount = currentBinding()?.root?.findViewById(R.id.tv_text_count)
            voiceMatchLayout = currentBinding()?.root?.findViewById(R.id.cl_voice_match)
            voiceMatchTitle = currentBinding()?.root?.findViewById(R.id.voice_match)
            voiceMatchCount = currentBinding()?.root?.findViewById(R.id.voice_become_count)
            rallaLiaIcon = currentBinding()?.root?.findViewById(R.id.iv_video_icon)
            textGuideMask = currentBinding()?.root?.findViewById(R.id.iv_guide_for_text)
            roomMatchLayout = currentBinding()?.root?.findViewById(R.id.cl_room_match)
            roomMatchTitle = currentBinding()?.root?.findViewById(R.id.room_match)
            roomMatchCount = currentBinding()?.root?.findViewById(R.id.tv_room_edit)
            roomGuideMask = currentBinding()?.root?.findViewById(R.id.iv_guide_for_room)
            mScrollListener?.let { it1 -> currentBinding()?.recyclerView?.refreshView?.removeOnScrollListener(it1) }
        } else {
            // 视频匹配功能关闭，hideAll：文字、语音入口
            headerBinding?.root?.let { root -> currentBinding()?.recyclerView?.refreshView?.removeHeaderView(root) }
            // Smallest layout: only text and voice tiles plus the rallaLia icon are looked up, so
            // the room and rallaLia title, count and layout fields all remain null.
            currentBinding()?.viewStub2?.inflate()
            textMatchTitle = currentBinding()?.root?.findViewById(R.id.text_match)
            textMatchLayout = currentBinding()?.root?.findViewById(R.id.cl_text_match)
            textMatchCount = currentBinding()?.root?.findViewById(R.id.tv_text_count)
            voiceMatchLayout = currentBinding()?.root?.findViewById(R.id.cl_voice_match)
            voiceMatchTitle = currentBinding()?.root?.findViewById(R.id.voice_match)
            voiceMatchCount = currentBinding()?.root?.findViewById(R.id.voice_become_count)
            rallaLiaIcon = currentBinding()?.root?.findViewById(R.id.iv_video_icon)
            textGuideMask = currentBinding()?.root?.findViewById(R.id.iv_guide_for_text)
            mScrollListener?.let { it1 -> currentBinding()?.recyclerView?.refreshView?.removeOnScrollListener(it1) }
        }
    }

    /**
     * Gives each tile title and its matching top-bar label the same two-color gradient from that
     * tile's color resources; for a tile missing from the layout the view is null and its text
     * argument becomes the string "null", because Kotlin's toString on a null receiver returns
     * that.
     */
    private fun setTextViewStyle() {
        ViewStyler.setGradientText(
            textMatchTitle,
            textMatchTitle?.text.toString(),
            intArrayOf(
                ResourceUtils.getColor(R.color.color_gradient_text_match_match_bg_start),
                ResourceUtils.getColor(R.color.color_gradient_text_match_match_bg_end)
            )
        )

        ViewStyler.setGradientText(
            currentBinding()?.tvMiniTextChat,
            currentBinding()?.tvMiniTextChat?.text.toString(),
            intArrayOf(
                ResourceUtils.getColor(R.color.color_gradient_text_match_match_bg_start),
                ResourceUtils.getColor(R.color.color_gradient_text_match_match_bg_end)
            )
        )

        ViewStyler.setGradientText(
            voiceMatchTitle,
            voiceMatchTitle?.text.toString(),
            intArrayOf(
                ResourceUtils.getColor(R.color.color_gradient_voice_match_match_bg_start),
                ResourceUtils.getColor(R.color.color_gradient_voice_match_match_bg_end)
            )
        )

        ViewStyler.setGradientText(
            currentBinding()?.tvMiniVoiceChat,
            currentBinding()?.tvMiniVoiceChat?.text.toString(),
            intArrayOf(
                ResourceUtils.getColor(R.color.color_gradient_voice_match_match_bg_start),
                ResourceUtils.getColor(R.color.color_gradient_voice_match_match_bg_end)
            )
        )

        ViewStyler.setGradientText(
            roomMatchTitle,
            roomMatchTitle?.text.toString(),
            intArrayOf(
                ResourceUtils.getColor(R.color.color_gradient_room_match_match_bg_start),
                ResourceUtils.getColor(R.color.color_gradient_room_match_match_bg_end)
            )
        )

        ViewStyler.setGradientText(
            currentBinding()?.tvMiniRoomChat,
            currentBinding()?.tvMiniRoomChat?.text.toString(),
            intArrayOf(
                ResourceUtils.getColor(R.color.color_gradient_room_match_match_bg_start),
                ResourceUtils.getColor(R.color.color_gradient_room_match_match_bg_end)
            )
        )

        ViewStyler.setGradientText(
            rallaLiaTitle,
            rallaLiaTitle?.text.toString(),
            intArrayOf(
                ResourceUtils.getColor(R.color.color_gradient_video_match_match_bg_start),
                ResourceUtils.getColor(R.color.color_gradient_video_match_match_bg_end)
            )
        )

        ViewStyler.setGradientText(
            currentBinding()?.tvMiniVideoChat,
            currentBinding()?.tvMiniVideoChat?.text.toString(),
            intArrayOf(
                ResourceUtils.getColor(R.color.color_gradient_video_match_match_bg_start),
                ResourceUtils.getColor(R.color.color_gradient_video_match_match_bg_end)
            )
        )

        // ivIcon gets the level gradient colors rather than a tile's colors.
        ViewStyler.setGradientText(
            currentBinding()?.ivIcon,
            currentBinding()?.ivIcon?.text.toString(),
            intArrayOf(
                ResourceUtils.getColor(R.color.color_gradient_level1_3),
                ResourceUtils.getColor(R.color.color_gradient_level1_1)
            )
        )
    }

    /**
     * Reports a page show on every resume; the list itself reloads only when enough time has
     * passed since the last pause.
     */
    override fun onResume() {
        super.onResume()
        AppEventReporter.onSocialPageShow()

        // 距离上次离开超过 5 分钟，重新请求信号配置
        if (System.currentTimeMillis() - lastBackgroundTime > 300000L) {
            // lastBackgroundTime is set in onPause; after a pause at time t, a resume at t +
            // 200000 keeps the current list, and one at t + 300001 reloads config and list.
            requestSignalConfig()
        }
    }

    /**
     * Stamps the leave time for onResume, cancels the pending guide bubble, then reports the
     * adapter's in-room states and clears them, so each report covers only what was collected
     * since the previous clear.
     */
    override fun onPause() {
        super.onPause()
        lastBackgroundTime = System.currentTimeMillis()
        mHip.removeCallbacksAndMessages(null) // 延迟的任务不执行
        AppEventReporter.reportSignalCardListShow(signalAdapter?.inRoomStates)
        signalAdapter?.clearInRoomStates()
    }

    /**
     * Wires every click on the page; the tile containers come from showHeader, so a tile missing
     * from the layout is passed as null alongside its top-bar twin.
     */
    private fun setUpListeners() {
        // 默认信号图标
        currentBinding()?.ivMineSignalIcon?.setImageRequest(
            ImageRequestBuilder.newBuilderWithResourceId(R.drawable.galvavik_ic_signal_default_icon).build()
        )

        // 进入信号暗号页
        currentBinding()?.llCurrentSignal?.setClickAction {
            AppEventReporter.onCurrentSignalClick()
            ActivityLauncher.start(activity, VerticalRecycleSignalActivity::class.java)
        }
        // 进入任务中心
        currentBinding()?.viewDailyTask?.setClickAction {
            // refreshTaskCenterStatusEvent below handles this event by hiding the red dot before
            // the task center opens.
            RefreshTaskCenterStatusEvent(false).post()
            // The numeric "source" extra is passed to DailyTaskActivity unchanged.
            ActivityLauncher.startWithIntent(activity, DailyTaskActivity::class.java) { intent ->
                intent.putExtra("source", 1028)
            }
        }

        // 筛选条件
        DensityUtils.setOnClickViews(currentBinding()?.ivIconFilter, currentBinding()?.filterLottie) {
            // Lazily creates the dialog; choosing a filter triggers requestSignalList(false),
            // which clears boundUids and replaces the list.
            if (signalFilterDialog == null) {
                signalFilterDialog = FuncGenderFilterDialog { requestSignalList(false) }
            }
            // Each filter tap also runs hideFilterGuide, whose 400 ms shrink ends in
            // showGuideForText; that shows the text guide only if its stored flag is still set.
            signalFilterDialog?.show(childFragmentManager, "SignalFilterDialog")

            // 关闭筛选引导
            hideFilterGuide()
        }

        // The empty-state avatar is set once here from the stored user info.
        currentBinding()?.galvavikLayoutEmptySocialSignal?.avatarImageView?.apply {
            setAvatar(GalvavikConfigSp.getUserInfo()?.avatar)
        }

        currentBinding()?.galvavikLayoutEmptySocialSignal?.tvEdit?.setClickAction {
            if (signalFilterDialog == null) {
                signalFilterDialog = FuncGenderFilterDialog { requestSignalList(false) }
            }
            signalFilterDialog?.show(childFragmentManager, pageTag())
        }

        // 重试
        currentBinding()?.galvavikLayoutError?.tvRetry?.setClickAction {
            // Retry goes through the full config-then-list reload, not just the list request.
            requestSignalConfig()
        }

        // 上拉加载，下拉刷新
        currentBinding()?.recyclerView?.setOnRefreshListener(object : OnLoadMoreListener {
            // Pull-down refresh restarts from the first page; if a request is already running, the
            // call is dropped and the running callback ends the spinner.
            override fun onRefresh() {
                requestSignalList(false)
            }

            // Load-more appends a page, sending the uids already recorded by the adapter as
            // excludeIds.
            override fun onLoadMore() {
                requestSignalList(true)
            }
        })

        // 文字匹配
        DensityUtils.setOnClickViews(textMatchLayout, currentBinding()?.clMiniMatchText) {
            // The guide is dismissed before any check, so a tap during the guide always closes it.
            // Checks then run in order (banned, restricted, simulator, the text config's
            // banReason), each showing a toast and stopping; only banReason 0 opens
            // MatchingActivity with type "text".
            hideTextGuide()
            if (GalvavikApplication.instance().isBanned()) {
                ToastUtil.showText(ResourceUtils.getString(R.string.login_ban_tips_text))
                return@setOnClickViews
            }
            if (GalvavikApplication.instance().isRestricted()) {
                ToastUtil.showText(ResourceUtils.getString(R.string.account_restricted_tips))
                return@setOnClickViews
            }

            if (GalvavikBizMkv.isSimulator()) {
                ToastUtil.showRes(R.string.simulate_hit_tips)
                return@setOnClickViews
            }

            val config = GalvavikBizMkv.textMatchConfig()
            // A null config counts as banReason 0, which goes straight to matching.
            val banReason = config?.banReason ?: 0
            if (banReason != 0) {
                // Code 6 opens MatchNoTimesDialog with a fresh read of the config and the stored
                // info; any other nonzero code is turned into a toast by getBanReasonText, e.g. 14
                // gets its own string and an unlisted 3 gets the same string as 6.
                if (banReason == 6) {
                    matchNoTimesDialog = MatchNoTimesDialog(GalvavikBizMkv.textMatchConfig(), GalvavikConfigSp.matchNoTimesInfo(), false) {
                        hideTopMini()
                    }
                    activity?.let { matchNoTimesDialog?.showDialog(it, pageTag()) }
                } else {
                    ToastUtil.showText(getBanReasonText(banReason))
                }
            } else {
                ActivityLauncher.startWithIntent(activity, MatchingActivity::class.java) { intent ->
                    intent.putExtra("type", "text")
                }
            }
        }

        // 语音匹配
        DensityUtils.setOnClickViews(voiceMatchLayout, currentBinding()?.clMiniMatchVoice) {
            // Unlike the text tile, banReason 7 or 17 is checked before the ban and restriction
            // checks and shows the config's own banMsg; this tile also leaves the text guide as it
            // is.
            val config = GalvavikBizMkv.voiceMatchConfig()
            if ((config?.banReason ?: 0) == 7 || (config?.banReason ?: 0) == 17) {
                ToastUtil.showText(config?.banMsg)
                return@setOnClickViews
            }

            if (GalvavikApplication.instance().isBanned()) {
                ToastUtil.showText(ResourceUtils.getString(R.string.login_ban_tips_text))
                return@setOnClickViews
            }
            if (GalvavikApplication.instance().isRestricted()) {
                ToastUtil.showText(ResourceUtils.getString(R.string.account_restricted_tips))
                return@setOnClickViews
            }

            if (GalvavikBizMkv.isSimulator()) {
                ToastUtil.showRes(R.string.simulate_hit_tips)
                return@setOnClickViews
            }

            // The config is read again here; banReason 0 requests the voice permissions before
            // launching.
            val banReason = GalvavikBizMkv.voiceMatchConfig()?.banReason ?: 0
            if (banReason != 0) {
                if (banReason == 6) {
                    matchNoTimesDialog = MatchNoTimesDialog(GalvavikBizMkv.voiceMatchConfig(), GalvavikConfigSp.matchNoTimesInfo(), false) {
                        hideTopMini()
                    }
                    activity?.let { matchNoTimesDialog?.showDialog(it, pageTag()) }
                } else {
                    ToastUtil.showText(getBanReasonText(banReason))
                }
            } else {
                // MatchingActivity with type "voice" is started from the requestPermissions
                // callback.
                PermissionHelper.requestPermissions(activity, PermissionHelper.voicePermissions()) {
                    ActivityLauncher.startWithIntent(activity, MatchingActivity::class.java) { intent ->
                        intent.putExtra("type", "voice")
                    }
                }
            }
        }

        // 房间
        DensityUtils.setOnClickViews(roomMatchLayout, currentBinding()?.clMiniMatchRoom) {
            // The room tile opens an in-app link with no ban, restriction or simulator checks.
            LinkOpener.openLink(activity, "exampleweb://app.example/room/recommendPage")
        }

        // 视频匹配
        DensityUtils.setOnClickViews(rallaLiaLayout, currentBinding()?.clMiniMatchVideo) {
            // Same ban, restriction and simulator checks as the text tile, but no banReason check;
            // the launch goes through showRallaLiaConfirm, which may show a one-time tip dialog
            // first.
            if (GalvavikApplication.instance().isBanned()) {
                ToastUtil.showText(ResourceUtils.getString(R.string.login_ban_tips_text))
                return@setOnClickViews
            }

            if (GalvavikApplication.instance().isRestricted()) {
                ToastUtil.showText(ResourceUtils.getString(R.string.account_restricted_tips))
                return@setOnClickViews
            }

            if (GalvavikBizMkv.isSimulator()) {
                ToastUtil.showRes(R.string.simulate_hit_tips)
                return@setOnClickViews
            }

            showRallaLiaConfirm {
                ActivityLauncher.startWithIntent(activity, MatchingActivity::class.java) { intent ->
                    intent.putExtra("type", "video")
                }
            }
        }
    }

    /**
     * Repaints the counters and the user's signal chip only from stored values, so it shows
     * whatever the last config fetch saved; requestSignalConfig and refreshMatchConfig call it
     * after each fetch.
     */
    internal fun updateMatchCount() {
        val textMatchInfo = GalvavikBizMkv.textMatchConfig()
        val voiceMatchInfo = GalvavikBizMkv.voiceMatchConfig()
        val signalStatusInfo = GalvavikBizMkv.currentSignalStatus()

        textMatchCount?.text = ResourceUtils.formatString(R.string.text_match_count_and_limit_text, textMatchInfo?.leftPlayCounts)

        // A stored signal status counts only when it has a non-empty staticFid; then its image,
        // name and gradient replace the default chip.
        if (signalStatusInfo != null && !TextUtils.isEmpty(signalStatusInfo.staticFid)) {
            val imageUrl = signalStatusInfo.staticFid
            ImageLoader.loadImage(imageUrl, ImageSourceType.MINI_SMALL, currentBinding()?.ivMineSignalIcon)
            currentBinding()?.tvPoke?.text = signalStatusInfo.name
            currentBinding()?.tvPoke?.setTextColor(ResourceUtils.getColor(R.color.color_common_night))
            val mod = currentBinding()?.llCurrentSignal?.background as? GradientDrawable
            // The gradient is applied only when both colors are non-empty and the background is a
            // GradientDrawable; Color.parseColor throws IllegalArgumentException on a malformed
            // string such as "#12".
            if (!TextUtils.isEmpty(signalStatusInfo.beginColor) &&
                !TextUtils.isEmpty(signalStatusInfo.endColor) &&
                mod != null) {
                mod.setColors(
                    intArrayOf(
                        Color.parseColor(signalStatusInfo.beginColor),
                        Color.parseColor(signalStatusInfo.endColor)
                    )
                )
            }
            currentBinding()?.ivSignalRightArrow?.setImageResource(R.drawable.galvavik_ic_social_signal_right_arrow)
        } else {
            // 没有信号时显示默认样式
            currentBinding()?.ivMineSignalIcon?.setImageRequest(
                ImageRequestBuilder.newBuilderWithResourceId(R.drawable.galvavik_ic_signal_default_icon).build()
            )
            currentBinding()?.tvPoke?.text = ResourceUtils.getString(R.string.social_signal_show_background)
            currentBinding()?.tvPoke?.setTextColor(ResourceUtils.getColor(R.color.color_common_text_tertiary_night))
            val mod = currentBinding()?.llCurrentSignal?.background as? GradientDrawable
            mod?.setColors(
                intArrayOf(ResourceUtils.getColor(R.color.color_common_fill_tertiary_night),
                    ResourceUtils.getColor(R.color.color_common_fill_tertiary_night)
                )
            )
            currentBinding()?.ivSignalRightArrow?.setImageResource(R.drawable.galvavik_ic_social_signal_right_arrow_black)

            // With no usable staticFid the stored status is cleared, so a status with a name but
            // no image is dropped from storage as well.
            GalvavikBizMkv.clearSignalStatus()
        }

        val isRallaLiaOpen = GalvavikBizMkv.isRallaLiaOpen()
        val rallaLiaInfo = GalvavikBizMkv.rallaLiaConfig
        val hideAll = rallaLiaInfo?.hideAll ?: false
        // Same condition showHeader uses for the header layout, so the icon matches the layout
        // chosen at startup unless the stored values changed since.
        if (isRallaLiaOpen && !hideAll) {
            rallaLiaIcon?.setImageResource(R.drawable.pink_video)
        } else {
            rallaLiaIcon?.setImageResource(R.drawable.vg_social_video_match_cover)
        }

        // 语音匹配次数
        voiceMatchCount?.visibility = View.VISIBLE
        // Counters show a plain label when the count is null or not above 0 and a formatted count
        // otherwise; e.g. leftPlayCounts 3 gives match_count_left with 3, while 0 or null gives
        // text_match_text.
        if ((voiceMatchInfo?.leftPlayCounts ?: 0) <= 0) {
            voiceMatchCount?.text = ResourceUtils.getString(R.string.text_match_text)
        } else {
            voiceMatchCount?.text = ResourceUtils.formatString(R.string.match_count_left, voiceMatchInfo?.leftPlayCounts)
        }
        rallaLiaCount?.visibility = View.VISIBLE
        roomMatchCount?.visibility = View.VISIBLE

        voiceMatchIcon?.setImageResource(R.drawable.vg_social_voice_bottom_cover)
        if ((textMatchInfo?.leftPlayCounts ?: 0) <= 0) {
            textMatchCount?.text = ResourceUtils.getString(R.string.text_match_text)
        } else {
            textMatchCount?.text = ResourceUtils.formatString(R.string.match_count_left, textMatchInfo?.leftPlayCounts)
        }

        //视频匹配
        if ((rallaLiaInfo?.leftPlayCounts ?: 0) <= 0) {
            // The rallaLia counter falls back to the video_match label when no plays are left.
            rallaLiaCount?.text = ResourceUtils.getString(R.string.video_match)
        } else {
            rallaLiaCount?.text = ResourceUtils.formatString(R.string.match_count_left, rallaLiaInfo?.leftPlayCounts)
        }
    }

    // 获取用户的信号
    private fun requestSignalList(loadMore: Boolean) {
        // Error and empty views are hidden first, even when a request is already running and the
        // call returns right after.
        lifecycleScope.launch {
            currentBinding()?.galvavikLayoutError?.root?.visibility = View.GONE
            currentBinding()?.galvavikLayoutEmptySocialSignal?.root?.visibility = View.GONE
        }

        // One list request at a time: a second call while one is running is dropped, not queued.
        if (currentCallForSignalList != null) return

        // A fresh load forgets boundUids so nothing is excluded; load-more sends what the adapter
        // recorded, e.g. boundUids 11 and 12 give excludeIds [11, 12], or null if the adapter is
        // null.
        if (!loadMore) signalAdapter?.clearBoundUids()
        val excludeIds = signalAdapter?.boundUids?.toLongArray()
        // The callback clears the in-flight marker before switching to the lifecycle scope, so a
        // new request can start as soon as this one answers.
        currentCallForSignalList = SocialApiService.getRecommendUserListNoRoom2(excludeIds) { response ->
            currentCallForSignalList = null
            lifecycleScope.launch {
                response.onSuccess {
                    currentBinding()?.recyclerView?.endRefresh()
                    // Only appended pages go through filterData, which drops rows already shown;
                    // setData receives loadMore as its isRefresh argument.
                    val filteredData = if (loadMore) filterData(data) else data
                    setData(filteredData, loadMore)
                }.onError {
                    currentBinding()?.recyclerView?.endRefresh()
                    // On failure with no rows yet the error view replaces the list; with rows
                    // present those rows stay and all overlays are hidden.
                    if (signalAdapter?.dataList.isNullOrEmpty()) {
                        currentBinding()?.recyclerView?.visibility = View.GONE
                        currentBinding()?.homeLoadingView?.visibility = View.GONE
                        currentBinding()?.galvavikLayoutError?.root?.visibility = View.VISIBLE
                        currentBinding()?.galvavikLayoutEmptySocialSignal?.root?.visibility = View.GONE
                    } else {
                        currentBinding()?.recyclerView?.visibility = View.VISIBLE
                        currentBinding()?.homeLoadingView?.visibility = View.GONE
                        currentBinding()?.galvavikLayoutError?.root?.visibility = View.GONE
                        currentBinding()?.galvavikLayoutEmptySocialSignal?.root?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Setting isTopMiniVisible to true before hideTopMini makes the hide path run rather than
     * return early, so the top bar always animates out and scrollY restarts from 0.
     */
    internal fun requestSignalConfig() {
        isTopMiniVisible = true
        scrollY = 0
        hideTopMini()

        // Offline, only the error view shows and no request is sent; Retry comes back here.
        if (!isConnected()) {
            currentBinding()?.recyclerView?.visibility = View.GONE
            currentBinding()?.homeLoadingView?.visibility = View.GONE
            currentBinding()?.galvavikLayoutError?.root?.visibility = View.VISIBLE
            currentBinding()?.galvavikLayoutEmptySocialSignal?.root?.visibility = View.GONE
            return
        }

        // Clearing is skipped while the RecyclerView is computing a layout, since changing its
        // adapter then throws IllegalStateException; in that case old rows stay until the next
        // setData replaces them.
        lifecycleScope.launch(Dispatchers.Main) {
            currentBinding()?.recyclerView?.visibility = View.VISIBLE
            if (currentBinding()?.recyclerView?.refreshView?.isComputingLayout == false) {
                signalAdapter?.clearData()
            }
            currentBinding()?.homeLoadingView?.visibility = View.VISIBLE
            currentBinding()?.homeLoadingView?.startLoading()
            currentBinding()?.galvavikLayoutEmptySocialSignal?.root?.visibility = View.GONE
            currentBinding()?.galvavikLayoutError?.root?.visibility = View.GONE
        }

        // The list request starts in the config callback whether the fetch succeeded or failed;
        // counters are repainted in both cases, but guides are only considered after a successful
        // fetch.
        SocialApiService.getSignalConfig2 { response ->
            requestSignalList(false)
            lifecycleScope.launch {
                response.onSuccess {
                    updateMatchCount()
                    currentBinding()?.let { showGuideOrTextGuide(it) }
                }.onError {
                    ToastUtil.showText(msg)
                    updateMatchCount()
                }
            }
        }
    }

    /**
     * isRefresh carries loadMore, so true means an appended page. Empty adapter and empty response
     * shows the empty view (unless the error view is up) and a toast; an empty appended page only
     * toasts; otherwise a fresh page replaces all rows, even an empty one over existing rows, and
     * an appended page goes after them.
     */
    private fun setData(response: ArrayList<SignalResponse>?, isRefresh: Boolean) {
        currentBinding()?.homeLoadingView?.visibility = View.GONE
        if (signalAdapter?.dataList.isNullOrEmpty() && (response == null || response.isEmpty())) {
            if (currentBinding()?.galvavikLayoutError?.root?.visibility != View.VISIBLE) {
                currentBinding()?.galvavikLayoutEmptySocialSignal?.root?.visibility = View.VISIBLE
            }
            ToastUtil.showRes(R.string.no_data_tip)
        } else {
            if (isRefresh && (response == null || response.isEmpty())) {
                ToastUtil.showRes(R.string.no_data_tip)
            } else {
                // A fresh load or an empty adapter is replaced outright. Otherwise new rows go after
                // the existing ones.
                if (!isRefresh || signalAdapter?.dataList.isNullOrEmpty()) {
                    signalAdapter?.replaceData(response)
                } else {
                    signalAdapter?.appendData(response, true)
                }
                // 初始化收缩效果
                currentBinding()?.recyclerView?.post {
                    // Posted so the header has been laid out and measured before thresh is
                    // computed.
                    setCollapsed()
                }
            }
        }
    }

    // 做一个懒加载，否则 headHeight = 0
    private fun setCollapsed() {
        // thresh is computed only once, from the first nonzero result: header height minus 114 dp
        // (69 + 45). A 900 px header at density 3 gives 900 − 342 = 558 px of scroll before the
        // bar shows; an unmeasured header gives −342, which is kept because it is not 0.
        if (thresh == 0) {
            val headHeight: Int = headerBinding?.root?.measuredHeight ?: 0
            thresh = headHeight - ResourceUtils.dpToPx(69f + 45f)
        }
    }

    /**
     * Built once: the background drawable is scaled to screen width and height, then a 100 dp
     * strip is cropped starting 15 dp below viewTemp2's top on screen, so the bar shows the part
     * of the background behind it.
     */
    private fun loadBlurBackground() {
        if (blurBackground != null) return

        val srcBitmap = BitmapFactory.decodeResource(activity?.resources, R.drawable.galvavik_main_social_blur_bg)
        val w = srcBitmap.width
        val h = srcBitmap.height
        val scaleWidth = ResourceUtils.screenWidth().toFloat() / w
        val scaleHeight = ResourceUtils.screenHeight().toFloat() / h

        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)

        val newbmp = Bitmap.createBitmap(srcBitmap, 0, 0, w, h, matrix, true)

        val location = IntArray(2)
        currentBinding()?.viewTemp2?.getLocationOnScreen(location)

        // E.g. viewTemp2 at y = 240 px and density 3 crops rows 285 up to 585 of the scaled
        // bitmap; the strip must fit inside the screen height, or createBitmap throws
        // IllegalArgumentException.
        blurBackground = Bitmap.createBitmap(newbmp, 0, location[1] + ResourceUtils.dpToPx(15f), newbmp.width, ResourceUtils.dpToPx(100f))
        currentBinding()?.llTopMini?.background = BitmapDrawable(blurBackground)
    }

    /**
     * The bar is made visible before animating: it slides down from half its height above its
     * place and fades from 0.5 to 1 over 200 ms; the blur background is built after the animation
     * starts, and only on the first show.
     */
    private fun showTopMini() {
        if (isTopMiniVisible) return

        currentBinding()?.llTopMini?.visibility = View.VISIBLE
        val animatorTrans = ObjectAnimator.ofFloat(currentBinding()?.llTopMini, View.TRANSLATION_Y, -(currentBinding()?.llTopMini?.height?.toFloat() ?: 0f) / 2, 0f)
        val animatorAlpha = ObjectAnimator.ofFloat(currentBinding()?.llTopMini, View.ALPHA, 0.5f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.duration = 200
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.playTogether(animatorAlpha, animatorTrans)
        animatorSet.start()
        loadBlurBackground()
        isTopMiniVisible = true
    }

    /**
     * The bar animates up and fades out over 100 ms, while GONE is applied in a coroutine after
     * the same 100 ms.
     */
    private fun hideTopMini() {
        if (!isTopMiniVisible) return

        val animatorTrans = ObjectAnimator.ofFloat(currentBinding()?.llTopMini, View.TRANSLATION_Y, 0f, -(currentBinding()?.llTopMini?.height?.toFloat() ?: 0f) / 2)
        val animatorAlpha = ObjectAnimator.ofFloat(currentBinding()?.llTopMini, View.ALPHA, 1f, 0f)
        val animatorSet = AnimatorSet()
        animatorSet.duration = 100
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.playTogether(animatorAlpha, animatorTrans)
        animatorSet.start()
        // The delayed GONE checks the flag again, so a show that happens inside the 100 ms window
        // keeps the bar visible.
        lifecycleScope.launch {
            delay(100)
            if (!isTopMiniVisible) {
                currentBinding()?.llTopMini?.visibility = View.GONE
            }
        }
        // The flag is cleared right away rather than after the delay, so a scroll back past thresh
        // during the fade starts showTopMini at once.
        isTopMiniVisible = false
    }

    // region 蒙层引导
    // 文字匹配
    private fun showGuideForText(binding: FragmentMainSocialListBinding) {
        // One-shot: the stored flag is cleared before it is checked, so the guide appears at most
        // once even though this runs after every successful config fetch and every filter-guide
        // dismissal.
        val isOpen: Boolean = GalvavikBizMkv.needShowTextGuide()
        GalvavikBizMkv.setNeedShowTextGuide(false)
        if (isOpen) {
            MainBottomMaskShadowEvent(true).post()
            textGuideMask?.visibility = View.VISIBLE
            videoGuideMask?.visibility = View.VISIBLE
            roomGuideMask?.visibility = View.VISIBLE
            binding.llFuncMask.visibility = View.GONE
            binding.titleMask.visibility = View.VISIBLE
            binding.recycleViewMask.visibility = View.VISIBLE
            val config = GalvavikBizMkv.rallaLiaConfig
            val hideAll = config?.hideAll ?: false
            val isFlag: Boolean = GalvavikBizMkv.isRallaLiaOpen()

            val params: ViewGroup.LayoutParams = binding.recycleViewMask.layoutParams
            if (isFlag && !hideAll) {
                binding.recycleViewMask.layoutParams = params.apply {
                    // In the header layout the mask covers the list below the header, e.g. a 1800
                    // px list with a 600 px header gives a 1200 px mask; other layouts use the
                    // full screen height.
                    height = binding.recyclerView.measuredHeight - (headerBinding?.root?.measuredHeight ?: 0)
                }
            } else {
                binding.recycleViewMask.layoutParams = params.apply {
                    height = ResourceUtils.screenHeight()
                }
            }

            val layoutParams: ConstraintLayout.LayoutParams = binding.titleMask.layoutParams as ConstraintLayout.LayoutParams
            // Text guide uses marginEnd 0 so the title mask spans the full width; the filter guide
            // sets 45 dp instead, leaving a gap at the end.
            layoutParams.marginEnd = ResourceUtils.dpToPx(0f)
            binding.titleMask.layoutParams = layoutParams
            binding.idMainFragmentSocial.setBackgroundColor(ResourceUtils.getColor(R.color.mask_translucence))

            AppEventReporter.reportGuideShow("text_match")
            // The bubble appears after 1000 ms; onPause removes this callback, so leaving the page
            // in that window means no bubble.
            mHip.postDelayed({ showGuidePopForText(binding) }, 1000)
        }
    }

    // 展示弹窗气泡
    private fun showGuidePopForText(binding: FragmentMainSocialListBinding) {
        // Any tap on a mask or guide overlay ends the guide; overlays missing from the layout are
        // passed as null.
        val viewList = listOf<View?>(textGuideMask, videoGuideMask, roomGuideMask, binding.recycleViewMask, binding.llFuncMask, binding.titleMask).toTypedArray()
        DensityUtils.setOnClickViews(*viewList) {
            hideTextGuide()
        }

        // The bubble is created only while the fragment is resumed and attached, anchored on the
        // text tile; dismissing it also ends the guide.
        if (isResumed && host != null) {
            popupWindow = activity?.let { GuidePopup(it) }
            textMatchLayout?.let {
                if (popupWindow != null)
                    popupWindow?.showAt(it)
            }
            popupWindow?.setOnDismissListener { hideTextGuide() }
        }
    }

    // 文字匹配引导消失逻辑
    private fun hideTextGuide() {
        // Restores the page background and hides every mask and the bubble; it also runs on every
        // text-tile tap, and posts MainBottomMaskShadowEvent(false) to pair with the true posted
        // when a guide opens.
        currentBinding()?.idMainFragmentSocial?.setBackgroundResource(R.drawable.galvavik_main_social_blur_bg) // 蒙层隐藏
        textGuideMask?.visibility = View.GONE
        videoGuideMask?.visibility = View.GONE
        roomGuideMask?.visibility = View.GONE
        currentBinding()?.llFuncMask?.visibility = View.GONE
        currentBinding()?.titleMask?.visibility = View.GONE
        currentBinding()?.recycleViewMask?.visibility = View.GONE
        popupWindow?.dismiss()
        MainBottomMaskShadowEvent(false).post()
    }

    // 更换筛选条件引导
    private fun showGuideForFilter(binding: FragmentMainSocialListBinding) {
        // Shown only until it is marked; the mark is set right after the open animation starts, so
        // the guide never returns even if the page closes mid-animation.
        if (LayoutDirectionHelper.isFilterGuideShown()) {
            return
        } else {
            binding.llFuncMask.visibility = View.VISIBLE
            binding.titleMask.visibility = View.VISIBLE
            binding.recycleViewMask.visibility = View.VISIBLE
            val layoutParams = binding.titleMask.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginEnd = ResourceUtils.dpToPx(45f)
            binding.titleMask.layoutParams = layoutParams

            // 拦截蒙层点击
            binding.titleMask.setClickAction {}
            // The masks get click handlers that do nothing, so tapping them does not end this
            // guide; only the filter click path calls hideFilterGuide.
            binding.recycleViewMask.setClickAction {}
            binding.llFuncMask.setClickAction {}

            binding.llPopGuideFilter.visibility = View.VISIBLE
            binding.redPoint.visibility = View.VISIBLE
            binding.filterLottie.visibility = View.VISIBLE
            binding.filterLottie.v()

            binding.idMainFragmentSocial.setBackgroundColor(ResourceUtils.getColor(R.color.mask_translucence))
            // pivotX is measured from the view's left edge: 24 dp in right-to-left layouts and 226
            // dp in left-to-right ones, so the bubble grows from the mirrored side.
            binding.llPopGuideFilter.pivotX = ResourceUtils.dpToPxFloat(if (LayoutDirectionHelper.isRtl()) 24f else 226f)
            // Scale runs 0 → 1.06 → 1 together with a fade-in, all over 600 ms.
            val animatorX = ObjectAnimator.ofFloat(binding.llPopGuideFilter, View.SCALE_X, 0f, 1.06f, 1f)
            val animatorY = ObjectAnimator.ofFloat(binding.llPopGuideFilter, View.SCALE_Y, 0f, 1.06f, 1f)
            val animatorAlpha = ObjectAnimator.ofFloat(binding.llPopGuideFilter, View.ALPHA, 0f, 1f)

            val animatorSet = AnimatorSet()
            animatorSet.playTogether(animatorX, animatorY, animatorAlpha)
            animatorSet.duration = 600
            animatorSet.start()
            LayoutDirectionHelper.markFilterGuideShown()
            MainBottomMaskShadowEvent(true).post()
        }
    }

    // 更换筛选条件引导消失逻辑
    private fun hideFilterGuide() {
        // Runs on every filter tap, not only while the guide is up, and always posts
        // MainBottomMaskShadowEvent(false) right away.
        currentBinding()?.idMainFragmentSocial?.setBackgroundResource(R.drawable.galvavik_main_social_blur_bg) // 蒙层隐藏
        currentBinding()?.llFuncMask?.visibility = View.GONE
        currentBinding()?.titleMask?.visibility = View.GONE
        currentBinding()?.recycleViewMask?.visibility = View.GONE
        currentBinding()?.redPoint?.visibility = View.GONE

        currentBinding()?.filterLottie?.visibility = View.GONE
        currentBinding()?.filterLottie?.j()

        val animatorX = ObjectAnimator.ofFloat(currentBinding()?.llPopGuideFilter, View.SCALE_X, 1f, 0f)
        val animatorY = ObjectAnimator.ofFloat(currentBinding()?.llPopGuideFilter, View.SCALE_Y, 1f, 0f)
        val animatorSet = AnimatorSet()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            // After the 400 ms shrink the bubble is hidden and the text guide is tried next, so
            // the two guides appear one after the other.
            override fun onAnimationEnd(animator: Animator) {
                currentBinding()?.llPopGuideFilter?.visibility = View.GONE
                currentBinding()?.let { showGuideForText(it) }
            }
        })
        animatorSet.playTogether(animatorX, animatorY)
        animatorSet.duration = 400
        animatorSet.start()
        MainBottomMaskShadowEvent(false).post()
    }

    /**
     * The filter guide comes first; only after it has been marked shown does a config success lead
     * to the text guide.
     */
    private fun showGuideOrTextGuide(binding: FragmentMainSocialListBinding) {
        if (!LayoutDirectionHelper.isFilterGuideShown()) {
            showGuideForFilter(binding)
        } else {
            showGuideForText(binding)
        }
    }

    // 视频匹配弹窗
    private fun showRallaLiaConfirm(onConfirm: () -> Unit) {
        // When the tip is no longer needed, onConfirm runs at once and no dialog appears.
        if (!GalvavikBizMkv.needShowRallaLiaTip()) {
            onConfirm()
            return
        }
        // The dialog is built once and keeps the onConfirm from that first build; since the tip is
        // marked shown right away, later taps skip the dialog anyway.
        if (tipDialog == null) {
            tipDialog = AppConfirmDialog.Builder()
                .setTitle(ResourceUtils.getString(R.string.video_match_with_coins_title))
                .setContent(ResourceUtils.getString(R.string.video_match_guide_content))
                .setPositiveText(ResourceUtils.getString(R.string.galvavik_string_know))
                .setCancelable(false)
                .setContentGravity(Gravity.START)
                .setTopImage(R.drawable.video_match_tip_bg)
                .setPositiveTextColor(ResourceUtils.getColor(R.color.color_common_night))
                .setOnPositiveClick { onConfirm() }
                .build()
        }
        activity?.let { tipDialog?.showDialog(it, pageTag()) }
        // Marked as soon as the dialog is shown, so the tip appears once even if the user leaves
        // without pressing the button.
        GalvavikBizMkv.markRallaLiaTipShown()
    }
    // endregion

    // region 刷新signal
    // 刷新匹配次数
    @Subscribe
    fun refreshMatchConfig(event: RefreshMatchConfigEvent) {
        // Refetches the config and repaints counters whatever the result; unlike
        // requestSignalConfig it leaves the list and guides alone.
        SocialApiService.getSignalConfig2 {
            lifecycleScope.launch {
                updateMatchCount()
            }
        }
    }

    // 更新信号
    @Subscribe
    fun updateMineSignal(event: SignalEvent) {
        // UPDATE applies the event's image, name and gradient; any other type resets the chip to
        // its default look, without clearing the stored status as updateMatchCount does.
        if (event.type == SignalUpdateType.UPDATE) {
            ImageLoader.loadImage(event.fid, ImageSourceType.MINI_SMALL, currentBinding()?.ivMineSignalIcon)
            currentBinding()?.tvPoke?.text = event.name
            currentBinding()?.tvPoke?.setTextColor(ResourceUtils.getColor(R.color.color_common_night))
            val mod = currentBinding()?.llCurrentSignal?.background as? GradientDrawable
            mod?.setColors(
                intArrayOf(
                    Color.parseColor(event.beginColor),
                    Color.parseColor(event.endColor)
                )
            )
            currentBinding()?.ivSignalRightArrow?.setImageResource(R.drawable.galvavik_ic_social_signal_right_arrow)
        } else {
            currentBinding()?.ivMineSignalIcon?.setImageRequest(
                ImageRequestBuilder.newBuilderWithResourceId(R.drawable.galvavik_ic_signal_default_icon).build()
            )
            currentBinding()?.tvPoke?.text = ResourceUtils.getString(R.string.social_signal_show_background)
            currentBinding()?.tvPoke?.setTextColor(ResourceUtils.getColor(R.color.color_common_text_tertiary_night))
            val mod = currentBinding()?.llCurrentSignal?.background as? GradientDrawable
            mod?.setColors(
                intArrayOf(
                    ResourceUtils.getColor(R.color.color_common_fill_tertiary_night),
                    ResourceUtils.getColor(R.color.color_common_fill_tertiary_night)
                )
            )
            currentBinding()?.ivSignalRightArrow?.setImageResource(R.drawable.galvavik_ic_social_signal_right_arrow_black)
        }
    }

    // 任务中心红点
    @Subscribe
    fun refreshTaskCenterStatusEvent(event: RefreshTaskCenterStatusEvent) {
        // Also fired by the task-center click above with show = false.
        currentBinding()?.redPointDailyTask?.visibility = if (event.show) View.VISIBLE else View.GONE
    }
    // endregion

    // region 其他
    private fun sayHiOrChat(response: SignalResponse, itemBinding: GalvavikItemSocialHomeListBinding, position: Int) {
        // A user who can be greeted gets a greeting, and on success only that row is redraw at its
        // position; otherwise a chat opens with a UserInfo holding only the uid.
        if (response.canGreeting) {
            AppEventReporter.reportP2pFastChat(response.uid, 1046)
            UserApiService.sayHi(response.uid, 1046) { chatConf ->
                lifecycleScope.launch(Dispatchers.Main) {
                    chatConf.onSuccess {
                        // position is the one captured when the row was tapped, so the redraw
                        // targets that index when the reply arrives.
                        signalAdapter?.notifyItemChanged(position)
                    }.onError {
                        ToastUtil.showText(msg)
                    }
                }
            }
        } else {
            // Only uid is set on the new UserInfo before it is passed to SingleChatActivity.
            val bean: BaseUserInfo = UserInfo()
            bean.uid = response.uid
            SingleChatActivity.start(context as Activity, 1046, bean)
        }
    }

    @Subscribe
    fun onRefreshEvent(event: RefreshEvent) {
        // Refresh events for other tabs are ignored.
        if (event.type() != RefreshType.SOCIAL) {
            return
        }
        // Clears boundUids before the full reload so the first page is requested without excludes.
        signalAdapter?.clearBoundUids()
        requestSignalConfig()
    }

    // 过滤掉列表中已有的数据
    private fun filterData(signalAll: ArrayList<SignalResponse>?): ArrayList<SignalResponse>? {
        // With a null or empty adapter the input is returned as is; otherwise only rows not
        // already shown are kept, e.g. adapter A, B and page B, C gives C.
        if (signalAdapter != null && signalAdapter?.dataList?.isEmpty() != true) {
            val result = ArrayList<SignalResponse>()
            result.clear()
            signalAll?.forEach {
                // contains relies on SignalResponse equality, so rows count as duplicates only
                // when equals says so.
                if (signalAdapter?.dataList?.contains(it) == false) {
                    result.add(it)
                }
            }
            Logger.debug("filterData", "result = ${result.size}")
            return result
        }
        return signalAll
    }

    /**
     * Codes 6, 7 and 14 map to their own strings; any other code gets the same string as 6.
     */
    private fun getBanReasonText(code: Int): String {
        return when(code) {
            6 -> ResourceUtils.getString(R.string.galvavik_string_no_times)
            7 -> ResourceUtils.getString(R.string.galvavik_string_time_to_open)
            14 -> ResourceUtils.getString(R.string.homepage_entrance_voice_ban)
            else -> ResourceUtils.getString(R.string.galvavik_string_no_times)
        }
    }
    // endregion
}
