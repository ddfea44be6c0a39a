/*
 * Pages through game entries as fixed-size square icons, reusing item views through the base
 * class's recycled pool. createItem inflates a view and attaches a ViewHolder to it, and bindItem
 * later finds that holder again and binds the entry at the requested position. Tapping an icon
 * with a non-empty url opens the link through LinkDispatcher and then reports a game entry with
 * the adapter's source and the entry id.
 */
package app.game.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.galvavik.android.LayoutIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.model.GameConfig
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.views.XShapeImageView

import app.ui.recycled.RecycledPagerAdapter

class GameConfigPagerAdapter(
    val context: Context,
    viewRecycledPool: RecycledPagerAdapter.ViewRecycledPool?,
    val configs: List<GameConfig>?,
    val source: Int
) : RecycledPagerAdapter<GameConfig>(context, viewRecycledPool, configs) {

    /**
     * createItem stores this holder on the item view under item_holder_tag, and bindItem
     * reads it back from there on every rebind.
     */
    inner class ViewHolder(val itemView: View) {

        /**
         * If the layout has no game_icon view, bind does nothing at all.
         */
        private val imageView: XShapeImageView? = this@ViewHolder.itemView.findViewById(ResourceIds.game_icon)

        fun bind(item: GameConfig) {
            imageView?.let { image ->
                val layoutParams = image.layoutParams as? FrameLayout.LayoutParams
                layoutParams?.width = ResourceUtils.dpToPx(56f)
                layoutParams?.height = ResourceUtils.dpToPx(56f)

                // Stores the bound entry on the icon so other code holding the view can read it
                // back.
                image.tag = item

                image.let {
                    (it.hierarchy as? GenericDraweeHierarchy)
                        ?.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                }

                PictureLoader.loadPicture(item.fidSquare, image, ImageSourceType.ORIGIN_IMAGE)

                // Recycled views may still carry the previous entry's click handler, so an empty
                // or null url clears it explicitly.
                if (!TextUtils.isEmpty(item.url)) {
                    image.setOnClickFunction {
                        // When the context is not a FragmentActivity, the tap neither opens the
                        // link nor reports.
                        val activity = context as? FragmentActivity
                        if (activity != null) {
                            LinkDispatcher.dispatch(activity, item.url, item.halfPageStyle)
                            AppEventReporter.reportGameEnter(source, item.id)
                        }
                    }
                } else {
                    image.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * A null list counts as zero pages.
     */
    override fun getCount(): Int = configs?.size ?: 0

    /**
     * A view without a stored holder is left unbound; position indexes the base class's dataList.
     */
    override fun bindItem(convertView: View, position: Int) {
        (convertView.getTag(ResourceIds.item_holder_tag) as? ViewHolder)?.let {
            it.bind(dataList[position])
        }
    }

    /**
     * The view is inflated without attaching it to parent, and the holder is tagged on it so
     * bindItem can find it.
     */
    override fun createItem(parent: ViewGroup, position: Int): View {
        val view = inflater.inflate(LayoutIds.item_game_config, parent, false)
        val holder = ViewHolder(view)
        holder.itemView.setTag(ResourceIds.item_holder_tag, holder)
        return holder.itemView
    }
}
