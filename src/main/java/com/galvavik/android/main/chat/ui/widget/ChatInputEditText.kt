/*
 * Chat text input that treats each mention span as a single unit. A backspace right after a
 * mention removes the whole span, whether it arrives as a key event through the view's key
 * listener or through the input connection. In the input connection, one-character deletes are
 * turned into DEL key events so they take the same path. Cursor moves and selections are pushed
 * out of spans or widened around them, pasted text has two control characters stripped, and
 * getMentionList returns the user of every span in the text.
 */
package com.galvavik.android.main.chat.ui.widget

import android.content.ClipboardManager
import android.content.Context
import android.text.Selection
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import app.mention.MentionedUser
import com.galvavik.android.sys.AppLog
import com.widget.ui.textview.MicoEditText
import kotlin.math.max
import kotlin.math.min

open class ChatInputEditText : MicoEditText {

    constructor(context: Context) : super(context) {
        // Each constructor installs the same listener, so key events that reach the view try
        // mention deletion first.
        setOnKeyListener { v, keyCode, event -> onDeleteKey(v, keyCode, event) }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnKeyListener { v, keyCode, event -> onDeleteKey(v, keyCode, event) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setOnKeyListener { v, keyCode, event -> onDeleteKey(v, keyCode, event) }
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        return super.onCreateInputConnection(outAttrs)?.let {
            // Wrapping keeps the keyboard's connection but routes its deletes through the mention
            // check below.
            ChatInputConnection(it, true)
        }
    }

    private inner class ChatInputConnection(target: InputConnection, mutable: Boolean) :
        InputConnectionWrapper(target, mutable) {

        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // A one-character backspace is replayed as a DEL down/up pair so sendKeyEvent can
            // intercept it. The up event is only sent if the down event succeeded.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            }
            return super.deleteSurroundingText(beforeLength, afterLength)
        }

        override fun sendKeyEvent(event: KeyEvent): Boolean {

            if (event.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                // Returning true consumes the key, so the character before the cursor is not
                // deleted as well.
                if (ChatInputEditText.tryDeleteMention(this@ChatInputEditText)) {
                    return true
                }
            }
            return super.sendKeyEvent(event)
        }
    }


    companion object {
        private fun onDeleteKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            return if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                val edit = v as ChatInputEditText
                edit.deleteMentionBeforeCursor()
            } else {
                false
            }
        }

        private fun tryDeleteMention(edit: ChatInputEditText): Boolean {
            return edit.deleteMentionBeforeCursor()
        }
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste) {
            try {
                // The current selection is the range the paste replaces, and startPos is its lower
                // end whichever way it was dragged.
                val startPos = min(selectionStart, selectionEnd)
                // Characters outside the selection; what the paste adds is the length beyond them.
                val keptLength = length() - max(selectionStart, selectionEnd) + startPos
                val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // With no clip, the !! throws, the error is logged and the plain paste at the end
                // runs instead.
                val p = manager.primaryClip!!
                val clipboardContent = p.getItemAt(0).text.toString()
                super.onTextContextMenuItem(android.R.id.paste)
                val sb = StringBuilder(clipboardContent)
                // Every occurrence of both control characters is removed, one at a time, from the
                // clip text.
                var index = sb.indexOf('\u0011')
                var s = clipboardContent
                while (index >= 0) {
                    sb.replace(index, index + 1, "")
                    s = sb.toString()
                    index = s.indexOf('\u0011')
                }
                index = s.indexOf('\u0012')
                while (index >= 0) {
                    sb.replace(index, index + 1, "")
                    s = sb.toString()
                    index = s.indexOf('\u0012')
                }
                // length() minus keptLength is how much the paste inserted, and that range is
                // swapped for the stripped text. Example: "abcdef" with 2..4 selected keeps 4
                // characters. If the paste inserted a 3-character clip as is, holding one stripped
                // character, the length becomes 7, so range 2..5 becomes the 2 remaining
                // characters and the cursor lands at 4.
                text?.replace(startPos, startPos + length() - keptLength, s)
                setSelection(startPos + s.length)
                return true
            } catch (t: Throwable) {
                AppLog.error(t)
            }
        }
        return super.onTextContextMenuItem(id)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val text = this.text ?: return
        if (selStart == selEnd) {
            val span = text.getSpans(selStart, selEnd, EditMentionedSpan::class.java).firstOrNull()
            if (span != null) {
                val startIndex = text.getSpanStart(span)
                val endIndex = text.getSpanEnd(span)
                // A collapsed cursor strictly inside a mention jumps to the nearer edge, and ties
                // go to the end. Example: in span 5..10, cursor 7 moves to 5 and cursor 8 moves to
                // 10.
                if (selStart in (startIndex + 1)..<endIndex) { // 在span的内部不允许选择
                    val newSelectionIndex = if (selStart - startIndex < endIndex - selStart) {
                        startIndex
                    } else {
                        endIndex
                    }
                    // setSelection calls back into this method with the adjusted position, which
                    // then reaches super. Returning here skips super for the rejected position.
                    setSelection(newSelectionIndex)
                    return
                }
            }
        } else {
            val spans = text.getSpans(selStart, selEnd, EditMentionedSpan::class.java)
            if (spans.isNotEmpty()) {
                var start = selStart
                var end = selEnd
                for (span in spans) {
                    val startIndex = text.getSpanStart(span)
                    val endIndex = text.getSpanEnd(span)
                    // A range selection is widened to cover every mention it touches, so a mention
                    // is never half selected.
                    if (selEnd > startIndex && selStart < endIndex) {
                        start = min(start, startIndex)
                        end = max(end, endIndex)
                    }
                }
                if (start != selStart || end != selEnd) {
                    setSelection(start, end)
                    return
                }
            }
        }
        return super.onSelectionChanged(selStart, selEnd)
    }

    /**
     * Returns an empty list when the text is null.
     */
    fun getMentionList(): List<MentionedUser> {
        val s = text ?: return emptyList()
        return s.getSpans(0, s.length, EditMentionedSpan::class.java).map {
            it.mentionedUser
        }
    }

    private fun deleteMentionBeforeCursor(): Boolean {
        val text = this.text ?: return false
        val startIndex = Selection.getSelectionStart(text)
        val endIndex = Selection.getSelectionEnd(text)
        // A range selection is left to normal deletion.
        if (startIndex != endIndex) {
            return false
        }

        val selection = startIndex
        // Only a span ending exactly at the cursor counts, meaning the cursor sits right after the
        // mention.
        val span = text.getSpans(startIndex, endIndex, EditMentionedSpan::class.java).find { span ->
            text.getSpanEnd(span) == selection
        }

        if (span != null) {
            val spanStart = text.getSpanStart(span)
            val spanEnd = text.getSpanEnd(span)
            text.delete(spanStart, spanEnd)
            return true
        } else {
            return false
        }
    }

}
