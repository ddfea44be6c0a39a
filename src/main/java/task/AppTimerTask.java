package task;

import java.util.TimerTask;

/**
 * A task for the app's timer service, registered under a key: one task per key runs at a time.
 */
public abstract class AppTimerTask extends TimerTask {

    /** The key the timer service keeps this task under; an empty key is never scheduled. */
    public abstract String getTaskKey();
}
