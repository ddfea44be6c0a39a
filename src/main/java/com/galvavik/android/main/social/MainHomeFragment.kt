/*
 * Drives the social home tab: a list of recommended users, a fixed block of match entrances (text,
 * voice, video, room) above it, a daily task button and a recharge pack banner. Each config fetch
 * through getHomeMatchConfig picks one of four entrance layouts in updateTopFunEnter, which caches
 * that layout's views in the mini* fields. bindMiniEntryClicks, updateMatchCounters and
 * applyMiniLabelColors then work on those cached views, so they must run after it. EventBus
 * subscribers refetch the config or refresh the task dot and pack banner. mainHandler holds only
 * the repeating daily task animation and is cleared on pause, when the dot is hidden, and on
 * destroy.
 */
package com.galvavik.android.main.social

import org.greenrobot.eventbus.Subscribe
import span.CenteredImageSpan
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.base.sys.link.LinkNavigator
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ScreenUtils
import com.base.sys.utils.PermissionService
import com.base.widget.activity.BaseActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.loadAsset
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.FragmentMainHomeBinding
import com.galvavik.android.main.base.BaseMainFragment
import com.galvavik.android.main.feed.events.RefreshType
import com.galvavik.android.main.social.adapter.HomeMultiTypeAdapter
import com.galvavik.android.main.social.api.SocialApiService
import com.galvavik.android.main.social.api.SocialRepository
import com.galvavik.android.main.social.dialog.MatchNoTimesDialog
import com.galvavik.android.main.social.dialog.RechargePackHelper
import com.galvavik.android.main.social.event.HomeCanRefresh
import com.galvavik.android.main.social.event.RefreshMatchConfigEvent
import com.galvavik.android.main.social.event.RefreshTaskCenterStatusEvent
import com.galvavik.android.payvideo.RallaLiaLoadingActivity
import com.galvavik.android.rank.RankActivity
import com.galvavik.android.room.ui.task.TaskCenterActivity
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.EventBusProxy
import event.FeedRefreshEvent
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.utils.ConfirmDialogUtils
import com.galvavik.android.utils.ErrorMessageProvider
import com.galvavik.android.video.match.FuncGenderFilterDialog
import com.galvavik.android.views.ViewStyler
import com.galvavik.android.setting.justpay.api.PayApiService.WalletRefreshEvent
import app.settings.AppCommonSp
import app.settings.DeviceMkv
import app.resources.LocaleResIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.min
import libx.android.design.core.featuring.LibxTextView
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * The entrance layout depends on two stored flags: GalvavikBizMkv.getPartyMatchOpen() and the
 * hideAll field of getRallaLiaConfig(), which counts as true when that config is missing.
 */
class MainHomeFragment : BaseMainFragment<FragmentMainHomeBinding>() {
    /**
     * Created in onViewBindingCreated before the first config fetch, because updateTopFunEnter
     * reads its header view holder in the header-embedded layout.
     */
    private var adapter: HomeMultiTypeAdapter? = null

    /**
     * Sum of the dy values seen by scrollListener since the last reset in updateTopFunEnter.
     * Upward scrolls subtract, so at the top it returns to 0.
     */
    private var scrollOffset = 0

    /**
     * This field and the view fields below point into whichever layout updateTopFunEnter chose
     * last: the adapter header or one of the three stubs. A field that the chosen layout does not
     * look up keeps the value from an earlier call, or null.
     */
    private var miniVoiceDescView: LibxTextView? = null

    private var miniTextChatView: LibxTextView? = null

    private var miniVoiceChatView: LibxTextView? = null

    private var miniVideoChatView: LibxTextView? = null

    private var miniRoomChatView: LibxTextView? = null

    private var miniBadgeView: LibxTextView? = null

    private var miniIconView: LibxTextView? = null

    private var miniTextLayout: ConstraintLayout? = null

    private var miniVoiceLayout: ConstraintLayout? = null

    private var miniVideoLayout: ConstraintLayout? = null

    private var miniRoomLayout: ConstraintLayout? = null

    private var playCountView: LibxTextView? = null

    private var voiceAvatarView: ImageView? = null

    private var voiceAvatarAnimView: PAGView? = null

    /**
     * Cropped background for llTopMini. It is built on the first call to updateMiniBlurBackground
     * and then reused, so later changes to the featured-list flag do not resize it.
     */
    private var miniBlurBitmap: Bitmap? = null

    /**
     * These hold the layouts inflated from the entrance stubs of the current binding.
     */
    private var videoStubView: View? = null

    private var partyStubView: View? = null

    private var stub2View: View? = null

