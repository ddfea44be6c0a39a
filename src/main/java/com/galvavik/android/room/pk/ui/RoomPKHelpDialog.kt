package com.galvavik.android.room.pk.ui

import android.view.LayoutInflater
import android.view.View
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds2
import com.galvavik.android.databinding.GalvavikDialogRoomPkTipsBinding

/**
 * The rules of the seat PK, as its layout words them; the button closes it.
 */
class RoomPKHelpDialog : BaseCenterDialogFragment() {

    override fun getLayoutResId(): Int = ResourceIds2.galvavik_dialog_room_pk_tips

    override fun bindContent(contentView: View, inflater: LayoutInflater) {
        val binding = GalvavikDialogRoomPkTipsBinding.bind(contentView)
        binding.idButtonConfirm.setOnClickFunction { dismissDialog() }
    }
}
