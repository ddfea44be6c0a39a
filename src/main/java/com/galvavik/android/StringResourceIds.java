package com.galvavik.android;

/**
 * Three non-final ints with consecutive starting values, 2131820550 through 2131820552.
 */
public final class StringResourceIds {
    public static int stringRes2131820550 = 2131820550;

    public static int stringRes2131820551 = 2131820551;

    public static int stringRes2131820552 = 2131820552;
}
