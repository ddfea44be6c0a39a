package app.group;

import app.group.message.ChatMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class ChatPushMessage extends
        GeneratedMessageLite<
                ChatPushMessage, ChatPushMessage.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private ChatPushMessage() {
        tmpChatSign_ = com.google.protobuf.ByteString.EMPTY;
        pushAbstract_ = "";
        toUids_ = emptyProtobufList();
    }
    public static final int CLIENT_TIME_FIELD_NUMBER = 2;
    private long clientTime_;
    private void setClientTime(long value) {

        clientTime_ = value;
    }

    private com.google.protobuf.ByteString tmpChatSign_;
    public static final int TMP_CHAT_SIGN_FIELD_NUMBER = 3;
    private void setTmpChatSign(com.google.protobuf.ByteString value) {
        value.getClass();

        tmpChatSign_ = value;
    }

    public static final int PUSH_ABSTRACT_FIELD_NUMBER = 4;
    private String pushAbstract_;
    private void setPushAbstract(
            String value) {
        value.getClass();

        pushAbstract_ = value;
    }

    public static final int MSG_FIELD_NUMBER = 5;
    private ChatMessage msg_;
    private void setMsg(ChatMessage value) {
        value.getClass();

        msg_ = value;
    }

    public static final int TO_UIDS_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.ProtobufList<String> toUids_;

    private void ensureToUidsMutable() {
        com.google.protobuf.Internal.ProtobufList<String> tmp = toUids_;
        if (!tmp.isModifiable()) {
            toUids_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addAllToUids(
            Iterable<String> values) {
        ensureToUidsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, toUids_);
    }

    // Accessors used by the builder.
    static void appendToUids(ChatPushMessage message, Iterable values) {
        message.addAllToUids(values);
    }

    static void assignClientTime(ChatPushMessage message, long value) {
        message.setClientTime(value);
    }

    static void assignMsg(ChatPushMessage message, ChatMessage value) {
        message.setMsg(value);
    }

    static void assignPushAbstract(ChatPushMessage message, String value) {
        message.setPushAbstract(value);
    }

    static void assignTmpChatSign(ChatPushMessage message, ByteString value) {
        message.setTmpChatSign(value);
    }

    public static ChatPushMessage.Builder newBuilder() {
        return (ChatPushMessage.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private static final ChatPushMessage DEFAULT_INSTANCE;
    static ChatPushMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ChatPushMessage, ChatPushMessage.Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(ChatPushMessage.defaultInstance());
        }

        public ChatPushMessage.Builder setClientTime(long value) {
            copyOnWrite();
            ChatPushMessage.assignClientTime(instance, value);
            return this;
        }
        public ChatPushMessage.Builder setTmpChatSign(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ChatPushMessage.assignTmpChatSign(instance, value);
            return this;
        }
        public ChatPushMessage.Builder setPushAbstract(
                String value) {
            copyOnWrite();
            ChatPushMessage.assignPushAbstract(instance, value);
            return this;
        }

        public ChatPushMessage.Builder setMsg(ChatMessage value) {
            copyOnWrite();
            ChatPushMessage.assignMsg(instance, value);
            return this;
        }
        public ChatPushMessage.Builder addAllToUids(
                Iterable<String> values) {
            copyOnWrite();
            ChatPushMessage.appendToUids(instance, values);
            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChatPushMessage();
            }
            case NEW_BUILDER: {
                return new ChatPushMessage.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "clientTime_",
                        "tmpChatSign_",
                        "pushAbstract_",
                        "msg_",
                        "toUids_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0002\u0006\u0005\u0000\u0001\u0000\u0002\u0002\u0003\n\u0004\u0208\u0005\t\u0006\u021a";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ChatPushMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatPushMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                                            ChatPushMessage>(DEFAULT_INSTANCE);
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

    private static volatile com.google.protobuf.Parser<ChatPushMessage> PARSER;

    static {

        DEFAULT_INSTANCE = new ChatPushMessage();
        GeneratedMessageLite.registerDefaultInstance(
                ChatPushMessage.class, DEFAULT_INSTANCE);
    }
}
