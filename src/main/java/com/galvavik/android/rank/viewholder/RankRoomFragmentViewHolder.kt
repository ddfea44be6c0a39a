/*
 * Shows one row of the room ranking. bind fills the cover, title, level icon, room ID, score and
 * live indicator from the bean's party, and keeps the bean. The click listener, set once in init,
 * enters the kept room and toasts the failure message when entry fails.
 */
package com.galvavik.android.rank.viewholder

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setClickAction
import com.galvavik.android.databinding.GalvavikFragmentRankRoomViewholderBinding
import com.galvavik.android.rank.model.TalriLixModelBean
import com.galvavik.android.room.base.RoomManager
import com.base.image.loader.ImageHelper
import com.base.image.loader.ImageLoader
import direction.LayoutDirectionHelper
import roomlevel.RoomLevelIconHelper
import unnamed.Source

class RankRoomFragmentViewHolder(val viewBinding: GalvavikFragmentRankRoomViewholderBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Null before the first bind; a click then asks RoomManager for a null roomID.
     */
    private var roomBean: TalriLixModelBean? = null

    init {
        initUI()
    }

    private fun initUI() {
        if (LayoutDirectionHelper.isRtl()) {
            viewBinding.rankHotNumber.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        } else {
            viewBinding.rankHotNumber.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
        }
        viewBinding.roomViewHolderRoot.setClickAction {
            RoomManager.enterRoom(
                roomBean?.party?.roomID,
                viewBinding.root.context, source = Source.SourceFrom.SourceFromHotRank
            ) { result, msg ->
                if (!result) {
                    // Only failures are reported; on success the callback does nothing.
                    ToastUtil.showToast(msg)
                }
            }
        }
    }

    fun bind(talriLixModelBean: TalriLixModelBean, i: Int) {
        roomBean = talriLixModelBean
        viewBinding.rankNumber.text = i.toString()

        val party = talriLixModelBean.party

        ImageLoader.loadImage(party?.previewImg, viewBinding.rankHead)
        viewBinding.rankTitle.text = party?.title
        // A missing party or level becomes -1 before the icon lookup.
        ImageHelper.setImage(viewBinding.ivRoomLevel, RoomLevelIconHelper.getLevelIcon(party?.level?:-1))
        // With no party, the template prints the text "ID null".
        viewBinding.rankRoomId.text = "ID ${party?.roomID}"
        viewBinding.rankHotNumber.text = talriLixModelBean.rankInfo?.score

        // A null isActive counts as inactive; the animation asset is set again on every active
        // bind because RecyclerView reuses holders.
        if (party?.isActive == true) {
            viewBinding.talriLixActive.visibility = View.VISIBLE
            viewBinding.talriLixLottieAnimationView.setAnimation("galvavik_anim_voice_room_living_black.json")
            viewBinding.talriLixLottieAnimationView.v()
        } else {
            viewBinding.talriLixActive.visibility = View.GONE
        }
    }
}
