package unnamed;

/**
 * Source codes run from 0 to 13 with no gaps, and chatFromInvalid holds 0. The order of constants
 * here must keep matching the numbers if ordinal() is ever relied on; getNumber is the stable key.
 */
public enum Im$ChatFromSource
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>chatFromInvalid = 0;</code>
     */
    chatFromInvalid(0),
    /**
     * <code>match = 1;</code>
     */
    match(1),
    /**
     * <code>signal = 2;</code>
     */
    signal(2),
    /**
     * <code>msgList = 3;</code>
     */
    msgList(3),
    /**
     * <code>profile = 4;</code>
     */
    profile(4),
    /**
     * <code>inviteDialog = 5;</code>
     */
    inviteDialog(5),
    /**
     * <code>notification = 6;</code>
     */
    notification(6),
    /**
     * <code>deeplink = 7;</code>
     */
    deeplink(7),
    /**
     * <code>feed = 8;</code>
     */
    feed(8),
    /**
     * <code>profile_signal = 9;</code>
     */
    profile_signal(9),
    /**
     * <code>visitor_list = 10;</code>
     */
    visitor_list(10),
    /**
     * <code>home_poke = 11;</code>
     */
    home_poke(11),
    /**
     * <code>profile_poke = 12;</code>
     */
    profile_poke(12),
    /**
     * <code>voice_match_greeting = 13;</code>
     */
    voice_match_greeting(13),
    /**
     * Placeholder for numbers outside 0 to 13. forNumber never returns it and getNumber throws on
     * it, so check for this constant before reading the number.
     */
    UNRECOGNIZED(-1),;

    /**
     * <code>chatFromInvalid = 0;</code>
     */
    public static final int chatFromInvalid_VALUE = 0;
    /**
     * <code>match = 1;</code>
     */
    public static final int match_VALUE = 1;
    /**
     * <code>signal = 2;</code>
     */
    public static final int signal_VALUE = 2;
    /**
     * <code>msgList = 3;</code>
     */
    public static final int msgList_VALUE = 3;
    /**
     * <code>profile = 4;</code>
     */
    public static final int profile_VALUE = 4;
    /**
     * <code>inviteDialog = 5;</code>
     */
    public static final int inviteDialog_VALUE = 5;
    /**
     * <code>notification = 6;</code>
     */
    public static final int notification_VALUE = 6;
    /**
     * <code>deeplink = 7;</code>
     */
    public static final int deeplink_VALUE = 7;
    /**
     * <code>feed = 8;</code>
     */
    public static final int feed_VALUE = 8;
    /**
     * <code>profile_signal = 9;</code>
     */
    public static final int profile_signal_VALUE = 9;
    /**
     * <code>visitor_list = 10;</code>
     */
    public static final int visitor_list_VALUE = 10;
    /**
     * <code>home_poke = 11;</code>
     */
    public static final int home_poke_VALUE = 11;
    /**
     * <code>profile_poke = 12;</code>
     */
    public static final int profile_poke_VALUE = 12;
    /**
     * <code>voice_match_greeting = 13;</code>
     */
    public static final int voice_match_greeting_VALUE = 13;

    @Override
    public final int getNumber() {
        // This stops a value that arrived as an unknown number from being re-encoded as -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Im$ChatFromSource valueOf(int value) {
        // Deprecated alias for forNumber, with the same null result for unknown input.
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Im$ChatFromSource forNumber(int value) {
        // Any number outside 0 to 13, for example 14 or -1, yields null, and callers must handle
        // that. A new constant needs a matching case here and a _VALUE field, or it will not
        // round-trip by number.
        switch (value) {
            case 0:
                return chatFromInvalid;
            case 1:
                return match;
            case 2:
                return signal;
            case 3:
                return msgList;
            case 4:
                return profile;
            case 5:
                return inviteDialog;
            case 6:
                return notification;
            case 7:
                return deeplink;
            case 8:
                return feed;
            case 9:
                return profile_signal;
            case 10:
                return visitor_list;
            case 11:
                return home_poke;
            case 12:
                return profile_poke;
            case 13:
                return voice_match_greeting;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Im$ChatFromSource>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Handed to the protobuf runtime for number-to-constant lookup. A null result means the number
     * is unknown.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
            Im$ChatFromSource> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Im$ChatFromSource>() {
                @Override
                public Im$ChatFromSource findValueByNumber(int number) {
                    return Im$ChatFromSource.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return ChatFromSourceRangeVerifier.INSTANCE;
    }

    private static final class ChatFromSourceRangeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new ChatFromSourceRangeVerifier();

        @Override
        public boolean isInRange(int number) {
            // True for 0 to 13 only, mirroring forNumber.
            return Im$ChatFromSource.forNumber(number) != null;
        }
    }

    /**
     * The wire number, set once per constant.
     */
    private final int value;

    private Im$ChatFromSource(int value) {
        this.value = value;
    }
}
