/*
 * Shows a bottom sheet listing room seat-count models and lets the user pick one. On bind it wires
 * a list adapter, loads seat data from lantaRenContext, and shows a tip line with an inline icon.
 * The loaded data is turned into item beans marked as selected, unlocked or shown. A tap on an
 * item records it in selectedBean. The next-step button opens a confirm prompt whose cancel path
 * closes this sheet and asks the context to change the seat count.
 */
package com.galvavik.android.room.ui.dialog

import span.CenteredImageSpan
import app.room.adapter.RoomSeatModelAdapter
import app.settings.AppCommonSp
import libx.android.design.dialog.ContainerDialog
import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikDialogSettingRoomSeatCountBinding
import com.galvavik.android.room.evvinor.model.RoomSeatModelDialogBean
import com.galvavik.android.room.ui.type.RoomSeatModelItemBean
import com.galvavik.android.room.ui.type.RoomSeatModelType
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.dialog.AppConfirmDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Bottom sheet for picking the room's seat count. With a null lantaRenContext, no seat data loads
 * and the next-step button never opens the prompt.
 */
class RoomSettingSeatCountDialog(val lantaRenContext: LantaRenContext?) : BaseBottomDialogFragment() {

    /**
     * The no-argument constructor lets the system recreate the fragment. lantaRenContext is then
     * null.
     */
    constructor() : this(null)

    private lateinit var binding: GalvavikDialogSettingRoomSeatCountBinding
    /**
     * Stays null if no context exists at bind time; every adapter call is null-safe, so the list
     * then stays empty and taps never arrive.
     */
    private var adapter: RoomSeatModelAdapter? = null
    /**
     * Set only by onSeatSelected, never by loaded data, so the next-step button does nothing until
     * the user taps an unlocked item.
     */
    private var selectedBean: RoomSeatModelItemBean? = null
    /**
     * The same list instance is cleared and refilled on each load and handed to the adapter each
     * time.
     */
    private val seatModels = mutableListOf<RoomSeatModelItemBean>()

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogSettingRoomSeatCountBinding.bind(view)
        
        adapter = context?.let {
            RoomSeatModelAdapter(it) { bean ->
                onSeatSelected(bean)
            }
        }
        binding.roomSeatModelRecyclerView.adapter = adapter

        binding.idNextStepMsiv.setOnClickFunction {
            // The prompt opens only when the picked type's code differs from the room's current
            // level; picking the current level does nothing.
            if (selectedBean != null && (selectedBean?.roomSeatModelType?.code != lantaRenContext?.getRoomLevel())){
                showConfirmDialog()
            }
        }

