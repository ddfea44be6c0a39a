package app.chat2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvavik.android.databinding.LayoutChatPanelItemBinding
import com.galvavik.android.main.chat.keyboard.BaseChattingKeyboardLayout.PanelItem

/**
 * The icon row under the chat input: one button per [PanelItem], each tagged with its item and
 * reporting taps to [onClick]. One entry at a time is selected (its panel is open); the row can be
 * hidden as a whole.
 */
class PanelsAdapter(
    context: Context,
    private val panels: List<PanelItem>,
    private val onClick: (View) -> Unit,
) : RecyclerView.Adapter<PanelsAdapter.PanelHolder>() {

    private val inflater = LayoutInflater.from(context)
    private var selectedId = NONE
    private var shown = true
    private var visible = true
    private var gifSelected = false
    private var ringRed = false

    class PanelHolder(val binding: LayoutChatPanelItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Selects [item], or clears the selection when it is already selected. True when [item] is
     * now selected, that is its panel should open.
     */
    fun select(item: PanelItem): Boolean {
        selectedId = if (selectedId == item.id) NONE else item.id
        notifyDataSetChanged()
        return selectedId == item.id
    }

    fun resetSelection() {
        if (selectedId == NONE) return
        selectedId = NONE
        notifyDataSetChanged()
    }

    /** Whether the panel area is open: a closed panel shows no entry as selected. */
    fun setShown(show: Boolean) {
        shown = show
        notifyDataSetChanged()
    }

    /** Whether the row's buttons are visible at all. */
    fun setVisible(show: Boolean) {
        visible = show
        notifyDataSetChanged()
    }

    /** Whether the GIF search (which replaces the panels) is open: no entry shows selected then. */
    fun setGifSelected(selected: Boolean) {
        gifSelected = selected
        notifyDataSetChanged()
    }

    /** Whether the gift entry (panel 7) shows the red dot of a new ring. */
    fun setRingVisible(show: Boolean) {
        ringRed = show
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = panels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PanelHolder =
        PanelHolder(LayoutChatPanelItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: PanelHolder, position: Int) {
        val item = panels[position]
        val root = holder.binding.root
        root.setBackgroundResource(item.iconResId)
        root.tag = item
        root.isSelected = shown && !gifSelected && item.id == selectedId
        root.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        root.setOnClickListener(onClick)
        holder.binding.idNewTypeRed.visibility = if (ringRed && item.id == 7) View.VISIBLE else View.GONE
    }

    private companion object {
        const val NONE = -1
    }
}
