/*
 * Binds room member tasks with their icon, title, description and a progress count. The count's
 * order and colour depend on the language and on whether the task has reached its limit.
 */
package com.galvavik.android.room.ui.adapter

import android.content.Context
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.StringIds
import app.settings.AppCommonSp
import com.galvavik.android.databinding.GalvavikItemRoomMemberTaskBinding
import com.galvavik.android.room.bean.RoomMemberTaskItemModel

class RoomMemberTaskAdapter(context: Context, list: List<RoomMemberTaskItemModel>?) :
    BindingAdapter<GalvavikItemRoomMemberTaskBinding, RoomMemberTaskItemModel>(context, list) {

    override fun bindItem(
        itemVBinding: GalvavikItemRoomMemberTaskBinding,
        data: RoomMemberTaskItemModel,
        position: Int
    ) {
        PictureLoader.loadImage(data.icon, itemVBinding.ivIcon)
        itemVBinding.tvTitle.text = data.title
        itemVBinding.tvTips.text = data.desc

        // Arabic reverses the fraction. With nowValue 3 and limitValue 5, it shows "5/3" in Arabic
        // and "3/5" otherwise.
        if (AppCommonSp.isArabicLanguage) {
            itemVBinding.tvProcess.text = "${data.limitValue}/${data.nowValue}"
        } else {
            itemVBinding.tvProcess.text = "${data.nowValue}/${data.limitValue}"
        }
        // Only an exact match counts as done. For example, 5/5 uses the normal colour, while 3/5
        // or 6/5 uses the in-progress colour.
        if (data.nowValue == data.limitValue) {
            itemVBinding.tvProcess.setTextColor(ResourceUtils.getColor(StringIds.colorTextNormal))
        } else {
            itemVBinding.tvProcess.setTextColor(ResourceUtils.getColor(StringIds.colorTaskInProgress))
        }
    }
}
