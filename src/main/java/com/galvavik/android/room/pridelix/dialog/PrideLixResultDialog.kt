/*
 * Shows a lucky moment stage's reward in two cards. bindContent shows the calculating card and
 * asks PrideLixRepository.checkReward for roomID and level. Its callback switches to the main
 * dispatcher and passes the first reward of the answer to showResult. showResult swaps to the
 * result card and shows either the reward's icon and name or the no-reward icon. The binding is
 * kept in a nullable field and cleared in onDestroyView, so an answer that arrives after the views
 * are gone returns early in showResult.
 */
package com.galvavik.android.room.pridelix.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.image.loader.PictureLoader
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.LayoutIds
import com.galvavik.android.databinding.GalvavikDialogPrideLixResultBinding
import com.galvavik.android.room.pridelix.model.RewardModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pridelix.PrideLixRepository

/**
 * A lucky moment stage closed: shows the calculating card while the server works out the user's
 * reward for [level], then the result card with that reward, or the no-reward icon.
 */
class PrideLixResultDialog(
    private val roomID: String = "",
    private val level: Long = 0L,
) : BaseCenterDialogFragment() {

    private var binding: GalvavikDialogPrideLixResultBinding? = null

    override fun getLayoutResId(): Int = LayoutIds.galvavik_dialog_lucky_moment_result

    override fun bindContent(contentView: View, inflater: LayoutInflater) {
        val binding = GalvavikDialogPrideLixResultBinding.bind(contentView)
        this.binding = binding
        binding.viewCalculating.root.visibility = View.VISIBLE
        binding.viewResult.root.visibility = View.GONE
        binding.viewCalculating.btnConfirm.setOnClickFunction { dismissDialog() }
        binding.viewResult.btnConfirm.setOnClickFunction { dismissDialog() }
        // Missing data, a null reward list and an empty list all reach showResult as null, which
        // gives the no-reward card.
        PrideLixRepository.checkReward(roomID, level) { dto ->
            lifecycleScope.launch(Dispatchers.Main) {
                showResult(dto.data?.rewardDetails?.firstOrNull())
            }
        }
    }

    private fun showResult(reward: RewardModel?) {
        val binding = binding ?: return
        binding.viewCalculating.root.visibility = View.GONE
        binding.viewResult.root.visibility = View.VISIBLE
        val result = binding.viewResult
        if (reward == null) {
            result.rewardIcon.visibility = View.GONE
            result.rewardNoIcon.visibility = View.VISIBLE
            // The description is emptied so the no-reward card shows no reward name.
            result.rewardDesc.text = ""
            return
        }
        result.rewardNoIcon.visibility = View.GONE
        result.rewardIcon.visibility = View.VISIBLE
        // The first icon is used; with a null or empty icon list it falls back to previewImg.
        PictureLoader.loadPicture(reward.icons?.firstOrNull() ?: reward.previewImg, result.rewardIcon)
        result.rewardDesc.text = reward.name
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
