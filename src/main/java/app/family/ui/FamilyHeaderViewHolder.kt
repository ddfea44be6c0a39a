/*
 * Shows the family ranking header: a title image chosen by the app's current language, and the
 * covers of up to three top families. The title image and the click handler are set once, when the
 * holder is built. bindTopRank only refreshes the covers. A tap anywhere on the root opens the
 * rank screen.
 */
package app.family.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppCommonSp
import com.base.image.loader.ImageHelper
import com.base.image.loader.PictureLoader
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikFamilyHeaderViewBinding
import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.rank.RankActivity
import com.galvavik.android.setting.model.Language

class FamilyHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var binding: GalvavikFamilyHeaderViewBinding =
        GalvavikFamilyHeaderViewBinding.bind(itemView)

    init {
        // Read once, in init, so a holder keeps the title image it was built with. TW, ENGLISH and
        // every other language share the default image.
        when (AppCommonSp.getCurrentSupportLanguage()) {
            Language.ARABIC -> {
                ImageHelper.setImageRes(binding.familyTitleView, R.drawable.family_title_arabic)
            }

            Language.TURKISH -> {
                ImageHelper.setImageRes(binding.familyTitleView, R.drawable.family_title_turkish)
            }

            Language.TW, Language.ENGLISH -> {
                ImageHelper.setImageRes(binding.familyTitleView, R.drawable.family_title_default)
            }

            else -> {
                ImageHelper.setImageRes(binding.familyTitleView, R.drawable.family_title_default)
            }
        }

        // Set in init on the whole root, so it does not depend on the bound data.
        binding.root.setOnClickFunction { onTopRankClick(this, it) }
    }

    fun bindTopRank(topRank: List<FamilyInfoModel>?) {
        // All three covers are reset first, so slots the new list does not fill show the default
        // image instead of a cover from an earlier bind.
        binding.includeView.firstFamilyCover.setActualImageResource(R.drawable.family_cover_default)
        binding.includeView.secondFamilyCover.setActualImageResource(R.drawable.family_cover_default)
        binding.includeView.thirdFamilyCover.setActualImageResource(R.drawable.family_cover_default)
        // Sizes 1 to 3 load that many covers, and a longer list loads the first three. A null or
        // empty list matches no branch, so all three defaults remain.
        when (minOf(topRank?.size ?: 0, 3)) {
            1 -> {
                PictureLoader.loadImage(
                    topRank?.get(0)?.image,
                    binding.includeView.firstFamilyCover
                )
            }

            2 -> {
                PictureLoader.loadImage(
                    topRank?.get(0)?.image,
                    binding.includeView.firstFamilyCover
                )
                PictureLoader.loadImage(
                    topRank?.get(1)?.image,
                    binding.includeView.secondFamilyCover
                )
            }

            3 -> {
                PictureLoader.loadImage(
                    topRank?.get(0)?.image,
                    binding.includeView.firstFamilyCover
                )
                PictureLoader.loadImage(
                    topRank?.get(1)?.image,
                    binding.includeView.secondFamilyCover
                )
                PictureLoader.loadImage(
                    topRank?.get(2)?.image,
                    binding.includeView.thirdFamilyCover
                )
            }
        }
    }

    companion object {

        private fun onTopRankClick(holder: FamilyHeaderViewHolder, view: View) {
            val context = holder.binding.root.context
            // The last argument is 2, the same value the detail header passes for its daily rank
            // screen.
            RankActivity.start(context, 5, 1157, 2)
        }
    }
}
