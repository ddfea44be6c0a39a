package unnamed;

/**
 * Business-area codes carried as plain ints. The numbers are sparse: 0, then 1001 to 1012, then
 * 10000, 20000 and 30000. Neither ordinal() nor arithmetic on a number leads to a constant; only
 * forNumber does.
 */
public enum Im$Biz
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>Internal = 0;</code>
     */
    Internal(0),
    /**
     * <code>UserSys = 1001;</code>
     */
    UserSys(1001),
    /**
     * <code>RelationSys = 1002;</code>
     */
    RelationSys(1002),
    /**
     * <code>IMSys = 1003;</code>
     */
    IMSys(1003),
    /**
     * <code>MatchSys = 1004;</code>
     */
    MatchSys(1004),
    /**
     * <code>FeedSys = 1005;</code>
     */
    FeedSys(1005),
    /**
     * <code>AdminSys = 1006;</code>
     */
    AdminSys(1006),
    /**
     * <code>CoinsSys = 1007;</code>
     */
    CoinsSys(1007),
    /**
     * <code>PartySys = 1008;</code>
     */
    PartySys(1008),
    /**
     * <code>PartyBiz = 1009;</code>
     */
    PartyBiz(1009),
    /**
     * <code>MediaSys = 1010;</code>
     */
    MediaSys(1010),
    /**
     * <code>RankSys = 1011;</code>
     */
    RankSys(1011),
    /**
     * <code>TaskSys = 1012;</code>
     */
    TaskSys(1012),
    /**
     * <code>Activity = 10000;</code>
     */
    Activity(10000),
    /**
     * <code>DeepLinkPushSys = 20000;</code>
     */
    DeepLinkPushSys(20000),
    /**
     * <code>InteractiveNotify = 30000;</code>
     */
    InteractiveNotify(30000),
    /**
     * Stands for any number not listed above. The -1 is only a placeholder: forNumber never
     * returns this constant, and getNumber throws for it.
     */
    UNRECOGNIZED(-1),;

    /**
     * <code>Internal = 0;</code>
     */
    public static final int Internal_VALUE = 0;
    /**
     * <code>UserSys = 1001;</code>
     */
    public static final int UserSys_VALUE = 1001;
    /**
     * <code>RelationSys = 1002;</code>
     */
    public static final int RelationSys_VALUE = 1002;
    /**
     * <code>IMSys = 1003;</code>
     */
    public static final int IMSys_VALUE = 1003;
    /**
     * <code>MatchSys = 1004;</code>
     */
    public static final int MatchSys_VALUE = 1004;
    /**
     * <code>FeedSys = 1005;</code>
     */
    public static final int FeedSys_VALUE = 1005;
    /**
     * <code>AdminSys = 1006;</code>
     */
    public static final int AdminSys_VALUE = 1006;
    /**
     * <code>CoinsSys = 1007;</code>
     */
    public static final int CoinsSys_VALUE = 1007;
    /**
     * <code>PartySys = 1008;</code>
     */
    public static final int PartySys_VALUE = 1008;
    /**
     * <code>PartyBiz = 1009;</code>
     */
    public static final int PartyBiz_VALUE = 1009;
    /**
     * <code>MediaSys = 1010;</code>
     */
    public static final int MediaSys_VALUE = 1010;
    /**
     * <code>RankSys = 1011;</code>
     */
    public static final int RankSys_VALUE = 1011;
    /**
     * <code>TaskSys = 1012;</code>
     */
    public static final int TaskSys_VALUE = 1012;
    /**
     * <code>Activity = 10000;</code>
     */
    public static final int Activity_VALUE = 10000;
    /**
     * <code>DeepLinkPushSys = 20000;</code>
     */
    public static final int DeepLinkPushSys_VALUE = 20000;
    /**
     * <code>InteractiveNotify = 30000;</code>
     */
    public static final int InteractiveNotify_VALUE = 30000;

    @Override
    public final int getNumber() {
        // Throwing keeps a value that arrived as an unknown number from being written back out as
        // -1, which would change what was received.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Im$Biz valueOf(int value) {
        // Gives the same result as forNumber, including null for unknown numbers. It is separate
        // from the inherited valueOf(String), which looks up by name.
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Im$Biz forNumber(int value) {
        // Returns null, not UNRECOGNIZED, for any unlisted number, so forNumber(1013) and
        // forNumber(-1) both give null. Each case must match a constant's constructor argument and
        // its _VALUE field, or that constant cannot be reached by number.
        switch (value) {
            case 0:
                return Internal;
            case 1001:
                return UserSys;
            case 1002:
                return RelationSys;
            case 1003:
                return IMSys;
            case 1004:
                return MatchSys;
            case 1005:
                return FeedSys;
            case 1006:
                return AdminSys;
            case 1007:
                return CoinsSys;
            case 1008:
                return PartySys;
            case 1009:
                return PartyBiz;
            case 1010:
                return MediaSys;
            case 1011:
                return RankSys;
            case 1012:
                return TaskSys;
            case 10000:
                return Activity;
            case 20000:
                return DeepLinkPushSys;
            case 30000:
                return InteractiveNotify;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Im$Biz>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * This lookup is handed to the protobuf runtime for turning numbers into constants. It passes
     * on forNumber's null for unknown numbers.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
            Im$Biz> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Im$Biz>() {
                @Override
                public Im$Biz findValueByNumber(int number) {
                    return Im$Biz.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return BizRangeVerifier.INSTANCE;
    }

    private static final class BizRangeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new BizRangeVerifier();

        @Override
        public boolean isInRange(int number) {
            // True exactly for the listed numbers, so 1012 passes and 1013 fails.
            return Im$Biz.forNumber(number) != null;
        }
    }

    /**
     * The number sent on the wire. It is fixed per constant at construction.
     */
    private final int value;

    private Im$Biz(int value) {
        this.value = value;
    }
}
