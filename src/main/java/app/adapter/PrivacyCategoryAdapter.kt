/*
 * Binds privacy setting groups, each with a title and a nested list. The title is hidden when it
 * is null or empty. The nested list is a PrivacySettingAdapter built from the group's items, and
 * the same callback is handed down, so taps on single settings reach whoever created this adapter.
 */
package app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.databinding.GalvavikItemPrivacyCategoryBinding
import com.galvavik.android.setting.model.PrivacySettingItemModel
import com.galvavik.android.setting.model.PrivacySettingModel

class PrivacyCategoryAdapter(private val context: Context, list: List<PrivacySettingModel>?, private val callBack: ((PrivacySettingItemModel, View) -> Unit)?) :
    BindingAdapter<GalvavikItemPrivacyCategoryBinding, PrivacySettingModel>(context, list) {

    override fun bindItem(itemVBinding: GalvavikItemPrivacyCategoryBinding, data: PrivacySettingModel, position: Int) {
        itemVBinding.apply {
            tvTitle.visibility = if (TextUtils.isEmpty(data.title)) View.GONE else View.VISIBLE
            tvTitle.text = data.title

            // A new child adapter is created on every bind, so the nested list always reflects the
            // current group's items.
            val recyclerViewAdapter = PrivacySettingAdapter(context, data.list, callBack)
            recyclerViewChild.adapter = recyclerViewAdapter
        }
    }
}
