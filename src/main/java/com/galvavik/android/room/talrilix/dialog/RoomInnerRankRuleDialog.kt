/*
 * Shows a bottom sheet that hosts a web page of rank rules. When its layout is bound, it puts a
 * web-view child fragment into rule_container, pointed at the URL from
 * LayoutDirectionHelper.rankRuleUrl(). The window behind the sheet is not dimmed. A delivered
 * CloseWebViewDialog event dismisses the dialog.
 */
package com.galvavik.android.room.talrilix.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.Subscribe
import com.base.sys.web.core.AppWebViewJsBridge
import com.base.widget.dialog.BaseBottomDialogFragment
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikDialogRoomInnerRankRuleBinding
import com.galvavik.android.room.talrilix.fragment.RoomInnerRankRuleWebViewFragment
import direction.LayoutDirectionHelper

class RoomInnerRankRuleDialog : BaseBottomDialogFragment() {
    private lateinit var binding: GalvavikDialogRoomInnerRankRuleBinding

    /**
     * EventBus delivers this event only while this instance is registered with it; each delivery
     * calls dismissDialog.
     */
    @Subscribe
    fun jsCloseWebDialog(event: AppWebViewJsBridge.CloseWebViewDialog) {
        dismissDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            window?.run {
                // A dim amount of zero leaves the screen behind the sheet fully visible.
                setDimAmount(0f)
            }
        }

    override fun getLayoutResId() = R.layout.galvavik_dialog_room_inner_rank_rule

    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikDialogRoomInnerRankRuleBinding.bind(view)
        setupContent()
    }

    @SuppressLint("CommitTransaction")
    private fun replaceFragment(containerId: Int, fragment: Fragment) {
        // replace removes any fragment already in the container, so running setup again still
        // leaves one web fragment, tagged with its class simple name. commitAllowingStateLoss lets
        // the commit run even after state has been saved, but the change may then be lost on
        // restore.
        childFragmentManager.beginTransaction()
            .replace(containerId, fragment, fragment::class.simpleName)
            .commitAllowingStateLoss()
    }

    private fun setupContent() {
        addRuleFragment()
    }

    private fun addRuleFragment() {
        replaceFragment(
            R.id.rule_container,
            RoomInnerRankRuleWebViewFragment(LayoutDirectionHelper.rankRuleUrl())
        )
    }

    companion object Factory {

        /**
         * The context parameter is not read, and the dialog starts with an empty arguments Bundle.
         */
        fun createDialog(
            context: Context
        ): RoomInnerRankRuleDialog {
            val dialog = RoomInnerRankRuleDialog()
            dialog.arguments = Bundle()
            return dialog
        }
    }
}
