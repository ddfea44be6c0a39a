package click;

/**
 * A ViewActionListener under the name some views set: told of a click with the view's id.
 */
public interface ViewClickListener extends ViewActionListener {
}
