package app.group;

import com.google.protobuf.GeneratedMessageLite;

public final class GroupInfoList extends
        GeneratedMessageLite<
                GroupInfoList, GroupInfoList.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private GroupInfoList() {
        infos_ = emptyProtobufList();
    }
    public static final int INFOS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<PeerSeq> infos_;

    private void ensureInfosMutable() {
        com.google.protobuf.Internal.ProtobufList<PeerSeq> tmp = infos_;
        if (!tmp.isModifiable()) {
            infos_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void addAllInfos(
            Iterable<? extends PeerSeq> values) {
        ensureInfosMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, infos_);
    }

    // Accessor used by the builder.
    static void appendInfos(GroupInfoList message, Iterable values) {
        message.addAllInfos(values);
    }

    public static GroupInfoList.Builder newBuilder() {
        return (GroupInfoList.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private static final GroupInfoList DEFAULT_INSTANCE;
    static GroupInfoList defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GroupInfoList, GroupInfoList.Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(GroupInfoList.defaultInstance());
        }
        public GroupInfoList.Builder addAllInfos(
                Iterable<? extends PeerSeq> values) {
            copyOnWrite();
            GroupInfoList.appendInfos(instance, values);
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
                return new GroupInfoList();
            }
            case NEW_BUILDER: {
                return new GroupInfoList.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "infos_",
                        PeerSeq.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GroupInfoList> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupInfoList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                                            GroupInfoList>(DEFAULT_INSTANCE);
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

    private static volatile com.google.protobuf.Parser<GroupInfoList> PARSER;

    static {

        DEFAULT_INSTANCE = new GroupInfoList();
        GeneratedMessageLite.registerDefaultInstance(
                GroupInfoList.class, DEFAULT_INSTANCE);
    }
}
