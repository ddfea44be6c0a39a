/*
 * Shows a vertical ViewPager2 of picked models and plays a looping video behind it for the
 * selected page, fading that page's cover out once the video is prepared. Each page selection
 * starts a ten-second countdown, and when it ends the model is sent to the match context as a call
 * request; picking an item in the adapter sends the same request at once. When the last page is
 * reached, one more model is fetched and appended, with isRequesting blocking overlapping fetches.
 * A successful request builds a VideoCallNotify and begins the call. An insufficient-balance
 * failure opens a recharge dialog, and pendingCountDown makes onResume restart the countdown on
 * return.
 */
package com.galvavik.android.video.match.ui

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ScreenUtils
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceStrings
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikLayoutRallaLiaMaleBinding
import com.galvavik.android.main.base.BaseMainFragment
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.ErrorCodeChecker
import com.galvavik.android.video.VideoApi
import com.galvavik.android.video.bean.RallaLiaPickModel
import com.galvavik.android.video.bean.VideoNotifyRsp
import com.galvavik.android.video.beauty.arch.dispatchLiveEvent
import com.galvavik.android.video.beauty.base.LiveBizRepoName
import com.galvavik.android.video.context.RallaLiaContext
import com.galvavik.android.video.match.RallaLiaActivity
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import unnamed.UserProfile
import unnamed.LinkSession
import unnamed.VideoCallNotify
import unnamed.UserVideoCameraStatus
import libx.android.design.core.featuring.LibxTextView
import libx.android.image.fresco.widget.LibxFrescoImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import app.sticker.BeautyAction
import app.sticker.MakeupViewModel
import beauty.LiveBeautyCache
import app.rallalia.RallaLiaAdapter
import app.config2.ResponseCallback
import java.util.ArrayList

class RallaLiaMaleFragment : BaseMainFragment<GalvavikLayoutRallaLiaMaleBinding>() {

