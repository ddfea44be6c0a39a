/*
 * Shows a staged progress display in a room: a chest icon, a two-layer progress bar whose fill
 * colour depends on the stage, and a percentage label. When the view is bound, it reads the room
 * and owner ids from lantaRenContext and asks PrideLixRepository for the stage list. It turns the
 * first stage still pending into a RoomPrideLixUpdate and passes that to renderPrideLix. Live
 * updates from updateListener go to the same renderer, between addHandler in onViewBound and
 * removeHandler in onDestroyView. Tapping the view fetches again and posts PrideLixRefreshEvent,
 * and a cross-day event also fetches again.
 */
package com.galvavik.android.room.ui.component

import app.room.voice.LantaRenAdapter
import org.greenrobot.eventbus.Subscribe
import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.LocalImageLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikFragmentRoomCompPrideLixBinding
import com.galvavik.android.Colors
import com.galvavik.android.Drawables
import com.galvavik.android.Strings
import com.galvavik.android.room.BaseLantaRenActivity
import com.galvavik.android.room.base.BaseRoomFragment
import com.galvavik.android.room.pridelix.model.PrideLixBean
import com.galvavik.android.room.pridelix.model.RoomPrideLixUpdate
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.EventBusProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.common.CommonLog
import lang.LanguageManager
import pridelix.PrideLixRepository
import luckyevent.PrideLixCrossDayUpdateEvent
import luckyevent.PrideLixRefreshEvent

class FragmentRoomPrideLixComp : BaseRoomFragment<GalvavikFragmentRoomCompPrideLixBinding>() {
    /**
     * Set by logPrideLixExposure, so each instance of this fragment sends the exposure report
     * once, on its first render.
     */
    private var hasReported = false // 是否已上报过曝光

    private var roomId: String = ""
    private var ownerId:String= ""
    /**
     * renderPrideLix sets this to 30 on every call before reading it.
     */
    private var maxProgress = 16 // 默认的最大进度

    /**
     * The same instance is passed to addHandler and removeHandler, so the context can match it
     * when it is removed.
     */
    private val updateListener = object : LantaRenAdapter() {
        @SuppressLint("LongLogTag")
        override fun onPrideLixUpdate(roomPrideLixUpdate: RoomPrideLixUpdate) {
            Log.d(
                "VoiceActivityOpt",
                "FragmentRoomPrideLixComp- onViewBindingCreated"
            )
            renderPrideLix(roomPrideLixUpdate)
            Log.d(
                "RoomPrideLixUpdateLevel--->",
                roomPrideLixUpdate.level.toString()  + " ， " + roomPrideLixUpdate.limitValue.toString() +
                        "， " + roomPrideLixUpdate.curValue.toString()
            )
        }
    }

    /**
     * Returns the index of the first stage whose status is 0, or 2 when the list is null or empty
     * or has no such stage. For example, statuses [1, 0, 0] give 1, and [1, 1, 1] give 2.
     */
    private fun indexOfFirstPendingStage(stageList: List<PrideLixBean>?): Int {
        val SEGMENT_FALLBACK_INDEX = 2
        stageList?.forEachIndexed { index, bean ->
            if (bean.status == 0) {
                return index
            }
        }
        return SEGMENT_FALLBACK_INDEX
    }

    private fun fetchPrideLixData() {
        // The callback switches to the main thread through the fragment's lifecycleScope before
        // touching views or the context, and the work is cancelled once that lifecycle is
        // destroyed.
        PrideLixRepository.fetchPrideLix(roomId) { response ->
            lifecycleScope.launch(Dispatchers.Main) {
                // A failed response or null data leaves the current display unchanged.
                if (response.isSuccess && response.data != null) {
                    lantaRenContext?.showPrideLix(response.data)
                    // 根据LuckyMomentBean的status字段为0找到第一个状态的阶段
                    val currentStageIndex = indexOfFirstPendingStage(response.data.stageList)
                    // level is the stage index, so a first pending stage at 0, 1 or 2 picks the
                    // chest icon and fill colour in renderPrideLix. curValue and limitValue
                    // fall back to 0 when the stage or its progress is null.
                    val update = RoomPrideLixUpdate(
                        nameLangContent = ResourceUtils.resourceString(Strings.lucky_moment_name),
                        // 当前进度使用获取到的第一个未领取的阶段的nowValue
                        curValue = response.data.stageList?.getOrNull(
                            currentStageIndex
                        )?.progress?.nowValue ?: 0,
                        // 最大进度使用第一个未领取的阶段的limitValue
                        limitValue = response.data.stageList?.getOrNull(
                            currentStageIndex
                        )?.progress?.limitValue ?: 0,
                        // 等级使用第一个未领取的阶段的stage
                        level =  currentStageIndex.toLong(),
                        nameNotice = roomId,
                    )
                    // This shares the render path with updateListener, so both sources apply the
                    // same icon and colour rules.
                    renderPrideLix(update)
                }
            }
        }
    }

