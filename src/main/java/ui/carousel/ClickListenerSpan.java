/*
 * Click span that forwards each click to the listener given at construction.
 */
package ui.carousel;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickListenerSpan extends ClickableSpan implements View.OnClickListener {
    private View.OnClickListener listener;

    public ClickListenerSpan(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }

    /**
     * Left empty so the span's text keeps its own paint, without ClickableSpan's default link
     * color and underline.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
    }
}
