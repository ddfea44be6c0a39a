/*
 * Converts invite-code bind type numbers to enum constants and back for protobuf lite. forNumber
 * does every lookup; the value map and the verifier both call it, so only 0, 1 and 2 resolve and
 * other numbers give null or false. UNRECOGNIZED carries -1, but forNumber never returns it, and
 * getNumber throws for it.
 */
package unnamed;

public enum UnionInviteCode$UnionInviteCodeBindType implements com.google.protobuf.Internal.EnumLite {
    kUnionInviteCodeBindTypeInvalid(0),
    kUnionInviteCodeBindTypeFromLink(1),
    kUnionInviteCodeBindTypeManual(2),
    /**
     * Holds -1, yet forNumber(-1) returns null rather than this constant.
     */
    UNRECOGNIZED(-1);
    
    public static final int kUnionInviteCodeBindTypeFromLink_VALUE = 1;
    public static final int kUnionInviteCodeBindTypeInvalid_VALUE = 0;
    public static final int kUnionInviteCodeBindTypeManual_VALUE = 2;
    private static final com.google.protobuf.Internal.EnumLiteMap<UnionInviteCode$UnionInviteCodeBindType> internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<UnionInviteCode$UnionInviteCodeBindType>() {
        @Override
        public UnionInviteCode$UnionInviteCodeBindType findValueByNumber(int number) {
            return UnionInviteCode$UnionInviteCodeBindType.forNumber(number);
        }
    };
    private final int value;

    UnionInviteCode$UnionInviteCodeBindType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 0 to 2, for example forNumber(3) or forNumber(-1).
     */
    public static UnionInviteCode$UnionInviteCodeBindType forNumber(int value) {
        if (value == 0) {
            return kUnionInviteCodeBindTypeInvalid;
        }
        if (value == 1) {
            return kUnionInviteCodeBindTypeFromLink;
        }
        // Only numbers other than 0 and 1 reach this test, so anything except 2 ends here as null.
        if (value != 2) {
            return null;
        }
        return kUnionInviteCodeBindTypeManual;
    }

    public static com.google.protobuf.Internal.EnumLiteMap<UnionInviteCode$UnionInviteCodeBindType> internalGetValueMap() {
        return internalValueMap;
    }

    public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
        return BindTypeVerifier.INSTANCE;
    }

    @Override
    public final int getNumber() {
        // The -1 stored in UNRECOGNIZED is never handed out; asking for it throws instead.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static UnionInviteCode$UnionInviteCodeBindType valueOf(int value) {
        return forNumber(value);
    }

    private static final class BindTypeVerifier implements com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new BindTypeVerifier();

        private BindTypeVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // True only for 0, 1 and 2, since those are the numbers for which forNumber returns a
            // constant rather than null.
            return UnionInviteCode$UnionInviteCodeBindType.forNumber(number) != null;
        }
    }
}