    companion object Factory {
        /**
         * Stores the model under "data" and the source under "source"; onViewBindingCreated reads
         * both keys back.
         */
        fun newInstance(preData: RallaLiaPickModel?, source: Int): RallaLiaMaleFragment {
            return RallaLiaMaleFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("data", preData)
                    putInt("source", source)
                }
            }
        }
    }

    private var adapter: RallaLiaAdapter? = null
    /**
     * These three sizes stay zero until resizeVideoView first reads them from the screen and the
     * laid-out video view.
     */
    private var screenHeight = 0
    private var videoHeight = 0
    private var videoWidth = 0
    private lateinit var beautyRepo: MakeupViewModel

    // 倒计时任务
    private var countDownJob: Job? = null

    /**
     * True from the start of requestRallaLiaNextData until its response callback runs.
     */
    private var isRequesting = false
    private var activity: RallaLiaActivity? = null
    private var matchContext: RallaLiaContext? = null
    /**
     * The adapter is given this list; its first entry is the argument model and may be null.
     */
    private var pickedModels = ArrayList<RallaLiaPickModel?>()
    private var source = 0

    //当前播放序号
    private var currentPosition = 0

    /**
     * Set when the user leaves for recharge; onResume consumes it and restarts the countdown.
     */
    private var pendingCountDown = false
    /**
     * Holds the one running cover fade, so a new fade can cancel the previous one.
     */
    private var coverAnimator: android.animation.ObjectAnimator? = null

    /**
     * Returns null if the position is past the data, if the pager's first child is not a
     * RecyclerView, or if that position has no laid-out item view.
     */
    private fun getCountDownTextView(position: Int): LibxTextView? {
        if (position >= (adapter?.getDataList()?.size
                ?: 0)
        ) return null
        val viewHolder: RecyclerView =
            (binding?.mVideoPayMatchBanView?.getViewPager2()
                ?.get(0) as? RecyclerView)
                ?: return null
        val itemView =
            viewHolder.layoutManager?.findViewByPosition(position)
                ?: return null
        return itemView.findViewById(
            ResourceIds.countDownText
        )
    }

    /**
     * Same lookup as getCountDownTextView, but for the page's cover image.
     */
    private fun getCoverImageView(position: Int): LibxFrescoImageView? {
        if (position >= (adapter?.getDataList()?.size
                ?: 0)
        ) return null
        val viewHolder: RecyclerView =
            (binding?.mVideoPayMatchBanView?.getViewPager2()
                ?.get(0) as? RecyclerView)
                ?: return null
        val itemView =
            viewHolder.layoutManager?.findViewByPosition(position)
                ?: return null
        return itemView.findViewById(
            ResourceIds.coverImage
        )
    }

    /**
     * A true switch turns beauty off; otherwise beauty data is loaded and a cached avatar, if any,
     * is dispatched as a selection event. beautyRepo must already be initialized.
     */
    private fun applyBeautySwitch(beautySwitch: Boolean) {
        if (beautySwitch) {
            LiveBeautyCache.setBeautyOn(
                false
            )
        } else {
            beautyRepo.loadData()
            val beauty =
                LiveBeautyCache.getAvatar()
            if (beauty != null) {
                val action = BeautyAction.SelectAvatarItem(beauty)
                dispatchLiveEvent(
                    LiveBizRepoName.Beauty,
                    action
                )
            }
        }
    }

    /**
     * Same guard and last-item check as page selection, so a load-more and a page change cannot
     * start two fetches at once.
     */
    private fun onLoadMore(position: Int) {
        AppLog.infoWithTag(TAG, "setLoadMoreListener")
        requestNextIfNeeded(position)
    }

    /**
     * Shows the same tip whatever the position.
     */
    private fun showBanToast(position: Int) {
        ToastUtil.showToast(
            ResourceUtils.getString(
                ResourceStrings.rallaLiaBanTip
            )
        )
    }

    /**
     * 初始化adapter
     */
    private fun initAdapter() {
        // The local camera preview starts in the small view before the adapter is built.
        matchContext?.let { engine ->
            val localView =
                binding?.liveSmallView?.getLiveSmallView()
            engine.startPreview(localView)
        }
        val beautySwitch =
            GalvavikBizMkv.getMatchingVideoBeautySwitchHide()
        // Picking a model in the adapter requests the match at once, without waiting for the
        // countdown.
        this.adapter = RallaLiaAdapter(
            requireActivity(),
            beautySwitch
        ) { model: RallaLiaPickModel ->
            this.onModelPicked(
                model
            )
        }
        adapter!!.setDataList(this.pickedModels)
        binding?.mVideoPayMatchBanView?.getViewPager2()?.setOrientation(
            ViewPager2.ORIENTATION_VERTICAL
        )
        binding?.mVideoPayMatchBanView?.getViewPager2()?.setAdapter(adapter)
        applyBeautySwitch(
            beautySwitch
        )
    }

    private fun onModelPicked(
        rallaLiaPickModel: RallaLiaPickModel?
    ) {
        requestCallGirl(rallaLiaPickModel, source)
    }

    /**
     * Reads currentPosition when the countdown ends, unlike the page-selection callback, which
     * captured its own position.
     */
    private fun onCountDownFinished() {
        val rallaLiaPickModel =
            adapter?.getItem(currentPosition) as? RallaLiaPickModel
        requestCallGirl(rallaLiaPickModel, source)
    }

    // 只播放视频，不设置封面
    private fun playVideo(position: Int, coverImageView: LibxFrescoImageView?) {
        // Returns without playing if there is no data list or the entry at this position is null.
        val userInfos = adapter?.getDataList() ?: return
        val bean = userInfos[position] ?: return
        // The URI is the download directory string joined directly to the model's videoUrl.
        binding?.videoView?.setVideoURI(Uri.parse(PictureLoader.getDownloadDir() + bean.videoUrl))
        // Restarting on completion makes the video loop.
        binding?.videoView?.setOnCompletionListener { onVideoCompleted(it) }
        // The prepared callback captures this page's cover, so the fade acts on the view current
        // when playback started.
        binding?.videoView?.setOnPreparedListener { onVideoPrepared(coverImageView, it) }
        binding?.videoView?.start()
    }

    private fun onVideoCompleted(mp: MediaPlayer) {
        binding?.videoView?.start()
    }

    private fun onVideoPrepared(view: LibxFrescoImageView?, mp: MediaPlayer) {
        // cancel() runs before removeAllListeners(), so the old FadeOutEndListener still gets
        // onAnimationEnd and hides its cover at full alpha.
        view?.let {
            coverAnimator?.cancel()
            coverAnimator?.removeAllListeners()
            // Fades alpha from 1 to 0 over 500 ms; FadeOutEndListener then sets GONE and restores
            // alpha.
            coverAnimator = android.animation.ObjectAnimator.ofFloat(it, android.view.View.ALPHA, 1f, 0f).apply {
                duration = 500
                addListener(FadeOutEndListener(it))
                start()
            }
        }
        // Resizing waits for the prepared callback because the player's video dimensions are known
        // only then.
        resizeVideoView(mp)
    }

    //当前是否已到最后一个item，请求下一页数据
    private fun requestNextIfNeeded(position: Int) {
        // isRequesting is set inside requestRallaLiaNextData and cleared only in its response
        // callback, so it blocks further fetches until a response arrives.
        if (isRequesting) return
        val userInfos =
            adapter?.getDataList() ?: emptyList()
        // Only the last index triggers a fetch; with three items, only position 2 does.
        val isLastOne = position == userInfos.size - 1
        if (isLastOne) {
            // The fetch is tied to the fragment lifecycle; a null result (failure) appends
            // nothing.
            lifecycleScope.launch {
                val bean =
                    requestRallaLiaNextData()
                        ?: return@launch
                adapter?.addData(listOf(bean), true)
            }
        }
    }

    /**
     * 获取下一个item的数据
     */
    private suspend fun requestRallaLiaNextData(): RallaLiaPickModel? {
        AppLog.infoWithTag(TAG, "requestRallaLiaNextData start")
        // The flag is raised before switching threads, so a second call made meanwhile returns
        // early.
        isRequesting = true
        return withContext(Dispatchers.IO) {
            // Bridges the callback API into a suspend call: a failure shows its message and
            // resumes with null, and a success resumes with the response data.
            suspendCancellableCoroutine<RallaLiaPickModel?> { cont ->
                VideoApi.getRallaLiaNext2(
                    adapter?.getDataList(),
                    object: ResponseCallback<RallaLiaPickModel> {
                        override fun onResponse(it: ResponseDTO<RallaLiaPickModel>) {
                            AppLog.infoWithTag(
                                TAG,
                                "requestRallaLiaNextData end"
                            )
                            // Cleared on both success and failure, so the next last-page visit can
                            // fetch again.
                            isRequesting = false
                            if (it.isFailure) {
                                ToastUtil.showToast(it.errorMsg)
                                cont.resume(null)
                            } else {
                                cont.resume(it.data)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * 根据媒体播放调整videoView宽高，以适应屏幕逻辑
     */
    private fun resizeVideoView(mediaPlayer: MediaPlayer) {
        // If the view is not yet laid out, its height reads 0, and the measurement is retried on
        // the next call.
        if (screenHeight == 0 || videoHeight == 0) {
            screenHeight = ScreenUtils.getScreenHeight(requireActivity())
            videoHeight = binding?.videoView?.height ?: 0
            videoWidth = binding?.videoView?.width ?: 0
        }
        // The URL is used only for the log line below.
        val videoUrl = adapter?.getDataList()?.get(currentPosition)?.videoUrl
        AppLog.infoWithTag(
            "resizeVideoView",
            "videoUrl = " + videoUrl + "," + binding?.videoView?.height + "," +
                binding?.videoView?.width + "," +
                mediaPlayer.videoHeight + "," +
                mediaPlayer.videoWidth
        )
        // zoomY is the view height divided by the video's height converted with dpToPx.
        val zoomY =
            videoHeight.toFloat() / ResourceUtils.dpToPx(
                mediaPlayer.videoHeight
            )
        AppLog.infoWithTag("resizeVideoView", "scaleY = $zoomY")
        val pivotX: Float
        val pivotY: Float
        // Example: view height 1920 with dpToPx(video height) 1280 gives zoomY 1.5, so scaleY is
        // 1.5 and scaleX is the plain width ratio. zoomY 0.8 takes the else branch: scaleY = 1 -
        // 0.8 + 1 = 1.2, and a width ratio of 0.9 gives scaleX 1.1.
        if (zoomY > 1) {
            pivotX =
                (videoWidth.toFloat() / ResourceUtils.dpToPx(mediaPlayer.videoWidth))
            pivotY = zoomY
        } else {
            pivotX =
                (1 - videoWidth.toFloat() / ResourceUtils.dpToPx(mediaPlayer.videoWidth) + 1)
            pivotY = 1 - zoomY + 1
        }
        // pivotX and pivotY hold scale factors here, not pivot points.
        binding?.videoView?.scaleX = pivotX
        binding?.videoView?.scaleY = pivotY
        AppLog.infoWithTag(
            "resizeVideoView",
            "scaleW = $pivotX , scaleH = $pivotY"
        )
    }

    private fun requestCallGirl(user: RallaLiaPickModel?, source: Int) {
        // Does nothing when no match context was found; the result always goes to
        // onCallGirlResult.
        matchContext?.let { engine ->
            engine.requestMatch(user, source) {
                onCallGirlResult(user, it)
            }
        }
    }

    private fun onCallGirlResult(
        user: RallaLiaPickModel?,
        it: ResponseDTO<VideoNotifyRsp>
    ) {
        // The result is handled on the main thread because it updates views, dialogs and the
        // pager.
        lifecycleScope.launch(Dispatchers.Main) {
            // 上一次申请返回结果
            if (it.isFailure) {
                // Low balance leaves the pager where it is and opens the recharge dialog. Other
                // errors advance one page, which fires onPageSelected and restarts the countdown
                // for the next model.
                if (ErrorCodeChecker.isInsufficientBalance(it.errorCode)) {
                    showRechargeDialog()
                } else {
                    ToastUtil.showToast(it.errorMsg)
                    val viewPager2 = binding?.mVideoPayMatchBanView?.getViewPager2()
                    val currentItem = viewPager2?.currentItem ?: 0
                    binding?.mVideoPayMatchBanView?.getViewPager2()?.setCurrentItem(currentItem + 1)
                }
            } else {
                // Success marks the match context as MATCHING before the call content is built.
                matchContext?.setMatchingStatus(com.galvavik.android.video.context.MatchingStatus.MATCHING)

                // userA is the picked model and userB is the local user from GalvavikConfigSp;
                // missing uids become 0.
                val userA =
                    UserProfile.newBuilder()
                        .setAvatar(user?.avatar)
                        .setName(user?.userName)
                        .setUid(user?.uid ?: 0L)
                        .build()
                val userB =
                    UserProfile.newBuilder()
                        .setAvatar(GalvavikConfigSp.getUserInfo()?.avatar)
                        .setName(GalvavikConfigSp.getUserInfo()?.name)
                        .setUid(GalvavikConfigSp.getUserInfo()?.uid ?: 0L)
                        .build()

                val videoCameraStatusBuilder = UserVideoCameraStatus.newBuilder()

                // The from-side carries the local user (userB) and the to-side the picked model
                // (userA).
                val notificationA =
                    videoCameraStatusBuilder
                        .setUser(userB)
                        .build()

                val videoCameraStatusBuilder1 = UserVideoCameraStatus.newBuilder()

                val notificationB =
                    videoCameraStatusBuilder1
                        .setUser(userA)
                        .build()
                val videoCallNotify = VideoCallNotify.newBuilder()
                val it1 = it.data
                // roomID comes from the response data and is null if the response carries no data.
                val roomID = it1?.roomID
                val sessionBuilder = LinkSession.newBuilder()

                val callNotify =
                    videoCallNotify
                        .setFromUserInfo(notificationA)
                        .setToUserInfo(notificationB)
                        .setVideoCall(sessionBuilder.setRoomId(roomID).build())
                        .build()
                // The notify content is set before beginCall, so the call starts with this room
                // and these users.
                matchContext?.setBeginContent(callNotify)
                matchContext?.beginCall()
                activity?.showWaiting(user)
                // Stops the countdown so it cannot send a second request for the same page.
                countDownJob?.cancel()
            }
        }
    }

    /**
     * Shows 10s down to 1s, one tick per second, then runs the callback after about ten seconds. A
     * null text view still counts down and fires, and a cancelled job never reaches the callback.
     * Callers cancel any earlier job first.
     */
    private fun startCountDown(position: Int, callback: (() -> Unit)?) {
        val textView = getCountDownTextView(position)
        var time = 10
        countDownJob = lifecycleScope.launch {
            repeat(10) {
                textView?.setText("${time}s")
                delay(1000)
                time--
            }
            callback?.invoke()
        }
        countDownJob?.start()
    }

    /**
     * 充值弹窗
     */
    private fun showRechargeDialog() {
        // Does nothing if the host activity is not a RallaLiaActivity.
        val act = activity ?: return
        act.getMainViewContainer()?.showInsufficientBalanceDialog(object : AppConfirmDialog.AppConfirmDialogListener {
            // Confirm only closes the dialog; the countdown keeps running.
            override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                dialog.dismissSafely()
            }

            // Cancel opens recharge with code 1112 and reports the click. It stops the countdown
            // and marks it pending, so onResume restarts it.
            override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                RechargeActivity.start(activity, 1112)
                dialog.dismissSafely()
                AppEventReporter.reportInsufficientBalanceRechargeClick(1112)
                countDownJob?.cancel()
                pendingCountDown = true
            }
        })
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikLayoutRallaLiaMaleBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // A missing or non-matching argument gives a null bean, which is still added as the first
        // list entry.
        val serializable =
            arguments?.getSerializable("data")
        val bean =
            serializable as? RallaLiaPickModel
        source = arguments?.getInt("source", 0) ?: 0
        pickedModels!!.add(bean)
        activity = getActivity() as? RallaLiaActivity
        matchContext =
            GalvavikApplication.getInstance()
                .getModuleContext(ContextType.VIDEO_MATCH) as RallaLiaContext?
        beautyRepo = ViewModelProvider(requireActivity())[MakeupViewModel::class.java]
        initAdapter()
    }

    override fun initListeners() {
        super.initListeners()
        binding?.mVideoPayMatchBanView?.getViewPager2()?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Shifting the video view by the scroll offset makes it move with the page being
                // dragged.
                binding?.videoView?.setTranslationY(-positionOffsetPixels.toFloat())
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // currentPosition is updated before playVideo because resizeVideoView reads it in
                // the prepared callback.
                currentPosition = position
                val coverImageView = getCoverImageView(position)
                playVideo(position, coverImageView)
                // Resets the cover to opaque so the fade after prepare starts from full alpha.
                coverImageView?.setAlpha(1f)
                requestNextIfNeeded(position)
                // The previous page's countdown is cancelled before this page's starts, so only
                // one job is live.
                countDownJob?.cancel()
                startCountDown(position) {
                    // Uses the position captured at selection, so the request targets the page
                    // that started this countdown.
                    requestCallGirl(adapter?.getItem(position) as? RallaLiaPickModel, source)
                }
            }
        })
        binding?.mVideoPayMatchBanView?.setLoadMoreListener { position: Int -> this.onLoadMore(position) }
        binding?.mVideoPayMatchBanView?.setBanListener { position: Int -> this.showBanToast(position) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are cleared before stopPlayback so no completion or prepared callback restarts
        // work on a destroyed fragment.
        binding?.videoView?.setOnPreparedListener(null)
        binding?.videoView?.setOnCompletionListener(null)
        binding?.videoView?.stopPlayback()
        // Listeners are removed before cancel here, so FadeOutEndListener does not run during
        // teardown.
        coverAnimator?.removeAllListeners()
        coverAnimator?.cancel()
        coverAnimator = null
        countDownJob?.cancel()
        countDownJob = null

        adapter?.clearHolders()
    }

    override fun onResume() {
        super.onResume()

        // The current cover is shown again at full alpha before replay, so it covers the video
        // until the next prepare fades it.
        val coverImageView = getCoverImageView(currentPosition)
        coverImageView?.setVisibility(android.view.View.VISIBLE)
        coverImageView?.setAlpha(1f)
        playVideo(currentPosition, coverImageView)

        // Restarts the countdown after a recharge detour; onCountDownFinished reads
        // currentPosition when it fires.
        if (pendingCountDown) {
            pendingCountDown = false
            startCountDown(currentPosition) { onCountDownFinished() }
        }
    }

    private val TAG = "RallaLiaMaleFragmentLOG"

}
