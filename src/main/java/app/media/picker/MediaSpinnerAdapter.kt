/*
 * Supplies album entries to a Spinner. setItems replaces the list and refreshes. The closed
 * spinner shows only the album name, built by createView. Each drop-down row shows the cover, name
 * and item count on a light or dark background chosen by darkTheme. Drop-down rows are inflated
 * fresh on every call and ignore convertView, while the closed view reuses convertView when one is
 * given.
 */
package app.media.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import app.ui.TextViewUtils
import com.base.image.loader.PictureLoader
import com.base.sys.media.MediaSpinnerItem
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.StringIds
import libx.android.image.fresco.widget.ImageFetcher

class MediaSpinnerAdapter(
    private val context: Context,
    private val darkTheme: Boolean = false
) : BaseAdapter(), SpinnerAdapter {

    private val items: MutableList<MediaSpinnerItem> = mutableListOf()
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Items are copied into this adapter's own list, so later changes to the caller's list do not
     * show.
     */
    fun setItems(items: List<MediaSpinnerItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): MediaSpinnerItem {
        // A position outside the list throws IndexOutOfBoundsException.
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Passing true selects the itemAlbumSpinner layout and its first-child TextView.
        return createView(position, convertView, parent, true)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = getItem(position)
        val view = LayoutInflater.from(context).inflate(ResourceIds2.itemAlbumDropdown, parent, false)
        // The cover loads only when a URL exists. The cover view is cast to ImageFetcher for
        // PictureLoader.
        item.getCoverUrl()
            ?.let { PictureLoader.displayImage(it, view.findViewById<View>(ResourceIds.albumCover) as ImageFetcher) }
        view.findViewById<TextView>(ResourceIds.albumName).text = item.getName()
        view.findViewById<TextView>(ResourceIds.albumCount).text = item.getCount().toString()
        // The background colour is set on every row, so each row always gets either the dark or
        // the light resource.
        if (darkTheme) {
            view.findViewById<View>(ResourceIds.albumItemLayout)
                .setBackgroundColor(ResourceUtils.getColor(StringIds.albumBgDark))
        } else {
            view.findViewById<View>(ResourceIds.albumItemLayout)
                .setBackgroundColor(ResourceUtils.getColor(StringIds.albumBgLight))
        }
        return view
    }

    /**
     * The inflate flag chooses both the layout and how the TextView is found. When true, it is
     * child 0 of itemAlbumSpinner. When false, the root of
     * android.R.layout.simple_spinner_dropdown_item is itself the TextView. A reused convertView
     * must have the matching structure, or the casts throw.
     */
    private fun createView(position: Int, convertView: View?, parent: ViewGroup?, inflate: Boolean): View {
        var view = convertView
        if (view == null) {
            val res = if (inflate) {
                ResourceIds2.itemAlbumSpinner
            } else {
                android.R.layout.simple_spinner_dropdown_item
            }
            view = inflater.inflate(res, parent, false)
        }
        val tv: TextView = if (inflate) {
            (view as ViewGroup).getChildAt(0) as TextView
        } else {
            view as TextView
        }
        TextViewUtils.setText(tv, getItem(position).getName())
        return view!!
    }
}
