/*
 * Fills a family detail header from one FamilyPageResponse: description, cover and level images,
 * up to three member avatars plus a "more" tile, daily and weekly rank labels, an activity
 * progress bar, and a list of members in rooms. bindFamily does all of this in one pass on the
 * main thread. Click handlers pass the response or the holder to private companion functions,
 * which open member lists, profiles or rank screens. The only value kept from the response for
 * later clicks is familyId, which FamilyCopyIdAction reads when tapped. The progress width is set
 * in a posted callback, because it depends on the measured width of the background bar.
 */
package app.family.ui

import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.ClickHelper
import app.ui.family.FamilyRoomMemberAdapter
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.ViewClickUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.databinding.GalvavikFamilyDetailHeaderViewBinding
import com.galvavik.android.family.model.FamilyMemberInfoModel
import com.galvavik.android.family.model.FamilyPageResponse
import com.galvavik.android.main.chat.group.model.GroupMemberType
import com.galvavik.android.main.chat.group.ui.activity.GroupChatMemberListActivity
import com.galvavik.android.main.feed.model.ProfileTab
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.rank.RankActivity
import com.galvavik.android.views.avatar.AvatarImageView
import com.galvavik.android.views.ViewStyler
import libx.android.common.CommonLog
import libx.android.common.copyTextToClipboard
import libx.android.design.core.featuring.LibxTextView

class FamilyDetailViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Bound once when the holder is built and reused by every bindFamily call on this holder.
     */
    private var binding: GalvavikFamilyDetailHeaderViewBinding =
        GalvavikFamilyDetailHeaderViewBinding.bind(itemView)
    private var rootView = itemView

    /**
     * Replaced on each bind. It starts empty and gets data only in the in-room branch further
     * down.
     */
    private var memberAdapter: FamilyRoomMemberAdapter? = null

    /** The bound family's ID, which [FamilyCopyIdAction] copies. */
    private var familyId: Long? = null

    /** Copies the bound family's ID to the clipboard. */
    private inner class FamilyCopyIdAction : View.OnClickListener {
        override fun onClick(v: View?) {
            // Reads familyId when tapped, so it copies whatever the last bind stored. If no id was
            // stored, Long?.toString() yields the text "null".
            copyTextToClipboard(familyId.toString())
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.copySuccess))
        }
    }

    fun bindFamily(lifecycleOwner: LifecycleOwner, response: FamilyPageResponse?) {
        // A null response returns early, so the views keep whatever the previous bind put in them.
        if (response == null) return

        memberAdapter =
            FamilyRoomMemberAdapter(lifecycleOwner, rootView.context, emptyList())
        binding.rvRoomMembers.adapter = memberAdapter
        // TextUtils.isEmpty counts both null and "" as empty, so a missing familyInfo also hides
        // the intro.
        binding.tvIntro.visibility =
            if (TextUtils.isEmpty(response.familyInfo?.familyDescription)) View.GONE else View.VISIBLE
        binding.tvIntro.text = response.familyInfo?.familyDescription

        PictureLoader.loadImage(
            response.familyInfo?.image,
            binding.ivCover,
            ImageSourceType.SMALL_IMAGE
        )

        PictureLoader.loadImage(
            response.familyInfo?.familyLevel?.levelIcon,
            binding.ivFamily,
            ImageSourceType.SMALL_IMAGE
        )

        binding.tvName.text = response.familyInfo?.familyName
        // With no familyInfo this reads "ID: null".
        binding.tvFamilyId.text = "ID: ${response.familyInfo?.id}"
        familyId = response.familyInfo?.id

        // Clears the avatars from the previous bind, because recycled holders would otherwise keep
        // adding rows.
        binding.llMembers.removeAllViews()

        // Example: with 5 members, slice(0..2) keeps indexes 0 to 2 and the "more" tile below adds
        // a fourth view. With exactly 3 members, all three are shown and no tile is added.
        // llMembers therefore holds at most 4 children.
        val memberInList =
            if ((response.familyMemberList?.size ?: 0) > 3) response.familyMemberList?.slice(0..2) else response.familyMemberList

        memberInList?.forEach { model ->
            val memberView = View.inflate(rootView.context, R.layout.galvavik_family_member_view, null)
            val tvMemberTypeBS = memberView.findViewById<LibxTextView>(R.id.tvMemberTypeBS)
            memberView.findViewById<AvatarImageView>(R.id.ivMemberAvatarBS).loadAvatar(
                model.avatar
            )

            // The lambda captures this bind's response and model, so a recycled holder's new
            // listener replaces the old one's data.
            memberView.setOnClickFunction {
                onMemberClick(
                    response,
                    model,
                    it
                )
            }

            if (model.memberType == GroupMemberType.Owner.value) {
                tvMemberTypeBS.visibility = View.VISIBLE
                tvMemberTypeBS.text = ResourceUtils.getString(R.string.GroupOwnerDefault)
                tvMemberTypeBS.setBackgroundResource(R.drawable.drawable_type_2)
            } else if (model.memberType == GroupMemberType.Manager.value) {
                tvMemberTypeBS.visibility = View.VISIBLE
                tvMemberTypeBS.text = ResourceUtils.getString(R.string.GroupAdminDefault)
                tvMemberTypeBS.setBackgroundResource(R.drawable.drawable_type_1)
            } else {
                // INVISIBLE, not GONE, so the badge's space stays in the layout.
                tvMemberTypeBS.visibility = View.INVISIBLE
            }

            binding.llMembers.addView(memberView)
        }

        // 超过3个成员时，显示更多
        if ((response.familyMemberList?.size ?: 0) > 3) {
            // The "more" tile reuses the member layout with the badge hidden and the overlay and
            // count shown.
            val memberView = View.inflate(rootView.context, R.layout.galvavik_family_member_view, null)
            val tvMemberTypeBS = memberView.findViewById<LibxTextView>(R.id.tvMemberTypeBS)
            val viewOfMoreBS = memberView.findViewById<View>(R.id.viewOfMoreBS)
            val tvMoreBS = memberView.findViewById<LibxTextView>(R.id.tvMoreBS)
            // Index 3 exists here because the size check above requires more than three members.
            val avatar = response.familyMemberList?.get(3)?.avatar
            memberView.findViewById<AvatarImageView>(R.id.ivMemberAvatarBS).loadAvatar(
                avatar
            )
            tvMemberTypeBS.visibility = View.INVISIBLE
            tvMoreBS.visibility = View.VISIBLE
            viewOfMoreBS.visibility = View.VISIBLE
            // The number shown is familyInfo.memberNum, not the list size or the count of hidden
            // members.
            tvMoreBS.text = "+${response.familyInfo?.memberNum}"
            binding.llMembers.addView(memberView)
            memberView.setOnClickFunction { onMembersMoreClick(response, it) }
        }

        // The margin puts the arrow after the avatars: n·40dp + n·6dp − 3dp for n children. For
        // example, 4 children give 160 + 24 − 3 = 181dp, and 0 children give −3dp.
        val lpArrowBS = binding.ivArrow.layoutParams as? ConstraintLayout.LayoutParams
        lpArrowBS?.marginStart =
            binding.llMembers.childCount * ResourceUtils.dp2px(40f) + ResourceUtils.dp2px(6f) * binding.llMembers.childCount - ResourceUtils.dp2px(
                3f
            )
        binding.ivArrow.layoutParams = lpArrowBS

        // Rank labels are written only when at least two entries exist. cyclesType 2 fills the
        // daily label, 1 fills the weekly label, and any other type is ignored. With fewer
        // entries, the labels keep their earlier text.
        if ((response.familyRankInfo?.size ?: 0) >= 2) {
            response.familyRankInfo?.forEach { model ->
                if (model.cyclesType == 2) {
                    val top = model.rank
                    setRankText(
                        top,
                        binding.tvRankDaily
                    )
                } else if (model.cyclesType == 1) {
                    val top = model.rank
                    setRankText(
                        top,
                        binding.tvRankWeekly
                    )
                }
            }
        }

        // Posted so that it runs after layout, when progressBackground.measuredWidth holds a real
        // value.
        binding.progressBackground.post {
            updateProgress(this, response)
        }

        if (response.familyMemberInRoomList.isNullOrEmpty()) {
            binding.tvTitleRoomMembers.visibility = View.GONE
            binding.rvRoomMembers.visibility = View.GONE
        } else {
            binding.tvTitleRoomMembers.visibility = View.VISIBLE
            binding.rvRoomMembers.visibility = View.VISIBLE
            // The adapter was just created with an empty list, so this is the only place the room
            // list gets rows.
            memberAdapter?.setDataList(response.familyMemberInRoomList)
        }

        // Shows "LV.null" when there is no level data.
        binding.tvFamilyLevel.text = "LV.${response.familyInfo?.familyLevel?.level}"
        PictureLoader.loadImage(
            response.familyInfo?.familyLevel?.levelIcon,
            binding.ivFamilyLevel,
            ImageSourceType.SMALL_IMAGE
        )
        binding.tvFamilyLevelValue.text = ResourceUtils.formatString(
            R.string.FamilyNewLevelCount,
            response.familyInfo?.familyLevel?.activeValue,
            response.familyInfo?.familyLevel?.nextActiveValue
        )

        // 成员列表
        binding.ivArrow.setOnClickFunction { onArrowClick(response, it) }

        // A new listener is made on each bind. Because it reads the field at click time, older
        // listeners would also copy the current id.
        val copyIdAction = FamilyCopyIdAction()
        ClickHelper.setClickListener(copyIdAction, binding.ivCopy, binding.tvFamilyId)

        ViewClickUtils.setOnClickForViews(
            binding.viewBackgroundRankDaily,
            binding.tvRankDaily,
            binding.tvRankDailyTips
        ) { onRankDailyClick(this, it) }

        ViewClickUtils.setOnClickForViews(
            binding.viewBackgroundRankWeekly,
            binding.tvRankWeekly,
            binding.tvRankWeeklyTips
        ) { onRankWeeklyClick(this, it) }
    }

    /**
     * Ranks above 50 and ranks of 0 or below show as "50+"; for example, 0 gives "50+", 51 gives
     * "50+" and 7 gives "7". Ranks 1 to 3 get their own three-color gradients. Every other rank
     * goes through the same call with one color repeated three times, so all labels are styled the
     * same way.
     */
    private fun setRankText(topInt: Int, textView: LibxTextView) {
        val top = if (topInt > 50 || topInt <= 0) "50+" else topInt.toString()
        val text = ResourceUtils.formatString(R.string.FamilyRankPosition, top)
        textView.text = text
        when (topInt) {
            1 -> ViewStyler.applyGradientText(
                textView, text,
                intArrayOf(
                    ResourceUtils.getColor(R.color.rank_top1_start),
                    ResourceUtils.getColor(R.color.rank_top1_middle),
                    ResourceUtils.getColor(R.color.rank_top1_end)
                )
            )

            2 -> ViewStyler.applyGradientText(
                textView, text,
                intArrayOf(
                    ResourceUtils.getColor(R.color.rank_top2_start),
                    ResourceUtils.getColor(R.color.rank_top2_middle),
                    ResourceUtils.getColor(R.color.rank_top2_end)
                )
            )

            3 -> ViewStyler.applyGradientText(
                textView, text,
                intArrayOf(
                    ResourceUtils.getColor(R.color.rank_top3_start),
                    ResourceUtils.getColor(R.color.rank_top3_middle),
                    ResourceUtils.getColor(R.color.rank_top3_end)
                )
            )

            else -> ViewStyler.applyGradientText(
                textView, text,
                intArrayOf(
                    ResourceUtils.getColor(R.color.rank_other_text),
                    ResourceUtils.getColor(R.color.rank_other_text),
                    ResourceUtils.getColor(R.color.rank_other_text)
                )
            )
        }
    }

    companion object {
        @JvmStatic
        fun showToast(view: View, stringId: Int) {
            // Shows the string resource as a toast. The view is passed along but not read.
            showErrorToast(view, stringId)
        }

        private fun showErrorToast(view: View, errorContentRes: Int) {
            ToastUtil.showToast(ResourceUtils.getString(errorContentRes))
        }

        private fun onArrowClick(
            response: FamilyPageResponse,
            view: View
        ) {
            // Returns when the family id is 0. Otherwise it opens the member list for that id.
            if (response.familyInfo?.id == 0L) return

            GroupChatMemberListActivity.start(
                GalvavikApplication.getApplication().getTopActivity(),
                response.familyInfo?.id ?: 0L,
                GroupMemberType.Member
            )
        }

        private fun onMembersMoreClick(
            response: FamilyPageResponse,
            view: View
        ) {
            // Uses the same guard and destination as onArrowClick, so the "more" tile and the
            // arrow act alike.
            if (response.familyInfo?.id == 0L) return

            GroupChatMemberListActivity.start(
                GalvavikApplication.getApplication().getTopActivity(),
                response.familyInfo?.id ?: 0L,
                GroupMemberType.Member
            )
        }

        private fun onMemberClick(
            response: FamilyPageResponse,
            model: FamilyMemberInfoModel,
            view: View
        ) {
            // The guard checks the family id, but the screen it opens is the tapped member's
            // profile by model.uid.
            if (response.familyInfo?.id == 0L) return

            UserProfileActivity.start(
                GalvavikApplication.getApplication().getTopActivity(),
                model.uid,
                ProfileTab.UN_SUPPORT.tab,
                1163
            )
        }

        private fun onRankDailyClick(
            holder: FamilyDetailViewHolder2,
            view: View
        ) {
            val context = holder.binding.root.context
            // The last argument is 2, the same value that selects the daily rank entry in
            // bindFamily.
            RankActivity.start(context, 5, 1158, 2)
        }

        private fun onRankWeeklyClick(
            holder: FamilyDetailViewHolder2,
            view: View
        ) {
            val context = holder.binding.root.context
            // The last argument is 1, the same value that selects the weekly rank entry in
            // bindFamily.
            RankActivity.start(context, 5, 1158, 1)
        }


        private fun updateProgress(
            holder: FamilyDetailViewHolder2,
            response: FamilyPageResponse
        ) {
            val width = holder.binding.progressBackground.measuredWidth
            val lpProgress = holder.binding.progressFront.layoutParams
            try {
                // The progress is activeValue / nextActiveValue, or 1f (a full bar) when there is
                // no familyLevel. Example: 30 / 120 = 0.25, and with a width of 400px the bar gets
                // 100px. A null value throws at !!, which is caught and logged, and the bar width
                // is left as it was.
                val progress =
                    if (response.familyInfo?.familyLevel != null) response.familyInfo?.familyLevel?.activeValue?.toFloat()!! / response.familyInfo?.familyLevel?.nextActiveValue!! else 1f
                lpProgress.width =
                    (width * progress).toInt().coerceAtMost(width)
                holder.binding.progressFront.layoutParams = lpProgress
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
        }
    }
}
