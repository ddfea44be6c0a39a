/*
 * Shows a room's rank number and a tiered progress bar with a chest icon, reading room values from
 * lantaRenContext. On view binding it opens RoomInnerRankDialog on rank clicks, fetches stage data
 * from PrideLixRepository and registers updateListener; onDestroyView removes that listener again.
 * Both the fetch results and the listener's onPrideLixUpdate feed renderPrideLix, which picks
 * colors and an icon by level and sets the bar and the percent text. A subscribed cross-day event
 * runs the fetch again.
 */
package com.galvavik.android.room.ui.component

import app.room.voice.LantaRenAdapter
import org.greenrobot.eventbus.Subscribe
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import luckyevent.PrideLixCrossDayUpdateEvent
import luckyevent.PrideLixRefreshEvent
import com.base.image.loader.ImageHelper
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.TextIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikFragmentRoomCompRankScrollBinding
import com.galvavik.android.room.BaseLantaRenActivity
import com.galvavik.android.room.base.BaseRoomFragment
import com.galvavik.android.room.pridelix.model.PrideLixBean
import com.galvavik.android.room.pridelix.model.RoomPrideLixUpdate
import com.galvavik.android.room.talrilix.dialog.RoomInnerRankDialog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.EventBusProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.common.CommonLog
import pridelix.PrideLixRepository

class FragmentTalriLixComp(): BaseRoomFragment<GalvavikFragmentRoomCompRankScrollBinding>() {

    /**
     * Keeps the lucky-moment exposure event to once per fragment instance. It is set inside
     * logPrideLixExposure.
     */
    private var exposureReported: Boolean = false

    /**
     * Filled from getRoomNotice(); because toString() is called after a safe call, a null context
     * yields the text "null", not an empty string.
     */
    private var roomId: String = ""
    /**
     * Holds the owner id string and is passed with roomId to the dialog and to both reports.
     */
    private var roomBackground: String = ""
    /**
     * renderPrideLix sets this to 30 before every comparison that reads it.
     */
    private var maxProgress: Int = 16


    override fun getCompType(): RoomCompType = RoomCompType.COMP_RANK

    override fun createBinding(
        inflater: LayoutInflater,
        activity: BaseLantaRenActivity
    ): GalvavikFragmentRoomCompRankScrollBinding {
        return GalvavikFragmentRoomCompRankScrollBinding.inflate(inflater)
    }