    /**
     * 渲染幸运时刻UI
     * @param data 幸运时刻数据
     */
    private fun renderPrideLix(data: RoomPrideLixUpdate) {
        // Only levels 0, 1 and 2 have their own icon and colour. Any other level is drawn like
        // level 0.
        val DEFAULT_MAX_PROGRESS = 30
        val DEFAULT_LEVEL_0_CUR_VALUE = 0L
        val CHEST_LEVEL_0 = 0L
        val CHEST_LEVEL_1 = 1L
        val CHEST_LEVEL_2 = 2L
        val TINT_SEGMENT_0 = Colors.lucky_moment_progress_track
        val TINT_SEGMENT_1 = Colors.lucky_moment_level_1
        val TINT_SEGMENT_2 = Colors.lucky_moment_level_0
        val TINT_SEGMENT_3 = Colors.lucky_moment_level_2
        val CHEST_ICON_DEFAULT = Drawables.lucky_moment_chest_level_0
        val CHEST_ICON_LEVEL_1 = Drawables.lucky_moment_chest_level_1
        val CHEST_ICON_LEVEL_2 = Drawables.lucky_moment_chest_level_2

        // The exposure report happens on the first render, whether it comes from a fetch or a
        // pushed update.
        if (!hasReported) {
            logPrideLixExposure()
        }

        viewBinding?.progressParentView?.visibility = View.VISIBLE
        // This expects the bar's drawable to be a LayerDrawable, with a GradientDrawable track at
        // index 0 and a ScaleDrawable wrapping a GradientDrawable fill at index 1. If a cast
        // fails, the matching variable is null and that tint is skipped without an error.
        val progressDrawable = viewBinding?.progressBar?.progressDrawable as? LayerDrawable
        val outLevelColor =
            (progressDrawable?.getDrawable(0) as? GradientDrawable)
        val innerLevelColor =
            (progressDrawable?.getDrawable(1) as? ScaleDrawable)?.drawable as? GradientDrawable
        // The track is always TINT_SEGMENT_0. The fill is TINT_SEGMENT_2 for level 0 and for
        // unknown levels, TINT_SEGMENT_1 for level 1, and TINT_SEGMENT_3 for level 2. Both
        // gradient stops get the same colour, so each layer is one flat colour.
        when (data.level) {
            CHEST_LEVEL_0 -> {
                LocalImageLoader.loadDrawableRes(viewBinding?.chestIcon, CHEST_ICON_DEFAULT)
                // A failed colour lookup or setColors call is logged, so the progress value below
                // is still applied.
                try {
                    outLevelColor?.setColors(
                        intArrayOf(
                            ResourceUtils.resourceColor(TINT_SEGMENT_0),
                            ResourceUtils.resourceColor(TINT_SEGMENT_0)
                        )
                    )
                    innerLevelColor?.setColors(
                        intArrayOf(
                            ResourceUtils.resourceColor(TINT_SEGMENT_2),
                            ResourceUtils.resourceColor(TINT_SEGMENT_2)
                        )
                    )
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }

            CHEST_LEVEL_1 -> {
                LocalImageLoader.loadDrawableRes(
                    viewBinding?.chestIcon,
                    CHEST_ICON_LEVEL_1
                )
                try {
                    outLevelColor?.setColors(
                        intArrayOf(
                            ResourceUtils.resourceColor(TINT_SEGMENT_0),
                            ResourceUtils.resourceColor(TINT_SEGMENT_0)
                        )
                    )
                    innerLevelColor?.setColors(
                        intArrayOf(
                            ResourceUtils.resourceColor(TINT_SEGMENT_1),
                            ResourceUtils.resourceColor(TINT_SEGMENT_1)
                        )
                    )
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }

            CHEST_LEVEL_2 -> {
                LocalImageLoader.loadDrawableRes(
                    viewBinding?.chestIcon,
                    CHEST_ICON_LEVEL_2
                )
                try {
                    outLevelColor?.setColors(
                        intArrayOf(
                            ResourceUtils.resourceColor(TINT_SEGMENT_0),
                            ResourceUtils.resourceColor(TINT_SEGMENT_0)
                        )
                    )
                    innerLevelColor?.setColors(
                        intArrayOf(
                            ResourceUtils.resourceColor(TINT_SEGMENT_3),
                            ResourceUtils.resourceColor(TINT_SEGMENT_3)
                        )
                    )
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }

            else -> {
                LocalImageLoader.loadDrawableRes(viewBinding?.chestIcon, CHEST_ICON_DEFAULT)
                try {
                    outLevelColor?.setColors(
                        intArrayOf(
                            ResourceUtils.resourceColor(TINT_SEGMENT_0),
                            ResourceUtils.resourceColor(TINT_SEGMENT_0)
                        )
                    )
                    innerLevelColor?.setColors(
                        intArrayOf(
                            ResourceUtils.resourceColor(TINT_SEGMENT_2),
                            ResourceUtils.resourceColor(TINT_SEGMENT_2)
                        )
                    )
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }
        }

        val language = LanguageManager.getCurrentLanguage()
        // This is the progress the bar is raised to when there is some progress but it is small.
        maxProgress = DEFAULT_MAX_PROGRESS
        val progressBar = viewBinding?.progressBar
        // Worked examples: curValue 5 with progressValue 10 sets the bar to 30. curValue 5 with
        // progressValue 45 sets it to 45. curValue 0 with progressValue 10 sets it to 10. Any
        // nonzero curValue with a progressValue from 0 to 30 shows at least 30 on the bar.
        if (data.curValue > DEFAULT_LEVEL_0_CUR_VALUE && data.progressValue in DEFAULT_LEVEL_0_CUR_VALUE..maxProgress)
            progressBar?.setProgress(maxProgress)
        else
            progressBar?.setProgress(data.progressValue)
        // The label always shows the raw progressValue, so it can read 10% while the bar is drawn
        // at 30.
        viewBinding?.levelContentView?.text = "${data.progressValue}%"
    }

    /**
     * 记录点击幸运时刻的埋点
     */
    private fun logPrideLixClick() {
        // Sends the same room and owner ids that were captured in onViewBound.
        AppEventReporter.reportLuckyTimeClick(roomId, ownerId)
    }

    /**
     * 记录幸运时刻的曝光埋点（仅曝光一次）
     */
    private fun logPrideLixExposure() {
        AppEventReporter.reportLuckyTimeShow(roomId, ownerId)
        // The flag is set only after the report call returns. If that call throws, the next render
        // tries again.
        hasReported = true
    }

    override fun createBinding(
        inflater: LayoutInflater,
        activity: BaseLantaRenActivity
    ): GalvavikFragmentRoomCompPrideLixBinding {
        // Inflated without a parent, so the base fragment decides where the root view is attached.
        return GalvavikFragmentRoomCompPrideLixBinding.inflate(inflater)
    }

    override fun onViewBound(viewBinding: GalvavikFragmentRoomCompPrideLixBinding) {
        AppLog.infoWithTag("VoiceActivityOpt", "FragmentRoomPrideLixComp-renderUI: ${lantaRenContext}")
        // Both ids are read once here. If lantaRenContext is null, Kotlin's toString on null
        // makes them the string "null".
        roomId =  lantaRenContext?.getRoomNotice().toString()

        ownerId = lantaRenContext?.getOwnerId().toString()

        // The first fetch starts before the click handler and update listener are set up. Its
        // result is delivered through lifecycleScope, so it cannot arrive inside this method.
        fetchPrideLixData()
        // Each tap starts its own fetch, and several quick taps are not merged into one.
        viewBinding.root.setOnClickFunction {
            showLoading(true)
            PrideLixRepository.fetchPrideLix(roomId) { response ->
                lifecycleScope.launch(Dispatchers.Main) {
                    // Loading is hidden whether the fetch succeeds or fails. On failure, nothing
                    // else happens.
                    showLoading(false)
                    if (response.isSuccess && response.data != null) {
                        lantaRenContext?.showPrideLix(response.data)
                        // A tap does not re-render this fragment. It passes the data to the
                        // context and posts a refresh event for any subscribers.
                        EventBusProxy.post(PrideLixRefreshEvent())
                    }
                }
            }
            // The click is reported as soon as the request starts, without waiting for the
            // response.
            logPrideLixClick()
        }
        // From here on, pushed updates can redraw the bar at any time, even over the result of a
        // fetch still in flight.
        lantaRenContext?.addHandler(updateListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // super runs first, so viewBinding may already be gone when the handler is removed. Any
        // update that arrives in between would be dropped by the null-safe view calls.
        lantaRenContext?.removeHandler(updateListener)
    }

    /**
     * Called by EventBus when a PrideLixCrossDayUpdateEvent is posted while this object is
     * registered. It refetches and re-renders from the first pending stage.
     */
    @Subscribe
    fun onPrideLixCrossDayUpdateEvent(
        prideLixCrossDayUpdateEvent: PrideLixCrossDayUpdateEvent
    ) {
        fetchPrideLixData()
    }
}
