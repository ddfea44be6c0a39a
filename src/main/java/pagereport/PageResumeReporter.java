package pagereport;

import java.util.Collections;

import libx.stat.android.event.LibxStatEventService;

/**
 * Reports each resume of a page, under its page key, as a stat event.
 */
public final class PageResumeReporter {

    static final String EVENT = "page_resume";

    private PageResumeReporter() {
    }

    public static void report(String pageKey) {
        LibxStatEventService.INSTANCE.onEvent(EVENT, Collections.singletonMap("page", pageKey));
    }
}