        // Data loads before showTips runs, but the items arrive later through the callback in
        // fetchSeatData.
        fetchSeatData()
        showTips()
    }

    override fun getLayoutResId(): Int {
        return com.galvavik.android.R.layout.galvavik_dialog_setting_room_seat_count
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Dims what lies behind the sheet to half strength; the safe call skips this if the dialog
        // has no window yet.
        dialog.window?.setDimAmount(0.5f)
        return dialog
    }

    private fun onSeatSelected(bean: RoomSeatModelItemBean) {
        // A locked item only shows a toast; selection, the list and the button state are left as
        // they were.
        if (bean.lockState) {
            ToastUtil.showToast(ResourceUtils.resourceString(StringIds.stringIdLowerPerformDynamicServer))
            return
        }
        selectedBean = bean
        // Items are matched by type, not identity, so every item with the tapped type is marked
        // and all others are cleared.
        adapter?.items?.forEach { item ->
            item.select = bean.roomSeatModelType == item.roomSeatModelType
        }
        adapter?.notifyDataSetChanged()

        // 處理下一步按鈕狀態 (禁用/啟用)
        binding.idNextStepMsiv.isEnabled = !(lantaRenContext?.getRoomLevel() ==bean.roomSeatModelType.code )
    }

    private fun showConfirmDialog() {
        AppConfirmDialog.Builder()
            .setTitle(ResourceUtils.resourceString(StringIds.stringIdLowerLimitedTimeOffer))
            .setConfirmText(ResourceUtils.resourceString(StringIds.stringIdLowerGoRecharge))
            .setCancelText(ResourceUtils.resourceString(StringIds.stringIdLowerCancel))
            .setConfirmBgSrc(ResourceIds2.confirmButtonBg)
            .setCancelBgSrc(ResourceIds2.cancelButtonBg)
            .setConfirmTextColor(ResourceUtils.resourceColor(AppResourceIds.confirmTextColor))
            .setListener(object : AppConfirmDialog.Listener {
                // Confirm only closes the prompt; the sheet stays open and nothing is changed.
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    // This dismissDialog belongs to the seat sheet, so the sheet closes before the
                    // prompt does.
                    dismissDialog()
                    ToastUtil.showToast(ResourceUtils.resourceString(StringIds.stringIdLowerRoomCountOnSeat))
                    // Returns with the prompt still open when no type is recorded; otherwise the
                    // type's code goes to changeSeatCount with an empty callback.
                    if (selectedBean?.roomSeatModelType == null) {
                        return
                    }
                    lantaRenContext?.changeSeatCount(selectedBean!!.roomSeatModelType!!.code!!){
                    }
                    dialog.dismissDialog()
                }
            })
            .build()
            .showInFragment(this@RoomSettingSeatCountDialog, "toolsConfirmDialog")
    }

    private fun fetchSeatData() {
        lantaRenContext?.loadSeatModelType{
            // Moves the work to the main thread, because setupSeatModels touches the adapter and
            // views. The launch uses the fragment's lifecycle scope, so it is cancelled once the
            // fragment is destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                 setupSeatModels(it)
            }
        }
    }

    private fun setupSeatModels(data: RoomSeatModelDialogBean) {
        // Fresh beans are built on every call, so marks from earlier taps are not carried over.
        seatModels.clear()
        
        // 預設模型列表
        val sixSeat = RoomSeatModelItemBean(RoomSeatModelType.SIX, false, false)
        // Six is built with both flags false, eight with both true, and the other types with false
        // then true.
        val eightSeat = RoomSeatModelItemBean(RoomSeatModelType.EIGHT, true, true)
        val tenSeat = RoomSeatModelItemBean(RoomSeatModelType.TEN, false, true)
        val twelveSeat = RoomSeatModelItemBean(RoomSeatModelType.TWELVE, false, true)
        val fourteenSeat = RoomSeatModelItemBean(RoomSeatModelType.FOURTEEN, false, true)
        val sixteenSeat = RoomSeatModelItemBean(RoomSeatModelType.SIXTEEN, false, true)
        val seventeenSeat = RoomSeatModelItemBean(RoomSeatModelType.SEVENTEEN, false, true)
        val twentySeat = RoomSeatModelItemBean(RoomSeatModelType.TWENTY, false, true)
        val twentyFourSeat = RoomSeatModelItemBean(RoomSeatModelType.TWENTY_FOUR, false, true)
        val thirtySeat = RoomSeatModelItemBean(RoomSeatModelType.THIRTY, false, true)

        // 1. 設置當前選中
        val allSeats = listOf(sixSeat, eightSeat, tenSeat, twelveSeat, fourteenSeat, sixteenSeat, seventeenSeat, twentySeat, twentyFourSeat, thirtySeat)
        // When the current code matches none of the ten types, no branch runs and each bean keeps
        // the select value from its constructor.
        when (data.currentRoomSeatModelType) {
            RoomSeatModelType.SIX.code -> allSeats.forEach { it.select = it === sixSeat }
            RoomSeatModelType.EIGHT.code -> allSeats.forEach { it.select = it === eightSeat }
            RoomSeatModelType.TEN.code -> allSeats.forEach { it.select = it === tenSeat }
            RoomSeatModelType.TWELVE.code -> allSeats.forEach { it.select = it === twelveSeat }
            RoomSeatModelType.FOURTEEN.code -> allSeats.forEach { it.select = it === fourteenSeat }
            RoomSeatModelType.SIXTEEN.code -> allSeats.forEach { it.select = it === sixteenSeat }
            RoomSeatModelType.SEVENTEEN.code -> allSeats.forEach { it.select = it === seventeenSeat }
            RoomSeatModelType.TWENTY.code -> allSeats.forEach { it.select = it === twentySeat }
            RoomSeatModelType.TWENTY_FOUR.code -> allSeats.forEach { it.select = it === twentyFourSeat }
            RoomSeatModelType.THIRTY.code -> allSeats.forEach { it.select = it === thirtySeat }
        }

        // 2. 設置可選列表 (解鎖)
        data.canSelectRoomSeatModelList?.forEach { type ->
            when (type) {
                // Only codes in canSelectRoomSeatModelList are unlocked; unknown codes are
                // ignored, and a null list unlocks nothing.
                RoomSeatModelType.SIX.code -> sixSeat.lockState = false
                RoomSeatModelType.EIGHT.code -> eightSeat.lockState = false
                RoomSeatModelType.TEN.code -> tenSeat.lockState = false
                RoomSeatModelType.TWELVE.code -> twelveSeat.lockState = false
                RoomSeatModelType.FOURTEEN.code -> fourteenSeat.lockState = false
                RoomSeatModelType.SIXTEEN.code -> sixteenSeat.lockState = false
                RoomSeatModelType.SEVENTEEN.code -> seventeenSeat.lockState = false
                RoomSeatModelType.TWENTY.code -> twentySeat.lockState = false
                RoomSeatModelType.TWENTY_FOUR.code -> twentyFourSeat.lockState = false
                RoomSeatModelType.THIRTY.code -> thirtySeat.lockState = false
            }
        }

        // 3. 過濾顯示列表
        data.roomSeatModelList?.forEach { type ->
            when (type) {
                // Items appear in the order of roomSeatModelList, and types it leaves out are not
                // shown. For example, the list [TEN.code, SIX.code] shows ten and then six. A code
                // listed twice adds the same bean twice.
                RoomSeatModelType.SIX.code -> seatModels.add(sixSeat)
                RoomSeatModelType.EIGHT.code -> seatModels.add(eightSeat)
                RoomSeatModelType.TEN.code -> seatModels.add(tenSeat)
                RoomSeatModelType.TWELVE.code -> seatModels.add(twelveSeat)
                RoomSeatModelType.FOURTEEN.code -> seatModels.add(fourteenSeat)
                RoomSeatModelType.SIXTEEN.code -> seatModels.add(sixteenSeat)
                RoomSeatModelType.SEVENTEEN.code -> seatModels.add(seventeenSeat)
                RoomSeatModelType.TWENTY.code -> seatModels.add(twentySeat)
                RoomSeatModelType.TWENTY_FOUR.code -> seatModels.add(twentyFourSeat)
                RoomSeatModelType.THIRTY.code -> seatModels.add(thirtySeat)
            }
        }

        // Hands the filled list to the adapter; a null adapter leaves the screen empty.
        submitSeatModels()
    }

    private fun submitSeatModels() {
        adapter?.setDataList(seatModels)
    }

    private fun showTips() {
        val drawable = ResourceUtils.resourceDrawable(ResourceIds2.pkTipsIcon)
        // Gives the icon a 32 by 16 dp box, which the span needs to draw it.
        drawable.setBounds(0, 0, ResourceUtils.dpToPx(32f), ResourceUtils.dpToPx(16f))
        
        // The "%AA%" marker stands where the icon goes: after the text in Arabic, before it
        // otherwise.
        val rawText = if (AppCommonSp.isArabicLanguage()) {
            "${ResourceUtils.resourceString(StringIds.stringIdPkTips)} %AA%"
        } else {
            "%AA% ${ResourceUtils.resourceString(StringIds.stringIdPkTips)}"
        }
        val spannableText = SpannableString(rawText)
        // indexOf finds the first marker; if the tip string itself contained "%AA%", the icon
        // would land there instead.
        val start = spannableText.indexOf("%AA%")
        val end = start + "%AA%".length
        
        // The span draws the icon in place of the four marker characters, so the marker text
        // itself is never seen.
        spannableText.setSpan(
            CenteredImageSpan(drawable),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.tvPkTips.text = spannableText
    }

    companion object {
    }
}
