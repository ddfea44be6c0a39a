/*
 * Plays a one-shot SVGA gift animation from a local folder inside a container view, filling named
 * placeholders with user avatars and names, description text and a ring image. Each public play
 * call adds a full-size SVGAImageView, starts decoding the file with the shared parser and hands
 * the result to a completion object. RingParseCompletion delegates to bindAndStart, while
 * UserParseCompletion binds a simpler single-user layout itself. Both play one loop and report
 * true to the callback when it finishes; on a decode error they remove the added view and report
 * false. Every text placeholder goes through setDynamicText, which builds a single-line styled
 * layout.
 */
package com.galvavik.android.main.gift.effect

import app.event.callback.ValueCallback
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.base.image.loader.ImageUrlBuilder
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.FileUriUtils
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.sys.AppLog
import font.FontRes
import libx.android.svgaplayer.SVGACache
import libx.android.svgaplayer.SVGACallback
import libx.android.svgaplayer.SVGADrawable
import libx.android.svgaplayer.SVGADynamicEntity
import libx.android.svgaplayer.SVGAImageView
import libx.android.svgaplayer.SVGAParser
import libx.android.svgaplayer.SVGAVideoEntity
import java.io.File
import java.io.FileNotFoundException
import java.net.MalformedURLException
import java.security.NoSuchAlgorithmException

object SvgaGiftPlayer {

    /**
     * Maps the ring level to a name colour. Levels s and s+ share a colour, and bindAndStart falls
     * back to the b colour for any level not listed.
     */
    private val levelColors = mapOf(
        "b"  to "#6ff0ff",
        "a"  to "#ff7af1",
        "s"  to "#ffdc37",
        "s+" to "#ffdc37"
    )

    /**
     * Plays the single-user animation. The file is opened before decoding starts, so a missing
     * file throws FileNotFoundException to the caller and the callback is never called.
     */
    @Throws(FileNotFoundException::class, MalformedURLException::class, NoSuchAlgorithmException::class)
    fun playLuckyTime(
        animItem: AnimItem,
        animContainer: ViewGroup,
        folder: String,
        sender: GiftUser?,
        svgaDes: String?,
        callback: ValueCallback<Boolean>?
    ) {
        val context = animContainer.context
        val view = SVGAImageView(context)
        // The view is attached before decoding so that onError can later find it through its
        // parent and remove it.
        animContainer.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        val parser = SVGAParser.shareParser()
        parser.init(context)

        // For example, folder /data/gifts and name ring.svga give /data/gifts/ring.svga when the
        // separator is a slash.
        val url = "$folder${File.separator}${animItem.name}"
        logMessage("playSVGALuckyTime: $url")
        val file = FileUriUtils.toFile(url)

        // Every gift decodes with the same constant cache key; the key is not derived from the
        // file.
        parser.decodeFromInputStream(
            file.inputStream(),
            SVGACache.buildCacheKey("SVGA_GIFT"),
            UserParseCompletion(sender, svgaDes, view, callback)
        )
    }

    /**
     *播放指定目录下的svga动画，并填充送礼人/收礼人及戒指的占位内容
     */
    @Throws(FileNotFoundException::class, MalformedURLException::class, NoSuchAlgorithmException::class)
    fun playAnim(
        animItem: AnimItem,
        animContainer: ViewGroup,
        folder: String,
        sender: GiftUser?,
        receiver: GiftUser?,
        svgaDes: String?,
        svgaImg: String?,
        ringName: String,
        ringLevel: String,
        callback: ValueCallback<Boolean>?
    ) {
        val context = animContainer.context
        val view = SVGAImageView(context)
        animContainer.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        val parser = SVGAParser.shareParser()
        parser.init(context)
        val url = "$folder${File.separator}${animItem.name}"
        logMessage("playSVGAnim: $url")
        val file = FileUriUtils.toFile(url)

        // The completion object carries every binding argument, so the arguments are still
        // available when the decode finishes.
        parser.decodeFromInputStream(
            file.inputStream(),
            SVGACache.buildCacheKey("SVGA_GIFT"),
            RingParseCompletion(view, sender, receiver, svgaDes, svgaImg, ringName, ringLevel, callback)
        )
    }

