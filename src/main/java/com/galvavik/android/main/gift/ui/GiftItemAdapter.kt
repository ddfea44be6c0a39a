/*
 * Shows one page of gifts as grid cells, marks one gift as selected, pulses its icon and fetches
 * its effect file before the selection is passed on to the click listener. bindItem reads each
 * GiftBean's selected flag and download state. Binding a selected gift that is in NON_START starts
 * a download. The download callbacks post to the main thread into updateDownloadProgress, which
 * changes the bean, rebinds its cell and, once the download is complete, fires the listener if the
 * gift is still selected. All cells share selectedGift and a single animator, so a new pulse
 * cancels the previous one.
 */
package com.galvavik.android.main.gift.ui

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.ui.AnimatorUtil
import apm.ApmReporter
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ColorIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikLayoutItemGiftBinding
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.okhttp.download.DownloadState
import com.galvavik.android.okhttp.download.OkHttpDownloadRequest
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import config.ServerConfig
import app.files.getGiftFilePath
import com.galvavik.android.main.gift.context.GiftContext
import libx.android.okhttp.download.extend.FileDownloadExt
import libx.android.okhttp.download.extend.FileDownloadExtHandler
import app.settings.AppCommonSp

@SuppressLint("NotifyDataSetChanged")
class GiftItemAdapter(
    context: Context,
    private val tabType: Int,
    datas: List<GiftBean>,
    private val giftContext: GiftContext?
) : BindingAdapter<GalvavikLayoutItemGiftBinding, GiftBean>(context, datas) {
    /**
     * Called on a qualifying tap, and also when a selected gift's download completes; in that case
     * the view passed in is the progress bar.
     */
    private var itemClickListener3: ((View, Int, GiftBean) -> Unit)? = null

    /**
     * Holds the gift whose selected flag is set. It is seeded from the first selected bean in init
     * and setDataList, and handleAnimator reads it to decide whether an unselected cell may stop
     * the pulse.
     */
    private var selectedGift: GiftBean?
    private var animator: ValueAnimator? = null

    /**
     * Progress at or above this value counts as complete in updateDownloadProgress.
     */
    private val maxProgress = 100
    /**
     * Download callbacks post through this handler so the bean and view updates run on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        selectedGift = datas.firstOrNull { it.selected }
    }

    fun setOnItemClickListener(onItemClickListener: ((View, Int, GiftBean) -> Unit)?): GiftItemAdapter {
        itemClickListener3 = onItemClickListener
        return this
    }

    override fun setDataList(list: List<GiftBean>?) {
        // This is recomputed before super refreshes the list, so the cells bound during the
        // refresh see the new selection; if the new list has no selected gift it becomes null.
        selectedGift = list?.firstOrNull { it.selected }
        super.setDataList(list)
    }

    /**
     * The first search skips the target id, so a gift that is already selected stays selected and
     * is only re-notified. An unknown id clears the old selection and leaves nothing selected.
     * Only the first match for each search is changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectGiftById(id: Int) {
        //先取消选中
        val preSelectGiftIndex = dataList.indexOfFirst { it.id != id && it.selected }
        if (preSelectGiftIndex >= 0) {
            dataList[preSelectGiftIndex].selected = false
            selectedGift = null
            notifyItemChanged(preSelectGiftIndex)
        }

        //设置新的选中
        val currSelectGiftIndex = dataList.indexOfFirst { it.id == id }
        if (currSelectGiftIndex >= 0) {
            dataList[currSelectGiftIndex].selected = true
            selectedGift = dataList[currSelectGiftIndex]
            notifyItemChanged(currSelectGiftIndex)
        }
    }

    override fun bindItem(itemVBinding: GalvavikLayoutItemGiftBinding, data: GiftBean, position: Int) {
        itemVBinding.tvName.text = data.name
        // For example, a price of 50 shows as "50 " followed by the unit string.
        itemVBinding.tvPrice.text = "${data.price} ${ResourceUtils.getString(StringIds.giftPriceUnit)}"
        PictureLoader.loadImage(data.img, itemVBinding.ivIcon)
        itemVBinding.progressBar.max = 100
        // The tag links the bar to the bean that was last bound to it; updateDownloadProgress
        // checks the tag so a recycled bar is not moved by another gift's download.
        itemVBinding.progressBar.tag = data
        itemVBinding.ivGiftLabel.scaleType =
            if (AppCommonSp.isArabicLanguage()) ImageView.ScaleType.FIT_END else ImageView.ScaleType.FIT_START
        // A level restriction takes precedence over the label: levelRestrict 3 shows "Lv3" and
        // hides the label even when labelFid is set.
        if (data.levelRestrict > 0) {
            itemVBinding.ivGiftLabel.visibility = View.GONE
            itemVBinding.tvGiftLevel.visibility = View.VISIBLE
            itemVBinding.tvGiftLevel.text = "Lv${data.levelRestrict}"
        } else {
            itemVBinding.tvGiftLevel.visibility = View.GONE
            if (TextUtils.isEmpty(data.labelFid)) {
                itemVBinding.ivGiftLabel.visibility = View.GONE
            } else {
                itemVBinding.ivGiftLabel.visibility = View.VISIBLE
                PictureLoader.loadSmallImage(data.labelFid, itemVBinding.ivGiftLabel)
            }
        }
        if (data.selected) {
            itemVBinding.content.setBackgroundResource(AppResourceIds.giftItemSelectedBg)
            when (data.state) {
                DownloadState.DOWN_ING -> {
                    itemVBinding.progressBar.progress = data.progress
                    itemVBinding.progressBar.visibility = View.VISIBLE
                }

                DownloadState.FINISH -> {
                    itemVBinding.progressBar.visibility = View.GONE
                }

                DownloadState.NON_START -> {
                    itemVBinding.progressBar.visibility = View.GONE
                    // startDownload sets the state to DOWN_ING, or to FINISH when there is no
                    // effect, before any rebind, so binding this cell again does not start a
                    // second download.
                    startDownload(itemVBinding.progressBar, data)
                }

                else -> {}
            }
        } else {
            itemVBinding.progressBar.visibility = View.GONE
            // Clears the selected background and resets the icon's scale, in case this view was
            // recycled from a cell that was pulsing.
            itemVBinding.content.setBackgroundResource(0)
            val ivIcon = itemVBinding.ivIcon
            ivIcon.scaleX = 1F
            ivIcon.scaleY = 1F
        }
        // This runs after the selection styling, so a selected cell's pulse starts from the scale
        // it was just given.
        handleAnimator(itemVBinding.ivIcon, data)

        itemVBinding.root.setOnClickListener {
            // The position is captured when the cell is bound, not when it is tapped.
            handleItemClick(data, itemVBinding, position)
        }

        // The expiry row appears only on tab type 1 with a non-empty leftTime. The price is then
        // INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (TextUtils.isEmpty(data.leftTime) || tabType != 1) {
            itemVBinding.tvPrice.visibility = View.VISIBLE
            itemVBinding.llExpire.visibility = View.GONE
        } else {
            itemVBinding.tvExpireTime.text = data.leftTime
            itemVBinding.llExpire.visibility = View.VISIBLE
            itemVBinding.tvPrice.visibility = View.INVISIBLE


            if (data.isCloseToExpire) {
                itemVBinding.tvExpireTime.setTextColor(ResourceUtils.getColor(ColorIds.giftExpireSoon))
                itemVBinding.ivExpireIcon.setImageResource(AppResourceIds.giftExpireSoonIcon)
            } else {
                itemVBinding.tvExpireTime.setTextColor(ResourceUtils.getColor(ColorIds.giftExpireNormal))
                itemVBinding.ivExpireIcon.setImageResource(AppResourceIds.giftExpireNormalIcon)
            }
        }

        // A stock of zero or less hides the count; a stock of 3 shows "x3".
        if (data.stock > 0) {
            itemVBinding.tvCount.text = "x${data.stock}"
            itemVBinding.tvCount.visibility = View.VISIBLE
        } else {
            itemVBinding.tvCount.visibility = View.GONE
        }


        val isGiftUnRead = giftContext?.isUnreadNewGift(data) ?: false
        // On tab 1 the dot follows the bean's red flag. On other tabs it asks giftContext, and it
        // counts as false when giftContext is null.
        if ((data.red && tabType == 1) || (isGiftUnRead && tabType != 1)) {
            itemVBinding.idRed.visibility = View.VISIBLE
        } else {
            itemVBinding.idRed.visibility = View.GONE
        }

    }

    /**
     * Every tap records the id. The tap reaches the listener when the effect is downloaded, when
     * there is no effect, or when no download has started yet. While a download is running, or in
     * any other state, the tap is only logged.
     */
    private fun handleItemClick(bean: GiftBean, binding: GalvavikLayoutItemGiftBinding, position: Int) {
        GalvavikBizMkv.addGiftShowId(bean.id)
        if (bean.state == DownloadState.FINISH || TextUtils.isEmpty(bean.effect)) {
            itemClickListener3?.invoke(binding.root, position, bean)
        } else if (bean.state == DownloadState.NON_START) {
            itemClickListener3?.invoke(binding.root, position, bean)
        } else {
            AppLog.error("onItemClick: ${bean.state}")
        }
    }

    private fun handleAnimator(target: View, giftBean: GiftBean) {
        AppLog.infoWithTag("GiftItemAdapter","handleAnimator:old:$selectedGift, $giftBean-${giftBean.selected}")
        // Each bind of a selected gift cancels the shared animator and starts a new one on this
        // icon, so only the most recently bound selected icon pulses. The pulse scales from 1.0 to
        // 1.1 over 500 ms and reverses forever.
        if (giftBean.selected) {
            cancelAnimator()
            // 创建PropertyValuesHolder
            val scaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.1f)
            val scaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.1f)

            // 创建ObjectAnimator
            animator = ObjectAnimator.ofPropertyValuesHolder(target, scaleXHolder, scaleYHolder).apply {
                duration = 500      // 动画持续时间，单位为毫秒
                repeatCount = ValueAnimator.INFINITE   // 无限循环
                repeatMode = ValueAnimator.REVERSE     // 反向播放，确保动画周期性地直线放大和缩小
                start()                            // 启动动画
            }
        } else {
            // Unselected cells stop the pulse when nothing is selected or when it runs on this very
            // (recycled) icon, so binding neighbours leaves the selected icon pulsing.
            if (selectedGift == null || (animator as? ObjectAnimator)?.target === target) {
                cancelAnimator()
                target.scaleX = 1F
                target.scaleY = 1F
            }
        }
    }

    private fun cancelAnimator() {
        AnimatorUtil.cancel(animator, true)
        // After this reset, the target check in handleAnimator matches no cell until a new pulse
        // starts.
        animator = null
    }

    /**
     * An empty effect marks the gift FINISH at once and downloads nothing. Otherwise the URL is
     * ServerConfig.baseUrl followed by effect, and the file is saved to getGiftFilePath(effect)
     * and unzipped.
     */
    private fun startDownload(progressBar: ProgressBar, gift: GiftBean) {
        if (TextUtils.isEmpty(gift.effect)) {
            gift.state = DownloadState.FINISH
            return
        }
        progressBar.visibility = View.VISIBLE
        gift.state = DownloadState.DOWN_ING
        val localPath = getGiftFilePath(gift.effect.orEmpty())
        val path = StringBuilder().apply {
            if (TextUtils.isEmpty(gift.effect)) {
                return
            }
            append(ServerConfig.baseUrl)
            append(gift.effect)
        }.toString()
        AppLog.info("downloadGift: $gift, path:$path, localPath:$localPath")
        OkHttpDownloadRequest.download(
            path,
            object : FileDownloadExtHandler(FileDownloadExt.Builder(localPath).needUnZipFile(true).build()) {
                override fun onSuccessExt() {
                    AppLog.infoWithTag("updateDownState", "onSuccessExt")
                    handler.post {
                        // Success reports maxProgress, which marks the gift FINISH and may fire
                        // the listener.
                        updateDownloadProgress(progressBar, gift,maxProgress, false)
                    }
                    ApmReporter.reportFileAnalysis(localPath,true)
                }

                override fun onFailed() {
                    AppLog.infoWithTag("updateDownState", "onFailed")
                    handler.post {
                        // A failure resets the gift to NON_START with progress 0, so the next bind
                        // of the selected cell starts the download again.
                        updateDownloadProgress(progressBar, gift, 0, true)
                    }
                    ApmReporter.reportFileAnalysis(localPath,false)
                }

                override fun onProgressDownload(requestUrl: String, total: Long, progress: Int) {
                    AppLog.infoWithTag("updateDownState", "onProgressDownload, $progress")
                    // Only multiples of 5 are posted, e.g. 35 is shown and 36–39 are skipped. 100
                    // is left to onSuccessExt.
                    if (progress % 5 != 0){
                        return
                    }
                    if (progress == 100){
                        Log.d("EffectDownloadSuccess","total : ${total} , path:${path} , GiftItemAdapter")
                        return
                    }
                    handler.post {
                        updateDownloadProgress(progressBar, gift, progress, false)
                    }
                }
            }
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateDownloadProgress(progressBar: ProgressBar, giftBean: GiftBean, progress: Int, reset: Boolean) {
        try {
            val index = dataList.indexOf(giftBean)
            AppLog.infoWithTag("updateDownState", "index=$index,reset=$reset")
            if (index >= 0) {
                if (reset) {
                    giftBean.progress = 0
                    giftBean.state = DownloadState.NON_START
                    notifyItemChanged(index)
                } else {
                    giftBean.progress = progress
                    if (progress >= maxProgress) {
                        giftBean.state = DownloadState.FINISH
                        notifyItemChanged(index)
                        if (giftBean.selected) {
                            itemClickListener3?.invoke(progressBar, index, giftBean)
                        }
                    } else {
                        giftBean.state = DownloadState.DOWN_ING
                    }
                    AppLog.infoWithTag("updateDownState", "progress-$progress")
                    if (progressBar.tag === giftBean) {
                        progressBar.progress = progress
                    }
                }
            }
        } catch (e: Throwable) {
            // Any exception is logged and not rethrown, so a failing callback does not propagate
            // out of the posted task.
            AppLog.errorWithTag("updateDownState", e)
        }
    }

    fun destroy() {
        cancelAnimator()
    }

    /**
     * Stops the shared pulse when the list leaves its RecyclerView.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        cancelAnimator()
    }
}
