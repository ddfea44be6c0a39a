/*
 * Shows a bottom dialog with the details of one medal group and the medals inside it. The
 * constructor stores the group and its list of background resources in the fragment arguments, and
 * two getters read them back each time they are used. bindContent fills the header from the
 * sub-medals flagged isOuter and gives every sub-medal to a MedalDetailAdapter. It then marks a
 * current index from the gained medals and connects item taps to a preview overlay.
 * findBgResByLevel matches a medal's level to its background image and color.
 */
package com.galvavik.android.main.me.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.dialog.BaseBottomDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds2
import com.galvavik.android.ResourceIds3
import com.galvavik.android.commercialization.bag.model.MedalBgResModel
import com.galvavik.android.commercialization.bag.model.MedalGroupsMedal
import com.galvavik.android.databinding.GalvavikDialogGloryMedalDetailBinding
import com.galvavik.android.main.me.adapter.MedalDetailAdapter
import com.galvavik.android.sys.AppEventReporter
import app.settings.AppCommonSp
import libx.android.common.CommonLog

/**
 * 光荣奖牌详情弹框
 */
class GloryMedalDetailDialog(
        medalGroup: MedalGroupsMedal? = null,
        bgResList: ArrayList<MedalBgResModel> = arrayListOf()
): BaseBottomDialogFragment() {

    // Kept in the arguments, so a dialog the system recreates still shows its medals.
    init {
        arguments = Bundle().apply { putSerializable("medalGroup", medalGroup); putSerializable("bgResList", bgResList) }
    }

    /**
     * Reads the Bundle again on every access, so the value is null when there are no arguments or
     * a null group was stored.
     */
    private val medalGroup get() = arguments?.getSerializable("medalGroup") as MedalGroupsMedal?
    @Suppress("UNCHECKED_CAST")
    private val bgResList get() = arguments?.getSerializable("bgResList") as? ArrayList<MedalBgResModel> ?: arrayListOf()

    override fun bindContent(view: View, inflater: LayoutInflater) {

        var binding = GalvavikDialogGloryMedalDetailBinding.bind(view)

        // A rotationY of 180 mirrors the icon horizontally; the else branch sets 0 so the icon is
        // shown unmirrored.
        if (AppCommonSp.isArabicLanguage()) {
            binding.ivIcon.rotationY = 180f
        } else {
            binding.ivIcon.rotationY = 0f
        }

        // The adapter starts empty and is filled below; it is null when the fragment has no
        // context, and then every later cast to MedalDetailAdapter does nothing.
        binding.mRecyclerView.adapter = context?.let { MedalDetailAdapter(it, emptyList(), bgResList) }

        // Each sub-medal with isOuter rewrites the same header views, so when several are outer
        // the last one's values stay; when none is, the header keeps the layout's defaults.
        this.medalGroup?.subList?.forEach { medal ->
            if (medal.isOuter) {
                // A medal type of 4 is reported as 1, and every other type is reported as 2.
                var type = if (medal.type == 4) {
                    1
                } else {
                    2
                }
                AppEventReporter.reportUserMedalDetailCardShow(medal.id, type)
                // Only the first entry of the icon list is loaded.
                PictureLoader.loadPicture(medal.icon?.get(0), binding.ivIcon)
                binding.tvIconTitle.text = medal.name
                binding.tvTitle.text = medal.name
                // Null when no background entry has this medal's level; the image load and the
                // color parse below then receive null.
                val originModel = findBgResByLevel(medal.level, bgResList)
                (binding.mRecyclerView.adapter as? MedalDetailAdapter)?.let { adapter ->
                    adapter.setDataList(medalGroup?.subList)
                }
                PictureLoader.loadPicture(originModel?.innerBg, binding.ivBackground)
                // Color.parseColor throws on a null or malformed bgColor; the error is logged and
                // the view keeps its previous background.
                try {
                    binding.viewBackground.setBackgroundColor(Color.parseColor(originModel?.bgColor))
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
                // A gained medal shows its leftTimeDesc formatted into the gained tips string;
                // otherwise a fixed string is shown.
                if (medal.isGained) {
                    binding.tvTitleTips.text = ResourceUtils.formatString(ResourceIds3.glory_medal_gained_tips, medal.leftTimeDesc)
                } else {
                    binding.tvTitleTips.text = ResourceUtils.getString(ResourceIds3.glory_medal_not_gained_tips)
                }
                binding.tvTips.text = medal.desc
            }
        }
        // Every gained medal calls setCurrentIndex, so the last gained index wins: gained flags
        // [true, false, true] end at index 2. With no gained medal the call is never made.
        for(i in 0 until (medalGroup?.subList?.size ?: 0)) {
            if (medalGroup?.subList?.get(i)?.isGained == true) {
                (binding.mRecyclerView.adapter as? MedalDetailAdapter)?.setCurrentIndex(i)
            }
        }

        (binding.mRecyclerView.adapter as? MedalDetailAdapter)?.setItemClickListener { _, _, data ->
            binding.clPre.visibility = View.VISIBLE
            // The preview overlay shows the tapped item's first icon and its name in both text
            // views.
            PictureLoader.loadPicture(data.icon?.get(0), binding.ivIconPre)
            if (AppCommonSp.isArabicLanguage()) {
                binding.ivIconPre.rotationY = 180f
            } else {
                binding.ivIconPre.rotationY = 0f
            }

            binding.tvIconTitlePre.text = data.name
            binding.tvIconTitlePreTips.text = data.name
        }

        // Tapping the overlay hides it again and shows the list underneath.
        binding.clPre.setOnClickFunction {
            binding.clPre.visibility = View.GONE
        }
        binding.ivBack.setOnClickFunction {
            dismissDialog()
        }
    }

    override fun getLayoutResId(): Int {
        return ResourceIds2.galvavik_dialog_glory_medal_detail
    }

    /**
     * A linear scan that returns the first entry whose level matches: for levels [1, 2, 2] and
     * level 2, it returns the entry at index 1. A null list or no match gives null.
     */
    private fun findBgResByLevel(level: Int, list: ArrayList<MedalBgResModel>?): MedalBgResModel? {
        if (list == null) return null
        for (item in list) {
            if (item.level == level) {
                return item
            }
        }
        return null
    }

}
