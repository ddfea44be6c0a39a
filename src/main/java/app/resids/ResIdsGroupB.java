/*
 * One public, non-final static int field, assigned by a static initializer.
 */
package app.resids;

public final class ResIdsGroupB {

    public static int onlyId;

    static {
        onlyId = 2131559579;
    }

}
