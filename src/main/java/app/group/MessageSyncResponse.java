package app.group;

import app.group.message.ChatMessage;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.List;

public final class MessageSyncResponse extends GeneratedMessageLite<MessageSyncResponse, MessageSyncResponse.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int CONTINUE_FIELD_NUMBER = 3;
    public static final int FROM_UID_FIELD_NUMBER = 1;
    public static final int MAX_SEQ_FIELD_NUMBER = 2;
    public static final int MSG_FIELD_NUMBER = 4;
    public static final int RETURN_MSG_SEQ_FIELD_NUMBER = 5;
    public static final int RETURN_RAMBLE_NUM_FIELD_NUMBER = 6;
    public static final int RETURN_RAMBLE_SEQ_FIELD_NUMBER = 7;
    public static final int RETURN_RAMBLE_TIME_FIELD_NUMBER = 8;
    private static final MessageSyncResponse DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<MessageSyncResponse> PARSER;
    private int continue_;
    private long maxSeq_;
    private Internal.ProtobufList<ChatMessage> msg_ = GeneratedMessageLite.emptyProtobufList();
    private long returnMsgSeq_;
    private long returnRambleNum_;
    private long returnRambleSeq_;
    private long returnRambleTime_;
    private String fromUid_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<MessageSyncResponse, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(MessageSyncResponse.defaultInstance());
        }
    }

    private MessageSyncResponse() {
    }

    public String getFromUid() {
        return this.fromUid_;
    }

    public long getMaxSeq() {
        return this.maxSeq_;
    }

    public int getContinue() {
        return this.continue_;
    }

    public List<ChatMessage> getMsgList() {
        return this.msg_;
    }

    public long getReturnMsgSeq() {
        return this.returnMsgSeq_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MessageSyncResponse();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0001\u0000\u0001\u0208\u0002\u0002\u0003\u0004\u0004\u001b\u0005\u0002\u0006\u0002\u0007\u0002\b\u0002", new Object[]{"fromUid_", "maxSeq_", "continue_", "msg_", ChatMessage.class, "returnMsgSeq_", "returnRambleNum_", "returnRambleSeq_", "returnRambleTime_"});
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    Class cls = MessageSyncResponse.class;
                    synchronized (cls) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
        MessageSyncResponse messageSyncResponse = new MessageSyncResponse();
        DEFAULT_INSTANCE = messageSyncResponse;
        GeneratedMessageLite.registerDefaultInstance(MessageSyncResponse.class, messageSyncResponse);
    }

    static MessageSyncResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
