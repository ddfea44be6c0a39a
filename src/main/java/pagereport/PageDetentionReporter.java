package pagereport;

import java.util.HashMap;
import java.util.Map;

import libx.stat.android.event.LibxStatEventService;
import pagetrace.PageDetentionTraceable;

/**
 * Reports how long a page stayed on screen, from its resume to its pause, as a stat event.
 */
public final class PageDetentionReporter {

    static final String EVENT = "page_detention";

    private PageDetentionReporter() {
    }

    /** A page's key: its class name. */
    public static String buildPageKey(Object page) {
        return page.getClass().getName();
    }

    public static void report(PageDetentionTraceable page, long detentionMillis) {
        Map<String, String> params = new HashMap<>();
        params.put("page", buildPageKey(page));
        params.put("duration", String.valueOf(detentionMillis));
        LibxStatEventService.INSTANCE.onEvent(EVENT, params);
    }
}
