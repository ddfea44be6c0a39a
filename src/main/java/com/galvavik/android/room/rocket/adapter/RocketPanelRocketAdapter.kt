/*
 * Shows one PAG animation per rocket step. Binding hides the view, and a coroutine on the owner's
 * lifecycleScope downloads the step's rocket file and the user's avatar on the IO dispatcher. It
 * then sets the composition, puts the avatar bitmap into image slot 0 and plays it on the main
 * thread. pagJobs maps each PAGView to its running load, so rebinding a recycled view cancels the
 * earlier load and an old step's animation cannot land on a reused row. If either download gives
 * an empty path, the view stays hidden.
 */
package com.galvavik.android.room.rocket.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.base.image.loader.PictureLoader
import com.galvavik.android.databinding.GalvavikItemRocketBinding
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.room.rocket.models.RocketStepModel
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.common.CommonLog
import org.libpag.PAGFile
import org.libpag.PAGImage
import org.libpag.PAGView

class RocketPanelRocketAdapter(
    private val context: Context?,
    private val lifecycleOwner: LifecycleOwner?,
    private var stepList: ArrayList<RocketStepModel>,
    val userInfo: UserInfo?
) : RecyclerView.Adapter<RocketPanelRocketAdapter.RocketPanelViewHolder>() {
    /**
     * Entries are replaced per view on each bind and are not removed when a job finishes.
     */
    private val pagJobs = HashMap<PAGView, Job>()
    class RocketPanelViewHolder(val binding: GalvavikItemRocketBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = stepList.size
    override fun onBindViewHolder(holder: RocketPanelViewHolder, position: Int) {
        // Any exception while binding is logged, and the view stays hidden.
        try {
            holder.binding.pagRocket.visibility = View.GONE
            val rocketStepModel = stepList[position]
            downloadPAG(lifecycleOwner, rocketStepModel, holder.binding.pagRocket)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }

    }

    // 设置图片
    private fun downloadPAG(lifecycleOwner: LifecycleOwner?, data: RocketStepModel?, pagView: PAGView?) {
        // Cancel any load still running for this view from an earlier bind.
        pagView?.let { pagJobs.remove(it)?.cancel() }
        if (data == null || lifecycleOwner == null) {
            return
        }
        // The work is tied to lifecycleOwner, so it is cancelled when that lifecycle is destroyed.
        val job = lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val rocketPath = data.rocketImg
            val resultPath = PictureLoader.download(rocketPath)
            val avatarPath = PictureLoader.download(userInfo?.avatar)
            if (!TextUtils.isEmpty(resultPath) && !TextUtils.isEmpty(avatarPath)) {
                val pagFile = PAGFile.Load(resultPath)
                val avatarBitmap = BitmapFactory.decodeFile(avatarPath)
                withContext(Dispatchers.Main) {
                    pagView?.visibility = View.VISIBLE
                    pagView?.setComposition(pagFile)
                    pagView?.setRepeatCount(-1)
                    pagFile.replaceImage(0, PAGImage.FromBitmap(avatarBitmap))
                    pagView?.play()
                }
            }
        }
        if (pagView != null) pagJobs[pagView] = job
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RocketPanelViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        return RocketPanelViewHolder(
            GalvavikItemRocketBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }
}
