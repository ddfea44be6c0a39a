/*
 * Runs the chat keyboard's GIF panel: showPanel attaches searchWatcher through the Callback, and
 * each new trimmed text asks GifSearchHelper for either trending GIFs (empty text) or a keyword
 * search. Replies come back over the event bus to onGifResult, which keeps only replies this
 * fragment sent and that still match the current keyword, then refills the shared items list the
 * grid adapter reads. The fragment registers for events when its view is created and unregisters
 * when the view is destroyed, so results only reach it while a view exists.
 */
package com.galvavik.android.main.chat.keyboard.fragment

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config2.GifItem
import app.config2.GifSearchHelper
import com.base.image.loader.PictureLoader
import com.galvavik.android.ResourceIds
import com.galvavik.android.api.GiftApiResult
import com.galvavik.android.databinding.FragmentChattingPanelGifBinding
import com.galvavik.android.databinding.ItemLayoutChattingGifpanelBinding
import com.galvavik.android.main.chat.keyboard.ChatKeyboardActions
import com.galvavik.android.sys.EventBusProxy
import org.greenrobot.eventbus.Subscribe
import textwatcher.SimpleTextWatcher

/**
 * The GIF search that takes the place of the chat panels: it shows the trending GIFs, searches
 * for the text typed into the keyboard layout's GIF input (through [Callback.addSearchWatcher]),
 * and sends the GIF that is tapped. Results arrive as [GiftApiResult] events from
 * [GifSearchHelper].
 */
class GifPanelFragment : Fragment() {

    /**
     * Implemented by the host; the fragment reports search start, end and reset through it, and
     * passes its watcher to it so the host attaches it to its own text input.
     */
    interface Callback {
        fun removeSearchWatcher(watcher: SimpleTextWatcher)
        fun addSearchWatcher(watcher: SimpleTextWatcher)
        fun onSearchStart()
        fun onSearchEnd()
        fun onSearchReset()
        fun onGifSelected(url: String)
        fun onClearEnabled(enable: Boolean)
    }

    private var callback: Callback? = null
    private var binding: FragmentChattingPanelGifBinding? = null
    /**
     * Replaced as a whole on each accepted result; the adapter reads it directly.
     */
    private val items = ArrayList<GifItem>()
    /**
     * The last trimmed text acted on; empty means trending mode.
     */
    private var keyword: String = ""

    private val searchWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString()?.trim().orEmpty()
            // The clear button follows every change, even one that leaves the keyword the same.
            callback?.onClearEnabled(text.isNotEmpty())
            // Stops repeat requests: typing a trailing space after "cat" trims back to "cat", so
            // no new search starts.
            if (text == keyword) return
            keyword = text
            if (text.isEmpty()) {
                callback?.onSearchReset()
                GifSearchHelper.loadTrending(this@GifPanelFragment)
            } else {
                callback?.onSearchStart()
                GifSearchHelper.searchGifs(this@GifPanelFragment, text)
            }
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /** Shows the panel in the screen's GIF container, adding it there the first time. */
    fun showPanel(fragmentManager: FragmentManager) {
        val transaction = fragmentManager.beginTransaction()
        // A fragment already added is only shown again; otherwise it is added to the container
        // under TAG.
        if (isAdded) {
            transaction.show(this)
        } else {
            transaction.add(ResourceIds.idGifPanelContainerFl, this, TAG)
        }
        transaction.commitAllowingStateLoss()
        // The same watcher object is removed in hidePanel, so each show and hide pair up.
        callback?.addSearchWatcher(searchWatcher)
    }

    fun hidePanel(fragmentManager: FragmentManager) {
        callback?.removeSearchWatcher(searchWatcher)
        // Hiding is skipped when the fragment was never added.
        if (isAdded) {
            fragmentManager.beginTransaction().hide(this).commitAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vb = FragmentChattingPanelGifBinding.inflate(inflater, container, false)
        binding = vb
        // Three GIFs per row.
        vb.idRecyclerView.layoutManager = GridLayoutManager(inflater.context, 3)
        vb.idRecyclerView.adapter = GifAdapter()
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering before the first trending request means its reply can be received.
        EventBusProxy.register(this)
        GifSearchHelper.loadTrending(this)
    }

    override fun onDestroyView() {
        EventBusProxy.unregister(this)
        // Cleared so onGifResult stops touching views once the view is gone.
        binding = null
        super.onDestroyView()
    }

    @Subscribe
    fun onGifResult(result: GiftApiResult) {
        // Replies to other requesters share the bus and are ignored.
        if (!result.isSentBy(this)) return
        // A reply for a keyword that is no longer typed is dropped.
        if (result.gifType == 2 && result.searchKeyword != keyword) return
        // A reply whose gifType is not 2 is dropped once a keyword is typed; a trending reply that
        // lands after the user typed "cat" does not replace the search.
        if (result.gifType != 2 && keyword.isNotEmpty()) return
        // Only gifType 2 replies end the search state.
        if (result.gifType == 2) callback?.onSearchEnd()
        items.clear()
        // A null item list leaves the list empty, which shows the no-data tip.
        result.items?.let { items.addAll(it) }
        // The list is still updated when there is no view, but nothing is drawn.
        val vb = binding ?: return
        vb.idNodataTipsTv.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        vb.idRecyclerView.adapter?.notifyDataSetChanged()
    }

    private fun onGifClick(item: GifItem) {
        (activity as? ChatKeyboardActions)?.sendGif(item.url)
        callback?.onGifSelected(item.url)
    }

    private class GifHolder(val binding: ItemLayoutChattingGifpanelBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class GifAdapter : RecyclerView.Adapter<GifHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifHolder =
            GifHolder(ItemLayoutChattingGifpanelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: GifHolder, position: Int) {
            val item = items[position]
            holder.binding.idGifLoadingView.visibility = View.GONE
            // The hot indicator marks rows only in trending mode, when the keyword is empty.
            holder.binding.idIndicatorHotLl.visibility = if (keyword.isEmpty()) View.VISIBLE else View.GONE
            PictureLoader.loadImage(item.url, holder.binding.idGifMiv)
            // The listener captures the item bound here, so a rebound row sends its new GIF.
            holder.binding.root.setOnClickListener { onGifClick(item) }
        }
    }

    companion object {
        private const val TAG = "GifPanelFragment"
    }
}
