/*
 * Holds one public static, non-final int that any code can reassign.
 */
package app.res;

public final class StyleResources {
    public static int defaultStyle = 2131888448;
}
