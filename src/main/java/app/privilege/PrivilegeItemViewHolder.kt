/*
 * Binds one privilege cell in a three-column grid, styling it by whether the item's room level has
 * been reached. The constructor sets the locked style and sizes the cell. Then bind picks
 * background, icon tint and text color resources from LevelResources, shows a type-specific icon
 * and two texts from the item's privilege, and applies the colors last. The three resource fields
 * connect the level choice to that final styling, so every bind overwrites them before they are
 * used.
 */
package app.privilege

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.levels2.LevelResources
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.AppResourceIds
import com.galvavik.android.databinding.GalvavikPrivilegeFragmentRecycleviewItemLayoutBinding
import com.galvavik.android.room.level.model.PrivilegeItemModel
import com.galvavik.android.room.level.model.PrivilegeItemType

class PrivilegeItemViewHolder(viewBinding: GalvavikPrivilegeFragmentRecycleviewItemLayoutBinding): RecyclerView.ViewHolder(viewBinding.root) {
    private var binding: GalvavikPrivilegeFragmentRecycleviewItemLayoutBinding = viewBinding
    /**
     * Each of these holds a resource id from LevelResources, turned into a drawable or color only
     * when it is applied.
     */
    private var bgRes: Int
    private var iconColor: Int
    private var textColor: Int
    init {
        // Level -1 selects the locked style.
        val levelResources = LevelResources
        bgRes = levelResources.getLevelDescriptionRes(-1)
        iconColor = levelResources.getLevelTintRes(-1)
        textColor = levelResources.getLevelStrokeRes(-1)
        adjustItemWidth()
    }
    // Three items per row across the screen width minus the horizontal margins.
    private fun adjustItemWidth() {
        val marginHorizontal = 48f
        val itemCount = 3
        // If the screen is 1080 px wide and 48 dp converts to 144 px, each cell gets (1080 - 144)
        // / 3 = 312 px.
        val itemWidth = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(marginHorizontal)) / itemCount
        val layoutParams = binding.privilegeItemParent.layoutParams as ConstraintLayout.LayoutParams
        // This changes the existing params object in place.
        layoutParams.width = itemWidth
    }
    fun bind(privilegeItemModel: PrivilegeItemModel) {
        val itemRoomLevel = privilegeItemModel.roomLevel
        LevelResources.apply {
            // An item is unlocked when its level is at or below the current room level. With
            // current level 3, items for levels 1 to 3 get their own colors, and a level 4 item
            // falls back to the locked -1 style.
            if(itemRoomLevel <= privilegeItemModel.currentRoomLevel) {
                bgRes = getLevelDescriptionRes(itemRoomLevel)
                iconColor = getLevelTintRes(itemRoomLevel)
                textColor = getLevelStrokeRes(itemRoomLevel)
            } else {
                bgRes = getLevelDescriptionRes(-1)
                iconColor = getLevelTintRes(-1)
                textColor = getLevelStrokeRes(-1)
            }
        }

        // Each branch tints the fetched icon with the chosen icon color, then fills the
        // description and value texts. For types not listed here, only the colors and background
        // below change.
        when(privilegeItemModel.privilegeItemType) {
            PrivilegeItemType.ON_LINE_NUMBER -> {
                val resInt = AppResourceIds.privilegeOnlineNumberIcon
                val drawable = ResourceUtils.getDrawable( resInt)
                DrawableCompat.setTint(drawable, ResourceUtils.getColor(iconColor))
                binding.iconView.setImageDrawable(drawable)
                val privilegeModel = privilegeItemModel.privilege
                binding.contentFirst.setText(privilegeModel?.onlineDesc)
                // The string template shows a missing privilege or count as the text "null".
                binding.contentSecond.setText("${privilegeModel?.onlineCnt}")
            }
            PrivilegeItemType.ADMIN_NUMBER -> {
                val resInt = AppResourceIds.privilegeAdminNumberIcon
                val drawable = ResourceUtils.getDrawable( resInt)
                DrawableCompat.setTint(drawable, ResourceUtils.getColor(iconColor))
                binding.iconView.setImageDrawable(drawable)
                val privilegeModel = privilegeItemModel.privilege
                binding.contentFirst.setText(privilegeModel?.adminDesc)
                binding.contentSecond.setText("${privilegeModel?.adminCnt}")
            }
            PrivilegeItemType.ROOM_BG -> {
                val resInt = AppResourceIds.privilegeRoomBgIcon
                val drawable = ResourceUtils.getDrawable( resInt)
                DrawableCompat.setTint(drawable, ResourceUtils.getColor(iconColor))
                binding.iconView.setImageDrawable(drawable)
                val privilegeModel = privilegeItemModel.privilege
                binding.contentFirst.setText(privilegeModel?.partyBgDesc)
                // partyBg is passed directly rather than through a template, so a null value
                // reaches setText as null instead of becoming the text "null".
                binding.contentSecond.setText(privilegeModel?.partyBg)
            }

            PrivilegeItemType.ROOM_SEAT_MODEL -> {
                val resInt = AppResourceIds.privilegeSeatModelIcon
                val drawable = ResourceUtils.getDrawable( resInt)
                DrawableCompat.setTint(drawable, ResourceUtils.getColor(iconColor))
                binding.iconView.setImageDrawable(drawable)
                val privilegeModel = privilegeItemModel.privilege
                binding.contentFirst.setText(privilegeModel?.micCntDesc)
                binding.contentSecond.setText("${privilegeModel?.micCnt}")
            }
            PrivilegeItemType.ROOM_MEMBER_COUNT -> {
                val resInt = AppResourceIds.privilegeMemberCountIcon
                val drawable = ResourceUtils.getDrawable( resInt)
                DrawableCompat.setTint(drawable, ResourceUtils.getColor(iconColor))
                binding.iconView.setImageDrawable(drawable)
                val privilegeModel = privilegeItemModel.privilege
                binding.contentFirst.setText(privilegeModel?.memberCountDesc)
                binding.contentSecond.setText("${privilegeModel?.memberCount}")
            }
            else -> {}
        }
        // These run after the when, so every type, including unmatched ones, gets the colors
        // chosen by the level check.
        binding.contentFirst.setTextColor(ResourceUtils.getColor(textColor))
        binding.contentSecond.setTextColor(ResourceUtils.getColor(textColor))
        binding.privilegeItemParent.setBackground(ResourceUtils.getDrawable(bgRes))
    }
}
