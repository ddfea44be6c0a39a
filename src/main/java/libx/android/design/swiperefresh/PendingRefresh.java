package libx.android.design.swiperefresh;

/**
 * A refresh requested before the layout was laid out; it starts once the posted runnable runs,
 * unless it was cancelled first.
 */
final class PendingRefresh implements Runnable {

    private final AbsLibxSwipeRefreshLayout<?> layout;
    private boolean cancelled;

    PendingRefresh(AbsLibxSwipeRefreshLayout<?> layout) {
        this.layout = layout;
    }

    void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        if (!cancelled) {
            layout.startRefresh();
        }
    }
}
