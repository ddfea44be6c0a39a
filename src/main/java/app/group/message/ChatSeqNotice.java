package app.group.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ChatSeqNotice extends
        GeneratedMessageLite<ChatSeqNotice, ChatSeqNotice.Builder> implements
        MessageLiteOrBuilder {

    public static final int OP_UID_FIELD_NUMBER = 1;
    private String opUid_ = "";

    public static final int FROM_UID_FIELD_NUMBER = 2;
    private String fromUid_ = "";
    /**
     * <code>string from_uid = 2;</code>
     * @return The fromUid.
     */
    public String getFromUid() {
        return fromUid_;
    }

    public static final int CHAT_SEQ_FIELD_NUMBER = 3;
    private long chatSeq_;
    /**
     * @return The chatSeq.
     */
    public long getChatSeq() {
        return chatSeq_;
    }

    public static final int MSG_TIME_FIELD_NUMBER = 4;
    private long msgTime_;
    /**
     * @return The msgTime.
     */
    public long getMsgTime() {
        return msgTime_;
    }

    private ChatSeqNotice() {
    }

    // Serves the protobuf runtime's requests for instances, schema and parser.
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChatSeqNotice();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "opUid_",
                        "fromUid_",
                        "chatSeq_",
                        "msgTime_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0002\u0004\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ChatSeqNotice> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatSeqNotice.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final ChatSeqNotice DEFAULT_INSTANCE;
    static {
        ChatSeqNotice defaultInstance = new ChatSeqNotice();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ChatSeqNotice.class, defaultInstance);
    }

    static ChatSeqNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ChatSeqNotice> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ChatSeqNotice, ChatSeqNotice.Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static ChatSeqNotice parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(
                DEFAULT_INSTANCE, data);
    }
}
