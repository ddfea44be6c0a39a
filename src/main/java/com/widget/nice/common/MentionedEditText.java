/*
 * Extends EditText so that mention spans (MentionSpan) in the text can be collected as users and
 * treated as one unit when deleting backwards. A TextWatcher attached in every constructor keeps a
 * pooled snapshot of all mention spans after each edit, and removes a span whose exact range was
 * just replaced. A wrapped InputConnection intercepts a delete key pressed right after a mention
 * and selects the whole mention, so the next delete removes it at once. Text setters can move the
 * cursor to the end, deferring that to a posted, weakly referenced runnable before first layout;
 * any later setText or detach cancels it.
 */
package com.widget.nice.common;

import android.content.Context;
import android.graphics.Point;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.collection.ArraySet;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * @desc 用于支持@的EditText
 * <p>
 * 1、通过 {@link MentionSpan} 标记@片段，并获取{@link #getMentionedUsers()}
 * 2、在@片段末尾按删除键时，先选中整个@片段
 * 3、{@link #setTextAndLastSelection(CharSequence)} 设置文本并将游标移到最后
 */
public class MentionedEditText extends AppCompatEditText {
    
    public MentionedEditText(Context context) {
        super(context);
        // Attaches the mention watcher and applies the direction and keyboard options shown in
        // setTextHelperStatus.
        setTextHelperStatus(true);
    }
    
    public MentionedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextHelperStatus(true);
    }
    
    public MentionedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextHelperStatus(true);
    }
    
    
    //<editor-fold desc="内部引用">
    public void setCallback(MentionCallback callback) {
    }
    
    public interface MentionCallback {
    }
    
    public interface MentionSpan {
        @Nullable
        MentionedUser getMentionedUser();
    }
    
    public static class MentionedUser {
    }
    
    /**
     * One watcher per view; its span snapshot and pool persist across edits.
     */
    private final MentionWatcher watcher = new MentionWatcher();
    
    private static class MentionWatcher implements TextWatcher {
        /**
         * Snapshot of the mention spans after the last edit. SpanData does not override equals, so
         * entries are held by identity.
         */
        final HashSet<SpanData> activeSpans = new HashSet<>();
        /**
         * Recycled SpanData objects, capped at five by releaseActive.
         */
        final LinkedList<SpanData> spanPool = new LinkedList<>();
        
        /**
         * Holds the mention whose full range the current edit replaces, or an empty range when
         * there is none.
         */
        final SpanData scratch = new SpanData();
        
        boolean attached;
        
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            // Example: in "@bob hi" with a mention over 0..4, selecting those four chars and
            // typing gives start 0 and count 4. That matches, so the span is remembered for
            // afterTextChanged. Only an exact range match is recorded; deleting one char inside
            // the mention does not match.
            scratch.reset();
            for (SpanData data : activeSpans) {
                if (data.start == start && data.end == start + count) {
                    scratch.set(data.start, data.end, data.span);
                    break;
                }
            }
        }
        
        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        
        }
        
        /**
         * Returns only enough entries to bring the pool up to five. For example, with 3 pooled and
         * 10 active, 2 are recycled and the other 8 are dropped by clear.
         */
        private void releaseActive() {
            if (!activeSpans.isEmpty()) {
                final int max = 5 - spanPool.size();
                if (max > 0) {
                    final Iterator<SpanData> it = activeSpans.iterator();
                    for (int i = 0, size = Math.min(max, activeSpans.size()); i < size; ++i) {
                        if (it.hasNext()) {
                            final SpanData data = it.next();
                            data.reset();
                            spanPool.add(data);
                        }
                    }
                }
                activeSpans.clear();
            }
        }
        
        private void removeStaleSpan(Editable s) {
            if (s != null && scratch.hasRange()) {
                if (!TextUtils.isEmpty(s)) {
                    final MentionSpan[] spans = s.getSpans(scratch.start, scratch.end, MentionSpan.class);
                    if (spans != null && spans.length > 0) {
                        for (MentionSpan span : spans) {
                            int ss = s.getSpanStart(span);
                            int se = s.getSpanEnd(span);
                            if (scratch.start == ss && scratch.end == se && span.equals(scratch.span)) {
                                return;
                            }
                        }
                    }
                }
                s.removeSpan(scratch.span);
            }
        }
        
        /**
         * Rebuilds the snapshot from every mention span in the whole text, skipping ones with
         * invalid positions. SpanData objects are taken from the pool before new ones are
         * allocated.
         */
        private void collectSpans(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                final MentionSpan[] spans = s.getSpans(0, s.length(), MentionSpan.class);
                if (spans != null && spans.length > 0) {
                    for (MentionSpan span : spans) {
                        final int start = s.getSpanStart(span);
                        final int end = s.getSpanEnd(span);
                        if (start < 0 || end < start) {
                            continue;
                        }
                        SpanData data = spanPool.isEmpty() ? null : spanPool.pollFirst();
                        if (data == null) {
                            data = new SpanData();
                        }
                        data.set(start, end, span);
                        activeSpans.add(data);
                    }
                }
            }
        }
        
        @Override
        public void afterTextChanged(final Editable s) {
            // The order matters. Releasing first lets collectSpans reuse the freed entries.
            // Removing the stale span before collecting keeps it out of the new snapshot.
            // Resetting scratch makes the next edit start with no match.
            releaseActive();
            removeStaleSpan(s);
            collectSpans(s);
            scratch.reset();
        }
    }
    
    private static class SpanData {
        /**
         * -1 marks an empty entry, which hasRange rejects.
         */
        int start = -1;
        int end = -1;
        MentionSpan span;
        
        void reset() {
            start = end = -1;
            span = null;
        }
        
        boolean hasRange() {
            return start >= 0 && end >= start;
        }
        
        void set(final int start, final int end, MentionSpan span) {
            this.start = start;
            this.end = end;
            this.span = span;
        }
        
        @Override
        public String toString() {
            return "SpanData{" +
                    "start=" + start +
                    ", end=" + end +
                    '}';
        }
    }
    
    /**
     * With anyWarp true, every mention span in the text is returned. Otherwise only spans within 0
     * up to findIfStartBefore, clamped to the length, are requested, and a bound of 0 or less
     * gives null, since a caret at 0 has nothing before it. Empty or null text gives null.
     */
    @Nullable
    private static MentionSpan[] findMentionSpans(@Nullable Editable editable, final int findIfStartBefore, boolean anyWarp) {
        if (!TextUtils.isEmpty(editable)) {
            int end = editable.length();
            if (!anyWarp) {
                end = findIfStartBefore > 0 ? Math.min(findIfStartBefore, end) : 0;
                if (end <= 0) {
                    return null;
                }
            }
            return editable.getSpans(0, end, MentionSpan.class);
        }
        return null;
    }
    
    /**
     * Returns null when there is no text or no mention span. Otherwise returns an ArraySet, so
     * users equal by equals appear once. Spans with a null user are skipped, which can leave the
     * set empty.
     */
    @Nullable
    public ArraySet<MentionedUser> getMentionedUsers() {
        final Editable editable = getText();
        if (editable != null) {
            final MentionSpan[] spans = findMentionSpans(editable, -1, true);
            if (spans != null && spans.length > 0) {
                final ArraySet<MentionedUser> users = new ArraySet<>();
                for (MentionSpan span : spans) {
                    final MentionedUser user = span.getMentionedUser();
                    if (user != null) {
                        users.add(user);
                    }
                }
                return users;
            }
        }
        return null;
    }
    
    private void setTextInternal(CharSequence text, boolean shouldHandleSelection) {
        // super.setText(text) reaches the setText(text, type) override, which cancels any pending
        // restore. The new restorer is posted only after that, so its own setText does not cancel
        // it.
        super.setText(text);
        if (shouldHandleSelection && !TextUtils.isEmpty(text)) {
            // Before the first layout the selection is applied from a posted runnable. It is kept
            // in pendingRestore so that a later setText or detach can withdraw it.
            if (ViewCompat.isLaidOut(this)) {
                setSelection(text.length());
            } else {
                post(pendingRestore = new SelectionRestorer(this, text.length()));
            }
        }
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the queued cursor move so it cannot run after the view has left its window.
        cancelRestore(false);
    }
    
    @Override
    public void setText(CharSequence text, BufferType type) {
        // Any text change withdraws a queued cursor move, so a position computed for older text is
        // never applied to newer, possibly shorter, text.
        cancelRestore(false);
        super.setText(text, type);
    }
    
    private SelectionRestorer pendingRestore;
    
    /**
     * Holds the view weakly so a queued runnable does not keep it reachable. run clears the
     * reference first, so it acts at most once.
     */
    private static class SelectionRestorer implements Runnable {
        private final int position;
        private WeakReference<MentionedEditText> textRef;
        
        SelectionRestorer(MentionedEditText text, int position) {
            this.position = position;
            textRef = new WeakReference<>(text);
        }
        
        void clearTextRef() {
            if (textRef != null) {
                textRef.clear();
                textRef = null;
            }
        }
        
        @Override
        public void run() {
            final MentionedEditText text = textRef != null ? textRef.get() : null;
            clearTextRef();
            if (text != null) {
                restoreSelection(text, position);
            }
        }
    }
    
    private static void restoreSelection(MentionedEditText text, int position) {
        text.applySelection(position);
    }
    
    private void applySelection(int position) {
        // Called from the running restorer: pendingRestore is cleared without removeCallbacks,
        // because the callback is already executing.
        cancelRestore(true);
        if (position >= 0) {
            setSelection(position);
        }
    }
    
    /**
     * hasExecute false means the runnable is still queued and must be removed from the handler;
     * either way its view reference is dropped.
     */
    private void cancelRestore(boolean hasExecute) {
        final SelectionRestorer r = this.pendingRestore;
        this.pendingRestore = null;
        if (r != null) {
            if (!hasExecute) {
                this.removeCallbacks(r);
            }
            r.clearTextRef();
        }
    }
    
    /**
     * Replaces the text and moves the cursor to its end. Empty or null text leaves the selection
     * untouched.
     */
    public void setTextAndLastSelection(CharSequence text) {
        cancelRestore(false);
        setTextInternal(text, true);
    }
    
    abstract public static class MentionBuilder<T> {
    
    }
    
    /**
     * Sets the text and, when setSelection is true, moves the cursor to the end in the same way as
     * setTextAndLastSelection.
     */
    public <T> void setTextWithMentioned(CharSequence text, List<T> users, @Nullable MentionBuilder<T> builder, boolean setSelection) {
        cancelRestore(false);
        
        setTextInternal(text, setSelection);
    }
    
    private void setTextHelperStatus(boolean enable) {
        // The attached flag keeps repeated calls from registering the watcher twice or removing
        // one that was never added. Text direction and keyboard options are applied on every call.
        if (enable && !watcher.attached) {
            watcher.attached = true;
            addTextChangedListener(watcher);
        } else if (!enable && watcher.attached) {
            watcher.attached = false;
            removeTextChangedListener(watcher);
        }
        setTextDirection(TEXT_DIRECTION_LOCALE);
        // Passes private IME options as a semicolon-separated key=value string, which the keyboard
        // may read.
        setPrivateImeOptions("disableSticker=true;disableGifKeyboard=true");
    }
    
    /**
     * Wraps the keyboard's connection as mutable and holds the EditText weakly; the reference is
     * dropped in closeConnection.
     */
    private static class MentionDeleteConnection extends InputConnectionWrapper {
        private WeakReference<EditText> editRef;
        private final Point tmp = new Point();
        
        MentionDeleteConnection(InputConnection target, EditText editText) {
            super(target, true);
            editRef = new WeakReference<>(editText);
        }
        
        private EditText getEditText() {
            return editRef != null ? editRef.get() : null;
        }
        
        private void clearEditRef() {
            if (editRef != null) {
                editRef.clear();
                editRef = null;
            }
        }
        
        @Override
        public void closeConnection() {
            super.closeConnection();
            clearEditRef();
        }
        
        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only a DEL key down with a collapsed caret after the first char is examined. If a
            // non-empty mention ends exactly at the caret, the whole mention is selected and the
            // event is consumed, so the first backspace selects and the second deletes. Example:
            // in "hi @bob" with a mention over 3..7 and the caret at 7, range 3..7 is selected.
            // Any other event goes to the wrapped connection.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                final EditText view = getEditText();
                if (view != null) {
                    final Editable editable = view.getText();
                    if (!TextUtils.isEmpty(editable)) {
                        final int start = view.getSelectionStart();
                        if (start == view.getSelectionEnd() && start > 0) {
                            final Point p = findMentionAt(editable, start, tmp);
                            if (p != null) {
                                setSelection(p.x, p.y);
                                return true;
                            }
                        }
                    }
                }
            }
            return super.sendKeyEvent(event);
        }
        
        /**
         * Searches the spans that start before the caret for one ending exactly at it. The first
         * and last entries are checked first, then pairs mirrored outward from the middle. The
         * shared Point is filled and returned, so the caller reads it before the next call.
         */
        @Nullable
        private static Point findMentionAt(@NonNull Editable editable, int offset, @NonNull Point point) {
            final MentionSpan[] spans = findMentionSpans(editable, offset, false);
            if (spans != null) {
                final int len = spans.length;
                if (len > 0) {
                    if (matchesSpan(editable, spans[0], offset, point)) {
                        return point;
                    } else if (len > 1 && matchesSpan(editable, spans[len - 1], offset, point)) {
                        return point;
                    } else {
                        // Example: with 5 spans the loop tries 2, then 1 and 3; with 4 spans it
                        // tries 1 and 2. Together with the first and last checks, every index is
                        // tried.
                        if (len > 2) {
                            int index = len - 1;
                            int center = (int) (index / 2f);
                            boolean find = false;
                            while (center > 0) {
                                if (matchesSpan(editable, spans[center], offset, point)) {
                                    find = true;
                                    break;
                                }
                                int other = index - center;
                                if (other != center && matchesSpan(editable, spans[other], offset, point)) {
                                    find = true;
                                    break;
                                }
                                center--;
                            }
                            if (find) {
                                return point;
                            }
                        }
                    }
                }
            }
            return null;
        }
        
        private static boolean matchesSpan(@NonNull Editable editable, @NonNull MentionSpan span, int offset, @NonNull Point point) {
            final int spanStart = editable.getSpanStart(span);
            final int spanEnd = editable.getSpanEnd(span);
            // A span counts only if it is non-empty, attached (start at least 0) and ends exactly
            // at offset. A match writes its range into point as x = start, y = end.
            if (spanEnd > spanStart && spanStart >= 0 && spanEnd == offset) {
                point.set(spanStart, spanEnd);
                return true;
            }
            return false;
        }
    }
    
    @Override
    public InputConnection onCreateInputConnection(final EditorInfo outAttrs) {
        // Each new connection the keyboard requests is wrapped, with this view held weakly.
        return new MentionDeleteConnection(super.onCreateInputConnection(outAttrs), this);
    }
    
    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }
    //</editor-fold>
    
}
