/*
 * Shows a bottom-anchored, dimmed full-screen sheet where the user picks a signal status from a
 * scaled carousel, types optional text and publishes it. onCreate inflates the layout, fills the
 * pager from the stored edit config, and wires the keyboard, tap and drag handlers. Page selection
 * keeps currentPosition, selectedStatus and the input hint in step. Keyboard visibility drives a
 * collapse animation and its reverse, tracked by isCollapsed and isSlidDown. Publishing sends the
 * chosen status id and text to SocialApiService; on success it stores the status, posts a
 * SignalEvent and closes.
 */
package com.galvavik.android.main.social.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogPublishSignalBinding
import com.galvavik.android.main.social.adapter.SignalStatusPagerAdapter
import com.galvavik.android.main.social.api.SocialApiService
import com.galvavik.android.main.social.event.SignalEvent
import com.galvavik.android.main.social.event.SignalUpdateType
import com.galvavik.android.main.social.model.SignalStatus
import com.galvavik.android.sys.LengthLimitFilter
import com.galvavik.android.sys.Logger
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.widget.KeyboardWatcher
import com.base.sys.utils.DisplayUtils
import keyboard.KeyboardUtils
import kotlin.random.Random
import kotlinx.coroutines.launch
import scroller.FixedDurationScroller
import statusbar.StatusBarConfig

class PublishSignalActivity : BaseActivity() {

    private var binding: GalvavikDialogPublishSignalBinding? = null
    private var signalAdapter: SignalStatusPagerAdapter? = null
    /**
     * Pager item index, not a list index; the status is found by taking this index modulo the list
     * size.
     */
    private var currentPosition = 0
    private var selectedStatus: SignalStatus? = null
    /**
     * Set when the collapse animation starts and cleared by restore. isSlidDown below gates
     * restore so that restore only runs after a collapse.
     */
    private var isCollapsed = false
    private var isSlidDown = false

    private val mainHandler = Handler(Looper.getMainLooper())
    private var touchStartY = 0f
    /**
     * Downward distance of the current drag from the ACTION_DOWN point, in raw screen pixels.
     */
    private var dragOffset = 0f

    /**
     * Plays the exit animation and drops every callback still queued on mainHandler, including a
     * delayed publish notification from publishSignal that has not run yet.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.galvavik_activity_disappear)
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun createStatusBarConfig(): StatusBarConfig =
        StatusBarConfig.Builder()
            .transparentStatusBar()
            .build()

    /**
     * Stretches the window to the full screen width and height, anchors it to the bottom with a
     * 0.7 dim behind it, and keeps the keyboard hidden on entry.
     */
    override fun onStart() {
        super.onStart()
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            val params: WindowManager.LayoutParams = window.getAttributes()
            params.width = ResourceUtils.getScreenWidth()
            params.height = DisplayUtils.getScreenHeight(this)
            params.dimAmount = 0.7f
            params.gravity = Gravity.BOTTOM
            window.setAttributes(params)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that it is in effect when the window and
        // content are created.
        setTheme(R.style.Theme_SplashNoActionBar)
        super.onCreate(savedInstanceState)

        binding = GalvavikDialogPublishSignalBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        initViews()

        KeyboardWatcher.of(this).addListener(object : KeyboardWatcher.KeyboardListener {
            override fun onKeyboardShown() {
                animateLayoutCollapse(binding)
            }

            override fun onKeyboardHidden() {
                animateLayoutRestore(binding)
            }
        })

        // Lets the input wrap onto new lines with no line cap, instead of scrolling sideways.
        binding?.idEt?.setHorizontallyScrolling(false)
        binding?.idEt?.maxLines = Int.MAX_VALUE

        binding?.viewShadow?.let {
            // If the keyboard layout is collapsed, a tap on the shadow undoes the collapse and
            // hides the keyboard. Only a tap while expanded closes the screen.
            it.setClickAction {
                if (isCollapsed) {
                    animateLayoutRestore(binding)
                    KeyboardUtils.hideKeyboard(this@PublishSignalActivity, binding?.idEt)
                } else {
                    finish()
                }
            }
        }

        replaceViewPagerScroller()

        // Drag-to-dismiss: the sheet follows only downward moves. On release it snaps back if
        // dragged less than a third of its measured height, and closes otherwise. With a 900 px
        // sheet, a 250 px drag snaps back and a 350 px drag closes. Returning true consumes every
        // event.
        binding?.constraintLayout?.setOnTouchListener { v: View, event: MotionEvent ->
            val action = event.action
            val y = event.rawY

            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartY = event.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    dragOffset = y - touchStartY

                    if (dragOffset > 0) {
                        v.translationY = dragOffset
                    }
                }

                MotionEvent.ACTION_UP -> {
                    if (dragOffset > 0) {
                        if (dragOffset < v.measuredHeight / 3f) {
                            v.translationY = 0f
                        } else {
                            finish()
                        }
                    }
                }
            }

