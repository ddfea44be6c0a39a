package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class PullMsgResponse extends
        GeneratedMessageLite<PullMsgResponse, PullMsgResponse.Builder> implements
        MessageLiteOrBuilder {
    private PullMsgResponse() {
    }

    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    private ResponseHead rspHead_;

    static PullMsgResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ResponseHead getRspHead() {
        ResponseHead head = rspHead_;
        return head == null ? ResponseHead.getDefaultInstance() : head;
    }

    public static final int UID_FIELD_NUMBER = 2;
    public static final int PULL_MSG_FIELD_NUMBER = 3;
    private java.lang.String uid_ = "";
    private Internal.ProtobufList<MessageSyncResponse> pullMsg_ = GeneratedMessageLite.emptyProtobufList();

    public List<MessageSyncResponse> getPullMsgList() {
        return pullMsg_;
    }

    public static PullMsgResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object o, Object arg1) {
        switch (methodToInvoke) {
            default:
                throw new UnsupportedOperationException();
            case NEW_MUTABLE_INSTANCE:
                return new PullMsgResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] arr = {"rspHead_", "uid_", "pullMsg_", MessageSyncResponse.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\t\u0002\u0208\u0003\u001b", arr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Object parser = PARSER;
                if (parser == null) {
                    synchronized (PullMsgResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = (Parser) parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
    }

    private static final PullMsgResponse DEFAULT_INSTANCE = new PullMsgResponse();
    private static volatile Parser<PullMsgResponse> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(PullMsgResponse.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PullMsgResponse, PullMsgResponse.Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(PullMsgResponse.getDefaultInstance());
        }
    }
}