    /**
     * Builds a fresh dynamic entity for each playback, so placeholder values never carry over from
     * one gift to the next.
     */
    private fun bindAndStart(
        svga: SVGAImageView,
        videoItem: SVGAVideoEntity,
        sender: GiftUser?,
        receiver: GiftUser?,
        svgaDes: String?,
        svgaImg: String?,
        ringName: String,
        ringLevel: String,
        callback: ValueCallback<Boolean>?
    ) {
        val dynamicEntity = SVGADynamicEntity()

        // The lookup is exact and case-sensitive. Level s gives #ffdc37, while S or c fall back to
        // #6ff0ff.
        val level = levelColors[ringLevel] ?: "#6ff0ff"
        // If sender or receiver is null, that side's placeholders stay unfilled.
        sender?.let {
            bindUserPlaceholders(dynamicEntity, it,
                "placeholder_ringsender_uid",
                "placeholder_ringsender_name",
                "placeholder_ringsender_avatar",
                level,
                isSender = true
            )
        }
        receiver?.let {
            bindUserPlaceholders(dynamicEntity, it,
                "placeholder_ringreceiver_uid",
                "placeholder_ringreceiver_name",
                "placeholder_ringreceiver_avatar",
                level,
                isSender = false
            )
        }
        // 戒指名称作为第二行文案
        bindPlaceholderRing(dynamicEntity, ringName, svgaImg)

        val drawable = SVGADrawable(videoItem, dynamicEntity)
        // Clearing after detach, together with FillMode.Clear, leaves the view blank after the
        // single loop ends instead of holding the last frame.
        svga.clearsAfterDetached = true
        svga.fillMode = SVGAImageView.FillMode.Clear
        svga.setImageDrawable(drawable)
        svga.loops = 1
        svga.callback = object : SVGACallback {
            override fun onFinished() {
                logMessage("onFinished, remove callback")
                // The callback is dropped before reporting, so later events on this view do not
                // reach the caller again.
                svga.callback = null
                callback?.call(true)
            }

            override fun onPause() {
                logMessage("onPause")
            }

            override fun onRepeat() {
                logMessage("onRepeat")
            }

            override fun onStep(frame: Int, percentage: Double) {}
        }
        svga.startAnimation()
    }

    /**
     * Here the svgaDes parameter receives the ring name from bindAndStart. The second line is
     * skipped when that name is empty, while the first line is the fixed resource text.
     */
    private fun bindPlaceholderRing(
        dynamicEntity: SVGADynamicEntity,
        svgaDes: String?,
        svgaImg: String?
    ) {
        val text1 = ResourceUtils.resourceString(ResourceIds3.ringSendText)
        setDynamicText(dynamicEntity, "placeholder_ringtext_send", text1, Color.parseColor("#FAFAFC"), Layout.Alignment.ALIGN_CENTER)

        if(!TextUtils.isEmpty(svgaDes)){
            val text2 = ResourceUtils.resourceString(ResourceIds3.ringSecondLineText, svgaDes.orEmpty())
            setDynamicText(dynamicEntity, "placeholder_ringtext_secondline", text2, Color.parseColor("#FAFAFC"), Layout.Alignment.ALIGN_CENTER)
        }

        // The ring image is bound whatever svgaImg holds, unlike the conditional second line of
        // text.
        dynamicEntity.setDynamicImage(
            ImageUrlBuilder.buildUrl(svgaImg),
            "placeholder_ring"
        )
    }

