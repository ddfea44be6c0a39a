/*
 * Seven public, non-final static int fields, filled in by one static initializer when the class is
 * first used.
 */
package app.resids;

public final class ResIdsGroupC {

    public static int firstId;

    public static int secondId;

    public static int thirdId;

    public static int fourthId;

    public static int fifthId;

    public static int sixthId;

    public static int seventhId;


    static {
        // The values are consecutive, each one above the previous.
        firstId = 2131888449;
        secondId = 2131888450;
        thirdId = 2131888451;
        fourthId = 2131888452;
        fifthId = 2131888453;
        sixthId = 2131888454;
        seventhId = 2131888455;
    }

}
