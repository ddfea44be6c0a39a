/*
 * Holds one public static, non-final int that any code can reassign.
 */
package app.res;

public final class IdResources {
    public static int viewId = 2131365438;
}
