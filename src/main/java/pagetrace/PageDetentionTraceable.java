package pagetrace;

/**
 * A page whose time on screen, from resume to pause, is reported by PageStatusTracingUtil.
 */
public interface PageDetentionTraceable {
}
