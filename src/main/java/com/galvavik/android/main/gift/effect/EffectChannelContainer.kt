/*
 * Shows gift effect channels as rows in a vertical, bottom-aligned LinearLayout, one
 * GalvavikLayoutEffectChannelBinding per row. playAnim is the entry point. A request equal to a
 * shown, non-hiding channel is merged into that row by reuseChannel. A request equal to a queued
 * one adds its count and lucky times to the queued item. Any other request starts at once through
 * playChannelAnim, or waits in a priority queue when the row limit is reached. Each row slides in,
 * and a handler timer then calls hideChannel, whose exit animation resets the row, pools it and
 * starts one queued request. playingChannelMap, the pool, the queue and totalLuckyTimes are the
 * state these methods share.
 */
package com.galvavik.android.main.gift.effect

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.FragmentUtils
import com.base.widget.view.setOnClickFunction
import com.base.widget.view.setPagPath
import com.galvavik.android.AppResourceIds
import com.galvavik.android.AttrIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikLayoutEffectChannelBinding
import com.galvavik.android.main.gift.model.EffectChannelData
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import ui.carousel.ElasticInterpolator
import app.settings.AppCommonSp
import app.settings.DeviceMkv
import java.util.ArrayDeque
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

//礼物频道容器
class EffectChannelContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val logTag = "EffectChannelContainer"
    /**
     * Lucky multiplier of the row most recently set up or merged. This one field is shared by all
     * rows and is written by playChannelAnim, reuseChannel and resetBinding, while each row keeps
     * its own running total in the tvTimes tag.
     */
    private var totalLuckyTimes = 0

    /**
     * Upper limit both on rows shown at once and on rows kept in the recycle pool.
     * setMaxChannelSize can change it after the pool was created with the default of 2.
     */
    private var maxChannelSize = 2

    /**
     * Milliseconds a row stays after its enter animation ends before hideChannel runs. Each merge
     * restarts this wait.
     */
    private val displayDuration : Long = 4300
    private val luckyCoinsPagPath = "assets://galvavik_pag_luck_gift_win_coins.pag"

    /**
     * Main-looper handler that holds the hide timers; onDetachedFromWindow removes all of its
     * callbacks.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * <礼物频道动画，频道实体类>
     */
    private val playingChannelMap = mutableMapOf<ChannelAnim, EffectChannelData>()

    /**
     * Rows taken off screen after their exit animation, reused before any new row is inflated.
     * hideChannel adds to it only while its size is below maxChannelSize.
     */
    private val recycledBindings = ArrayDeque<GalvavikLayoutEffectChannelBinding>(maxChannelSize)

    /**
     * <等待队列，优先级，动画>
     */
    private val waitQueue = PriorityBucketQueue<ChannelAnim>()

    /**
     * Selects which side the enter and exit animations use: right when the layout is
     * right-to-left, otherwise left.
     */
    private val isRightSide = FragmentUtils.isRtl(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.BOTTOM

        clipChildren = false
    }

    /**
     * Picks the background tier from total value, which is price times count. For example, price
     * 50 with count 3 gives 150, which is under 1000 and selects lv3; 10000 or more selects lv5.
     */
    private fun getGiftChannelAnimPath(coin: Int): String {
        return when {
            coin < 100 -> "assets://galvavik_gift_channel_lv2.pag"
            coin < 1000 -> "assets://galvavik_gift_channel_lv3.pag"
            coin < 10000 -> "assets://galvavik_gift_channel_lv4.pag"
            else -> "assets://galvavik_gift_channel_lv5.pag"
        }
    }

    /**
     * Returns the fixed displayDuration whatever coin value is passed, so the total value never
     * changes timing.
     */
    private fun getDisplayDuration(coin: Int) = displayDuration

    /**
     * Maps accumulated lucky times to a tier: 1 to 9, 10 to 99, and 100 and up. Zero or negative
     * gives an empty path, which callers treat as nothing to play.
     */
    private fun getLuckyPagPath(luckyTimes: Int) = when {
        luckyTimes <= 0 -> ""
        luckyTimes <= 9 -> "assets://galvavik_lucky_gift_win.pag"
        luckyTimes <= 99 -> "assets://galvavik_lucky_gift_bigwin.pag"
        else -> "assets://galvavik_lucky_gift_superwin.pag"
    }

    /**
     * Uses the same tiers as getLuckyPagPath to pick the tvTimes background, and returns 0 when
     * there are no lucky times.
     */
    private fun getLuckyBackgroundRes(luckyTimes: Int) = when {
        luckyTimes <= 0 -> 0
        luckyTimes <= 9 -> AppResourceIds.bgLuckyWin
        luckyTimes <= 99 -> AppResourceIds.bgLuckyBigWin
        else -> AppResourceIds.bgLuckySuperWin
    }

    /**
     * The start margin of the lucky animation grows with the width of the count text: up to 9
     * gives 33dp, 10 to 99 gives 48dp, and anything larger gives 63dp.
     */
    private fun getLuckyPagMargin(giftCount: Int) = when {
        giftCount <= 9 -> com.base.sys.utils.DensityUtils.dp2px(33f)
        giftCount <= 99 -> com.base.sys.utils.DensityUtils.dp2px(48f)
        else -> com.base.sys.utils.DensityUtils.dp2px(63f)
    }

    /**
     * Requests are matched by ChannelAnim equality. A match among shown channels goes to
     * reuseChannel through DensityUtils.post, so the merge runs later and checks hiding again. A
     * queued match takes the new count and lucky times, keeps the newest luckyCoins, and drops the
     * new request object. The callback passed with a merged or queued request is not stored; a
     * queued item later runs with the callback of the channel whose hiding frees its row.
     */
    fun playAnim(
        lifecycleOwner: LifecycleOwner,
        channelAnim: ChannelAnim,
        callBack: ((ChannelAnim) -> Any?)? = null,
    ) {
        log("playAnim, playingChannelMap.count() = ${playingChannelMap.size}")
        //找到与当前动画数据相同的频道，直接添加
        playingChannelMap.forEach {
            if (it.key == channelAnim && !it.key.hiding) {
                DensityUtils.post(this) {
                    reuseChannel(it.key, channelAnim, callBack, lifecycleOwner)
                }
                return
            }
        }
        log("playAnim, find ")
        //已经在等待队列也只添加数字
        val waitItem = waitQueue.find {
            isSameChannelAnim(channelAnim, it)
        }
        if (waitItem != null) {
            log("in waitQueue: $channelAnim, so add count and times")
            waitItem.effectBean?.let {
                it.count += channelAnim.effectBean?.count ?: 0
            }
            waitItem.luckyTimes += channelAnim.luckyTimes
            waitItem.luckyCoins = channelAnim.luckyCoins
            return
        }

        //如果播放中的频道数量达到上限，则放入等待队列
        if (playingChannelMap.size >= maxChannelSize || playingChannelMap.containsKey(channelAnim)) {
            // The containsKey test also queues a request equal to a row that is currently hiding,
            // so the request waits for that row to leave instead of showing twice.
            log("playAnim, playingQueue is full, add to wait Queue: $channelAnim")
            waitQueue.add(channelAnim.priority.code, channelAnim)
            return
        }

        //否则直接开启动画
        playChannelAnim(lifecycleOwner, channelAnim, callBack)
    }

    /**
     * Affects only later checks; rows already shown or pooled are not trimmed.
     */
    fun setMaxChannelSize(max: Int) {
        maxChannelSize = max
    }

    private fun isSameChannelAnim(
        channelAnim: ChannelAnim,
        other: ChannelAnim,
    ) = other == channelAnim

    /**
     * Builds a shown row for one request. It takes a pooled binding or inflates a new one,
     * attaches it, restores visibility and stores the exact count in a tag for later merges. It
     * then starts the looping background of the value tier, sets up the lucky views, registers the
     * row in playingChannelMap and fills in the sender data. Last, it runs the enter animation,
     * whose end schedules the hide timer. A null request returns at once.
     */
    private fun playChannelAnim(
        lifecycleOwner: LifecycleOwner,
        channelAnim: ChannelAnim?,
        callBack: ((ChannelAnim) -> Any?)?,
    ) {
        channelAnim ?: return
        //在此开始动画，如果recyclePool没有，则创建一个，并添加到容器
        channelAnim.hiding = false
        var binding = recycledBindings.poll()
        // A pooled root may still have a parent, and addView throws for a child that already has
        // one, so the root is detached first.
        if (binding != null) {
            //如果binding的parent并非当前，需要移除
            val view = binding.root
            (view.parent as? ViewGroup)?.removeView(view)
            addView(view)
        } else {
            binding = GalvavikLayoutEffectChannelBinding.inflate(
                LayoutInflater.from(context),
                this,
                false
            )
            this.addView(binding.root)
        }
        binding.tvX.visibility = View.VISIBLE
        binding.tvCount.visibility = View.VISIBLE
        binding.ivBgAnim.visibility = View.VISIBLE
        binding.clGift.visibility = View.VISIBLE

        // The tag keeps the exact count, possibly null, which reuseChannel reads back and adds to;
        // the visible text is capped at 999+.
        binding.tvCount.setTag(ResourceIds.tagGiftCount, channelAnim.effectBean?.count)

        // A missing effectBean counts as 1 here. For example, price 20 with count 60 gives 1200
        // and the lv4 background.
        val totalPrice = channelAnim.price * (channelAnim.effectBean?.count ?: 1)
        val channelAnimPath = getGiftChannelAnimPath(totalPrice)
        binding.ivBgAnim.setPagPath(channelAnimPath)
        // -1 loops the background until resetBinding pauses it.
        binding.ivBgAnim.setRepeatCount(-1)
        binding.ivBgAnim.play()
        // Keeps the current background path and the binding, so reuseChannel can find the row and
        // tell when the tier changes.
        val channelAnimData = EffectChannelData(channelAnimPath, binding)

        //如果有幸运礼物，记录本频道幸运次数并显示幸运礼物动画
        totalLuckyTimes = channelAnim.luckyTimes
        // A new row starts its lucky total from this request alone; later merges add to it through
        // the tvTimes tag.
        if (totalLuckyTimes > 0) {
            binding.pagLucky.visibility = View.VISIBLE
            binding.pagLuckyCoins?.visibility = View.VISIBLE
            binding.tvTimes.visibility = View.VISIBLE
            val luckyPagPath = getLuckyPagPath(totalLuckyTimes)
            //播放幸运礼物文件
            if (luckyPagPath.isNotEmpty()) {
                binding.pagLucky.setPagPath(luckyPagPath)
                binding.pagLucky.play()
            }

            //设置距离头像的间距
            val customMarginStart =
                getLuckyPagMargin(channelAnim.effectBean?.count ?: 0)
            (binding.pagLucky.layoutParams as ConstraintLayout.LayoutParams?)?.let { param ->
                if (param.marginStart != customMarginStart) {
                    // Layout params are reassigned only when the margin actually differs, so an
                    // unchanged row does not request a new layout.
                    param.marginStart = customMarginStart
                    binding.pagLucky.layoutParams = param
                }
            }
            // 设置距离文本的下间距
            val customMarginBottom =
                com.base.sys.utils.DensityUtils.dp2px(if (totalLuckyTimes <= 9) 18f else 10f)
            (binding.tvTimes.layoutParams as ConstraintLayout.LayoutParams?)?.let {
                if (it.bottomMargin != customMarginBottom) {
                    it.bottomMargin = customMarginBottom
                    binding.tvTimes.layoutParams = it
                }
            }
            binding.tvTimes.setBackgroundResource(getLuckyBackgroundRes(totalLuckyTimes))

            // Shows the label and the multiplier in two colours. A total of 12, for example, shows
            // "x12" on the big-win background set just above.
            binding.tvTimes.text = Html.fromHtml(
                "<font color=\"#FAFAFCE5\">${ResourceUtils.getString(ResourceIds3.luckyTimes)} </font> " +
                        "<font color=\"#FFEB34\">x$totalLuckyTimes </font>"
            )

            // Seeds the row's running lucky total that reuseChannel adds to.
            binding.tvTimes.setTag(ResourceIds.tagLuckyTimes, totalLuckyTimes)
            channelAnimData.luckyPag = luckyPagPath
        } else {
            // INVISIBLE, unlike GONE, keeps the space of the lucky views in the layout.
            binding.pagLucky.visibility = View.INVISIBLE
            binding.pagLuckyCoins?.visibility = View.INVISIBLE
            binding.tvTimes.visibility = View.INVISIBLE
        }
        binding.ivGift.visibility = View.VISIBLE
        // The row is registered before the enter animation, so a matching request during that
        // animation merges into it. delayRunnable is set only when the animation ends, so a merge
        // before then has no timer to extend.
        playingChannelMap[channelAnim] = channelAnimData
        //加载数据
        PictureLoader.loadPicture(
            channelAnim.senderAvatar,
            binding.ivHead, ImageSourceType.MID_IMAGE
        )
        PictureLoader.loadPicture(channelAnim.effectBean?.img, binding.ivGift)

        binding.tvSender.text = channelAnim.senderName
        binding.tvRec.text = channelAnim.recName
        val count = channelAnim.effectBean?.let { if (it.count > 999) "999+" else it.count }
        // Arabic text gets padding on both sides of the count; other languages get trailing spaces
        // only.
        if (AppCommonSp.isArabicLanguage)
            binding.tvCount.text = "  $count  "
        else
            binding.tvCount.text = "$count  "

        //展示时长
        val dstTime = getDisplayDuration(totalPrice)
        //进入动画
        AnimationUtils.loadAnimation(
            context,
            if (isRightSide) AttrIds.enterFromRight else AttrIds.enterFromLeft
        ).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                // The hide timer starts only here, so a row is shown for the enter duration plus
                // dstTime.
                override fun onAnimationEnd(animation: Animation?) {
                    //放大缩小动画
                    playScaleAnim(binding.tvCount)

                    //过一段时间后，隐藏并且从容器删除
                    val delayRunnable = Runnable {
                        hideChannel(
                            lifecycleOwner,
                            channelAnim,
                            binding,
                            callBack
                        )
                    }
                    // Stored on the row's data so reuseChannel can cancel and re-post it to extend
                    // the display. The lookup gives null if the row has already been removed.
                    playingChannelMap[channelAnim]?.delayRunnable = delayRunnable
                    mainHandler.postDelayed(
                        delayRunnable,
                        dstTime
                    )
                    //如果有幸运礼物，则需要外发弹窗的回调
                    if (channelAnim.luckyTimes != 0 && !DeviceMkv.isEffectShieldGiftEnabled()) {
                        // Runs only for lucky results while effect shielding is off. If the sender
                        // is the current user, the request goes to the callback; otherwise this
                        // row plays the coin animation once.
                        if (GalvavikConfigSp.isCurrentUser(channelAnim.senderUid)) {
                            //播放自己弹窗回调
                            callBack?.invoke(channelAnim)
                        } else {
                            //播放特效
                            lifecycleOwner.lifecycleScope.launch {
                                binding.pagLuckyCoins?.setPagPath(luckyCoinsPagPath)
                                binding.pagLuckyCoins?.setRepeatCount(1)
                                binding.pagLuckyCoins?.play()
                            }
                        }
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }.let {
            binding.root.startAnimation(it)
        }

        // Tapping the avatar runs the request's own onClick.
        binding.ivHead.setOnClickFunction {
            channelAnim.onClick?.run()
        }
    }

    /**
     * Returns a row to a blank state before pooling: it pauses every animation, hides the parts,
     * clears the texts and the lucky tag, and detaches the root. It also zeroes the shared
     * totalLuckyTimes. playChannelAnim makes the parts visible again on reuse.
     */
    private fun resetBinding(binding: GalvavikLayoutEffectChannelBinding) {
        binding.pagLucky.pause()
        binding.pagLuckyCoins?.pause()
        binding.ivBgAnim.pause()
        binding.ivBgAnim.visibility = View.GONE
        binding.clGift.visibility = View.GONE
        binding.tvCount.text = ""
        binding.tvX.visibility = View.GONE
        binding.tvCount.visibility = View.GONE
        binding.pagLucky.visibility = View.GONE
        binding.pagLuckyCoins?.visibility = View.GONE
        binding.tvTimes.text = ""
        binding.tvTimes.visibility = View.GONE
        binding.tvTimes.setTag(ResourceIds.tagLuckyTimes, 0)
        totalLuckyTimes = 0
        binding.ivGift.visibility = View.GONE
        binding.root.clearAnimation()
        removeView(binding.root)
    }

    /**
     * Sets hiding first, so playAnim and any pending reuseChannel stop merging into this row, and
     * then plays the exit animation. Cleanup is posted to the handler rather than done inside
     * onAnimationEnd, so the view is removed after the animation callback returns. The row then
     * goes back to the pool if there is room, and one queued request starts.
     */
    fun hideChannel(
        lifecycleOwner: LifecycleOwner,
        channelAnim: ChannelAnim,
        binding: GalvavikLayoutEffectChannelBinding,
        callBack: ((ChannelAnim) -> Any?)?,
    ) {
        log("start hide anim")
        channelAnim.hiding = true
        //执行动画
        AnimationUtils.loadAnimation(
            context,
            if (isRightSide) AttrIds.exitToRight else AttrIds.exitToLeft
        ).let {
            it.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    mainHandler.post {
                        //清理并且回收布局pool中
                        resetBinding(binding)
                        playingChannelMap.remove(channelAnim)
                        // The pool is capped at maxChannelSize; a row that does not fit is simply
                        // not kept.
                        if (recycledBindings.size < maxChannelSize)
                            recycledBindings.offer(binding)
                        // One queued request starts for each hidden row, which keeps the number of
                        // shown rows within the limit.
                        playNextChannel(lifecycleOwner, callBack)
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            it
        }.let {
            binding.root.startAnimation(it)
        }
    }

    private fun playNextChannel(
        lifecycleOwner: LifecycleOwner,
        callBack: ((ChannelAnim) -> Any?)?,
    ) {
        if (waitQueue.isEmpty()) {
            log("tryPlayNext, but waitQueue is empty")
            return
        }
        log("start play next")
        playChannelAnim(lifecycleOwner, waitQueue.poll(), callBack)
    }

    /**
     * Looks up a view with this id among the rows currently attached to the container.
     */
    fun getLuckyWinPagView(): View = findViewById(ResourceIds.luckyWinPag)

    /**
     * 重新播放复用的viewItem
     */
    private fun reuseChannel(
        oldChannelAnim: ChannelAnim,
        newChannelAnim: ChannelAnim,
        callback: ((ChannelAnim) -> Any?)?,
        lifecycleOwner: LifecycleOwner,
    ) {
        // hiding may have been set between playAnim's check and this posted run. In that case the
        // request goes back through playAnim, where containsKey matches and the request is queued.
        if (oldChannelAnim.hiding) {
            playAnim(lifecycleOwner, newChannelAnim, callback)
            return
        }
        // If the row was removed in the meantime, the method returns and the new gifts are
        // dropped.
        val channelAnimData = playingChannelMap[oldChannelAnim] ?: return
        val binding = channelAnimData.binding ?: return

        // The earlier count comes from the tag, or 1 if the tag is missing. For example, tag 5
        // plus 3 new gifts gives 8.
        val count = (binding.tvCount.getTag(ResourceIds.tagGiftCount) as? Int) ?: 1
        val newCount = (newChannelAnim.effectBean?.count ?: 0) + count

        val countPlus = if (newCount > 999) "999+" else "$newCount"
        if (AppCommonSp.isArabicLanguage)
            binding.tvCount.text = "  $countPlus  "
        else
            binding.tvCount.text = "$countPlus  "

        //更新相关tag数据
        binding.tvCount.setTag(ResourceIds.tagGiftCount, newCount)
        // Adds to the row's own running total. For example, tag 4 plus 7 gives 11, which moves the
        // row into the big-win tier; the shared field is updated too.
        totalLuckyTimes = ((binding.tvTimes.getTag(ResourceIds.tagLuckyTimes) as? Int) ?: 0) + newChannelAnim.luckyTimes
        binding.tvTimes.setTag(ResourceIds.tagLuckyTimes, totalLuckyTimes)
        // Uses the new request's price times the merged count. For example, 8 gifts at price 200
        // give 1600, which selects lv4.
        val totalPrice = newChannelAnim.price * newCount

        //刷新时间
        channelAnimData.delayRunnable?.let {
            // Restarts the hide countdown from now.
            mainHandler.removeCallbacks(it)
            mainHandler.postDelayed(it, getDisplayDuration(totalPrice))
        }

        //播放缩放动画
        playScaleAnim(binding.tvCount)
        log("reuse old channel, old count is $count, new count is $newCount, new times is: $totalLuckyTimes")
        //更换lottie源
        val defPath = getGiftChannelAnimPath(totalPrice)
        // The background is replaced only when the total value crosses into another tier; animJson
        // holds the path currently shown.
        if (!TextUtils.equals(defPath, channelAnimData.animJson)) {
            log("set new lottie anim: $defPath")
            channelAnimData.animJson = defPath
            //更换lottie动画
            binding.ivBgAnim.visibility = View.INVISIBLE
            binding.ivBgAnim.setPagPath(defPath)
            binding.ivBgAnim.setRepeatCount(-1)
            binding.ivBgAnim.visibility = View.VISIBLE
            binding.ivBgAnim.play()
        }
        //播放礼物动画
        if (totalLuckyTimes > 0) {
            binding.tvTimes.text = Html.fromHtml(
                "<font color=\"#FAFAFCE5\">${ResourceUtils.getString(ResourceIds3.luckyTimes)} </font> " +
                        "<font color=\"#FFEB34\">x$totalLuckyTimes </font>"
            )
            binding.tvTimes.setBackgroundResource(getLuckyBackgroundRes(totalLuckyTimes))

            binding.tvTimes.visibility = View.VISIBLE

            val lpath = getLuckyPagPath(totalLuckyTimes)
            // The lucky views are reconfigured only when the tier differs from the stored
            // luckyPag, for example going from 9 to 11 switches win to big win. Otherwise they are
            // just made visible.
            if (!TextUtils.equals(lpath, channelAnimData.luckyPag)) {
                log("set new pag anim: $totalLuckyTimes = $lpath")
                if (!TextUtils.isEmpty(lpath)) {
                    channelAnimData.luckyPag = lpath
                    binding.pagLucky.visibility = View.VISIBLE
                    binding.pagLuckyCoins?.visibility = View.VISIBLE
                    binding.pagLucky.play()
                    binding.pagLucky.setPagPath(lpath)
                    binding.pagLuckyCoins?.setPagPath(luckyCoinsPagPath)
                    binding.pagLuckyCoins?.setRepeatCount(1)
                    // This coin animation checks the shield setting only; the callback branch
                    // below can start it again when the sender is someone else.
                    if(!DeviceMkv.isEffectShieldGiftEnabled())
                        binding.pagLuckyCoins?.play()
                    val customMarginBottom =
                        com.base.sys.utils.DensityUtils.dp2px(if (totalLuckyTimes <= 9) 18f else 10f)
                    (binding.tvTimes.layoutParams as ConstraintLayout.LayoutParams?)
                        ?.let {
                            if (it.bottomMargin != customMarginBottom) {
                                it.bottomMargin = customMarginBottom
                                binding.tvTimes.layoutParams = it
                            }
                        }
                }
            } else {
                binding.pagLuckyCoins?.visibility = View.VISIBLE
                binding.pagLucky.visibility = View.VISIBLE
                binding.tvTimes.visibility = View.VISIBLE
            }
            //pag图片
            if (binding.pagLucky.isVisible) {
                // The margin follows the merged count and is applied only while the lucky
                // animation is visible.
                val customMargin =
                    getLuckyPagMargin(newCount)
                (binding.pagLucky.layoutParams as ConstraintLayout.LayoutParams?)?.let {
                    if (it.marginStart != customMargin) {
                        it.marginStart = customMargin
                        binding.pagLucky.layoutParams = it
                    }
                }
            }
        } else {
            binding.pagLucky.visibility = View.INVISIBLE
            binding.pagLuckyCoins?.visibility = View.INVISIBLE
            binding.tvTimes.visibility = View.INVISIBLE
        }
        //回调
        if (newChannelAnim.luckyTimes != 0 && !DeviceMkv.isEffectShieldGiftEnabled()) {
            // Depends only on the new request's luckyTimes, so a merge that brings no lucky times
            // triggers neither the callback nor the coin animation.
            if (GalvavikConfigSp.isCurrentUser(newChannelAnim.senderUid)) {
                callback?.invoke(newChannelAnim)
            } else {
                //播放动画
                lifecycleOwner.lifecycleScope.launch {
                    binding.pagLuckyCoins?.setPagPath(luckyCoinsPagPath)
                    binding.pagLuckyCoins?.setRepeatCount(1)
                    binding.pagLuckyCoins?.play()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the pool, pending hide timers, channel state and all channel views. It then cancels the hosting
        // context's lifecycleScope, which stops every coroutine in that scope, not only the ones
        // started here.
        recycledBindings.clear()
        // A null token removes every pending hide runnable, so no hideChannel runs after detach.
        mainHandler.removeCallbacksAndMessages(null)
        removeAllViews()
        playingChannelMap.clear()
        // Empties the wait queue by polling items one at a time.
        while (!waitQueue.isEmpty()) waitQueue.poll()
        ((context as? LifecycleOwner)?.lifecycleScope?.coroutineContext?.cancel())
    }

    fun log(msg: String) {
        AppLog.infoWithTag(logTag, msg)
    }

    /**
     * Scales the view up to 1.4 and back over one second with elastic easing. It runs after the
     * enter animation and on each merge.
     */
    fun playScaleAnim(view: View?) {
        view ?: return
        // 创建一个动画集合
        val anim1 = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.4f, 1f)
        val anim2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.4f, 1f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(anim1, anim2)
        animatorSet.duration = 1000
        animatorSet.interpolator = ElasticInterpolator(0.6f)
        animatorSet.start()
    }
}
