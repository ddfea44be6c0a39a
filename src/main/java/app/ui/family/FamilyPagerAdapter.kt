/*
 * Drives a fixed two-page detail screen: position 0 is a header page and position 1 is a list
 * page. Each holder is created in onCreateViewHolder and kept in a field, so callers can reach the
 * header and the list's current RecyclerView. The holders fill their own content, so binding does
 * nothing.
 */
package app.ui.family

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.family.ui.FamilyDetailViewHolder
import app.family.ui.FamilyDetailViewHolder2
import com.galvavik.android.ResourceIds2
import com.galvavik.android.main.me.ui.me.RecyclerViewProvider
import java.lang.ref.WeakReference

/**
 * 家族详情页面适配器
 */
class FamilyPagerAdapter(
    private val activityRef: WeakReference<FragmentActivity>,
    private val familyId: Long
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RecyclerViewProvider {

    /**
     * Both holder fields stay null until the RecyclerView creates the matching view type, and each
     * creation overwrites the field with the newest holder.
     */
    private var headerHolder: FamilyDetailViewHolder2? = null
    private var listHolder: FamilyDetailViewHolder? = null

    /**
     * Returns null until the list page exists.
     */
    override fun getRecyclerView(): RecyclerView? = listHolder?.getCurrentRecyclerView()

    fun getHeaderHolder(): FamilyDetailViewHolder2? = headerHolder

    override fun getItemCount(): Int {
        return 2
    }

    /**
     * View type equals position: 0 for the header and 1 for the list.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 不需要在这里进行数据绑定
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(ResourceIds2.e5, parent, false)
            headerHolder = FamilyDetailViewHolder2(view)
            return headerHolder!!

        }

        val view = LayoutInflater.from(parent.context)
            .inflate(ResourceIds2.Ib, parent, false)
        listHolder = FamilyDetailViewHolder(view, activityRef, familyId)
        return listHolder!!

    }
}
