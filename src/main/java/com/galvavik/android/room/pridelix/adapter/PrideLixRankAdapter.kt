/*
 * Binds one TopReward row of a rank list. bindItem uses the reward's classify value to choose
 * which of three reward views to show, loads the matching image into that view, and then fills in
 * the user's avatar, name and headgear. Every branch sets the visibility of all three reward
 * views, so none of them keeps the state left by an earlier bind of the same binding.
 */
package com.galvavik.android.room.pridelix.adapter

import android.content.Context
import android.view.View
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.databinding.GalvavikItemPrideLixRankBinding
import com.galvavik.android.room.pridelix.model.TopReward

class PrideLixRankAdapter(private val context: Context, list: MutableList<TopReward>): BindingAdapter<GalvavikItemPrideLixRankBinding, TopReward>(context, list){
    override fun bindItem(itemVBinding: GalvavikItemPrideLixRankBinding, rewardModel: TopReward, position: Int) {
        // The classify value picks the view. "enterEffect" uses approachEnterRoomView and
        // "msgBubble" uses bubbleView. "enterLuxuryWheels" and every other value use rewardIcon,
        // including the case where rewardDetail or classify is null.
        when(rewardModel.rewardDetail?.classify){
            "enterEffect" ->{
                itemVBinding.rewardIcon.visibility = View.GONE
                itemVBinding.approachEnterRoomView.visibility = View.VISIBLE
                itemVBinding.bubbleView.visibility = View.GONE
                PictureLoader.loadPicture(rewardModel.rewardDetail?.previewImg,itemVBinding.approachEnterRoomView)
                // The preview is mirrored horizontally when AppCommonSp reports Arabic. Otherwise
                // scaleX is reset to 1, so a view that was flipped by an earlier bind does not
                // stay flipped.
                if (AppCommonSp.isArabicLanguage()){
                    itemVBinding.approachEnterRoomView.scaleX = -1f
                }else{
                    itemVBinding.approachEnterRoomView.scaleX = 1f
                }

            }
            "enterLuxuryWheels" ->{
                itemVBinding.rewardIcon.visibility = View.VISIBLE
                itemVBinding.approachEnterRoomView.visibility = View.GONE
                itemVBinding.bubbleView.visibility = View.GONE
                // Only the first icon is used. If icons is null or empty, nothing is loaded into
                // rewardIcon here.
                rewardModel.rewardDetail?.icons?.getOrNull(0)?.let { PictureLoader.loadPicture(it, itemVBinding.rewardIcon) }
            }
            "msgBubble" ->{
                itemVBinding.rewardIcon.visibility = View.GONE
                itemVBinding.approachEnterRoomView.visibility = View.GONE
                itemVBinding.bubbleView.visibility = View.VISIBLE
                PictureLoader.loadPicture(rewardModel.rewardDetail?.previewImg,itemVBinding.bubbleView)
                // This applies the same Arabic mirroring and reset to the bubble preview.
                if (AppCommonSp.isArabicLanguage()){
                    itemVBinding.bubbleView.scaleX = -1f
                }else{
                    itemVBinding.bubbleView.scaleX = 1f
                }
            }
            else -> {
                itemVBinding.rewardIcon.visibility = View.VISIBLE
                itemVBinding.approachEnterRoomView.visibility = View.GONE
                itemVBinding.bubbleView.visibility = View.GONE
                rewardModel.rewardDetail?.icons?.getOrNull(0)?.let { PictureLoader.loadPicture(it, itemVBinding.rewardIcon) }

            }
        }
        itemVBinding.avatarImageView.loadAvatar(rewardModel.user?.avatar)
        itemVBinding.tvUserName.text = rewardModel.user?.name
        itemVBinding.avatarHeadgearView.setupSizeWithAvatar(itemVBinding.avatarImageView)
        val headgearAvatar = rewardModel.user?.avatarDressUp?.getOrNull(0)?.fid
        // A missing first dress-up entry, a null fid or an empty fid hides the headgear. For
        // example, an empty avatarDressUp gives null through getOrNull(0). INVISIBLE keeps the
        // headgear view's space in the layout.
        if (headgearAvatar.isNullOrEmpty()){
            itemVBinding.avatarHeadgearView.visibility = View.INVISIBLE
        }else{
            itemVBinding.avatarHeadgearView.visibility = View.VISIBLE
            PictureLoader.loadPicture(headgearAvatar, itemVBinding.avatarHeadgearView)
        }
    }
}
