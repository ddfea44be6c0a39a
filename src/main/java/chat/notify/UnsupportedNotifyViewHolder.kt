/*
 * Wraps the unsupported-item binding's root and adds no bind logic of its own.
 */
package chat.notify

import com.galvavik.android.databinding.GalvavikItemNotifyUnSupportBinding

class UnsupportedNotifyViewHolder(private val binding: GalvavikItemNotifyUnSupportBinding) : NotifyViewHolder(binding.root)
