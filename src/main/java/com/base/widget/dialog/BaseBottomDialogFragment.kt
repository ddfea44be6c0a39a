/*
 * Gives a dialog fragment a window animation and, because isDragEnabled is false, attaches a
 * drag-to-dismiss touch listener to any non-null content view. touchDownY and dragOffset carry
 * state between the touch events of one gesture, from ACTION_DOWN through ACTION_UP. A release far
 * enough down calls dismissDialog, and a shorter drag snaps the content back.
 */
package com.base.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.galvavik.android.StyleResourceIds
import libx.android.design.dialog.ContainerDialog

abstract class BaseBottomDialogFragment : BaseFeaturedDialogFragment() {

    private var touchDownY = 0f
    private var dragOffset = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    protected override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // If the dialog has no window, no animation is set.
        dialog.window?.setWindowAnimations(StyleResourceIds.dialogAnimation)
        return dialog
    }

    protected override fun onCreateContentView(
        container: ViewGroup,
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): View? {
        val b = super.onCreateContentView(container, inflater, savedInstanceState)
        if (!isDragEnabled && b != null) {
            // Dragging the content down moves it; releasing past a third of its height dismisses the dialog.
            b!!.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, ev: MotionEvent): Boolean {
                    val y = ev.rawY

                    when (ev.action) {
                        MotionEvent.ACTION_DOWN -> {
                            touchDownY = ev.rawY
                        }

                        MotionEvent.ACTION_MOVE -> {
                            // Measured against the raw screen Y of the down event, so moving the
                            // content with translationY does not shift the reference point.
                            dragOffset = y - touchDownY

                            // Upward drags leave the content where it is, but the negative offset
                            // is still kept for ACTION_UP.
                            if (dragOffset > 0)
                                b.translationY = dragOffset
                        }

                        MotionEvent.ACTION_UP -> {
                            when {
                                // Offsets below 10, upward drags included, count as a tap:
                                // performClick runs and false is returned without reaching the
                                // reset of dragOffset below.
                                dragOffset < 10 -> {
                                    b.performClick()

                                    return false
                                }

                                dragOffset > 0 -> {
                                    // With a measured height of 900, a release at offset 299 snaps
                                    // back to 0, and one at 300 or more dismisses.
                                    if (dragOffset < b.measuredHeight * 1f / 3) {
                                        b.translationY = 0f
                                    } else {
                                        dismissDialog()
                                    }
                                }
                            }

                            dragOffset = 0f
                        }
                    }

                    // Other actions, such as ACTION_CANCEL, are consumed without resetting the
                    // translation or the offset.
                    return true
                }
            })
        }

        return b
    }

    /**
     * Not open and fixed at false, so the touch listener above is attached whenever there is
     * content.
     */
    protected val isDragEnabled: Boolean get() = false
}
