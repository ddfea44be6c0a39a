/*
 * Shows a room's seats as a grid in a RecyclerView, taking the column count, cell size and margin
 * from the room's seat count. When the view is bound it reads the room config, builds the grid,
 * fills it and registers a handler for room callbacks. A seat-info callback rebuilds the grid only
 * when the seat count changes, then refills it. The other callbacks turn a seat position into an
 * on-screen child through the adapter's adjustSeatIndex and update that child's SeatViewHolder.
 * configureSeatLayout must run before applySeatInfo, because it creates the adapter that
 * submitSeats fills.
 */
package com.galvavik.android.room.ui.component

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.databinding.GalvavikFragmentRoomCompSeatNewBinding
import com.galvavik.android.room.BaseLantaRenActivity
import com.galvavik.android.room.base.BaseRoomFragment
import bigemoji.BigEmotionManager
import com.galvavik.android.room.bigEmoji.model.PTNtyEmotion
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import com.galvavik.android.room.ui.adapter.SeatAdapter
import com.galvavik.android.room.ui.type.RoomSeatModelType
import app.room.voice.LantaRenAdapter
import com.galvavik.android.room.voice.context.LantaRenHandler
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.EventBusProxy
import app.inputpanel.SeatRefreshEvent
import app.room.seat.SeatViewHolder
import room.model2.RoomSeatInfo
import room.model2.RoomSeatResponse

class FragmentSeatNewComp : BaseRoomFragment<GalvavikFragmentRoomCompSeatNewBinding>() {
    private val logTag2 = "FragmentSeatNewComp_Log"
    /**
     * Seat count the grid is currently built for; onSeatInfo compares each incoming count against
     * it to decide whether to rebuild.
     */
    private var seatModelType = 0
    /**
     * Created by configureSeatLayout and null before that or without lantaRenContext, in which
     * case seat submissions do nothing.
     */
    private var seatAdapter: SeatAdapter? = null

    private val seatListener: LantaRenHandler = object : LantaRenAdapter() {
        override fun onSeatInfo(seatInfo: RoomSeatResponse) {
            AppLog.infoWithTag(logTag2, "onRefreshSeat")
            // Rebuilding replaces the adapter and empties it, so it only happens on a count
            // change, e.g. 8 to 12.
            if (seatInfo.getSeatsCount() != seatModelType) {
                seatModelType = seatInfo.getSeatsCount()
                configureSeatLayout(seatModelType)
            }
            applySeatInfo(seatInfo)
        }

        override fun onSeatLongClicked(position: Int) {
            // getChildAt takes an index among attached children, so the position goes through
            // adjustSeatIndex; without an adapter child 0 is used.
            viewBinding?.rvSeats?.getChildAt(seatAdapter?.adjustSeatIndex(position) ?: 0)?.let {
                (viewBinding?.rvSeats?.getChildViewHolder(it) as? SeatViewHolder)?.setSpeaking(true)
            }
        }

        // Turns off the speaking state that a long click on the same seat turns on.
        override fun onSeatClicked(position: Int) {
            viewBinding?.rvSeats?.getChildAt(seatAdapter?.adjustSeatIndex(position) ?: 0)?.let {
                (viewBinding?.rvSeats?.getChildViewHolder(it) as? SeatViewHolder)?.setSpeaking(false)
            }
        }

        override fun onAdminChange(admin: Boolean, uid: Long, position: Int) {
            viewBinding?.rvSeats?.getChildAt(seatAdapter?.adjustSeatIndex(position) ?: 0)?.let {
                (viewBinding?.rvSeats?.getChildViewHolder(it) as? SeatViewHolder)?.setAdminIcon(admin)
            }
        }

        override fun onEmotionSelected(ptNtyEmotion: PTNtyEmotion) {
            // Plays only when the sender's uid maps to a seat and an emotion is present; the
            // manager reports back a (position, model, show) triple to showBigEmotion.
            lantaRenContext?.getSeatPosition(ptNtyEmotion.uid)?.let { seat ->
                ptNtyEmotion.emotion?.let { emotion ->
                    BigEmotionManager.play(seat, emotion,object : BigEmotionListener {
                         override fun onBigEmotion(date: Triple<Int, LantaRenSeatBigEmotionModel, Boolean>) {
                            showBigEmotion(date)
                        }
                    })
                }
            }


        }
    }

    private fun applySeatInfo(seatInfo: RoomSeatResponse?) {
        val seats = buildSeatList(seatInfo)
        submitSeats(seats)
    }

    private fun buildSeatList(seatInfo: RoomSeatResponse?): ArrayList<RoomSeatInfo?>? {
        // A copy of seatInfo's seats, so the gaps below are not written into the room's list.
        val seats = seatInfo?.getSeatsList()?.let { ArrayList<RoomSeatInfo?>(it) }
        // These layouts leave the grid cells at positions 0 and 3 empty
        if (seatModelType == RoomSeatModelType.SIX.code ||
            seatModelType == RoomSeatModelType.TEN.code ||
            seatModelType == RoomSeatModelType.FOURTEEN.code ||
            seatModelType == RoomSeatModelType.SEVENTEEN.code) {
            // Example: six seats A to F become [null, A, B, null, C, D, E, F], eight cells that
            // fill two rows of four.
            seats?.add(0, null)
            seats?.add(3, null)
        }
        return seats
    }


