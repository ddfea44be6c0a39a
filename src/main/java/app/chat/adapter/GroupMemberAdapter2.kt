/*
 * Binds group member rows by loading each avatar as a small image and showing a colored role tag
 * only for owners and managers. Every other member type hides the tag.
 */
package app.chat.adapter

import android.content.Context
import android.view.View
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.ChatItemGroupSettingMembersBinding
import com.galvavik.android.main.chat.group.model.GroupMemberInfo
import com.galvavik.android.main.chat.group.model.GroupMemberType
import com.galvavik.android.model.UserTagStyle
import com.galvavik.android.widget.UserSubTagView

class GroupMemberAdapter2(
    context: Context,
    list: MutableList<GroupMemberInfo>? = null
) : BindingAdapter<ChatItemGroupSettingMembersBinding, GroupMemberInfo>(context, list) {

    override fun bindItem(binding: ChatItemGroupSettingMembersBinding, item: GroupMemberInfo, position: Int) {

        PictureLoader.loadPicture(item.avatar, binding.ivAvatar, ImageSourceType.SMALL_IMAGE)

        // Visibility is set on every bind, so a reused row does not keep the previous member's
        // tag.
        if ((item.memberType == GroupMemberType.Owner.value) || (item.memberType == GroupMemberType.Manager.value)){

            binding.userTagView.visibility = View.VISIBLE

            // Owners get the owner text, and any other member reaching this branch is a manager.
            val tag = if(item.memberType == GroupMemberType.Owner.value){
                ResourceUtils.getString(ResourceIds3.group_owner_tag)
            }else{
                ResourceUtils.getString(ResourceIds3.group_manager_tag)
            }
            val textColor = if (item.memberType == GroupMemberType.Owner.value) {
                ResourceUtils.getColor(StringIds.group_owner_tag_color)
            } else {
                ResourceUtils.getColor(StringIds.group_manager_tag_color)
            }
            // The text and color passed here both follow the same owner-or-manager check above.
            binding.userTagView.setData(tag, textColor, -0x1, UserTagStyle.STYLE_HEIGHT12_TEXT8)

        }else{
            binding.userTagView.visibility = View.GONE
        }
    }
}
