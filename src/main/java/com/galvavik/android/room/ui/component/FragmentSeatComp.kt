/*
 * Builds and maintains the grid of seat views for a voice room screen, choosing one of several
 * prebuilt layouts by the room's seat count. On view binding, initSeatModelType reads the count,
 * shows the matching layout, hides the rest, sets the valid index range and empties every
 * container; addSeatViews then creates one RoomSeatView per index, sizes it from the screen width
 * and places it in a container. Seat data reaches the views through bindSeatInfo, which runs at
 * startup and from the registered room handler. When the seat count differs from the room level,
 * bindSeatInfo first rebuilds the grid through refreshSeatModel. The seatViews map keyed by seat
 * index and the minSeatIndex..maxSeatIndex range are the shared state every callback checks before
 * it touches a view, and onDestroyView unregisters the handler and empties the containers.
 */
package com.galvavik.android.room.ui.component

import android.util.Log
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import bigemoji.BigEmotionManager
import org.greenrobot.eventbus.Subscribe
import com.base.sys.utils.DisplayUtils
import com.galvavik.android.databinding.GalvavikFragmentRoomCompSeatBinding
import com.galvavik.android.room.BaseLantaRenActivity
import com.galvavik.android.room.base.BaseRoomFragment
import com.galvavik.android.room.bigEmoji.model.PTNtyEmotion
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import com.galvavik.android.room.task.event.UpdateNewbieOnMicAwardEvent
import com.galvavik.android.room.ui.type.RoomSeatModelType
import com.galvavik.android.room.voice.context.LantaRenHandler
import com.galvavik.android.room.widget.RoomSeatView
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.AppLog
import room.model2.RoomSeatResponse
import app.inputpanel.SeatRefreshEvent
import app.room.voice.LantaRenAdapter

class FragmentSeatComp() : BaseRoomFragment<GalvavikFragmentRoomCompSeatBinding>() {

    /**
     * Inclusive bounds of the seat indexes that have views in the current layout.
     * initSeatModelType overwrites both before addSeatViews reads them on every build path, so the
     * initial 0..5 holds only until the first bind.
     */
    private var minSeatIndex: Int = 0
    private var maxSeatIndex: Int = 5

    /**
     * Current layout code. It is filled from the room config's seat count and compared with
     * RoomSeatModelType codes in each when, so the seat count serves directly as the layout code.
     */
    private var seatModelType = RoomSeatModelType.EIGHT.code
    /**
     * Seat views keyed by seat index. Every position-based lookup goes through isSeatInRange
     * first, so only indexes of the current layout are used.
     */
    private val seatViews = mutableMapOf<Int, RoomSeatView>()

    override fun getCompType(): RoomCompType {
        return RoomCompType.COMP_SEAT
    }

    /**
     * Rebuilds the seat grid for a new seat count. The argument is written to the room context
     * first, but initSeatModelType then derives the layout from the room config's seat count and
     * writes that value back, so the config decides which layout appears. Views are added only
     * while a binding exists, and SeatRefreshEvent subscribers are notified 50 ms later.
     */
    fun refreshSeatModel(roomSeatModelType: Int) {
        getLantaRenContext()?.setSeatModelType(roomSeatModelType)
        initSeatModelType()

        getViewBinding()?.run {
            addSeatViews(this)
        }

        // Announce the rebuilt seats once the layout has settled
        postDelayed({
            EventBusProxy.post(SeatRefreshEvent())
        }, 50)
    }

    init {
        Log.d("FragmentSeatComp", "init")
    }

    override fun createBinding(
        inflater: LayoutInflater, activity: BaseLantaRenActivity
    ): GalvavikFragmentRoomCompSeatBinding {
        return GalvavikFragmentRoomCompSeatBinding.inflate(inflater)
    }

    override fun onViewBound(viewBinding: GalvavikFragmentRoomCompSeatBinding) {
        AppLog.infoWithTag(
            "VoiceActivityOpt",
            "FragmentSeatComp-renderUI: ${getLantaRenContext()}"
        )
        // Order matters: initSeatModelType must set seatModelType, the index range and empty
        // containers before addSeatViews reads them. The handler is added before bindSeatInfo so
        // seat updates after the first bind reach this fragment. bindSeatInfo may itself call
        // refreshSeatModel, which clears and rebuilds the views just added.
        initSeatModelType()
        addSeatViews(viewBinding)
        getLantaRenContext()?.addHandler(seatListener)
        bindSeatInfo(getLantaRenContext()?.getRoomConfig())

        applyCompType(viewBinding)
    }

