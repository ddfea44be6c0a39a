package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GiftGuide
        extends GeneratedMessageLite<GiftGuide, GiftGuide.Builder>
        implements MessageLiteOrBuilder {
    public static final int GIFTID_FIELD_NUMBER = 3;
    public static final int GUIDE_USER_INFO_FIELD_NUMBER = 1;
    public static final int IMG_FIELD_NUMBER = 5;
    private static final GiftGuide DEFAULT_INSTANCE;
    private static volatile Parser<GiftGuide> PARSER;
    public static final int TABTYPE_FIELD_NUMBER = 6;
    public static final int TIPSTYPE_FIELD_NUMBER = 4;
    public static final int UINFO_FIELD_NUMBER = 2;
    private int bitField0_;
    private long giftId_;
    private RoomMemberInfo guideUserInfo_;
    private String img_ = "";
    private int tabType_;
    private int tipsType_;
    private UserProfile uinfo_;

    static {
        GiftGuide defaultInstance = new GiftGuide();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GiftGuide.class, defaultInstance);
    }

    private GiftGuide() {
    }

    static GiftGuide getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GiftGuide parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public long getGiftId() {
        return this.giftId_;
    }

    public RoomMemberInfo getGuideUserInfo() {
        RoomMemberInfo guideUserInfo = this.guideUserInfo_;
        return guideUserInfo == null ? RoomMemberInfo.getDefaultInstance() : guideUserInfo;
    }

    public String getImg() {
        return this.img_;
    }

    public int getTabType() {
        return this.tabType_;
    }

    public int getTipsType() {
        return this.tipsType_;
    }

    public UserProfile getUinfo() {
        UserProfile uinfo = this.uinfo_;
        return uinfo == null ? UserProfile.getDefaultInstance() : uinfo;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GiftGuide();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u0002\u0004\u0004\u0005\u0208\u0006\u0004", new Object[]{"bitField0_", "guideUserInfo_", "uinfo_", "giftId_", "tipsType_", "img_", "tabType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Lazily create the shared parser with double-checked locking.
                Parser<GiftGuide> parser = PARSER;
                if (parser == null) {
                    synchronized (GiftGuide.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<GiftGuide, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(GiftGuide.getDefaultInstance());
        }
    }
}
