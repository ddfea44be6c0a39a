/*
 * Shows one user's profile page, which may be the signed-in user's own. It reads the target uid,
 * the entry source and the default tab from its arguments. It loads the profile through a
 * ProfileContext that the application shares, and each response fills in the header, the follow
 * and chat buttons and a ProfileAdapter. Event-bus handlers refresh the data, play ride and gift
 * effects and toggle the publish bar when profile tabs change. A scroll listener added in onResume
 * fades in a compact header once the list passes a fixed height. profileResponse, relation and
 * adapter are written by refreshProfile and read by the click handlers.
 */
package com.galvavik.android.main.me

import org.greenrobot.eventbus.Subscribe
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.MainMeRedTipsEvent
import app.files.getGiftFilePath
import app.ui.ClickHelper
import config.ServerConfig
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ScreenUtils
import com.base.sys.utils.onGlobalLayoutRun
import com.base.widget.activity.BaseActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ConversationFilter
import com.galvavik.android.R
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikFragmentProfileBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.login.model.UserInfoProfileResponse
import com.galvavik.android.login.model.UserRelation
import com.galvavik.android.main.base.BaseMainFragment
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.context.ProfileContext
import com.galvavik.android.main.context.ProfileContextImpl
import com.galvavik.android.main.feed.create.FeedCreateActivity
import com.galvavik.android.main.feed.model.ProfileTab
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.main.gift.effect.EffectPlayBean
import com.galvavik.android.main.me.model.PlayPrinoLiaEvent
import com.galvavik.android.main.me.model.PlayRideEvent
import com.galvavik.android.main.me.model.RefreshProfileBackgroundEvent
import com.galvavik.android.main.me.model.SelectProfileFeedTabEvent
import com.galvavik.android.main.me.model.SelectProfileGloryTabEvent
import com.galvavik.android.main.me.model.UserInfoUpdateEvent
import com.galvavik.android.main.me.ui.MeFeedFragment
import com.galvavik.android.main.me.ui.me.ProfileAdapter
import com.galvavik.android.okhttp.download.DownloadState
import com.galvavik.android.okhttp.download.OkHttpDownloadRequest
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.ReportActivity
import com.galvavik.android.setting.ui.UserInfoEditActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import usertype.UserTypeChecker
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.dialog.OptionDialogFactory
import com.galvavik.android.widget.dialog.OptionDialogType
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import click.ViewActionListener
import libx.android.common.isFileExists
import libx.android.okhttp.download.extend.FileDownloadExt
import libx.android.okhttp.download.extend.FileDownloadExtHandler
import events.FeedTabEvent
import roomevent.RoomExitEvent

/**
 * Clicks on the follow, edit and option views reach onViewClick through the ViewActionListener
 * interface. Other views get their own click lambdas.
 */
class ProfileFragment : BaseMainFragment<GalvavikFragmentProfileBinding>(), ViewActionListener {

    /**
     * Comes from the "targetId" argument and is 0 when the argument is absent. followUser does
     * nothing for 0, and the own-profile checks compare this value with the stored uid.
     */
    internal var targetId: Long = 0L
    private var adapter: ProfileAdapter? = null
    /**
     * Taken from the latest successful response. onViewClick reads it to choose between following
     * and the unfollow dialog, so it stays null until the first successful load.
     */
    internal var relation: UserRelation? = null
    /**
     * Written on every response before the failure check, so a failed load can leave it null. Chat
     * launches, the option menu and the ride-effect uid check all read it.
     */
    private var profileResponse: UserInfoProfileResponse? = null
    private var layoutManager: LinearLayoutManager? = null
    private var effectPlayed = false
    private var downloadHandler: FileDownloadExtHandler? = null
    private var defaultTab: String = ""
    private var scrollY = 0
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var maxScrollY = 0
    private val profileContext: ProfileContext
    private var enterSource: Int = 0
    private var feedFragment: MeFeedFragment = MeFeedFragment()
    private var job: Job? = null
    /**
     * Scroll distance in pixels at which the compact header bar appears. For example, 174 dp is
     * 522 px on a 3x screen.
     */
    private val toolbarHeight: Int = ResourceUtils.dp2px(174f)

    /**
     * Reuses the ProfileContext the application has already registered. If none exists, creates a
     * ProfileContextImpl and registers it under its own type, so later profile pages get the same
     * instance.
     */
    init {
        profileContext = (GalvavikApplication.application.getModuleContext(ContextType.PROFILE_CONTEXT) as ProfileContext?)
            ?: ProfileContextImpl().also { GalvavikApplication.application.addModuleContext(it.contextType, it) }
    }

