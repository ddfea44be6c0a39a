package fileusage

/**
 * The lifecycle hook that InsightMonitor hands to FileUsageTracker when file-usage tracking starts;
 * the tracker keeps it beside its report listener.
 */
class FileUsageLifecycleCallback