    /**
     * Lets each recorded seat view release its own resources through onRecycle. Removing the views
     * from their containers happens separately, in onDestroyView.
     */
    override fun destroy() {
        for (entry in seatViews) {
            entry.value.onRecycle()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unregistering the handler stops room callbacks from reaching seat views that are about
        // to be removed. BigEmotionManager is called statically, so clear() acts on its shared
        // state rather than on anything this fragment holds.
        getLantaRenContext()?.removeHandler(seatListener)
        BigEmotionManager.clear()
        clearSeatContainers()
    }

    /**
     * EventBus handler for newbie on-mic award progress. Each progress entry is matched by uid
     * against the room config's seat list, and only the first seat with that uid gets the update.
     * An entry whose uid sits on no seat is skipped, a missing room config skips the whole event,
     * and isStart is passed unchanged to every matched seat.
     */
    @Subscribe
    fun onUpdateNewbieOnMicAwardEvent(event: UpdateNewbieOnMicAwardEvent) {
        val list = event.dataList

        getLantaRenContext()?.getRoomConfig()?.run {
            list.forEach { newbieOnMicAwardProgressInfo ->
                val target = this.getSeatsList()?.find {
                    it?.getUid() == newbieOnMicAwardProgressInfo.uid
                }

                target?.run {
                    // Seat indexes from the config may fall outside the current layout. For
                    // example, index 9 is dropped while the eight-seat range is 0..7.
                    if (isSeatInRange(this.getSeatIndex())) {
                        val seatView = seatViews[this.getSeatIndex()]
                        seatView?.updateNewbieAwardProgress(
                            newbieOnMicAwardProgressInfo, event.isStart
                        )
                    }
                }
            }
        }
    }

    /**
     * Room callbacks routed to the seat views. The handler is registered in onViewBound and
     * removed in onDestroyView. Each position-based callback checks isSeatInRange and ignores
     * indexes outside the current layout without reporting anything.
     */
    private val seatListener: LantaRenHandler = object : LantaRenAdapter() {
        override fun onSeatClicked(position: Int) {
            if (!isSeatInRange(position)) {
                return
            }
            // A click marks the seat as speaking, and a long click (below) clears that state
            // again.
            seatViews[position]?.setSpeaking(true)
        }

        // Resolves the sender's seat from the emotion's uid. Nothing plays when the uid has no
        // seat, the seat is out of range, or the emotion payload is null. Playback is handed to
        // BigEmotionManager, which reports back through the listener with a (seatIndex, model,
        // show) triple.
        override fun onEmotionSelected(ptNtyEmotion: PTNtyEmotion) {
            val lantaRenContext = getLantaRenContext()
            val seatPosition = lantaRenContext?.getSeatPosition(ptNtyEmotion.uid) ?: return
            if (!isSeatInRange(seatPosition)) return
            val pair = ptNtyEmotion.emotion
            if (pair != null) {
                BigEmotionManager.play(
                    seatPosition, pair, object : BigEmotionListener {
                        override fun onBigEmotion(
                            data: Triple<Int, LantaRenSeatBigEmotionModel, Boolean>,
                        ) {
                            // showSeatEmotion checks the range again because the callback can
                            // arrive after the layout has been rebuilt, when the current range may
                            // differ from the one checked above.
                            showSeatEmotion(data)
                        }
                    })
            }
        }

        override fun onSeatLongClicked(position: Int) {
            if (!isSeatInRange(position)) {
                return
            }
            seatViews[position]?.setSpeaking(false)
        }

        // Only the admin icon changes. The uid is not used, because the seat index alone picks the
        // view.
        override fun onAdminChange(admin: Boolean, uid: Long, seatIndex: Int) {
            if (isSeatInRange(seatIndex)) {
                seatViews[seatIndex]?.updateAdminIcon(admin)
            }
        }

        // A fresh seat response takes the same path as the initial bind, so a changed seat count
        // can rebuild the grid from here as well.
        override fun onSeatInfo(seatInfo: RoomSeatResponse) {
            bindSeatInfo(seatInfo)
        }
    }

    /**
     * Inclusive on both ends. With the eight-seat range 0..7, positions 0 and 7 pass, while -1 and
     * 8 do not.
     */
    private fun isSeatInRange(position: Int): Boolean {
        return position in minSeatIndex..maxSeatIndex
    }

    /**
     * Detaches seat views from every container of every layout, not only the visible one.
     * Switching from thirty seats to six therefore leaves no views behind in the now hidden
     * layout. Without this step, a rebuild would append a second set of views to the containers.
     */
    private fun clearSeatContainers() {
        getViewBinding()?.run {
            sixModelLinearContainer1.removeAllViews()
            sixModelLinearContainer2.removeAllViews()

            eightModelLinearContainer1.removeAllViews()
            eightModelLinearContainer2.removeAllViews()

            tenModelLinearContainer1.removeAllViews()
            tenModelLinearContainer2.removeAllViews()
            tenModelLinearContainer3.removeAllViews()

            twelveModelLinearContainer1.removeAllViews()
            twelveModelLinearContainer2.removeAllViews()
            twelveModelLinearContainer3.removeAllViews()

            fourteenModelLinearContainer1.removeAllViews()
            fourteenModelLinearContainer2.removeAllViews()
            fourteenModelLinearContainer3.removeAllViews()
            fourteenModelLinearContainer4.removeAllViews()

            sixteenModelLinearContainer1.removeAllViews()
            sixteenModelLinearContainer2.removeAllViews()
            sixteenModelLinearContainer3.removeAllViews()
            sixteenModelLinearContainer4.removeAllViews()

            seventeenModelLinearContainer1.removeAllViews()
            seventeenModelLinearContainer2.removeAllViews()
            seventeenModelLinearContainer3.removeAllViews()
            seventeenModelLinearContainer4.removeAllViews()

            twentyModelLinearContainer1.removeAllViews()
            twentyModelLinearContainer2.removeAllViews()
            twentyModelLinearContainer3.removeAllViews()
            twentyModelLinearContainer4.removeAllViews()

            twentyFourModelLinearContainer1.removeAllViews()
            twentyFourModelLinearContainer2.removeAllViews()
            twentyFourModelLinearContainer3.removeAllViews()
            twentyFourModelLinearContainer4.removeAllViews()

            thirtyModelLinearContainer1.removeAllViews()
            thirtyModelLinearContainer2.removeAllViews()
            thirtyModelLinearContainer3.removeAllViews()
            thirtyModelLinearContainer4.removeAllViews()
            thirtyModelLinearContainer5.removeAllViews()
        }
    }

    /**
     * Shows the emotion only when isShow is true and a model is present. A show request with a
     * null model does nothing, while a hide request always clears the seat.
     */
    private fun applyEmotion(
        isShow: Boolean, view: RoomSeatView, emotion: LantaRenSeatBigEmotionModel?
    ) {
        if (isShow) {
            emotion?.run {
                view.showBigEmotion(this)
            }
        } else {
            view.clearEmotion()
        }
    }

    /**
     * Unpacks the triple from BigEmotionManager: first is the seat index, second the model, and
     * third whether to show or clear. Indexes outside the current layout are dropped.
     */
    private fun showSeatEmotion(data: Triple<Int, LantaRenSeatBigEmotionModel, Boolean>) {
        val seatIndex = data.first
        val emotion = data.second
        val isShow = data.third
        if (!isSeatInRange(seatIndex)) return
        seatViews[seatIndex]?.run {
            applyEmotion(isShow, this, emotion)
        }
    }

    /**
     * Reads the seat count from the room config and records it on the context; the EIGHT code is
     * used when the context or config is missing. Each branch sets the index range (0..5 for SIX
     * up to 0..29 for THIRTY), makes exactly one of the ten layouts visible and sets the other
     * nine to GONE so they take no space. Each branch then picks the horizontal padding and
     * empties all containers so addSeatViews starts from blank ones.
     */
    private fun initSeatModelType() {
        seatModelType = getLantaRenContext()?.getRoomConfig()?.getSeatsCount()
            ?: RoomSeatModelType.EIGHT.code
        getLantaRenContext()?.setSeatModelType(seatModelType)
        Log.d("initSeatModelType", "count:$seatModelType")

        // Declared without a value. Every when branch assigns it, which Kotlin requires before the
        // setPadding call below can read it.
        val seatPadding: Int

        when (seatModelType) {
            RoomSeatModelType.SIX.code -> {
                minSeatIndex = 0
                maxSeatIndex = 5
                getViewBinding()?.seatModelLayoutSix?.isVisible = true
                getViewBinding()?.seatModelLayoutEight?.isGone = true
                getViewBinding()?.seatModelLayoutTen?.isGone = true
                getViewBinding()?.seatModelLayoutTwelve?.isGone = true
                getViewBinding()?.seatModelLayoutFourteen?.isGone = true
                getViewBinding()?.seatModelLayoutSixteen?.isGone = true
                getViewBinding()?.seatModelLayoutSeventeen?.isGone = true
                getViewBinding()?.seatModelLayoutTwenty?.isGone = true
                getViewBinding()?.seatModelLayoutTwentyFour?.isGone = true
                getViewBinding()?.seatModelLayoutThirty?.isGone = true

                // Padding shrinks as the seat count grows: 4 dp up to sixteen seats, 2 dp for
                // seventeen and twenty, and 1 dp for twenty-four and thirty. This pairs with the
                // smaller margins addSeatViews uses for the same layouts.
                seatPadding = DisplayUtils.dpToPx(4f)
                clearSeatContainers()
            }

            RoomSeatModelType.EIGHT.code -> {
                minSeatIndex = 0
                maxSeatIndex = 7
                getViewBinding()?.seatModelLayoutSix?.isGone = true
                getViewBinding()?.seatModelLayoutEight?.isVisible = true
                getViewBinding()?.seatModelLayoutTen?.isGone = true
                getViewBinding()?.seatModelLayoutTwelve?.isGone = true
                getViewBinding()?.seatModelLayoutFourteen?.isGone = true
                getViewBinding()?.seatModelLayoutSixteen?.isGone = true
                getViewBinding()?.seatModelLayoutSeventeen?.isGone = true
                getViewBinding()?.seatModelLayoutTwenty?.isGone = true
                getViewBinding()?.seatModelLayoutTwentyFour?.isGone = true
                getViewBinding()?.seatModelLayoutThirty?.isGone = true

                seatPadding = DisplayUtils.dpToPx(4f)
                clearSeatContainers()
            }

            RoomSeatModelType.TEN.code -> {
                minSeatIndex = 0
                maxSeatIndex = 9
                getViewBinding()?.seatModelLayoutSix?.isGone = true
                getViewBinding()?.seatModelLayoutEight?.isGone = true
                getViewBinding()?.seatModelLayoutTen?.isVisible = true
                getViewBinding()?.seatModelLayoutTwelve?.isGone = true
                getViewBinding()?.seatModelLayoutFourteen?.isGone = true
                getViewBinding()?.seatModelLayoutSixteen?.isGone = true
                getViewBinding()?.seatModelLayoutSeventeen?.isGone = true
                getViewBinding()?.seatModelLayoutTwenty?.isGone = true
                getViewBinding()?.seatModelLayoutTwentyFour?.isGone = true
                getViewBinding()?.seatModelLayoutThirty?.isGone = true

                seatPadding = DisplayUtils.dpToPx(4f)
                clearSeatContainers()
            }

            RoomSeatModelType.TWELVE.code -> {
                minSeatIndex = 0
                maxSeatIndex = 11
                getViewBinding()?.seatModelLayoutSix?.isGone = true
                getViewBinding()?.seatModelLayoutEight?.isGone = true
                getViewBinding()?.seatModelLayoutTen?.isGone = true
                getViewBinding()?.seatModelLayoutTwelve?.isVisible = true
                getViewBinding()?.seatModelLayoutFourteen?.isGone = true
                getViewBinding()?.seatModelLayoutSixteen?.isGone = true
                getViewBinding()?.seatModelLayoutSeventeen?.isGone = true
                getViewBinding()?.seatModelLayoutTwenty?.isGone = true
                getViewBinding()?.seatModelLayoutTwentyFour?.isGone = true
                getViewBinding()?.seatModelLayoutThirty?.isGone = true

                seatPadding = DisplayUtils.dpToPx(4f)
                clearSeatContainers()
            }

            RoomSeatModelType.FOURTEEN.code -> {
                minSeatIndex = 0
                maxSeatIndex = 13
                getViewBinding()?.seatModelLayoutSix?.isGone = true
                getViewBinding()?.seatModelLayoutEight?.isGone = true
                getViewBinding()?.seatModelLayoutTen?.isGone = true
                getViewBinding()?.seatModelLayoutTwelve?.isGone = true
                getViewBinding()?.seatModelLayoutFourteen?.isVisible = true
                getViewBinding()?.seatModelLayoutSixteen?.isGone = true
                getViewBinding()?.seatModelLayoutSeventeen?.isGone = true
                getViewBinding()?.seatModelLayoutTwenty?.isGone = true
                getViewBinding()?.seatModelLayoutTwentyFour?.isGone = true
                getViewBinding()?.seatModelLayoutThirty?.isGone = true

                seatPadding = DisplayUtils.dpToPx(4f)
                clearSeatContainers()
            }

            RoomSeatModelType.SIXTEEN.code -> {
                minSeatIndex = 0
                maxSeatIndex = 15
                getViewBinding()?.seatModelLayoutSix?.isGone = true
                getViewBinding()?.seatModelLayoutEight?.isGone = true
                getViewBinding()?.seatModelLayoutTen?.isGone = true
                getViewBinding()?.seatModelLayoutTwelve?.isGone = true
                getViewBinding()?.seatModelLayoutFourteen?.isGone = true
                getViewBinding()?.seatModelLayoutSixteen?.isVisible = true
                getViewBinding()?.seatModelLayoutSeventeen?.isGone = true
                getViewBinding()?.seatModelLayoutTwenty?.isGone = true
                getViewBinding()?.seatModelLayoutTwentyFour?.isGone = true
                getViewBinding()?.seatModelLayoutThirty?.isGone = true

                seatPadding = DisplayUtils.dpToPx(4f)
                clearSeatContainers()
            }

            RoomSeatModelType.SEVENTEEN.code -> {
                minSeatIndex = 0
                maxSeatIndex = 16
                getViewBinding()?.seatModelLayoutSix?.isGone = true
                getViewBinding()?.seatModelLayoutEight?.isGone = true
                getViewBinding()?.seatModelLayoutTen?.isGone = true
                getViewBinding()?.seatModelLayoutTwelve?.isGone = true
                getViewBinding()?.seatModelLayoutFourteen?.isGone = true
                getViewBinding()?.seatModelLayoutSixteen?.isGone = true
                getViewBinding()?.seatModelLayoutSeventeen?.isVisible = true
                getViewBinding()?.seatModelLayoutTwenty?.isGone = true
                getViewBinding()?.seatModelLayoutTwentyFour?.isGone = true
                getViewBinding()?.seatModelLayoutThirty?.isGone = true

                // Seventeen seats is the first layout that addSeatViews sizes for five seats per
                // container, and it uses 2 dp padding alongside that.
                seatPadding = DisplayUtils.dpToPx(2f)
                clearSeatContainers()
            }

            RoomSeatModelType.TWENTY.code -> {
                minSeatIndex = 0
                maxSeatIndex = 19
                getViewBinding()?.seatModelLayoutSix?.isGone = true
                getViewBinding()?.seatModelLayoutEight?.isGone = true
                getViewBinding()?.seatModelLayoutTen?.isGone = true
                getViewBinding()?.seatModelLayoutTwelve?.isGone = true
                getViewBinding()?.seatModelLayoutFourteen?.isGone = true
                getViewBinding()?.seatModelLayoutSixteen?.isGone = true
                getViewBinding()?.seatModelLayoutSeventeen?.isGone = true
                getViewBinding()?.seatModelLayoutTwenty?.isVisible = true
                getViewBinding()?.seatModelLayoutTwentyFour?.isGone = true
                getViewBinding()?.seatModelLayoutThirty?.isGone = true

                seatPadding = DisplayUtils.dpToPx(2f)
                clearSeatContainers()
            }

            RoomSeatModelType.TWENTY_FOUR.code -> {
                minSeatIndex = 0
                maxSeatIndex = 23
                getViewBinding()?.seatModelLayoutSix?.isGone = true
                getViewBinding()?.seatModelLayoutEight?.isGone = true
                getViewBinding()?.seatModelLayoutTen?.isGone = true
                getViewBinding()?.seatModelLayoutTwelve?.isGone = true
                getViewBinding()?.seatModelLayoutFourteen?.isGone = true
                getViewBinding()?.seatModelLayoutSixteen?.isGone = true
                getViewBinding()?.seatModelLayoutSeventeen?.isGone = true
                getViewBinding()?.seatModelLayoutTwenty?.isGone = true
                getViewBinding()?.seatModelLayoutTwentyFour?.isVisible = true
                getViewBinding()?.seatModelLayoutThirty?.isGone = true

                seatPadding = DisplayUtils.dpToPx(1f)
                clearSeatContainers()
            }

            RoomSeatModelType.THIRTY.code -> {
                minSeatIndex = 0
                maxSeatIndex = 29
                getViewBinding()?.seatModelLayoutSix?.isGone = true
                getViewBinding()?.seatModelLayoutEight?.isGone = true
                getViewBinding()?.seatModelLayoutTen?.isGone = true
                getViewBinding()?.seatModelLayoutTwelve?.isGone = true
                getViewBinding()?.seatModelLayoutFourteen?.isGone = true
                getViewBinding()?.seatModelLayoutSixteen?.isGone = true
                getViewBinding()?.seatModelLayoutSeventeen?.isGone = true
                getViewBinding()?.seatModelLayoutTwenty?.isGone = true
                getViewBinding()?.seatModelLayoutTwentyFour?.isGone = true
                getViewBinding()?.seatModelLayoutThirty?.isVisible = true

                seatPadding = DisplayUtils.dpToPx(1f)
                clearSeatContainers()
            }

            else -> {
                minSeatIndex = 0
                maxSeatIndex = 7
                getViewBinding()?.seatModelLayoutSix?.isGone = true
                getViewBinding()?.seatModelLayoutEight?.isVisible = true
                getViewBinding()?.seatModelLayoutTen?.isGone = true
                getViewBinding()?.seatModelLayoutTwelve?.isGone = true
                getViewBinding()?.seatModelLayoutFourteen?.isGone = true
                getViewBinding()?.seatModelLayoutSixteen?.isGone = true
                getViewBinding()?.seatModelLayoutSeventeen?.isGone = true
                getViewBinding()?.seatModelLayoutTwenty?.isGone = true
                getViewBinding()?.seatModelLayoutTwentyFour?.isGone = true
                getViewBinding()?.seatModelLayoutThirty?.isGone = true

                // Unknown counts get the eight-seat layout and range but 2 dp padding. The
                // fallback in addSeatViews keeps the eight-seat 4 dp margin and four-way sizing.
                seatPadding = DisplayUtils.dpToPx(2f)
                clearSeatContainers()
            }
        }

        getViewBinding()?.run {
            // Applied once after the when, so the single padding value chosen above goes to the
            // root's left and right. Top and bottom stay 0.
            root.setPadding(seatPadding, 0, seatPadding, 0)
        }
    }

    /**
     * Creates a RoomSeatView for every index in minSeatIndex..maxSeatIndex, records it in
     * seatViews and adds it to a container of the layout that initSeatModelType made visible. It
     * depends on initSeatModelType having already set seatModelType and the range and emptied the
     * containers. Without a context it builds nothing, and seatViews keeps its previous entries.
     */
    private fun addSeatViews(viewBinding: GalvavikFragmentRoomCompSeatBinding) {
        val context = context ?: return

        val seatSize: Int
        val seatMargin: Int

        // Seat width is the screen width less a fixed dp allowance, divided by the largest number
        // of seats one container holds: 4 up to sixteen seats, 5 for seventeen and twenty, and 6
        // for twenty-four and thirty. With a screen width of 1080 and dpToPxF(40f) returning 120,
        // the eight-seat case gives (1080 - 120) / 4 = 240. With dpToPxF(14f) returning 42, the
        // thirty-seat case gives (1080 - 42) / 6 = 173.
        when (seatModelType) {
            RoomSeatModelType.SIX.code -> {
                seatSize = ((DisplayUtils.getScreenWidth() - DisplayUtils.dpToPxF(40f)) / 4).toInt()
                seatMargin = DisplayUtils.dpToPx(4f)
            }

            RoomSeatModelType.EIGHT.code -> {
                seatSize = ((DisplayUtils.getScreenWidth() - DisplayUtils.dpToPxF(40f)) / 4).toInt()
                seatMargin = DisplayUtils.dpToPx(4f)
            }

            RoomSeatModelType.TEN.code -> {
                seatSize = ((DisplayUtils.getScreenWidth() - DisplayUtils.dpToPxF(40f)) / 4).toInt()
                seatMargin = DisplayUtils.dpToPx(4f)
            }

            RoomSeatModelType.TWELVE.code -> {
                seatSize = ((DisplayUtils.getScreenWidth() - DisplayUtils.dpToPxF(40f)) / 4).toInt()
                seatMargin = DisplayUtils.dpToPx(4f)
            }

            RoomSeatModelType.FOURTEEN.code -> {
                seatSize = ((DisplayUtils.getScreenWidth() - DisplayUtils.dpToPxF(40f)) / 4).toInt()
                seatMargin = DisplayUtils.dpToPx(4f)
            }

            RoomSeatModelType.SIXTEEN.code -> {
                seatSize = ((DisplayUtils.getScreenWidth() - DisplayUtils.dpToPxF(40f)) / 4).toInt()
                seatMargin = DisplayUtils.dpToPx(4f)
            }

            RoomSeatModelType.SEVENTEEN.code -> {
                seatSize = ((DisplayUtils.getScreenWidth() - DisplayUtils.dpToPxF(24f)) / 5).toInt()
                seatMargin = DisplayUtils.dpToPx(2f)
            }

            RoomSeatModelType.TWENTY.code -> {
                seatSize = ((DisplayUtils.getScreenWidth() - DisplayUtils.dpToPxF(24f)) / 5).toInt()
                seatMargin = DisplayUtils.dpToPx(2f)
            }

            RoomSeatModelType.TWENTY_FOUR.code -> {
                seatSize = ((DisplayUtils.getScreenWidth() - DisplayUtils.dpToPxF(14f)) / 6).toInt()
                seatMargin = DisplayUtils.dpToPx(1f)
            }

            RoomSeatModelType.THIRTY.code -> {
                seatSize = ((DisplayUtils.getScreenWidth() - DisplayUtils.dpToPxF(14f)) / 6).toInt()
                seatMargin = DisplayUtils.dpToPx(1f)
            }

            else -> {
                seatSize = ((DisplayUtils.getScreenWidth() - DisplayUtils.dpToPxF(40f)) / 4).toInt()
                seatMargin = DisplayUtils.dpToPx(4f)
            }
        }

        // Container split by index: SIX holds 2 then 4, EIGHT 4/4, TEN 2/4/4, TWELVE 4/4/4,
        // FOURTEEN 2/4/4/4, SIXTEEN 4 per container, SEVENTEEN 2/5/5/5, TWENTY 5 per container,
        // and TWENTY_FOUR and THIRTY 6 per container. Views are added in index order, so inside
        // each container they follow the seat index.
        for (i in minSeatIndex..maxSeatIndex) {
            val seatView = RoomSeatView(
                context,
                this,
                i,
                getLantaRenContext(),
                seatSize,
                seatMargin,
                seatModelType
            )
            // Assigning by index replaces whatever view the previous build stored at that index,
            // so later lookups reach the new view.
            seatViews[i] = seatView

            when (seatModelType) {
                RoomSeatModelType.SIX.code -> {
                    if (i < 2) {
                        viewBinding.sixModelLinearContainer1.addView(seatView)
                    } else {
                        viewBinding.sixModelLinearContainer2.addView(seatView)
                    }
                }

                RoomSeatModelType.EIGHT.code -> {
                    if (i < 4) {
                        viewBinding.eightModelLinearContainer1.addView(seatView)
                    } else {
                        viewBinding.eightModelLinearContainer2.addView(seatView)
                    }
                }

                RoomSeatModelType.TEN.code -> {
                    if (i < 2) {
                        viewBinding.tenModelLinearContainer1.addView(seatView)
                    } else if (i < 6) {
                        viewBinding.tenModelLinearContainer2.addView(seatView)
                    } else {
                        viewBinding.tenModelLinearContainer3.addView(seatView)
                    }
                }

                RoomSeatModelType.TWELVE.code -> {
                    if (i < 4) {
                        viewBinding.twelveModelLinearContainer1.addView(seatView)
                    } else if (i < 8) {
                        viewBinding.twelveModelLinearContainer2.addView(seatView)
                    } else {
                        viewBinding.twelveModelLinearContainer3.addView(seatView)
                    }
                }

                RoomSeatModelType.FOURTEEN.code -> {
                    if (i < 2) {
                        viewBinding.fourteenModelLinearContainer1.addView(seatView)
                    } else if (i < 6) {
                        viewBinding.fourteenModelLinearContainer2.addView(seatView)
                    } else if (i < 10) {
                        viewBinding.fourteenModelLinearContainer3.addView(seatView)
                    } else {
                        viewBinding.fourteenModelLinearContainer4.addView(seatView)
                    }
                }

                RoomSeatModelType.SIXTEEN.code -> {
                    if (i < 4) {
                        viewBinding.sixteenModelLinearContainer1.addView(seatView)
                    } else if (i < 8) {
                        viewBinding.sixteenModelLinearContainer2.addView(seatView)
                    } else if (i < 12) {
                        viewBinding.sixteenModelLinearContainer3.addView(seatView)
                    } else {
                        viewBinding.sixteenModelLinearContainer4.addView(seatView)
                    }
                }

                RoomSeatModelType.SEVENTEEN.code -> {
                    // Example: in the seventeen-seat layout, index 6 lands in the second container
                    // because 6 < 7. Index 12 fails i < 12 and goes to the fourth container.
                    if (i < 2) {
                        viewBinding.seventeenModelLinearContainer1.addView(seatView)
                    } else if (i < 7) {
                        viewBinding.seventeenModelLinearContainer2.addView(seatView)
                    } else if (i < 12) {
                        viewBinding.seventeenModelLinearContainer3.addView(seatView)
                    } else {
                        viewBinding.seventeenModelLinearContainer4.addView(seatView)
                    }
                }

                RoomSeatModelType.TWENTY.code -> {
                    if (i < 5) {
                        viewBinding.twentyModelLinearContainer1.addView(seatView)
                    } else if (i < 10) {
                        viewBinding.twentyModelLinearContainer2.addView(seatView)
                    } else if (i < 15) {
                        viewBinding.twentyModelLinearContainer3.addView(seatView)
                    } else {
                        viewBinding.twentyModelLinearContainer4.addView(seatView)
                    }
                }

                RoomSeatModelType.TWENTY_FOUR.code -> {
                    if (i < 6) {
                        viewBinding.twentyFourModelLinearContainer1.addView(seatView)
                    } else if (i < 12) {
                        viewBinding.twentyFourModelLinearContainer2.addView(seatView)
                    } else if (i < 18) {
                        viewBinding.twentyFourModelLinearContainer3.addView(seatView)
                    } else {
                        viewBinding.twentyFourModelLinearContainer4.addView(seatView)
                    }
                }

                RoomSeatModelType.THIRTY.code -> {
                    if (i < 6) {
                        viewBinding.thirtyModelLinearContainer1.addView(seatView)
                    } else if (i < 12) {
                        viewBinding.thirtyModelLinearContainer2.addView(seatView)
                    } else if (i < 18) {
                        viewBinding.thirtyModelLinearContainer3.addView(seatView)
                    } else if (i < 24) {
                        viewBinding.thirtyModelLinearContainer4.addView(seatView)
                    } else {
                        viewBinding.thirtyModelLinearContainer5.addView(seatView)
                    }
                }

                else -> {
                    // Unknown codes reuse the eight-seat containers, which matches the fallback
                    // layout initSeatModelType makes visible.
                    if (i < 4) {
                        viewBinding.eightModelLinearContainer1.addView(seatView)
                    } else {
                        viewBinding.eightModelLinearContainer2.addView(seatView)
                    }
                }
            }
        }
    }

    /**
     * Binds seat data to the views. A null response binds nothing. The seat-count check can
     * rebuild the whole grid before the bind, so the views match the response's seats.
     */
    private fun bindSeatInfo(seatInfo: RoomSeatResponse?) {
        // The room level is compared with the number of seats in the response. Any mismatch
        // rebuilds the grid, and a null response or seat list against a non-null level also counts
        // as a mismatch. Example: a level of 8 against a 12-seat list calls refreshSeatModel(12)
        // before the loop below binds into the new views.
        val roomLevel = getLantaRenContext()?.getRoomLevel()

        //根据座位数量自动切换UI
        if (roomLevel != seatInfo?.getSeatsList()?.size) {
            // When the response has no seat list, the count falls back to the EIGHT code.
            val seatCount =
                seatInfo?.getSeatsList()?.size ?: RoomSeatModelType.EIGHT.code
            getLantaRenContext()?.setSeatModelType(
                seatCount
            )
            refreshSeatModel(seatCount)
        }

        // Seat users are looked up by the uid each seat carries. A seat whose uid has no entry is
        // still bound, with a null user, while null entries in the seat list are skipped.
        val seatUserInfoMap = getLantaRenContext()?.getSeatUsers()

        seatInfo?.getSeatsList()?.forEach { seatInfo1 ->
            val seatUserInfo =
                seatInfo1?.run { seatUserInfoMap?.get(this.getUid()) }

            seatInfo1?.run {
                // Seats outside the current index range are skipped, for example index 10 after a
                // rebuild to eight seats.
                if (isSeatInRange(seatInfo1.getSeatIndex())) {

                    val seatView = seatViews[seatInfo1.getSeatIndex()]
                    seatView?.bind(seatInfo1, seatUserInfo)
                }
            }
        }
    }
}
