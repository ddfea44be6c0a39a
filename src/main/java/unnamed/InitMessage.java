package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class InitMessage extends
        GeneratedMessageLite<InitMessage, InitMessage.InitMessageBuilder> implements MessageLiteOrBuilder {
    private static final InitMessage DEFAULT_INSTANCE;
    public static final int CONTENT_FIELD_NUMBER = 4;
    public static final int INIT_TYPE_FIELD_NUMBER = 1;
    public static final int OP_USER_FIELD_NUMBER = 3;
    private static volatile Parser<InitMessage> PARSER;
    public static final int TIME_CONFIG_FIELD_NUMBER = 2;
    private int bitField0_;
    private String content_ = "";
    private int initType_;
    private RoomMemberInfo opUser_;
    private int timeConfig_;

    private InitMessage() {
    }

    static InitMessage defaultInstanceRef() {
        return DEFAULT_INSTANCE;
    }

    public static InitMessage parseFrom(ByteString byteString)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public String getContent() {
        return this.content_;
    }

    public int getInitType() {
        return this.initType_;
    }

    public RoomMemberInfo getOpUser() {
        RoomMemberInfo userInfo3 = this.opUser_;
        return userInfo3 == null ? RoomMemberInfo.getDefaultInstance() : userInfo3;
    }

    public int getTimeConfig() {
        return this.timeConfig_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new InitMessage();
            case NEW_BUILDER:
                return new InitMessageBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"bitField0_", "initType_", "timeConfig_", "opUser_",
                        "content_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u1009\u0000\u0004\u0208", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<InitMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (InitMessage.class) {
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
        InitMessage initMessage = new InitMessage();
        DEFAULT_INSTANCE = initMessage;
        GeneratedMessageLite.registerDefaultInstance(InitMessage.class, initMessage);
    }

    public static final class InitMessageBuilder extends
            GeneratedMessageLite.Builder<InitMessage, InitMessageBuilder> implements MessageLiteOrBuilder {
        private InitMessageBuilder() {
            super(InitMessage.defaultInstanceRef());
        }
    }
}
