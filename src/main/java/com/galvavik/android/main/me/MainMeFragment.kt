/*
 * Renders a user profile page, in one mode when the "from" argument is 1 (the value passed to
 * setSelfMode) and in another for every other value. onViewBindingCreated reads the arguments
 * built by newInstance, sets up the toolbar and list, and calls loadProfileData. That method asks
 * the shared ProfileContext for the profile and passes the response to onProfileLoaded, which
 * binds the user info, the follow and chat buttons, the adapter and the ride effect. onResume and
 * several EventBus subscribers trigger further reloads, except while profileBackgroundUpdating is
 * set between a background-change event and its success event.
 */
package com.galvavik.android.main.me

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.Subscribe
import clickbinder.ClickBinder
import com.base.sys.utils.ActivityLauncher
import com.base.sys.utils.MDProfileBackgroundFilterEvent
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ScreenUtils
import com.base.sys.utils.UiTaskUtils
import com.base.sys.web.WebViewActivity
import com.base.widget.activity.BaseActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.RelationChecker
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikFragmentMainMeBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.MeProfileBackgroundRealNetResEvent
import com.galvavik.android.login.model.MeProfileBackgroundUpdateSuccess
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.login.model.UserInfoProfileResponse
import com.galvavik.android.login.model.UserRelation
import com.galvavik.android.main.base.BaseMainFragment
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.chat.utils.AmrManager
import com.galvavik.android.main.context.ProfileContext
import com.galvavik.android.main.context.ProfileContextImpl
import com.galvavik.android.main.feed.create.FeedCreateActivity
import com.galvavik.android.main.feed.model.ProfileTab
import com.galvavik.android.main.feed.model.ReportContent
import com.galvavik.android.main.gift.effect.EffectPlayBean
import com.galvavik.android.main.me.dialog.MainMeSettingDialog
import com.galvavik.android.main.me.dialog.RealAvatarGuideDialog
import com.galvavik.android.main.me.model.HideNewFollowerRedEvent
import com.galvavik.android.main.me.model.PlayPrinoLiaEvent
import com.galvavik.android.main.me.model.PlayRideEvent
import com.galvavik.android.main.me.model.UserInfoUpdateEvent
import com.galvavik.android.main.me.ui.MeFeedFragment
import com.galvavik.android.main.me.ui.me.MeProfileAdapter
import com.galvavik.android.main.social.api.SocialApiService
import com.galvavik.android.main.social.event.SignalEvent
import com.galvavik.android.model.NewPropNotifyBean
import com.galvavik.android.model.NewPropsEvent
import com.galvavik.android.okhttp.download.DownloadCallback
import com.galvavik.android.okhttp.download.DownloadState
import com.galvavik.android.okhttp.download.OkHttpDownloadRequest
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.dialog.RateAppDialog
import com.galvavik.android.setting.justpay.api.PayApiService
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.setting.ui.ReportActivity
import com.galvavik.android.setting.ui.VipCenterSubscriptionActivity
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.BusUtils
import com.galvavik.android.sys.Logger
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.views.ViewStyler
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.dialog.OptionDialogHelper
import com.galvavik.android.widget.dialog.OptionDialogType
import filepath.FilePathHelper
import helper.DialogShower
import helper.ProfileFormatUtils
import com.base.image.loader.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import libx.android.common.CommonLog
import libx.android.okhttp.download.extend.FileDownloadExt
import app.event.MainMeRedTipsEvent
import resource.DownloadPathResolver
import roomevent.RoomExitEvent
import session.SessionFlags
import click.ViewClickListener

/**
 * 个人主页
 */
