/*
 * Shows the room level center as a bottom dialog that hosts RoomLevelCenterFragment. newInstance
 * stores the source and room id in the arguments bundle, and bindContent binds the view and then
 * reads them back to build the fragment. A GiftSendEvent from EventBus closes the dialog.
 */
package com.galvavik.android.room.level.dialog

import org.greenrobot.eventbus.Subscribe
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.base.widget.dialog.BaseBottomDialogFragment
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogRoomLevelCenterBinding
import com.galvavik.android.room.level.fragment.RoomLevelCenterFragment
import com.galvavik.android.room.voice.context.LantaRenContext
import libx.android.design.dialog.ContainerDialog
import room.model2.GiftSendEvent

class RoomLevelCenterDialog(private var lantaRenContext: LantaRenContext? = null) : BaseBottomDialogFragment() {
    private var sourceType: Int = 0
    private var roomId: String = ""
    private var binding: GalvavikDialogRoomLevelCenterBinding? = null

    @SuppressLint("CommitTransaction")
    private fun replaceChildFragment(layoutResId: Int, fragment: Fragment) {
        // Replace keeps at most one child fragment in the container and tags it with its class
        // name. The commit also goes through after the state has been saved.
        childFragmentManager
            .beginTransaction()
            .replace(layoutResId, fragment, fragment::class.simpleName)
            .commitAllowingStateLoss()
    }

    private fun readArguments() {
        // Arguments must come from newInstance, because a missing bundle or key makes these
        // non-null casts throw.
        sourceType = arguments?.getSerializable(EXTRA_SOURCE) as Int
        roomId = arguments?.getSerializable(EXTRA_ROOM_ID) as String
        // This runs from bindContent, so the container view is already bound before the fragment
        // is put into it.
        showLevelCenterFragment()
    }

    private fun showLevelCenterFragment() {
        replaceChildFragment(R.id.room_level_center_container, RoomLevelCenterFragment(sourceType, roomId, lantaRenContext))
    }

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogRoomLevelCenterBinding.bind(view)
        readArguments()
    }

    override fun getLayoutResId(): Int {
        return R.layout.galvavik_dialog_room_level_center
    }

    /**
     * Dismisses the dialog when a gift send event is posted.
     */
    @Subscribe
    fun onGiftSendClickEvent(event: GiftSendEvent) {
        dismissDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A dim amount of zero leaves the room behind the dialog undimmed.
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    companion object {
        private const val EXTRA_ROOM_ID = "roomID"
        private const val EXTRA_SOURCE = "source"
        fun newInstance(context: Context, lantaRenContext: LantaRenContext?, roomID: String, source: Int): RoomLevelCenterDialog {
            val dialog = RoomLevelCenterDialog(lantaRenContext)
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_SOURCE, source)
            bundle.putSerializable(EXTRA_ROOM_ID, roomID)
            dialog.arguments = bundle
            return dialog
        }
    }
}
