/*
 * Binds one entry of the "me" function list: icon, title, unread badge and red dot, then one of
 * three icon modes. If the model has a pagName, the holder loops that PAG animation. Otherwise, if
 * recentUser has a non-zero uid, it shows that user's avatar; failing both, it shows the plain
 * icon. The loop runs as a coroutine in the hosting activity's lifecycleScope and is held in job.
 * Because holders are recycled, each bind either restarts that loop or stops it through stopPag.
 */
package com.galvavik.android.main.me.adapter.viewholder

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.widget.view.loadAsset
import com.galvavik.android.databinding.GalvavikItemMineMeFunBinding
import com.galvavik.android.main.me.model.MineMeFunModel
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MineMeFunViewHolder(itemVBinding: GalvavikItemMineMeFunBinding) :
    RecyclerView.ViewHolder(itemVBinding.root) {
    val binding = itemVBinding
    /**
     * At most one loop per holder: playDailyTaskPag cancels the old job before storing a new one.
     */
    private var job: Job? = null

    // Replays the PAG animation every 12 seconds until the job is cancelled.
    private fun playDailyTaskPag(pagName: String) {
        if (!TextUtils.isEmpty(pagName)) {
            // Cancelling first stops a rebound holder from running two loops that write to the
            // same views.
            job?.cancel()
            // If the root view's context is not a FragmentActivity, job becomes null and nothing
            // is shown or played.
            job = (itemView.rootView.context as? FragmentActivity)
                ?.lifecycleScope
                ?.launch(Dispatchers.Main) {
                    // Each pass reloads the asset. The loop ends when the job is cancelled or when
                    // the activity's lifecycle scope is destroyed, and delay is where that
                    // cancellation lands.
                    while (isActive) {
                        binding.ivIcon.visibility = View.INVISIBLE
                        binding.pagView.visibility = View.VISIBLE
                        binding.pagView.setScaleMode(3)
                        binding.pagView.loadAsset(pagName, 0)
                        delay(12000)
                    }
                }
            job?.start()
        }
    }

    fun stopPag() {
        job?.cancel()
        binding.pagView.pause()
    }

    fun bind(item: MineMeFunModel) {
        binding.ivIcon.setImageResource(item.iconRes)
        binding.tvName.text = item.title
        // A null or empty count hides the badge.
        binding.idUnReadCount.visibility =
            if (!item.unReadCount.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.idUnReadCount.setTipsCount(item.unReadCount)
        binding.ivRedPoint.visibility = if (item.isRedPoint) View.VISIBLE else View.GONE
        // The PAG branch hides only the avatar views here; ivIcon is hidden inside the coroutine
        // when it first runs.
        if (!TextUtils.isEmpty(item.pagName)) {
            binding.ivIconAvtar.visibility = View.GONE
            binding.ivIconAvtarCover.visibility = View.GONE
            playDailyTaskPag(item.pagName!!)
        } else {
            // Stops any loop left from a previous bind of this recycled holder before falling back
            // to static icons.
            stopPag()
            binding.pagView.visibility = View.GONE
            // A uid of 0 counts as no recent user.
            if (item.recentUser != null && item.recentUser?.uid != 0L) {
                binding.ivIcon.visibility = View.INVISIBLE
                binding.ivIconAvtar.visibility = View.VISIBLE
                binding.ivIconAvtarCover.visibility = View.VISIBLE
                val vipInfo = GalvavikConfigSp.getVipInfo()
                // Members with vipLevel above 0 get loadAvatarWithFlash with both avatar URLs;
                // everyone else gets a plain avatar through PictureLoader.
                if (vipInfo != null && vipInfo.vipLevel > 0) {
                    binding.ivIconAvtar
                        .loadAvatarWithFlash(item.recentUser?.avatar, item.recentUser?.flashAvatar)
                } else {
                    PictureLoader.loadImage(
                        item.recentUser?.avatar,
                        ImageSourceType.MID_IMAGE,
                        binding.ivIconAvtar.getRealAvatarView(),
                        25
                    )
                }
            } else {
                // Restores the plain icon, which the other two branches may have hidden on an
                // earlier bind.
                binding.ivIcon.visibility = View.VISIBLE
                binding.ivIconAvtar.visibility = View.GONE
                binding.ivIconAvtarCover.visibility = View.GONE
            }
        }
    }

}
