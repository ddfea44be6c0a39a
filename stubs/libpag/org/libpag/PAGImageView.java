// Stand-in for libpag (com.tencent.tav:libpag): its native renderer does not load on the JVM host.
// A view that plays a composition as images. It draws nothing; it keeps the composition, the
// repeat count (0 = for ever), the frame and the play state, and tells its listeners when an
// animation starts, ends (at once, as there are no frames to show) or is cancelled.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGImageView extends View {

    public interface PAGImageViewListener {
        void onAnimationStart(PAGImageView view);

        void onAnimationEnd(PAGImageView view);

        void onAnimationCancel(PAGImageView view);

        void onAnimationRepeat(PAGImageView view);

        void onAnimationUpdate(PAGImageView view);
    }

    private final List<PAGImageViewListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PAGComposition composition;
    private String path;
    private int repeatCount = 1;
    private int scaleMode = PAGScaleMode.LetterBox;
    private int currentFrame;
    private boolean playing;

    public PAGImageView(Context context) {
        super(context);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addListener(PAGImageViewListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(PAGImageViewListener listener) {
        listeners.remove(listener);
    }

    public int repeatCount() {
        return repeatCount;
    }

    // the property form (repeatCount = n) that the app's Kotlin uses
    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int count) {
        repeatCount = Math.max(count, 0);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        if (playing || composition == null) return;
        playing = true;
        for (PAGImageViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(this);
        if (repeatCount > 0) handler.post(() -> {
            if (!playing) return;
            playing = false;
            for (PAGImageViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(this);
        });
    }

    public void pause() {
        playing = false;
    }

    public PAGComposition getComposition() {
        return composition;
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
        path = composition instanceof PAGFile ? ((PAGFile) composition).path() : null;
        currentFrame = 0;
    }

    public String getPath() {
        return path;
    }

    public boolean setPath(String path) {
        PAGFile file = PAGFile.Load(path);
        setComposition(file);
        return file != null;
    }

    public int scaleMode() {
        return scaleMode;
    }

    public int getScaleMode() {
        return scaleMode;
    }

    public void setScaleMode(int mode) {
        scaleMode = mode;
    }

    public int currentFrame() {
        return currentFrame;
    }

    public void setCurrentFrame(int frame) {
        currentFrame = Math.max(frame, 0);
    }
}
