/*
 * Shows one tab title per label category, coloured by the category's selected flag.
 */
package app.userlabel

import android.content.Context
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikItemUserLabelsTabBinding
import com.galvavik.android.login.model.UserLabelCategoryModel

class UserLabelTabAdapter(private val context: Context, list: List<UserLabelCategoryModel>?) :
    BindingAdapter<GalvavikItemUserLabelsTabBinding, UserLabelCategoryModel>(
        context,
        list
    ) {
    override fun bindItem(
        viewBinding: GalvavikItemUserLabelsTabBinding,
        item: UserLabelCategoryModel,
        position: Int
    ) {
        viewBinding.tvTitle.setText(item.classify)
        // Both branches set the colour on every bind, so a recycled title never keeps the other
        // state's colour, and the colour changes only when the row is bound again.
        if (item.selected){
            viewBinding.tvTitle.setTextColor(ResourceUtils.getColor(StringIds.tabTitleSelected))
        }else{
            viewBinding.tvTitle.setTextColor(ResourceUtils.getColor(StringIds.tabTitleNormal))
        }
    }
}
