package com.galvavik.android.room.msg.ui.adpater.viewholder

/**
 * The voice room's message holders name their base class so; it is the at-user message holder.
 */
typealias VoiceMsgBaseViewHolder = AtUserMessageViewHolder
