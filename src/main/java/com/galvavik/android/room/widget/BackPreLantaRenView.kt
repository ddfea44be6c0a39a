/*
 * Floating shortcut that shows an avatar with a progress bar and enters a room when tapped. show
 * loads the avatar, wires the tap and progress listeners, and starts the bar from 0. The progress
 * listener hides the view once progress reaches autoHideDelay.
 */
package com.galvavik.android.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikViewBackPreLantaRenBinding
import com.galvavik.android.room.base.RoomManager

class BackPreLantaRenView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = GalvavikViewBackPreLantaRenBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Serves as both the bar's maximum and the hide threshold, so the view hides when the bar
     * fills.
     */
    private val autoHideDelay = 15000F

    fun show(roomId: String?, avatar: String?) {
        // Null or empty input leaves the view and its visibility untouched.
        if (roomId.isNullOrEmpty() || avatar.isNullOrEmpty()) return
        visibility = View.VISIBLE
        binding.ivAvatar.loadAvatar(avatar)
        binding.progressBar.setMaxProgress(autoHideDelay)
        binding.root.setOnClickFunction {
            openRoom(roomId = roomId, view = this@BackPreLantaRenView)
        }
        binding.progressBar.setOnProgressListener {
            hideWhenProgressDone(view = this@BackPreLantaRenView, progress = it)
        }
        binding.progressBar.startTask(0)
    }

    private fun openRoom(roomId: String, view: BackPreLantaRenView) {
        // Entering a room does not hide this view; only the progress threshold does.
        RoomManager.enterRoom(roomId, view.context, source = 0)
    }

    private fun hideWhenProgressDone(view: BackPreLantaRenView, progress: Float) {
        // The check is >= rather than ==, so a reported value past the maximum still hides the
        // view.
        if (progress >= view.autoHideDelay) {
            view.visibility = View.GONE
        }
    }
}
