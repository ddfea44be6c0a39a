/*
 * Keeps avatar images in BaseListAdapter's dataList and builds each row as a bare full-width
 * ImageView that keeps the image's aspect ratio. Binding prefers the upload's local file over its
 * URL, and refreshItem lets a caller redraw one avatar's row once that state changes.
 */
package com.galvavik.android.setting.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.base.image.loader.PictureLoader
import com.galvavik.android.setting.model.UserAvatar
import com.base.widget.adapter.BaseListAdapter

/** The avatar wall: one image a [UserAvatar], its local file while it uploads, else its imageUrl. */
class UserAvatarAdapter(context: Context?) :
    BaseListAdapter<UserAvatarAdapter.AvatarHolder, UserAvatar>(context) {

    class AvatarHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /** Redraws the row(s) of [item]. */
    fun refreshItem(item: UserAvatar?) {
        /**
         * Matches by identity, so an equal but different UserAvatar object is not refreshed; every
         * row holding the same object is.
         */
        dataList.forEachIndexed { index, avatar -> if (avatar === item) notifyItemChanged(index) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarHolder {
        val view = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
            adjustViewBounds = true
        }
        return AvatarHolder(view)
    }

    override fun onBindViewHolder(holder: AvatarHolder, position: Int) {
        val item = getItem(position)
        // An empty localPath counts as none and falls back to imageUrl; a null item passes null to
        // the loader.
        PictureLoader.loadImage(item?.localPath?.takeIf { it.isNotEmpty() } ?: item?.imageUrl, holder.imageView)
    }
}
