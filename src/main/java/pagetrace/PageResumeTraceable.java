package pagetrace;

/**
 * A page (fragment) whose resumes are counted and reported by PageStatusTracingUtil.
 */
public interface PageResumeTraceable {
}
