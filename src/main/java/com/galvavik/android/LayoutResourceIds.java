package com.galvavik.android;

/**
 * Single non-final int; it is reassignable and cannot serve as a switch case label.
 */
public final class LayoutResourceIds {
    public static int layoutRes2131427332 = 2131427332;
}
