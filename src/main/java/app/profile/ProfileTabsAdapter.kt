/*
 * Shows exactly two fixed items, a header at position 0 and a category list at every other
 * position, and keeps the holder it last created for each so other code can reach them. The
 * provider interface hands out the list holder's current RecyclerView, and it returns null until
 * that holder has been created. onBindViewHolder does no work, so items are never rebound with
 * data.
 */
package app.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galvavik.android.ResourceIds2
import com.galvavik.android.main.me.ui.me.RecyclerViewProvider
import prinolia.ui.PrinoLiaCategoryViewHolder
import prinolia.ui.PrinoLiaHeaderViewHolder
import java.lang.ref.WeakReference

/**
 * RecyclerView 适配器：position 0 = 头部，position 1 = 列表
 * 列表的 RecyclerView 由 RecyclerViewProvider 对外暴露
 */
class ProfileTabsAdapter(
    private val activityRef: WeakReference<FragmentActivity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RecyclerViewProvider {

    var headerHolder: PrinoLiaHeaderViewHolder? = null
        private set
    var listHolder: PrinoLiaCategoryViewHolder? = null
        private set

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_LIST = 1
    }

    override fun getRecyclerView(): RecyclerView? = listHolder?.getCurrentRecyclerView()


    override fun getItemCount(): Int = 2

    override fun getItemViewType(position: Int): Int =
        if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_LIST

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context).inflate(ResourceIds2.galvavik_prinolia_header_view, parent, false)
            // Creating a new holder replaces the stored one, so each field points to the latest
            // holder of its type.
            headerHolder = PrinoLiaHeaderViewHolder(view)
            headerHolder!!
        } else {
            val view = LayoutInflater.from(parent.context).inflate(ResourceIds2.galvavik_layout_prinolia_category, parent, false)
            listHolder = PrinoLiaCategoryViewHolder(view, activityRef)
            listHolder!!
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 此处不需额外操作
    }
}
