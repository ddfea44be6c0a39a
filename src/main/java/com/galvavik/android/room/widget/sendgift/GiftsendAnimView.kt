/*
 * Hosts a send animation on a frame layout through four animators (enter, progress, float, exit)
 * and a control view. Clicks on the control view only act while a send is in progress. The
 * animators are cancelled by a shared helper, which is also called when the view detaches.
 */
package com.galvavik.android.room.widget.sendgift

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import anim.AnimatorUtils
import com.base.widget.view.setOnClickFunction
import libx.android.design.core.abs.AbsFrameLayout

class GiftsendAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null):AbsFrameLayout(context,attrs) {
    interface Callback{

    }


    /**
     * While false, a click on the control view returns at once.
     */
    private var sending=false
    private var pendingRunnable:Runnable?=null
    fun setCallback(callback: Callback) {
    }

    private var animControlView:GiftSendAnimControlView?=null

    private fun startAnimation(delay:Long){

    }



    companion object{
    }





    /**
     * Each animator is set back to null after it is cancelled.
     */
    private var enterAnimator:ValueAnimator?=null
    private var progressAnimator:ValueAnimator?=null
    private var floatAnimator:ValueAnimator?=null
    private var exitAnimator:ValueAnimator?=null

    // 0 cancels every animator, 1..4 cancel a single one
    private fun cancelAnimators(target:Int){
        if (target == 0 || target == 1) {
            AnimatorUtils.cancelAnimator(enterAnimator, true)
            enterAnimator = null
        }
        if (target == 0 || target == 2) {
            AnimatorUtils.cancelAnimator(progressAnimator, true)
            progressAnimator = null
        }
        if (target == 0 || target == 3) {
            AnimatorUtils.cancelAnimator(floatAnimator, true)
            floatAnimator = null
        }
        // Only a target of 0 or 4 reaches the exit animator. For example, target 2 cancels only
        // the progress animator and returns here.
        if (target != 0 && target != 4) {
            return
        }
        AnimatorUtils.cancelAnimator(exitAnimator, true)
        exitAnimator = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The click handler is attached only if animControlView is non-null when inflation
        // finishes.
        animControlView?.let { controlView ->
            controlView.setOnClickFunction {
                if (!sending) {
                    return@setOnClickFunction
                }
                // nothing supplies a confirmation yet, so this branch never runs
                val confirmed: Boolean? = null
                if (confirmed == true) {
                    // The pending work runs first. Then the float animator stops and progress
                    // resets to 0 before the animation restarts with no delay.
                    pendingRunnable?.run()
                    cancelAnimators(3)
                    controlView.setAnimProgress(0f)
                    startAnimation(0L)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A target of 0 stops all four animators, so none keep running after the view leaves its
        // window.
        cancelAnimators(0)
    }

    /**
     * The empty override drops any listener passed in.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        //不需要父类的点击
    }
}
