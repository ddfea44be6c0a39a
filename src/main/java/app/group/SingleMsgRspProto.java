package app.group;

import app.group.message.ChatMessage;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** One message pushed on its own: the message and the abstract shown for it. */
public final class SingleMsgRspProto extends GeneratedMessageLite<SingleMsgRspProto, SingleMsgRspProto.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int MSG_FIELD_NUMBER = 1;
    public static final int MSG_ABSTRACT_FIELD_NUMBER = 2;
    private static volatile Parser<SingleMsgRspProto> PARSER;
    private static final SingleMsgRspProto DEFAULT_INSTANCE = new SingleMsgRspProto();
    private ChatMessage msg_;
    private String msgAbstract_ = "";

    private SingleMsgRspProto() {
    }

    static SingleMsgRspProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static SingleMsgRspProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void setMsg(ChatMessage value) {
        value.getClass();
        this.msg_ = value;
    }

    private void setMsgAbstract(String value) {
        value.getClass();
        this.msgAbstract_ = value;
    }

    public ChatMessage getMsg() {
        return msg_ == null ? ChatMessage.getDefaultInstance() : msg_;
    }

    public String getMsgAbstract() {
        return msgAbstract_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SingleMsgRspProto, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder setMsg(ChatMessage value) {
            copyOnWrite();
            instance.setMsg(value);
            return this;
        }

        public Builder setMsgAbstract(String value) {
            copyOnWrite();
            instance.setMsgAbstract(value);
            return this;
        }

        private Builder() {
            super(SingleMsgRspProto.getDefaultInstance());
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0208", new Object[]{"msg_", "msgAbstract_"});
            case NEW_MUTABLE_INSTANCE:
                return new SingleMsgRspProto();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SingleMsgRspProto> parser = PARSER;
                if (parser == null) {
                    synchronized (SingleMsgRspProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        registerDefaultInstance(SingleMsgRspProto.class, DEFAULT_INSTANCE);
    }
}