    /**
     * Runs on the main looper so the animation runnable can touch views. Every cleanup calls
     * removeCallbacksAndMessages(null), which drops everything posted here.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onViewBindingCreated(
        viewBinding: FragmentMainHomeBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // The adapter must be attached before getHomeMatchConfig's callback runs, since the header
        // lookup goes through adapter.headerViewHolder.
        adapter = HomeMultiTypeAdapter(this)
        viewBinding.kttRecyclerView.initLayoutManager(activity)
        viewBinding.kttRecyclerView.adapter = adapter
        getHomeMatchConfig()

        updateDailyPackage()
        // Mirrors the pack image horizontally for Arabic, so the artwork faces the other way in
        // the RTL layout.
        viewBinding.ivDailyPackage.rotationY = if (AppCommonSp.isArabicLanguage()) 180f else 0f

        requestRecommendGoodUser()
    }

    override fun initListeners() {
        super.initListeners()
        // A pull refetches the match config, which ends the refresh indicator in its callback. It
        // also posts a SOCIAL FeedRefreshEvent so feed listeners reload too.
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            getHomeMatchConfig()
            DensityUtils.postEvent(FeedRefreshEvent(RefreshType.SOCIAL))
        }

        binding?.tabRecommended?.setOnClickFunction { v: View -> onRecommendedTabClick(v) }

        binding?.tabFeatured?.setOnClickFunction { v: View -> onFeaturedTabClick(v) }

        binding?.flDailyTask?.setOnClickFunction { v: View -> onDailyTaskClick(v) }

        binding?.pagDailyTask?.setOnClickFunction { v: View -> onPagDailyTaskClick(v) }

        binding?.ivDailyPackageClose?.setOnClickFunction { v: View -> onCloseDailyPackageClick(v) }

        binding?.idTbActionRank?.setOnClickFunction { v: View -> onRankClick(v) }

        // The filter icon opens the gender filter dialog. Its change callback ends in
        // onFilterChanged.
        DensityUtils.setOnClickViews(arrayOf(binding?.ivIconFilter)) { onFilterClick(it) }
    }


    @Subscribe
    fun onRefreshEvent(event: FeedRefreshEvent) {
        // Only SOCIAL refreshes trigger a refetch; other RefreshType values are ignored here.
        if (event.type === RefreshType.SOCIAL) {
            getHomeMatchConfig()
        }
    }

    override fun onResume() {
        super.onResume()
        AppEventReporter.reportTabBottomMatchClick()

        // The dot and animation show if either the daily or the anchor task has a pending red
        // point. This also restarts the animation loop that onPause cleared.
        updateDailyTaskVisibility(
            AppCommonSp.isDailyTaskRedPoint() ||
                    AppCommonSp.isAnchorTaskRedPoint())
    }

    @Subscribe
    fun onHomeCanRefresh(event: HomeCanRefresh) {
        // Lets another component turn pull-to-refresh off and on, for example while a nested view
        // handles the vertical gesture.
        binding?.swipeRefreshLayout?.isEnabled = event.can
    }

    override fun onPause() {
        super.onPause()
        // Stops the repeating daily task animation while the fragment is not visible. onResume
        // starts it again if a red point is still pending.
        mainHandler.removeCallbacksAndMessages(null)
    }

    @Subscribe
    fun onWalletRefreshEvent(result: WalletRefreshEvent) {
        // A wallet change may change whether a pack can be bought, so the banner is re-evaluated.
        updateDailyPackage()
    }

    @Subscribe
    fun refreshMatchConfig(event: RefreshMatchConfigEvent) {
        // Lets other screens force the entrance block to rebuild after they change the match
        // config.
        getHomeMatchConfig()
    }

    // Fades the mini entrance bar in as the list scrolls away from the top
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrollOffset += dy
            // Fades in over the first 400 px of scrolling. For example, a summed offset of 200
            // gives alpha 0.5, and 0 hides the bar entirely.
            val alpha = scrollOffset / 400f
            // This listener is attached only in the header-embedded layout. The other layouts keep
            // a fixed entrance block and remove it.
            applyMiniAlpha(alpha)
        }

    }


    private fun applyMiniAlpha(alpha: Float) {
        // The bar is GONE only at exactly 0, so it stops taking touches when the list is back at
        // the top.
        binding?.llTopMini?.visibility = if (alpha == 0f) View.GONE else View.VISIBLE
        binding?.llTopMini?.alpha = alpha
        // Runs on every scroll tick, but after the first successful decode it does nothing,
        // because miniBlurBitmap is no longer null.
        updateMiniBlurBackground()
    }


    private fun updateMiniBlurBackground() {
        // If the resource fails to decode, the field stays null and the next scroll tick tries
        // again.
        if (miniBlurBitmap == null) {
            val bitmap = BitmapFactory.decodeResource(activity?.resources, AppResourceIds.bgHomeTop)
            if (bitmap != null) {
                val originalWidth = bitmap.width
                val originalHeight = bitmap.height
                // Stretches the image to the full screen size on both axes, independently. For
                // example, a 1080×1920 source on a 1080×2400 screen gets scales of 1.0 and 1.25.
                val newWidth = ResourceUtils.getScreenWidth()
                val newHeight = ResourceUtils.getScreenHeight()
                val scaleWidth = newWidth / originalWidth.toFloat()
                val scaleHeight = newHeight / originalHeight.toFloat()
                val matrix = Matrix()
                matrix.postScale(scaleWidth, scaleHeight)
                val scaledBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    originalWidth,
                    originalHeight,
                    matrix,
                    true
                )
                val temp2Loc = IntArray(2)
                binding?.viewTemp2?.getLocationOnScreen(temp2Loc)

                // The bar is taller when the featured tab row is shown, matching llTab's
                // visibility set in applyMiniLabelColors.
                val cropHeight = ResourceUtils.dpToPxInt(
                    if (GalvavikBizMkv.getShowFeaturedList())
                        144f else 104f)
                // Skip the title bar and the status bar above it
                val topViewHeight = ResourceUtils.dpToPx(44f) +
                        ScreenUtils.getStatusBarHeight(activity)
                // Caps the crop at the rows left below the offset, so createBitmap does not read
                // past the bottom. For example, with a 2400 px bitmap, a 100 px top and a wanted
                // 312 px, the crop is 312. With only 250 px left, it is 250.
                val cropHeight2 =
                    min(cropHeight, scaledBitmap.height - topViewHeight)
                val croppedBitmap = Bitmap.createBitmap(
                    scaledBitmap,
                    0,
                    topViewHeight,
                    scaledBitmap.width,
                    cropHeight2
                )
                // Only the cropped strip is kept. The decoded and scaled bitmaps are not stored.
                miniBlurBitmap = croppedBitmap
                binding?.llTopMini?.background = BitmapDrawable(miniBlurBitmap)
            }
        }
    }

    private fun getHomeMatchConfig() {
        SocialRepository.getHomeMatchConfig(activity) {
            // The repository callback is moved into lifecycleScope so the view work runs on the
            // main thread and stops once the lifecycle is destroyed. updateTopFunEnter must come
            // first because the next three calls read the views it caches.
            lifecycleScope.launch {
                updateTopFunEnter()
                bindMiniEntryClicks()
                updateMatchCounters()
                applyMiniLabelColors()
                // Ends the pull indicator whether or not the refresh was started by a pull.
                binding?.swipeRefreshLayout?.finishRefresh()
            }
        }
    }

    /**
     * When show is false the PAG view is hidden, the static view comes back, and the loop is
     * cancelled. When true, startDailyTaskAnim swaps them on its first run.
     */
    private fun updateDailyTaskVisibility(show: Boolean) {

        if (show) {
            binding?.redPointDailyTask?.isVisible = true
            startDailyTaskAnim()
        } else {
            binding?.redPointDailyTask?.isVisible = false
            binding?.pagDailyTask?.isVisible = false
            binding?.viewDailyTask?.isVisible = true
            // 停止闪烁动画
            mainHandler.removeCallbacksAndMessages(null)
        }
    }

