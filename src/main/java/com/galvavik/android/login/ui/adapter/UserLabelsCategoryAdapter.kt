/*
 * Binds each category row by showing its title and building one label view per label, marking a
 * label as selected when its id is in the shared checkResult list. Taps toggle a label, keep
 * checkResult in step with the views and decide whether idCommitButton is enabled.
 */
package com.galvavik.android.login.ui.adapter

import android.content.Context
import android.view.View

import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikItemUserLabelCategoryBinding
import com.galvavik.android.login.model.UserLabelCategoryModel
import com.galvavik.android.login.model.UserResourceModel
import com.galvavik.android.login.widget.UserLabelView

/**
 * 描述：用户标签列表。
 */
class UserLabelsCategoryAdapter(
    private val context: Context,
    list: MutableList<UserLabelCategoryModel>?,
    /**已经选择的标签结果*/
    private val checkResult: ArrayList<UserResourceModel>,
    private val idCommitButton: View,
) : BindingAdapter<GalvavikItemUserLabelCategoryBinding, UserLabelCategoryModel>(context, list) {

    /**
     * The commit button needs at least 3 chosen labels, and selecting more than 14 is refused.
     */
    private val minCount: Int = 3
    private val maxCount: Int = 14

    override fun bindItem(itemVBinding: GalvavikItemUserLabelCategoryBinding, data: UserLabelCategoryModel, position: Int) {
        itemVBinding.idTitle.setText(data.classify)
        // Rows are recycled, so old label views are cleared before rebuilding, or labels would
        // pile up on each rebind.
        itemVBinding.labelLayout.removeAllViews()
        data.labels?.forEach { model: UserResourceModel ->
            val labelView = UserLabelView(context)
            labelView.setBackground(source = R.drawable.shape_user_label_selected)
            labelView.setMargin(margin = ResourceUtils.dp2px(16f))
            labelView.setSelected(false)
            labelView.bindUserResource(data = model)
            //是否处于choice中
            for (index in 0 until checkResult.size) {
                // Selection is matched by id, so a different instance with the same id still shows
                // as selected.
                if (checkResult[index].id == model.id) {
                    labelView.setSelected(true)
                    break
                }
            }
            labelView.setClickAction { view: View ->
                //点击选中
                if (!view.isSelected() && checkResult.size >= maxCount) {
                    // Only adding is blocked at the cap: with 14 chosen, tapping a 15th label
                    // shows a toast and returns, but tapping a selected label still deselects it.
                    ToastUtil.show(R.string.galvavik_mesh_user_label_more_selected_warning_tips)
                    return@setClickAction
                }
                //取反
                view.setSelected(!view.isSelected())
                // After the toggle, a deselected label removes the first entry with its id, and a
                // selected one appends its model.
                if (!view.isSelected()) {
                    for (index in 0 until checkResult.size) {
                        if (checkResult[index].id == model.id) {
                            checkResult.removeAt(index)
                            break
                        }
                    }
                } else {
                    checkResult.add(model)
                }
                // Checked on every tap, so going from 3 selections to 2 disables the button.
                idCommitButton.isEnabled = checkResult.size >= minCount
            }
            itemVBinding.labelLayout.addView(labelView)
        }
    }
}
