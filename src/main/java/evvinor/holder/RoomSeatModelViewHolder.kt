/*
 * Renders one seat-layout choice in a three-column picker. The constructor sizes the cell and its
 * icon from the screen width. bind maps the item's RoomSeatModelType to a label, icon, lock-level
 * text and PK badge, then applies the selection and lock states. The lock-level numbers for TEN
 * through TWENTY depend on the stored flag read by hasSeatUnlock, so a change in that flag shows
 * only on the next bind. Callers that need the views directly get them from getBinding.
 */
package evvinor.holder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikLayoutEvviNorSeatModelLayoutItemBinding
import com.galvavik.android.room.ui.type.RoomSeatModelItemBean
import com.galvavik.android.room.ui.type.RoomSeatModelType
import com.galvavik.android.sys.mkv.GalvavikBizMkv

class RoomSeatModelViewHolder(viewBinding: GalvavikLayoutEvviNorSeatModelLayoutItemBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    private var binding: GalvavikLayoutEvviNorSeatModelLayoutItemBinding = viewBinding

    init {
        adjustLayoutSize()
    }

    /**
     * Example: if dp(32f) gives 96 px and dp(16f) gives 48 px on a 1080 px screen, then 1080 - 96
     * - 96 = 888, and each column is 888 / 3 = 296 px.
     */
    private fun adjustLayoutSize() {
        // Split the remaining screen width into three equal columns
        val screenWidth: Int = ResourceUtils.getScreenWidth() - ResourceUtils.dp(32f) - ResourceUtils.dp(16f) * 2
        val itemWidth = screenWidth / 3
        // The cast requires the cell's parent to be a ConstraintLayout; with any other parent it
        // throws ClassCastException.
        val layoutParams =
            binding.toolsRoomSeatModelParent.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = itemWidth

        // Keep the icon at a 107:118 width-to-height ratio
        (binding.seatModelIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = itemWidth
            // Multiplying before dividing keeps the ratio in integer math: 296 * 118 / 107 = 34928
            // / 107 = 326, whereas computing 118 / 107 first would give 1.
            height = itemWidth * 118 / 107
        }
    }

    fun getBinding(): GalvavikLayoutEvviNorSeatModelLayoutItemBinding {
        return binding
    }

    /**
     * Reads the stored old seat mode flag; true selects the higher lock-level number in each
     * branch from TEN to TWENTY.
     */
    private fun hasSeatUnlock(): Boolean {
        return GalvavikBizMkv.getOldSeatModeConfig()
    }

    fun bind(roomSeatModelItemBean: RoomSeatModelItemBean) {
        val layoutParams =
            binding.toolsRoomSeatModelParent.layoutParams as ConstraintLayout.LayoutParams
        // Copies the cell's current height into its layout params, so the height stays at whatever
        // size the view has at the moment it is bound.
        layoutParams.height = binding.toolsRoomSeatModelParent.height
        // There are ten branches. Each sets the label and icon, the branches from TEN onward also
        // format tvLockLevel, and ivPk is hidden only for SEVENTEEN and TWENTY.
        when (roomSeatModelItemBean.roomSeatModelType) {
            RoomSeatModelType.SIX -> {
                binding.toolsRoomSeatModelText.text = ResourceUtils.getString(ResourceIds3.seatModelSix)
                binding.seatModelIcon.setActualImageResource(AppResourceIds.seatModelSixIcon)
                binding.ivPk.visibility = View.VISIBLE
            }

            RoomSeatModelType.EIGHT -> {
                binding.toolsRoomSeatModelText.text = ResourceUtils.getString(ResourceIds3.seatModelEight)
                binding.seatModelIcon.setActualImageResource(AppResourceIds.seatModelEightIcon)
                binding.ivPk.visibility = View.VISIBLE
            }

            RoomSeatModelType.TEN -> {
                binding.toolsRoomSeatModelText.text = ResourceUtils.getString(ResourceIds3.seatModelTen)
                binding.seatModelIcon.setActualImageResource(AppResourceIds.seatModelTenIcon)
                // Example: with the flag true, TEN shows level 1; with it false, level 0. The
                // later branches pair their two numbers the same way, such as FOURTEEN with 3 or 1
                // and TWENTY with 8 or 4.
                binding.tvLockLevel.text = ResourceUtils.getString(ResourceIds3.seatModelLockLevel, if (hasSeatUnlock() ) 1 else 0)
                binding.ivPk.visibility = View.VISIBLE
            }

            RoomSeatModelType.TWELVE -> {
                binding.toolsRoomSeatModelText.text = ResourceUtils.getString(ResourceIds3.seatModelTwelve)
                binding.seatModelIcon.setActualImageResource(AppResourceIds.seatModelTwelveIcon)
                binding.tvLockLevel.text = ResourceUtils.getString(ResourceIds3.seatModelLockLevel, if (hasSeatUnlock()) 2 else 0)
                binding.ivPk.visibility = View.VISIBLE
            }

            RoomSeatModelType.FOURTEEN -> {
                binding.toolsRoomSeatModelText.text = ResourceUtils.getString(ResourceIds3.seatModelFourteen)
                binding.seatModelIcon.setActualImageResource(AppResourceIds.seatModelFourteenIcon)
                binding.tvLockLevel.text = ResourceUtils.getString(ResourceIds3.seatModelLockLevel, if (hasSeatUnlock()) 3 else 1)
                binding.ivPk.visibility = View.VISIBLE
            }

            RoomSeatModelType.SIXTEEN -> {
                binding.toolsRoomSeatModelText.text = ResourceUtils.getString(ResourceIds3.seatModelSixteen)
                binding.seatModelIcon.setActualImageResource(AppResourceIds.seatModelSixteenIcon)
                binding.tvLockLevel.text = ResourceUtils.getString(ResourceIds3.seatModelLockLevel, if ( hasSeatUnlock()) 4 else 2)
                binding.ivPk.visibility = View.VISIBLE
            }

            RoomSeatModelType.SEVENTEEN -> {
                binding.toolsRoomSeatModelText.text = ResourceUtils.getString(ResourceIds3.seatModelSeventeen)
                binding.seatModelIcon.setActualImageResource(AppResourceIds.seatModelSeventeenIcon)
                binding.tvLockLevel.text = ResourceUtils.getString(ResourceIds3.seatModelLockLevel, if(hasSeatUnlock()) 6 else 4)
                binding.ivPk.visibility = View.GONE
            }

            RoomSeatModelType.TWENTY -> {
                binding.toolsRoomSeatModelText.text = ResourceUtils.getString(ResourceIds3.seatModelTwenty)
                binding.seatModelIcon.setActualImageResource(AppResourceIds.seatModelTwentyIcon)
                binding.tvLockLevel.text = ResourceUtils.getString(ResourceIds3.seatModelLockLevel, if(hasSeatUnlock()) 8 else 4)
                binding.ivPk.visibility = View.GONE
            }

            RoomSeatModelType.TWENTY_FOUR -> {
                binding.toolsRoomSeatModelText.text = ResourceUtils.getString(ResourceIds3.seatModelTwentyFour)
                binding.seatModelIcon.setActualImageResource(AppResourceIds.seatModelTwentyFourIcon)
                // TWENTY_FOUR and THIRTY use fixed levels, 6 and 8, whatever the stored flag
                // holds.
                binding.tvLockLevel.text = ResourceUtils.getString(ResourceIds3.seatModelLockLevel, 6)
                binding.ivPk.visibility = View.VISIBLE
            }

            RoomSeatModelType.THIRTY -> {
                binding.toolsRoomSeatModelText.text = ResourceUtils.getString(ResourceIds3.seatModelThirty)
                binding.seatModelIcon.setActualImageResource(AppResourceIds.seatModelThirtyIcon)
                binding.tvLockLevel.text = ResourceUtils.getString(ResourceIds3.seatModelLockLevel, 8)
                binding.ivPk.visibility = View.VISIBLE
            }
        }
        // Selection and lock are applied after the type branch, and both states are set on every
        // bind, so a recycled holder drops its previous item's marks.
        binding.selectIcon.visibility = if (roomSeatModelItemBean.select) View.VISIBLE else View.GONE

        if (roomSeatModelItemBean.lockState) {
            binding.llLock.visibility = View.VISIBLE
            // A locked item dims its icon and PK badge to 30% opacity and switches the label to
            // the locked colour; the else branch restores full opacity and the normal colour.
            binding.seatModelIcon.alpha = 0.3f
            binding.ivPk.alpha = 0.3f
            binding.toolsRoomSeatModelText.setTextColor(ResourceUtils.getColor(StringIds.seatModelLockedTextColor))
        } else {
            binding.llLock.visibility = View.GONE
            binding.seatModelIcon.alpha = 1f
            binding.ivPk.alpha = 1f
            binding.toolsRoomSeatModelText.setTextColor(ResourceUtils.getColor(StringIds.seatModelTextColor))
        }

    }
}