    companion object Factory {
        /**
         * The bundle keys here must match the ones read back in onViewBindingCreated, or the
         * fragment falls back to uid 0, source 0 and the unsupported tab.
         */
        fun create(uid: Long, enterSource: Int, defaultTab: String): ProfileFragment {
            return ProfileFragment().apply {
                arguments = Bundle().apply {
                    putLong("targetId", uid)
                    putInt("TAG_SINGLE_CHAT_SOURCE", enterSource)
                    putString("tab", defaultTab)
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = GalvavikFragmentProfileBinding.inflate(inflater, parent, false)

    /**
     * Reads the arguments before the first refreshProfile call, because that call and the click
     * handlers use targetId. The loading state set here is cleared only when a profile response
     * arrives.
     */
    override fun onViewBindingCreated(viewBinding: GalvavikFragmentProfileBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        setLoading(true)
        // The bar background covers the status bar plus a 44 dp bar. For example, on a 3x screen
        // with a 72 px status bar it is 132 + 72 = 204 px tall.
        viewBinding.viewBarBackground.layoutParams = (viewBinding.viewBarBackground.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            height = ScreenUtils.dpToPx(44f) + (ScreenUtils.getStatusBarHeight(activity))
        }
        // Pushes the fixed toolbar down by the status-bar height so its icons sit below the status
        // bar.
        viewBinding.idFixedToolbar.layoutParams = (viewBinding.idFixedToolbar.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            topMargin = ScreenUtils.getStatusBarHeight(activity)
        }
        viewBinding.mMaterialHeader.setColorSchemeColors(ResourceUtils.getColor(R.color.primary_magenta))
        targetId = arguments?.getLong("targetId") ?: 0L
        defaultTab = arguments?.getString("tab") ?: ProfileTab.UN_SUPPORT.tab
        enterSource = arguments?.getInt("TAG_SINGLE_CHAT_SOURCE", 0) ?: 0
        // The shared context can trigger a reload of this page through this action. onDestroyView
        // clears the action again.
        profileContext.setRefreshAction {
            refreshProfile()
        }
        layoutManager = LinearLayoutManager(activity).apply {
            orientation = RecyclerView.VERTICAL
        }
        // The compact header is laid out but fully transparent. The scroll listener in onResume
        // raises its alpha.
        viewBinding.llSimpleProfile.setVisibility(View.VISIBLE)
        viewBinding.llSimpleProfile.alpha = 0f

        viewBinding.kttRecyclerView.initLayoutManager(context)
        // Jumps the list to the top before reloading, so the header that updateProfileInfo
        // rewrites is in view.
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            viewBinding.kttRecyclerView.scrollToPosition(0)
            refreshProfile()
        }

        refreshProfile()
        ClickHelper.setOnClickListeners(this, viewBinding.idTbActionOption, viewBinding.llButtonFollow, viewBinding.idTbActionEdit)
        // Opens the feed composer with source 1008, slides it in from the bottom and reports the
        // click with the same source.
        viewBinding.idNextStepMsiv.setOnClickFunction {
            val intent = Intent(context, FeedCreateActivity::class.java)
            intent.putExtra("source", 1008)
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_bottom, 0)
            AppEventReporter.reportFeedPublishClick(1008)
        }

        // Only the signed-in user's own profile shows the publish bar. The tab events further down
        // toggle it again later.
        if (GalvavikConfigSp.isCurrentUser(targetId)) {
            viewBinding.llPublish.setVisibility(View.VISIBLE)
        } else {
            viewBinding.llPublish.setVisibility(View.GONE)
        }

        viewBinding.idAvatar.setOnClickFunction {
            viewBinding.kttRecyclerView.scrollToPosition(0)
        }
    }

    /**
     * Runs from bindUserInfo after every successful load. Own profile, checked by plain uid
     * equality: hides the option menu and action buttons and shows edit. Target for which
     * ConversationFilter.isFiltered is true: hides the option menu but keeps the buttons. Any
     * other user: shows both the option menu and the buttons.
     */
    private fun setupToolbar() {
        binding()?.ivNavigation?.setOnClickFunction {
            activity?.finish()
        }
        binding()?.let { viewBinding ->
            viewBinding.idFixedToolbar.setVisibility(View.VISIBLE)

            if (targetId == GalvavikConfigSp.uid) {
                viewBinding.idTbActionOption.setVisibility(View.INVISIBLE)
                viewBinding.llButtons.setVisibility(View.GONE)
                viewBinding.maskViewButtons.setVisibility(View.GONE)
                viewBinding.viewFeedBottom.setVisibility(View.VISIBLE)
                viewBinding.idFixedToolbar.setVisibility(View.VISIBLE)

                viewBinding.idTbActionEdit.setVisibility(View.VISIBLE)
            } else {
                if (ConversationFilter.isFiltered(targetId)) {
                    viewBinding.idTbActionOption.setVisibility(View.GONE)
                    viewBinding.llButtons.setVisibility(View.VISIBLE)
                    viewBinding.viewFeedBottom.setVisibility(View.VISIBLE)
                    viewBinding.idTbActionEdit.setVisibility(View.GONE)
                    viewBinding.maskViewButtons.setVisibility(View.VISIBLE)
                } else {
                    viewBinding.idTbActionOption.setVisibility(View.VISIBLE)
                    viewBinding.llButtons.setVisibility(View.VISIBLE)
                    viewBinding.maskViewButtons.setVisibility(View.VISIBLE)
                    viewBinding.viewFeedBottom.setVisibility(View.VISIBLE)
                    viewBinding.idTbActionEdit.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Every reload goes through here: pull-to-refresh, the first load, the shared context's action
     * and the user-info and room-exit events. Only the response callback changes state.
     */
    private fun refreshProfile() {
        setRefreshing(true)
        // hasRoom turns into the 1 or 0 reported with the show event. It is 1 only when the room's
        // online-avatar list is non-empty.
        profileContext.getUserInfo(targetId) { response ->
            val hasRoom = !response.data?.room?.room?.spec_data?.room_online_user_avatars.isNullOrEmpty() &&
                    !response.data?.room?.room?.spec_data?.room_online_user_avatars.isNullOrEmpty()
            AppEventReporter.reportProfileShow(targetId, enterSource, if (hasRoom) 1 else 0)

            setLoading(false)
            // A response with error code 1051301 shows its message and closes the activity before
            // anything is bound or posted.
            if(1051301 == response.errorCode) {
                ToastUtil.showToast(response.errorMsg)
                activity?.finish()
                return@getUserInfo
            }
            // When the profile belongs to the signed-in user, the returned user info is saved into
            // local config.
            if (GalvavikConfigSp.isCurrentUser(response.data?.user?.uid)) {
                response.data?.user?.let {
                    GalvavikConfigSp.saveUserInfo(
                        it
                    )
                }
            }
            // Posted before the failure check, so a failed response also posts this event, with
            // fields that may be null.
            RefreshProfileBackgroundEvent(response.data?.photoWall, response.data?.glory?.rich?.allowFlashBackground).post()
            setRefreshing(false)
            // The header is updated with whatever data came back, even on failure. The failure
            // branch below then stops before relation, buttons and adapter change.
            profileResponse = response.data
            adapter?.headerViewHolder()?.updateProfileInfo(response.data)
            if (response.isFailure) {
                ToastUtil.showToast(response.errorMsg)
                return@getUserInfo
            }
            relation = response.data?.relation
            response.data?.user?.let { bindUserInfo(it) }
            relation?.let { this.updateFollowButton(it) }
            // Looks only at the first shown vehicle and its first effect. The PlayRideEvent is
            // posted only when that effect is non-blank and the vehicle status is 1.
            // playRideEffect below subscribes to this event type.
            response.data?.vehicles?.let {
                val list = it.showList
                val vehicleItemBean0 = list?.getOrNull(0)
                val effectsData0= vehicleItemBean0?.effect
                val effectsData= effectsData0?.getOrNull(0)
                if (!effectsData.isNullOrBlank() && vehicleItemBean0?.status == 1) {
                    val bean = PlayRideEvent(vehicleItemBean0.effect?.get(0), targetId)
                    EventBusProxy.post(bean)
                }
            }

            // canGreeting must be exactly true to get the split say-hi layout. false or null gives
            // the full-width chat button.
            if (response.data?.canGreeting == true) {
                setGreetingLayout()
            } else {
                setChatOnlyLayout()
            }
            // Rebound on each response. The lambda reads profileResponse when clicked, so it opens
            // chat with the latest user.
            binding()?.llButtonEnterSingleChat?.setOnClickFunction {
                SingleChatActivity.start(activity, 1008, profileResponse?.user)
            }

            // Runs after the next layout pass. It recolours the chat button only if its background
            // is a GradientDrawable; any other background is left unchanged.
            onGlobalLayoutRun {
                val drawable = binding()?.llButtonChat?.background
                if (drawable is GradientDrawable) {
                    drawable.colors = intArrayOf(
                        ResourceUtils.getColor(R.color.primary_magenta),
                        ResourceUtils.getColor(R.color.primary_sky_blue),
                    )
                }
            }

            // The adapter is created once, on the first response with data. Later refreshes only
            // push new data into it, so targetId, source and defaultTab are fixed at that point.
            response.data?.let { userProfile ->
                if (adapter == null) {
                    adapter = ProfileAdapter(this, targetId, enterSource, defaultTab)
                    binding()?.kttRecyclerView?.setAdapter(adapter)
                }
                adapter?.setProfileData(userProfile)
                // The follow button is shown or hidden from the user's type on every response.
                if (UserTypeChecker.isFollowable(userProfile.user?.type)) {
                    binding()?.llButtonFollow?.setVisibility(View.VISIBLE)
                } else {
                    binding()?.llButtonFollow?.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Gives the chat button and the single-chat entry half the row each. The chat text is hidden
     * and the say-hi icon is shown.
     */
    private fun setGreetingLayout() { // 招呼语布局
        // 更改“立即聊天”按钮宽度
        if (binding()?.llButtonChat?.layoutParams != null && binding()?.llButtonEnterSingleChat?.layoutParams != null) {
            val chatParams = binding()?.llButtonChat?.layoutParams as LinearLayout.LayoutParams
            val enterParams = binding()?.llButtonEnterSingleChat?.layoutParams as LinearLayout.LayoutParams
            chatParams.weight = 0.5f
            enterParams.weight = 0.5f
        }

        // 显示入口表单聊图标
        binding()?.llButtonEnterSingleChat?.setVisibility(View.VISIBLE)
        binding()?.tvChat?.setVisibility(View.GONE)
        binding()?.ivChatIcon?.setImageResource(R.drawable.ic_say_hi)
        binding()?.tvChat?.setText(ResourceUtils.getString(R.string.str_say_hi))
        // Reports the quick-chat click, then sends a say-hi with source 1008. The result is
        // handled in a coroutine on the fragment's lifecycleScope.
        binding()?.llButtonChat?.setOnClickFunction {
            AppEventReporter.reportP2pFastChat(targetId, 1008)
            UserApiService.sayHi(targetId, 1008) { dto -> lifecycleScope.launch { handleChatToQuickSayHiResult(dto) } }
        }
    }

    /**
     * Gives the chat button the whole row, hides the single-chat entry and makes the button open
     * chat with the loaded user.
     */
    internal fun setChatOnlyLayout() {
        // 更改“立即聊天”按钮宽度
        if (binding()?.llButtonChat?.layoutParams != null) {
            (binding()?.llButtonChat?.layoutParams as LinearLayout.LayoutParams).weight = 1f
        }
        // 隐藏入口表单聊图标
        binding()?.llButtonEnterSingleChat?.setVisibility(View.GONE)
        binding()?.tvChat?.setVisibility(View.VISIBLE)
        binding()?.ivChatIcon?.setImageResource(R.drawable.ic_chat)
        binding()?.tvChat?.setText(ResourceUtils.getString(R.string.str_chat))
        binding()?.llButtonChat?.setOnClickFunction {
            SingleChatActivity.start(activity, 1008, profileResponse?.user)
        }
    }

    // Widens the chat button over the greeting button, then runs the callback when the text has faded in
    internal fun showChatButtonAnimation(callBack: (() -> Unit)?) {
        // If either button has no layout params, no animation runs and the callback fires at once,
        // at the end of the method.
        if (binding()?.llButtonChat?.layoutParams != null && binding()?.llButtonEnterSingleChat?.layoutParams != null) {
            val chatParams = binding()?.llButtonChat?.layoutParams as LinearLayout.LayoutParams
            val enterParams = binding()?.llButtonEnterSingleChat?.layoutParams as LinearLayout.LayoutParams

            // All five animators start together and last 200 ms each. The chat weight grows from
            // 0.5 to 1 while the entry weight shrinks from 0.5 to 0, so halfway they are about
            // 0.75 and 0.25.
            val chatWeightAnimator = ValueAnimator.ofFloat(0.5f, 1.0f)
            chatWeightAnimator.addUpdateListener {
                chatParams.weight = it.animatedValue as Float
                // Assigning the params back makes the LinearLayout lay the row out again with the
                // new weight.
                binding()?.llButtonChat?.layoutParams = chatParams
            }
            chatWeightAnimator.setTarget(binding()?.llButtonChat)
            chatWeightAnimator.duration = 200L
            chatWeightAnimator.start()

            val enterWeightAnimator = ValueAnimator.ofFloat(0.5f, 0.0f)
            enterWeightAnimator.addUpdateListener {
                enterParams.weight = it.animatedValue as Float
                binding()?.llButtonEnterSingleChat?.layoutParams = enterParams
            }
            enterWeightAnimator.setTarget(binding()?.llButtonEnterSingleChat)
            enterWeightAnimator.duration = 200L
            enterWeightAnimator.start()

            // The entry fades from fully opaque to transparent while its width shrinks.
            val enterAlphaAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
            enterAlphaAnimator.addUpdateListener {
                val alpha = it.animatedValue as Float
                binding()?.llButtonEnterSingleChat?.alpha = alpha
            }
            enterAlphaAnimator.setTarget(binding()?.llButtonEnterSingleChat)
            enterAlphaAnimator.duration = 200L
            enterAlphaAnimator.start()

            // The chat label is made visible at alpha 0 so the fade-in below starts from nothing.
            binding()?.tvChat?.alpha = 0f
            binding()?.tvChat?.setVisibility(View.VISIBLE)
            binding()?.ivChatIcon?.setImageResource(R.drawable.ic_chat)
            binding()?.tvChat?.setText(ResourceUtils.getString(R.string.str_chat))

            val chatTextAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
            chatTextAnimator.addUpdateListener {
                val alpha = it.animatedValue as Float
                binding()?.tvChat?.alpha = alpha
            }
            // The callback waits for the end of the text fade, about 200 ms after start, and not
            // for the other animators.
            chatTextAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    callBack?.invoke()
                }
            })
            chatTextAnimator.setTarget(binding()?.tvChat)
            chatTextAnimator.duration = 200L
            chatTextAnimator.start()

            // The entry's end margin goes from 16 dp to 0. This listener does not reassign the
            // params; the change reaches the layout when the entry-weight listener reassigns the
            // same enterParams object.
            val marginAnimator = ValueAnimator.ofInt(ResourceUtils.dp2px(16f), 0)
            marginAnimator.addUpdateListener {
                enterParams.marginEnd = it.animatedValue as Int
            }
            marginAnimator.setTarget(binding()?.llButtonEnterSingleChat)
            marginAnimator.duration = 200L
            marginAnimator.start()
            return
        }
        callBack?.invoke()
    }

    /**
     * On the signed-in user's own profile the name text is hidden, although it is still set. The
     * avatar loads as a small image, then the toolbar is set up for the target.
     */
    private fun bindUserInfo(userInfo: UserInfo) {
        binding()?.idUserNameTv?.setVisibility(if (GalvavikConfigSp.isCurrentUser(targetId)) {
            View.GONE
        } else {
            View.VISIBLE
        })
        binding()?.idUserNameTv?.setText(userInfo.name)
        binding()?.idAvatar?.loadAvatar(userInfo.avatar, ImageSourceType.SMALL_IMAGE)
        setupToolbar()

    }

    internal fun updateFollowButton(relation: UserRelation) {
        // NONE (and UNFOLLOW) and FOLLOWED show a follow action. FRIEND and FOLLOW show the following style, and
        // a click on it opens the unfollow dialog.
        when (relation) {
            // These two relations get the plain follow style with the follow icon and text.
            UserRelation.RELATION_NONE, UserRelation.RELATION_UNFOLLOW -> {
                binding()?.llButtonFollow?.setBackgroundResource(R.drawable.bg_follow_button)
                binding()?.ivFollowButton?.setImageResource(R.drawable.ic_follow)
                binding()?.tvButtonFollow?.setText(ResourceUtils.getString(R.string.str_follow))
                binding()?.tvButtonFollow?.setTextColor(ResourceUtils.getColor(R.color.stroke_interaction_button))
            }

            // This relation keeps the follow style but shows the follow-back icon and text.
            UserRelation.RELATION_FOLLOWED -> {
                binding()?.llButtonFollow?.setBackgroundResource(R.drawable.bg_follow_button)
                binding()?.ivFollowButton?.setImageResource(R.drawable.ic_follow_back)
                binding()?.tvButtonFollow?.setText(ResourceUtils.getString(R.string.str_follow_back))
                binding()?.tvButtonFollow?.setTextColor(ResourceUtils.getColor(R.color.stroke_interaction_button))
            }

            // This relation and FOLLOW below use the following background and the primary button
            // colour for the text.
            UserRelation.RELATION_FRIEND -> {
                binding()?.llButtonFollow?.setBackgroundResource(R.drawable.bg_following_button)
                binding()?.ivFollowButton?.setImageResource(R.drawable.ic_friend)
                binding()?.tvButtonFollow?.setText(ResourceUtils.getString(R.string.str_friend))
                binding()?.tvButtonFollow?.setTextColor(ResourceUtils.getColor(R.color.button_primary_bg))
            }

            UserRelation.RELATION_FOLLOW -> {
                binding()?.llButtonFollow?.setBackgroundResource(R.drawable.bg_following_button)
                binding()?.ivFollowButton?.setImageResource(R.drawable.ic_following)
                binding()?.tvButtonFollow?.setText(ResourceUtils.getString(R.string.str_following))
                binding()?.tvButtonFollow?.setTextColor(ResourceUtils.getColor(R.color.button_primary_bg))
            }
        }
    }

    /**
     * finishRefresh runs whatever the argument is. The call at the start of refreshProfile
     * therefore also stops a running pull-to-refresh indicator.
     */
    private fun setRefreshing(refresh: Boolean) {
        binding()?.swipeRefreshLayout?.finishRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each new fragment instance may play the ride effect once again.
        effectPlayed = false
    }

    /**
     * Cached profile data is cleared for other users only; the signed-in user's own data stays in
     * the shared context. Then the adapter and effect view are released and the download handler
     * reference is dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        (GalvavikApplication.application.getModuleContext(ContextType.PROFILE_CONTEXT) as ProfileContext?)?.let {
            if (targetId != GalvavikConfigSp.uid) {
                it.clearProfileData(targetId)
            }
        }

        job?.cancel()
        adapter?.destroy()
        // The binding can already be gone here, so stopping the effect view is guarded.
        binding()?.let {
            it.effectAnimView.stop(true)
        }
        downloadHandler = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the shared context has no action that calls back into this fragment.
        profileContext.setRefreshAction(null)
    }

    @Subscribe
    fun userInfoDataUpdate(event: UserInfoUpdateEvent) {
        // Any user-info update reloads the whole profile, whichever user it concerns.
        refreshProfile()
    }

    @Subscribe
    fun onFeedTabEvent(event: FeedTabEvent) {
        // Forwarded only if the adapter exists and has a category holder; before the first load
        // the event is dropped.
        adapter?.categoryViewHolder()?.onFeedTabEvent(event)
    }

    override fun onViewClick(view: View?, flag: Int) {
        if (view?.id == R.id.ll_button_follow) {
            // A follow happens only for NONE or FOLLOWED. Every other value, including UNFOLLOW
            // and null before the first load, opens the unfollow dialog.
            if (relation == UserRelation.RELATION_NONE || relation == UserRelation.RELATION_FOLLOWED) {
                // A featured signed-in user first sees a notice. The follow then runs from that
                // dialog's cancel button.
                if (GalvavikConfigSp.userInfo?.isFeatured == true) {
                    showFeaturedChatDialog {
                        followUser(targetId, true)
                    }
                } else {
                    followUser(targetId, true)
                }
            } else {
                showUnfollowDialog(targetId)
            }
        } else if(view?.id == R.id.id_tb_action_edit) {
            val intent = Intent(activity, UserInfoEditActivity::class.java)
            intent.putExtra("source", 1008)
            startActivity(intent)

        } else if (view?.id == R.id.id_tb_action_option) {
            // The menu options are built from the last loaded relation, which may be null.
            val dialog = BottomOptionDialog(OptionDialogFactory.buildUserRelationOptions(profileResponse?.relation))
            dialog.show(this.childFragmentManager, "BottomOptionDialog")
            dialog.setOnOptionClickListener { viewInternal, id, objects, optionDialogType ->
                when(optionDialogType) {
                    // The unfollowed toast shows as soon as the dialog opens, before the user
                    // answers it.
                    OptionDialogType.UNFOLLOW -> {
                        showUnfollowDialog(targetId)
                        dialog.dismissDialog()
                        ToastUtil.showToast(ResourceUtils.getString(R.string.str_unfollowed))
                    }
                    OptionDialogType.BLACK -> {
                        showAddBlackConfirmDialog(targetId)
                        dialog.dismissDialog()
                    }
                    OptionDialogType.REPORT -> {
                        // Opens the report screen with the target id and the user report type.
                        ActivityUtils.startActivityWithIntent(activity, ReportActivity::class.java) {
                            it.putExtra("TAG_REPORT_ID", targetId)
                            it.putExtra("TAG_REPORT_CONTENT", ReportContent.USER)
                        }
                        dialog.dismissDialog()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * In this dialog only the cancel button runs the callback; confirm and tips just close it.
     * Nothing is shown when the fragment has no activity.
     */
    private fun showFeaturedChatDialog(callback: (() -> Unit)?) {
        val dialog = AppConfirmDialog.AppConfirmDialogBuilder()
            .setTitle(ResourceUtils.getString(R.string.str_notes_title))
            .setContent(ResourceUtils.getString(R.string.str_special_invitation))
            .setConfirmText(ResourceUtils.getString(R.string.str_check_steals))
            .setCancelText(ResourceUtils.getString(R.string.str_cancel_action))
            .setConfirmBgSrc(R.drawable.bg_dialog_confirm_featured)
            .setCancelBgSrc(R.drawable.bg_dialog_cancel)
            .setConfirmTextColor(ResourceUtils.getColor(R.color.dialog_confirm_text))
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                    callback?.invoke()
                }

                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                override fun onTipsClick(fragment: BaseCenterDialogFragment) {
                    fragment.dismissDialog()
                }
            })
            .build()

        activity?.let { dialog.showInActivity(it, "SingleChatActivity") }
    }

    /**
     * In this dialog the cancel button performs the unfollow, through followUser with false. The
     * confirm button only closes the dialog.
     */
    private fun showUnfollowDialog(targetUid: Long) {
        val dialog = AppConfirmDialog.AppConfirmDialogBuilder()
            .setTitle(ResourceUtils.getString(R.string.str_unfollow))
            .setConfirmText(ResourceUtils.getString(R.string.str_cancel))
            .setCancelText(ResourceUtils.getString(R.string.str_cancel_action))
            .setConfirmBgSrc(R.drawable.bg_dialog_confirm_warning)
            .setCancelBgSrc(R.drawable.bg_dialog_cancel)
            .setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                    followUser(targetUid, false)
                }
            })
            .build()

        dialog.showInFragment(this, pageTag())
    }

    /**
     * Needs an attached context. The dialog is shown, and the show reported with code 1151, only
     * when that context is a FragmentActivity; the listener gets the same code.
     */
    internal fun showTipsConfirmDialog() {
        val context = context ?: return
        val dialog = AppConfirmDialog.AppConfirmDialogBuilder()
            .setTitle(ResourceUtils.getString(R.string.str_tips_title))
            .setConfirmText(ResourceUtils.getString(R.string.str_tips_confirm))
            .setCancelText(ResourceUtils.getString(R.string.str_cancel_action))
            .setConfirmTextColor(ResourceUtils.getColor(R.color.dialog_confirm_text))
            .setConfirmBgSrc(R.drawable.bg_dialog_confirm)
            .setCancelBgSrc(R.drawable.bg_dialog_cancel)
            .setListener(TipsDialogListener(context, 1151))
            .build()
        if (context is FragmentActivity) {
            dialog.showInActivity(context, pageTag())
            AppEventReporter.reportTipsDialogShow(1151)
        }
    }

    /**
     * A zero uid is ignored. The host activity shows loading if it is a BaseActivity. The server
     * result is handled in a coroutine on lifecycleScope.
     */
    private fun followUser(targetUid: Long, follow: Boolean) {
        if (targetUid == 0L) return

        (activity as? BaseActivity)?.setLoading(true)
        UserApiService.updateRelation(targetUid, follow) { result ->
            lifecycleScope.launch { handleFollowUserResult(result, targetUid, follow) }
        }
    }

    /**
     * Marks the event as downloading. A cached local file plays at once; otherwise the file is
     * downloaded, with unzipping, to that path.
     */
    private fun downloadRideEffect(goodBean: PlayRideEvent) {
        if (TextUtils.isEmpty(goodBean.effectId)) return
        goodBean.state = DownloadState.DOWN_ING

        val localPath = goodBean.effectId?.let { getGiftFilePath(it) }
        if(localPath.isFileExists()) {
            playRideAnimation(goodBean)
        } else {
            // The URL is ServerConfig.baseUrl with effectId appended directly, with no separator
            // added.
            val url = ServerConfig.baseUrl.plus(goodBean.effectId)
            Log.d("downloadResource", "downloadResource: $goodBean, path:$url, localPath:$localPath")
            val requestParams = FileDownloadExt.Builder(localPath!!).needUnZipFile(true).build()
            // The handler is kept in downloadHandler until onDestroy clears it.
            downloadHandler = DownloadResourceHandler(goodBean, localPath!!, url, requestParams)
            OkHttpDownloadRequest.downloadFile(url, downloadHandler!!)
        }
    }

    /**
     * Plays at most once per fragment instance, and only when the event's user is the loaded
     * profile's uid. Before any profile loads, the uid is null, nothing plays and effectPlayed
     * stays false.
     */
    internal fun playRideAnimation(event: PlayRideEvent) {
        if (effectPlayed) return
        if (profileResponse?.user?.uid == event.userId) {
            val bean = EffectPlayBean(event.effectId)
            effectPlayed = true
            binding()?.effectAnimView?.playWithEndCallback(bean)
        }
    }

    /**
     * lastAnchorAlpha is new on each resume, while scrollY is a field and keeps its sum across
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        var lastAnchorAlpha = 0f
        // The listener an earlier resume added comes off first, so each scroll is counted once.
        scrollListener?.let { binding()?.kttRecyclerView?.removeOnScrollListener(it) }
        binding()?.kttRecyclerView?.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // scrollY is a running sum of dy. Upward scrolls subtract, so it follows the
                // list's offset from where counting began.
                scrollY += dy
                // At or past toolbarHeight the bar background and the compact header are shown.
                if (scrollY >= toolbarHeight) {
                    if (binding()?.viewBarBackground?.isVisible == false) {
                        binding()?.viewBarBackground?.setVisibility(View.VISIBLE)
                    }
                    binding()?.llSimpleProfile?.setVisibility(View.VISIBLE)
                } else {
                    // Below the threshold, both are hidden only if the bar is currently visible.
                    if (binding()?.viewBarBackground?.isVisible == true) {
                        binding()?.viewBarBackground?.setVisibility(View.GONE)
                        binding()?.llSimpleProfile?.setVisibility(View.GONE)
                    }
                }

                // Alpha is scrollY divided by toolbarHeight, capped at 1. With 522 px, a scrollY
                // of 261 gives 0.5 and 600 gives 1. coerceAtLeast(1) keeps the divisor above 0.
                val anchorAlpha = (scrollY*1.0f / (toolbarHeight.coerceAtLeast(1)))
                if (anchorAlpha != lastAnchorAlpha) {
                    binding()?.llSimpleProfile?.alpha = min(1.0f, anchorAlpha)
                    lastAnchorAlpha = anchorAlpha
                }
            }
        }.also { scrollListener = it })
    }

    /**
     * The block confirmation delegates its button handling to ProfileBlackDialogListener with the
     * target id and this fragment.
     */
    private fun showAddBlackConfirmDialog(id: Long) {
        var dialog = AppConfirmDialog.AppConfirmDialogBuilder()
            .setTitle(ResourceUtils.getString(R.string.str_block_this_user_toast))
            .setConfirmText(ResourceUtils.getString(R.string.str_block))
            .setCancelText(ResourceUtils.getString(R.string.str_cancel_action))
            .setConfirmBgSrc(R.drawable.bg_dialog_confirm_warning)
            .setCancelBgSrc(R.drawable.bg_dialog_cancel)
            .setListener(ProfileBlackDialogListener(id, this))
            .build()
        dialog.showInFragment(this, pageTag())
    }

    @Subscribe
    fun onRoomExitEvent(event: RoomExitEvent) {
        // Ignored unless the fragment is resumed. Only the signed-in user's own profile reloads on
        // room exit.
        if (!isResumed) return
        if (GalvavikConfigSp.isCurrentUser(targetId)) {
            refreshProfile()
        }
    }

    @Subscribe
    fun onMainMeRedEvent(event: MainMeRedTipsEvent) {
        // Dropped when no adapter exists yet.
        adapter?.updateRedTips(event)
    }

    @Subscribe
    fun playRideEffect(event: PlayRideEvent) {
        // Ignored while not resumed. FINISH plays the effect and NON_START starts a download; any
        // other state, such as DOWN_ING, is ignored.
        if (!isResumed) return
        if (event.state == DownloadState.FINISH) {
            playRideAnimation(event)
        } else if (event.state == DownloadState.NON_START) {
            downloadRideEffect(event)
        }
    }

    @Subscribe
    fun onSelectProfileFeedTabEvent(event: SelectProfileFeedTabEvent) {
        // The feed tab shows the publish bar, feed bottom and feed mask, but only on the signed-in
        // user's own profile.
        if (GalvavikConfigSp.isCurrentUser(targetId)) {
            binding()?.let {
                it.llPublish.setVisibility(View.VISIBLE)
                it.viewFeedBottom.setVisibility(View.VISIBLE)
                it.maskViewFeed.setVisibility(View.VISIBLE)
            }
        }
    }

    @Subscribe
    fun onSelectProfileGloryTabEvent(event: SelectProfileGloryTabEvent) {
        // The glory tab hides the same three views that the feed tab shows.
        if (GalvavikConfigSp.isCurrentUser(targetId)) {
            binding()?.let {
                it.llPublish.setVisibility(View.GONE)
                it.viewFeedBottom.setVisibility(View.GONE)
                it.maskViewFeed.setVisibility(View.GONE)
            }
        }
    }

    @Subscribe
    fun playPrinoLiaEffect(event: PlayPrinoLiaEvent) {
        val gift = event.gift
        // Unlike the ride effect, this plays on every event, whether or not the fragment is
        // resumed and whether or not an effect already played.
        binding()?.effectAnimView?.play(EffectPlayBean(gift.effect, gift.img, 1))
    }

    /**
     * Returns null once the view binding is gone.
     */
    fun getPicWallDispatchView() = binding()?.picWallDispatchView
}
