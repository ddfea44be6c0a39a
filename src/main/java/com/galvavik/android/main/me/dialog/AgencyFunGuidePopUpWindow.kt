/*
 * A guide bubble that pops in near a given screen x position and shrinks away on dismiss. showAt
 * sets the start margin of the inner ll_content layout, then scales and fades it in. The scale
 * pivots on a bottom corner chosen by layout direction. dismiss plays the reverse and sets the
 * view to GONE at the end. Visibility and the dismissing flag keep repeated calls from restarting
 * either animation.
 */
package com.galvavik.android.main.me.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.R
import app.settings.AppCommonSp

class AgencyFunGuidePopUpWindow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up in onFinishInflate; until then it is null, and the null-safe calls below leave it
     * untouched.
     */
    private var contentLayout: LinearLayout? = null
    /**
     * True while the hide animation runs, so extra dismiss calls return early.
     */
    private var dismissing: Boolean = false

    init {
        inflate(context, R.layout.galvavik_view_mine_me_agent_get_tips, this)
    }

    fun showAt(location: IntArray) {
        // Only a finished dismiss, which sets GONE, lets the bubble show again.
        if (visibility == VISIBLE) return
        visibility = VISIBLE
        val lp = contentLayout?.getLayoutParams() as? FrameLayout.LayoutParams
        if (!AppCommonSp.isArabicLanguage) {
            // The margin works out to location[0] plus 26dp. For example, at density 1 with
            // location[0] = 100, it is 100 − 20 + 46 = 126px.
            lp?.marginStart =
                location[0] - ResourceUtils.dpToPx(20f) + ResourceUtils.dpToPx(46.0f)
            lp?.marginEnd = 0
        } else {
            lp?.marginStart =
                location[0] - ResourceUtils.dpToPx(20f) + ResourceUtils.dpToPx(46.0f)
            lp?.marginEnd = 0
        }
        contentLayout?.layoutParams = lp
        // Grow from the bottom corner on the side the layout starts from.
        contentLayout?.let { view: View ->
            view.post {
                if (AppCommonSp.isArabicLanguage) {
                    contentLayout?.pivotX = contentLayout!!.width.toFloat()
                } else {
                    contentLayout?.pivotX = 0f
                }
                contentLayout?.pivotY = contentLayout!!.height.toFloat()
            }
        }
        val set = AnimatorSet()
        // The scale keyframes overshoot to 1.3 and settle back to 1.0 over 600ms, giving a bounce
        // while alpha fades in.
        set.playTogether(
            ObjectAnimator.ofFloat(contentLayout, SCALE_X, 0f, 1.3f, 1.1f, 1.0f),
            ObjectAnimator.ofFloat(contentLayout, SCALE_Y, 0f, 1.3f, 1.1f, 1.0f),
            ObjectAnimator.ofFloat(contentLayout, ALPHA, 0f, 1f))
        set.duration = 600
        set.start()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        contentLayout = findViewById(R.id.ll_content)
    }

    fun dismiss() {
        if (dismissing) return
        dismissing = true
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(contentLayout, SCALE_X, 1f, 0f),
            ObjectAnimator.ofFloat(contentLayout, SCALE_Y, 1f, 0f),
            ObjectAnimator.ofFloat(contentLayout, ALPHA, 1f, 0f))
        set.duration = 400
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                dismissing = false
                // Reset here at the end so a later showAt passes its visibility check.
                visibility = GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        set.start()
    }
}
