/*
 * Shows a fixed two-page ranking screen: a top-rank header at position 0 and a category list at
 * position 1. Both holders are kept in fields for callers. updateTopRank pushes data straight into
 * the header holder. getRecyclerView exposes the list holder's current RecyclerView.
 */
package app.ui.family

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.family.ui.FamilyCategoryViewHolder
import app.family.ui.FamilyHeaderViewHolder
import com.galvavik.android.ResourceIds2
import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.main.me.ui.me.RecyclerViewProvider
import java.lang.ref.WeakReference

class FamilyRankAdapter(private val activityRef: WeakReference<FragmentActivity>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), RecyclerViewProvider {

    private var topRankHolder: FamilyHeaderViewHolder? = null
    private var rankHolder: FamilyCategoryViewHolder? = null

    override fun getRecyclerView(): RecyclerView? = rankHolder?.getCurrentRecyclerView()

    fun getRankHolder(): FamilyCategoryViewHolder? = rankHolder

    /**
     * If the header holder has not been created yet, the call does nothing and the data is not
     * kept for later.
     */
    fun updateTopRank(topRank: List<FamilyInfoModel>?) {
        topRankHolder?.bindTopRank(topRank)
    }

    override fun getItemCount(): Int {
        return 2
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 不需要在这里进行数据绑定
    }

    /**
     * Each call replaces the stored holder of that type, so the fields always point to the most
     * recently created holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(ResourceIds2.g5, parent, false)
            topRankHolder = FamilyHeaderViewHolder(view)
            return topRankHolder!!

        }

        val view = LayoutInflater.from(parent.context)
            .inflate(ResourceIds2.Hb, parent, false)
        rankHolder = FamilyCategoryViewHolder(view, activityRef)
        return rankHolder!!

    }


}
