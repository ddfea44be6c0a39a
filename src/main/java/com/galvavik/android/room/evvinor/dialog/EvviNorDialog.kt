/*
 * A bottom-sheet dialog fragment that shows two lists, room tool options and activity (game)
 * entries, filling each list's adapter from the constructor data in bindContent. Tapping a tool
 * posts a ToolsOptionHolder on the event bus. Tapping an activity dispatches its link, reports the
 * click, marks the game and closes the dialog. The @Subscribe handlers let events close the
 * dialog, flip the first tool's lock state, remove a tool, set red dots on daily-task games, and
 * loop a PAG animation on one activity item. All of these work through nullable binding and
 * adapter fields, so before bindContent runs they do nothing.
 */
package com.galvavik.android.room.evvinor.dialog

import org.greenrobot.eventbus.Subscribe
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.sys.link.LinkDispatcher
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.view.releasePag
import com.galvavik.android.AppResourceIds
import com.galvavik.android.LayoutResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringResourceIds
import com.galvavik.android.context.ContextType
import com.galvavik.android.databinding.GalvavikEvviNorDialogBinding
import com.galvavik.android.main.social.event.PlayToolsDialogDailyPagEvent
import com.galvavik.android.main.social.event.RefreshTaskCenterStatusEvent
import com.galvavik.android.model.GameConfig
import com.galvavik.android.room.evvinor.model.DialogCloseEvent
import com.galvavik.android.room.evvinor.model.EvviNorDialogRemoveOptionEvent
import com.galvavik.android.room.evvinor.model.ToolsOptionModel
import com.galvavik.android.room.evvinor.type.ToolsOption
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.EventBusProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.design.dialog.ContainerDialog
import org.libpag.PAGFile
import org.libpag.PAGView
import app.room.adapter.GameConfigAdapter
import app.room.adapter.ToolsOptionAdapter
import room.model.RoomLockHolder
import room.model.ToolsOptionHolder
import evvinor.holder.RoomToolItemViewHolder
import app.settings.AppCommonSp
import app.settings.DeviceMkv

/**
 * toolsOptionData is edited in place by updateLockItem and removeOption, and the same list is then
 * re-handed to the adapter.
 */
