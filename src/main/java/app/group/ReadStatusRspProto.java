package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * Response to a read-status pull: the response head, each peer's read state, and the cursor of the
 * next page.
 */
public final class ReadStatusRspProto extends GeneratedMessageLite<ReadStatusRspProto, ReadStatusRspProto.Builder> implements MessageLiteOrBuilder {
    public static final int CURSOR_FIELD_NUMBER = 3;
    public static final int READ_STATUSES_FIELD_NUMBER = 2;
    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    private static final ReadStatusRspProto DEFAULT_INSTANCE = new ReadStatusRspProto();
    private String cursor_ = "";
    private Internal.ProtobufList<PeerReadState> readStatuses_ = GeneratedMessageLite.emptyProtobufList();
    private ResponseHead rspHead_;
    private static volatile Parser<ReadStatusRspProto> PARSER;

    private ReadStatusRspProto() {
    }

    static ReadStatusRspProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ReadStatusRspProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public String getCursor() {
        return this.cursor_;
    }

    public List<PeerReadState> getReadStatusesList() {
        return this.readStatuses_;
    }

    public ResponseHead getRspHead() {
        ResponseHead responseHead = this.rspHead_;
        return responseHead == null ? ResponseHead.getDefaultInstance() : responseHead;
    }

    // Protobuf-lite hook: creates instances and builders, describes the schema and supplies the parser.
    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ReadStatusRspProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\t\u0002\u001b\u0003\u0208", new Object[]{"rspHead_", "readStatuses_", PeerReadState.class, "cursor_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ReadStatusRspProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ReadStatusRspProto.class) {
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
        GeneratedMessageLite.registerDefaultInstance(ReadStatusRspProto.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ReadStatusRspProto, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ReadStatusRspProto.defaultInstance());
        }
    }
}