    // Replays the daily task PAG every 12 seconds
    private fun startDailyTaskAnim() {
        // Clears any earlier loop first, so repeated calls from onResume and the task-center event
        // do not stack several 12-second cycles.
        mainHandler.removeCallbacksAndMessages(null)
        val runnable = object : Runnable {
            override fun run() {
                binding?.viewDailyTask?.visibility = View.INVISIBLE
                binding?.pagDailyTask?.isVisible = true
                binding?.pagDailyTask?.scaleMode = 3
                binding?.pagDailyTask?.loadAsset("pag_daily_task_home.pag", 0)
                // Reschedules itself, so the loop continues until a removeCallbacksAndMessages
                // call on mainHandler.
                mainHandler.postDelayed(this, 12000)
            }
        }
        mainHandler.post(runnable)
    }

    /**
     * Used as the action of MatchNoTimesDialog. It opens text matching with the extra "pay" set to
     * true, unlike the plain entrance click.
     */
    private fun openMatchingWithPay() {
        ActivityUtils.startActivityWithIntent(activity, MatchingActivity::class.java) { intent ->
            intent.putExtra("type", "text")
            intent.putExtra("pay", true)
        }
    }

    // Picks the entrance layout for the enabled match types and caches its views
    private fun updateTopFunEnter() {
        val switchSource = GalvavikBizMkv.getRallaLiaConfig()
        // A missing config counts as hideAll = true, which rules out the two branches below that
        // need hideAll to be false.
        val videoSwitch = switchSource?.hideAll ?: true
        val partySwitch = GalvavikBizMkv.getPartyMatchOpen()

        AppLog.info(
            "HomeMultiTypeAdapter, initTopFunEnter videoSwitch = $videoSwitch , partySwitch = $partySwitch"
        )

        // The top padding for the list follows the branch: 52 dp for the header-embedded
        // entrances, 190 dp for either three-item stub, 155 dp for stub2. For example, party on
        // and hideAll false gives 52 dp.
        val height = if (partySwitch && !videoSwitch) {
            ResourceUtils.dpToPx(52f)
        } else if (!partySwitch && !videoSwitch) {
            ResourceUtils.dpToPx(190f)
        } else if (partySwitch) {
            ResourceUtils.dpToPx(190f)
        } else {
            ResourceUtils.dpToPx(155f)
        }

        // Party on and hideAll false: the entrances live in the adapter's header, which scrolls
        // with the list, so the fixed container is hidden and the fading mini bar stands in for it
        // once the header scrolls away.
        if (partySwitch && !videoSwitch) {
            val view = adapter?.headerViewHolder?.itemView?.findViewById<LibxTextView>(
                ResourceIds.tvMatchTextTitle)
            miniTextChatView = view
            val textLayout =
                adapter?.headerViewHolder?.itemView?.findViewById<ConstraintLayout>(
                    ResourceIds.clMatchText)
            miniTextLayout = textLayout
            val playCount =
                adapter?.headerViewHolder?.itemView?.findViewById<LibxTextView>(
                    ResourceIds.tvMatchTextCount)
            playCountView = playCount

            val voiceLayout =
                adapter?.headerViewHolder?.itemView?.findViewById<ConstraintLayout>(
                    ResourceIds.clMatchVoice)
            miniVoiceLayout = voiceLayout
            miniVoiceChatView =
                adapter?.headerViewHolder?.itemView?.findViewById<LibxTextView>(
                    ResourceIds.tvMatchVoiceTitle)

            miniVoiceDescView =
                adapter?.headerViewHolder?.itemView?.findViewById<LibxTextView>(
                    ResourceIds.tvMatchVoiceDesc)

            voiceAvatarView =
                adapter?.headerViewHolder?.itemView?.findViewById(ResourceIds.ivMatchVoiceAvatar)
            voiceAvatarAnimView =
                adapter?.headerViewHolder?.itemView?.findViewById(ResourceIds.pagMatchVoiceAvatar)

            val videoLayout =
                adapter?.headerViewHolder?.itemView?.findViewById<ConstraintLayout>(
                    ResourceIds.clMatchVideo)
            miniVideoLayout = videoLayout
            miniVideoChatView =
                adapter?.headerViewHolder?.itemView?.findViewById<LibxTextView>(
                    ResourceIds.tvMatchVideoTitle)
            miniBadgeView =
                adapter?.headerViewHolder?.itemView?.findViewById<LibxTextView>(
                    ResourceIds.tvMatchVideoDesc)

            val roomLayout =
                adapter?.headerViewHolder?.itemView?.findViewById<ConstraintLayout>(
                    ResourceIds.clMatchRoom)
            miniRoomLayout = roomLayout
            miniRoomChatView =
                adapter?.headerViewHolder?.itemView?.findViewById<LibxTextView>(
                    ResourceIds.tvMatchRoomTitle)

            miniIconView =
                adapter?.headerViewHolder?.itemView?.findViewById<LibxTextView>(
                    ResourceIds.tvMatchRoomDesc)

            // Removed before it is added, so repeated config fetches leave exactly one copy of the
            // listener.
            binding?.kttRecyclerView?.removeOnScrollListener(scrollListener)
            binding?.kttRecyclerView?.addOnScrollListener(scrollListener)
            binding?.llTopContainer?.visibility = View.GONE
        } else if (!partySwitch && !videoSwitch) {
            binding?.llTopContainer?.visibility = View.VISIBLE
            binding?.viewStub3Party?.visibility = View.GONE
            binding?.viewStub2?.visibility = View.GONE
            val videoViewStub3 = binding?.viewStub3Video
            // A ViewStub has a parent only until its first inflate. After that, setting its
            // visibility is forwarded to the inflated layout, and the stored videoStubView is
            // reused.
            if (videoViewStub3?.parent != null) {
                videoStubView = binding?.viewStub3Video?.inflate()
            } else {
                binding?.viewStub3Video?.visibility = View.VISIBLE
            }

            // These ids are shared with the other stub layouts, so they are looked up only inside
            // the layout inflated from this stub.
            videoStubView?.findViewById<LibxTextView>(ResourceIds.tvMatchTextTitle)
                .apply { miniTextChatView = this }
            videoStubView?.findViewById<ConstraintLayout>(ResourceIds.clMatchText)
                .apply { miniTextLayout = this }
            videoStubView?.findViewById<LibxTextView>(ResourceIds.tvMatchTextCount)
                .apply { playCountView = this }
            videoStubView?.findViewById<ConstraintLayout>(ResourceIds.clMatchVoice)
                .apply { miniVoiceLayout = this }
            videoStubView?.findViewById<LibxTextView>(ResourceIds.tvMatchVoiceTitle)
                .apply { miniVoiceChatView = this }
            videoStubView?.findViewById<LibxTextView>(ResourceIds.tvMatchVoiceDesc)
                .apply { miniVoiceDescView = this }
            videoStubView?.findViewById<ImageView>(ResourceIds.ivMatchVoiceAvatar)
                .apply { voiceAvatarView = this }
            videoStubView?.findViewById<PAGView>(ResourceIds.pagMatchVoiceAvatar)
                .apply { voiceAvatarAnimView = this }
            videoStubView?.findViewById<ConstraintLayout>(ResourceIds.clMatchVideo)
                .apply { miniVideoLayout = this }
            videoStubView?.findViewById<LibxTextView>(ResourceIds.tvMatchVideoTitle)
                .apply { miniVideoChatView = this }
            videoStubView?.findViewById<LibxTextView>(ResourceIds.tvMatchVideoDesc)
                .apply { miniBadgeView = this }

            // The fixed block does not scroll, so the fading mini bar is not driven in this
            // layout.
            binding?.kttRecyclerView?.removeOnScrollListener(scrollListener)
        } else if (partySwitch) {
            binding?.llTopContainer?.visibility = View.VISIBLE
            binding?.viewStub3Video?.visibility = View.GONE
            binding?.viewStub2?.visibility = View.GONE
            val partyViewStub3 = binding?.viewStub3Party
            if (partyViewStub3?.parent != null) {
                partyStubView = binding?.viewStub3Party?.inflate()
            } else {
                binding?.viewStub3Party?.visibility = View.VISIBLE
            }

            partyStubView?.findViewById<LibxTextView>(ResourceIds.tvMatchTextTitle)
                .apply { miniTextChatView = this }
            partyStubView?.findViewById<ConstraintLayout>(ResourceIds.clMatchText)
                .apply { miniTextLayout = this }
            partyStubView?.findViewById<LibxTextView>(ResourceIds.tvMatchTextCount)
                .apply { playCountView = this }
            partyStubView?.findViewById<ConstraintLayout>(ResourceIds.clMatchVoice)
                .apply { miniVoiceLayout = this }
            partyStubView?.findViewById<LibxTextView>(ResourceIds.tvMatchVoiceTitle)
                .apply { miniVoiceChatView = this }
            partyStubView?.findViewById<LibxTextView>(ResourceIds.tvMatchVoiceDesc)
                .apply { miniVoiceDescView = this }
            partyStubView?.findViewById<ImageView>(ResourceIds.ivMatchVoiceAvatar)
                .apply { voiceAvatarView = this }
            partyStubView?.findViewById<PAGView>(ResourceIds.pagMatchVoiceAvatar)
                .apply { voiceAvatarAnimView = this }
            partyStubView?.findViewById<ConstraintLayout>(ResourceIds.clMatchRoom)
                .apply { miniRoomLayout = this }
            partyStubView?.findViewById<LibxTextView>(ResourceIds.tvMatchRoomTitle)
                .apply { miniRoomChatView = this }
            partyStubView?.findViewById<LibxTextView>(ResourceIds.tvMatchRoomDesc)
                .apply { miniIconView = this }

            binding?.kttRecyclerView?.removeOnScrollListener(scrollListener)
        } else {
            binding?.llTopContainer?.visibility = View.VISIBLE
            binding?.viewStub3Video?.visibility = View.GONE
            binding?.viewStub3Party?.visibility = View.GONE
            val partyViewStub2 = binding?.viewStub2
            if (partyViewStub2?.parent != null) {
                stub2View = binding?.viewStub2?.inflate()
            } else {
                binding?.viewStub2?.visibility = View.VISIBLE
            }

            stub2View?.findViewById<LibxTextView>(ResourceIds.tvMatchTextTitle)
                .apply { miniTextChatView = this }
            stub2View?.findViewById<ConstraintLayout>(ResourceIds.clMatchText)
                .apply { miniTextLayout = this }
            stub2View?.findViewById<LibxTextView>(ResourceIds.tvMatchTextCount)
                .apply { playCountView = this }
            stub2View?.findViewById<ConstraintLayout>(ResourceIds.clMatchVoice)
                .apply { miniVoiceLayout = this }
            stub2View?.findViewById<LibxTextView>(ResourceIds.tvMatchVoiceTitle)
                .apply { miniVoiceChatView = this }
            stub2View?.findViewById<LibxTextView>(ResourceIds.tvMatchVoiceDesc)
                .apply { miniVoiceDescView = this }
            stub2View?.findViewById<ImageView>(ResourceIds.ivMatchVoiceAvatar)
                .apply { voiceAvatarView = this }
            stub2View?.findViewById<PAGView>(ResourceIds.pagMatchVoiceAvatar)
                .apply { voiceAvatarAnimView = this }

            binding?.kttRecyclerView?.removeOnScrollListener(scrollListener)
        }

        // The padding keeps the first item below the fixed block. With the header layout, the 52
        // dp leaves room only for the top bar.
        binding?.kttRecyclerView?.setPadding(0, height, 0, 0)
        binding?.kttRecyclerView?.scrollToPosition(0)
        // The list is back at the top, so the summed offset and the mini bar start over.
        scrollOffset = 0
        if (partySwitch && !videoSwitch) applyMiniAlpha(0f)
    }

