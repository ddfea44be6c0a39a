/*
 * Maps the page-entry source numbers 0 to 9 to enum constants and back, following protobuf's lite
 * EnumLite contract. forNumber is the only table: valueOf, the map from internalGetValueMap and
 * the verifier from internalGetVerifier all route through it. Adding an entry therefore needs a
 * constant, a _VALUE field and a forNumber case kept in step. getNumber returns the constructor's
 * value, except for UNRECOGNIZED, where it throws.
 */
package unnamed;

/**
 * <pre>
 * 进入发礼页面的入口
 * </pre>
 */
public enum Gift$SendGiftPageSource
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * Zero has its own constant here, so forNumber(0) returns Invalid, not null; null comes back
     * only for numbers with no case.
     */
    Invalid(0),
    IMPage(1),
    VoiceMatchPage(2),
    PrinoLiaPage(3),
    IMPageBackGiven(4),
    VoiceMatchPageBackGiven(5),
    RoomAllMicGiven(6),
    RoomAllUsersGiven(7),
    RoomSingleGiven(8),
    RoomMultiGiven(9),
    /**
     * Its -1 has no case in forNumber, so decoding never yields UNRECOGNIZED.
     */
    UNRECOGNIZED(-1),
    ;

    public static final int Invalid_VALUE = 0;
    public static final int IMPage_VALUE = 1;
    public static final int VoiceMatchPage_VALUE = 2;
    public static final int PrinoLiaPage_VALUE = 3;
    public static final int IMPageBackGiven_VALUE = 4;
    public static final int VoiceMatchPageBackGiven_VALUE = 5;
    public static final int RoomAllMicGiven_VALUE = 6;
    public static final int RoomAllUsersGiven_VALUE = 7;
    public static final int RoomSingleGiven_VALUE = 8;
    public static final int RoomMultiGiven_VALUE = 9;


    @java.lang.Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    @java.lang.Deprecated
    public static Gift$SendGiftPageSource valueOf(int value) {
        return forNumber(value);
    }

    /**
     * The cases run consecutively from 0 to 9, so forNumber(10) or forNumber(-1) reaches default
     * and returns null.
     */
    public static Gift$SendGiftPageSource forNumber(int value) {
        switch (value) {
            case 0:
                return Invalid;
            case 1:
                return IMPage;
            case 2:
                return VoiceMatchPage;
            case 3:
                return PrinoLiaPage;
            case 4:
                return IMPageBackGiven;
            case 5:
                return VoiceMatchPageBackGiven;
            case 6:
                return RoomAllMicGiven;
            case 7:
                return RoomAllUsersGiven;
            case 8:
                return RoomSingleGiven;
            case 9:
                return RoomMultiGiven;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Gift$SendGiftPageSource>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Static and created at class load, so every call to internalGetValueMap returns this same
     * map.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
            Gift$SendGiftPageSource> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Gift$SendGiftPageSource>() {
                @java.lang.Override
                public Gift$SendGiftPageSource findValueByNumber(int number) {
                    return Gift$SendGiftPageSource.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return SendGiftPageSourceVerifier.VERIFIER;
    }

    private static final class SendGiftPageSourceVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier
                VERIFIER = new SendGiftPageSourceVerifier();

        /**
         * Delegates to forNumber, so isInRange(9) is true and isInRange(10) is false.
         */
        @java.lang.Override
        public boolean isInRange(int number) {
            return Gift$SendGiftPageSource.forNumber(number) != null;
        }
    }

    private final int value;

    Gift$SendGiftPageSource(int value) {
        this.value = value;
    }
}
