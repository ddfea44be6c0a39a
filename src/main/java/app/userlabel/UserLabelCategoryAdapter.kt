/*
 * Lists label categories, each as a title with its labels laid out as selectable views. Choices
 * are recorded in a caller-owned list that all categories share. Selection state is matched by
 * label id, so a recycled row shows the right state after rebinding, and every toggle re-evaluates
 * whether the commit button is enabled.
 */
package app.userlabel

import android.content.Context
import android.view.View
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResString
import com.galvavik.android.databinding.GalvavikItemUserLabelCategoryBinding
import com.galvavik.android.login.model.UserLabelCategoryModel
import com.galvavik.android.login.model.UserResourceModel
import com.galvavik.android.login.widget.UserLabelView

class UserLabelCategoryAdapter(
    private val context: Context,
    dataList: List<UserLabelCategoryModel>?,
    private val selectedLabels: ArrayList<UserResourceModel>,
    private val commitButton: View
) : BindingAdapter<
        GalvavikItemUserLabelCategoryBinding,
        UserLabelCategoryModel>(context, dataList) {

    // Most labels that may be selected, and fewest needed to enable the commit button
    private val maxSelectCount = 14
    private val minSelectCount = 3
    override fun bindItem(
        viewBinding: GalvavikItemUserLabelCategoryBinding,
        item: UserLabelCategoryModel,
        position: Int
    ) {
        viewBinding.idTitle.setText(item.classify)
        val labelLayout=viewBinding.labelLayout
        // Rows are recycled, so old label views are cleared before new ones are added, and a
        // category without labels stays empty.
        labelLayout.removeAllViews()
        val labels=item.labels?:return
        labels.forEach { label->
            val labelView=UserLabelView(context)
            labelView.setBackground(AppResourceIds.userLabelBackground)
            labelView.setMargin(ResourceUtils.dpToPx( 16f))
            labelView.isSelected=false
            labelView.bindUserResource(label)
            if (selectedLabels.any { it.id==label.id }){
                labelView.isSelected=true
            }
            labelView.setOnClickFunction {
                // Deselecting is always allowed, and only adding a 15th label is blocked with a
                // toast.
                if (!it.isSelected&&selectedLabels.size>=maxSelectCount){
                    ToastUtil.showToastRes( ResString.userLabelLimitTip)
                    return@setOnClickFunction
                }
                it.isSelected=!it.isSelected
                if (!it.isSelected){
                    // Removes only the first entry with this id.
                    for (index in selectedLabels.indices) {
                        if (selectedLabels[index].id==label.id){
                            selectedLabels.removeAt(index)
                            break
                        }
                    }
                }else{
                    selectedLabels.add(label)
                }
                // The button state changes only here, not on bind. With 2 labels selected it stays
                // disabled, and the third click enables it.
                commitButton.isEnabled=selectedLabels.size >= minSelectCount
            }
            labelLayout.addView(labelView)
        }
    }
}
