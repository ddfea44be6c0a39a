/*
 * Three public, non-final static int fields, assigned in a static initializer on first use of the
 * class.
 */
package app.resids;

public final class ResIdsGroupA {

    public static int firstId;

    public static int secondId;

    public static int thirdId;

    static {
        firstId = 2131365433;
        secondId = 2131365435;
        thirdId = 2131365436;
    }

}
