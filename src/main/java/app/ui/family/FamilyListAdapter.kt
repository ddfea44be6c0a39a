/*
 * Binds one family row with its cover, name, description, a member count and an optional level
 * badge. The join button passes the row's model to the optional callback.
 */
package app.ui.family

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikItemFamilyListBinding
import com.galvavik.android.family.model.FamilyInfoModel

class FamilyListAdapter(
    private val context: Context,
    list: List<FamilyInfoModel>?,
    private val callBack: ((FamilyInfoModel) -> Unit)?
) : BindingAdapter<GalvavikItemFamilyListBinding, FamilyInfoModel>(context, list) {

    private fun dispatchClick(c: FamilyInfoModel, v: View) {
        callBack?.invoke(c)
    }

    override fun bindItem(
        itemVBinding: GalvavikItemFamilyListBinding,
        data: FamilyInfoModel,
        position: Int
    ) {
        PictureLoader.loadImage(data.image, itemVBinding.ivCover)
        itemVBinding.tvName.text = data.familyName

        // A null or empty description falls back to a fixed string resource, so the intro line is
        // never blank.
        val info = if (TextUtils.isEmpty(data.familyDescription)) {
            ResourceUtils.getString(ResourceIds3.x3)
        } else {
            data.familyDescription
        }
        itemVBinding.tvIntro.text = info
        // Current and maximum member counts, for example "12/50".
        itemVBinding.tvCount.text = "${data.memberNum}/${data.memberNumMax}"

        // Only the button reacts to taps, not the whole row.
        itemVBinding.tvButton.setOnClickFunction {
            dispatchClick(data, itemVBinding.tvButton)
        }
        val model = data.familyLevel
        // The badge's visibility is set on both branches, so a recycled row never keeps another
        // family's badge.
        if (!TextUtils.isEmpty(model.levelIcon)) {
            itemVBinding.ivFamily.visibility = View.VISIBLE
            PictureLoader.loadImage(model.levelIcon, itemVBinding.ivFamily)
        } else {
            itemVBinding.ivFamily.visibility = View.GONE
        }
    }
}
