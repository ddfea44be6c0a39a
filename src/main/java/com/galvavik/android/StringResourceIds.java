/*
 * Holds int identifiers for callers to read by name. Three fields each hold the number in their
 * own name, and the rest copy values from R.string or R.raw once, at class initialization.
 */
package com.galvavik.android;

public final class StringResourceIds {
    public static int stringRes2131820550 = 2131820550;

    public static int stringRes2131820551 = 2131820551;

    public static int stringRes2131820552 = 2131820552;

    // Names the code uses beside the numbered ones; each points at the entry of that name in R.
    public static int callRingtone = R.string.callRingtone;
    /**
     * Reads R.raw, while callRingtone above reads R.string under the same words in a different
     * case style, so the two are not interchangeable. inviteRing and inviteSound split between
     * R.string and R.raw the same way.
     */
    public static int call_ringtone = R.raw.call_ringtone;
    public static int coupleDisassociate = R.string.coupleDisassociate;
    public static int coupleNestUnavailable = R.string.coupleNestUnavailable;
    public static int inviteRing = R.string.inviteRing;
    public static int inviteSound = R.raw.invite_sound;
    public static int matchingRing = R.raw.matching_ring;
    public static int roomEffectSound = R.raw.room_effect_sound;
    public static int roomLockedText = R.string.roomLockedText;
    public static int roomUnlockedText = R.string.roomUnlockedText;
    public static int showUpSuccessTips = R.string.showUpSuccessTips;
    public static int showUpSuccessTitle = R.string.showUpSuccessTitle;
}
