package app.group.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class GroupMessageBatch extends GeneratedMessageLite<GroupMessageBatch, GroupMessageBatch.Builder> implements MessageLiteOrBuilder {
    private static final GroupMessageBatch DEFAULT_INSTANCE = new GroupMessageBatch();
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    public static final int MSGS_FIELD_NUMBER = 2;
    private static volatile Parser<GroupMessageBatch> PARSER = null;
    private String groupId_ = "";
    private com.google.protobuf.Internal.ProtobufList<ChatMessage> msgs_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(GroupMessageBatch.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupMessageBatch, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(GroupMessageBatch.getDefaultInstanceInternal());
        }
    }

    private GroupMessageBatch() {
    }

    static GroupMessageBatch getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    public String getGroupId() {
        return this.groupId_;
    }

    public List<ChatMessage> getMsgsList() {
        return this.msgs_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GroupMessageBatch();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b", new Object[]{"groupId_", "msgs_", ChatMessage.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GroupMessageBatch> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupMessageBatch.class) {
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
}
