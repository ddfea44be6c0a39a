package unnamed;

/**
 * <pre>
 *采纳结果
 * </pre>
 */
public enum Match$InviteSelectTypeCode implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>InviteSelectTypeReject = 0;</code>
     */
    InviteSelectTypeReject(0),
    /**
     * <code>InviteSelectTypeAccept = 1;</code>
     */
    InviteSelectTypeAccept(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>InviteSelectTypeReject = 0;</code>
     */
    public static final int InviteSelectTypeReject_VALUE = 0;
    /**
     * <code>InviteSelectTypeAccept = 1;</code>
     */
    public static final int InviteSelectTypeAccept_VALUE = 1;


    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Match$InviteSelectTypeCode valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Match$InviteSelectTypeCode forNumber(int value) {
        switch (value) {
            case 0:
                return InviteSelectTypeReject;
            case 1:
                return InviteSelectTypeAccept;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Match$InviteSelectTypeCode>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            Match$InviteSelectTypeCode> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<
                    Match$InviteSelectTypeCode>() {
                @Override
                public Match$InviteSelectTypeCode findValueByNumber(int number) {
                    return Match$InviteSelectTypeCode.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return InviteSelectTypeCodeVerifier.INSTANCE;
    }

    private static final class InviteSelectTypeCodeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                new InviteSelectTypeCodeVerifier();

        @Override
        public boolean isInRange(int number) {
            return Match$InviteSelectTypeCode.forNumber(number) != null;
        }
    }

    private final int value;

    private Match$InviteSelectTypeCode(int value) {
        this.value = value;
    }
}
