/*
 * Shows a centered, dimmed dialog with the result of a team PK. Factory.create stores source, room
 * ID, host ID and the TeamPkInfo in the arguments bundle. bindContent reads them back and places a
 * RoomTeamPkResultFragment in the fragment container, which renders the result. The dialog
 * dismisses itself when a RoomTeamPkResultDialogDismissEvent is posted on EventBus.
 */
package com.galvavik.android.room.pk

import org.greenrobot.eventbus.Subscribe
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import roomevent.RoomTeamPkResultDialogDismissEvent
import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.ResourceIds
import com.galvavik.android.LayoutIds
import com.galvavik.android.databinding.GalvavikDialogRoomTeamPkResultBinding
import com.galvavik.android.room.msg.repository.model.TeamPkInfo
import com.galvavik.android.room.pk.result.fragment.RoomTeamPkResultFragment
import com.galvavik.android.room.voice.context.LantaRenContext
import libx.android.design.dialog.ContainerDialog

/**
 * The room context is kept only in this constructor field rather than in the arguments, and is
 * passed through to the result fragment.
 */
class RoomTeamPkResultDialog(private var lantaRenContext: LantaRenContext? = null) : BaseCenterDialogFragment() {
    private var binding: GalvavikDialogRoomTeamPkResultBinding? = null
    private var teamPkInfo: TeamPkInfo? = null

    private var source = 0
    private var roomID = ""
    private var hostID = ""

    @SuppressLint("CommitTransaction")
    private fun replaceFragment(layoutId: Int, fragment: Fragment) {
        // At most one fragment sits in the container, tagged with its class name. The state-loss
        // commit still applies if the state is already saved.
        childFragmentManager.beginTransaction().replace(layoutId, fragment, fragment::class.simpleName)
            .commitAllowingStateLoss()
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogRoomTeamPkResultBinding.bind(view)
        readArguments()
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.galvavik_dialog_room_team_pk_result
    }

    private fun readArguments() {
        // The casts rely on the four keys written by Factory.create, so a dialog built any other
        // way has none of these values set.
        source = arguments?.getSerializable("source") as Int
        roomID = arguments?.getSerializable("roomID") as String
        hostID = arguments?.getSerializable("hostID") as String
        teamPkInfo = arguments?.getSerializable("model") as TeamPkInfo

        showResultFragment()
    }

    private fun showResultFragment() {
        replaceFragment(
            ResourceIds.fragment_container,
            RoomTeamPkResultFragment( source, roomID, hostID, teamPkInfo, lantaRenContext )
        )
    }

    /**
     * Invoked through EventBus when a RoomTeamPkResultDialogDismissEvent is posted, and closes
     * this dialog.
     */
    @Subscribe
    fun onRoomTeamPkResultDialogDismissEvent(roomTeamPkResultDialogDismissEvent: RoomTeamPkResultDialogDismissEvent) {
        dismissDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        return super.onCreateDialog(savedInstanceState).also {
            // Dims the window behind the dialog to 0.7, where 0 is no dim and 1 is fully dark.
            it.window?.setDimAmount(0.7f)
        }
    }

    companion object Factory {
        fun create( context: Context,
                    lantaRenContext: LantaRenContext?,
                    roomID: String,
                    hostID: String,
                    source: Int,
                    teamPkInfo: TeamPkInfo?): RoomTeamPkResultDialog {
            return RoomTeamPkResultDialog(lantaRenContext).also {

                // Key names here and in readArguments must stay in step, or the reads come back
                // with nothing.
                val data = Bundle().also {
                    it.putSerializable("source", source)
                    it.putSerializable("roomID", roomID)
                    it.putSerializable("hostID", hostID)
                    it.putSerializable("model", teamPkInfo)
                }

                it.arguments = data
            }
        }
    }
}
