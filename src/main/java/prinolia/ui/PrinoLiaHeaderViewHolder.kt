/*
 * Fills a profile header with the user's avatar, VIP-styled name and charm card. bindUserInfo and
 * bindCharmInfo are independent, and each one returns early on null input. For any profile, the
 * charm card shows its background and level icon. Only on the signed-in user's own profile does it
 * also show a progress bar and level texts toward the next level. The tips icon opens the charm
 * explanation link.
 */
package prinolia.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.base.image.loader.PictureLoader
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.facebook.drawee.drawable.ScalingUtils
import com.galvavik.android.R
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.databinding.GalvavikPrinoliaHeaderViewBinding
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.me.model.CharmInfo
import com.galvavik.android.setting.justpay.model.UserVipInfo
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import app.settings.AppCommonSp

class PrinoLiaHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding : GalvavikPrinoliaHeaderViewBinding = GalvavikPrinoliaHeaderViewBinding.bind(itemView)

    init {
        binding.icTips.setOnClickFunction {
            // The top activity is cast with as?, so ctx is null when it is not a FragmentActivity;
            // LinkDispatcher is called with it either way.
            val ctx: FragmentActivity? = GalvavikApplication.getInstance().getTopActivity() as? FragmentActivity
            LinkDispatcher.dispatch(ctx, AppCommonSp.getCharmExplain())
        }
    }

    fun bindUserInfo(userInfo: UserInfo?, vip: UserVipInfo?) {
        // A null user leaves whatever avatar and name the views already show.
        userInfo ?: return
        binding.ivHead.loadAvatar(userInfo.avatar)
        binding.tvName.setText(userInfo.name)
        binding.tvName.setVipNameStyle(userInfo.uid, vip, R.color.prinolia_user_name)
    }

    fun bindCharmInfo(userId : Long?, charmInfo: CharmInfo?) {
        val charmInfo = charmInfo ?: return

        val charmRule = charmInfo.rule()
        charmRule ?: return

        PictureLoader.loadImage(charmRule.card, binding.ivCardBg, ScalingUtils.ScaleType.FIT_XY)
        binding.ivCharmLv.showLevel(charmRule.icon, charmRule.level)

        // For anyone else's profile, the four progress views are hidden and the root height
        // shrinks to 100dp. This branch does not set these back.
        if (!GalvavikConfigSp.isCurrentUser(userId)) {
            // 隐藏魅力信息
            binding.progressBar.visibility = View.GONE
            binding.tvCharmLevel.visibility = View.GONE
            binding.tvCharmLevelNext.visibility = View.GONE
            binding.tvCharmLevelValue.visibility = View.GONE
            val layoutParams = binding.root.layoutParams
            layoutParams.height = ResourceUtils.dpToPx(100f)
            binding.root.layoutParams = layoutParams

        } else {
            val charmRule2 = charmInfo.nextRule()
            try {
                // The cast chain expects layer 1 of the progress LayerDrawable to be a
                // ScaleDrawable wrapping a GradientDrawable; any other shape gives null and skips
                // the tint. A missing or malformed colour makes parseColor throw, which the catch
                // absorbs, so the gradient keeps its old colours.
                val drawable = binding.progressBar.progressDrawable as? LayerDrawable?
                val gradientDrawable =
                    (drawable?.getDrawable(1) as? ScaleDrawable)?.drawable as? GradientDrawable
                gradientDrawable?.setColors(
                    intArrayOf(
                        Color.parseColor(charmRule.percent?.startColor ?: ""),
                        Color.parseColor(charmRule.percent?.endColor ?: "")
                    )
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            if (charmRule2 != null) {
                //计算百分比
                binding.progressBar.max = 100
                // Progress is total exp over the next level's exp, counted from zero rather than
                // from the current level's start. For example, exp 450 with a next rule at 1200
                // gives 45000 / 1200 = 37.
                binding.progressBar.progress = ((charmInfo.exp * 100) / charmRule2.exp).toInt()

                binding.tvCharmLevel.text = " Lv." + charmInfo.level + " "
                binding.tvCharmLevelNext.text = " Lv." + charmRule2.level + " "
                binding.tvCharmLevelValue.text = ResourceUtils.getString(R.string.prinolia_charm_exp_progress, charmInfo.exp.toString(), charmRule2.exp.toString())

            } else {
                // 最高等级
                val maxRule = charmInfo.maxRule()
                // At the top level, max and progress are set equal, so the bar shows full. With no
                // max rule, both are 0.
                val max = maxRule?.exp ?: 0
                binding.tvCharmLevel.text = " Max "
                binding.tvCharmLevelNext.text = ""
                binding.progressBar.max = max
                binding.progressBar.progress = max
                binding.tvCharmLevelValue.text = ResourceUtils.getString(R.string.prinolia_charm_exp_progress, charmInfo.exp.toString(), maxRule?.exp.toString())
            }
        }
    }
}
