/*
 * Shows a bottom dialog with no dimming that only hosts a RedPacketFragment. newInstance stores
 * source and roomID in the arguments bundle. bindContent then binds the layout and reads those
 * arguments back before swapping the fragment into the container. A delivered
 * RedPacketDialogDismissEvent closes the dialog.
 */
package com.galvavik.android.room.redpacket.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.base.widget.dialog.BaseBottomDialogFragment
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogRedPacketBinding
import com.galvavik.android.room.redpacket.fragment.RedPacketFragment
import com.galvavik.android.room.voice.context.LantaRenContext
import org.greenrobot.eventbus.Subscribe
import events.RedPacketDialogDismissEvent
import libx.android.design.dialog.ContainerDialog

class RedPacketDialog(
    private var lantaRenContext: LantaRenContext?
) : BaseBottomDialogFragment() {

    private  var source : Int = 0
    private  var roomID : String = ""
    private var binding : GalvavikDialogRedPacketBinding? = null
    /**
     * The no-argument constructor lets the system recreate this fragment. A recreated dialog has a
     * null lantaRenContext, so RedPacketFragment gets null too.
     */
    constructor() : this(null)
    /**
     * The tag is the fragment's simple class name, so each call swaps out whatever
     * RedPacketFragment is already in the container.
     */
    @SuppressLint("CommitTransaction")
    private fun replaceFragment(layoutResID: Int, fragment: Fragment) {
        // commitAllowingStateLoss lets the swap run even after state is saved, at the cost of the
        // transaction being lost if state is restored.
        childFragmentManager.beginTransaction()
            .replace(layoutResID, fragment, fragment::class.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * Arguments must come from newInstance: a missing key gives null, and the non-null cast then
     * throws.
     */
    private fun readArguments() {
        source = arguments?.getSerializable("source") as Int
        roomID = arguments?.getSerializable("roomID") as String
        showRedPacketFragment()
    }

    private fun showRedPacketFragment() {
        // The fragment gets the constructor's lantaRenContext, which may be null.
        replaceFragment(R.id.fragmentContainer, RedPacketFragment(source,roomID,lantaRenContext))
    }

    /**
     * The binding has to exist before readArguments, since readArguments immediately inserts the
     * child fragment into the layout's container.
     */
    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogRedPacketBinding.bind(view)
        readArguments()
    }

    override fun getLayoutResId(): Int =R.layout.galvavik_dialog_red_packet

    companion object {
        fun newInstance(
            context: Context,
            lantaRenContext: LantaRenContext?,
            roomID: String, source:Int
        ): RedPacketDialog {
            val fragment = RedPacketDialog(lantaRenContext)
            val bundle = Bundle()
            // Both values go in as Serializable, so readArguments must read them with
            // getSerializable and the same keys.
            bundle.putSerializable("source",source)
            bundle.putSerializable("roomID",roomID)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Subscribe
    fun onRedPacketDialogDismissEvent(event: RedPacketDialogDismissEvent) {
        dismissDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        val ctx = super.onCreateDialog(savedInstanceState)
        //去掉黑平层
        ctx.window?.setDimAmount(0.0f)
        return ctx
    }
}
