package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class UserEmotion extends GeneratedMessageLite<UserEmotion, UserEmotion.Builder> implements MessageLiteOrBuilder {
    public static final int EMOTION_FIELD_NUMBER = 2;
    private static final UserEmotion DEFAULT_INSTANCE;
    private static volatile Parser<UserEmotion> PARSER = null;
    public static final int UID_FIELD_NUMBER = 1;
    private int bitField0_;
    private EmotionBetInfo emotion_;
    private long uid_;

    private UserEmotion() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UserEmotion, Builder> implements MessageLiteOrBuilder {
        public Builder setEmotion(EmotionBetInfo emotionBetInfo) {
            copyOnWrite();
            UserEmotion.accessSetEmotion(instance, emotionBetInfo);
            return this;
        }

        public Builder setUid(long uid) {
            copyOnWrite();
            UserEmotion.accessSetUid(instance, uid);
            return this;
        }

        private Builder() {
            super(UserEmotion.defaultInstance());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new UserEmotion();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u1009\u0000", new Object[]{"bitField0_", "uid_", "emotion_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UserEmotion> parser = PARSER;
                if (parser == null) {
                    synchronized (UserEmotion.class) {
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

    static {
        UserEmotion userEmotion = new UserEmotion();
        DEFAULT_INSTANCE = userEmotion;
        GeneratedMessageLite.registerDefaultInstance(UserEmotion.class, userEmotion);
    }

    // Lets the builder set the emotion on its message.
    static void accessSetEmotion(UserEmotion userEmotion, EmotionBetInfo emotionBetInfo) {
        userEmotion.setEmotion(emotionBetInfo);
    }

    // Lets the builder set the uid on its message.
    static void accessSetUid(UserEmotion userEmotion, long uid) {
        userEmotion.setUid(uid);
    }

    static UserEmotion defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UserEmotion parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    private void setEmotion(EmotionBetInfo emotionBetInfo) {
        emotionBetInfo.getClass();
        this.emotion_ = emotionBetInfo;
        this.bitField0_ |= 1;
    }

    private void setUid(long uid) {
        this.uid_ = uid;
    }

    public EmotionBetInfo getEmotion() {
        EmotionBetInfo emotionBetInfo = this.emotion_;
        return emotionBetInfo == null ? EmotionBetInfo.getDefaultInstance() : emotionBetInfo;
    }

    public long getUid() {
        return this.uid_;
    }
}
