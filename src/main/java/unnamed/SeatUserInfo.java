package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SeatUserInfo extends GeneratedMessageLite<SeatUserInfo, SeatUserInfo.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int AVATAR_FIELD_NUMBER = 5;
    public static final int BEFORE_LOCKED_FIELD_NUMBER = 13;
    public static final int DECORATION_FIELD_NUMBER = 9;
    public static final int FLASH_AVATAR_FIELD_NUMBER = 15;
    public static final int GENDER_FIELD_NUMBER = 35;
    public static final int HASRICHCOLORFULNICK_FIELD_NUMBER = 14;
    public static final int IS_INVITE_FIELD_NUMBER = 11;
    public static final int IS_MYSTERIOUS_USER_FIELD_NUMBER = 38;
    public static final int IS_SEAT_SCORE_TOP_FIELD_NUMBER = 36;
    public static final int LANG_FIELD_NUMBER = 32;
    public static final int LOCKED_FIELD_NUMBER = 8;
    public static final int MIC_OFF_FIELD_NUMBER = 7;
    public static final int NICKNAME_FIELD_NUMBER = 4;
    public static final int ONSEAT_TIME_FIELD_NUMBER = 10;
    private static volatile com.google.protobuf.Parser<SeatUserInfo> PARSER = null;
    public static final int PK_TEAM_FIELD_NUMBER = 37;
    public static final int SEAT_INDEX_FIELD_NUMBER = 2;
    public static final int SEAT_SCORE_FIELD_NUMBER = 34;
    public static final int STREAM_ID_FIELD_NUMBER = 3;
    public static final int UID_FIELD_NUMBER = 1;
    public static final int USER_ROLE_FIELD_NUMBER = 12;
    public static final int VIP_LEVEL_FIELD_NUMBER = 33;
    private static final SeatUserInfo DEFAULT_INSTANCE = new SeatUserInfo();
    private boolean beforeLocked_;
    private int bitField0_;
    private EffectConfig decoration_;
    private int gender_;
    private boolean hasRichColorfulNick_;
    private boolean isInvite_;
    private boolean isMysteriousUser_;
    private boolean isSeatScoreTop_;
    private boolean locked_;
    private boolean micOff_;
    private long onseatTime_;
    private int pkTeam_;
    private int seatIndex_;
    private long seatScore_;
    private long uid_;
    private int userRole_;
    private int vipLevel_;
    private String streamId_ = "";
    private String nickname_ = "";
    private String avatar_ = "";
    private String flashAvatar_ = "";
    private String lang_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<SeatUserInfo, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(SeatUserInfo.getDefaultInstance());
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SeatUserInfo.class, DEFAULT_INSTANCE);
    }

    private SeatUserInfo() {
    }

    static SeatUserInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getAvatar() {
        return this.avatar_;
    }

    public boolean isBeforeLocked() {
        return this.beforeLocked_;
    }

    public EffectConfig getDecoration() {
        EffectConfig effectConfig = this.decoration_;
        return effectConfig == null ? EffectConfig.defaultInstance() : effectConfig;
    }

    public String getFlashAvatar() {
        return this.flashAvatar_;
    }

    public boolean isHasRichColorfulNick() {
        return this.hasRichColorfulNick_;
    }

    public boolean isInvite() {
        return this.isInvite_;
    }

    public boolean isMysteriousUser() {
        return this.isMysteriousUser_;
    }

    public boolean isSeatScoreTop() {
        return this.isSeatScoreTop_;
    }

    public String getLang() {
        return this.lang_;
    }

    public boolean isLocked() {
        return this.locked_;
    }

    public boolean isMicOff() {
        return this.micOff_;
    }

    public String getNickname() {
        return this.nickname_;
    }

    public long getOnseatTime() {
        return this.onseatTime_;
    }

    public int getPkTeam() {
        return this.pkTeam_;
    }

    public int getSeatIndex() {
        return this.seatIndex_;
    }

    public long getSeatScore() {
        return this.seatScore_;
    }

    public String getStreamId() {
        return this.streamId_;
    }

    public long getUid() {
        return this.uid_;
    }

    public int getUserRole() {
        return this.userRole_;
    }

    public int getVipLevel() {
        return this.vipLevel_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SeatUserInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0015\u0000\u0001\u0001\u0026\u0015\u0000\u0000\u0000\u0001\u0002\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u0208\u0007\u0007\b\u0007\t\u1009\u0000\n\u0002\u000b\u0007\f\u0004\r\u0007\u000e\u0007\u000f\u0208\u0020\u0208\u0021\u0004\"\u0002\u0023\u0004\u0024\u0007\u0025\u0004\u0026\u0007", new Object[]{"bitField0_", "uid_", "seatIndex_", "streamId_", "nickname_", "avatar_", "micOff_", "locked_", "decoration_", "onseatTime_", "isInvite_", "userRole_", "beforeLocked_", "hasRichColorfulNick_", "flashAvatar_", "lang_", "vipLevel_", "seatScore_", "gender_", "isSeatScoreTop_", "pkTeam_", "isMysteriousUser_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<SeatUserInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (SeatUserInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
