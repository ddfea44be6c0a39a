package com.galvavik.android.main.gift.effect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.PlayEndCallback;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Plays one effect animation inside a container: a static image for {@link #playImageAnim}, or the
 * main item of a loaded {@link EffectAnim} (an SVGA file through {@link SvgaGiftPlayer}, an image
 * file otherwise). The played view is handed back through {@link PlayListener#onCloseTarget} once
 * the effect ends, after the effect's duration at the latest.
 */
public final class EffectAnimPlayer {

    /** How long a static image effect stays on screen. */
    private static final long STATIC_DURATION_MS = 2000L;

    private static final Handler handler = new Handler(Looper.getMainLooper());

    /** The pending end of each listener's running effects, dropped by closeEffectAnimNow. */
    private static final Map<PlayListener, List<Runnable>> pending = new HashMap<>();

    private EffectAnimPlayer() {
    }

    public interface PlayListener {
        void onFinish();

        /** The effect has played to its end. */
        default void onEffectFinish(EffectAnim effect) {
        }

        /** The view that showed the effect can go. */
        void onCloseTarget(View target);

        /** Drops the pending ends of this listener's effects, so none is reported any more. */
        default void closeEffectAnimNow() {
            closeNow(this);
        }
    }

    /** Shows the image at [path] for two seconds. */
    public static boolean playImageAnim(String path, ViewGroup container, PlayListener listener) {
        return playImageAnim(path, container, listener, null);
    }

    /** As {@link #playImageAnim(String, ViewGroup, PlayListener)}; [playEndCallback] hears of the end too. */
    public static boolean playImageAnim(String path, ViewGroup container, PlayListener listener,
                                        PlayEndCallback playEndCallback) {
        ImageView view = addImage(container, path);
        scheduleEnd(listener, null, view, playEndCallback, STATIC_DURATION_MS);
        return true;
    }

    public static boolean playEffectAnimWithScope(CoroutineScope scope, EffectAnim effectAnim,
                                                  ViewGroup container, boolean muted, PlayListener listener) {
        return playRideEffectAnimWithScope(scope, effectAnim, container, muted, listener, null);
    }

    /**
     * Plays the effect's main item from its folder; false when the owner's scope is gone or the
     * file is missing or can't be played. [playEndCallback] hears of the end too.
     */
    public static boolean playRideEffectAnimWithScope(CoroutineScope scope, EffectAnim effectAnim,
                                                      ViewGroup container, boolean muted, PlayListener listener,
                                                      PlayEndCallback playEndCallback) {
        if (scope != null && !CoroutineScopeKt.isActive(scope)) {
            return false;
        }
        AnimItem item = effectAnim.getAnimItem();
        String folder = effectAnim.getEffectFolderPath();
        if (item == null || folder == null || item.getName().isEmpty()) {
            return false;
        }
        File file = new File(folder, item.getName());
        if (!file.exists()) {
            EffectAnimLog.INSTANCE.e("effect file missing: " + file);
            return false;
        }
        long durationMs = (long) (effectAnim.getDuration() * 1000);
        if (durationMs <= 0) {
            durationMs = STATIC_DURATION_MS;
        }
        if (item.getName().endsWith(".svga")) {
            int before = container.getChildCount();
            final Runnable[] end = new Runnable[1];
            try {
                if (effectAnim.getType() == SVGAType.SVGA_LUCKYTIME) {
                    SvgaGiftPlayer.INSTANCE.playLuckyTime(item, container, folder, effectAnim.getSender(),
                            effectAnim.getSvgaDes(), result -> handler.post(() -> runEnd(listener, end[0])));
                } else {
                    SvgaGiftPlayer.INSTANCE.playAnim(item, container, folder, effectAnim.getSender(),
                            effectAnim.getReceiver(), effectAnim.getSvgaDes(), effectAnim.getSvgaImg(),
                            effectAnim.getRingName(), effectAnim.getRingLevel(),
                            result -> handler.post(() -> runEnd(listener, end[0])));
                }
            } catch (Exception e) {
                EffectAnimLog.INSTANCE.e("svga play failed: " + e);
                return false;
            }
            View view = container.getChildCount() > before ? container.getChildAt(container.getChildCount() - 1) : null;
            end[0] = scheduleEnd(listener, effectAnim, view, playEndCallback, durationMs);
            return true;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return false;
        }
        ImageView view = new ImageView(container.getContext());
        view.setImageBitmap(bitmap);
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        scheduleEnd(listener, effectAnim, view, playEndCallback, durationMs);
        return true;
    }

    private static ImageView addImage(ViewGroup container, String path) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (path != null && new File(path).exists()) {
            view.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    private static Runnable scheduleEnd(PlayListener listener, EffectAnim effectAnim, View target,
                                        PlayEndCallback playEndCallback, long delayMs) {
        Runnable end = new Runnable() {
            @Override
            public void run() {
                List<Runnable> ends = pending.get(listener);
                if (ends == null || !ends.remove(this)) {
                    return;
                }
                if (ends.isEmpty()) {
                    pending.remove(listener);
                }
                listener.onEffectFinish(effectAnim);
                listener.onFinish();
                if (playEndCallback != null) {
                    playEndCallback.onEnd();
                }
                listener.onCloseTarget(target);
            }
        };
        List<Runnable> ends = pending.get(listener);
        if (ends == null) {
            ends = new ArrayList<>();
            pending.put(listener, ends);
        }
        ends.add(end);
        handler.postDelayed(end, delayMs);
        return end;
    }

    /** Ends an effect before its duration is over, as when its SVGA has played once. */
    private static void runEnd(PlayListener listener, Runnable end) {
        if (end != null) {
            handler.removeCallbacks(end);
            end.run();
        }
    }

    static void closeNow(PlayListener listener) {
        List<Runnable> ends = pending.remove(listener);
        if (ends != null) {
            for (Runnable end : ends) {
                handler.removeCallbacks(end);
            }
        }
    }
}
