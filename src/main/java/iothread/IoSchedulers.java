package iothread;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The executor for disk and network work off the main thread. */
public final class IoSchedulers {

    private static final Executor IO = Executors.newCachedThreadPool();

    private IoSchedulers() {
    }

    public static Executor io() {
        return IO;
    }
}
