package app.chat2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.event.callback.ValueCallback
import com.galvavik.android.main.chat.keyboard.BaseChattingKeyboardLayout.PanelItem
import com.galvavik.android.main.chat.keyboard.fragment.MorePanelFragment
import com.galvavik.android.main.chat.keyboard.fragment.PhotoPanelFragment
import com.galvavik.android.room.bigEmoji.ui.EmotionPanelFragment

/**
 * The pages under the chat input's panel row, one per [PanelItem] in row order: the photo panel
 * (4), the emoji panel (2, whose picks the chat sends) and the "more"
 * panel (8), whose entries are reported to the item click listener. The other entries act on
 * their own and get an empty page.
 */
class PanelsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val panels: List<PanelItem>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private var itemClickListener: ValueCallback<PanelItem>? = null

    fun setOnItemClickListener(listener: ValueCallback<PanelItem>) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int = panels.size

    override fun createFragment(position: Int): Fragment = when (panels[position].id) {
        4 -> PhotoPanelFragment()
        2 -> EmotionPanelFragment()
        8 -> MorePanelFragment().setAction { item -> itemClickListener?.call(item) }
        else -> Fragment()
    }
}
