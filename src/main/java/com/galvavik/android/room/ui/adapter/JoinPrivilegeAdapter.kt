/*
 * Binds join-privilege entries as an icon and a description, with each item's width set so that
 * four items fit across the screen.
 */
package com.galvavik.android.room.ui.adapter

import android.content.Context
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.databinding.GalvavikItemLantaRenJoinPrivilegeBinding
import com.galvavik.android.room.bean.RoomJoinPrivilegeModel

class JoinPrivilegeAdapter(context: Context, list: List<RoomJoinPrivilegeModel>?) :
    BindingAdapter<GalvavikItemLantaRenJoinPrivilegeBinding, RoomJoinPrivilegeModel>(context, list) {

    override fun bindItem(
        itemVBinding: GalvavikItemLantaRenJoinPrivilegeBinding,
        data: RoomJoinPrivilegeModel,
        position: Int
    ) {
        // Four items share the screen width minus 120 dp. For example, with a 1080 px screen and
        // 120 dp equal to 360 px, each item is (1080 - 360) / 4 = 180 px wide.
        val itemWidth = (ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(120f)) / 4
        PictureLoader.loadImage(data.icon, itemVBinding.ivIcon)
        itemVBinding.tvDesc.text = data.desc
        // Overrides the width of the root's existing layout params on every bind.
        itemVBinding.root.layoutParams.width = itemWidth
    }
}
