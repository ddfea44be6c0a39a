package libx.arch.mvi;

/**
 * A business repository (usually a ViewModel) that shares its state under a {@link RepoName}.
 * It works only between {@link #activate()} and {@link #deactivate()}; events and background jobs
 * of an inactive repository are dropped.
 */
public interface BizRepo {

    RepoName getRepoName();

    /** Key of this repository's jobs and logs. */
    default RepoName getKey() {
        return getRepoName();
    }

    boolean isActive();

    void activate();

    void deactivate();

    default void onActivated() {
    }

    default void onDeactivated() {
    }

    /** Called once the registry has taken this repository out. */
    default void onUnregistered() {
    }
}
