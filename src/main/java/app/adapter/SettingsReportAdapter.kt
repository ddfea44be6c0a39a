/*
 * Binds report items into settings rows, showing only each item's name as the row title. The
 * position argument is ignored.
 */
package app.adapter

import android.content.Context
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.databinding.GalvavikItemLayoutSettingsBinding
import com.galvavik.android.setting.model.GalvavikReportItemModel

class SettingsReportAdapter(context: Context, list: List<GalvavikReportItemModel>?) :
    BindingAdapter<GalvavikItemLayoutSettingsBinding, GalvavikReportItemModel>(context, list) {

    override fun bindItem(itemVBinding: GalvavikItemLayoutSettingsBinding, data: GalvavikReportItemModel, position: Int) {
        itemVBinding.tvTitle.text = data.name
    }

}
