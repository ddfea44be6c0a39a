package com.galvavik.android.room.ui.component

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.gift.event.PopGiftEvent
import app.room.callback.RoomEventAdapter
import click.ViewActionListener
import com.galvavik.android.room.base.BaseRoomFragment
import com.galvavik.android.room.core.viewmodel.RoomInputViewModel
import com.galvavik.android.room.inputpanel.model.InputPanelOption
import com.galvavik.android.room.inputpanel.model.InputPanelOptionType
import com.galvavik.android.sys.EventBusProxy
import com.widget.ui.view.TipsCountView
import kotlinx.coroutines.launch
import room.model2.RoomSeatResponse

/**
 * The room's bottom bar: the chat, speaker, mic, emoji and gift buttons and their badges. A bar
 * layout names its views through the abstract members; chat and emoji taps reach the screen through
 * the room's RoomInputViewModel, which the screen collects, the gift tap as the event the screen
 * opens the gift panel for (no user chosen yet).
 */
abstract class FragmentBottomBaseComp<VB : ViewBinding> : BaseRoomFragment<VB>(), ViewActionListener {

    private val inputViewModel: RoomInputViewModel by activityViewModels()

    /** The bar's binding, null while its view does not exist. */
    protected val binding: VB?
        get() = getViewBinding()

    /** Opens the emoji panel. */
    abstract val seatIcon: ImageView
    /** Opens the gift panel. */
    abstract val giftView: View?
    /** Turns the own mic on and off; shown only while the user is seated. */
    abstract val micButtonOrNull: ImageView
    abstract val statusIcon: ImageView
    /** Turns the room's sound on and off. */
    abstract val speakerIcon: ImageView
    /** The unread count of private messages. */
    abstract val tipsCountView: TipsCountView?
    abstract val micPanel: View?
    abstract val optionPanel: View?
    abstract val bottomPanel: View?
    abstract val newRedView: View?
    abstract val msgButton: View?

    override fun onViewBound(viewBinding: VB) {
        onBindView(viewBinding)
        lantaRenContext?.addMessageHandler(seatListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lantaRenContext?.removeMessageHandler(seatListener)
    }

    /** The mic button follows the user's seat as the room's seats change. */
    private val seatListener = object : RoomEventAdapter() {
        override fun onSeatInfo(seatInfo: RoomSeatResponse) = onSeatInfoChanged(seatInfo)
    }

    /** The bar's views are bound; layouts set up their own views after calling this. */
    protected open fun onBindView(viewBinding: VB) {
        speakerIcon.isSelected = lantaRenContext?.isRoomSoundOn() != false
    }

    override fun onViewClick(view: View, id: Int) {
        when {
            view === speakerIcon -> toggleSpeaker()
            view === micButtonOrNull -> toggleMute()
            view === seatIcon -> lifecycleScope.launch { inputViewModel.getBoolSignal().emit(true) }
            giftView != null && (view === giftView || view.parent === giftView) ->
                EventBusProxy.post(PopGiftEvent(null))
            else -> lifecycleScope.launch {
                inputViewModel.getInputPanelOption().emit(InputPanelOption(InputPanelOptionType.INPUT_PANEL_SHOW))
            }
        }
    }

    private fun toggleSpeaker() {
        val context = lantaRenContext ?: return
        val on = !context.isRoomSoundOn()
        context.setVoiceState(on)
        speakerIcon.isSelected = on
    }

    /** Turns the own mic off when it is on, and on when it is off; the room hears of it. */
    protected fun toggleMute() {
        val context = lantaRenContext ?: return
        val open = !micButtonOrNull.isSelected
        context.setMicEnabled(open)
        micButtonOrNull.isSelected = open
        if (open) context.refresh() else context.open()
    }

    /** The mic button shows only while the user is on a seat. */
    protected fun onSeatInfoChanged(seatInfo: RoomSeatResponse?) {
        val seated = lantaRenContext?.isUserOnSeat() == true
        micButtonOrNull.visibility = if (seated) View.VISIBLE else View.GONE
        micButtonOrNull.isSelected = seated && lantaRenContext?.isRoomLocked2() == true
    }

    /** Shows the unread count; nothing for zero. */
    protected fun showTipsCount(count: Int) {
        tipsCountView?.setTipsCount(count)
        tipsCountView?.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    protected fun hideOptionPanel() {
        optionPanel?.visibility = View.GONE
    }
}
