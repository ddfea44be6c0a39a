package photowall

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.base.image.loader.PictureLoader
import com.base.widget.adapter.BaseListAdapter

/**
 * The picture wall being edited: one square slot a picture fid, an empty string for a free slot
 * (shown blank). The screen edits the slots through getDataList() and redraws.
 */
class PhotoWallAdapter(context: Context?, list: List<String>?) :
    BaseListAdapter<PhotoWallAdapter.SlotHolder, String>(context, null, list) {

    class SlotHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotHolder {
        val size = parent.width / SPAN_GUESS
        val view = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (size > 0) size else ViewGroup.LayoutParams.WRAP_CONTENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
            adjustViewBounds = true
        }
        return SlotHolder(view)
    }

    override fun onBindViewHolder(holder: SlotHolder, position: Int) {
        val fid = getItem(position)
        if (fid.isNullOrEmpty()) {
            holder.imageView.setImageDrawable(null)
        } else {
            PictureLoader.loadImage(fid, holder.imageView)
        }
    }

    private companion object {
        const val SPAN_GUESS = 3
    }
}