class EvviNorDialog(
    private var toolsOptionData: MutableList<ToolsOptionModel>? = null,
    private var toolsActivityOptionData: List<GameConfig>? = null
) : BaseBottomDialogFragment() {

    private var binding: GalvavikEvviNorDialogBinding? = null
    private var toolsAdapter: ToolsOptionAdapter? = null
    private var activitiesAdapter: GameConfigAdapter? = null
    /**
     * Resolved once when the fragment is built and may be null; every use is null-safe, falling
     * back to "" or 0 in reports.
     */
    private val roomVoiceContext: LantaRenContext? =
        GalvavikApplication.getInstance().getModuleContext(ContextType.ROOM_VOICE) as LantaRenContext?

    private fun callbackActivityMethod(config: GameConfig) {
        // App-scheme links go straight to the dispatcher. Any other URL is dispatched with the
        // config's halfPageStyle.
        if (LinkDispatcher.isAppSchemeLink(config.url)) {
            LinkDispatcher.dispatch(context as? FragmentActivity, config.url)
        } else {
            var url = config.url
            if (config.isLottery) {
                val roomId = roomVoiceContext?.getRoomNotice()
                val anchorId = roomVoiceContext?.getRoomInfo()?.vjInfo?.userProfile?.uid
                url = if (url.contains("?")) {
                    "$url&roomID=$roomId&ownerID=$anchorId&source=1006"
                } else {
                    "$url?roomID=$roomId&ownerID=$anchorId&source=1006"
                }
            }
            LinkDispatcher.dispatch(activity, url, config.halfPageStyle)
        }
        // 1006 is the same source value appended to lottery URLs above.
        AppEventReporter.reportGameEnter(1006, config.id)
        logActivityClick(config)
        DeviceMkv.markGame(config.id)
        dismissDialog()
    }

    private fun callbackMethod(model: ToolsOptionModel) {
        EventBusProxy.post(ToolsOptionHolder(model))
        // SCORE_BOARD keeps the dialog open after posting; every other option closes it.
        if (model.toolsOption != ToolsOption.SCORE_BOARD) {
            dismissDialog()
        }
    }

    private fun refreshLists() {
        toolsAdapter?.setDataList(toolsOptionData)
        activitiesAdapter?.setDataList(toolsActivityOptionData)
        // The activities section is hidden when its list is null or empty.
        if (toolsActivityOptionData.isNullOrEmpty()) {
            binding?.llActivities?.visibility = View.GONE
        } else {
            binding?.llActivities?.visibility = View.VISIBLE
        }
    }

    private fun logActivityClick(config: GameConfig) {
        AppEventReporter.reportChatroomGameplayEntranceClick(
            roomVoiceContext?.getRoomNotice() ?: "",
            config.id.toString()
        )
    }

    /**
     * Assumes index 0 of the tool list is the lock item. get(0) on an empty list throws, and on a
     * null list nothing happens. Both branches set toolsOption to LOCK and differ only in icon,
     * text and lockState.
     */
    private fun updateLockItem(lock: Boolean) {
        if (lock) {
            toolsOptionData?.get(0)?.iconID = AppResourceIds.roomLockedIcon
            toolsOptionData?.get(0)?.textID = StringResourceIds.roomLockedText
            toolsOptionData?.get(0)?.toolsOption = ToolsOption.LOCK
            toolsOptionData?.get(0)?.lockState = true
        } else {
            toolsOptionData?.get(0)?.iconID = AppResourceIds.roomUnlockedIcon
            toolsOptionData?.get(0)?.textID = StringResourceIds.roomUnlockedText
            toolsOptionData?.get(0)?.toolsOption = ToolsOption.LOCK
            toolsOptionData?.get(0)?.lockState = false
        }
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        // With no tool data, nothing is bound: binding and both adapters stay null, and no
        // card-show report is sent.
        if (toolsOptionData == null) {
            return
        }

        binding = GalvavikEvviNorDialogBinding.bind(view)

        toolsAdapter = context?.let { ctx ->
            ToolsOptionAdapter(ctx, ::callbackMethod)
        }
        binding?.toolsRecyclerView?.adapter = toolsAdapter

        activitiesAdapter = context?.let { ctx ->
            GameConfigAdapter(ctx, ::callbackActivityMethod)
        }
        binding?.activitiesRecyclerView?.adapter = activitiesAdapter

        refreshLists()

        // Seated users and listeners with room sound on report their operator type number, or 0 if
        // it is unknown. Everyone else reports 3.
        val operatorType = when {
            roomVoiceContext?.isUserOnSeat() == true -> roomVoiceContext?.getOperatorType()?.number ?: 0
            roomVoiceContext?.isRoomSoundOn() == true -> roomVoiceContext?.getOperatorType()?.number ?: 0
            else -> 3
        }
        AppEventReporter.reportChatroomGameplayCardShow(
            roomVoiceContext?.getRoomNotice() ?: "",
            operatorType
        )
    }

    override fun getLayoutResId() = LayoutResourceIds.evviNorDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A dim amount of 0 leaves the room behind the sheet undimmed.
            window?.setDimAmount(0F)
        }
    }

    private var playJob: Job? = null
    override fun onDestroy() {
        super.onDestroy()
        // Cancels the endless animation loop so it stops touching the views after the fragment is
        // gone.
        playJob?.cancel()
    }

    @Subscribe
    fun onDialogCloseEvent(event: DialogCloseEvent) {
        dismissDialog()
    }

    @Subscribe
    fun onPlayToolsDialogDailyPagEvent(event: PlayToolsDialogDailyPagEvent) {
        // Cancels any earlier loop so only one animation runs at a time.
        playJob?.cancel()
        playJob = activity?.lifecycleScope?.launch(Dispatchers.IO) {
            val pagFile = PAGFile.Load(context?.assets, "pag_daily_task_more.pag")
            // Waits 500 ms, then looks up the item at event.pos. If that item is not a
            // RoomToolItemViewHolder or is not laid out, toolsIconPag is null and every call in
            // the loop does nothing.
            delay(500)
            val toolsIconPag = withContext(Dispatchers.Main) {
                val itemHolder = binding?.activitiesRecyclerView?.findViewHolderForAdapterPosition(event.pos)
                (itemHolder as? RoomToolItemViewHolder)?.itemView
                    ?.findViewById<PAGView>(ResourceIds.toolsIconPag)
            }
            // Replays the animation on the main thread: 6s visible, then 5s hidden
            repeat(Int.MAX_VALUE) {
                // cancel() marks the scope cancelled, so the next suspending delay throws
                // CancellationException and ends the repeat.
                if (!isActive) {
                    cancel()
                }
                withContext(Dispatchers.Main) {
                    // Releases the previous composition before the same PAGFile is assigned and
                    // played again.
                    toolsIconPag?.releasePag()
                    toolsIconPag?.visibility = View.VISIBLE
                    toolsIconPag?.composition = pagFile
                    toolsIconPag?.setScaleMode(3)
                    toolsIconPag?.setRepeatCount(0)
                    toolsIconPag?.play()
                    delay(6000)
                    toolsIconPag?.visibility = View.GONE
                    delay(5000)
                }
            }
        }
        playJob?.start()
    }

    @Subscribe
    fun onRoomLockItemStateEvent(roomLockItemStateEvent: RoomLockHolder) {
        // Lock events that arrive while the dialog is not resumed are dropped, and nothing replays
        // them later.
        if (isResumed) {
            //更新入锁元素属性
            updateLockItem(roomLockItemStateEvent.lock)
            toolsAdapter?.setDataList(toolsOptionData)
        }
    }

    @Subscribe
    fun refreshTaskCenterStatusEvent(event: RefreshTaskCenterStatusEvent) {
        // Reads the games from AppCommonSp rather than toolsActivityOptionData, so it replaces the
        // list shown by refreshLists.
        val list = AppCommonSp.roomGames
        val iterator = list?.iterator()
        if (iterator != null)
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.isDailyTask) {
                    // A red dot is only ever set here, never cleared: if both red-point flags are
                    // false, existing redDot values are left as they were.
                    if (AppCommonSp.isDailyTaskRedPoint() || AppCommonSp.isAnchorTaskRedPoint()){
                        next.redDot = true
                    }
                }
            }
        activitiesAdapter?.setDataList(list)
    }

    @Subscribe
    fun removeOption(event: EvviNorDialogRemoveOptionEvent) {
        val option = event.option
        // Removes only the first item with a matching option. With no match, or a null list, it
        // returns without refreshing the adapter.
        val itemToRemove = toolsOptionData?.find {
            it.toolsOption == option
        } ?: return
        toolsOptionData?.remove(itemToRemove)
        toolsAdapter?.setDataList(toolsOptionData)
    }
}