    /**
     * loadRoomInfo runs first so roomId is set before the click handler and the fetch use it. The
     * listener is added only after the first fetch has started.
     */
    override fun onViewBound(viewBinding: GalvavikFragmentRoomCompRankScrollBinding) {
        AppLog.infoWithTag("VoiceActivityOpt", "FragmentTalriLixComp-renderUI: ${lantaRenContext}")
        loadRoomInfo()
        setupRankClick()
        initProgressView(viewBinding)

        lantaRenContext?.addHandler(updateListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lantaRenContext?.removeHandler(updateListener)
    }

    private fun setupRankClick() {
        // A new dialog is built on each click; if the fragment has no activity, nothing is shown.
        viewBinding?.clRank?.setOnClickFunction {
            val dialog = activity?.let {
                RoomInnerRankDialog.create(
                    it,
                    lantaRenContext,
                    roomId,
                    roomBackground
                )
            }
            dialog?.show(childFragmentManager, fragmentTag)
        }
    }

    private fun loadRoomInfo() {
        roomId = lantaRenContext?.getRoomNotice().toString()
        roomBackground = lantaRenContext?.getOwnerId().toString()
        updateRankNumber()
    }

    private fun updateRankNumber() {
        // Despite its name, this holds the total contribution; null or empty shows the placeholder
        // text instead.
        val roomName: CharSequence? = lantaRenContext?.getRoomInnerRankTotalContribution()
        if (roomName.isNullOrEmpty()) {
            viewBinding?.rankNumber?.setText(ResourceUtils.resourceString(TextIds.rankPlaceholder))
        } else {
            viewBinding?.rankNumber?.setText(lantaRenContext?.getRoomInnerRankTotalContribution())
        }

    }

    /**
     * onRefresh re-reads only the rank number, while onPrideLixUpdate redraws the progress views.
     */
    private val updateListener: LantaRenAdapter = object : LantaRenAdapter() {
        override fun onRefresh() {
            updateRankNumber()
        }

        override fun onPrideLixUpdate(roomPrideLixUpdate: RoomPrideLixUpdate) {
            Log.d(
                "VoiceActivityOpt",
                "FragmentRoomPrideLixComp- onViewBindingCreated",
            )
            renderPrideLix(roomPrideLixUpdate)
            Log.d(
                "onRoomPrideLixUpdate",
                "${roomPrideLixUpdate.level} ， ${roomPrideLixUpdate.limitValue}， ${roomPrideLixUpdate.curValue}"
            )
        }
    }


    private fun renderPrideLix(
        roomPrideLixUpdate: RoomPrideLixUpdate,
    ) {
        // Reports exposure only on the first render per fragment instance, since
        // logPrideLixExposure sets the flag.
        if (!exposureReported) {
            logPrideLixExposure()
        }
        viewBinding?.progressParentView?.visibility = View.VISIBLE
        // Expects layer 0 to be a GradientDrawable track and layer 1 a ScaleDrawable wrapping a
        // GradientDrawable. The safe casts turn any other shape into null, so the color
        // assignments below are skipped.
        val layerDrawable =
            viewBinding?.progressBar?.progressDrawable as? LayerDrawable
        val colorBackgroundDrawable = layerDrawable?.getDrawable(0) as? GradientDrawable
        val scaleDrawable = layerDrawable?.getDrawable(1) as? ScaleDrawable
        val colorProgressDrawable = scaleDrawable?.drawable as? GradientDrawable

        // Level 0 maps to low, 1 to middle and 2 to high; any other level falls back to low. In
        // every branch the track keeps the same color.
        when (roomPrideLixUpdate.level) {
            0L -> {
                ImageHelper.loadResource(viewBinding?.chestIcon,AppResourceIds.chestLow)
                try {
                    colorBackgroundDrawable?.colors = intArrayOf(
                        ResourceUtils.color(StringIds.progressTrack),
                        ResourceUtils.color(StringIds.progressTrack),
                    )
                    colorProgressDrawable?.colors = intArrayOf(
                        ResourceUtils.color(StringIds.progressLow),
                        ResourceUtils.color(StringIds.progressLow),
                    )
                } catch (e: Throwable) {
                    // A failure while looking up or applying colors is only logged, so the
                    // progress value and text below are still updated.
                    CommonLog.e("safeThrowable", e)
                }
            }

            1L -> {
                ImageHelper.loadResource(viewBinding?.chestIcon,AppResourceIds.chestMiddle)
                try {
                    colorBackgroundDrawable?.colors = intArrayOf(
                        ResourceUtils.color(StringIds.progressTrack),
                        ResourceUtils.color(StringIds.progressTrack),
                    )
                    colorProgressDrawable?.colors = intArrayOf(
                        ResourceUtils.color(StringIds.progressMiddle),
                        ResourceUtils.color(StringIds.progressMiddle),
                    )
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }

            2L -> {
                ImageHelper.loadResource(viewBinding?.chestIcon,AppResourceIds.chestHigh)
                try {
                    colorBackgroundDrawable?.colors = intArrayOf(
                        ResourceUtils.color(StringIds.progressTrack),
                        ResourceUtils.color(StringIds.progressTrack),
                    )
                    colorProgressDrawable?.colors = intArrayOf(
                        ResourceUtils.color(StringIds.progressHigh),
                        ResourceUtils.color(StringIds.progressHigh),
                    )
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }

            else -> {
                ImageHelper.loadResource(viewBinding?.chestIcon,AppResourceIds.chestLow)
                try {
                    colorBackgroundDrawable?.colors = intArrayOf(
                        ResourceUtils.color(StringIds.progressTrack),
                        ResourceUtils.color(StringIds.progressTrack),
                    )
                    colorProgressDrawable?.colors = intArrayOf(
                        ResourceUtils.color(StringIds.progressLow),
                        ResourceUtils.color(StringIds.progressLow),
                    )
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }
        }

        maxProgress = 30

        // With curValue above 0 and progressValue in 0..30, the bar is pinned to 30. For example,
        // cur 5 and progress 12 give 30, cur 0 and progress 12 give 12, and cur 5 and progress 45
        // give 45.
        if (roomPrideLixUpdate.curValue > 0 && roomPrideLixUpdate.progressValue in 0..maxProgress) {
            viewBinding?.progressBar?.progress = maxProgress
        } else {
            viewBinding?.progressBar?.progress = roomPrideLixUpdate.progressValue
        }

        // The label always shows the raw progressValue, e.g. "12%", even when the bar was pinned
        // to 30.
        viewBinding?.levelContentView?.text = "${roomPrideLixUpdate.progressValue}%"
    }



    /**
     * Re-reads the same room values as loadRoomInfo before starting the first fetch.
     */
    private fun initProgressView(viewBinding: GalvavikFragmentRoomCompRankScrollBinding) {
        roomId = lantaRenContext?.getRoomNotice().toString()
        roomBackground = lantaRenContext?.getOwnerId().toString()
        fetchPrideLixData()

        viewBinding.progressParentView.setOnClickFunction {
            // The click report below fires as soon as the request starts, without waiting for the
            // result.
            showLoading(true)
            PrideLixRepository.fetchPrideLix(roomId) {
                // The callback's result touches views, so it is moved to the main dispatcher in
                // the fragment's lifecycle scope.
                lifecycleScope.launch(Dispatchers.Main) {
                    // Loading is hidden whether or not the request succeeded; on failure nothing
                    // else happens.
                    showLoading(false)
                    if (it.isSuccess && it.data != null) {
                        lantaRenContext?.showPrideLix(it.data!!)
                        // Notifies other subscribers after the context has been given the new
                        // data.
                        EventBusProxy.post(PrideLixRefreshEvent())
                    }
                }
            }
            logPrideLixClick()
        }
    }

    /**
     * On success it hands the data to the context and builds an update from the first pending
     * stage. The stage index is passed as the level, so the stage position picks the color tier.
     * On failure the views are left as they were.
     */
    private fun fetchPrideLixData() {
        PrideLixRepository.fetchPrideLix(roomId) {
            lifecycleScope.launch(Dispatchers.Main) {
                if (it.isSuccess && it.data != null) {
                    lantaRenContext?.showPrideLix(it.data!!)
                    // getOrNull covers an index past the list's end. For a two-item list with no
                    // pending stage, the index is 2, both values fall back to 0 and the high tier
                    // is drawn.
                    val progressIndex = indexOfFirstPendingStage(it.data?.stageList)
                    val bean = RoomPrideLixUpdate(
                        ResourceUtils.resourceString(TextIds.prideLixLabel),
                        it.data?.stageList?.getOrNull(progressIndex)?.progress?.nowValue ?: 0,
                        it.data?.stageList?.getOrNull(progressIndex)?.progress?.limitValue ?: 0,
                        progressIndex.toLong(),
                        roomId
                    )
                    renderPrideLix(bean)
                }
            }
        }
    }

    /**
     * Returns the position of the first stage with status 0; for example, statuses [1, 0, 0] give
     * 1.
     */
    private fun indexOfFirstPendingStage(stageList: MutableList<PrideLixBean>?): Int {
        stageList?.forEachIndexed { index, item ->
            if (item.status == 0) {
                return index
            }
        }

        // Used when the list is null or has no stage with status 0, which selects the high tier in
        // renderPrideLix.
        return 2
    }


    /**
     * Sends the room id and owner id as the click report.
     */
    private fun logPrideLixClick() {
        AppEventReporter.reportLuckyTimeClick(
            roomId,
            roomBackground
        )
    }


    /**
     * Sends the same two ids as logPrideLixClick.
     */
    private fun logPrideLixExposure() {
        AppEventReporter.reportLuckyTimeShow(
            roomId,
            roomBackground
        )
        exposureReported = true
    }

    /**
     * 跨天更新进度数据
     */
    @Suppress("unused")
    @Subscribe
    fun onPrideLixCrossDayUpdateEvent(prideLixCrossDayUpdateEvent: PrideLixCrossDayUpdateEvent) {
        // Runs the same fetch as the first load, so the bar is redrawn from fresh stage data.
        fetchPrideLixData()
    }


}
