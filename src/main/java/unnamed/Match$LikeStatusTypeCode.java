package unnamed;

/**
 * <pre>
 *心动状态
 * </pre>
 */
public enum Match$LikeStatusTypeCode implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *两个人没有互相心动过
     * </pre>
     *
     * <code>NoLikeEachOther = 0;</code>
     */
    NoLikeEachOther(0),
    /**
     * <pre>
     * 我喜欢对方，对方单向喜欢
     * </pre>
     *
     * <code>LikeOtherSingle = 1;</code>
     */
    LikeOtherSingle(1),
    /**
     * <pre>
     * 对方喜欢我，我单向喜欢
     * </pre>
     *
     * <code>LikeByOtherSingle = 2;</code>
     */
    LikeByOtherSingle(2),
    /**
     * <pre>
     * 互相喜欢
     * </pre>
     *
     * <code>LikeEachOther = 3;</code>
     */
    LikeEachOther(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *两个人没有互相心动过
     * </pre>
     *
     * <code>NoLikeEachOther = 0;</code>
     */
    public static final int NoLikeEachOther_VALUE = 0;
    /**
     * <pre>
     * 我喜欢对方，对方单向喜欢
     * </pre>
     *
     * <code>LikeOtherSingle = 1;</code>
     */
    public static final int LikeOtherSingle_VALUE = 1;
    /**
     * <pre>
     * 对方喜欢我，我单向喜欢
     * </pre>
     *
     * <code>LikeByOtherSingle = 2;</code>
     */
    public static final int LikeByOtherSingle_VALUE = 2;
    /**
     * <pre>
     * 互相喜欢
     * </pre>
     *
     * <code>LikeEachOther = 3;</code>
     */
    public static final int LikeEachOther_VALUE = 3;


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
    public static Match$LikeStatusTypeCode valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Match$LikeStatusTypeCode forNumber(int value) {
        switch (value) {
            case 0:
                return NoLikeEachOther;
            case 1:
                return LikeOtherSingle;
            case 2:
                return LikeByOtherSingle;
            case 3:
                return LikeEachOther;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Match$LikeStatusTypeCode>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            Match$LikeStatusTypeCode> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<
                    Match$LikeStatusTypeCode>() {
                @Override
                public Match$LikeStatusTypeCode findValueByNumber(int number) {
                    return Match$LikeStatusTypeCode.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return LikeStatusTypeCodeVerifier.INSTANCE;
    }

    private static final class LikeStatusTypeCodeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                new LikeStatusTypeCodeVerifier();

        @Override
        public boolean isInRange(int number) {
            return Match$LikeStatusTypeCode.forNumber(number) != null;
        }
    }

    private final int value;

    private Match$LikeStatusTypeCode(int value) {
        this.value = value;
    }
}
