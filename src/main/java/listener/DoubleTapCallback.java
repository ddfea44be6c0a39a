package listener;

/**
 * Told when an image in the image browser is double-tapped. Does nothing by default.
 */
public interface DoubleTapCallback {

    default void onImageDoubleTap() {
    }
}
