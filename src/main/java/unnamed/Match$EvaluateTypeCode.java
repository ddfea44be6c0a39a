package unnamed;

/**
 * <pre>
 *评价标签
 * </pre>
 */
public enum Match$EvaluateTypeCode implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>EvaluateTypeInvalid = 0;</code>
     */
    EvaluateTypeInvalid(0),
    /**
     * <pre>
     *拒绝或粗鲁
     * </pre>
     *
     * <code>EvaluateTypeRude = 1;</code>
     */
    EvaluateTypeRude(1),
    /**
     * <pre>
     * 无聊
     * </pre>
     *
     * <code>EvaluateTypeBoring = 2;</code>
     */
    EvaluateTypeBoring(2),
    /**
     * <pre>
     * 有趣
     * </pre>
     *
     * <code>EvaluateTypeLike = 3;</code>
     */
    EvaluateTypeLike(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>EvaluateTypeInvalid = 0;</code>
     */
    public static final int EvaluateTypeInvalid_VALUE = 0;
    /**
     * <pre>
     *拒绝或粗鲁
     * </pre>
     *
     * <code>EvaluateTypeRude = 1;</code>
     */
    public static final int EvaluateTypeRude_VALUE = 1;
    /**
     * <pre>
     * 无聊
     * </pre>
     *
     * <code>EvaluateTypeBoring = 2;</code>
     */
    public static final int EvaluateTypeBoring_VALUE = 2;
    /**
     * <pre>
     * 有趣
     * </pre>
     *
     * <code>EvaluateTypeLike = 3;</code>
     */
    public static final int EvaluateTypeLike_VALUE = 3;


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
    public static Match$EvaluateTypeCode valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Match$EvaluateTypeCode forNumber(int value) {
        switch (value) {
            case 0:
                return EvaluateTypeInvalid;
            case 1:
                return EvaluateTypeRude;
            case 2:
                return EvaluateTypeBoring;
            case 3:
                return EvaluateTypeLike;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Match$EvaluateTypeCode>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            Match$EvaluateTypeCode> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<
                    Match$EvaluateTypeCode>() {
                @Override
                public Match$EvaluateTypeCode findValueByNumber(int number) {
                    return Match$EvaluateTypeCode.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return EvaluateTypeCodeVerifier.INSTANCE;
    }

    private static final class EvaluateTypeCodeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                new EvaluateTypeCodeVerifier();

        @Override
        public boolean isInRange(int number) {
            return Match$EvaluateTypeCode.forNumber(number) != null;
        }
    }

    private final int value;

    private Match$EvaluateTypeCode(int value) {
        this.value = value;
    }
}
