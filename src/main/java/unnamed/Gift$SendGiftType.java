/*
 * Converts the numbers 0 to 3 for how a single gift is sent into enum constants and back,
 * following protobuf's lite EnumLite contract. Only forNumber decodes, and valueOf, the value map
 * and the verifier share it. getNumber encodes, and it throws for UNRECOGNIZED.
 */
package unnamed;

/**
 * <pre>
 * 给某人单独送礼的礼物的种类
 * </pre>
 */
public enum Gift$SendGiftType
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * SendTypeDirect holds 0, so the number 0 decodes to it rather than to null.
     */
    SendTypeDirect(0),
    SendTypeBackGiven(1),
    SendTypePackageList(2),
    SendTypeRoomMemberExclusive(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * These constants must equal the constructor arguments and the forNumber cases. If
     * SendTypeBackGiven_VALUE said 1 but its case said 2, decoding and encoding would disagree.
     */
    public static final int SendTypeDirect_VALUE = 0;
    public static final int SendTypeBackGiven_VALUE = 1;
    public static final int SendTypePackageList_VALUE = 2;
    public static final int SendTypeRoomMemberExclusive_VALUE = 3;


    @java.lang.Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    @java.lang.Deprecated
    public static Gift$SendGiftType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * forNumber(2) returns SendTypePackageList, and forNumber(4) returns null.
     */
    public static Gift$SendGiftType forNumber(int value) {
        switch (value) {
            case 0:
                return SendTypeDirect;
            case 1:
                return SendTypeBackGiven;
            case 2:
                return SendTypePackageList;
            case 3:
                return SendTypeRoomMemberExclusive;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Gift$SendGiftType>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            Gift$SendGiftType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Gift$SendGiftType>() {
                @java.lang.Override
                public Gift$SendGiftType findValueByNumber(int number) {
                    return Gift$SendGiftType.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return SendGiftTypeVerifier.VERIFIER;
    }

    private static final class SendGiftTypeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier
                VERIFIER = new SendGiftTypeVerifier();

        @java.lang.Override
        public boolean isInRange(int number) {
            return Gift$SendGiftType.forNumber(number) != null;
        }
    }

    /**
     * Final, and set once per constant by the constructor.
     */
    private final int value;

    Gift$SendGiftType(int value) {
        this.value = value;
    }
}