    private fun showBigEmotion(data: Triple<Int,LantaRenSeatBigEmotionModel?,Boolean> ) {
        val position = data.first
        // Without a model the holder is neither shown nor cleared.
        val model = data.second ?: return
        val isShow = data.third
        // The third value decides whether the emotion is drawn on the holder or removed from it.
        viewBinding?.rvSeats?.getChildAt(seatAdapter?.adjustSeatIndex(position) ?: 0)?.let { view ->
            (viewBinding?.rvSeats?.getChildViewHolder(view) as? SeatViewHolder)?.let { holder ->
                if (isShow) holder.showEmotion(model) else holder.clearEmotion()
            }
        }
    }



    override fun getCompType(): RoomCompType = RoomCompType.COMP_SEAT

    private fun submitSeats(seats: ArrayList<RoomSeatInfo?>?) {
        // This passes the room's seat model, the same count set in configureSeatLayout, not the
        // padded list size.
        lantaRenContext?.setSeatModelType(seatModelType)
        seatAdapter?.submitList(seats)
        // Posted after every refill made through applySeatInfo.
        EventBusProxy.post(SeatRefreshEvent())
    }

    override fun createBinding(inflater: LayoutInflater, activity: BaseLantaRenActivity): GalvavikFragmentRoomCompSeatNewBinding {
        return GalvavikFragmentRoomCompSeatNewBinding.inflate(inflater)
    }



    /**
     * Example on a 1080 px screen at density 3: 40 dp is 120 px, so each of the 4 columns gets
     * (1080 - 120) / 4 = 240 px and a 12 px margin. Counts not listed fall back to 4 columns with
     * size and margin left at 0.
     */
    fun configureSeatLayout(seatModelType: Int) {
        lantaRenContext?.setSeatModelType(seatModelType)

        var spanCount: Int
        var seatSize = 0
        var margin = 0

        when (seatModelType) {
            RoomSeatModelType.SIX.code, RoomSeatModelType.EIGHT.code, RoomSeatModelType.TEN.code,
            RoomSeatModelType.TWELVE.code, RoomSeatModelType.FOURTEEN.code, RoomSeatModelType.SIXTEEN.code -> {
                spanCount = 4
                seatSize = (ResourceUtils.screenWidth() - ResourceUtils.dpToPx(40f)) / 4
                margin = ResourceUtils.dpToPxInt(4f)
            }
            RoomSeatModelType.SEVENTEEN.code, RoomSeatModelType.TWENTY.code -> {
                spanCount = 5
                seatSize = (ResourceUtils.screenWidth() - ResourceUtils.dpToPx(24f)) / 5
                margin = ResourceUtils.dpToPxInt(2f)
            }
            RoomSeatModelType.TWENTY_FOUR.code, RoomSeatModelType.THIRTY.code -> {
                spanCount = 6
                seatSize = (ResourceUtils.screenWidth() - ResourceUtils.dpToPx(14f)) / 6
                margin = ResourceUtils.dpToPxInt(1f)
            }
            else -> spanCount = 4
        }

        val layoutManager = GridLayoutManager(activity, spanCount)
        viewBinding?.rvSeats?.layoutManager = layoutManager
        // With no item animator, refilled seats are redrawn without change animations.
        viewBinding?.rvSeats?.itemAnimator = null
        // A new adapter replaces the old one and its items each call; the grid stays empty until
        // applySeatInfo fills it.
        seatAdapter = lantaRenContext?.let { SeatAdapter(it, seatModelType, seatSize, margin) }
        viewBinding?.rvSeats?.adapter = seatAdapter
        seatAdapter?.submitList(emptyList())


    }



    /** Lays the seats out again for the room's current seat model and refills them. */
    fun updateSeatAdapter() {
        // Keeps the current count when the room has no config.
        seatModelType = lantaRenContext?.getRoomConfig()?.getSeatsCount() ?: seatModelType
        configureSeatLayout(seatModelType)
        applySeatInfo(lantaRenContext?.getRoomConfig())
    }

    override fun onViewBound(viewBinding: GalvavikFragmentRoomCompSeatNewBinding) {
        AppLog.infoWithTag(logTag2, "renderUI")

        // Falls back to the eight-seat layout when the room has no config.
        seatModelType = lantaRenContext?.getRoomConfig()?.getSeatsCount() ?: RoomSeatModelType.EIGHT.code
        configureSeatLayout(seatModelType)
        applySeatInfo(lantaRenContext?.getRoomConfig())

        // The handler is added only after the first fill and is removed again in onDestroyView.
        lantaRenContext?.addHandler(seatListener)
        applyCompType(viewBinding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lantaRenContext?.removeHandler(seatListener)
        // Clears the emotion manager and empties the grid so nothing stays queued or shown after
        // the view goes.
        BigEmotionManager.clear()
        seatAdapter?.submitList(emptyList())
    }
}
