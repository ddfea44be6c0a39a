/*
 * Shows a centered, dimmed dialog with the result of a room PK. Factory.create packs source, room
 * ID, host ID and the result list into the arguments bundle. bindContent reads them back and
 * places a RoomPkResultFragment in the fragment container, and that fragment does all the display.
 * The dialog closes itself when EventBus delivers a RoomPkResultDialogDismissEvent, which the
 * fragment posts from its close button.
 */
package com.galvavik.android.room.pk

import org.greenrobot.eventbus.Subscribe
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import roomevent.RoomPkResultDialogDismissEvent
import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.ResourceIds
import com.galvavik.android.LayoutIds
import com.galvavik.android.databinding.GalvavikDialogRoomPkResultBinding
import com.galvavik.android.room.pk.result.fragment.RoomPkResultFragment
import com.galvavik.android.room.pk.result.model.PkResultList
import com.galvavik.android.room.voice.context.LantaRenContext
import libx.android.design.dialog.ContainerDialog

/**
 * The room context lives only in this constructor field, not in the arguments bundle, and is
 * handed on to the result fragment for opening user profiles.
 */
class RoomPkResultDialog(private var lantaRenContext: LantaRenContext? = null) : BaseCenterDialogFragment() {
    private var binding: GalvavikDialogRoomPkResultBinding? = null
    private var pkResultModel: PkResultList? = null

    private var source = 0
    private var roomID = ""
    private var hostID = ""

    @SuppressLint("CommitTransaction")
    private fun replaceFragment(layoutId: Int, fragment: Fragment) {
        // Replacing rather than adding keeps a single fragment in the container, tagged with its
        // class name. commitAllowingStateLoss lets the commit go through even after the state has
        // been saved.
        childFragmentManager.beginTransaction().replace(layoutId, fragment, fragment::class.simpleName)
            .commitAllowingStateLoss()
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogRoomPkResultBinding.bind(view)
        readArguments()
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.galvavik_dialog_room_pk_result
    }

    private fun readArguments() {
        // Each cast expects the key exactly as Factory.create writes it, so the arguments must
        // come from that factory.
        source = arguments?.getSerializable("source") as Int
        roomID = arguments?.getSerializable("roomID") as String
        hostID = arguments?.getSerializable("hostID") as String
        pkResultModel = arguments?.getSerializable("model") as PkResultList

        showResultFragment()
    }

    private fun showResultFragment() {
        replaceFragment(
            ResourceIds.fragment_container,
            RoomPkResultFragment( source, roomID, hostID, pkResultModel, lantaRenContext )
        )
    }

    /**
     * Invoked through EventBus when the result fragment's close button posts the event.
     */
    @Subscribe
    fun onRoomPkResultDialogDismissEvent(roomPkResultDialogDismissEvent: RoomPkResultDialogDismissEvent) {
        dismissDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        return super.onCreateDialog(savedInstanceState).also {
            // Sets the dim behind the dialog to 0.7 on the 0 to 1 scale, where 1 is fully dark.
            it.window?.setDimAmount(0.7f)
        }
    }

    companion object Factory {
        fun create( context: Context,
                    lantaRenContext: LantaRenContext?,
                    roomID: String,
                    hostID: String,
                    source: Int,
                    pkResultModel: PkResultList?): RoomPkResultDialog {
            return RoomPkResultDialog(lantaRenContext).also {

                // These keys must match the ones readArguments reads back.
                val data = Bundle().also {
                    it.putSerializable("source", source)
                    it.putSerializable("roomID", roomID)
                    it.putSerializable("hostID", hostID)
                    it.putSerializable("model", pkResultModel)
                }

                it.arguments = data
            }
        }
    }
}
