/*
 * Shows a list of emoji cover images. Each string item is handed to PictureLoader as the image
 * source for that row's cover view.
 */
package app.chat2

import android.content.Context
import com.base.image.loader.PictureLoader
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.databinding.GalvavikLayoutItemFastEmojiBinding

/**
 * The list may be null. It is passed unchanged to the BindingAdapter base.
 */
class EmojiCoverAdapter(mContext: Context, list: List<String>?) :
    BindingAdapter<GalvavikLayoutItemFastEmojiBinding, String>(mContext, list) {

    override fun bindItem(itemVBinding: GalvavikLayoutItemFastEmojiBinding, data: String, position: Int) {
        itemVBinding.run {
            PictureLoader.loadImage(data, idEmojiCoverIv);
        }
    }
}
