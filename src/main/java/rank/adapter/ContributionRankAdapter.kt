/*
 * Adapter for contribution rank rows. onCreateViewHolder inflates the row binding with the base
 * adapter's layoutInflater and wraps it in a ContributionRankViewHolder. onBindViewHolder then
 * hands the item at each position to that holder's bind.
 */
package rank.adapter

import android.content.Context
import android.view.ViewGroup
import com.base.widget.adapter.BaseListAdapter
import com.galvavik.android.databinding.GalvavikFragmentContributionRankViewholderBinding
import com.galvavik.android.rank.model.ContributionItemBean
import contribution.rank.ContributionRankViewHolder

/**
 * 贡献榜列表适配器
 * 负责将 ContributionItemBean 数据绑定到对应的 ViewHolder 中
 */
class ContributionRankAdapter(private var context: Context?) :
    BaseListAdapter<ContributionRankViewHolder, ContributionItemBean>(context) {

    /**
     * 绑定数据到 ViewHolder
     */
    override fun onBindViewHolder(holder: ContributionRankViewHolder, position: Int) {
        val user = getItem(position)
        // When getItem returns null, bind is skipped, so a recycled holder keeps whatever it
        // showed before.
        if (user != null) {
            holder.bind(user)
        }
    }

    /**
     * 创建 ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContributionRankViewHolder {
        // Passing false for attachToRoot leaves adding the row view to the RecyclerView itself.
        val binding = GalvavikFragmentContributionRankViewholderBinding.inflate(layoutInflater,parent, false)
        return ContributionRankViewHolder(binding)
    }
}
