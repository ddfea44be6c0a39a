package com.galvavik.android;

/**
 * Single non-final int; it is reassignable and cannot serve as a switch case label.
 */
public final class LayoutResourceIds {
    public static int layoutRes2131427332 = 2131427332;

    // Names the code uses beside the numbered ones; each points at the entry of that name in R.
    public static int evviNorDialog = R.layout.galvavik_room_tools_dialog;
    public static int galvavik_fragment_lucky_moment = R.layout.galvavik_fragment_lucky_moment;
    public static int galvavik_item_pretty_id_card = R.layout.galvavik_item_pretty_id_card;
    public static int readResA = layoutRes2131427332;
}
