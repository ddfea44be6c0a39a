package unnamed;

/**
 * <pre>
 * 被邀请用户邀请类型
 * </pre>
 */
public enum Match$InPushInviteType implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *电话调度匹配
     * </pre>
     *
     * <code>InPushInviteTypeMatchOnlineSchedule = 0;</code>
     */
    InPushInviteTypeMatchOnlineSchedule(0),
    /**
     * <pre>
     *心动铃声铃声触发匹配
     * </pre>
     *
     * <code>InPushInviteTypeHeartbeatBell = 1;</code>
     */
    InPushInviteTypeHeartbeatBell(1),
    /**
     * <pre>
     * 狂欢派对
     * </pre>
     *
     * <code>InPushInviteTypeParty = 2;</code>
     */
    InPushInviteTypeParty(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *电话调度匹配
     * </pre>
     *
     * <code>InPushInviteTypeMatchOnlineSchedule = 0;</code>
     */
    public static final int InPushInviteTypeMatchOnlineSchedule_VALUE = 0;
    /**
     * <pre>
     *心动铃声铃声触发匹配
     * </pre>
     *
     * <code>InPushInviteTypeHeartbeatBell = 1;</code>
     */
    public static final int InPushInviteTypeHeartbeatBell_VALUE = 1;
    /**
     * <pre>
     * 狂欢派对
     * </pre>
     *
     * <code>InPushInviteTypeParty = 2;</code>
     */
    public static final int InPushInviteTypeParty_VALUE = 2;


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
    public static Match$InPushInviteType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Match$InPushInviteType forNumber(int value) {
        switch (value) {
            case 0:
                return InPushInviteTypeMatchOnlineSchedule;
            case 1:
                return InPushInviteTypeHeartbeatBell;
            case 2:
                return InPushInviteTypeParty;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Match$InPushInviteType>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            Match$InPushInviteType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<
                    Match$InPushInviteType>() {
                @Override
                public Match$InPushInviteType findValueByNumber(int number) {
                    return Match$InPushInviteType.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return InPushInviteTypeVerifier.INSTANCE;
    }

    private static final class InPushInviteTypeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                new InPushInviteTypeVerifier();

        @Override
        public boolean isInRange(int number) {
            return Match$InPushInviteType.forNumber(number) != null;
        }
    }

    private final int value;

    private Match$InPushInviteType(int value) {
        this.value = value;
    }
}
