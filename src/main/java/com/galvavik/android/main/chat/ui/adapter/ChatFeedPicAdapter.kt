/*
 * Binds image URLs into a grid of at most four thumbnails, loading each as a small image; a null
 * list shows nothing.
 */
package com.galvavik.android.main.chat.ui.adapter

import android.content.Context
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.databinding.GalvavikItemChatFeedVhImgItemBinding

class ChatFeedPicAdapter(context: Context?, private val pics: MutableList<String>?) : BindingAdapter<GalvavikItemChatFeedVhImgItemBinding, String>(context, pics) {
    override fun getItemCount(): Int {
        // Caps the count at four, so URLs past the fourth are never bound.
        return if ((pics?.size ?: 0) > 4) {
            4
        } else {
            pics?.size ?: 0
        }
    }

    override fun bindItem(itemVBinding: GalvavikItemChatFeedVhImgItemBinding, data: String, position: Int) {
        var picurl = data
        // URLs ending in ".gif" get a query parameter asking for webp format, joined with "&" if a
        // "?" is already present. For example, "p.gif" becomes
        // "p.gif?x-oss-process=image/format,webp".
        picurl = if (picurl.endsWith(".gif")) {
            if (picurl.contains("?")) {
                "$picurl&x-oss-process=image/format,webp"
            } else {
                "$picurl?x-oss-process=image/format,webp"
            }
        } else {
            picurl
        }
        PictureLoader.loadPicture(picurl, itemVBinding.ivPicture, ImageSourceType.SMALL_IMAGE)
    }
}
