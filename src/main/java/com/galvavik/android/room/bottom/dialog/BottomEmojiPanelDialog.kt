/*
 * Shows a bottom dialog whose content is an EmojiPanelFragment hosted as a child fragment.
 * bindContent binds the root view it receives, then fills fragment_container through the child
 * fragment manager.
 */
package com.galvavik.android.room.bottom.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.base.widget.dialog.BaseBottomDialogFragment
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikLantaRenBottomEmojiPanelDialogBinding
import com.galvavik.android.main.chat.keyboard.fragment.EmojiPanelFragment

class BottomEmojiPanelDialog: BaseBottomDialogFragment() {
    /**
     * Null until bindContent sets it.
     */
    private var binding: GalvavikLantaRenBottomEmojiPanelDialogBinding? = null
    override fun getLayoutResId(): Int =  R.layout.galvavik_voice_room_bottom_emoji_panel_dialog

    private fun addChildFragment(containerId: Int, fragment: Fragment) {
        // Tags the child with its simple class name. commitAllowingStateLoss lets the add proceed
        // even after state is saved, though such an add may then not survive a restore.
        childFragmentManager.beginTransaction()
            .add(containerId, fragment,fragment::class.simpleName)
            .commitAllowingStateLoss()
    }

    override fun bindContent(rootView: View, inflater: LayoutInflater) {
        binding = GalvavikLantaRenBottomEmojiPanelDialogBinding.bind(rootView)
        // Adds a fresh EmojiPanelFragment unless one was restored into the container.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            addChildFragment(R.id.fragment_container,EmojiPanelFragment())
        }

    }
}
