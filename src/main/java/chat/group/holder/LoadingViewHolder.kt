/*
 * Wraps the root of an inflated chat loading layout binding in a RecyclerView view holder.
 */
package chat.group.holder

import androidx.recyclerview.widget.RecyclerView
import com.galvavik.android.databinding.GalvavikItemChatLoadingBinding

class LoadingViewHolder(binding: GalvavikItemChatLoadingBinding) : RecyclerView.ViewHolder(binding.root)
