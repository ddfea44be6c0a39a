/*
 * Lays out up to four square thumbnails sized from the screen width. Each URL loads as a small
 * image, and GIF URLs are switched to webp.
 */
package com.galvavik.android.main.chat.ui.adapter

import android.content.Context
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.databinding.GalvavikLayoutChatTopPicWallItemBinding

class ChatTopPicWallAdapter(context: Context, private val pics: MutableList<String>) : BindingAdapter<GalvavikLayoutChatTopPicWallItemBinding, String>(context, pics) {
    override fun getItemCount(): Int {
        return if (pics.size > 4) {
            4
        } else {
            pics.size
        }
    }

    override fun bindItem(itemVBinding: GalvavikLayoutChatTopPicWallItemBinding, data: String, position: Int) {
        val params = itemVBinding.ivPicture.layoutParams
        // Four equal squares share the screen width minus 120dp. On a 1080px screen at 3x density,
        // this gives (1080 - 360) / 4 = 180px per side.
        val size = (ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(120f)) / 4
        params.height = size
        params.width = size
        itemVBinding.ivPicture.layoutParams = params

        var picurl = data

        // GIF URLs get the webp format parameter, joined with "&" when a "?" already exists, the
        // same way as in the feed picture adapter.
        picurl = if (picurl != null && picurl.endsWith(".gif")) {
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
