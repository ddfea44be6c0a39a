/*
 * Shows a half-screen panel for a couple "show love" letter built from a CoupleShowLoveModel: two
 * avatars and names, a ring image or ring effect, the letter text, and a set of buttons chosen by
 * the model's status. Constructor values seed private fields, and onViewBindingCreated runs initUI
 * first (background and title, users, letter, buttons, event post) and then wires the buttons in
 * initClickEvent. displaySceneType decides whether send, agree and refuse go through
 * ShowLoveViewModel for the single-chat scene, or through roomEndCallback and LantaRenContext for
 * the voice-room scene. sourceFromType decides whether the letter is editable, with a heart icon
 * and a panel that rises above the keyboard, or read-only. isPanelRaised is shared by the top-view
 * click handler, raiseLatterView, restoreLatterView and the keyboard listener, and content is
 * shared by the text watcher and the send handler.
 */
package com.galvavik.android.couple.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.event.callback.TriValueCallback
import span.CenteredImageSpan
import app.settings.AppCommonSp
import app.ui.KeyboardUtils2
import com.base.image.loader.ImageHelper
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.BaseViewBindingFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.couple.model.CoupleShowLoveModel
import com.galvavik.android.couple.type.ShowLoveDisplaySceneType
import com.galvavik.android.couple.type.ShowLoveSourceFromType
import com.galvavik.android.couple.viewmodel.ShowLoveViewModel
import com.galvavik.android.databinding.GalvavikFragmentHalfScreenShowLoveBinding
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.model.Language
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import events.RefreshEvent
import couple.RoomEvent
import couple.ShowLoveHolder
import couple.ShowLoveModelWrapper
import textwatcher.SimpleTextWatcher
import event.ActivityEventHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile

/**
 * Constructor values are copied into the private fields below. The defaults give the single-chat
 * scene, source 0, tab 0 and the unknown entry type, and with a null model every lookup falls back
 * to null or to 0.
 */