    /**
     * Fills the cached entrance views with the remaining match count, the voice avatar and the
     * voice description. It reads stored config, not the network.
     */
    private fun updateMatchCounters() {
        val matchConfig = GalvavikBizMkv.getMatchTypeConfig()
        // A missing config counts as 0 plays left, which shows the used-up text.
        val leftCount = matchConfig?.leftPlayCounts ?: 0
        val partyMatchSwitch = GalvavikBizMkv.getPartyMatchOpen()
        val videoSwitch = GalvavikBizMkv.getRallaLiaConfig()?.hideAll ?: true
        // Same flag test as the header-embedded branch of updateTopFunEnter, so the party avatar
        // appears only in that layout.
        if (partyMatchSwitch && !videoSwitch) {
            voiceAvatarView?.setImageResource(
                AppResourceIds.icVoiceMatchParty
            )
        } else {
            voiceAvatarView?.setImageResource(
                AppResourceIds.icVoiceMatch
            )
        }
        playVoiceAvatarAnim()

        miniVoiceDescView?.isVisible = true
        miniBadgeView?.isVisible = true
        miniIconView?.isVisible = true

        // Any count of zero or below shows the used-up text. For example, 3 is formatted into the
        // "times left" string.
        if (leftCount <= 0) {
            playCountView?.setText(
                ResourceUtils.getString(
                    ResourceIds3.matchTimesUsedUp
                )
            )
        } else {
            playCountView?.setText(
                ResourceUtils.formatString(
                    ResourceIds3.matchTimesLeft,
                    leftCount,
                )
            )
        }

        // A disabled voice config overrides both gender-specific descriptions.
        val voiceCallingConf = GalvavikBizMkv.getVoiceCallingConf()
        if (voiceCallingConf != null && voiceCallingConf.disable) {
            miniVoiceDescView?.setText(
                ResourceUtils.getString(
                    ResourceIds3.voiceMatchDisabled
                )
            )
        } else {
            if (GalvavikConfigSp.isMale()) {
                miniVoiceDescView?.setText(
                    ResourceUtils.getString(
                        ResourceIds3.voiceMatchDescMale
                    )
                )
            } else {
                val str = ResourceUtils.getString(
                    ResourceIds3.voiceMatchDesc
                )
                val spanStr =
                    "%AA%"

                val ssb = SpannableStringBuilder(str)
                // The string resource is expected to contain the "%AA%" placeholder. If it sits at
                // index 5, the span covers indices 5 to 9, and the 12 dp icon is drawn in place of
                // those four characters.
                val index = str!!.indexOf(spanStr)
                val size = ResourceUtils.dpToPxInt(
                    12f
                )
                val drawable =
                    ResourceUtils.getDrawable(
                        AppResourceIds.icVoiceMatchDescIcon
                    )
                drawable.setBounds(0, 0, size, size)
                // The drawable is given square bounds first, because an ImageSpan sizes itself
                // from its drawable's bounds.
                val span = CenteredImageSpan(
                    drawable,
                    1
                )
                ssb.setSpan(
                    span,
                    index,
                    index + spanStr.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                miniVoiceDescView?.setText(ssb)
            }
        }
    }

    /**
     * Swaps the static voice avatar for a looping PAG animation, but only when the voice config
     * lists scrolling avatars.
     */
    private fun playVoiceAvatarAnim() {
        val voiceCallingConf = GalvavikBizMkv.getVoiceCallingConf()
        val scrollGirlAvatars = voiceCallingConf?.scrollGirlAvatars
        // A null or empty list leaves the static avatar set by updateMatchCounters in place.
        if (scrollGirlAvatars.isNullOrEmpty()) {
            return
        }

        voiceAvatarView?.visibility = View.INVISIBLE
        voiceAvatarAnimView?.isVisible = true


        // The PAG file is loaded from assets on the IO dispatcher, and the result is handed back
        // to Main, because views may only be touched there.
        lifecycleScope.launch(Dispatchers.IO) {
            val assets = activity?.resources?.assets
            val pagFile = PAGFile.Load(assets, "galvavik_match_switch_avatar.pag")
            withContext(Dispatchers.Main) {
                voiceAvatarAnimView?.let {
                    it.composition = pagFile
                    // libpag treats a repeat count of 0 as repeating without end.
                    it.setRepeatCount(0)
                    it.play()
                }
            }
        }
    }

    /**
     * Shows at most one banner. The first-recharge pack takes precedence over the daily pack, and
     * either one stays hidden for the rest of the day once the user has closed it.
     */
    private fun updateDailyPackage() {
        if (GalvavikBizMkv.getCanBuyPayPack() && !DeviceMkv.isDailyPackageClosedToday()) {
            binding?.ivDailyPackage?.isVisible = true
            binding?.ivDailyPackageClose?.isVisible = true
            binding?.ivDailyPackageTitle?.isVisible = true
            binding?.ivDailyPackageTitle?.setImageResource(
                LocaleResIds.getHintResId()
            )
            binding?.ivDailyPackage?.loadAsset(
                "galvavik_pag_first_package_mine.pag"
            )
            // The click listener is replaced on each call, so it always opens the dialog for the
            // banner currently shown.
            binding?.ivDailyPackage?.setOnClickFunction { v ->
                RechargePackHelper.showRechargePackDialog(
                    activity as? BaseActivity, 1028, 1
                )
            }
        } else if (GalvavikBizMkv.getCanBuyDailyPack() && GalvavikBizMkv.getCanShowDailyPack() &&
            !DeviceMkv.isDailyPackageClosedToday()
        ) {
            binding?.ivDailyPackage?.isVisible = true
            binding?.ivDailyPackageClose?.isVisible = true
            binding?.ivDailyPackageTitle?.isVisible = true
            binding?.ivDailyPackageTitle?.setImageResource(
                LocaleResIds.getTitleResId()
            )
            binding?.ivDailyPackage?.loadAsset(
                "galvavik_pag_daily_recharge.pag"
            )
            binding?.ivDailyPackage?.setOnClickFunction { v ->
                RechargePackHelper.showDailyPackDialog(
                    activity as? BaseActivity, 1028, 1
                )
            }
        } else {
            // Neither pack applies, or the user closed the banner today: the image, close button
            // and title are all hidden together.
            binding?.ivDailyPackage?.isVisible = false
            binding?.ivDailyPackageClose?.isVisible = false
            binding?.ivDailyPackageTitle?.isVisible = false
        }
    }

    /**
     * Fetches recommended users once, when the view is created, and hands the result to the
     * adapter on the main thread through lifecycleScope.
     */
    private fun requestRecommendGoodUser() {
        SocialApiService.getRecommendNewbie2 { it ->
            lifecycleScope.launch {
                adapter?.setRecommendGoodUser(it)
            }
        }

    }

    /**
     * Posted when task-center state may have changed. It recomputes the red point from the same
     * two flags onResume uses.
     */
    @Subscribe
    fun refreshTaskCenterStatusEvent(event: RefreshTaskCenterStatusEvent) {
        val isDailyTaskRedPoint = AppCommonSp.isDailyTaskRedPoint()
        val isAnchorTaskRedPoint = AppCommonSp.isAnchorTaskRedPoint()
        val isShowSyringeRedPoint = isDailyTaskRedPoint || isAnchorTaskRedPoint
        updateDailyTaskVisibility(isShowSyringeRedPoint)
    }


    /**
     * Each handler is shared by two views: the cached entrance in the chosen layout and the
     * matching view in the fixed mini bar. If a layout lacks an entrance, that slot may be null or
     * hold a view from an earlier layout.
     */
    private fun bindMiniEntryClicks() {
        DensityUtils.setOnClickViews(
            arrayOf(
                miniTextLayout, binding?.clMiniMatchText
            )
        ) { v ->
            AppEventReporter.reportEvent(
                "match_text_entrance_click"
            )
            // The checks run in a fixed order: an active video-match context, then an active
            // LantaRen session, then an ongoing call. Only the first check that matches shows its
            // toast.
            if (GalvavikApplication.instance.hasRallaLiaContext()) {
                ToastUtil.showToast(
                    ResourceUtils.getString(
                        ResourceIds3.tipsVideoMatching
                    )
                )
                return@setOnClickViews
            }
            if (GalvavikApplication.instance.isLantaRenActive()) {
                ToastUtil.showToast(
                    ResourceUtils.getString(
                        ResourceIds3.tipsInLantaRen
                    )
                )
                return@setOnClickViews
            }
            if (GalvavikBizMkv.getIsCalling()) {
                ToastUtil.showToastRes(
                    ResourceIds3.tipsInCalling
                )
                return@setOnClickViews
            }
            // The match config is read again at click time, so a ban set after the last refresh
            // still applies.
            val matchConfig = GalvavikBizMkv.getMatchTypeConfig()
            val banReason = matchConfig?.banReason ?: 0
            if (banReason != 0) {
                // Reason 6 opens MatchNoTimesDialog, whose action starts paid text matching. Any
                // other non-zero reason shows the message from ErrorMessageProvider.
                if (banReason == 6) {
                    val dialog = MatchNoTimesDialog(
                        GalvavikBizMkv.getMatchTypeConfig(),
                        GalvavikConfigSp.isVip(),
                        false,
                    ) { openMatchingWithPay() }
                    activity?.let {
                        dialog.showInActivity(
                            it, getDialogTag()
                        )
                    }
                } else {
                    ToastUtil.showToast(
                        ErrorMessageProvider.getErrorMessage(
                            banReason
                        )
                    )
                }
                return@setOnClickViews
            }

            // Reached only when every check has passed and banReason is 0.
            ActivityUtils.startActivityWithIntent(
                activity, MatchingActivity::class.java
            ) { intent: Intent ->
                intent.putExtra(
                    "type", "text"
                )
            }
        }

        DensityUtils.setOnClickViews(
            arrayOf(
                miniVoiceLayout, binding?.clMiniMatchVoice
            )
        ) { v: View -> onVoiceEntranceClick(v) }

        DensityUtils.setOnClickViews(
            arrayOf(
                miniRoomLayout, binding?.clMiniMatchRoom
            )
        ) { v: View -> onRoomEntranceClick(v) }

        DensityUtils.setOnClickViews(
            arrayOf(
                miniVideoLayout, binding?.clMiniMatchVideo
            )
        ) { v: View -> onVideoEntranceClick(v) }
    }

    /**
     * Gives each entrance label a two-colour gradient built from its current text, so the texts
     * must already be set when this runs. The cached view and its mini-bar twin use the same
     * colour pair.
     */
    private fun applyMiniLabelColors() {
        ViewStyler.setGradientText(
            miniTextChatView,
            miniTextChatView?.text.toString(),
            intArrayOf(
                ResourceUtils.getColor(
                    StringIds.textMatchStart
                ), ResourceUtils.getColor(
                    StringIds.textMatchEnd
                )
            ),
        )
        ViewStyler.setGradientText(
            binding?.tvMiniTextChat,
            binding?.tvMiniTextChat?.text.toString(),
            intArrayOf(
                ResourceUtils.getColor(
                    StringIds.textMatchStart
                ), ResourceUtils.getColor(
                    StringIds.textMatchEnd
                )
            ),
        )
        ViewStyler.setGradientText(
            miniVoiceChatView,
            miniVoiceChatView?.text.toString(),
            intArrayOf(
                ResourceUtils.getColor(
                    StringIds.voiceMatchStart
                ), ResourceUtils.getColor(
                    StringIds.voiceMatchEnd
                )
            ),
        )
        ViewStyler.setGradientText(
            binding?.tvMiniVoiceChat,
            binding?.tvMiniVoiceChat?.text.toString(),
            intArrayOf(
                ResourceUtils.getColor(
                    StringIds.voiceMatchStart
                ), ResourceUtils.getColor(
                    StringIds.voiceMatchEnd
                )
            ),
        )
        ViewStyler.setGradientText(
            miniRoomChatView,
            miniRoomChatView?.text.toString(),
            intArrayOf(
                ResourceUtils.getColor(
                    StringIds.roomMatchStart
                ), ResourceUtils.getColor(
                    StringIds.roomMatchEnd
                )
            ),
        )
        ViewStyler.setGradientText(
            binding?.tvMiniRoomChat,
            binding?.tvMiniRoomChat?.text.toString(),
            intArrayOf(
                ResourceUtils.getColor(
                    StringIds.roomMatchStart
                ), ResourceUtils.getColor(
                    StringIds.roomMatchEnd
                )
            ),
        )
        ViewStyler.setGradientText(
            miniVideoChatView,
            miniVideoChatView?.text.toString(),
            intArrayOf(
                ResourceUtils.getColor(
                    StringIds.rallaLiaStart
                ), ResourceUtils.getColor(
                    StringIds.rallaLiaEnd
                )
            ),
        )
        ViewStyler.setGradientText(
            binding?.tvMiniVideoChat,
            binding?.tvMiniVideoChat?.text.toString(),
            intArrayOf(
                ResourceUtils.getColor(
                    StringIds.rallaLiaStart
                ), ResourceUtils.getColor(
                    StringIds.rallaLiaEnd
                )
            ),
        )

        ViewStyler.setGradientText(
            binding?.ivIcon,
            binding?.ivIcon?.text.toString(),
            intArrayOf(
                ResourceUtils.getColor(
                    StringIds.iconGradientStart
                ), ResourceUtils.getColor(
                    StringIds.iconGradientEnd
                )
            ),
        )

        // The tab row follows the featured-list flag, the same flag that picks the mini-bar crop
        // height in updateMiniBlurBackground.
        binding?.llTab?.isVisible = GalvavikBizMkv.getShowFeaturedList()
    }


    /**
     * Voice matching first checks its own disabled config and shows the server-given reason. It
     * then runs the same three session checks as the text entrance and finally asks for audio and
     * phone-state permissions, leaving the next step to VoiceEntrancePermissionCallback.
     */
    private fun onVoiceEntranceClick(v: View) {
        AppEventReporter.reportEvent(
            "match_voice_entrance_click"
        )
        val voiceCallingConf = GalvavikBizMkv.getVoiceCallingConf()
        if (voiceCallingConf != null && voiceCallingConf.disable) {
            ToastUtil.showToast(voiceCallingConf.reason)
            return
        }


        if (GalvavikApplication.instance.hasRallaLiaContext()) {
            ToastUtil.showToast(
                ResourceUtils.getString(
                    ResourceIds3.tipsVideoMatching
                )
            )
            return
        }

        if (GalvavikApplication.instance.isLantaRenActive()) {
            ToastUtil.showToast(
                ResourceUtils.getString(
                    ResourceIds3.tipsInLantaRen
                )
            )
            return
        }

        if (GalvavikBizMkv.getIsCalling()) {
            ToastUtil.showToastRes(
                ResourceIds3.tipsInCalling
            )
            return
        }

        PermissionService.requestFromFragment(
            this@MainHomeFragment,
            PermissionService.getAudioPhoneStatePermissions(),
            VoiceEntrancePermissionCallback(this@MainHomeFragment),
        )
    }


    /**
     * The room entrance opens the recommended room directly, with none of the session checks the
     * other entrances run.
     */
    private fun onRoomEntranceClick(v: View) {
        LinkNavigator.openRecommendRoom(activity)
        AppEventReporter.reportEvent(
            " social_chatroom_entrance_click"
        )
    }

    /**
     * After the session checks, male users go through a confirmation dialog and then
     * RallaLiaLoadingActivity. Others are asked for audio, camera and phone-state permissions, and
     * VideoEntrancePermissionCallback handles the result.
     */
    private fun onVideoEntranceClick(v: View) {
        AppEventReporter.reportEvent(
            "match_video_entrance_click"
        )
        if (GalvavikApplication.instance.hasRallaLiaContext()) {
            ToastUtil.showToast(
                ResourceUtils.getString(
                    ResourceIds3.tipsVideoMatching
                )
            )
            return
        }
        if (GalvavikApplication.instance.isLantaRenActive()) {
            ToastUtil.showToast(
                ResourceUtils.getString(
                    ResourceIds3.tipsInLantaRen
                )
            )
            return
        }
        if (GalvavikBizMkv.getIsCalling()) {
            ToastUtil.showToastRes(
                ResourceIds3.tipsInCalling
            )
            return
        }

        if (GalvavikConfigSp.isMale()) {
            ConfirmDialogUtils.showConfirmDialog(
                activity
            ) {
                ActivityUtils.startActivityWithIntent(
                    activity, RallaLiaLoadingActivity::class.java
                ) { intent ->
                    intent.putExtra(
                        "source", 1028
                    )
                }
            }
        } else {
            PermissionService.requestFromFragment(
                this@MainHomeFragment,
                PermissionService.getAudioCameraPhoneStatePermissions(),
                VideoEntrancePermissionCallback(this@MainHomeFragment),
            )
        }
    }

    /**
     * Both tab handlers go through the adapter's content holder and do nothing while that holder
     * does not exist yet.
     */
    private fun onRecommendedTabClick(v: View) {
        adapter?.contentViewHolder?.showRecommendedPage()
    }

    private fun onFeaturedTabClick(v: View) {
        adapter?.contentViewHolder?.showFeaturedPage()
    }

    /**
     * The static task button and its PAG overlay open the same task center with the same source
     * extra, so either one can be tapped whichever is visible.
     */
    private fun onDailyTaskClick(v: View) {
        ActivityUtils.startActivityWithIntent(
            activity, TaskCenterActivity::class.java
        ) { intent ->
            intent.putExtra(
                "source", 1028
            )
        }
    }

    private fun onPagDailyTaskClick(v: View) {
        ActivityUtils.startActivityWithIntent(
            activity, TaskCenterActivity::class.java
        ) { intent ->
            intent.putExtra(
                "source", 1028
            )
        }
    }

    /**
     * Posts an event instead of hiding the views directly, so every subscriber to
     * ClosePackageEnterEvent hides its own banner.
     */
    private fun onCloseDailyPackageClick(v: View) {
        PayApiService.ClosePackageEnterEvent().post()
        // Records the close for today, which makes updateDailyPackage keep the banner hidden on
        // later wallet refreshes.
        DeviceMkv.setTodayCloseDailyPackage()
    }

    /**
     * Hides all three pack views in response to the close event, whether this fragment or another
     * subscriber posted it.
     */
    @Subscribe
    fun onClosePackageEnterEvent(event: PayApiService.ClosePackageEnterEvent) {
        binding?.ivDailyPackage?.isVisible = false
        binding?.ivDailyPackageClose?.isVisible = false
        binding?.ivDailyPackageTitle?.isVisible = false
    }

    /**
     * Gender value 1 passes an extra positional argument to RankActivity.start. Every other value
     * passes only the source.
     */
    private fun onRankClick(v: View) {
        if (GalvavikConfigSp.getGender() == 1) {
            activity?.let { RankActivity.start(it, 1, 1028) }
        } else {
            activity?.let { RankActivity.start(it, source = 1028) }
        }
    }

    /**
     * The dialog is shown through childFragmentManager, so it belongs to this fragment's
     * lifecycle.
     */
    private fun onFilterClick(v: View) {
        FuncGenderFilterDialog {
            onFilterChanged()
        }
            .show(childFragmentManager, "SignalFilterDialog")
    }

    /**
     * Uses the same SOCIAL refresh type that onRefreshEvent listens for, so a filter change leads
     * to a refetch of the match config.
     */
    private fun onFilterChanged() {
        EventBusProxy.post(FeedRefreshEvent(RefreshType.SOCIAL))
    }

    /**
     * Clears the handler again in case the animation was started after the last pause.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * These getters expose the two tab views to callers outside this fragment. They return null
     * whenever the binding is not available.
     */
    val recommendedTab: LibxTextView?
        get() = binding?.tabRecommended

    val featuredTab: LibxTextView?
        get() = binding?.tabFeatured
}
