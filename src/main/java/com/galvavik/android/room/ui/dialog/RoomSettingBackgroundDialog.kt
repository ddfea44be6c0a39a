/*
 * Shows the room's available backgrounds in a list, marks the one in use, and saves a newly picked
 * one through LantaRenContext. bindContent wires the confirm button and asks for the room
 * settings. The result is applied on the lifecycle scope, which builds the adapter and preselects
 * the current background. Tapping an item builds selectedBackground and enables the button only
 * when it differs from the billboard's background. The confirm click sends it and dismisses the
 * dialog on success.
 */
package com.galvavik.android.room.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogSettingRoomBackgroundBinding
import com.galvavik.android.room.bean.LantaRenBackground
import com.galvavik.android.room.bean.LantaRenSettingResponse
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.net.ResponseDTO
import app.lantaren.list.LantaRenBackgroundAdapter
import kotlinx.coroutines.launch
import libx.android.design.dialog.ContainerDialog
import unnamed.RoomInfo2
import com.base.sys.utils.ResourceUtils

/**
 * Bottom sheet for choosing the room background; with a null lantaRenContext nothing loads and
 * nothing saves.
 */
class RoomSettingBackgroundDialog(private val lantaRenContext: LantaRenContext? = null) :
    BaseBottomDialogFragment() {

    private var binding: GalvavikDialogSettingRoomBackgroundBinding? = null
    private var adapter: LantaRenBackgroundAdapter? = null
    /**
     * Starts as the billboard's current background once applySettings runs, then holds the
     * RoomInfo2 built from the last tapped item; null means there is nothing to save.
     */
    private var selectedBackground: RoomInfo2? = null

    override fun getLayoutResId(): Int {
        return R.layout.galvavik_dialog_setting_room_background
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0.5f)
        return dialog
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogSettingRoomBackgroundBinding.bind(view)
        binding?.idNextStepMsiv?.setOnClickFunction { onNextStepClick() }
        loadSettings()
    }

    private fun loadSettings() {
        lantaRenContext?.getRoomSetting { onSettingsLoaded(it) }
    }

    private fun onSettingsLoaded(dto: ResponseDTO<LantaRenSettingResponse>) {
        // lifecycleScope runs on the main dispatcher and is cancelled when the fragment is
        // destroyed, so the list is touched on the UI thread and not after teardown.
        lifecycleScope.launch {
            applySettings(dto.data)
        }
    }

    fun applySettings(data: LantaRenSettingResponse?) {
        // A fresh adapter is built on every call; it stays null when the fragment has no context,
        // and every later adapter call is then skipped.
        adapter = context?.let { ctx ->
            LantaRenBackgroundAdapter(ctx, mutableListOf())
        }
        selectedBackground = lantaRenContext?.getRoomBillboard()?.backgroundFid
        // Items are matched by bgid, so if the billboard background has bgid 7, only the item with
        // bgid 7 starts checked.
        data?.backgrounds?.forEach {
            it.isSelected = selectedBackground?.bgid == it.bgid
        }
        adapter?.setDataList(data?.backgrounds)
        binding?.rvRoomBackground?.adapter = adapter
        adapter?.setItemClickListener { view, position, background ->
            onBackgroundSelected(view, position, background)
        }
    }

    private fun onBackgroundSelected(view: View, position: Int, background: LantaRenBackground) {
        // Single choice: every flag is cleared, only the tapped position is set, and the whole
        // list is redrawn to show it.
        adapter?.getDataList()?.forEach { it.isSelected = false }
        adapter?.getDataList()?.get(position)?.isSelected = true
        adapter?.notifyDataSetChanged()
        // A missing uid is sent as 0.
        selectedBackground = RoomInfo2.newBuilder().setFid(background.fid)
            .setBgid(background.bgid)
            .setDeadlineTimestamp(background.deadline_timestamp)
            .setUid(background.uid ?: 0L)
            .build()
        updateNextStepButton()
    }

    private fun updateNextStepButton() {
        // Enabled only when a selection exists and it is not equal to the billboard's current
        // background; with no selection the button is disabled.
        binding?.idNextStepMsiv?.isEnabled = selectedBackground?.let {
            it != lantaRenContext?.getRoomBillboard()?.backgroundFid
        } ?: false
    }

    private fun onNextStepClick() {
        // Nothing is sent until a background has been tapped or preset from the billboard.
        val background = selectedBackground ?: return
        lantaRenContext?.setRoomBackground(background) { isSuccess, reason ->
            onSaveResult(isSuccess, reason)
        }
    }

    private fun onSaveResult(isSuccess: Boolean?, message: String?) {
        // A null result counts as failure, and the message from the callback is shown as is while
        // the dialog stays open.
        if (isSuccess != true) {
            ToastUtil.showToast(message)
            return
        }
        dismissDialog()
        ToastUtil.showToast(ResourceUtils.getString(R.string.galvavik_modify_success))
    }

}
