package app.social.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The "begin_text_chat" notice of a match: the text to show and its type. Field numbers follow
 * the order ProtoModelParser reads the fields in (no schema of the server is here).
 */
public final class BeginTextChatProto extends GeneratedMessageLite<BeginTextChatProto, BeginTextChatProto.Builder> implements MessageLiteOrBuilder {
    public static final int CONTENT_FIELD_NUMBER = 1;
    public static final int TYPE_FIELD_NUMBER = 2;
    private static final BeginTextChatProto DEFAULT_INSTANCE;
    private static volatile Parser<BeginTextChatProto> PARSER;
    private String content_ = "";
    private int type_ = 0;

    static {
        DEFAULT_INSTANCE = new BeginTextChatProto();
        GeneratedMessageLite.registerDefaultInstance(BeginTextChatProto.class, DEFAULT_INSTANCE);
    }

    private BeginTextChatProto() {
    }

    public String getContent() {
        return content_;
    }

    /** The wire number of the type; values this app does not name keep their number. */
    public Internal.EnumLite getType() {
        final int number = type_;
        return () -> number;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BeginTextChatProto, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BeginTextChatProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"content_", "type_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u000c", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BeginTextChatProto> parser = PARSER;
                if (parser == null) {
                    synchronized (BeginTextChatProto.class) {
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

    public static BeginTextChatProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BeginTextChatProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
}
