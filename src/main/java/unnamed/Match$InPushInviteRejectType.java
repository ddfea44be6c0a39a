package unnamed;

/**
 * <pre>
 *被邀请用户拒绝邀请的原因
 * </pre>
 */
public enum Match$InPushInviteRejectType implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>InPushInviteRejectTypeInvalid = 0;</code>
     */
    InPushInviteRejectTypeInvalid(0),
    /**
     * <pre>
     * 手动拒绝
     * </pre>
     *
     * <code>InPushInviteRejectTypeManual = 1;</code>
     */
    InPushInviteRejectTypeManual(1),
    /**
     * <pre>
     * 操作超时
     * </pre>
     *
     * <code>InPushInviteRejectTypeTimeout = 2;</code>
     */
    InPushInviteRejectTypeTimeout(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>InPushInviteRejectTypeInvalid = 0;</code>
     */
    public static final int InPushInviteRejectTypeInvalid_VALUE = 0;
    /**
     * <pre>
     * 手动拒绝
     * </pre>
     *
     * <code>InPushInviteRejectTypeManual = 1;</code>
     */
    public static final int InPushInviteRejectTypeManual_VALUE = 1;
    /**
     * <pre>
     * 操作超时
     * </pre>
     *
     * <code>InPushInviteRejectTypeTimeout = 2;</code>
     */
    public static final int InPushInviteRejectTypeTimeout_VALUE = 2;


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
    public static Match$InPushInviteRejectType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Match$InPushInviteRejectType forNumber(int value) {
        switch (value) {
            case 0:
                return InPushInviteRejectTypeInvalid;
            case 1:
                return InPushInviteRejectTypeManual;
            case 2:
                return InPushInviteRejectTypeTimeout;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Match$InPushInviteRejectType>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            Match$InPushInviteRejectType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<
                    Match$InPushInviteRejectType>() {
                @Override
                public Match$InPushInviteRejectType findValueByNumber(int number) {
                    return Match$InPushInviteRejectType.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return InPushInviteRejectTypeVerifier.INSTANCE;
    }

    private static final class InPushInviteRejectTypeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                new InPushInviteRejectTypeVerifier();

        @Override
        public boolean isInRange(int number) {
            return Match$InPushInviteRejectType.forNumber(number) != null;
        }
    }

    private final int value;

    private Match$InPushInviteRejectType(int value) {
        this.value = value;
    }
}