class MainMeFragment : BaseMainFragment<GalvavikFragmentMainMeBinding>(), ViewClickListener {
    companion object {
        /**
         * Packs the target uid and display options into the fragment arguments.
         * onViewBindingCreated reads them back under the same keys, so a key renamed here must be
         * renamed there as well.
         */
        fun newInstance(uid: Long, src: Int, enterSource: Int = 0, defaultTab: String = "", needRefresh: Boolean = true): MainMeFragment {
            val fragment = MainMeFragment()
            val bundle = Bundle()
            bundle.putLong("targetId", uid)
            bundle.putInt("from", src)
            bundle.putInt("TAG_SINGLE_CHAT_SOURCE", enterSource)
            bundle.putString("tab", defaultTab)
            bundle.putBoolean("needRefresh", needRefresh)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     *  是否需要刷新
     */
    private var needRefresh = false
    /**
     * Created early in onViewBindingCreated when from == 1 and a cached user exists; otherwise it
     * is created on the first profile response. It is released in onDestroy.
     */
    private var adapter: MeProfileAdapter? = null

    /**
     * 是否已播放过座驾特效，避免重复播放。
     */
    private var rideEffectShown = false

    /*
     *用户ID
     */
    private var targetUid: Long = 0L

    /**
     * 个人主页来源
     */
    private var from = 1
    /**
     * Running sum of the dy values seen by the scroll listener added in onResume; it sets the
     * alpha of the compact profile bar.
     */
    private var scrollOffsetX = 0
    private var scrollOffsetY = 0


    /**
     * Scroll distance in pixels, taken from 174 dp, over which the compact profile bar fades from
     * transparent to opaque.
     */
    private val headerHeight: Int = ResourceUtils.dp(174f)
    private var tab = ""
    private var layoutManager: LinearLayoutManager? = null

    private var setting_dialog: MainMeSettingDialog? = null //设置界面
    private var optionDialog: BottomOptionDialog? = null //三点弹窗,更多按钮的触发界面
    private var rateAppDialog: RateAppDialog? = null //评分弹窗

    /**
     * Relation from the latest successful profile response. The follow button chooses between a
     * follow request and the unfollow dialog based on it.
     */
    private var relation: UserRelation? = null //用户关系
    /**
     * Assigned before the failure check in onProfileLoaded, so after a failed load it holds
     * whatever data that response carried. The chat button, the option sheet and showRideEffect
     * all read it.
     */
    private var profileResponse: UserInfoProfileResponse? = null
    /**
     * Built on the first call to showBlockDialog and reused afterwards, so its listener keeps the
     * uid passed on that first call.
     */
    private var blockDialog: AppConfirmDialog? = null //黑名单
    private var unfollowDialog: AppConfirmDialog? = null //取关弹窗
    private var tipDialog: AppConfirmDialog? = null //提示弹窗
    private var birthdayDialog: AppConfirmDialog? = null //认证生日弹窗

    private var refreshJob: Job? = null
    /**
     * Kept so the next onResume can remove this listener before it adds a new one.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var singleChatSource = 0
    /**
     * Set by updateStepProfileBackground when a non-empty new image path arrives, and cleared by
     * profileBackgroundUpdateSuccess. While it is true, loadProfileData returns at once.
     */
    private var profileBackgroundUpdating = false
    /**
     * Takes the ProfileContext registered in the application's context holder. If none is
     * registered yet, a new ProfileContextImpl is created and stored under its own key, so later
     * fragments get the same instance.
     */
    private val profileContext: ProfileContext =
        GalvavikApplication.contextHolder().get(ContextType.PROFILE_CONTEXT) as ProfileContext?
            ?: ProfileContextImpl().also { GalvavikApplication.contextHolder().put(it.key(), it) }
    private var feedFragment = MeFeedFragment()

    /**
     * 资金相关
     */
    private fun refreshWalletAndDiamond() {
        // Redraws the wallet and diamond entries from values stored in GalvavikBizMkv. The wallet
        // gets one of two backgrounds: one when the wallet is enabled with a balance of zero or
        // less, the other in every remaining case. The balance text is formatted by
        // ProfileFormatUtils and drawn with a two-color gradient.
        val walletBalance = GalvavikBizMkv.getWalletBalance()
        if (GalvavikBizMkv.isWalletEnabled() && walletBalance <= 0) {
            binding?.idTbActionWallet?.setBackgroundResource(2131231556)
        } else {
            binding?.idTbActionWallet?.setBackgroundResource(2131231515)
        }
        val formatBalanceStr = (ProfileFormatUtils.formatBalance(
            walletBalance
        ))
        binding?.tvRecharge?.text = formatBalanceStr
        ViewStyler.setGradientText(
            binding?.tvRecharge,
            formatBalanceStr,
            intArrayOf(
                ResourceUtils.color(2131101024),
                ResourceUtils.color(2131101022)
            )
        )

        // The diamond count is shown only when talent verification exists and is finished.
        // Otherwise a fixed string resource takes its place.
        val talentVerify = GalvavikBizMkv.talentVerify()
        if (talentVerify != null && talentVerify.isFinishVerified()) {
            binding?.tvDiamond?.text = talentVerify.diamond.toString()
        } else {
            binding?.tvDiamond?.text = ResourceUtils.string(2131887543)
        }
        ViewStyler.setGradientText(
            binding?.tvDiamond,
            formatBalanceStr,
            intArrayOf(
                ResourceUtils.color(2131100675),
                ResourceUtils.color(2131100676)
            )
        )
        // The bill entry can only appear when from == 1; every other entry path hides it
        // regardless of the verification data.
        if (from == 1) {
            /*看账单入口判断talent-verify接口中返回entranceLink字段，如果值为空，则隐藏看账单入口*/
            if (talentVerify != null && !TextUtils.isEmpty(talentVerify.entranceLink)) {
                binding?.idTbActionDiamond?.visibility = View.VISIBLE
            } else {
                binding?.idTbActionDiamond?.visibility = View.GONE
            }
        } else {
            binding?.idTbActionDiamond?.visibility = View.GONE
        }
    }

    private fun showVerifyBirthdayDialog() {
        // Runs in lifecycleScope after a one-second delay. It returns if the fragment has lost its
        // host, if the dialog was already shown this session, if the feature is off, or if the
        // page does not show the viewer's own profile.
        lifecycleScope.launch {
            delay(1000)
            if (host == null) return@launch
            //本次进入是否已经过提示框
            if (SessionFlags.isBirthdayDialogShown()) return@launch
            //是否显示提示
            if (!GalvavikBizMkv.isBirthdayVerifyEnabled()) return@launch
            //仅本人主页提示
            if (!GalvavikConfigSp.isCurrentUser(targetUid)) return@launch
            val user = GalvavikConfigSp.getUserInfo()
            val birthday = user?.birthday ?: ""
            // Reorders the stored birthday from year-month-day parts to day/month/year, e.g.
            // "1995-07-21" becomes "21/07/1995". With fewer than three parts, such as an empty
            // birthday that splits to [""], the index throws before anything is appended. The
            // error is logged and the date text stays empty.
            val splitBirthday = birthday.split("-")
            val sb = StringBuilder()
            try {
                sb.append(splitBirthday[2]).append("/").append(splitBirthday[1]).append("/")
                    .append(splitBirthday[0])
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
            // The dialog content is formatted with the age computed from the stored birthday and
            // the reordered date text from above.
            birthdayDialog = AppConfirmDialog.Builder().setTitle(
                ResourceUtils.string(2131886945)
            ).setContent(
                ResourceUtils.stringFormat(
                    2131886943,
                    //取出自己的年龄
                    GalvavikConfigSp.calculateAgeFromBirthday(GalvavikConfigSp.getUserInfo()?.birthday ?: ""),
                    //出生日期
                    sb.toString()

                )
            ).setTips(
                ResourceUtils.string(2131886944)
            ).setShowTips(
                true
            ).setConfirmBackground(2131232513
            ).setConfirmText(
                ResourceUtils.string(R.string.galvavik_string_go_modify)
            ).setConfirmTextColor(
                ResourceUtils.color(2131100977),
            ).setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    birthdayDialog?.dismissDialog()
                }

                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    birthdayDialog?.dismissDialog()
                }

            }).build()
            // The session flag is set before the dialog is shown, so later resumes in the same
            // session stop at the earlier isBirthdayDialogShown check.
            SessionFlags.markBirthdayDialogShown()
            birthdayDialog?.also {
                DialogShower.show(it, childFragmentManager, pageTag)
            }
        }
    }

    private fun showRealAvatarGuide() {
        // Only runs for the viewer's own page. The persistent flag is written before
        // needRealAvatarGuide is consulted, so the decision is made once. Later calls stop at the
        // flag check whether or not the dialog appeared.
        if (!GalvavikConfigSp.isCurrentUser(targetUid)) return
        if (GalvavikBizMkv.isRealAvatarGuideShown()) return
        GalvavikBizMkv.markRealAvatarGuideShown()
        if (GalvavikConfigSp.needRealAvatarGuide().not()) return

        val dialog = RealAvatarGuideDialog()
        DialogShower.show(dialog, childFragmentManager, pageTag)
    }

    /**
     * Opens SingleChatActivity with the stored chat source and the loaded user. The user is null
     * if no profile response has arrived yet.
     */
    private fun setChatNormalButton() {
        binding?.ivChatIcon?.setImageResource(2131231987)
        binding?.tvChat?.text = ResourceUtils.string(2131886369)
        binding?.llButtonChat?.setClickAction {
            SingleChatActivity.start(
                activity,
                singleChatSource,
                profileResponse?.user
            )
        }
    }

    /**
     * Variant used when the profile reports canGreeting. A successful sayHi swaps the button to
     * the normal chat action; a failure shows the error toast and keeps this button. The result is
     * handled inside lifecycleScope.launch.
     */
    private fun setChatQuickSayHiButton() {
        binding?.ivChatIcon?.setImageResource(2131231988)
        binding?.tvChat?.text = ResourceUtils.string(2131887099)
        binding?.llButtonChat?.setClickAction {
            AppEventReporter.reportP2pFastChat(targetUid, 1008)
            UserApiService.sayHi(targetUid, 1008) { res ->
                lifecycleScope.launch {
                    if (res.isFailure) {
                        ToastUtil.showToast(res.errorMsg)
                    } else {
                        setChatNormalButton()
                    }
                }
            }
        }
    }

    /**
     * An empty effectId returns without touching the state. Otherwise the state becomes DOWN_ING
     * first, so a repeat of the same event during the download hits the no-op branch of
     * playRideEffect. The file is fetched from the base path plus effectId, unzipped into the
     * FilePathHelper path, marked FINISH on success and then passed to showRideEffect.
     */
    private fun downloadRideEffect(it: PlayRideEvent) {
        if (TextUtils.isEmpty(it.effectId)) return
        it.state = DownloadState.DOWN_ING
        val localPath = (FilePathHelper.resolvePath(it.effectId))
        val path = DownloadPathResolver.basePath() + it.effectId
        Log.d("downloadResource", "downloadResource: $it, path:$path, localPath:$localPath")
        val downloadRequest: FileDownloadExt =
            FileDownloadExt.Builder(localPath).needUnZipFile(true).build()
        OkHttpDownloadRequest.download(
            path,
            object : DownloadCallback(downloadRequest) {
                override fun onSuccess() {
                    it.state = DownloadState.FINISH
                    showRideEffect(it)
                }
            }
        )
    }

    /**
     * Applies a two-color gradient to the chat button only when its background is a
     * GradientDrawable. Any other drawable is left untouched because the safe cast yields null.
     */
    private fun refreshChatButtonBackground() {
        val gradientDrawable: GradientDrawable? = binding?.llButtonChat?.background as? GradientDrawable
        gradientDrawable?.colors = intArrayOf(
            ResourceUtils.color(2131101009),
            ResourceUtils.color(2131101007)
        )
    }

    /**
     * With from == 1 it shows the settings, wallet and VIP entries and hides the follow and chat
     * buttons. With any other value it hides those entries, makes the back icon finish the
     * activity, and then picks the button layout by target.
     */
    private fun updateTitleBar() {
        when (from) {
            1 -> {
                binding?.idTbActionSetting?.visibility = View.VISIBLE
                binding?.idTbActionOption?.visibility = View.GONE
                binding?.llButtons?.visibility = View.GONE
                binding?.viewFeedBottom?.visibility = View.GONE
                binding?.idTbActionWallet?.visibility = View.VISIBLE
                binding?.ivNavigation?.visibility = View.GONE
                binding?.idTbActionDiamond?.visibility = View.VISIBLE
                binding?.idTbActionVip?.visibility = View.VISIBLE

                // The diamond entry shown just above is then overridden by the same entranceLink
                // rule used in refreshWalletAndDiamond.
                val talentVerify = GalvavikBizMkv.talentVerify()
                if (talentVerify != null && !TextUtils.isEmpty(talentVerify.entranceLink)) {
                    binding?.idTbActionDiamond?.visibility = View.VISIBLE
                } else {
                    binding?.idTbActionDiamond?.visibility = View.GONE
                }
            }
            else -> {
                binding?.idTbActionSetting?.visibility = View.GONE
                binding?.idTbActionWallet?.visibility = View.GONE
                binding?.idTbActionDiamond?.visibility = View.GONE
                binding?.idTbActionVip?.visibility = View.GONE
                binding?.ivNavigation?.setClickAction {
                    activity?.finish()
                }
                binding?.idFixedToolbar?.visibility = View.VISIBLE

                // When the viewer's own uid arrives through this path, the option menu is
                // INVISIBLE rather than GONE, so it keeps its toolbar space while the follow and
                // chat buttons stay hidden.
                if (targetUid == GalvavikConfigSp.getUid()) {
                    binding?.idTbActionOption?.visibility = View.INVISIBLE
                    binding?.llButtons?.visibility = View.GONE
                    binding?.viewFeedBottom?.visibility = View.GONE
                    binding?.idFixedToolbar?.visibility = View.VISIBLE
                } else {
                    // Users flagged by RelationChecker.isSpecialUser get the follow and chat
                    // buttons but no option menu, so unfollow, block and report are not offered
                    // from the toolbar for them.
                    if (RelationChecker.isSpecialUser(targetUid)) {
                        binding?.idTbActionOption?.visibility = View.GONE
                        binding?.llButtons?.visibility = View.VISIBLE
                        binding?.viewFeedBottom?.visibility = View.VISIBLE
                    } else {
                        //默认状态
                        binding?.idTbActionOption?.visibility = View.VISIBLE
                        binding?.llButtons?.visibility = View.VISIBLE
                        binding?.viewFeedBottom?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): GalvavikFragmentMainMeBinding {
        // Inflated with attachToParent false; the fragment adds the returned root to the container
        // itself.
        return GalvavikFragmentMainMeBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onViewBindingCreated(
        binding: GalvavikFragmentMainMeBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        binding.mMaterialHeader.j(ResourceUtils.color(2131101009))
        // For the Long, Int and Boolean keys, the elvis fallbacks take effect only when arguments
        // itself is null, since Bundle returns 0 or false for a missing key. The tab fallback also
        // covers a missing key, because getString returns null.
        targetUid = arguments?.getLong("targetId") ?: 0L
        from = arguments?.getInt("from") ?: 1
        tab = arguments?.getString("tab") ?: ProfileTab.UN_SUPPORT.tab
        needRefresh = arguments?.getBoolean("needRefresh") ?: true
        singleChatSource = (arguments?.getInt("TAG_SINGLE_CHAT_SOURCE", 0)) ?: 0

        //设置个人主页上下文
        profileContext.setSelfMode(from == 1)
        val params = binding.effectAnimView.layoutParams
        params.height = ResourceUtils.screenHeight()
        params.width = ResourceUtils.screenWidth()
        // Lets the shared context trigger loadProfileData. onDestroyView sets it back to null so
        // the context no longer calls into this fragment after its view is gone.
        profileContext.setReloadCallback { loadProfileData() }
        updateTitleBar()
        layoutManager = LinearLayoutManager(activity).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.llSimpleProfile.visibility = View.VISIBLE
        binding.llSimpleProfile.alpha = 0F
        binding.kttRecyclerView.j(context)
        binding.swipeRefreshLayout.A {
            loadProfileData()
        }
        // When from == 1, a cached user is bound at once and the adapter is created with it, so
        // content appears before the network response; without a cached user the adapter is made
        // in onProfileLoaded. Top padding is zero here and equals the status bar height in the
        // other branch.
        if (from == 1) {
            GalvavikConfigSp.getUserInfo()?.also {
                bindUserInfo(it)
                adapter = MeProfileAdapter(
                    this,
                    targetUid,
                    from == 1,
                    singleChatSource,
                    tab
                )
                binding.kttRecyclerView.adapter = adapter
                adapter?.bindUser(it)
            }
            binding.idMainFragmentMe.setPadding(0, 0, 0, 0)
        } else {
            binding.idMainFragmentMe.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0)
        }

        ClickBinder.bind(
            this,
            binding.idTbActionSetting,
            binding.idTbActionOption,
            binding.llButtonFollow,
            binding.idTbActionWallet,
            binding.idTbActionDiamond,
            binding.idTbActionVip
        )
        // Opens FeedCreateActivity with source 1008 and reports the click. Its visibility follows
        // profileContext.canPublish().
        binding.ivPublish.setClickAction {
            val intent = Intent(context, FeedCreateActivity::class.java)
            intent.putExtra("source", 1008)
            startActivity(intent)
            activity?.overridePendingTransition(2130772044, 0)
            AppEventReporter.reportFeedPublishClick(1008)
        }
        if (profileContext.canPublish()) {
            binding.ivPublish.visibility = View.VISIBLE
        } else {
            binding.ivPublish.visibility = View.GONE
        }
        // Tapping the avatar scrolls the list smoothly back to its first item.
        binding.idAvatar.setClickAction {
            binding.kttRecyclerView.smoothScrollToPosition(0)
        }
        loadProfileData()
    }

    @Subscribe
    fun onBagPropUpdateEvent(newPropsEvent: NewPropsEvent) {
        updateRedPoint(newPropsEvent.props)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset for each new instance, so the ride effect can play once per fragment created.
        rideEffectShown = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes targetUid from the shared context unless it is the viewer's own uid. It then
        // cancels refreshJob and releases the adapter.
        val context = GalvavikApplication.contextHolder().get(ContextType.PROFILE_CONTEXT) as ProfileContext?
        if (context != null && targetUid != GalvavikConfigSp.getUid()) {
            context.remove(targetUid)
        }
        refreshJob?.cancel()
        adapter?.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        profileContext.setReloadCallback(null)
    }

    @Subscribe
    fun onMainMeRedEvent(e: MainMeRedTipsEvent) {
        adapter?.onRedEvent(e)
    }

    override fun onPause() {
        super.onPause()
        AmrManager.stopAudioAndCallback()
    }

    @Subscribe
    fun onRelationChangeEvent(event: HideNewFollowerRedEvent) {
        // The adapter is told about the relation change first, then the whole profile is reloaded.
        adapter?.onRelationChange(event)
        loadProfileData()
    }

    override fun onResume() {
        super.onResume()
        // The balance refreshes on every resume, while the profile reloads only when needRefresh
        // was passed as true.
        refreshBalance()
        if (needRefresh) {
            loadProfileData()
        }
        AppEventReporter.trackProfileShow()
        //需要评分、尚未评分且为本人主页时显示评分弹窗
        if (GalvavikBizMkv.shouldShowRateApp() && !GalvavikBizMkv.isRated() && GalvavikConfigSp.isCurrentUser(targetUid)) {
            // setRated(true) is written right after the dialog is shown, so later resumes skip it
            // while isRated stays true.
            AppEventReporter.reportAppGradePop(1)
            rateAppDialog = RateAppDialog().also {
                DialogShower.show(it, childFragmentManager, pageTag)
            }
            GalvavikBizMkv.setRated(true)
        }
        var lastAlpha = 0f
        // Removing the previous listener first keeps a single listener across repeated onResume
        // calls. Without this, each resume would add another listener, and scrollOffsetX would
        // grow once per listener on every scroll.
        scrollListener?.let { binding?.kttRecyclerView?.removeOnScrollListener(it) }
        binding?.kttRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                //根据滚动距离渐显顶部简要资料栏
                scrollOffsetX += dy
                // Example: with headerHeight at 522 px (174 dp at 3x density), an offset of 261
                // gives alpha 0.5. Offsets of 522 or more clamp to 1 and negative ones to 0.
                // lastAlpha skips repeated writes of the same value, for example while scrolling
                // past the header.
                val alpha = (scrollOffsetX.toFloat() / headerHeight).coerceIn(0f, 1f)
                if (alpha != lastAlpha) {
                    lastAlpha = alpha
                    binding?.llSimpleProfile?.alpha = alpha
                }
            }
        }.also { scrollListener = it })

        updateRedPoint(GalvavikBizMkv.getNewProps())

        // Both run on every resume; each one decides through its own early returns whether
        // anything is shown.
        showVerifyBirthdayDialog()
        showRealAvatarGuide()
    }

    @Subscribe
    fun onRoomExitEvent(e: RoomExitEvent) {
        // Reloads after a room exit only when this page is resumed and shows the viewer's own
        // profile.
        if (isResumed && GalvavikConfigSp.isCurrentUser(targetUid)) {
            loadProfileData()
        }
    }

    @Subscribe
    fun playPrinoLiaEffect(playGiftEvent: PlayPrinoLiaEvent) {
        val gift = playGiftEvent.gift
        binding?.effectAnimView?.playGift(EffectPlayBean(gift.effect, gift.img, 1))
    }

    @Subscribe
    fun playRideEffect(playRideEvent: PlayRideEvent) {
        // Ride events are ignored unless the fragment is resumed. FINISH plays the effect,
        // NON_START starts a download, and DOWN_ING or any other state does nothing.
        if (!isResumed) return
        when (playRideEvent.state) {
            DownloadState.FINISH -> showRideEffect(playRideEvent)
            DownloadState.NON_START -> downloadRideEffect(playRideEvent)
            else -> Unit
        }
    }

    @Subscribe
    fun profileBackgroundUpdateSuccess(e: MeProfileBackgroundUpdateSuccess) {
        profileBackgroundUpdating = false
    }

    /**
     * Returns for a null uid or the viewer's own uid. Otherwise it shows loading, sends the poke,
     * hides loading on the callback, and on failure shows the tip dialog with the error message or
     * an empty string.
     */
    fun pokeSignal(uid: Long?) {

        if (uid == null) return
        if (GalvavikConfigSp.isCurrentUser(uid)) return
        showLoading(true)
        SocialApiService.poke(uid, 1008) {
            lifecycleScope.launch {
                showLoading(false)
                if (it.isFailure) {
                    showTipDialog(it.errorMsg ?: "")
                }
            }
        }
    }

    @Subscribe
    fun updateMineSignal(event: SignalEvent) {
        loadProfileData()
    }

    @Subscribe
    fun updateStepProfileBackground(event: MDProfileBackgroundFilterEvent) {
        // An empty new image path leaves the flag unchanged, so reloads continue.
        if (TextUtils.isEmpty(event.newImagePath)) return
        profileBackgroundUpdating = true
    }

    @Subscribe
    fun userInfoDataUpdate(userInfoUpdateEvent: UserInfoUpdateEvent) {
        loadProfileData()
    }

    private fun refreshBalance() {
        // When the wallet-balance request calls back, redraws the wallet and diamond views inside
        // lifecycleScope from the values held by GalvavikBizMkv.
        PayApiService.getWalletBalance { res ->
            lifecycleScope.launch(Dispatchers.c()) { refreshWalletAndDiamond() }
        }
    }

    private fun updateFollowButton(relation: UserRelation) {
        // NONE and FOLLOWED share one background and text color, while FRIEND and FOLLOW share the
        // other pair; only the icon and label differ within each pair. Any other value leaves the
        // button as it was.
        when (relation) {
            UserRelation.RELATION_NONE -> {
                binding?.llButtonFollow?.setBackgroundResource(2131232438)
                binding?.ivFollowButton?.setImageResource(2131231961)
                binding?.tvButtonFollow?.text = ResourceUtils.string(2131886576)
                binding?.tvButtonFollow?.setTextColor(ResourceUtils.color(2131100983))
            }

            UserRelation.RELATION_FOLLOWED -> {
                binding?.llButtonFollow?.setBackgroundResource(2131232438)
                binding?.ivFollowButton?.setImageResource(2131231962)
                binding?.tvButtonFollow?.text = ResourceUtils.string(2131886813)
                binding?.tvButtonFollow?.setTextColor(ResourceUtils.color(2131100983))
            }

            UserRelation.RELATION_FRIEND -> {
                binding?.llButtonFollow?.setBackgroundResource(2131232428)
                binding?.ivFollowButton?.setImageResource(2131231965)
                binding?.tvButtonFollow?.text = ResourceUtils.string(2131886578)
                binding?.tvButtonFollow?.setTextColor(ResourceUtils.color(2131100982))
            }

            UserRelation.RELATION_FOLLOW -> {
                binding?.llButtonFollow?.setBackgroundResource(2131232428)
                binding?.ivFollowButton?.setImageResource(2131231964)
                binding?.tvButtonFollow?.text = ResourceUtils.string(2131887038)
                binding?.tvButtonFollow?.setTextColor(ResourceUtils.color(2131100982))
            }

            else -> Unit
        }
    }

    private fun onProfileLoaded(it: ResponseDTO<UserInfoProfileResponse>) {
        //该错误码时提示并关闭页面
        if (1051301 == it.errorCode) {
            ToastUtil.showToast(it.errorMsg)
            activity?.finish()
            return
        }
        // When the loaded user is the viewer, the fresh user info is saved to GalvavikConfigSp
        // before anything else is bound.
        val uid = it.data?.user?.uid
        if (GalvavikConfigSp.isCurrentUser(uid)) it.data?.user
            ?.also { GalvavikConfigSp.saveUserInfo(it) }
        // The background event and setRefreshing(false) run before the failure check, so they also
        // happen for failed responses. The event carries a null background when there is no user
        // data.
        MeProfileBackgroundRealNetResEvent(it.data?.user?.background, targetUid).post()
        setRefreshing(false)
        profileResponse = it.data
        if (it.isFailure) {
            ToastUtil.showToast(it.errorMsg)
            return
        }
        relation = it.data?.relation
        it.data?.user?.also { bindUserInfo(it) }
        relation?.also { updateFollowButton(it) }
        // Posts a PlayRideEvent through the bus when the profile has a showable ride; the event
        // returns through playRideEffect.
        sendEnterHazeEvent(it)
        // also returns its receiver, so the quick say-hi button is used only when data is non-null
        // and canGreeting is true. Null data or a false flag falls through the elvis to the normal
        // chat button.
        it.data?.takeIf { it.canGreeting }?.also {
            setChatQuickSayHiButton()
        } ?: setChatNormalButton()

        UiTaskUtils.post(this) {
            refreshChatButtonBackground()
        }

        it.data?.also {
            // Created here when onViewBindingCreated did not create it, for example with from != 1
            // or no cached user. Every response is then bound to the same adapter.
            if (adapter == null) {
                adapter = MeProfileAdapter(
                    this, targetUid,
                    from == 1,
                    singleChatSource,
                    tab
                )
                binding?.kttRecyclerView?.adapter = adapter
            }
            adapter?.bindProfile(it)
            // The follow button is shown only for user types that
            // ProfileFormatUtils.isFollowableType accepts, and hidden otherwise.
            if (ProfileFormatUtils.isFollowableType(it.user?.type)) binding?.llButtonFollow?.visibility =
                View.VISIBLE
            else binding?.llButtonFollow?.visibility = View.GONE
        }
    }

    private fun sendEnterHazeEvent(it: ResponseDTO<UserInfoProfileResponse>) {
        // Only the first entry of the vehicles show list is examined, and only its first effect
        // id. The event is posted when that id is non-blank and the entry's status is 1.
        val lastShowList = it.data?.vehicles?.showList?.firstOrNull()
        val effects = lastShowList?.effect
        val effect = effects?.getOrNull(0)
        if (effect != null && effect.isNotBlank() && lastShowList?.status == 1) {//显示坐骑动效
            BusUtils.post(PlayRideEvent(effect, targetUid))
        }
    }

    private fun bindUserInfo(mine: UserInfo) {
        // The name is hidden on the viewer's own page and shown for other users.
        binding?.idUserNameTv?.visibility = if (GalvavikConfigSp.isCurrentUser(targetUid)) View.GONE else View.VISIBLE
        binding?.idUserNameTv?.text = mine.name
        ImageLoader.load(
            mine.avatar,
            binding?.idAvatar,
            ResourceUtils.dp(32f),
            ResourceUtils.dp(32f)
        )
        // Binding user info also redraws the wallet and diamond entries, so both refresh on every
        // successful load.
        refreshWalletAndDiamond()
    }

    private fun followUser(uid: Long, needFollow: Boolean) {
        // A uid of 0 is ignored. Loading is shown only when the host is a BaseActivity, and a
        // successful request reloads the whole profile so that relation and button come from the
        // server.
        if (uid == 0L) {
            return
        }
        (activity as? BaseActivity)?.showLoading(true)
        UserApiService.follow(uid, needFollow) {
            lifecycleScope.launch {
                (activity as? BaseActivity)?.showLoading(false)
                if (it.isFailure) {
                    ToastUtil.showToast(it.errorMsg)
                } else {
                    loadProfileData()
                }
            }
        }
    }

    private fun showBlockDialog(targetUId: Long) {
        // The listener's onCancelClick sends the block request and reloads on success, showing the
        // error toast on failure; onConfirmClick only dismisses.
        if (blockDialog == null) blockDialog = AppConfirmDialog.Builder().setTitle(
            ResourceUtils.string(2131886987)
        ).setConfirmText(
            ResourceUtils.string(R.string.profile_operate_block)
        ).setCancelText(
            ResourceUtils.string(2131886375)
        ).setConfirmBackground(2131232505
        ).setCancelBackground(2131232477
        ).setListener(
            object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    blockDialog?.dismissDialog()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    UserApiService.block(targetUId) { block ->
                        lifecycleScope.launch {
                            blockDialog?.dismissDialog()
                            if (block.isFailure) {
                                ToastUtil.showToast(block.errorMsg)
                            } else {
                                loadProfileData()
                            }
                        }
                    }
                }

            }).build()
        blockDialog?.show(this, pageTag)
    }

    /**
     * Built fresh on each call and stored in tipDialog so its listener can dismiss it. The cancel
     * button is hidden.
     */
    private fun showTipDialog(content: String) {
        val dialog = AppConfirmDialog.Builder().setTitle(
            content
        ).setConfirmText(
            ResourceUtils.string(R.string.galvavik_string_confirm)
        ).setConfirmBackground(2131232514
        ).setConfirmTextColor(
            ResourceUtils.color(2131100977)
        ).setShowCancel(
            false
        ).setListener(
            object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    tipDialog?.dismissDialog()
                }

                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    tipDialog?.dismissDialog()
                }

            }).build()
        tipDialog = dialog
        dialog?.show(this, pageTag)
    }

    private fun loadProfileData() {
        //更换主页背景期间不刷新资料
        if (profileBackgroundUpdating) {
            Logger.d("getUserProfileData", "isUpdateProfileBackground = $profileBackgroundUpdating")
            return
        }
        // Marks the page as refreshing, then lets the shared context fetch the profile for
        // targetUid and deliver it to onProfileLoaded.
        setRefreshing(true)
        profileContext.loadProfile(targetUid) { onProfileLoaded(it) }
    }

    private fun setRefreshing(refresh: Boolean) {
        binding?.swipeRefreshLayout?.o()
    }

    private fun showUnfollowDialog(targetUId: Long) {
        // The unfollow dialog is built once. Its confirm-text button (onCancelClick) dismisses it
        // and sends an unfollow for the uid captured on first use.
        if (unfollowDialog == null) unfollowDialog = AppConfirmDialog.Builder().setTitle(
            ResourceUtils.string(2131886998)
        ).setConfirmText(
            ResourceUtils.string(R.string.galvavik_string_confirm)
        ).setCancelText(
            ResourceUtils.string(2131886375)
        ).setConfirmBackground(2131232505
        ).setCancelBackground(2131232477
        ).setListener(
            object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    unfollowDialog?.dismissDialog()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    unfollowDialog?.dismissDialog()
                    followUser(targetUId, false)
                }

            }).build()
        unfollowDialog?.show(this, pageTag)
    }

    /**
     * The red point is visible whenever the prop list is non-empty and hidden for an empty list.
     */
    private fun updateRedPoint(it: List<NewPropNotifyBean>) {
        if (it.isEmpty()) {
            binding?.redPoint?.visibility = View.GONE
        } else binding?.redPoint?.visibility = View.VISIBLE
    }

    private fun showRideEffect(it: PlayRideEvent) {
        // Plays at most once per instance, and only when the event's userId matches the uid of the
        // loaded profile. A ride event that arrives before any profile response is dropped.
        if (rideEffectShown) return
        val user = profileResponse?.user
        if (user == null || it.userId != user.uid) return
        val playEvent = EffectPlayBean(it.effectId)
        rideEffectShown = true
        binding?.effectAnimView?.playRide(playEvent)
    }

    override fun onItemClick(view: View?, position: Int) {
        when (view?.id) {
            // The settings dialog is created on first use and reused for later clicks.
            R.id.id_tb_action_setting -> {
                if (setting_dialog == null) {
                    setting_dialog = MainMeSettingDialog()
                }
                setting_dialog?.show(childFragmentManager, pageTag)
            }

            R.id.id_tb_action_wallet -> {
                activity?.let { RechargeActivity.start(it, 1008) }
            }

            R.id.id_tb_action_diamond -> {
                // Reports 1 only when verification exists and is finished, and 0 otherwise. It
                // then returns without navigating when entranceLink is empty.
                val talentVerify = GalvavikBizMkv.talentVerify()
                val i = if (talentVerify == null) {
                    0
                } else if (talentVerify.isFinishVerified()) {
                    1
                } else {
                    0
                }
                AppEventReporter.reportPayoutEntranceClick(i)
                if (TextUtils.isEmpty(talentVerify?.entranceLink)) {
                    return
                }
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", talentVerify?.entranceLink)
                intent.putExtra("halfPageStyle", false)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)

            }

            R.id.id_tb_action_vip -> {
                AppEventReporter.trackVipClick(1008, GalvavikConfigSp.getUserSource())
                ActivityLauncher.launch(activity, VipCenterSubscriptionActivity::class.java) { intent ->
                    intent.putExtra("source", 1008)
                }
            }

            R.id.id_tb_action_option -> {
                // The sheet is rebuilt on every click from the current relation, so its options
                // follow the latest profile response; with no response, null is passed.
                optionDialog = BottomOptionDialog(
                    OptionDialogHelper.forRelation(
                        profileResponse?.relation
                    )
                )
                optionDialog?.show(childFragmentManager, "BottomOptionDialog")
                optionDialog?.setOnOptionClickListener { _, _, _, optionDialogType ->
                    when (optionDialogType) {
                        // The option sheet is closed and the toast appears at once, before the
                        // user answers the unfollow confirmation.
                        OptionDialogType.UNFOLLOW -> {
                            showUnfollowDialog(targetUid)
                            optionDialog?.dismissDialog()
                            ToastUtil.showToast(ResourceUtils.string(2131886941))
                        }
                        OptionDialogType.BLACK -> {
                            showBlockDialog(targetUid)
                            optionDialog?.dismissDialog()
                        }
                        OptionDialogType.REPORT -> {
                            ActivityLauncher.launch(activity, ReportActivity::class.java) { intent ->
                                intent.putExtra("TAG_REPORT_ID", targetUid)
                                intent.putExtra("TAG_REPORT_CONTENT", ReportContent.USER)
                            }
                            optionDialog?.dismissDialog()
                        }
                        else -> Unit
                    }
                }
            }

            R.id.ll_button_follow -> {
                // NONE or FOLLOWED sends a follow request. Any other relation, including null
                // before the first load, opens the unfollow confirmation.
                if (relation == UserRelation.RELATION_NONE || relation == UserRelation.RELATION_FOLLOWED) {
                    followUser(targetUid, true)
                } else {
                    showUnfollowDialog(targetUid)
                }
            }
        }
    }
}
