/*
 * Converts union invite status numbers to enum constants and back for protobuf lite. All lookups
 * go through forNumber, which the value map and the verifier both call, so only 0, 1 and 2
 * resolve. UNRECOGNIZED holds -1 but is never produced by forNumber, and getNumber throws when
 * called on it.
 */
package unnamed;

public enum UnionInviteCode$UnionInviteStatus implements com.google.protobuf.Internal.EnumLite {
    kUnionInviteStatusInvalid(0),
    kStatusBindCodeFinished(1),
    kStatusJoinUnionFinished(2),
    /**
     * Holds -1, but forNumber(-1) yields null, not this constant.
     */
    UNRECOGNIZED(-1);
    
    public static final int kStatusBindCodeFinished_VALUE = 1;
    public static final int kStatusJoinUnionFinished_VALUE = 2;
    public static final int kUnionInviteStatusInvalid_VALUE = 0;
    private static final com.google.protobuf.Internal.EnumLiteMap<UnionInviteCode$UnionInviteStatus> internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<UnionInviteCode$UnionInviteStatus>() {
        @Override
        public UnionInviteCode$UnionInviteStatus findValueByNumber(int number) {
            return UnionInviteCode$UnionInviteStatus.forNumber(number);
        }
    };
    private final int value;

    UnionInviteCode$UnionInviteStatus(int value) {
        this.value = value;
    }

    /**
     * Yields null for numbers outside 0 to 2; for example, forNumber(5) is null.
     */
    public static UnionInviteCode$UnionInviteStatus forNumber(int value) {
        if (value == 0) {
            return kUnionInviteStatusInvalid;
        }
        if (value == 1) {
            return kStatusBindCodeFinished;
        }
        // Reached only when the value is neither 0 nor 1, so every number but 2 returns null here.
        if (value != 2) {
            return null;
        }
        return kStatusJoinUnionFinished;
    }

    public static com.google.protobuf.Internal.EnumLiteMap<UnionInviteCode$UnionInviteStatus> internalGetValueMap() {
        return internalValueMap;
    }

    public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
        return InviteStatusVerifier.INSTANCE;
    }

    @Override
    public final int getNumber() {
        // The -1 held by UNRECOGNIZED is never returned; asking for it throws instead.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static UnionInviteCode$UnionInviteStatus valueOf(int value) {
        return forNumber(value);
    }

    private static final class InviteStatusVerifier implements com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new InviteStatusVerifier();

        private InviteStatusVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // Accepts exactly 0, 1 and 2, the numbers for which forNumber returns a constant.
            return UnionInviteCode$UnionInviteStatus.forNumber(number) != null;
        }
    }
}