    /**
     * A null entity, an empty key or empty text binds nothing. This is how absent names or
     * descriptions leave their placeholders blank.
     */
    private fun setDynamicText(
        dynamicEntity: SVGADynamicEntity?,
        key: String?,
        text: String?,
        textColor: Int,
        alignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER,
        gravity: Paint.Align = Paint.Align.CENTER
    ) {
        if (dynamicEntity == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(text)) {
            return
        }
        val spannableString = SpannableStringBuilder(text)
        // A textColor of 0 adds no span. A nonzero colour is applied both as a span over the whole
        // text and as the paint colour below.
        if (textColor != 0) {
            val foregroundColorSpan = ForegroundColorSpan(textColor)
            spannableString.setSpan(
                foregroundColorSpan,
                0,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        val textPaint : TextPaint = TextPaint().apply{
            isAntiAlias = true
            DensityUtils.applyTypeface(this, GalvavikApplication.getApplication(), FontRes.textFont)
            color = textColor
            // The text size is set in raw pixels, with no density scaling applied here.
            textSize = 24f
            letterSpacing = 0.03f
            isFakeBoldText = true
            style = Paint.Style.FILL
            setShadowLayer(3f, 0f, 1f, Color.parseColor("#99000000"))
        }

        // The layout is capped at one line with an end ellipsis, so long names never wrap onto a
        // second line.
        val staticLayout: StaticLayout? = StaticLayout.Builder.obtain(
            spannableString, 0, spannableString.length, textPaint, 0
        )
            .setAlignment(alignment)
            .setIncludePad(false)
            .setMaxLines(1)
            .setEllipsize(TextUtils.TruncateAt.END)
            .setEllipsizedWidth(Int.MAX_VALUE)
            .build()
        if (staticLayout != null) {
            // The key was already checked as non-empty, so the elvis return only satisfies the
            // nullable type.
            dynamicEntity.setDynamicText(staticLayout, key ?: return)
        }
    }

    /**
     * Binds the user's name in the level colour and the avatar image. Sender and receiver differ
     * only in the gravity passed to setDynamicText.
     */
    private fun bindUserPlaceholders(
        dynamicEntity: SVGADynamicEntity,
        user: GiftUser,
        keyUID: String,
        keyName: String,
        keyAvatar: String,
        nameColor: String,
        isSender: Boolean
    ) {
        val gravity = if (isSender) Paint.Align.RIGHT else Paint.Align.LEFT
        setDynamicText(dynamicEntity, keyName, user.name, Color.parseColor(nameColor), Layout.Alignment.ALIGN_CENTER, gravity)
        dynamicEntity.setDynamicImage(ImageUrlBuilder.buildUrl(user.avatar), keyAvatar)
    }

    fun logMessage(msg: String){
        AppLog.infoWithTag("SVGAnimPlayer", msg)
    }

    /**
     * Completion for playLuckyTime. It fills the _0 avatar, name and text placeholders from the
     * sender and svgaDes, then plays the animation once.
     */
    class UserParseCompletion (
        private val sender: GiftUser?,
        private val svgaDes: String?,
        private val view: SVGAImageView,
        private val callback: ValueCallback<Boolean>?
    ): SVGAParser.ParseCompletion{

        override fun onComplete(videoItem: SVGAVideoEntity) {
            logMessage("svga load onComplete")

            val dynamicEntity = SVGADynamicEntity()
            sender?.let {
                dynamicEntity.setDynamicImage(
                    ImageUrlBuilder.buildUrl(it.avatar),
                    "placeholder_user_avatar_0"
                )
                setDynamicText(dynamicEntity, "placeholder_user_name_0", it.name, Color.parseColor("#FAFAFC"))
            }

            // A null or empty svgaDes becomes empty text, which setDynamicText skips, leaving the
            // placeholder unset.
            setDynamicText(dynamicEntity, "placeholder_user_text_0", svgaDes.orEmpty(), Color.parseColor("#FFFA78"), Layout.Alignment.ALIGN_CENTER)

            val drawable = SVGADrawable(videoItem, dynamicEntity)
            val view = view
            view.clearsAfterDetached = true
            view.fillMode = SVGAImageView.FillMode.Clear
            view.setImageDrawable(drawable)
            view.loops = 1
            view.callback = object : SVGACallback {
                override fun onFinished() {
                    logMessage("onFinished, remove callback")
                    view.callback = null
                    callback?.call(true)
                }

                override fun onPause() {
                    logMessage("onPause")
                }

                override fun onRepeat() {
                    logMessage("onRepeat")
                }

                override fun onStep(frame: Int, percentage: Double) {}
            }
            view.startAnimation()
        }

        /**
         * Decode errors are logged, the view is removed and the caller is told playback failed.
         */
        override fun onError() {
            logMessage("svga load onError")
            (view.parent as? ViewGroup)?.removeView(view)
            callback?.call(false)
        }
    }

    /**
     * Holds the ring arguments across the decode and delegates binding and playback to
     * bindAndStart.
     */
    class RingParseCompletion (
        private val view: SVGAImageView,
        private val sender: GiftUser?,
        private val receiver: GiftUser?,
        private val svgaDes: String?,
        private val svgaImg: String?,
        private val ringName: String,
        private val ringLevel: String,
        private val callback: ValueCallback<Boolean>?
    ): SVGAParser.ParseCompletion{

        override fun onComplete(videoItem: SVGAVideoEntity) {
            logMessage("svga load onComplete")
            bindAndStart(view, videoItem, sender, receiver, svgaDes, svgaImg, ringName, ringLevel, callback)
        }

        /**
         * Failure handling matches UserParseCompletion: the view is detached and the caller
         * receives false.
         */
        override fun onError() {
            logMessage("svga load onError")
            (view.parent as? ViewGroup)?.removeView(view)
            callback?.call(false)
        }
    }
}
