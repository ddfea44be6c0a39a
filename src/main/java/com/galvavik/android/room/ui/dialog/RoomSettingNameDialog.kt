/*
 * Edits the room title in a bottom sheet. The text field is prefilled from the billboard, and a
 * watcher keeps the character count and the confirm button's enabled state current. The confirm
 * click sends non-empty text through setRoomTitle and closes the dialog on success.
 */
package com.galvavik.android.room.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogSettingRoomNameBinding
import com.galvavik.android.room.voice.context.LantaRenContext
import libx.android.design.dialog.ContainerDialog

class RoomSettingNameDialog(val lantaRenContext: LantaRenContext? = null) :
    BaseBottomDialogFragment() {

    private var binding: GalvavikDialogSettingRoomNameBinding? = null

    override fun getLayoutResId(): Int {
        return R.layout.galvavik_dialog_setting_room_name
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0.5f)
        return dialog
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogSettingRoomNameBinding.bind(view)
        // The watcher is added before the field is prefilled, so the setText below already runs
        // it. This shows the starting count and leaves the button disabled while the text equals
        // the title.
        binding?.idTvEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                binding?.tvCount?.text = binding?.idTvEdit?.text?.length?.toString()
                // Enabled only while the typed text differs from the current title; typing the old
                // title back disables it again.
                binding?.idNextStepMsiv?.isEnabled =
                    binding?.idTvEdit?.text?.toString() != lantaRenContext?.getRoomBillboard()?.title.toString()
            }

        })
        binding?.idTvEdit?.setText(lantaRenContext?.getRoomBillboard()?.title.toString())
        binding?.idNextStepMsiv?.setOnClickFunction { onSaveClick() }
    }

    private fun onSaveClick() {
        val name = binding?.idTvEdit?.text?.toString()
        // TextUtils.isEmpty is true for null as well as for an empty string, so the !! below only
        // sees non-empty text.
        if (TextUtils.isEmpty(name)) {
            return
        }
        lantaRenContext?.setRoomTitle(name!!) { isSuccess, reason ->
            onRenameResult(isSuccess, reason)
        }
    }

    private fun onRenameResult(isSuccess: Boolean?, message: String?) {
        // Null or false both count as failure; the dialog stays open with the returned message
        // shown.
        if (isSuccess != true) {
            ToastUtil.showToast(message)
            return
        }
        ToastUtil.showToast(ResourceUtils.getString(R.string.galvavik_modify_success))
        dismissDialog()
    }

}
