/*
 * Binds one family-ranking entry into a row: position, family image and level icon, name, id and
 * score, and a tap opens that family's detail screen. Score alignment is fixed once at
 * construction from the language setting.
 */
package app.rank

import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.databinding.GalvavikFragmentRankFamilyViewholderBinding
import com.galvavik.android.family.ui.activity.FamilyDetailActivity
import com.galvavik.android.rank.model.FamilyRankModelBean
import app.settings.AppCommonSp

class FamilyRankViewHolder(viewBinding: GalvavikFragmentRankFamilyViewholderBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    private var binding: GalvavikFragmentRankFamilyViewholderBinding = viewBinding
    init {
        if (AppCommonSp.isArabicLanguage()){
            binding.rankHotNumber.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        }else {
            binding.rankHotNumber.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }
    }
    fun bind(bean: FamilyRankModelBean?, position: Int) {
        // When bean or its family is null, nothing is bound, so the views and click handler keep
        // whatever they held before.
        if (null != bean && null != bean.family) {
            binding.rankNumber.text = position.toString()
            PictureLoader.loadPicture(
                bean.family.image,
                binding.rankHead,
                ImageSourceType.SMALL_IMAGE
            )
            PictureLoader.loadPicture(
                bean.family.familyLevel.levelIcon,
                binding.ivFamilyLevel,
                ImageSourceType.SMALL_IMAGE
            )
            binding.rankTitle.text = bean.family.familyName
            binding.rankFamilyId.text = bean.family.id.toString()
            // toString is applied to the nullable score, so a missing rankInfo or score shows as
            // the text "null".
            binding.rankHotNumber.text = (bean.rankInfo?.score).toString()
            // The detail screen is started from the application's top activity, not from this
            // row's context, with 1154 and the family id as arguments.
            setOnClickFunction(binding.familyViewHolderRoot) {
                FamilyDetailActivity.start(
                    GalvavikApplication.getApplication().getTopActivity(),
                    1154,
                    bean.family.id
                )
            }
        }
    }
}
