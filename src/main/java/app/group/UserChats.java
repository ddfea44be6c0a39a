package app.group;

public final class UserChats extends com.google.protobuf.GeneratedMessageLite<UserChats, UserChats.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final UserChats DEFAULT_INSTANCE;
    public static final int CHATS_FIELD_NUMBER = 3;
    private static volatile com.google.protobuf.Parser<UserChats> PARSER = null;
    public static final int UID_FIELD_NUMBER = 2;
    private String uid_ = "";
    private com.google.protobuf.Internal.ProtobufList<SeqSyncRequest> chats_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<UserChats, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(UserChats.getDefaultInstance());
        }

        public Builder addAllChats(Iterable<? extends SeqSyncRequest> values) {
            copyOnWrite();
            UserChats.addAllChatsOf(this.instance, values);
            return this;
        }

        public Builder setUid(String value) {
            copyOnWrite();
            UserChats.setUidOf(this.instance, value);
            return this;
        }
    }

    private UserChats() {
    }

    private void setUid(String value) {
        value.getClass();
        this.uid_ = value;
    }

    private void addAllChats(Iterable<? extends SeqSyncRequest> values) {
        ensureChatsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.chats_);
    }

    private void ensureChatsMutable() {
        com.google.protobuf.Internal.ProtobufList<SeqSyncRequest> tmp = this.chats_;
        if (!tmp.isModifiable()) {
            this.chats_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    static UserChats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserChats();
            case NEW_BUILDER:
                return new Builder();
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0002\u0003\u0002\u0000\u0001\u0000\u0002\u0208\u0003\u001b", new Object[]{"uid_", "chats_", SeqSyncRequest.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<UserChats> parser = PARSER;
                if (parser == null) {
                    synchronized (UserChats.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
        DEFAULT_INSTANCE = new UserChats();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(UserChats.class, DEFAULT_INSTANCE);
    }

    static void setUidOf(UserChats instance, String value) {
        instance.setUid(value);
    }

    static void addAllChatsOf(UserChats instance, Iterable values) {
        instance.addAllChats(values);
    }
}
