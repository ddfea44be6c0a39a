/*
 * Shows GameConfig items in a list, one GameToolItemViewHolder per item, each built from an
 * inflated profile game-item layout. A tap on a row passes that row's GameConfig to the callback
 * given to the constructor.
 */
package com.galvavik.android.main.me.adapter

import com.base.widget.adapter.BaseListAdapter

import android.content.Context
import android.view.ViewGroup

import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikLayoutProfileGameItemBinding
import com.galvavik.android.model.GameConfig

import evvinor.holder.GameToolItemViewHolder

class GameConfigAdapter(
    private val context: Context,
    private val callbackMethod: ((GameConfig) -> Unit)
) :
    BaseListAdapter<GameToolItemViewHolder, GameConfig>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameToolItemViewHolder {
        val binding =
            GalvavikLayoutProfileGameItemBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        return GameToolItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameToolItemViewHolder, position: Int) {
        // A position with no item is skipped, so the holder is neither bound nor given a click
        // handler.
        val item = getItem(position) ?: return
        holder.bind(item)

        // The item is looked up again at click time by the position captured at bind. If that
        // lookup returns null, the callback is not run.
        holder.itemView.setOnClickFunction {
            getItem(position)?.let(callbackMethod)
        }
    }
}
