package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ChatConfRequest extends GeneratedMessageLite<ChatConfRequest, ChatConfRequest.ChatConfRequestBuilder> implements MessageLiteOrBuilder {
    public static final int CHATCONF_FIELD_NUMBER = 1;
    private static final ChatConfRequest DEFAULT_INSTANCE = new ChatConfRequest();
    private static volatile Parser<ChatConfRequest> PARSER = null;
    public static final int TOUID_FIELD_NUMBER = 2;
    private int bitField0_;
    private ChatMediaMessage chatConf_;
    private long toUID_;

    public static final class ChatConfRequestBuilder extends GeneratedMessageLite.Builder<ChatConfRequest, ChatConfRequestBuilder> implements MessageLiteOrBuilder {
        private ChatConfRequestBuilder() {
            super(ChatConfRequest.defaultInstanceForBuilder());
        }
    }

    static ChatConfRequest defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static ChatConfRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public ChatMediaMessage getChatConf() {
        ChatMediaMessage chatMediaMessage = this.chatConf_;
        return chatMediaMessage == null ? ChatMediaMessage.getDefaultInstance() : chatMediaMessage;
    }

    private ChatConfRequest() {
    }

    static {
        registerDefaultInstance(ChatConfRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ChatConfRequest();
            case NEW_BUILDER:
                return new ChatConfRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0002", new Object[]{"bitField0_", "chatConf_", "toUID_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ChatConfRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatConfRequest.class) {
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
}
