/*
 * Builds a floating voice-room badge that is added straight onto an activity's decor view.
 * bindRoom loads the cover and the live animation and wires the close and cover taps to the
 * companion handlers. Those handlers either ask for confirmation before leaving the room through
 * ConfirmDialogCallback, or reopen LantaRenHostActivity. bindRoom returns the view itself, so it
 * can be chained before attachToActivity. attachToActivity adds the view and places it from the
 * position cached by LantaRenSmallWindowDragLayoutContainer, swapping left and right for Arabic.
 */
package com.galvavik.android.main.social.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.settings.AppCommonSp
import com.base.image.loader.PictureLoader
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.loadAsset
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikLayoutFloatLantaRenViewBinding
import com.galvavik.android.main.social.SmallWindowManager
import com.galvavik.android.room.ui.LantaRenHostActivity
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppLog
import roomevent.RoomExitEvent

class LantaRenFloatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * at construction.
     */
    private val binding = GalvavikLayoutFloatLantaRenViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Placeholder cover, shown until bindRoom loads a billboard cover over it.
        PictureLoader.loadImage("image/room_cover_eg.jpg", binding.ivBackground)
    }

    companion object {

        private fun onCloseClick(
            needClose: Boolean,
            lantaRenContext: LantaRenContext,
            view: LantaRenFloatingView,
            it: View
        ) {
            // With needClose false, tapping close does nothing at all.
            if (needClose) {
                //关闭，提示退出房间
                val topActivity = GalvavikApplication.getApplication().getTopActivity()
                // When there is no top activity, no dialog can be shown, so the room is left at
                // once without a prompt.
                if (topActivity != null) {
                    // The title depends on whether the current music isActive. The `?: return` at
                    // the end of the chain means a top activity that is not a FragmentActivity
                    // gets no dialog and no exit either.
                    AppConfirmDialog.AppConfirmDialogBuilder()
                        .setTitle(
                            if (lantaRenContext.getMusicPlayer()?.getCurrentMusic()?.isActive == true) ResourceUtils.resourceString(ResourceIds3.exitRoomMusicTitle) else ResourceUtils.resourceString(
                                ResourceIds3.exitRoomTitle
                            )
                        )
                        .setConfirmText(ResourceUtils.resourceString(ResourceIds3.exitRoomConfirm))
                        .setConfirmTextColor(
                            ResourceUtils.resourceColor(StringIds.confirmTextColor)
                        )
                        .setCancelText(ResourceUtils.resourceString(ResourceIds3.exitRoomCancel))
                        .setConfirmBgSrc(AppResourceIds.confirmButtonBg)
                        .setCancelBgSrc(AppResourceIds.cancelButtonBg)
                        .setListener(ConfirmDialogCallback(topActivity, view, lantaRenContext))
                        .build().showInActivity(topActivity as? FragmentActivity ?: return, "LantaRenFloatingView")
                } else {
                    lantaRenContext.exitRoom()
                    DensityUtils.post(RoomExitEvent())
                }
            }
        }

        private fun onBackgroundClick(
            lantaRenContext: LantaRenContext,
            view: LantaRenFloatingView,
            it: View
        ) {
            // The mini view is removed before the activity check, so it is gone even when only the
            // toast follows.
            SmallWindowManager.removeVoiceMiniView()
            // Room data is cleared before starting the host activity, and only while the app
            // reports the room as active.
            if (GalvavikApplication.getInstance().isLantaRenActive()) {
                lantaRenContext.clearRoomData()
                LantaRenHostActivity.start(view.context)
            } else {
                ToastUtil.showToastRes(ResourceIds3.lantaRenNotActive)
            }
        }
    }

    /**
     * @param lantaRenContext：房间数据
     * @param needClose：true--关闭时候需要二次弹窗提示下
     *
     */
    fun bindRoom(
        lantaRenContext: LantaRenContext,
        needClose: Boolean = true
    ): LantaRenFloatingView {
        // Each call replaces the click handlers, so a later bindRoom rebinds the view to the new
        // context.
        binding.apply {
            // Without a billboard the placeholder cover stays.
            lantaRenContext.getRoomBillboard()?.let {
                val imgUrl = it.newCover
                PictureLoader.loadImage(imgUrl, binding.ivBackground)
            }
            ivAnim.loadAsset("galvavik_anim_voice_room_living_green.pag")
            ivClose.setOnClickFunction {
                onCloseClick(needClose, lantaRenContext, this@LantaRenFloatingView, it)
            }
            ivBackground.setOnClickFunction {
                onBackgroundClick(lantaRenContext, this@LantaRenFloatingView, it)
            }
        }
        return this@LantaRenFloatingView
    }
    /**
     * Call after bindRoom. The position read below comes from the drag container's shared fields,
     * not from this view.
     */
    fun attachToActivity(activity: Activity) {
        //语音房悬浮窗添加
        activity.window?.decorView?.let { decorView ->
            (decorView as? ViewGroup)?.addView(this@LantaRenFloatingView)
        }
        //设置位置
        binding.rootView.apply {
            // Reuses the existing FrameLayout params when present, so margins already set on the
            // view are kept.
            val lp =
                (layoutParams as? FrameLayout.LayoutParams) ?: FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // 读取缓存的位置

            val savedX = LantaRenSmallWindowDragLayoutContainer.savedPositionX
            val savedY = LantaRenSmallWindowDragLayoutContainer.savedPositionY

            AppLog.infoWithTag("LantaRenFloatingView", "location: {${savedX},${savedY}}")
            // Only a positive savedY becomes a top margin. Zero or a negative value falls to the
            // bottom-anchored branches below.
            if (savedY > 0) {
                lp.topMargin = savedY
            }
            // Only savedX exactly 0 chooses the start side; any other value, negatives included,
            // chooses the end side. Example: savedX 0, savedY 300 gives topMargin 300 with START
            // gravity, or END for Arabic. savedX 500, savedY 0 gives BOTTOM|END, or BOTTOM|START
            // for Arabic.
            if (savedX == 0) {
                if (savedY > 0) {
                    lp.gravity = if (AppCommonSp.isArabicLanguage()) Gravity.END else Gravity.START
                } else {
                    //靠左下
                    if (AppCommonSp.isArabicLanguage()){
                        lp.gravity = Gravity.BOTTOM or Gravity.END
                    }else{
                        lp.gravity = Gravity.BOTTOM or Gravity.START
                    }
                }
            } else {
                if (savedY > 0) {
                    lp.gravity = if (AppCommonSp.isArabicLanguage()) Gravity.START else Gravity.END
                } else {
                    //靠右下
                    if (AppCommonSp.isArabicLanguage()){
                        lp.gravity = Gravity.BOTTOM or Gravity.START
                    }else{
                        lp.gravity = Gravity.BOTTOM or Gravity.END
                    }
                }
            }
            // Reassigning the params requests a new layout, which applies the gravity and margin.
            layoutParams = lp
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
