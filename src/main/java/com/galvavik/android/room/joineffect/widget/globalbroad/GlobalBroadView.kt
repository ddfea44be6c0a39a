/*
 * Renders one broadcast entry: an avatar, a background animation and a single-line strip of pooled
 * text and image views in llMsg. Calling bind is the entry point. It sets the click handlers and
 * reloads the avatar and background only when their URLs change. It then recycles llMsg's children
 * and stops the llContent marquee. Finally it fills llMsg either from messages interleaved with
 * split content, or from resource labels. Recycled views stay hidden inside llMsg until an add
 * method takes one from the front of its pool and moves it to the end.
 */
package com.galvavik.android.room.joineffect.widget.globalbroad

import font.FontRes
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.base.sys.link.LinkDispatcher
import com.base.sys.link.LinkNavigator
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikViewGlobalBroadBinding
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.widget.ui.view.GradientTextView
import libx.android.common.CommonLog
import libx.android.image.fresco.widget.LibxFrescoImageView
import unnamed.Broadcast
import unnamed.ColoredText2
import unnamed.GradientText
import unnamed.ImageInfo2
import unnamed.MessageContent

/**
 * Description: 全员广播的消息Item
 */
class GlobalBroadView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, style: Int = 0
) : ConstraintLayout(context, attributeSet, style) {
    /**
     * Last avatar URL passed to loadAvatar; bind skips the reload when the new URL is equal.
     */
    private var avatarUrl: String? = null
    /**
     * Last background URL handed to loadPag; an equal URL on the next bind skips reloading the
     * animation.
     */
    private var backgroundUrl: String? = null
    private val binding = GalvavikViewGlobalBroadBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Hidden text views still attached to llMsg, refilled by recycleChildViews and drained by
     * addLabelView and addTextView.
     */
    private val textViewPool = ArrayDeque<GradientTextView>()
    /**
     * Hidden image views still attached to llMsg, refilled by recycleChildViews and drained by
     * addPictureView.
     */
    private val imageViewPool = ArrayDeque<LibxFrescoImageView>()
    private val semiBoldFont by lazy {
        loadSemiBoldFont(context)
    }
    private val semiBoldItalicFont by lazy {
        loadSemiBoldItalicFont(context)
    }

    init {
        binding.llContent.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    /**
     * Interleaves content pieces with messages by index. With content "Hi|sent|!", separator "|"
     * and messages [A, B], the order is Hi, A, sent, B, !. An empty piece is skipped, but its
     * index still advances, so messages keep their positions. Messages past the piece count are
     * dropped.
     */
    private fun bindMessageItems(data: Broadcast?) {
        data ?: return
        if (!data.messages.isNullOrEmpty()) {
            // These belong to resource mode and may still be visible from an earlier bind of this
            // view.
            binding.ivResource.isVisible = false
            binding.tvResourceCount.isVisible = false

            val tempMessageList = ArrayList<MessageContent>()
            val splitItems = data.content!!.split(data.separator)
            splitItems.forEachIndexed { index, content ->
                if (!TextUtils.isEmpty(content)) {
                    // Each non-empty piece becomes a fixed-color text entry. Its content type is
                    // not 2, so the loop below renders it through addTextView.
                    unnamed.ColoredText2.newBuilder()
                        .setText(content)
                        .setColor("#FAFAFC")
                        .build().let {
                            MessageContent.newBuilder()
                                .setContentTypeValue(3)
                                .setTextValue(it)
                                .build()
                        }.apply {
                            tempMessageList.add(this)
                        }
                }
                if (index < data.messages.size) {
                    tempMessageList.add(data.messages[index])
                }
            }
            tempMessageList.forEach {
                if (it.contentType == 2) {
                    addPictureView(it.pic)
                } else {
                    addTextView(it.text)
                }
            }
        }
    }

    /**
     * Resource mode: one label per resource, then an optional picture and an optional count.
     */
    private fun bindResources(data: Broadcast?) {
        data ?: return
        data.resources?.forEach {
            addLabelView(it)
        }
        if (TextUtils.isEmpty(data.picUrl)) {
            binding.ivResource.isVisible = false
        } else {
            binding.ivResource.isVisible = true
            PictureLoader.loadPicture(data.picUrl, binding.ivResource)
        }
        if (data.resourceCount == null) {
            binding.tvResourceCount.isVisible = false
        } else {
            binding.tvResourceCount.isVisible = true
            // A count text of "5" shows as "5x" for Arabic and "x5" otherwise.
            val content = if (AppCommonSp.isArabicLanguage()) {
                "${data.resourceCount.text}x"
            } else {
                "x${data.resourceCount.text}"
            }
            binding.tvResourceCount.text = content
            // An unparsable count color is logged, and the count keeps its previous text color.
            try {
                binding.tvResourceCount.setTextColor(Color.parseColor(data.resourceCount.color))
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
        }
    }

    /**
     * Applies the color rules: a solid color wins; otherwise a gradient is used if both ends are
     * set; otherwise the default text color. If a color fails to parse, the error is logged and
     * the view keeps whatever color state it had at that point.
     */
    private fun addLabelView(textContent: GradientText?) {
        textContent ?: return
        val textView = if (textViewPool.isNotEmpty()) {
            textViewPool.removeFirst()
        } else {
            GradientTextView(context)
        }
        // The 4dp end margin separates adjacent labels; the message views built by addTextView get
        // no margin.
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            marginEnd = ResourceUtils.dpToPx(4f)
        }.apply {
            textView.layoutParams = this
        }
        textView.text = textContent.content
        textView.textSize = 13f
        textView.maxLines = 1
        textView.setHorizontallyScrolling(true)
        textView.isSingleLine = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            textView.setFallbackLineSpacing(false)
        }
        textView.typeface = semiBoldFont
        textView.isVisible = true
        try {
            if (textContent.color.isNullOrEmpty()) {
                if (textContent.startColor.isNullOrEmpty()
                    || textContent.endColor.isNullOrEmpty()
                ) {
                    textView.clearGradient()
                    textView.setTextColor(ResourceUtils.getColor(StringIds.defaultTextColor))
                } else {
                    textView.setGradientColors(
                        Color.parseColor(textContent.startColor),
                        Color.parseColor(textContent.endColor),
                        true
                    )
                }
            } else {
                textView.clearGradient()
                textView.setTextColor(Color.parseColor(textContent.color))
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
        // The view may still be a hidden child of llMsg after recycling. Removing it first lets
        // addView append it at the end instead of failing on a view that already has a parent.
        val parent = textView.parent as? ViewGroup
        parent?.removeView(textView)
        binding.llMsg.addView(textView)
    }

    /**
     * Sizes the image in dp from pic.weight and pic.height.
     */
    private fun addPictureView(pic: ImageInfo2?) {
        pic ?: return
        val pictureView = if (imageViewPool.isNotEmpty()) {
            imageViewPool.removeFirst()
        } else {
            LibxFrescoImageView(context)
        }
        val parentView = pictureView.parent as? ViewGroup
        parentView?.removeView(pictureView)
        pictureView.layoutParams = LinearLayout.LayoutParams(
            ResourceUtils.dpToPx(pic.weight),
            ResourceUtils.dpToPx(pic.height)
        )
        pictureView.isVisible = true
        // Clears the pooled view's old image so it does not show while the new one loads.
        pictureView.setImageDrawable(null)
        PictureLoader.loadPicture(pic.img, pictureView)
        binding.llMsg.addView(pictureView)
    }

    /**
     * Same pooling and color rules as addLabelView, plus an italic typeface choice and no end
     * margin.
     */
    private fun addTextView(textContent: ColoredText2?) {
        textContent ?: return
        val textView = if (textViewPool.isNotEmpty()) {
            textViewPool.removeFirst()
        } else {
            GradientTextView(context)
        }
        val parent = textView.parent as? ViewGroup
        parent?.removeView(textView)
        textView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        textView.textSize = 13f
        textView.maxLines = 1
        textView.setHorizontallyScrolling(true)
        textView.isSingleLine = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            textView.setFallbackLineSpacing(false)
        }
        textView.isVisible = true
        textView.text = textContent.text
        textView.typeface = if (textContent.isItalics) semiBoldItalicFont else semiBoldFont
        try {
            if (textContent.color.isNullOrEmpty()) {
                if (textContent.startColor.isNullOrEmpty()
                    || textContent.endColor.isNullOrEmpty()
                ) {
                    textView.clearGradient()
                    textView.setTextColor(ResourceUtils.getColor(StringIds.defaultTextColor))
                } else {
                    textView.setGradientColors(
                        Color.parseColor(textContent.startColor),
                        Color.parseColor(textContent.endColor),
                        true
                    )
                }
            } else {
                textView.clearGradient()
                textView.setTextColor(Color.parseColor(textContent.color))
            }
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
        binding.llMsg.addView(textView)
    }

    /**
     * Clears the pools first, so they hold only the current children. Views are hidden, not
     * removed. Any that the next bind does not reuse stay hidden in llMsg.
     */
    private fun recycleChildViews() {
        textViewPool.clear()
        imageViewPool.clear()
        val count = binding.llMsg.childCount
        for (i in 0 until count) {
            val childView = binding.llMsg.getChildAt(i)
            childView.isVisible = false
            // Children of other types are hidden but never pooled or reused.
            when (childView) {
                is GradientTextView -> textViewPool.add(childView)
                is LibxFrescoImageView -> imageViewPool.add(childView)
            }
        }
    }

    private fun loadSemiBoldFont(context: Context): Typeface? =
        ResourcesCompat.getFont(context, FontRes.semiBold)

    private fun loadSemiBoldItalicFont(context: Context): Typeface? =
        ResourcesCompat.getFont(context, FontRes.semiBoldItalic)

    /**
     * Returns without changes if either argument is null. The order matters: recycling must come
     * before the add methods so the pools hold the previous children.
     */
    fun bind(activity: FragmentActivity?, data: Broadcast?) {
        activity ?: return
        data ?: return
        // The handlers are replaced on each bind, so clicks always use the latest data.
        binding.ivAvatar.setOnClickFunction {
            handleAvatarClick(data, activity, it)
        }
        binding.ivArrow.setOnClickFunction {
            handleArrowClick(activity, data, it)
        }
        // 头像
        if (data.user.avatar != avatarUrl) {
            avatarUrl = data.user.avatar
            binding.ivAvatar.loadAvatar(data.user.avatar)
        }
        // 背景图
        if (data.backgroundUrl != backgroundUrl) {
            backgroundUrl = data.backgroundUrl
            PictureLoader.loadPag(data.backgroundUrl, binding.ivBackground)
        }
        // 回收之前的控件
        recycleChildViews()
        // 停止之前的播放
        binding.llContent.stopMarquee()
        // 绑定数据
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Suppresses layout passes while many children are added and moved; this is only
            // available from API 29.
            binding.llMsg.suppressLayout(true)
        }
        // A non-empty message list selects message mode; otherwise resource mode is used.
        if (data.messages.isNullOrEmpty()) {
            bindResources(data)
        } else {
            bindMessageItems(data)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.llMsg.suppressLayout(false)
        }
        // Stops the marquee again on a later main-thread pass, after this bind returns.
        post {
            pauseContent()
        }
    }

    /**
     * Stops the marquee and hides every child of llMsg, keeping them pooled for the next bind.
     */
    fun clearContent() {
        binding.llContent.stopMarquee()
        recycleChildViews()
    }

    fun pauseContent() {
        binding.llContent.stopMarquee()
    }

    private fun handleAvatarClick(data: Broadcast, activity: FragmentActivity, view: View) {
        // A click on the current user's own avatar does nothing.
        if (data.user.uid == GalvavikConfigSp.uid) {
            return
        }
        LinkNavigator.openProfile(
            activity = activity,
            uid = data.user.uid,
            source = data.sourceType
        )
    }

    /**
     * Forwards data.link to LinkDispatcher without any checks here.
     */
    private fun handleArrowClick(activity: FragmentActivity, data: Broadcast, view: View) {
        LinkDispatcher.dispatch(activity, data.link)
    }
}
