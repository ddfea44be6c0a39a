package app.group;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

public final class ChatInfoResponse extends GeneratedMessageLite<ChatInfoResponse, ChatInfoResponse.Builder> implements com.google.protobuf.MessageLiteOrBuilder {

    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    public static final int CHAT_INFO_FIELD_NUMBER = 2;
    public static final int CONTACT_TRANSFER_FIELD_NUMBER = 3;

    private static final ChatInfoResponse DEFAULT_INSTANCE = new ChatInfoResponse();
    private ResponseHead rspHead_;
    private com.google.protobuf.Internal.ProtobufList<ConversationInfo> chatInfo_ = emptyProtobufList();
    private com.google.protobuf.ByteString contactTransfer_ = ByteString.EMPTY;
    private static volatile com.google.protobuf.Parser<ChatInfoResponse> PARSER;

    private ChatInfoResponse() {
    }

    static ChatInfoResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        registerDefaultInstance(ChatInfoResponse.class, DEFAULT_INSTANCE);
    }

    public static ChatInfoResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public List<ConversationInfo> getChatInfoList() {
        return chatInfo_;
    }

    public ByteString getContactTransfer() {
        return contactTransfer_;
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
                return new ChatInfoResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"rspHead_", "chatInfo_", ConversationInfo.class, "contactTransfer_" };
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\t\u0002\u001b\u0003\n", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser<ChatInfoResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatInfoResponse.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<ChatInfoResponse, Builder> implements com.google.protobuf.MessageLiteOrBuilder {

        private Builder() {
            super(ChatInfoResponse.defaultInstance());
        }

    }
}
