package unnamed;

/**
 * <pre>
 * member type
 * </pre>
 */
public enum Member$MemberType
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>MemberTypeNone = 0;</code>
     */
    MemberTypeNone(0),
    /**
     * <code>MemberTypeMember = 1;</code>
     */
    MemberTypeMember(1),
    /**
     * <code>MemberTypeOwner = 2;</code>
     */
    MemberTypeOwner(2),
    /**
     * <code>MemberTypeManager = 3;</code>
     */
    MemberTypeManager(3),
    UNRECOGNIZED(-1),
    ;

    private static final class MemberTypeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier
                instance = new MemberTypeVerifier();

        @java.lang.Override
        public boolean isInRange(int number) {
            return Member$MemberType.forNumber(number) != null;
        }
    }

    /**
     * <code>MemberTypeNone = 0;</code>
     */
    public static final int MemberTypeNone_VALUE = 0;
    /**
     * <code>MemberTypeMember = 1;</code>
     */
    public static final int MemberTypeMember_VALUE = 1;
    /**
     * <code>MemberTypeOwner = 2;</code>
     */
    public static final int MemberTypeOwner_VALUE = 2;
    /**
     * <code>MemberTypeManager = 3;</code>
     */
    public static final int MemberTypeManager_VALUE = 3;

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Member$MemberType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Member$MemberType forNumber(int value) {
        switch (value) {
            case 0:
                return MemberTypeNone;
            case 1:
                return MemberTypeMember;
            case 2:
                return MemberTypeOwner;
            case 3:
                return MemberTypeManager;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Member$MemberType>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            Member$MemberType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Member$MemberType>() {
                @java.lang.Override
                public Member$MemberType findValueByNumber(int number) {
                    return Member$MemberType.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return MemberTypeVerifier.instance;
    }


    private final int value;

    private Member$MemberType(int value) {

        this.value = value;
    }

    /**
     * @return The original numeric wire value of this enum.
     */
    @java.lang.Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
