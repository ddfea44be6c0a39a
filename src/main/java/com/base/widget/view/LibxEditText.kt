/*
 * An AppCompatEditText with default alignment, direction and keyboard options. Its input
 * connection wraps the keyboard's, routing single backspaces through an optional key listener and
 * answering rich content such as images with a toast. The listener must be set before the keyboard
 * connects, because onCreateInputConnection copies its current value into each new connection.
 */
package com.base.widget.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.base.widget.toast.ToastUtil

open class LibxEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    private var softKeyListener: View.OnKeyListener? = null

    init {
        // Aligns text to the view start only when the layout sets no textAlignment; -1 stands both
        // for a missing attribute set and for a missing attribute.
        val textAlignment = attrs?.let {
            context.obtainStyledAttributes(it, intArrayOf(android.R.attr.textAlignment)).let { a ->
                val textAlignment = a.getInt(0, -1)
                a.recycle()
                textAlignment
            }
        } ?: -1
        if (textAlignment == -1) {
            setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
        }
        // Direction follows the locale, not the first strong character of the text.
        setTextDirection(View.TEXT_DIRECTION_LOCALE)

        // ask the keyboard not to offer stickers or GIFs
        setPrivateImeOptions("disableSticker=true;disableGifKeyboard=true")
    }

    open fun setSoftKeyListener(listener: View.OnKeyListener) {
        softKeyListener = listener
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection =
        EditorInputConnection(
            outAttrs, super.onCreateInputConnection(outAttrs), true, softKeyListener, this
        )

    class EditorInputConnection(
        private val editorInfo: EditorInfo,
        target: InputConnection?,
        mutable: Boolean,
        private val keyListener: View.OnKeyListener?,
        private val editText: LibxEditText,
    ) : InputConnectionWrapper(target, mutable), InputConnectionCompat.OnCommitContentListener {

        // Only a one-character delete before the cursor becomes key events; other deletes pass
        // straight through. Kotlin's infix and on booleans does not short-circuit, so the up event
        // is sent even when the down one returns false.
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int) =
            if (beforeLength == 1 && afterLength == 0) {
                // a single backspace goes out as a key event so the key listener sees it
                sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) and
                    sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            } else {
                super.deleteSurroundingText(beforeLength, afterLength)
            }

        // Any content the keyboard commits is answered with a toast, and returning true tells the
        // keyboard the content was handled.
        override fun onCommitContent(
            inputContentInfo: InputContentInfoCompat,
            flags: Int,
            opts: Bundle?
        ): Boolean {
            EditorInfoCompat.setContentMimeTypes(
                editorInfo, arrayOf(
                    "image/*",
                    "image/png",
                    "image/gif",
                    "image/jpeg",
                )
            )
            ToastUtil.showToast("No support")
            return true
        }

        // The listener sees each key event before the wrapped connection does. Its return value is
        // ignored, so it can observe events but not consume them.
        override fun sendKeyEvent(event: KeyEvent): Boolean {
            keyListener?.onKey(editText, event.keyCode, event)
            return super.sendKeyEvent(event)
        }

    }

}
