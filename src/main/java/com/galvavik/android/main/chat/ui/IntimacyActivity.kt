/*
 * Shows how close the signed-in user is to one other user, whose id, avatar and name arrive as
 * intent extras set by start. On creation it requests that user's intimacy level, and the result
 * is handed to showDetail on the main thread. showDetail loads the level backgrounds, both avatars
 * and the level badge, then builds one row item for each level rule, sized and styled by whether
 * it is the current level. The two avatar callbacks set flags that the share button reads. Sharing
 * is allowed only once both flags are set, and it snapshots the top card into an image for a new
 * post.
 */
package com.galvavik.android.main.chat.ui

import font.FontRes
import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.ImageUriUtils
import com.base.image.loader.ImageUrlBuilder
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.media.saveScaledBitmap
import com.base.sys.utils.ActivityUtils
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.activity.BaseActivity
import com.base.widget.activity.BaseMixToolbarVBActivity
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.facebook.imagepipeline.image.ImageInfo
import com.galvavik.android.AttrIds
import com.galvavik.android.ColorIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikActivityIntimacyBinding
import com.galvavik.android.databinding.GalvavikItemImageIntimacyBinding
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.main.chat.ui.dialog.IntimacyTipsDialog
import com.galvavik.android.main.feed.create.FeedCreateActivity
import com.galvavik.android.main.social.model.IntimacyDetailInfoModel
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.launch
import libx.android.design.statusbar.SystemBarCompat
import libx.android.image.fresco.controller.FetchFrescoImageCallback
import libx.android.image.fresco.listener.FrescoImageLoaderListener
import ui.carousel.ElasticInterpolator
import app.files.getPictureFilePath

/**
 * Extras are read once in onViewBindingCreated, and the rest of the screen is built by showDetail
 * after the network reply.
 */
class IntimacyActivity : BaseMixToolbarVBActivity<GalvavikActivityIntimacyBinding>() {

    /**
     * Stays 0 when the toUID extra is missing, and 0 is then sent to getIntimacyLevel.
     */
    private var toUserId: Long = 0L

    /**
     * Set only by the avatar fetch callbacks in showDetail; the share click needs both to be true
     * before it snapshots clTop.
     */
    private var startAvatarLoaded: Boolean = false
    private var endAvatarLoaded: Boolean = false

    companion object {

        /**
         * The extra keys used here must match the ones read in onViewBindingCreated. The enter
         * transition is applied to the calling activity right after the launch.
         */
        fun start(activity: Activity, toUID: Long, toUserAvatar: String, toUserName: String) {
            ActivityUtils.startActivityWithIntent(activity, IntimacyActivity::class.java) { intent ->
                intent.putExtra("toUID", toUID)
                intent.putExtra("avatar", toUserAvatar)
                intent.putExtra("name", toUserName)
            }
            activity.overridePendingTransition(AttrIds.activityEnter, 0)
        }
    }

    private var toUserAvatar: String = ""
    private var toUserName: String = ""

