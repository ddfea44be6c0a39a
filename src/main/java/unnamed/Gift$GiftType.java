/*
 * Decodes gift type numbers 0 to 5 into enum constants and encodes them back, implementing
 * protobuf's lite EnumLite contract. All decoding goes through forNumber, which the deprecated
 * valueOf, the shared value map and the verifier call. getNumber reads the value field that the
 * constructor sets.
 */
package unnamed;

/**
 * <pre>
 * 礼物的类型，用于区分暴击礼物和普通礼物之类
 * </pre>
 */
public enum Gift$GiftType
        implements com.google.protobuf.Internal.EnumLite {
    GiftTypeDefault(0),
    GiftTypeCriticalGift(1),
    GiftTypeLuckyBox(2),
    GiftTypeLuckyGift(3),
    GiftTypeRing(4),
    GiftTypePartyRocket(5),
    /**
     * forNumber never returns this constant, because its switch has no case for -1.
     */
    UNRECOGNIZED(-1),
    ;

    public static final int GiftTypeDefault_VALUE = 0;
    public static final int GiftTypeCriticalGift_VALUE = 1;
    public static final int GiftTypeLuckyBox_VALUE = 2;
    public static final int GiftTypeLuckyGift_VALUE = 3;
    public static final int GiftTypeRing_VALUE = 4;
    public static final int GiftTypePartyRocket_VALUE = 5;


    @java.lang.Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    @java.lang.Deprecated
    public static Gift$GiftType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * The numbers run contiguously from 0 through 5, so anything outside that range, such as 6 or
     * -1, reaches default and returns null rather than UNRECOGNIZED.
     */
    public static Gift$GiftType forNumber(int value) {
        switch (value) {
            case 0:
                return GiftTypeDefault;
            case 1:
                return GiftTypeCriticalGift;
            case 2:
                return GiftTypeLuckyBox;
            case 3:
                return GiftTypeLuckyGift;
            case 4:
                return GiftTypeRing;
            case 5:
                return GiftTypePartyRocket;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Gift$GiftType>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * A single instance, created at class initialisation and returned by internalGetValueMap; it
     * holds no state of its own.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
            Gift$GiftType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Gift$GiftType>() {
                @java.lang.Override
                public Gift$GiftType findValueByNumber(int number) {
                    return Gift$GiftType.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return GiftTypeVerifier.VERIFIER;
    }

    private static final class GiftTypeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier
                VERIFIER = new GiftTypeVerifier();

        @java.lang.Override
        public boolean isInRange(int number) {
            return Gift$GiftType.forNumber(number) != null;
        }
    }

    /**
     * Set once by the constructor from the number in each constant's declaration; getNumber
     * returns it for every constant except UNRECOGNIZED.
     */
    private final int value;

    Gift$GiftType(int value) {
        this.value = value;
    }
}
