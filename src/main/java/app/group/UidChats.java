package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.Objects;

public final class UidChats extends GeneratedMessageLite<UidChats, UidChats.Builder> implements MessageLiteOrBuilder {
    public static final int CHATS_FIELD_NUMBER = 2;
    private static final UidChats DEFAULT_INSTANCE = new UidChats();
    private static volatile Parser<UidChats> PARSER = null;
    public static final int UID_FIELD_NUMBER = 1;
    private Internal.ProtobufList<SeqSyncRequest> chats_ = GeneratedMessageLite.emptyProtobufList();
    private String uid_ = "";

    private UidChats() {
    }

    static void addChatHelper(UidChats uidChats, SeqSyncRequest chat2) {
        uidChats.addChat(chat2);
    }

    static void setUidHelper(UidChats uidChats, String str) {
        uidChats.setUid(str);
    }

    static UidChats defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getUid() {
        return uid_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UidChats, Builder> implements MessageLiteOrBuilder {
        public Builder addChats(SeqSyncRequest chat2) {
            copyOnWrite();
            UidChats.addChatHelper(instance, chat2);
            return this;
        }

        public Builder setUid(String str) {
            copyOnWrite();
            UidChats.setUidHelper(instance, str);
            return this;
        }

        public String getUid() {
            return instance.getUid();
        }

        private Builder() {
            super(UidChats.defaultInstance());
        }
    }

    private void ensureChatsIsMutable() {
        if (!this.chats_.isModifiable()) {
            this.chats_ = GeneratedMessageLite.mutableCopy(this.chats_);
        }
    }

    private void addChat(SeqSyncRequest chat2) {
        Objects.requireNonNull(chat2);
        ensureChatsIsMutable();
        this.chats_.add(chat2);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UidChats();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b", new Object[]{"uid_", "chats_", SeqSyncRequest.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UidChats> parser = PARSER;
                if (parser == null) {
                    synchronized (UidChats.class) {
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

    private void setUid(String str) {
        Objects.requireNonNull(str);
        this.uid_ = str;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(UidChats.class, DEFAULT_INSTANCE);
    }
}
