/*
 * Shows poke items moving along a curved path in a RecyclerView, auto-advancing the selection
 * every few seconds through a main-thread handler, and lets the user poke someone to open a chat.
 * On creation it wires the publish button, the adapter and the PathLayoutManager. requestData
 * first reports any pending poke ids, then loads the poke list, which bindPokeResponse renders
 * before resetAndStart begins scrolling. pokeIndex, layoutManager and adapter are shared with
 * VerticalRecycleSignalHandler, which reads them on each scroll message, and each selection change
 * advances pokeIndex and queues the next message, so the cycle keeps itself going. Touches, pokes,
 * dialogs and onDestroy pause or resume that cycle by clearing or re-posting the handler's
 * messages.
 */
package com.galvavik.android.main.social.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Path
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.ActivityLauncher
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setClickAction
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikActivitySignalVerticalRvBinding
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.social.adapter.PokeAdapter
import com.galvavik.android.main.social.api.SocialApiService
import com.galvavik.android.main.social.dialog.CurrentSignalDialog
import com.galvavik.android.main.social.dialog.PublishSignalActivity
import com.galvavik.android.main.social.event.SignalEvent
import com.galvavik.android.main.social.event.SignalUpdateType
import com.galvavik.android.main.social.model.PokeItemModel
import com.galvavik.android.main.social.model.PokeResponse
import com.galvavik.android.main.social.widget.pathlayoutmanager.PathLayoutManager
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.base.image.loader.ImageLoader
import kotlinx.coroutines.launch
import direction.LayoutDirectionHelper
import rb.h_2

class VerticalRecycleSignalActivity : BaseMixToolbarVBActivity<GalvavikActivitySignalVerticalRvBinding>() {


    /**
     * Delay between automatic scroll steps, also used when resuming after a touch, a poke or a
     * dialog.
     */
    private val intervalMillis = 3000L
    internal var layoutManager: PathLayoutManager? = null
    /**
     * Index the handler scrolls to next; the handler takes it modulo the item count, so it can
     * grow past the list size without going out of range.
     */
    internal var pokeIndex = 0
    /**
     * Launch source read from the intent extra; 1014 makes bindPokeResponse open the current
     * signal dialog, and 1028 is used when no extra is set.
     */
    private var sourceType: Int = 1028
    /**
     * Message code shared with the handler; removeCallbacksAndMessages(null) clears it along with
     * everything else queued.
     */
    internal val scrollMessageWhat = 1
    /**
     * Bound to the main looper so scroll steps run on the UI thread; it holds this activity, so
     * onDestroy clears its queue.
     */
    private val scrollHandler = VerticalRecycleSignalHandler(this, Looper.getMainLooper())
    internal var adapter: PokeAdapter? = null
    private var signalDialog: CurrentSignalDialog? = null
    private var confirmDialog: AppConfirmDialog? = null

    companion object {
        /** The launcher itself, for the callers that reach it as VerticalRecycleSignalActivity.launcher. */
        val launcher: Companion
            get() = this

        /**
         * Does nothing when activity is null; otherwise starts this screen with the source stored
         * as the extra that onViewBindingCreated reads back.
         */
        fun start(activity: Activity?, source: Int) {
            if (activity == null) return
            ActivityLauncher.startWithIntent(activity, VerticalRecycleSignalActivity::class.java) {
                putSource(source, it)
            }
        }

        private fun putSource(source: Int, intent: Intent) {
            intent.putExtra("source", source)
        }
    }

