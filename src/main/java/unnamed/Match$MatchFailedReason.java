package unnamed;

/**
 * <pre>
 *匹配失败原因
 * </pre>
 */
public enum Match$MatchFailedReason implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>MatchFailedReasonInvalid = 0;</code>
     */
    MatchFailedReasonInvalid(0),
    /**
     * <pre>
     *付费继续应战失败
     * </pre>
     *
     * <code>MatchFailedReasonPayJoin = 1;</code>
     */
    MatchFailedReasonPayJoin(1),
    /**
     * <pre>
     *付费加速匹配失败
     * </pre>
     *
     * <code>MatchFailedReasonPaySpeed = 2;</code>
     */
    MatchFailedReasonPaySpeed(2),
    /**
     * <pre>
     *付费继续应战再加速匹配失败
     * </pre>
     *
     * <code>MatchFailedReasonPayJoinWithSpeed = 3;</code>
     */
    MatchFailedReasonPayJoinWithSpeed(3),
    /**
     * <pre>
     *付费匹配指定性别视频失败
     * </pre>
     *
     * <code>MatchFailedReasonPayVideoSpecifyGender = 4;</code>
     */
    MatchFailedReasonPayVideoSpecifyGender(4),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>MatchFailedReasonInvalid = 0;</code>
     */
    public static final int MatchFailedReasonInvalid_VALUE = 0;
    /**
     * <pre>
     *付费继续应战失败
     * </pre>
     *
     * <code>MatchFailedReasonPayJoin = 1;</code>
     */
    public static final int MatchFailedReasonPayJoin_VALUE = 1;
    /**
     * <pre>
     *付费加速匹配失败
     * </pre>
     *
     * <code>MatchFailedReasonPaySpeed = 2;</code>
     */
    public static final int MatchFailedReasonPaySpeed_VALUE = 2;
    /**
     * <pre>
     *付费继续应战再加速匹配失败
     * </pre>
     *
     * <code>MatchFailedReasonPayJoinWithSpeed = 3;</code>
     */
    public static final int MatchFailedReasonPayJoinWithSpeed_VALUE = 3;
    /**
     * <pre>
     *付费匹配指定性别视频失败
     * </pre>
     *
     * <code>MatchFailedReasonPayVideoSpecifyGender = 4;</code>
     */
    public static final int MatchFailedReasonPayVideoSpecifyGender_VALUE = 4;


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
    public static Match$MatchFailedReason valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Match$MatchFailedReason forNumber(int value) {
        switch (value) {
            case 0:
                return MatchFailedReasonInvalid;
            case 1:
                return MatchFailedReasonPayJoin;
            case 2:
                return MatchFailedReasonPaySpeed;
            case 3:
                return MatchFailedReasonPayJoinWithSpeed;
            case 4:
                return MatchFailedReasonPayVideoSpecifyGender;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Match$MatchFailedReason>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            Match$MatchFailedReason> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<
                    Match$MatchFailedReason>() {
                @Override
                public Match$MatchFailedReason findValueByNumber(int number) {
                    return Match$MatchFailedReason.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return MatchFailedReasonVerifier.INSTANCE;
    }

    private static final class MatchFailedReasonVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                new MatchFailedReasonVerifier();

        @Override
        public boolean isInRange(int number) {
            return Match$MatchFailedReason.forNumber(number) != null;
        }
    }

    private final int value;

    private Match$MatchFailedReason(int value) {
        this.value = value;
    }
}
