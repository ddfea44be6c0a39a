package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class GroupUids extends GeneratedMessageLite<GroupUids, GroupUids.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    private static final GroupUids DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<GroupUids> PARSER = null;
    public static final int UIDS_FIELD_NUMBER = 2;
    private String groupId_ = "";
    private Internal.ProtobufList<String> uids_ = GeneratedMessageLite.emptyProtobufList();

    public String getGroupId() {
        return groupId_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupUids, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(GroupUids.defaultInstance());
        }

        public Builder addAllUids(Iterable<String> values) {
            copyOnWrite();
            GroupUids.addAllUids(this.instance, values);
            return this;
        }

        public Builder setGroupId(String value) {
            copyOnWrite();
            GroupUids.setGroupId(this.instance, value);
            return this;
        }

        public String getGroupId() {
            return instance.getGroupId();
        }
    }

    private GroupUids() {
    }

    static void addAllUids(GroupUids instance, Iterable<String> value) {
        instance.addAllUidsInternal(value);
    }

    private void addAllUidsInternal(Iterable<String> values) {
        ensureUidsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.uids_);
    }

    private void ensureUidsIsMutable() {
        Internal.ProtobufList<String> list = this.uids_;
        if (!list.isModifiable()) {
            this.uids_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static void setGroupId(GroupUids instance, String value) {
        instance.setGroupIdInternal(value);
    }

    private void setGroupIdInternal(String value) {
        value.getClass();
        this.groupId_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GroupUids();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u021a", new Object[]{"groupId_", "uids_"});
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    Class cls = GroupUids.class;
                    synchronized (cls) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
        GroupUids groupUids = new GroupUids();
        DEFAULT_INSTANCE = groupUids;
        GeneratedMessageLite.registerDefaultInstance(GroupUids.class, groupUids);
    }

    static GroupUids defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
