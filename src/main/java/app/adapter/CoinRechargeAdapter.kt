/*
 * Binds coin recharge products into list rows, choosing between a rewarded-video row and a
 * purchasable-goods row. bindItem picks the branch from isVideoAd. The video branch gets its tag
 * artwork through the two private drawable lookups and its name text from GalvavikBizMkv. The
 * goods branch reads the name and price from the product's goods. Both branches then mirror the
 * tag images for Arabic and redraw tvName as gradient text, so that last step must stay after the
 * name is set.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.applovin.model.ADType
import com.galvavik.android.databinding.GalvavikItemCoinRechargeBinding
import com.galvavik.android.setting.justpay.api.PayApiService.GalvavikCoinProduct
import com.galvavik.android.setting.model.GoodTagType
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.views.ViewStyler
import app.settings.AppCommonSp

class CoinRechargeAdapter(
    context: Context?, list: List<GalvavikCoinProduct>? = null
) :
    BindingAdapter<GalvavikItemCoinRechargeBinding, GalvavikCoinProduct>(context, list) {

    /**
     * Maps a tag type string to the background tag drawable. Any unmatched value, including an
     * empty string, falls back to the best-seller drawable. The !! throws if ResourceUtils returns
     * null instead of letting a null reach the image view.
     */
    private fun getBehindTagDrawable(tagType: String): Drawable {
        when {
            tagType == GoodTagType.BestSell.value() -> {
                return ResourceUtils.getDrawable(AppResourceIds.tagBehindBestSell)!!
            }

            tagType == GoodTagType.Cheapest.value() -> {
                return ResourceUtils.getDrawable(AppResourceIds.tagBehindCheapest)!!
            }
            tagType == GoodTagType.FIRST_RECHARGE.value() -> {
                return ResourceUtils.getDrawable(AppResourceIds.tagBehindFirstRecharge)!!
            }
        }
        return ResourceUtils.getDrawable(AppResourceIds.tagBehindBestSell)!!
    }

    /**
     * Foreground counterpart of getBehindTagDrawable, with the same matching and the same
     * best-seller fallback. Callers pass the same tag type to both so the two layers belong to one
     * tag.
     */
    private fun getFrontTagDrawable(tagType: String): Drawable {
        when {
            tagType == GoodTagType.BestSell.value() -> {
                return ResourceUtils.getDrawable(AppResourceIds.tagFrontBestSell)!!
            }

            tagType == GoodTagType.Cheapest.value() -> {
                return ResourceUtils.getDrawable(AppResourceIds.tagFrontCheapest)!!
            }
            tagType == GoodTagType.FIRST_RECHARGE.value() -> {
                return ResourceUtils.getDrawable(AppResourceIds.tagFrontFirstRecharge)!!
            }
        }
        return ResourceUtils.getDrawable(AppResourceIds.tagFrontBestSell)!!
    }

    override fun bindItem(itemVBinding: GalvavikItemCoinRechargeBinding, data: GalvavikCoinProduct, position: Int) {
        // Every view shown in one branch is hidden in the other, so a reused row never keeps the
        // previous item's tag or video icon.
        if (data.isVideoAd) {
            // Reports an ad card impression with fixed arguments on every bind of a video row, so
            // binding the same row again reports again.
            AppEventReporter.reportAdCardShow(1116, ADType.REWARD_RECHARGE.value, 1)
            itemVBinding.videoIcon.visibility = View.VISIBLE
            itemVBinding.ivFront.visibility = View.VISIBLE
            itemVBinding.ivBehind.visibility = View.VISIBLE
            itemVBinding.tvTag.visibility = View.VISIBLE

            // The video row always uses the Cheapest tag artwork, whatever the product's own data
            // holds.
            val tagType = GoodTagType.Cheapest
            val behindDrawable = getBehindTagDrawable(tagType.value())


            itemVBinding.ivBehind.setImageDrawable(behindDrawable)
            val frontDrawable = getFrontTagDrawable(tagType.value())

            itemVBinding.ivFront.setImageDrawable(frontDrawable)
            itemVBinding.tvTag.text = ResourceUtils.getString(ResourceIds3.freeCoinsLabel)
            // Uses the configured free-coins text when the reward-ad config exists, and otherwise
            // the literal fallback.
            itemVBinding.tvName.text = GalvavikBizMkv.getRechargeRewardAdConf()?.freeCoinsText ?: "2~50"

            itemVBinding.tvPrice.text = ResourceUtils.getString(ResourceIds3.priceLabel)
        } else {
            itemVBinding.videoIcon.visibility = View.GONE
            // INVISIBLE keeps the tag views' layout space, while the video icon's GONE frees its
            // space.
            itemVBinding.ivFront.visibility = View.INVISIBLE
            itemVBinding.ivBehind.visibility = View.INVISIBLE
            itemVBinding.tvTag.visibility = View.INVISIBLE
            itemVBinding.tvName.text = data.goods?.desc
            // Prefers channelPrice. A null or empty channelPrice falls back to priceDesc.
            itemVBinding.tvPrice.text =
                if (TextUtils.isEmpty(data.goods?.channelPrice)) data.goods?.priceDesc else data.goods?.channelPrice
        }
        // Mirrors both tag images horizontally for Arabic. The else branch resets the rotation to
        // 0 because rows are reused.
        if (AppCommonSp.isArabicLanguage) {
            itemVBinding.ivFront.rotationY = 180f
            itemVBinding.ivBehind.rotationY = 180f
        } else {

            itemVBinding.ivFront.rotationY = 0f
            itemVBinding.ivBehind.rotationY = 0f
        }
        // Rebuilds tvName as gradient text from whatever text the branch above just set. Both
        // gradient stops use the same color resource.
        ViewStyler.applyGradientText(
            itemVBinding.tvName,
            itemVBinding.tvName.text.toString(),
            intArrayOf(
                ResourceUtils.getColor(StringIds.coinNameColor),
                ResourceUtils.getColor(StringIds.coinNameColor)
            )
        )
    }
}
