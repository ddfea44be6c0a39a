/*
 * Shows MineMeFunModel entries, one MineMeFunViewHolder per item, each built from an inflated item
 * layout. A row tap passes that row's model to the optional callback, and nothing is called when
 * the callback is null.
 */
package com.galvavik.android.main.me.adapter

import com.base.widget.adapter.BaseListAdapter

import android.content.Context
import android.view.ViewGroup

import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikItemMineMeFunBinding
import com.galvavik.android.main.me.adapter.viewholder.MineMeFunViewHolder
import com.galvavik.android.main.me.model.MineMeFunModel

class MineMeFunAdapter(
    private val context: Context?,
    private val callbackMethod: ((MineMeFunModel) -> Unit)?
) : BaseListAdapter<MineMeFunViewHolder, MineMeFunModel>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineMeFunViewHolder {
        val binding = GalvavikItemMineMeFunBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return MineMeFunViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MineMeFunViewHolder, position: Int) {
        // Positions with no item are left unbound and get no click handler.
        val item = getItem(position) ?: return
        holder.bind(item)
        // The model is fetched again by the bound position when the tap happens. If it is missing,
        // or the callback is null, the tap does nothing.
        holder.itemView.setOnClickFunction {
            getItem(position)?.let { callbackMethod?.invoke(it) }
        }
    }
}
