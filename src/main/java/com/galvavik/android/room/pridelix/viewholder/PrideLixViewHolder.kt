/*
 * Shows one reward in a three-column grid and drives its preview/download button. The item width
 * and the play click handler are both set once at construction. The handler reads currentReward,
 * which bindReward replaces on each bind. bindReward first derives the download state from whether
 * the reward's first effect file is on disk, then picks a layout from classify. A tap plays the
 * effect when the state is FINISH. For a download that has not started, a tap swaps the button for
 * the progress bar and hands that bar and the reward to downloadResource.
 */
package com.galvavik.android.room.pridelix.viewholder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.base.sys.utils.dpToPx
import com.base.sys.utils.screenWidth
import com.base.widget.view.setClickAction
import com.galvavik.android.databinding.GalvavikFragmentPrideLixRecycleviewItemLayoutBinding
import com.galvavik.android.okhttp.download.DownloadState
import com.galvavik.android.room.pridelix.model.RewardModel
import com.galvavik.android.sys.BusUtils
import com.galvavik.android.views.ProgressTrackBar
import effect.PlayEffectEvent
import app.files.getGiftFilePath
import com.base.image.loader.ImageLoader
import libx.android.common.isFileExists
import direction.LayoutDirectionHelper

class PrideLixViewHolder(
    val viewBinding: GalvavikFragmentPrideLixRecycleviewItemLayoutBinding,
    val downloadResource: (ProgressTrackBar, RewardModel) -> Unit,
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * The init block runs before currentReward is initialized, and neither call reads it here; the
     * click handler only reads it when tapped.
     */
    init {
        adjustItemWidth()
        initClick()
    }

    private var currentReward: RewardModel? = null
    /**
     * Only DOWN_ING shows the progress bar, at the reward's progress or 0. Every other state,
     * including null, shows the play button.
     */
    private fun refreshProgressState() {
        when (currentReward?.state) {
            DownloadState.DOWN_ING -> {
                viewBinding.progressBar.setCurrentProgress(
                    currentReward?.progress ?: 0)
                viewBinding.progressBarParent.visibility = View.VISIBLE
                viewBinding.playImageView.visibility = View.GONE
            }
            else -> {
                viewBinding.progressBarParent.visibility = View.GONE
                viewBinding.playImageView.visibility = View.VISIBLE
            }
        }
    }

    private fun adjustItemWidth() {
        // Three columns share the screen width minus 56dp of spacing. For example, 1080px at
        // density 3 gives (1080 - 168) / 3 = 304px.
        val dataItemWith = (screenWidth() - dpToPx(16f + 32f + 8f)) / 3
        (viewBinding.parentView.layoutParams as ConstraintLayout.LayoutParams).width = dataItemWith
        // Progress is shown on a 0 to 100 scale.
        viewBinding.progressBar.setMaxProgress(100f)
    }

    fun bindReward(rewardModel: RewardModel) {
        // The model's state is rewritten here. An existing file means FINISH. A missing file keeps
        // an in-flight DOWN_ING and otherwise resets to NON_START, including a FINISH whose file
        // is gone.
        if (isFileExists(getGiftFilePath(rewardModel.effects?.firstOrNull()))) {
            rewardModel.state = DownloadState.FINISH
        } else {
            if (rewardModel.state != DownloadState.DOWN_ING) {
                rewardModel.state = DownloadState.NON_START
            }
        }
        this.currentReward = rewardModel
        // Each branch sets the visibility of all five views because holders are recycled. Only
        // enterLuxuryWheels shows the play button, so only that kind can start a download or play
        // an effect.
        when (rewardModel.classify) {
            "enterLuxuryWheels" -> {
                viewBinding.playImageView.visibility = View.VISIBLE
                viewBinding.progressBarParent.visibility = View.GONE
                viewBinding.rewardIcon.visibility = View.VISIBLE
                viewBinding.approachEnterRoomView.visibility = View.GONE
                viewBinding.bubbleView.visibility = View.GONE
                viewBinding.rewardName.text = rewardModel.name
                rewardModel.icons?.getOrNull(0)?.let {
                    ImageLoader.loadImage(it, viewBinding.rewardIcon)
                }
                // This runs after the defaults above, so a download in progress replaces the play
                // button with the progress bar.
                refreshProgressState()
            }
            "enterEffect" -> {
                viewBinding.playImageView.visibility = View.GONE
                viewBinding.progressBarParent.visibility = View.GONE
                viewBinding.rewardIcon.visibility = View.GONE
                viewBinding.rewardName.text = rewardModel.name
                viewBinding.approachEnterRoomView.visibility = View.VISIBLE
                viewBinding.bubbleView.visibility = View.GONE
                ImageLoader.loadImage(
                    rewardModel.previewImg,
                    viewBinding.approachEnterRoomView
                )
                // Mirrors the preview horizontally for right-to-left layouts and resets it
                // otherwise, since a reused holder may still be mirrored.
                if (LayoutDirectionHelper.isRtl()) {
                    viewBinding.approachEnterRoomView.scaleX = -1f
                } else {
                    viewBinding.approachEnterRoomView.scaleX = 1f
                }
            }
            "msgBubble" -> {
                viewBinding.playImageView.visibility = View.GONE
                viewBinding.progressBarParent.visibility = View.GONE
                viewBinding.rewardIcon.visibility = View.GONE
                viewBinding.rewardName.text = rewardModel.name
                viewBinding.approachEnterRoomView.visibility = View.GONE
                viewBinding.bubbleView.visibility = View.VISIBLE
                ImageLoader.loadImage(
                    rewardModel.previewImg,
                    viewBinding.bubbleView
                )
                // Same mirroring rule as the enterEffect preview.
                if (LayoutDirectionHelper.isRtl()) {
                    viewBinding.bubbleView.scaleX = -1f
                } else {
                    viewBinding.bubbleView.scaleX = 1f
                }
            }
            else -> {
                viewBinding.playImageView.visibility = View.GONE
                viewBinding.progressBarParent.visibility = View.GONE
                viewBinding.rewardIcon.visibility = View.VISIBLE
                viewBinding.approachEnterRoomView.visibility = View.GONE
                viewBinding.bubbleView.visibility = View.GONE
                viewBinding.rewardName.text = rewardModel.name
                rewardModel.icons?.getOrNull(0)?.let {
                    ImageLoader.loadImage(it, viewBinding.rewardIcon)
                }
            }
        }
        // The tags view appears only for senior rewards.
        if (rewardModel.isSenior) {
            viewBinding.rewardTagsView.visibility = View.VISIBLE
        } else {
            viewBinding.rewardTagsView.visibility = View.GONE
        }
    }

    private fun initClick() {
        viewBinding.playImageView.setClickAction {
            if (currentReward?.state == DownloadState.FINISH) {
                BusUtils.post(PlayEffectEvent(currentReward?.effects?.get(0) ?: ""))
            } else {
                // A tap during DOWN_ING does nothing. A download starts only from NON_START and
                // only when the reward has at least one effect.
                if (currentReward?.state == DownloadState.NON_START) {
                    val progressView = viewBinding.progressBar
                    // Copied to a local val so the null check smart-casts it for the call below.
                    val currentSelectReward = currentReward
                    if (currentSelectReward != null && !currentSelectReward.effects.isNullOrEmpty()) {
                        // The button is swapped for the progress bar before the callback runs, and
                        // the callback receives the same bar this item shows.
                        viewBinding.progressBarParent.visibility = View.VISIBLE
                        viewBinding.playImageView.visibility = View.GONE
                        downloadResource(progressView, currentSelectReward)
                    }
                }
            }
        }
    }

}
