/*
 * Renders group member rows through a ListAdapter. DiffUtil matches rows by uid and redraws a row
 * when its GroupMemberInfo is no longer equal. Row taps and taps on the more icon go to two
 * optional callbacks, with the row's adapter position read at click time. Each bind first hides
 * every optional badge. It then re-shows the role tag, level icons and rich icon only when the
 * member's data qualifies, so recycled rows never keep a previous member's badges.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.color
import com.base.sys.utils.string
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.ChatItemGroupMemberListBinding
import com.galvavik.android.main.chat.group.model.GroupMemberInfo
import com.galvavik.android.main.chat.group.model.GroupMemberType
import com.galvavik.android.model.UserTagStyle
import com.galvavik.android.views.LevelAspectRatios
import libx.android.common.CommonLog

class GroupMemberAdapter(
    private val onItemClickListener: ((Int, GroupMemberInfo) -> Unit)?,
    private val onMenuClickListener: ((Int, GroupMemberInfo) -> Unit)?,
) : ListAdapter<GroupMemberInfo, GroupMemberAdapter.GroupMemberViewHolder>(diffCallback) {

    companion object {
        /**
         * Matching on uid lets a member whose fields changed be updated in place rather than
         * removed and re-inserted. Content comparison uses GroupMemberInfo's equals.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<GroupMemberInfo>() {
            override fun areItemsTheSame(oldItem: GroupMemberInfo, newItem: GroupMemberInfo): Boolean =
                oldItem.uid == newItem.uid

            override fun areContentsTheSame(oldItem: GroupMemberInfo, newItem: GroupMemberInfo): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupMemberViewHolder {
        return GroupMemberViewHolder(
            ChatItemGroupMemberListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), onMenuClickListener
        )
    }

    override fun onBindViewHolder(holder: GroupMemberViewHolder, position: Int) {
        // If getItem throws, the error is logged and the bind is skipped entirely. The holder then
        // keeps whatever it last displayed.
        val item = try {
            getItem(position)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
            null
        } ?: return
        // The row listener looks up the position at click time, not the value captured at bind time.
        holder.itemView.setOnClickFunction { view ->
            val currentPosition = holder.bindingAdapterPosition
            // NO_POSITION means the holder is no longer bound to an adapter item, for example
            // after removal, so such clicks are dropped.
            if (currentPosition != RecyclerView.NO_POSITION) onItemClicked(currentPosition, item, view)
        }
        holder.bind(item, position)
    }

    private fun onItemClicked(position: Int, item: GroupMemberInfo, view: View) {
        onItemClickListener?.invoke(position, item)
    }


    /**
     * The holder owns only the menu callback. Row taps are wired by the adapter in
     * onBindViewHolder.
     */
    class GroupMemberViewHolder(
        private val binding: ChatItemGroupMemberListBinding,
        private val onMenuClickListener: ((Int, GroupMemberInfo) -> Unit)?,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(memberInfo: GroupMemberInfo, position: Int) {
            binding.run {
                // Like the row listener, this reads the position at click time but passes the
                // memberInfo captured by this bind.
                ivMore.setOnClickFunction { view ->
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) onMenuClicked(bindingAdapterPosition, memberInfo, view)
                }
                // Resets every optional view first. Each later branch only turns its own view on,
                // so without this reset a recycled row would keep the last member's badges.
                roleTagView.isVisible = false
                genderView.isVisible = false
                ivCharmLv.isVisible = false
                ivWealthLv.isVisible = false
                ivRichLv.isVisible = false
                // The more icon appears only when familyMemberOpts has at least one entry. Null
                // and empty both hide it.
                ivMore.visibility = if (!memberInfo.familyMemberOpts.isNullOrEmpty()) View.VISIBLE else View.GONE
                ivAvatar.loadAvatar(memberInfo.avatar, ImageSourceType.SMALL_IMAGE)
                tvActiveValue.text = memberInfo.showActiveValue
                genderView.setUiStyle(UserTagStyle.STYLE_HEIGHT14_TEXT10)
                genderView.bind(memberInfo.gender, memberInfo.displayAge)
                // The role tag appears only for Owner or Manager, compared by the enum's value.
                // Owner gets the owner text and colour, and the remaining qualifying case,
                // Manager, gets the manager ones.
                if (memberInfo.memberType == GroupMemberType.Owner.value || memberInfo.memberType == GroupMemberType.Manager.value) {
                    roleTagView.isVisible = true
                    val text =
                        if (memberInfo.memberType == GroupMemberType.Owner.value) ResourceIds3.ownerRoleText.string() else ResourceIds3.managerRoleText.string()
                    val textColor =
                        if (memberInfo.memberType == GroupMemberType.Owner.value) StringIds.ownerRoleColor.color() else StringIds.managerRoleColor.color()
                    roleTagView.setData(text, textColor, -1, UserTagStyle.STYLE_HEIGHT14_TEXT10)
                } else {
                    roleTagView.isVisible = false
                }
                // Name styling depends on uid and the optional vip data. The text is assigned
                // afterwards.
                tvName.setVipNameStyle(memberInfo.uid, memberInfo.glory?.vip, StringIds.memberNameColor)
                tvName.text = memberInfo.name
                // The charm badge needs a non-empty image and a level above 0, and a null level
                // counts as 0. For example, level 3 with an image is shown using the charm aspect
                // ratio for 3, while level 0 stays hidden.
                memberInfo.glory?.charm?.let { charm ->
                    if (!charm.img.isNullOrEmpty() && (charm.level ?: 0) > 0) {
                        ivCharmLv.isVisible = true
                        ivCharmLv.setAspectRatio(LevelAspectRatios.getAspectRatio(charm.level ?: 0))
                        PictureLoader.loadSmallImage(charm.img, ivCharmLv, ImageSourceType.SMALL_IMAGE)
                    }
                }
                // Wealth uses its own ratio lookup, getWealthAspectRatio, rather than the charm
                // one.
                memberInfo.glory?.wealth?.let { wealth ->
                    if (!wealth.img.isNullOrEmpty() && wealth.level > 0) {
                        ivWealthLv.isVisible = true
                        ivWealthLv.setAspectRatio(LevelAspectRatios.getWealthAspectRatio(wealth.level))
                        PictureLoader.loadSmallImage(wealth.img, ivWealthLv, ImageSourceType.SMALL_IMAGE)
                    }
                }
                // The rich icon shows when icon is non-empty. dynamicIcon is preferred when it is
                // non-empty, and either one is drawn with rich.level.
                memberInfo.glory?.rich?.let { rich ->
                    if (rich.icon.isNotEmpty()) {
                        ivRichLv.isVisible = true
                        if (rich.dynamicIcon.isNotEmpty()) {
                            ivRichLv.setRichIcon(rich.dynamicIcon, rich.level)
                        } else {
                            ivRichLv.setRichIcon(rich.icon, rich.level)
                        }
                    }
                }
            }
        }

        private fun onMenuClicked(position: Int, itemBean: GroupMemberInfo, view: View) {
            onMenuClickListener?.invoke(position, itemBean)
        }
    }
}
