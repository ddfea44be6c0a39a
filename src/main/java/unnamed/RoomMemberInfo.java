package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A user in a room: profile, charm and wealth levels with their badges.
 */
public final class RoomMemberInfo extends GeneratedMessageLite<RoomMemberInfo, RoomMemberInfo.Builder>
        implements MessageLiteOrBuilder {
    private RoomMemberInfo() {
        mysteriousIcon_ = "";
    }

    private int bitField0_;
    public static final int USER_PROFILE_FIELD_NUMBER = 1;
    private UserProfile userProfile_;

    public UserProfile getUserProfile() {
        return userProfile_ == null ? UserProfile.getDefaultInstance() : userProfile_;
    }

    public boolean hasUserProfile() {
        return (bitField0_ & 0x00000001) != 0;
    }

    private void setUserProfile(UserProfile value) {
        value.getClass();
        userProfile_ = value;
        bitField0_ |= 0x00000001;
    }

    public static final int CHARM_LEVEL_FIELD_NUMBER = 2;
    private int charmLevel_;

    public int getCharmLevel() {
        return charmLevel_;
    }

    private void setCharmLevel(int value) {
        charmLevel_ = value;
    }

    public static final int RICH_LEVEL_FIELD_NUMBER = 3;
    private int richLevel_;

    public int getRichLevel() {
        return richLevel_;
    }

    private void setRichLevel(int value) {
        richLevel_ = value;
    }

    public static final int CHARM_BADGE_FIELD_NUMBER = 4;
    private IconInfo charmBadge_;

    public IconInfo getCharmBadge() {
        return charmBadge_ == null ? IconInfo.getDefaultInstance() : charmBadge_;
    }

    public boolean hasCharmBadge() {
        return (bitField0_ & 0x00000002) != 0;
    }

    private void setCharmBadge(IconInfo value) {
        value.getClass();
        charmBadge_ = value;
        bitField0_ |= 0x00000002;
    }

    public static final int RICH_BADGE_FIELD_NUMBER = 5;
    private IconInfo richBadge_;

    public IconInfo getRichBadge() {
        return richBadge_ == null ? IconInfo.getDefaultInstance() : richBadge_;
    }

    public boolean hasRichBadge() {
        return (bitField0_ & 0x00000004) != 0;
    }

    private void setRichBadge(IconInfo value) {
        value.getClass();
        richBadge_ = value;
        bitField0_ |= 0x00000004;
    }

    public static final int MYSTERIOUS_ICON_FIELD_NUMBER = 6;
    private String mysteriousIcon_;

    public String getMysteriousIcon() {
        return mysteriousIcon_;
    }

    private void setMysteriousIcon(String value) {
        value.getClass();
        mysteriousIcon_ = value;
    }

    public static RoomMemberInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RoomMemberInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static RoomMemberInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RoomMemberInfo, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setUserProfile(UserProfile value) {
            copyOnWrite();
            instance.setUserProfile(value);
            return this;
        }

        public Builder setCharmLevel(int value) {
            copyOnWrite();
            instance.setCharmLevel(value);
            return this;
        }

        public Builder setRichLevel(int value) {
            copyOnWrite();
            instance.setRichLevel(value);
            return this;
        }

        public Builder setCharmBadge(IconInfo value) {
            copyOnWrite();
            instance.setCharmBadge(value);
            return this;
        }

        public Builder setRichBadge(IconInfo value) {
            copyOnWrite();
            instance.setRichBadge(value);
            return this;
        }

        public Builder setMysteriousIcon(String value) {
            copyOnWrite();
            instance.setMysteriousIcon(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RoomMemberInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"bitField0_", "userProfile_", "charmLevel_", "richLevel_", "charmBadge_", "richBadge_", "mysteriousIcon_"};
                String info = "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0004\u0003\u0004\u0004\u1009\u0001\u0005\u1009\u0002\u0006\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<RoomMemberInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (RoomMemberInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<RoomMemberInfo>(DEFAULT_INSTANCE);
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
        }
        throw new UnsupportedOperationException();
    }

    private static final RoomMemberInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new RoomMemberInfo();
        registerDefaultInstance(RoomMemberInfo.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<RoomMemberInfo> PARSER;
}