            true
        }
    }

    private fun initViews() {
        // Without a stored edit config the method returns here, so the pager, hint, publish button
        // and page arrows all stay unwired.
        val gson = GalvavikBizMkv.getSignalEditConf() ?: return

        binding?.tvTitle?.text = gson.title
        binding?.tvSubtitle?.text = gson.textTips
        // The length limit is twice the configured max, so 30 becomes 60; a missing limit gives 0.
        binding?.idEt?.filters = arrayOf<InputFilter>(
            LengthLimitFilter(
                (gson.textWordsLimit?.max ?: 0) * 2
            )
        )

        // 更新适配器
        signalAdapter = SignalStatusPagerAdapter(this, gson.signalStatusList)

        // 设置适配器
        binding?.mFlingRecycleView?.adapter = signalAdapter
        // Keeps up to 10 pages alive on each side of the current one.
        binding?.mFlingRecycleView?.offscreenPageLimit = 10

        // Starts at a random index in 5000..7999. With 4 statuses, index 5002 selects status 2,
        // since 5002 % 4 = 2.
        currentPosition = (5000 until 8000).random(Random)
        binding?.mFlingRecycleView?.setCurrentItem(currentPosition)

        selectedStatus =
            signalAdapter?.getStatusList()?.get(currentPosition % (signalAdapter?.getStatusList()?.size ?: 1))
        binding?.idEt?.hint = selectedStatus?.defaultContent

        binding?.mFlingRecycleView?.setPageTransformer(false, PageScaleTransformer())

        // 设置页面选择监听器
        binding?.mFlingRecycleView?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the hint, the selected status and currentPosition in step with the shown page,
            // so the arrows and publishing act on it.
            override fun onPageSelected(position: Int) {
                binding?.idEt?.hint = signalAdapter?.getStatusList()
                    ?.get(position % (signalAdapter?.getStatusList()?.size ?: 1))?.defaultContent
                selectedStatus =
                    signalAdapter?.getStatusList()?.get(position % (signalAdapter?.getStatusList()?.size ?: 1))
                currentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        binding?.idButtonPublish?.let {
            setClickAction(it) {
                this@PublishSignalActivity.publishSignal()
            }
        }

        // Arrow taps smooth-scroll one page away from currentPosition, which onPageSelected then
        // updates.
        binding?.viewStart?.let {
            it.setClickAction {
                binding?.mFlingRecycleView?.setCurrentItem(currentPosition - 1, true)
            }
        }

        binding?.viewEnd?.let {
            it.setClickAction {
                binding?.mFlingRecycleView?.setCurrentItem(currentPosition + 1, true)
            }
        }

        // Touches on this overlay are forwarded to the pager, so swipes there also move it.
        binding?.viewTouch?.setOnTouchListener { v, event ->
            binding?.mFlingRecycleView?.onTouchEvent(event) ?: false
        }
    }

    /**
     * Swaps ViewPager's private mScroller, by reflection, for a FixedDurationScroller with a 300
     * ms linear-out-slow-in animation, so page changes take a set time. Any failure is printed and
     * the default scroller stays in place.
     */
    private fun replaceViewPagerScroller() {
        try {
            val mSelectedFlag = ViewPager.SCROLL_STATE_IDLE

            // 找到ViewPager中mScroller字段
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            val systemScroller = FixedDurationScroller(this, LinearOutSlowInInterpolator())
            systemScroller.setFixedDuration(300)
            scrollerField.isAccessible = true
            scrollerField.set(binding?.mFlingRecycleView, systemScroller)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * When the config disallows empty statuses and the input is blank, the hint (the selected
     * status's default content) is sent instead. Nothing happens if no status is selected.
     */
    private fun publishSignal() {
        var trim = binding?.idEt?.text.toString()
        val gson = GalvavikBizMkv.getSignalEditConf()
        if (gson != null && !gson.allowEmptyStatus && TextUtils.isEmpty(trim)) {
            trim = binding?.idEt?.hint.toString()
        }

        selectedStatus?.let { status ->
            showLoading(true)
            SocialApiService.updateStatus(status.id, trim) { result: ResponseDTO<Any?> ->
                lifecycleScope.launch {
                    showLoading(false)
                    // On failure the error is shown and the sheet stays open for another try.
                    if (result.isFailure) {
                        ToastUtil.showToast(result.errorMsg)
                        return@launch
                    }

                    status.content = trim
                    // If the layout is collapsed, it is restored first, and the notification and
                    // closing wait 500 ms. Because finish clears mainHandler, leaving earlier
                    // drops both.
                    if (isCollapsed) {
                        animateLayoutRestore(binding)
                        KeyboardUtils.hideKeyboard(this@PublishSignalActivity, binding?.idEt)
                        mainHandler.postDelayed(
                            {
                                notifySignalUpdated(status)
                                finish()
                            },
                            500
                        )
                    } else {
                        notifySignalUpdated(status)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Saves the status locally, shows the published toast and posts an UPDATE SignalEvent carrying
     * its name, staticFid and begin and end colours.
     */
    private fun notifySignalUpdated(status: SignalStatus) {
        GalvavikBizMkv.saveSignalStatus(status)
        ToastUtil.showToastRes(R.string.galvavik_signal_published)

        // 发送信号更新事件
        SignalEvent(
            SignalUpdateType.UPDATE,
            status.name,
            status.staticFid,
            status.beginColor,
            status.endColor
        ).post()
    }

    /**
     * Runs when the keyboard shows. Over 500 ms it shrinks the title and subtitle to nothing and
     * scales the pager to 0.8. It also lifts the pager, input, button and root by 100, 115, 120
     * and 20 dp.
     */
    private fun animateLayoutCollapse(binding: GalvavikDialogPublishSignalBinding?) {
        if (binding == null) {
            return
        }
        isCollapsed = true

        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(binding.tvTitle, "scaleX", 1f, 0f),
            ObjectAnimator.ofFloat(binding.tvTitle, "scaleY", 1f, 0f),
            ObjectAnimator.ofFloat(binding.tvSubtitle, "scaleX", 1f, 0f),
            ObjectAnimator.ofFloat(binding.tvSubtitle, "scaleY", 1f, 0f),
            ObjectAnimator.ofFloat(
                binding.mFlingRecycleView, "translationY",
                0f, -ResourceUtils.dpToPx(100f)
            ),
            ObjectAnimator.ofFloat(
                binding.idEt, "translationY",
                0f, -ResourceUtils.dpToPx(115f)
            ),
            ObjectAnimator.ofFloat(
                binding.idButtonPublish, "translationY",
                0f, -ResourceUtils.dpToPx(120f)
            ),
            ObjectAnimator.ofFloat(binding.mFlingRecycleView, "scaleX", 1f, 0.8f),
            ObjectAnimator.ofFloat(binding.mFlingRecycleView, "scaleY", 1f, 0.8f),
            ObjectAnimator.ofFloat(
                binding.rootView, "translationY",
                0f, -ResourceUtils.dpToPx(20f)
            )
        )
        set.duration = 500
        set.start()
        isSlidDown = true
    }

    /**
     * Reverses the collapse over 200 ms and is skipped unless a collapse ran. Apart from the title
     * scales, the single-value animators start from each property's current value, so a partly
     * finished collapse also returns to rest.
     */
    private fun animateLayoutRestore(binding: GalvavikDialogPublishSignalBinding?) {
        if (!isSlidDown || binding == null) {
            return
        }
        isCollapsed = false

        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(binding.tvTitle, "scaleX", 0f, 1f),
            ObjectAnimator.ofFloat(binding.tvTitle, "scaleY", 0f, 1f),
            ObjectAnimator.ofFloat(binding.tvSubtitle, "scaleX", 0f, 1f),
            ObjectAnimator.ofFloat(binding.tvSubtitle, "scaleY", 0f, 1f),
            ObjectAnimator.ofFloat(binding.mFlingRecycleView, "translationY", 0f),
            ObjectAnimator.ofFloat(binding.idEt, "translationY", 0f),
            ObjectAnimator.ofFloat(binding.idButtonPublish, "translationY", 0f),
            ObjectAnimator.ofFloat(binding.mFlingRecycleView, "scaleX", 1f),
            ObjectAnimator.ofFloat(binding.mFlingRecycleView, "scaleY", 1f),
            ObjectAnimator.ofFloat(binding.rootView, "translationY", 0f)
        )
        set.duration = 200
        set.start()
        isSlidDown = false
    }

    /**
     * On API level 26 the orientation request is only logged and never passed to the framework;
     * other levels apply it normally.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            Logger.log("PublishSignalActivity, fuck, how did do it?")
        } else {
            super.setRequestedOrientation(requestedOrientation)
        }
    }
}
