/*
 * Binds one row of a room ranking list, and a tap on the row enters that room. bind fills the rank
 * number, preview image, title, level image, room id and score from a TalriLixModelBean. The click
 * handler passes the room id and the row's context to RoomManager.enterRoom. It shows the returned
 * message as a toast only when entry fails.
 */
package app.rank

import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import callback.BiCallback
import app.settings.AppCommonSp
import app.levels2.LevelResources
import com.base.image.loader.ImageHelper
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikFragmentRankRoomViewholderBinding
import com.galvavik.android.rank.model.TalriLixModelBean
import com.galvavik.android.room.base.RoomManager

class RankRoomViewHolder(
    viewBinding: GalvavikFragmentRankRoomViewholderBinding
) :
    RecyclerView.ViewHolder(viewBinding.root) {
    private var binding = viewBinding

    init {
        updateHotNumberGravity()
    }

    /**
     * Alignment is chosen once at construction: left for Arabic and right otherwise, so rebinding
     * never changes it.
     */
    private fun updateHotNumberGravity() {
        if (AppCommonSp.isArabicLanguage()) {
            binding.rankHotNumber.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        } else {
            binding.rankHotNumber.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }
    }

    fun bind(bean: TalriLixModelBean, position: Int) {
        binding.rankNumber.text = position.toString()
        PictureLoader.loadPicture(
            bean.party?.previewImg,
            binding.rankHead,
            ImageSourceType.SMALL_IMAGE
        )
        binding.rankTitle.text = bean.party?.title
        // A missing party or level is passed to the level lookup as -1.
        ImageHelper.setImageResource(
            binding.ivRoomLevel,
            LevelResources.getLevelTextColorRes(bean.party?.level ?: -1)
        )
        binding.rankRoomId.text = "ID ${bean.party?.roomID}"
        binding.rankHotNumber.text = bean.rankInfo?.score

        // The listener is set again on every bind, so a tap targets the room of the current bean
        // and not a recycled one.
        binding.roomViewHolderRoot.setOnClickFunction {
            onRoomClick(bean, this)
        }

    }

    companion object {
        /**
         * The callback's boolean reports success. When it is false, its string is shown as a
         * toast.
         */
        private fun onRoomClick(bean: TalriLixModelBean?, holder: RankRoomViewHolder) {
            RoomManager.enterRoom(
                bean?.party?.roomID,
                holder.binding.root.context,
                null,
                1050,
                "",
                false,
                false,
                null,
                null,
                null,
                BiCallback { b, s ->
                    if (!b) {
                        ToastUtil.showToast(s)
                    }
                }

            )
        }
    }

}
