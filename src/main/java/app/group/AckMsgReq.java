package app.group;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AckMsgReq extends GeneratedMessageLite<AckMsgReq, AckMsgReq.Builder> implements MessageLiteOrBuilder {
    public static final int ACK_LIST_FIELD_NUMBER = 1;
    private static final AckMsgReq DEFAULT_INSTANCE = new AckMsgReq();
    private static volatile Parser<AckMsgReq> PARSER;
    private Internal.ProtobufList<SeqBizInfo> ackList_ = GeneratedMessageLite.emptyProtobufList();

    private AckMsgReq() {
    }

    static void addAckListHelper(AckMsgReq ackMsgReq, Iterable iterable) {
        ackMsgReq.addAckList(iterable);
    }

    static AckMsgReq defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AckMsgReq, Builder> implements MessageLiteOrBuilder {
        public Builder addAckList(Iterable<? extends SeqBizInfo> iterable) {
            copyOnWrite();
            AckMsgReq.addAckListHelper(instance, iterable);
            return this;
        }

        private Builder() {
            super(AckMsgReq.defaultInstance());
        }
    }

    private void ensureAckListIsMutable() {
        if (!this.ackList_.isModifiable()) {
            this.ackList_ = GeneratedMessageLite.mutableCopy(this.ackList_);
        }
    }

    private void addAckList(Iterable<? extends SeqBizInfo> iterable) {
        ensureAckListIsMutable();
        AbstractMessageLite.addAll(iterable, this.ackList_);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AckMsgReq();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"ackList_", SeqBizInfo.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AckMsgReq> parser = PARSER;
                if (parser == null) {
                    synchronized (AckMsgReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AckMsgReq.class, DEFAULT_INSTANCE);
    }
}
