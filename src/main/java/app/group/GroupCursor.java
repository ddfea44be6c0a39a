package app.group;

import com.google.protobuf.GeneratedMessageLite;

public final class GroupCursor extends GeneratedMessageLite<GroupCursor, GroupCursor.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int CURSOR_FIELD_NUMBER = 2;
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    private static final GroupCursor DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<GroupCursor> PARSER = null;
    private long cursor_;
    private String groupId_ = "";

    public long getCursor() {
        return cursor_;
    }

    public String getGroupId() {
        return groupId_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupCursor, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(GroupCursor.defaultInstance());
        }

        public Builder setCursor(long value) {
            copyOnWrite();
            GroupCursor.setCursor(this.instance, value);
            return this;
        }

        public long getCursor() {
            return instance.getCursor();
        }

        public Builder setGroupId(String value) {
            copyOnWrite();
            GroupCursor.setGroupId(this.instance, value);
            return this;
        }

        public String getGroupId() {
            return instance.getGroupId();
        }
    }

    private GroupCursor() {
    }

    static void setCursor(GroupCursor instance, long value) {
        instance.setCursorInternal(value);
    }

    private void setCursorInternal(long value) {
        this.cursor_ = value;
    }

    static void setGroupId(GroupCursor instance, String value) {
        instance.setGroupIdInternal(value);
    }

    private void setGroupIdInternal(String value) {
        value.getClass();
        this.groupId_ = value;
    }

    static {
        GroupCursor defaultInstance = new GroupCursor();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GroupCursor.class, defaultInstance);
    }

    static GroupCursor defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GroupCursor();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"groupId_", "cursor_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0002", objArr);
            case GET_PARSER:
                com.google.protobuf.Parser<GroupCursor> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupCursor.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultInstanceBasedParser<GroupCursor> defaultParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultParser;
                            PARSER = defaultParser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
