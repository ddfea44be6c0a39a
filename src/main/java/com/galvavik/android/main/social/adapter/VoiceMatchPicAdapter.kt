/*
 * Shows a list of image URLs as RecyclerView items and loads each one into the item's picture
 * view. With two or more URLs, getItemCount reports Int.MAX_VALUE. onBindViewHolder then maps
 * every adapter position back into the list by modulo, so the pictures repeat in order as the user
 * keeps scrolling.
 */
package com.galvavik.android.main.social.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.image.loader.PictureLoader
import com.galvavik.android.databinding.GalvavikItemVoiceMatchPicBinding
import libx.android.common.CommonLog

class VoiceMatchPicAdapter(
    private val context: Context,
    private var imageUrls: ArrayList<String>
) : RecyclerView.Adapter<VoiceMatchPicAdapter.VoiceMatchPicViewHolder>() {

    class VoiceMatchPicViewHolder(val binding: GalvavikItemVoiceMatchPicBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VoiceMatchPicViewHolder {
        val binding = GalvavikItemVoiceMatchPicBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return VoiceMatchPicViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: VoiceMatchPicViewHolder,
        position: Int
    ) {
        try {
            // Modulo folds the huge position range onto the list; with 3 URLs, position 7 gives
            // index 1, so items run 0, 1, 2, 0, 1 and so on.
            val currentPosition = position % imageUrls.size
            val url = imageUrls[currentPosition]
            with(holder.binding) {
                PictureLoader.loadImage(url, this.ivPicture)
            }
        } catch (e: Throwable) {
            // Any failure while binding, including one from the loader, is logged rather than
            // thrown, and the item keeps whatever picture it showed before.
            CommonLog.e("safeThrowable", e)
        }
    }

    override fun getItemCount(): Int {
        // No image gives no item and one image gives one item so it does not cycle; any other size
        // reports Int.MAX_VALUE for endless scrolling.
        if (imageUrls.size <= 1) {
            return imageUrls.size
        }
        return Int.MAX_VALUE
    }
}
