package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

public final class MessageListRsp extends GeneratedMessageLite<MessageListRsp, MessageListRsp.Builder> implements com.google.protobuf.MessageLiteOrBuilder {

    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    public static final int MSG_RSPS_FIELD_NUMBER = 2;

    private static final MessageListRsp DEFAULT_INSTANCE = new MessageListRsp();
    private ResponseHead rspHead_;
    private com.google.protobuf.Internal.ProtobufList<ChatMessage> msgRsps_ = emptyProtobufList();
    private static volatile com.google.protobuf.Parser<MessageListRsp> PARSER;

    private MessageListRsp() {
    }

    static MessageListRsp defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        registerDefaultInstance(MessageListRsp.class, DEFAULT_INSTANCE);
    }

    public static MessageListRsp parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public List<ChatMessage> getMsgRspsList() {
        return msgRsps_;
    }

    public ResponseHead getRspHead() {
        if (rspHead_ == null) {
            return ResponseHead.getDefaultInstance();
        } else {
            return rspHead_;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object args, Object filter) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MessageListRsp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"rspHead_", "msgRsps_", ChatMessage.class } ;
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\t\u0002\u001b", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser<MessageListRsp> parser = PARSER;
                if (parser == null) {
                    synchronized (MessageListRsp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<MessageListRsp, Builder> implements com.google.protobuf.MessageLiteOrBuilder {

        private Builder() {
            super(MessageListRsp.defaultInstance());
        }

    }
}
