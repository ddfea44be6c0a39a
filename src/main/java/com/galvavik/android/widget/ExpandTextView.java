package com.galvavik.android.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows its first lines only until it is expanded. A tap reports an expand change
 * while the text is cut or expanded (the listener sets the new state), and a text tap otherwise.
 */
public class ExpandTextView extends AppCompatTextView {

    /** What a tap or a long press on the text means. */
    public interface OnTextClickListener {
        /** The text is to change from {@code currentExpand}; the listener calls setExpand. */
        void onExpandChanged(boolean currentExpand);

        void onTextClick();

        void onTextLongClick();
    }

    /** The same listener, under the name some callers use. */
    public interface ClickListener extends OnTextClickListener {
    }

    private static final int COLLAPSED_LINES = 4;

    private boolean expand;
    private boolean expandEnabled = true;
    @Nullable
    private OnTextClickListener listener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyLines();
        setOnClickListener(v -> {
            if (listener == null) return;
            if (expandEnabled && (expand || isCut())) {
                listener.onExpandChanged(expand);
            } else {
                listener.onTextClick();
            }
        });
        setOnLongClickListener(v -> {
            if (listener != null) listener.onTextLongClick();
            return listener != null;
        });
    }

    public void setCurrentText(@Nullable CharSequence text) {
        setText(text);
        applyLines();
    }

    public void setClickListener(@Nullable OnTextClickListener listener) {
        this.listener = listener;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
        applyLines();
    }

    /** A collapsed text shows its first lines only; the expand state follows. */
    public void setCollapsed(boolean collapsed) {
        setExpand(!collapsed);
    }

    /** With expanding off, the whole text always shows and every tap is a text tap. */
    public void setExpandEnabled(boolean enabled) {
        expandEnabled = enabled;
        applyLines();
    }

    private void applyLines() {
        setMaxLines(!expandEnabled || expand ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }

    /** The text has more lines than the collapsed view shows. */
    private boolean isCut() {
        Layout layout = getLayout();
        if (layout == null) return false;
        int lines = layout.getLineCount();
        return lines > COLLAPSED_LINES || (lines > 0 && layout.getEllipsisCount(lines - 1) > 0);
    }
}
