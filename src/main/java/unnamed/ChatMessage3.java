package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ChatMessage3
        extends GeneratedMessageLite<ChatMessage3, ChatMessage3.Builder>
        implements MessageLiteOrBuilder {
    public static final int AT_USER_LIST_FIELD_NUMBER = 3;
    private static final ChatMessage3 DEFAULT_INSTANCE;
    public static final int IDENTITY_FIELD_NUMBER = 1;
    private static volatile Parser<ChatMessage3> PARSER;
    public static final int TEXT_FIELD_NUMBER = 2;
    private Internal.ProtobufList<UserBrief> atUserList_ = emptyProtobufList();
    private int bitField0_;
    private RoomUserRequest identity_;
    private String text_ = "";

    static {
        ChatMessage3 defaultInstance = new ChatMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ChatMessage3.class, defaultInstance);
    }

    private ChatMessage3() {
    }

    static void addAllAtUserListInternal(ChatMessage3 message, Iterable values) {
        message.addAllAtUserList(values);
    }

    static void setIdentityInternal(ChatMessage3 message, RoomUserRequest value) {
        message.setIdentity(value);
    }

    static void setTextInternal(ChatMessage3 message, String value) {
        message.setText(value);
    }

    static ChatMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void addAllAtUserList(Iterable<? extends UserBrief> values) {
        ensureAtUserListIsMutable();
        AbstractMessageLite.addAll(values, this.atUserList_);
    }

    private void ensureAtUserListIsMutable() {
        Internal.ProtobufList<UserBrief> list = this.atUserList_;
        if (!list.isModifiable()) {
            this.atUserList_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setIdentity(RoomUserRequest value) {
        value.getClass();
        this.identity_ = value;
        this.bitField0_ |= 0x1;
    }

    private void setText(String value) {
        value.getClass();
        this.text_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ChatMessage3();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u1009\u0000\u0002\u0208\u0003\u001b", new Object[]{"bitField0_", "identity_", "text_", "atUserList_", UserBrief.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Lazily create the shared parser with double-checked locking.
                Parser<ChatMessage3> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<ChatMessage3, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(ChatMessage3.getDefaultInstance());
        }

        public Builder addAllAtUserList(Iterable<? extends UserBrief> values) {
            copyOnWrite();
            ChatMessage3.addAllAtUserListInternal(instance, values);
            return this;
        }

        public Builder setIdentity(RoomUserRequest value) {
            copyOnWrite();
            ChatMessage3.setIdentityInternal(instance, value);
            return this;
        }

        public Builder setText(String value) {
            copyOnWrite();
            ChatMessage3.setTextInternal(instance, value);
            return this;
        }
    }
}
