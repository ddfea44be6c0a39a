package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PkMessage extends GeneratedMessageLite<PkMessage, PkMessage.PkMessageBuilder> implements MessageLiteOrBuilder {
    public static final int CONTENT_FIELD_NUMBER = 5;
    public static final int CREATOR_FIELD_NUMBER = 6;
    public static final int LEFT_TIME_FIELD_NUMBER = 2;
    private static volatile Parser<PkMessage> PARSER = null;
    public static final int PK_STATUS_FIELD_NUMBER = 3;
    public static final int PK_TYPE_FIELD_NUMBER = 4;
    public static final int SEND_USER_FIELD_NUMBER = 1;
    private int bitField0_;
    private long leftTime_;
    private int pkStatus_;
    private int pkType_;
    private RoomMemberInfo sendUser_;
    private static final PkMessage DEFAULT_INSTANCE = new PkMessage();
    private String content_ = "";
    private RoomMemberInfo creator_;

    // Registers the default instance with the protobuf runtime.
    static {
        GeneratedMessageLite.registerDefaultInstance(PkMessage.class, DEFAULT_INSTANCE);
    }

    private PkMessage() {
    }

    public String getContent() {
        return this.content_;
    }

    public RoomMemberInfo getCreator() {
        RoomMemberInfo tempValue = this.creator_;
        return tempValue == null ? RoomMemberInfo.getDefaultInstance() : tempValue;
    }

    public long getLeftTime() {
        return this.leftTime_;
    }

    public static final class PkMessageBuilder extends GeneratedMessageLite.Builder<PkMessage, PkMessageBuilder> implements MessageLiteOrBuilder {
        private PkMessageBuilder() {
            super(PkMessage.getDefaultInstanceForBuilder());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PkMessage();
            case NEW_BUILDER:
                return new PkMessageBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "sendUser_", "leftTime_", "pkStatus_", "pkType_", "content_", "creator_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0002\u0003\u0004\u0004\u0004\u0005\u0208\u0006\u1009\u0001", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PkMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (PkMessage.class) {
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

    static PkMessage getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static PkMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
}
