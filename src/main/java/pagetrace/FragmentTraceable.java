package pagetrace;

/**
 * An activity whose pages are its fragments: resumes and time on screen are traced per fragment
 * instead of for the activity.
 */
public interface FragmentTraceable {
}
