/*
 * Binds group member rows for a selection list, each showing avatar, name, role tag, gender and
 * age, and glory level badges, plus a checkbox when multi-select is on. Selection lives in
 * selectedMembers, which both the full bind and the payload-only path of onBindViewHolder read to
 * choose the checked or unchecked image. toggleSelection changes the set, capped at
 * maxSelectCount, then refreshItem posts a "checkbox" payload so only the checkbox is redrawn, not
 * the whole row. setMultiSelectMembers sets the mode, empties the selection and then submits the
 * new list.
 */
package app.chat.adapter

import android.content.Context
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikItemSelectMentionUserListBinding
import com.galvavik.android.main.chat.group.model.GroupMemberInfo
import com.galvavik.android.main.chat.group.model.GroupMemberType
import com.galvavik.android.model.UserTagStyle

class GroupMemberSelectAdapter(
    context: Context,
    list: List<GroupMemberInfo> = emptyList()
) : BindingAdapter<GalvavikItemSelectMentionUserListBinding, GroupMemberInfo>(context, list) {

    private var multiSelect = false
    /**
     * Membership checks use GroupMemberInfo equality, while refreshItem finds rows by uid;
     * getSelectedMembers hands out this same set object.
     */
    internal val selectedMembers = mutableSetOf<GroupMemberInfo>()
    private val maxSelectCount = 10

    // 只刷新对应成员的勾选框
    private fun refreshItem(data: GroupMemberInfo) {
        // Matching by uid finds the row even when the list holds a different instance with the
        // same uid; with no match (-1) nothing is notified.
        val position = dataList.indexOfFirst { it.uid == data.uid }
        if (position != -1) {
            // This payload string is what the partial branch of onBindViewHolder checks for.
            notifyItemChanged(position, "checkbox")
        }
    }

    fun setMultiSelectMembers(isMultiSelect: Boolean, list: List<GroupMemberInfo>) {
        multiSelect = isMultiSelect
        // Clearing before submitList means every new list or mode starts with nothing selected.
        selectedMembers.clear()
        submitList(list)
    }

    override fun bindItem(itemVBinding: GalvavikItemSelectMentionUserListBinding, data: GroupMemberInfo, position: Int): Unit = itemVBinding.run {
        // Rows are recycled, so any gradient from an earlier binding is removed first.
        tvTitle.clearGradient()
        // uid 0 is bound as a special row with no checkbox, a fixed avatar and no tags; returning
        // early skips the shared code at the end, so loadSmallImage never replaces that fixed
        // avatar.
        if (data.uid == 0L) {
            checkbox.isGone = true
            idItemAvatarIv.setActualImageResource(AppResourceIds.mentionAllAvatar)
            tvTitle.text = data.name
            llTags.isGone = true
            return@run
        } else {
            checkbox.isGone = !multiSelect

            if (selectedMembers.contains(data)) {
                checkbox.setImageResource(AppResourceIds.checkboxChecked)
            } else {
                checkbox.setImageResource(AppResourceIds.checkboxUnchecked)
            }

            llTags.isVisible = true
            // All three badges start hidden, so a row whose glory is null shows none left over
            // from a recycled binding.
            ivCharmLv.isGone = true
            ivWealthLv.isGone = true
            ivRichLv.isGone = true

            // 角色标签
            if (data.memberType == GroupMemberType.Owner.value || data.memberType == GroupMemberType.Manager.value) {
                roleTagView.isVisible = true
                // Owner gets the owner text and colour; any other value reaching this branch gets
                // the manager ones.
                roleTagView.setData(
                    ResourceUtils.resourceString(if (data.memberType == GroupMemberType.Owner.value) ResourceIds3.ownerTag else ResourceIds3.managerTag),
                    ResourceUtils.resourceColor(if (data.memberType == GroupMemberType.Owner.value) StringIds.ownerTagColor else StringIds.managerTagColor),
                    -1,
                    UserTagStyle.STYLE_HEIGHT14_TEXT10
                )
            } else if (data.memberType == GroupMemberType.Visitors.value) {
                roleTagView.isVisible = true
                roleTagView.setData(
                    ResourceUtils.resourceString(ResourceIds3.visitorTag),
                    ResourceUtils.resourceColor(StringIds.visitorTagColor),
                    -1,
                    UserTagStyle.STYLE_HEIGHT14_TEXT10
                )
            } else roleTagView.isGone = true

            // 性别
            genderView.run {
                isVisible = true
                setUiStyle(UserTagStyle.STYLE_HEIGHT16_TEXT10)
                bind(data.gender, data.displayAge)
            }

            val glory = data.glory

            if (glory != null) {
                tvTitle.setVipNameStyle(data.uid, glory.vip, StringIds.defaultNameColor)
                // 魅力等级
                ivCharmLv.layoutParams.width = WRAP_CONTENT
                // A badge shows only for a level above zero; a null charm, null level or level 0
                // falls to the elvis branch and hides it.
                glory.charm?.level?.takeIf { it > 0 }?.let {
                    ivCharmLv.isVisible = true
                    ivCharmLv.setImageAndLevel(glory.charm?.img, glory.charm?.level)
                } ?: kotlin.run {
                    ivCharmLv.isGone = true
                }

                // 王者等级
                ivWealthLv.layoutParams.width = WRAP_CONTENT
                glory.wealth?.takeIf { it.level > 0 }?.let {
                    ivWealthLv.isVisible = true
                    ivWealthLv.setImageAndLevel(glory.wealth?.img, glory.wealth?.level)
                } ?: kotlin.run {
                    ivWealthLv.isGone = true
                }

                // 富豪等级
                ivRichLv.layoutParams.width = WRAP_CONTENT
                glory.rich?.takeIf {
                    it.level > 0
                }?.let {
                    ivRichLv.isVisible = true
                    // A non-empty dynamicIcon is preferred; null or empty falls back to the static
                    // icon.
                    if (glory.rich?.dynamicIcon.isNullOrEmpty()) {
                        ivRichLv.setImageAndLevel(glory.rich?.icon, glory.rich?.level)
                    } else {
                        ivRichLv.setImageAndLevel(glory.rich?.dynamicIcon, glory.rich?.level)
                    }
                } ?: kotlin.run {
                    ivRichLv.isGone = true
                }
            }
        }
        tvTitle.text = data.name
        PictureLoader.loadSmallImage(data.avatar, idItemAvatarIv)
    }

    fun getSelectedMembers(): Set<GroupMemberInfo> {
        return selectedMembers
    }

    fun isMultiSelect(): Boolean = multiSelect

    override fun onBindViewHolder(holder: ItemHolder<GalvavikItemSelectMentionUserListBinding>, position: Int, payloads: List<Any>) {
        // No payloads means a full rebind through the base class.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // The payload path changes only checkbox visibility and image, leaving every other view as
        // it was.
        val item = getItem(position)

        // 仅刷新勾选状态
        payloads.forEach { payload ->
            if (payload == "checkbox") {
                holder.itemVBinding.checkbox.isGone = !multiSelect

                if (selectedMembers.contains(item)) {
                    holder.itemVBinding.checkbox.setImageResource(AppResourceIds.checkboxChecked)
                } else {
                    holder.itemVBinding.checkbox.setImageResource(AppResourceIds.checkboxUnchecked)
                }
            }
        }
    }

    fun toggleSelection(data: GroupMemberInfo) {
        if (selectedMembers.contains(data)) {
            selectedMembers.remove(data)
            refreshItem(data)
        } else {
            // With 10 already selected, adding another shows a tip and returns with the set
            // unchanged; removing is never blocked.
            if (selectedMembers.size >= maxSelectCount) {
                ToastUtil.showToastRes(ResourceIds3.maxSelectTip)
                return
            }
            selectedMembers.add(data)
            refreshItem(data)
        }
    }
}
