package uithread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** The executor that runs work on the main thread. */
public final class UiSchedulers {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UiSchedulers() {
    }

    public static Executor main() {
        return MAIN::post;
    }
}
