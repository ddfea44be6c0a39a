/*
 * Binds OptionDialogEntity items into bottom-dialog rows, setting the title, an optional
 * description and the title color. Null entries are filtered out before the list reaches
 * BindingAdapter, and a null list is passed on as null.
 */
package app.ui.bottomdialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.databinding.GalvavikItemBottomDialogBinding
import com.galvavik.android.widget.dialog.OptionDialogEntity

class OptionAdapter(context: Context, list: List<OptionDialogEntity?>?) :
    BindingAdapter<GalvavikItemBottomDialogBinding, OptionDialogEntity>(context, list?.filterNotNull()) {

    override fun bindItem(
        itemVBinding: GalvavikItemBottomDialogBinding,
        data: OptionDialogEntity,
        position: Int
    ) {
        itemVBinding.tvOption.text = data.title
        itemVBinding.tvOptionDesc.text = data.desc
        // An empty or null desc hides the description view with GONE, so it takes no space. Any
        // other value makes it visible again, which matters when a view is reused for another
        // item.
        itemVBinding.tvOptionDesc.visibility =
            if (TextUtils.isEmpty(data.desc)) View.GONE else View.VISIBLE
        itemVBinding.tvOption.setTextColor(ResourceUtils.getColor(data.textColor))
    }
}