class ShowLoveHalfScreenFragment(
    source: Int = 0,
    displaySceneType: Int = ShowLoveDisplaySceneType.SINGLE_CHAT_PAGE.code,
    coupleShowLoveModel: CoupleShowLoveModel? = null,
    callback: Runnable? = null,
    roomEndCall: TriValueCallback<Boolean, String, String>? = null,
    lantaRenContext: LantaRenContext? = null,
    tabType: Int = 0,
    isFromEnter: Int = ShowLoveSourceFromType.UNKNOWN.code
) : BaseViewBindingFragment<GalvavikFragmentHalfScreenShowLoveBinding>() {

    /**
     * Created lazily through the fragment viewModels delegate and scoped to this fragment; only
     * the single-chat branches of the click handlers use it.
     */
    private val viewModel by viewModels<ShowLoveViewModel>()

    // 2. 来源
    private var source: Int = source

    // 3. 展示场景类型
    private var displaySceneType: Int = displaySceneType

    // 4. Model
    private var model: CoupleShowLoveModel? = coupleShowLoveModel

    // 5. 回调
    private var callback: Runnable? = callback
    /**
     * Used only by the voice-room send branch, which calls accept(false, "", letter text).
     */
    private var roomEndCallback: TriValueCallback<Boolean, String, String>? = roomEndCall

    // 7. LantaRenContext引用
    private var lantaRenContext: LantaRenContext? = lantaRenContext

    // 8. 当前Tab位置
    private var tabType: Int = tabType

    // 8. 入口来源类型
    private var sourceFromType: Int = isFromEnter

    /**
     * Set to true as soon as the raise animation starts and back to false when the restore starts.
     * The top-view click uses it to choose between raising and hiding the keyboard, and
     * restoreLatterView does nothing while it is false, so a hidden keyboard only moves the panel
     * after a raise.
     */
    private var isPanelRaised = false

    /**
     * Kept in a field so the later removeSpan calls on the EditText's text can find the span
     * object placed in initCenterView.
     */
    private var iconSpan: CenteredImageSpan? = null

    /**
     * Starts as the model's content. After the first edit it holds the live Editable, and its
     * toString() is the letter text that gets sent.
     */
    private var content: CharSequence? = null

    /**
     * Held so that the listener registered in initCenterView can be dropped in onDestroy.
     */
    private var keyboardListener: ActivityEventHelper.EventListener? = null

    /**
     * Sets the tips text, then uses model status to choose which of sendBtn, loveStatusBtn and
     * bottomView are visible, plus the status text and the letter background. It also reports a
     * page-show code. A null model or an unlisted status reaches the else branch, which hides all
     * three views and reports nothing.
     */
    private fun updateButtonsByStatus() {
        val binding = getViewBinding()
        binding?.tipsView?.setText(model?.tips)
        when (model?.status) {
            1 -> {
                binding?.sendBtn?.visibility = View.VISIBLE
                binding?.loveStatusBtn?.visibility = View.GONE
                binding?.bottomView?.visibility = View.GONE
                binding?.latterParentView?.background =
                    ResourceUtils.getDrawable(R.drawable.galvavik_half_screen_show_love_latter_bg)
                // With status 1 the send button shows for everyone. The report code is 1 when the
                // current user is the sender and 2 otherwise.
                if (GalvavikConfigSp.isCurrentUser(model?.sender?.user?.uid)) {
                    AppEventReporter.reportCpConfessionPageShow(source, 1)
                } else {
                    AppEventReporter.reportCpConfessionPageShow(source, 2)
                }
            }
            2 -> {
                // With status 2, the sender and uninvolved viewers see the waiting-for-reply
                // status, and only the receiver sees bottomView.
                if (GalvavikConfigSp.isCurrentUser(model?.sender?.user?.uid)) {
                    // 当前用户为发送方
                    binding?.sendBtn?.visibility = View.GONE
                    binding?.loveStatusBtn?.visibility = View.VISIBLE
                    binding?.bottomView?.visibility = View.GONE
                    AppEventReporter.reportCpConfessionPageShow(source, 1)
                } else if (GalvavikConfigSp.isCurrentUser(model?.receiver?.user?.uid)) {
                    // 当前用户为接收方
                    binding?.sendBtn?.visibility = View.GONE
                    binding?.loveStatusBtn?.visibility = View.GONE
                    binding?.bottomView?.visibility = View.VISIBLE
                    AppEventReporter.reportCpConfessionPageShow(source, 2)
                } else {
                    // 默认当前用户为未参与者
                    binding?.sendBtn?.visibility = View.GONE
                    binding?.loveStatusBtn?.visibility = View.VISIBLE
                    binding?.bottomView?.visibility = View.GONE
                    AppEventReporter.reportCpConfessionPageShow(source, 1)
                }
                binding?.loveStatusBtn?.setText(ResourceUtils.getString(R.string.galvavik_waiting_for_reply))
                binding?.latterParentView?.background =
                    ResourceUtils.getDrawable(R.drawable.galvavik_half_screen_show_love_latter_bg)
            }
            // Status 3 is the only case that uses the gray letter background.
            3 -> {
                binding?.sendBtn?.visibility = View.GONE
                binding?.loveStatusBtn?.visibility = View.VISIBLE
                binding?.bottomView?.visibility = View.GONE
                binding?.loveStatusBtn?.setText(ResourceUtils.getString(R.string.galvavik_rejected))
                binding?.latterParentView?.background =
                    ResourceUtils.getDrawable(R.drawable.galvavik_half_screen_show_love_latter_gray_bg)
                AppEventReporter.reportCpConfessionPageShow(source, 4)
            }
            4 -> {
                // Statuses 4 and 6 run identical code. For a source type outside both lists, such
                // as the default unknown code, no branch matches, so visibility keeps the layout's
                // values while the text and background are still set.
                when (sourceFromType) {
                    ShowLoveSourceFromType.FROM_MY_COUPLE_NEST_PAGE.code,
                    ShowLoveSourceFromType.FROM_BAG_PAGE.code,
                    ShowLoveSourceFromType.FROM_STORE_PAGE.code,
                    ShowLoveSourceFromType.FROM_IM_GIFT_PANEL.code,
                    ShowLoveSourceFromType.FROM_VOICE_GIFT_PANEL.code -> {
                        binding?.sendBtn?.visibility = View.VISIBLE
                        binding?.loveStatusBtn?.visibility = View.GONE
                        binding?.bottomView?.visibility = View.GONE
                        AppEventReporter.reportCpConfessionPageShow(source, 3)
                    }

                    ShowLoveSourceFromType.FROM_IM_MSG_PAGE.code,
                    ShowLoveSourceFromType.FROM_VOICE_MSG_PAGE.code,
                    ShowLoveSourceFromType.FROM_VOICE_DIALOG_PAGE.code -> {
                        binding?.sendBtn?.visibility = View.GONE
                        binding?.loveStatusBtn?.visibility = View.VISIBLE
                        binding?.bottomView?.visibility = View.GONE
                        AppEventReporter.reportCpConfessionPageShow(source, 4)
                    }
                }
                binding?.loveStatusBtn?.setText(ResourceUtils.getString(R.string.galvavik_send_love))
                binding?.latterParentView?.background =
                    ResourceUtils.getDrawable(R.drawable.galvavik_half_screen_show_love_latter_bg)
            }
            // Status 5 hides all three views but still reports code 3.
            5 -> {
                binding?.sendBtn?.visibility = View.GONE
                binding?.loveStatusBtn?.visibility = View.GONE
                binding?.bottomView?.visibility = View.GONE
                binding?.latterParentView?.background =
                    ResourceUtils.getDrawable(R.drawable.galvavik_half_screen_show_love_latter_bg)
                AppEventReporter.reportCpConfessionPageShow(source, 3)
            }
            6 -> {
                when (sourceFromType) {
                    ShowLoveSourceFromType.FROM_MY_COUPLE_NEST_PAGE.code,
                    ShowLoveSourceFromType.FROM_BAG_PAGE.code,
                    ShowLoveSourceFromType.FROM_STORE_PAGE.code,
                    ShowLoveSourceFromType.FROM_IM_GIFT_PANEL.code,
                    ShowLoveSourceFromType.FROM_VOICE_GIFT_PANEL.code -> {
                        binding?.sendBtn?.visibility = View.VISIBLE
                        binding?.loveStatusBtn?.visibility = View.GONE
                        binding?.bottomView?.visibility = View.GONE
                        AppEventReporter.reportCpConfessionPageShow(source, 3)
                    }

                    ShowLoveSourceFromType.FROM_IM_MSG_PAGE.code,
                    ShowLoveSourceFromType.FROM_VOICE_MSG_PAGE.code,
                    ShowLoveSourceFromType.FROM_VOICE_DIALOG_PAGE.code -> {
                        binding?.sendBtn?.visibility = View.GONE
                        binding?.loveStatusBtn?.visibility = View.VISIBLE
                        binding?.bottomView?.visibility = View.GONE
                        AppEventReporter.reportCpConfessionPageShow(source, 4)
                    }
                }
                binding?.loveStatusBtn?.setText(ResourceUtils.getString(R.string.galvavik_send_love))
                binding?.latterParentView?.background =
                    ResourceUtils.getDrawable(R.drawable.galvavik_half_screen_show_love_latter_bg)
            }
            else -> {
                binding?.sendBtn?.visibility = View.GONE
                binding?.loveStatusBtn?.visibility = View.GONE
                binding?.bottomView?.visibility = View.GONE
                binding?.latterParentView?.background =
                    ResourceUtils.getDrawable(R.drawable.galvavik_half_screen_show_love_latter_bg)
            }
        }
    }

    /**
     * Fills in the date and the letter text, adds a 16dp heart icon for the editable sources, and
     * wires the editor. It also registers the keyboard listener that removes the icon and lowers
     * the raised panel.
     */
    private fun initCenterView() {
        val binding = getViewBinding()
        binding?.showLoveTime?.setText(model?.ymd)
        content = model?.content
        val spannableStringBuilder = SpannableStringBuilder()
        content?.takeIf { it.isNotEmpty() }?.let { spannableStringBuilder.append(it) }
        // The icon goes right after the model text. For "hi", start is 2, a space is appended at
        // index 2, and the span covers [2, 3). With empty or null content, start is 0 and the span
        // covers [0, 1).
        val start: Int = model?.content?.length ?: 0
        val iconDrawable = ResourceUtils.getDrawable(R.drawable.galvavik_svg_half_screen_show_love_label)
        iconDrawable.setBounds(
            0,
            0,
            ResourceUtils.dpToPx(16f),
            ResourceUtils.dpToPx(16f)
        )
        iconSpan = CenteredImageSpan(iconDrawable)
        when (sourceFromType) {
            ShowLoveSourceFromType.FROM_MY_COUPLE_NEST_PAGE.code,
            ShowLoveSourceFromType.FROM_BAG_PAGE.code,
            ShowLoveSourceFromType.FROM_STORE_PAGE.code,
            ShowLoveSourceFromType.FROM_IM_GIFT_PANEL.code,
            ShowLoveSourceFromType.FROM_VOICE_GIFT_PANEL.code -> {
                spannableStringBuilder.append(" ")
                spannableStringBuilder.setSpan(iconSpan, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // initUI schedules a disable with the same 500ms delay before this one, so for
                // these sources this later step runs second and the field ends up enabled.
                lifecycleScope.launch {
                    delay(500L)
                    getViewBinding()?.loveContentView?.isEnabled = true
                }
                // 点击顶部 View 时文本框获取焦点
                binding?.view?.setOnClickFunction {
                    getViewBinding()?.loveContentView?.let { loveContentView ->
                        loveContentView.requestFocus()
                        if (!isPanelRaised) {

                            // 整体上移并带动画，同时移除心形图标
                            getViewBinding()?.loveContentView?.text?.removeSpan(iconSpan)
                            raiseLatterView(getViewBinding()?.latterParentView)
                            lifecycleScope.launch {
                                // Waits as long as the 300ms raise animation, so the keyboard
                                // opens once the panel has moved.
                                delay(300)
                                loveContentView.requestFocus()
                                KeyboardUtils2.showKeyboard(loveContentView)
                            }

                        } else {
                            // 已上移时收起键盘
                            KeyboardUtils2.hideKeyboard(activity, loveContentView)
                        }
                    }
                }
                // 面板 parent 空白区域点击时收起键盘
                binding?.loveParentView?.setOnClickFunction {
                    getViewBinding()?.loveContentView?.let { loveContentView ->
                        KeyboardUtils2.hideKeyboard(activity, loveContentView)
                    }
                }
            }

            ShowLoveSourceFromType.FROM_IM_MSG_PAGE.code,
            ShowLoveSourceFromType.FROM_VOICE_MSG_PAGE.code,
            ShowLoveSourceFromType.FROM_VOICE_DIALOG_PAGE.code -> {
                // 不添加心形图标
                spannableStringBuilder.removeSpan(iconSpan)
                // Disables the field again after 500ms, the same end state that initUI's delayed
                // step produces.
                lifecycleScope.launch {
                    delay(500L)
                    getViewBinding()?.loveContentView?.isEnabled = false
                }
            }
        }
        binding?.loveContentView?.setText(spannableStringBuilder)
        // Puts the cursor at the end of the text, after the icon placeholder when one was added.
        binding?.loveContentView?.setSelection(binding.loveContentView?.text?.length ?: 0)
        // Returning false leaves the action unconsumed, so the IME's default handling still runs
        // after the send click.
        binding?.loveContentView?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                getViewBinding()?.sendBtn?.performClick()
            }
            false
        }
        // Registered after setText, so filling in the initial text does not replace content; only
        // later edits do.
        binding?.loveContentView?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                content = editable
            }
        })
        // 监听键盘弹出与收起事件
        keyboardListener = object : ActivityEventHelper.EventListener {
            override fun onKeyboardShown() {
                // 键盘弹出时移除心形图标
                getViewBinding()?.loveContentView?.text?.removeSpan(iconSpan)
            }

            // Always calls restoreLatterView, which only animates when the panel is raised.
            override fun onKeyboardHidden() {
                // 键盘收起时的处理
                getViewBinding()?.latterParentView?.let { latterParentView ->
                    restoreLatterView(latterParentView)
                }
            }
        }
        // The listener is set on the helper for the host activity and cleared again in onDestroy.
        ActivityEventHelper.from(activity).setListener(keyboardListener)
    }

    /**
     * Wires the top empty area and the send, refuse and agree buttons. Each action branches on
     * displaySceneType between the view-model path and the voice-room path.
     */
    private fun initClickEvent() {
        val binding = getViewBinding()
        // 顶部空白区域点击时收起键盘并发送刷新事件
        binding?.topEmptyView?.setOnClickFunction {
            getViewBinding()?.loveContentView?.let { loveContentView ->
                KeyboardUtils2.hideKeyboard(activity, loveContentView)
            }
            EventBusProxy.post(RefreshEvent())
            EventBusProxy.post(RoomEvent())
        }
        // 发送按钮
        binding?.sendBtn?.setOnClickFunction {

            // In the single-chat scene, a loading state is shown and a ring request is sent. In
            // the voice-room scene, the letter text is handed to roomEndCallback instead.
            if(displaySceneType == ShowLoveDisplaySceneType.SINGLE_CHAT_PAGE.code){
                showLoading(true)
                val price = model?.ring?.price ?: 0L
                // A missing price, status, receiver uid or ring id is sent as 0. The text is
                // content's string form, or an empty string if content is null.
                viewModel.sendRingRequest(activity, price, model?.status ?: 0, model?.receiver?.user?.uid ?: 0L, model?.ring?.id ?: 0L, content?.toString().orEmpty(), tabType, source) { result ->
                    // 处理发送结果
                    lifecycleScope.launch(Dispatchers.Main) {
                        when (result) {
                            true -> {
                                delay(600L)
                                callback?.run()
                            }
                            else -> ToastUtil.showToast(ResourceUtils.getString(R.string.galvavik_send_ring_failure))
                        }
                    }
                }
            } else if(displaySceneType == ShowLoveDisplaySceneType.VOICE_ROOM_PAGE.code){
                roomEndCallback?.accept(false, "", content?.toString().orEmpty())
            }
            // Reported on every click, whichever scene branch ran, even when neither did.
            AppEventReporter.reportCpConfessionButtonClick(source, model?.receiver?.user?.uid ?: 0L)
        }
        // 拒绝按钮
        binding?.refuseBtn?.setOnClickFunction {
            if(displaySceneType == ShowLoveDisplaySceneType.SINGLE_CHAT_PAGE.code){
                // The 0 passed here is the refusal answer; agreeBtn passes 1 in the same position.
                viewModel.respondLove(model, model?.cpID ?: 0L, 0, tabType, 1001) {
                    // 给出提示
                    ToastUtil.showToast(ResourceUtils.getString(R.string.galvavik_reject_toast))
                    EventBusProxy.post(RefreshEvent())
                    EventBusProxy.post(RoomEvent())
                }
            } else if(displaySceneType == ShowLoveDisplaySceneType.VOICE_ROOM_PAGE.code){
                // Voice-room refusal uses the sender's uid and the same 0 answer. Its callback
                // posts the refresh pair.
                lantaRenContext?.reportCpResult(1006, model?.cpID ?: 0L, 0, model?.sender?.user?.uid ?: 0L) {
                    EventBusProxy.post(RefreshEvent())
                    EventBusProxy.post(RoomEvent())
                }
            }
        }
        // 同意按钮
        binding?.agreeBtn?.setOnClickFunction {
            if(displaySceneType == ShowLoveDisplaySceneType.SINGLE_CHAT_PAGE.code){
                viewModel.respondLove(model, model?.cpID ?: 0L, 1, tabType, 1001) {
                    EventBusProxy.post(RefreshEvent())
                    EventBusProxy.post(RoomEvent())
                }
            } else if(displaySceneType == ShowLoveDisplaySceneType.VOICE_ROOM_PAGE.code){
                // Voice-room agreement also posts the model in a ShowLoveModelWrapper before the
                // refresh pair, when the model is non-null.
                lantaRenContext?.reportCpResult(1006, model?.cpID ?: 0L, 1, model?.sender?.user?.uid ?: 0L) {
                    model?.let{
                        EventBusProxy.post(ShowLoveModelWrapper(it))
                    }
                    EventBusProxy.post(RefreshEvent())
                    EventBusProxy.post(RoomEvent())
                }
            }
        }
    }

    /**
     * 上移恋爱详情
     */
    private fun raiseLatterView(targetView: View?) {
        // The animation only runs, and the flag is only set, when both the view and the activity
        // are present.
        targetView?.let {
            activity?.let {
                val animatorSet = AnimatorSet()
                // Moves the view from its resting place to 400 pixels up over 300ms.
                animatorSet.playTogether(ObjectAnimator.ofFloat(targetView, "translationY", 0f, -400f))
                animatorSet.duration = 300
                animatorSet.start()
                // Set when the animation starts, not when it ends, so a keyboard-hidden event
                // during the animation already restores the panel.
                isPanelRaised = true
            }
        }
    }

    /**
     * 恢復恋爱详情
     */
    private fun restoreLatterView(targetView: View?) {
        if (isPanelRaised && targetView != null) {
            val animatorSet = AnimatorSet()
            // With a single value, the animator starts from the view's current translation, so an
            // interrupted raise also returns to 0.
            animatorSet.playTogether(ObjectAnimator.ofFloat(targetView, "translationY", 0f))
            animatorSet.duration = 200
            animatorSet.start()
            isPanelRaised = false
        }
    }

    /**
     * Posts the model only when the status is 4 and the config flag stored under the cpID string
     * is false. The single-chat scene posts a ShowLoveHolder; the voice-room scene posts a
     * ShowLoveModelWrapper.
     */
    private fun postShowLoveEvent() {
        val isFlagged = GalvavikConfigSp.getFlag(model?.cpID.toString())
        if (model?.status == 4 && !isFlagged) {
            val showLoveModel = model ?: return
            if(displaySceneType == ShowLoveDisplaySceneType.SINGLE_CHAT_PAGE.code){
                EventBusProxy.post(ShowLoveHolder(showLoveModel))
            } else if(displaySceneType == ShowLoveDisplaySceneType.VOICE_ROOM_PAGE.code){
                EventBusProxy.post(ShowLoveModelWrapper(showLoveModel))
            }

        }
    }

    /**
     * Loads both avatars with a 2dp ring border, both names, and the ring image. It then chooses
     * between the static ring image and the ring effect view.
     */
    private fun initUserViews() {
        val binding = getViewBinding()
        binding?.leftHeadView?.loadAvatar(model?.sender?.user?.avatar)
        binding?.leftHeadView?.setRingImage(
            R.drawable.galvavik_avatar_ring_border,
            ResourceUtils.dpToPx(2f)
        )
        binding?.leftNameView?.text = model?.sender?.user?.name
        binding?.rightHeadView?.loadAvatar(model?.receiver?.user?.avatar)
        binding?.rightHeadView?.setRingImage(
            R.drawable.galvavik_avatar_ring_border,
            ResourceUtils.dpToPx(2f)
        )
        binding?.rightNameView?.text = model?.receiver?.user?.name
        PictureLoader.loadRingImage(model?.ring?.img, binding?.ringImageView)
        binding?.ringImageView?.alpha = 0f
        // 戒指特效视图按 72dp 放大 2.3 倍
        (binding?.ringEffectPagView?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // Both sides are 72dp times 2.3. If dpToPx(72f) gives 216, then 216 × 2.3 = 496.8,
            // which truncates to 496 pixels.
            width = (ResourceUtils.dpToPx(72f) * 2.3).toInt()
        }
        (binding?.ringEffectPagView?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            height = (ResourceUtils.dpToPx(72f) * 2.3).toInt()
        }
        val frontFlash = model?.ring?.frontFlash ?: ""
        // Without a frontFlash, the effect view is hidden and the static ring image is fully
        // shown. Otherwise the image stays at alpha 0 and is handed to setupWithRing with the
        // effect.
        if(TextUtils.isEmpty(frontFlash)){
            binding?.ringEffectPagView?.visibility = View.INVISIBLE
            binding?.ringImageView?.alpha = 1f
        }else{
            binding?.ringEffectPagView?.visibility = View.VISIBLE
            binding?.ringImageView?.alpha = 0f
            binding?.ringEffectPagView?.setupWithRing(frontFlash, binding.ringImageView, model?.ring?.img)
        }
    }

    /**
     * Status 3 hides the PAG background and uses one set of background and title icons. Every
     * other status plays the PAG background and uses the alternate set. In both cases the title
     * icon is chosen by app language, and TW and English share the default icon.
     */
    private fun initPageTitleAndBackground() {
        if (model?.status == 3) {
            getViewBinding()?.pagAnimationViewBg?.visibility = View.GONE
            val binding = getViewBinding()
            ImageHelper.setBgIcon(binding?.showLoveBgIconView, R.drawable.galvavik_show_love_bg_icon)
            when (AppCommonSp.getCurrentSupportLanguage()) {
                Language.TW, Language.ENGLISH ->
                    ImageHelper.setTopTitleIcon(binding?.topTitleIcon, R.drawable.galvavik_half_screen_show_love_top_title_icon_2)

                Language.TURKISH ->
                    ImageHelper.setTopTitleIcon(binding?.topTitleIcon, R.drawable.galvavik_half_screen_show_love_top_title_icon_tr)

                Language.ARABIC ->
                    ImageHelper.setTopTitleIcon(binding?.topTitleIcon, R.drawable.galvavik_half_screen_show_love_top_title_icon_ar)

                Language.INDIA_HI ->
                    ImageHelper.setTopTitleIcon(binding?.topTitleIcon, R.drawable.galvavik_half_screen_show_love_top_title_icon_hi)

                else ->
                    ImageHelper.setTopTitleIcon(binding?.topTitleIcon, R.drawable.galvavik_half_screen_show_love_top_title_icon_2)
            }
            return
        } else {
            // 在 IO 线程加载背景动画，切回主线程播放
            lifecycleScope.launch(Dispatchers.IO) {
                // The asset is loaded on an IO thread, and the view is updated on Main.
                val pagFile = PAGFile.Load(activity?.assets, "galvavik_cp_bg_love.pag")
                withContext(Dispatchers.Main) {
                    // The binding is fetched again on Main because the view may be gone by the
                    // time loading ends.
                    getViewBinding()?.pagAnimationViewBg?.composition = pagFile
                    getViewBinding()?.pagAnimationViewBg?.setRepeatCount(1)
                    getViewBinding()?.pagAnimationViewBg?.play()
                }
            }
            val binding = getViewBinding()
            ImageHelper.setBgIcon(binding?.showLoveBgIconView, R.drawable.galvavik_show_love_bg_icon_1)
            when (AppCommonSp.getCurrentSupportLanguage()) {
                Language.TW, Language.ENGLISH ->
                    ImageHelper.setTopTitleIcon(binding?.topTitleIcon, R.drawable.galvavik_half_screen_show_love_top_title_icon)

                Language.TURKISH ->
                    ImageHelper.setTopTitleIcon(binding?.topTitleIcon, R.drawable.galvavik_half_screen_show_love_top_title_icon_tr_1)

                Language.ARABIC ->
                    ImageHelper.setTopTitleIcon(binding?.topTitleIcon, R.drawable.galvavik_half_screen_show_love_top_title_icon_ar_1)

                Language.INDIA_HI ->
                    ImageHelper.setTopTitleIcon(binding?.topTitleIcon, R.drawable.galvavik_half_screen_show_love_top_title_icon_hi_1)

                else ->
                    ImageHelper.setTopTitleIcon(binding?.topTitleIcon, R.drawable.galvavik_half_screen_show_love_top_title_icon)
            }
        }
    }

    /**
     * Schedules a 500ms disable of the letter field, then builds the page. initCenterView must run
     * before updateButtonsByStatus and postShowLoveEvent only in the sense that all read the same
     * model; the delayed disable is scheduled before initCenterView's own delayed toggle.
     */
    private fun initUI() {
        lifecycleScope.launch {
            delay(500L)
            getViewBinding()?.loveContentView?.isEnabled = false
        }
        initPageTitleAndBackground()
        initUserViews()
        initCenterView()
        updateButtonsByStatus()
        postShowLoveEvent()
    }

    /**
     * 获取callback
     */
    fun getCallback(): Runnable? {
        return callback
    }

    /**
     * Builds the UI before wiring the buttons. The editor's send action calls performClick on
     * sendBtn, which only acts once initClickEvent has set its handler.
     */
    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentHalfScreenShowLoveBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        initUI()
        initClickEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the activity helper's listener and drops the reference held here.
        ActivityEventHelper.from(activity)
            .setListener(null)
        keyboardListener = null
    }
}