    override fun onViewBindingCreated(viewBinding: GalvavikActivitySignalVerticalRvBinding, savedInstanceState: Bundle?) {
        sourceType = intent.getIntExtra("source", 1028)
        viewBinding.idButtonPublish.setClickAction {
            // With a current signal stored, the button opens the dialog for it and reuses one
            // dialog instance; without one it opens the publish screen sliding in from the bottom.
            if (GalvavikBizMkv.currentSignalStatus() != null) {
                if (signalDialog == null) {
                    signalDialog = CurrentSignalDialog()
                }
                GalvavikBizMkv.currentSignalStatus()?.let {
                    signalDialog?.setCurrentSignal(it)
                }
                signalDialog?.show(supportFragmentManager, TAG)
            } else {
                ActivityLauncher.start(this, PublishSignalActivity::class.java)
                overridePendingTransition(R.anim.base_slide_in_bottom, 0)
            }
        }
        // The first callback handles a tap on a poke item; the second receives touch events, so
        // auto scroll pauses on down and restarts one interval after up.
        adapter = PokeAdapter(this, emptyList(), {
            handlePoke(it)
        }, { event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    scrollHandler.removeCallbacksAndMessages(null) // pause auto scroll while touching
                }
                MotionEvent.ACTION_UP -> {
                    // Clearing first keeps a pending step from being doubled by the new one.
                    scrollHandler.removeCallbacksAndMessages(null)
                    scrollHandler.sendEmptyMessageDelayed(scrollMessageWhat, intervalMillis) // resume auto scroll
                }
            }
        })

        val path = createPath()
        // Each settled selection calls onPositionChanged, which queues the next scroll, so this
        // listener is what keeps the auto scroll loop running.
        layoutManager = PathLayoutManager(path, 150).apply {
            setItemScaleRatio(0f, 0f, 1f, 0.5f, 0f, 1f)
            setItemAlphaRatio(0f, 0f, 1f, 0.5f, 0f, 1f)
            setAutoSelect(true)
            setFlingEnable(true)
            setItemDirectionFixed(true)
            setAutoSelectDuration(680)
            setScrollMode(2)

            setOnItemSelectedListener(::onPositionChanged)

        }
        viewBinding.mRecyclerView.apply {
            layoutManager = this@VerticalRecycleSignalActivity.layoutManager
            adapter = this@VerticalRecycleSignalActivity.adapter
        }


        // Loading starts here; scrolling begins only after the list is bound.
        requestData()
        // The animation is flipped horizontally for right-to-left layouts so it faces the mirrored
        // path.
        if (LayoutDirectionHelper.isRtl()) {
            viewBinding.lottieAnimationView.rotationY = 180f
        } else {
            viewBinding.lottieAnimationView.rotationY = 0f
        }
    }

    /**
     * Builds the path in screen pixels: it starts at the right edge 400px down, curves in to x=400
     * at y=800, then curves back out to the right edge 140dp above the bottom. On a 1080px wide
     * screen the RTL branch starts at x=0 and bends toward x=680, mirroring it.
     */
    private fun createPath(): Path {
        val viewHeight = ResourceUtils.screenHeight()
        val viewWidth = ResourceUtils.screenWidth()
        val path = Path()
        if (LayoutDirectionHelper.isRtl()) {
            // mirrored horizontally for right-to-left layouts
            path.moveTo(0f, 400f)
            val x = viewWidth - 400f
            path.quadTo(x, 300f, x, 800f)
            path.quadTo(x, 1500f, 0f, viewHeight - ResourceUtils.dpToPx(140f).toFloat())

        } else {
            path.moveTo(viewWidth, 400f)
            path.quadTo(400f, 300f, 400f, 800f)
            path.quadTo(400f, 1500f, viewWidth, viewHeight - ResourceUtils.dpToPx(140f).toFloat())

        }
        return path
    }

    /**
     * Runs after each selection: it syncs pokeIndex to the new position, then scheduleNextScroll
     * advances it by one and posts the next step. The selected poke id is stored at position
     * modulo the list size, so repeated copies map back into range; a missing poke stores 0.
     */
    private fun onPositionChanged(position: Int) {
        pokeIndex = position
        binding.lottieAnimationView.v()
        scheduleNextScroll()
        val pokeList = adapter?.getItems() ?: listOf()
        if (pokeList.isNotEmpty()) {
            val pokeId = pokeList[position % pokeList.size]?.poke?.pokeId ?: 0L
            GalvavikBizMkv.saveSelectedPokeId(pokeId)
        }
    }

    /**
     * Any tap hides the guide and marks it shown. If this uid was already poked, auto scroll
     * resumes after one interval and no request is sent; otherwise scrolling stops while the
     * request runs.
     */
    private fun handlePoke(item: PokeItemModel) {
        binding.clGuide.visibility = View.GONE
        GalvavikBizMkv.setPokeGuideShown(true)
        if (GalvavikConfigSp.hasPoked(item.uid)) {
            scrollHandler.sendEmptyMessageDelayed(scrollMessageWhat, intervalMillis)
            return
        }
        scrollHandler.removeCallbacksAndMessages(null)
        showLoading(true)
        // The callback switches to lifecycleScope before touching views. Success opens a chat with
        // the user, and error 1022131 opens it too. The next two codes show a confirm dialog that
        // resumes scrolling when closed, and any other error shows its message and resumes
        // scrolling.
        SocialApiService.pokeUser(item.uid, 1013) { result ->
            lifecycleScope.launch {
                showLoading(false)
                if (result.isFailure) {
                    when (result.errorCode) {
                        1022131 -> {
                            val user = UserInfo().apply {
                                uid = item.uid
                            }
                            SingleChatActivity.startChat(
                                this@VerticalRecycleSignalActivity,
                                1013,
                                user,
                            )
                            scrollHandler.removeCallbacksAndMessages(null)
                        }

                        1022136 -> showConfirmDialog(ResourceUtils.resourceString(R.string.galvavik_string_poke_exhaust_tips_1_text_2))
                        1022139 -> showConfirmDialog(ResourceUtils.resourceString(R.string.galvavik_string_poke_exhaust_tips_2_text_1))

                        else -> {
                            ToastUtil.showToast(result.errorMsg)
                            scheduleAutoScroll()
                        }
                    }
                } else {
                    val user = UserInfo().apply {
                        uid = item.uid
                    }
                    SingleChatActivity.startChat(
                        this@VerticalRecycleSignalActivity,
                        1013,
                        user,
                    )

                }
            }
        }
    }

    /**
     * Posts a step only if none is queued, so repeated calls from dialogs or errors don't stack
     * scroll messages.
     */
    private fun scheduleAutoScroll() {
        if (scrollHandler.hasMessages(scrollMessageWhat)) {
            return
        }
        scrollHandler.sendEmptyMessageDelayed(scrollMessageWhat, intervalMillis)
    }


    /**
     * Stored pending ids are reported first and cleared only on success, so a failed report is
     * sent again on the next request; the list is loaded either way.
     */
    private fun requestData() {
        showLoading(true)
        val idSet = GalvavikBizMkv.pendingPokeIds()
        if (idSet.isNullOrEmpty()) {
            requestPokeList()
        } else {
            SocialApiService.reportPokeIds(idSet) { result ->
                if (result.isSuccess) {
                    GalvavikBizMkv.clearPendingPokeIds()
                }
                requestPokeList()
            }
        }
    }


    /**
     * On failure only the loading state is cleared and a toast shown, so no scroll is scheduled.
     * On success, queued scroll messages are dropped before binding, since resetAndStart posts a
     * fresh one.
     */
    private fun requestPokeList() {
        SocialApiService.getPokeList { result ->
            if (result.isFailure) {
                lifecycleScope.launch { showLoading(false) }
                ToastUtil.showToast(result.errorMsg)
                return@getPokeList
            }
            lifecycleScope.launch {
                scrollHandler.removeCallbacksAndMessages(null)
                showLoading(false)
                bindPokeResponse(result.data)
            }
        }
    }


    private fun bindPokeResponse(response: PokeResponse?) {
        // Opened from the signal entry: show the current signal dialog
        if (sourceType == 1014) {
            if (signalDialog == null) {
                signalDialog = CurrentSignalDialog()
            }
            GalvavikBizMkv.currentSignalStatus()?.let {
                signalDialog?.setCurrentSignal(it)
            }
            signalDialog?.show(supportFragmentManager, TAG)
        }
        (response?.myPoke).let {
            if (it == null) {
                binding?.tvCurrentSignal?.text = (ResourceUtils.resourceString(R.string.string_social_signal_none))
                binding.ivCurrentSignal.setImageRequest(
                    ImageRequestBuilder.newBuilderWithResourceId(R.drawable.icon_default_send)
                        .build()
                )
            } else {
                ImageLoader.loadImage(binding?.ivCurrentSignal, it.staticFid)
                binding?.tvCurrentSignal?.text = (it.name)
            }
            Unit
        }

        val newData = arrayListOf<PokeItemModel>()
        // An empty or missing list shows the empty view and returns before the adapter is updated,
        // so auto scroll never starts.
        if (response?.list.isNullOrEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.ivBackground.visibility = View.INVISIBLE
            return
        }
        binding.ivBackground.visibility = View.VISIBLE
        binding.emptyView.visibility = View.GONE
        // Lists under 5 items are added 8 times, so 3 items become 24 entries; lists of 5 or more
        // are used once.
        response?.list?.let { list ->
            if (list.size < 5) {
                // short lists are repeated so the path stays filled
                repeat(8) {
                    newData.addAll(list)
                }
            } else {
                newData.addAll(list)
            }

        }
        adapter?.setItems(newData)
        // Waits 100 ms after setItems before resetting to position 0 and starting auto scroll.
        binding.mRecyclerView.postDelayed({
            resetAndStart()
        }, 100)
    }

    /**
     * Jumps to the first item, shows the guide if it hasn't been shown, and queues a step to the
     * index after pokeIndex.
     */
    private fun resetAndStart() {
        layoutManager?.scrollToPosition(0)
        showGuideAnimation()
        scheduleNextScroll()
    }

    /**
     * Increments before posting because the handler scrolls to whatever index is held when it
     * runs, so from position 4 the next step goes to 5.
     */
    private fun scheduleNextScroll() {
        pokeIndex++
        scrollHandler.sendEmptyMessageDelayed(scrollMessageWhat, intervalMillis)
    }


    /**
     * Skipped once the guide is marked shown, which handlePoke does on the first tap; otherwise
     * the guide fades in over one second.
     */
    private fun showGuideAnimation() {
        if (GalvavikBizMkv.isPokeGuideShown()) return
        binding.clGuide.visibility = View.VISIBLE
        val fadeIn = ObjectAnimator.ofFloat(binding.clGuide, View.ALPHA, 0f, 1f).apply {
            duration = 1000
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.lottieAnimationView.v()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }


        fadeIn.start()
    }

    /**
     * An UPDATE event restarts from index 0 and reloads the data; any other type resets the
     * current-signal label and icon to the none state.
     */
    @h_2
    fun updateMineSignal(event: SignalEvent) {
        if (event.type == SignalUpdateType.UPDATE) {
            pokeIndex = 0
            requestData()
        } else {
            binding?.tvCurrentSignal?.text = (ResourceUtils.resourceString(R.string.string_social_signal_none))
            binding.ivCurrentSignal.setImageRequest(
                ImageRequestBuilder.newBuilderWithResourceId(R.drawable.icon_default_send)
                    .build()
            )
        }
    }


    /**
     * Clears queued scroll messages so the handler stops running steps against this activity once
     * it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        scrollHandler.removeCallbacksAndMessages(null)
    }


    /**
     * Builds a non-cancelable dialog stored in confirmDialog. Both confirm and cancel dismiss it
     * and resume auto scroll, since handlePoke stopped scrolling before the request.
     */
    private fun showConfirmDialog(content: String) {
        val confirm = ResourceUtils.resourceString(R.string.galvavik_string_confirm)
        confirmDialog = AppConfirmDialog.AppConfirmDialogBuilder()
            .setMessage(content)
            .setPositiveText(confirm)
            .setPositiveTextColor(ResourceUtils.resourceColor(R.color.color_100_FF4297))
            .setIcon(R.drawable.icon_signal_flaw)
            .setCancelable(false)
            .setListener(object : AppConfirmDialog.AppConfirmListener {
                override fun onConfirm(dialog: BaseCenterDialogFragment) {
                    confirmDialog?.dismissSafely()
                    scheduleAutoScroll()
                }

                override fun onCancel(dialog: BaseCenterDialogFragment) {
                    confirmDialog?.dismissSafely()
                    scheduleAutoScroll()
                }

            })
            .build()
        confirmDialog?.showDialog(
            this,
            TAG,
        )

    }
}
