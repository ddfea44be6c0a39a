package group;

import app.group.message.ChatMessage;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** A group message pushed to the client: the message, its abstract and its channel. */
public final class PushMsg extends GeneratedMessageLite<PushMsg, PushMsg.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int MSG_FIELD_NUMBER = 1;
    public static final int MSG_ABSTRACT_FIELD_NUMBER = 2;
    public static final int CHANNEL_INFO_FIELD_NUMBER = 3;
    private static volatile Parser<PushMsg> PARSER;
    private static final PushMsg DEFAULT_INSTANCE = new PushMsg();
    private ChatMessage msg_;
    private String msgAbstract_ = "";
    private PushChannelInfo channelInfo_;

    private PushMsg() {
    }

    static PushMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PushMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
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

    private void setChannelInfo(PushChannelInfo value) {
        value.getClass();
        this.channelInfo_ = value;
    }

    public PushChannelInfo getChannelInfo() {
        return channelInfo_ == null ? PushChannelInfo.getDefaultInstance() : channelInfo_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PushMsg, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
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

        public Builder setChannelInfo(PushChannelInfo value) {
            copyOnWrite();
            instance.setChannelInfo(value);
            return this;
        }

        private Builder() {
            super(PushMsg.getDefaultInstance());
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\t", new Object[]{"msg_", "msgAbstract_", "channelInfo_"});
            case NEW_MUTABLE_INSTANCE:
                return new PushMsg();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PushMsg> parser = PARSER;
                if (parser == null) {
                    synchronized (PushMsg.class) {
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
        registerDefaultInstance(PushMsg.class, DEFAULT_INSTANCE);
    }
}
