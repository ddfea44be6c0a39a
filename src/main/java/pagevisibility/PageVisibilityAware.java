package pagevisibility;

/**
 * A page that is told when it stops being visible.
 */
public interface PageVisibilityAware {

    void onPagePaused();
}
