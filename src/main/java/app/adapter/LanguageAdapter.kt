/*
 * Binds app language entries to rows that show each language's display name and a check mark on
 * the selected entry.
 */
package app.adapter

import android.content.Context
import android.view.View
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.databinding.GalvavikItemLanguageBinding
import com.galvavik.android.setting.model.AppLanguageModel

class LanguageAdapter(context: Context, list: MutableList<AppLanguageModel>?) :
    BindingAdapter<GalvavikItemLanguageBinding, AppLanguageModel>(context, list) {
    override fun bindItem(itemVBinding: GalvavikItemLanguageBinding, data: AppLanguageModel, position: Int) {
        itemVBinding.tvTitle.text = data.language?.showName
        // INVISIBLE rather than GONE keeps the check mark's space, so rows stay aligned.
        itemVBinding.idChecked.visibility = if (data.check) View.VISIBLE else View.INVISIBLE
    }
}
