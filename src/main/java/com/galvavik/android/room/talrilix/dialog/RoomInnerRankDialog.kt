/*
 * Bottom-sheet dialog that hosts one RoomInnerRankFragment in its container. create() packs
 * source, roomID and hostID into the arguments Bundle. When the content view is bound,
 * bindContent() reads them back and swaps the rank fragment into ResourceIds.fragment_container,
 * passing the constructor's LantaRenContext along. The window is not dimmed, and an EventBus
 * RankInnerDialogDismissEvent closes the dialog.
 */
package com.galvavik.android.room.talrilix.dialog

import org.greenrobot.eventbus.Subscribe
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.base.widget.dialog.BaseBottomDialogFragment
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.databinding.GalvavikDialogRoomInnerRankBinding
import com.galvavik.android.room.talrilix.fragment.RoomInnerRankFragment
import com.galvavik.android.room.voice.context.LantaRenContext
import libx.android.design.dialog.ContainerDialog
import room.rank.RankInnerDialogDismissEvent

/**
 * lantaRenContext comes in through the constructor, while source, roomId and hostId travel in the
 * arguments Bundle.
 */
class RoomInnerRankDialog(
    private var lantaRenContext: LantaRenContext? = null
) : BaseBottomDialogFragment() {
    private var source = 0
    private var roomId = ""
    private var hostId = ""

    /**
     * Tags the fragment with its class simple name, so a second call replaces the same slot.
     * commitAllowingStateLoss lets the swap go through even after the fragment state has been
     * saved.
     */
    @SuppressLint("CommitTransaction")
    private fun replaceChildFragment(layoutResId: Int, fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(layoutResId, fragment, fragment::class.simpleName)
            .commitAllowingStateLoss()
    }

    private fun readArguments() {
        // Needs the arguments built by create(). The casts are non-null, so each of the three keys
        // must be present.
        source = arguments?.getSerializable("source") as Int
        roomId = arguments?.getSerializable("roomID") as String
        hostId = arguments?.getSerializable("hostID") as String
        showRankFragment()
    }

    private fun showRankFragment() {
        replaceChildFragment(ResourceIds.fragment_container, RoomInnerRankFragment(source, roomId, hostId, lantaRenContext))
    }

    private var binding: GalvavikDialogRoomInnerRankBinding? = null
    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogRoomInnerRankBinding.bind(view)
        readArguments()
    }

    override fun getLayoutResId(): Int {
        return ResourceIds2.roomInnerRankDialogLayout
    }

    companion object {
        fun create(
            context: Context,
            lantaRenContext: LantaRenContext? = null,
            roomID: String = "",
            hostID: String = "",
            source: Int = 0
        ): RoomInnerRankDialog {
            val fragment = RoomInnerRankDialog(lantaRenContext)
            val params = Bundle()
            val sourceArg = source
            // For example, create(ctx, roomID = "r1") stores source 0, roomID "r1" and hostID "",
            // which readArguments() then casts back.
            params.putSerializable("source", sourceArg)
            params.putSerializable("roomID", roomID)
            params.putSerializable("hostID", hostID)
            fragment.arguments = params
            return fragment
        }
    }

    /**
     * Dismisses the dialog whenever EventBus delivers this event to it as a subscriber.
     */
    @Subscribe
    fun onRankInnerDialogDismissEvent(rankInnerDialogDismissEvent: RankInnerDialogDismissEvent) {
        dismissDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A dim amount of zero leaves the room behind the sheet at full brightness.
        dialog.window?.setDimAmount(0f)
        return dialog
    }
}
