/*
 * Binds one row per invite reward box, showing whether it is reached or locked, the reward type
 * icon, the amount and the progress toward the next box. currentValue and type are fixed when the
 * adapter is built, so every row is judged against the same value.
 */
package app.union.invite

import android.content.Context
import android.view.View
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikItemUnionInviteBoxBinding
import com.galvavik.android.main.me.invite.model.UnionInviteBoxModel

class UnionInviteBoxAdapter(context: Context, items: List<UnionInviteBoxModel>, private val currentValue: Long, private val type: Int) : BindingAdapter<GalvavikItemUnionInviteBoxBinding, UnionInviteBoxModel>(context, items) {

    override fun bindItem(itemVBinding: GalvavikItemUnionInviteBoxBinding, data: UnionInviteBoxModel, position: Int) {
        itemVBinding.let {
            // A box counts as reached once currentValue meets its threshold, so currentValue 5
            // with num 5 shows the reached icon.
            it.ivBox.setImageResource(if (currentValue >= data.num) AppResourceIds.iconBoxReached else AppResourceIds.iconBoxLocked)
            it.ivRewardType.setImageResource(if (this.type == 1) AppResourceIds.iconRewardTypeOne else AppResourceIds.iconRewardTypeOther)
            it.tvRewardCount.text = "+${data.reward_amount}"
            it.tvRewardProgressName.text = ResourceUtils.getString(ResourceIds3.unionInviteBoxProgress, data.num)
            // A next_num of 0 hides the bar, so that row shows no progress.
            when (data.next_num) {
                0 -> it.progressBar.visibility = View.GONE
                else -> {
                    // With num 10, next_num 30 and currentValue 16, the bar shows
                    // (16-10)/(30-10)*100 = 30, and once currentValue reaches 30 it is capped at
                    // 100.
                    it.progressBar.visibility = View.VISIBLE
                    // Percentage of the way from this box's threshold to the next one
                    it.progressBar.progress = if (currentValue >= data.next_num) 100 else ((currentValue - data.num).toFloat() / (data.next_num - data.num) * 100).toInt()
                }
            }
        }
    }
}
