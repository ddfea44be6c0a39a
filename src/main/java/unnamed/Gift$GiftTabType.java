/*
 * Converts gift tab type numbers to enum constants and back, following protobuf's lite EnumLite
 * contract. forNumber holds the only number-to-constant table, and valueOf, the value map and the
 * verifier all call it, so they agree on which numbers are known.
 */
package unnamed;

public enum Gift$GiftTabType
        implements com.google.protobuf.Internal.EnumLite {
    GiftTabTypeDefault(0),
    GiftTabTypePackList(1),
    GiftTabTypeRoomMemberExclusive(2),
    GiftTabTypeRingList(3),
    /**
     * Only the numbers 100 and 999 themselves decode. forNumber has no range check, so
     * forNumber(500) returns null even though 500 lies between them.
     */
    GiftTabTypeCustomStart(100),
    GiftTabTypeCustomEnd(999),
    UNRECOGNIZED(-1),
    ;

    public static final int GiftTabTypeDefault_VALUE = 0;
    public static final int GiftTabTypePackList_VALUE = 1;
    public static final int GiftTabTypeRoomMemberExclusive_VALUE = 2;
    public static final int GiftTabTypeRingList_VALUE = 3;
    public static final int GiftTabTypeCustomStart_VALUE = 100;
    public static final int GiftTabTypeCustomEnd_VALUE = 999;


    @java.lang.Override
    public final int getNumber() {
        // Throws IllegalArgumentException for UNRECOGNIZED instead of returning its -1, so code
        // that may hold UNRECOGNIZED must check for it before calling getNumber.
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    @java.lang.Deprecated
    public static Gift$GiftTabType valueOf(int value) {
        // Gives the same result as forNumber, including null for numbers with no case, such as 4.
        return forNumber(value);
    }

    public static Gift$GiftTabType forNumber(int value) {
        switch (value) {
            case 0:
                return GiftTabTypeDefault;
            case 1:
                return GiftTabTypePackList;
            case 2:
                return GiftTabTypeRoomMemberExclusive;
            case 3:
                return GiftTabTypeRingList;
            case 100:
                return GiftTabTypeCustomStart;
            case 999:
                return GiftTabTypeCustomEnd;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Gift$GiftTabType>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            Gift$GiftTabType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Gift$GiftTabType>() {
                @java.lang.Override
                public Gift$GiftTabType findValueByNumber(int number) {
                    return Gift$GiftTabType.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return GiftTabTypeVerifier.VERIFIER;
    }

    private static final class GiftTabTypeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier
                VERIFIER = new GiftTabTypeVerifier();

        @java.lang.Override
        public boolean isInRange(int number) {
            // Only numbers that forNumber resolves count as in range: isInRange(3) is true and
            // isInRange(4) is false.
            return Gift$GiftTabType.forNumber(number) != null;
        }
    }

    private final int value;

    Gift$GiftTabType(int value) {
        this.value = value;
    }
}