    /**
     * Reads the extras, shows loading and fires the level request. The tips button works even
     * before the reply arrives.
     */
    override fun onViewBindingCreated(viewBinding: GalvavikActivityIntimacyBinding, savedInstanceState: Bundle?) {
        toUserId = intent.getLongExtra("toUID", 0)
        toUserAvatar = intent.getStringExtra("avatar") ?: ""
        toUserName = intent.getStringExtra("name") ?: ""

        setLoading(true)
        UserApiService.getIntimacyLevel(toUserId) { dto ->
            // The answer comes on an IO thread; the loading dialog is hidden on the main thread.
            runOnUiThread { setLoading(false) }
            // On failure only a toast is shown, so the level views stay empty and the share button
            // is never wired.
            if (dto.isFailure) {
                ToastUtil.showToast(dto.errorMsg)
                return@getIntimacyLevel
            }

            // lifecycleScope runs the block on the main dispatcher and cancels it once the
            // activity is destroyed, so the view work in showDetail is done on the UI thread.
            lifecycleScope.launch {
                showDetail(dto.data)
            }
        }

        viewBinding.ivTips.setOnClickFunction {
            IntimacyTipsDialog().show(this, "IntimacyTipsDialog")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showDetail(detail: IntimacyDetailInfoModel?) {
        // A null payload leaves the screen blank, without even the effect animation.
        detail ?: return

        startEffectAnimation()

        PictureLoader.apply {

            // The backgrounds come from the rule whose level equals the current level; with no
            // such rule both background views stay unloaded.
            val rule = detail.rules?.find { it.level == detail.level }
            if (rule != null) {

                loadImage(
                    rule.background?.bottom?.img,
                    binding.ivBgBottom
                )

                loadImage(
                    rule.background?.main?.img,
                    binding.ivTopBg
                )
            }

            // The start side is always the signed-in user, taken from stored user info; the end
            // side is the user passed in.
            fetchImage(
                ImageUrlBuilder.buildSizedUrl(GalvavikConfigSp.getUserInfo()?.avatar, 4096),
                ImageSourceType.MID_IMAGE,
                object : FetchFrescoImageCallback() {
                    override fun onImageResult(uri: String?, bitmap: Bitmap?, width: Int, height: Int) {
                        binding.idAvatarStart.setImageBitmap(bitmap)
                        startAvatarLoaded = true
                    }
                },
            )

            fetchImage(
                ImageUrlBuilder.buildSizedUrl(toUserAvatar, 4096),
                ImageSourceType.MID_IMAGE,
                object : FetchFrescoImageCallback() {
                    override fun onImageResult(uri: String?, bitmap: Bitmap?, width: Int, height: Int) {
                        binding.idAvatarEnd.setImageBitmap(bitmap)
                        endAvatarLoaded = true
                    }
                },
            )

            binding.tvNameStart.text = GalvavikConfigSp.getUserInfo()?.name
            binding.tvNameEnd.text = toUserName

            // The entrance animation and the lighting sweep start only after the badge image has
            // loaded, so they never play on an empty view.
            loadImage(detail.fid, binding.ivIntimacy, null, false, false,
                object : FrescoImageLoaderListener() {
                    override fun onImageLoadComplete(uri: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                        super.onImageLoadComplete(uri, imageInfo, animatable)
                        playScaleAnimation()
                        binding.lightView.startLighting(2500, 1)
                    }
                })

            binding.tvIntimacyScore.text =
                ResourceUtils.formatString(StringIds.intimacyScoreFormat, detail.score)

            val rules = detail.rules ?: emptyList()

            var privileges = emptyList<String>()

            // No rules means nothing to lay out; avoid dividing by zero
            val minImgWidth = if (rules.isEmpty()) 0 else
                (ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(40f) - ResourceUtils.dpToPx(30f) * (rules.size - 1)) / rules.size - ResourceUtils.dpToPx(
                    1f
                )

            // The current level is drawn 20% larger, so with the 169 px example it is 202 px.
            val maxImgWidth = (minImgWidth * 1.2f).toInt()

            rules.forEachIndexed { index, rule ->

                val ruleItem = GalvavikItemImageIntimacyBinding.inflate(LayoutInflater.from(this@IntimacyActivity), null, false)

                // Levels at or below the current one show the unlocked image, and higher levels
                // show the disabled image.
                if (detail.level >= rule.level) {
                    loadImage(
                        rule.fid,
                        ruleItem.ivIntimacy
                    )
                } else {
                    loadImage(
                        rule.disableFid,
                        ruleItem.ivIntimacy
                    )
                }

                // While a finger is down or moving the item is dimmed. On every touch event the
                // privileges text is replaced by this rule's list, so it stays on the last item
                // touched. Returning true consumes the touch, so no click fires on this view.
                ruleItem.ivIntimacy.setOnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_MOVE,
                        MotionEvent.ACTION_DOWN -> {
                            v.alpha = 0.618f
                        }
                        else -> {
                            v.alpha = 1f
                        }
                    }

                    val sb = StringBuffer()
                    rule.privileges?.forEach {
                        sb.append("•  $it\n")
                    }

                    this@IntimacyActivity.binding.llTvIntimacyContents.text = sb.toString()

                    return@setOnTouchListener true
                }

                ruleItem.tvIntimacyRules.text = rule.score.toString()

                val lineParams = (ruleItem.ivLine.layoutParams as LinearLayout.LayoutParams)
                val rulesParams = (ruleItem.tvIntimacyRules.layoutParams as LinearLayout.LayoutParams)
                val contentParams = (ruleItem.ivIntimacy.layoutParams as LinearLayout.LayoutParams)

                // Every row has the height of the enlarged image plus 25dp, so rows of mixed size
                // line up along one baseline.
                val rootViewParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, maxImgWidth + ResourceUtils.dpToPx(25f))

                // Only the rule whose level equals the current level gets the larger image,
                // highlight colour, emphasis font and shifted margins. Every other rule gets the
                // base size.
                if (detail.level == rule.level) {
                    ruleItem.tvIntimacyRules.setTextColor(ResourceUtils.getColor(ColorIds.intimacyLevelCurrent))
                    contentParams.width = maxImgWidth
                    contentParams.height = maxImgWidth

                    // Remembered so that the current level's privileges are shown before any item
                    // is touched; it stays empty if no rule matches.
                    privileges = rule.privileges ?: emptyList()

                    DensityUtils.setFont(ruleItem.tvIntimacyRules, FontRes.EMPHASIS)
                    rulesParams.topMargin = ResourceUtils.dpToPx(4f)
                    rulesParams.width = maxImgWidth

                    lineParams.topMargin = ResourceUtils.dpToPx(18f)
                    rootViewParams.topMargin = ResourceUtils.dpToPx(-2f)
                } else {
                    ruleItem.tvIntimacyRules.setTextColor(ResourceUtils.getColor(ColorIds.intimacyLevelNormal))
                    contentParams.width = minImgWidth
                    contentParams.height = minImgWidth

                    DensityUtils.setFont(
                        ruleItem.tvIntimacyRules,
                        FontRes.REGULAR
                    )

                    rulesParams.topMargin = ResourceUtils.dpToPx(6f)
                    rulesParams.width = minImgWidth

                    lineParams.topMargin = ResourceUtils.dpToPx(12f)
                    rootViewParams.topMargin = ResourceUtils.dpToPx(0f)
                }

                // The changed params are set back on each view so that the new sizes and margins
                // take effect.
                ruleItem.ivLine.layoutParams = lineParams
                ruleItem.rootView.layoutParams = rootViewParams
                ruleItem.ivIntimacy.layoutParams = contentParams
                ruleItem.tvIntimacyRules.layoutParams = rulesParams

                binding.llIvIntimacy.addView(ruleItem.root)

                // The connector line is hidden on the last item, since no item follows it.
                ruleItem.ivLine.visibility = if (index == rules.size - 1) View.GONE else View.VISIBLE
            }

            // Same bullet format as in the touch handler, here filled with the current level's
            // privileges.
            val sb = StringBuffer()
            privileges.forEach {
                sb.append("•  $it\n")
            }

            binding.llTvIntimacyContents.text = sb.toString()

            // 点击分享
            binding.tvShare.setOnClickFunction {

                // Both avatars must be drawn first; otherwise the snapshot would show empty avatar
                // slots.
                if (startAvatarLoaded && endAvatarLoaded) {
                    // The card is drawn at its measured size, so it must already have been laid
                    // out.
                    val bitmap =
                        Bitmap.createBitmap(binding.clTop.measuredWidth, binding.clTop.measuredHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    binding.clTop.draw(canvas)

                    // The current time in milliseconds makes each shared image file name distinct.
                    val outputPath =
                        getPictureFilePath(System.currentTimeMillis().toString())

                    saveScaledBitmap(outputPath, bitmap, 700f)

                    // The saved file is passed as the only image to the post editor.
                    FeedCreateActivity.launch(this@IntimacyActivity, arrayListOf(ImageUriUtils.toUri(outputPath)))

                } else {
                    ToastUtil.showToastRes(StringIds.shareNotReady)
                }
            }
        }
    }

    /**
     * Makes the effect view visible and runs the animation resource on it. It is called at the
     * start of showDetail, before any images load.
     */
    private fun startEffectAnimation() {

        binding?.let {
            it.ivEffect.visibility = View.VISIBLE
            val animation = AnimationUtils.loadAnimation(this, AttrIds.intimacyEffect)
            it.ivEffect.animation = animation
            it.ivEffect.startAnimation(animation)
        }
    }

    /**
     * Grows the badge from zero to full size on both axes together over 1000 ms, so it overshoots
     * and settles.
     */
    private fun playScaleAnimation() {
        val scaleX = ObjectAnimator.ofFloat(binding?.ivIntimacy, "scaleX", 0.0f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(binding?.ivIntimacy, "scaleY", 0.0f, 1.0f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.duration = 1000

        // 设置弹性插值器
        animatorSet.interpolator = ElasticInterpolator(0.5f)

        animatorSet.start()
    }

    /**
     * Status bar colour, with the content fitted below the bar by margin.
     */
    override fun getSystemBarConfig(): SystemBarCompat.BarConfig {
        return BaseActivity.createBarConfig(ResourceIds.statusBarColor, SystemBarCompat.FitsMode.MARGIN)
    }
}
