package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class GroupIdList extends GeneratedMessageLite<GroupIdList, GroupIdList.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int GROUP_IDS_FIELD_NUMBER = 1;
    private static final GroupIdList DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<GroupIdList> PARSER;
    private Internal.ProtobufList<String> groupIds_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<GroupIdList, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(GroupIdList.defaultInstance());
        }

        public Builder addAllGroupIds(Iterable<String> values) {
            copyOnWrite();
            GroupIdList.addAllGroupIds(this.instance, values);
            return this;
        }
    }

    private GroupIdList() {
    }

    static void addAllGroupIds(GroupIdList instance, Iterable<String> values) {
        instance.addAllGroupIdsInternal(values);
    }

    private void addAllGroupIdsInternal(Iterable<String> values) {
        ensureGroupIdsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.groupIds_);
    }

    private void ensureGroupIdsIsMutable() {
        Internal.ProtobufList<String> tmp = this.groupIds_;
        if (!tmp.isModifiable()) {
            this.groupIds_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GroupIdList();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"groupIds_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a", objArr);
            case GET_PARSER:
                com.google.protobuf.Parser<GroupIdList> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupIdList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultInstanceBasedParser<GroupIdList> defaultParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultParser;
                            PARSER = defaultParser;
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

    static {
        GroupIdList defaultInstance = new GroupIdList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GroupIdList.class, defaultInstance);
    }

    static GroupIdList defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
