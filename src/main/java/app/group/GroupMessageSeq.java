package app.group;

import com.google.protobuf.GeneratedMessageLite;

/**
 * 群消息SEQ
 */
public final class GroupMessageSeq extends
        GeneratedMessageLite<
                GroupMessageSeq, GroupMessageSeq.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private GroupMessageSeq() {
        groupId_ = "";
    }
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    private String groupId_;
    private void setGroupId(
            String value) {
        value.getClass();

        groupId_ = value;
    }

    public static final int MSG_SEQ_FIELD_NUMBER = 2;
    private long msgSeq_;
    private void setMsgSeq(long value) {

        msgSeq_ = value;
    }

    public static final int MSG_TIME_FIELD_NUMBER = 3;
    private long msgTime_;
    private void setMsgTime(long value) {

        msgTime_ = value;
    }

    // Accessors used by the builder.
    static void assignGroupId(GroupMessageSeq message, String value) {
        message.setGroupId(value);
    }

    static void assignMsgSeq(GroupMessageSeq message, long value) {
        message.setMsgSeq(value);
    }

    static void assignMsgTime(GroupMessageSeq message, long value) {
        message.setMsgTime(value);
    }

    public static GroupMessageSeq.Builder newBuilder() {
        return (GroupMessageSeq.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private static final GroupMessageSeq DEFAULT_INSTANCE;
    static GroupMessageSeq defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getGroupId() {
        return groupId_;
    }

    public long getMsgSeq() {
        return msgSeq_;
    }

    public long getMsgTime() {
        return msgTime_;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GroupMessageSeq, GroupMessageSeq.Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(GroupMessageSeq.defaultInstance());
        }
        public GroupMessageSeq.Builder setGroupId(
                String value) {
            copyOnWrite();
            GroupMessageSeq.assignGroupId(instance, value);
            return this;
        }

        public String getGroupId() {
            return instance.getGroupId();
        }

        public GroupMessageSeq.Builder setMsgSeq(long value) {
            copyOnWrite();
            GroupMessageSeq.assignMsgSeq(instance, value);
            return this;
        }

        public long getMsgSeq() {
            return instance.getMsgSeq();
        }
        public GroupMessageSeq.Builder setMsgTime(long value) {
            copyOnWrite();
            GroupMessageSeq.assignMsgTime(instance, value);
            return this;
        }

        public long getMsgTime() {
            return instance.getMsgTime();
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GroupMessageSeq();
            }
            case NEW_BUILDER: {
                return new GroupMessageSeq.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "groupId_",
                        "msgSeq_",
                        "msgTime_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003\u0002";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GroupMessageSeq> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupMessageSeq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                                            GroupMessageSeq>(DEFAULT_INSTANCE);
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

    private static volatile com.google.protobuf.Parser<GroupMessageSeq> PARSER;

    static {

        DEFAULT_INSTANCE = new GroupMessageSeq();
        GeneratedMessageLite.registerDefaultInstance(
                GroupMessageSeq.class, DEFAULT_INSTANCE);
    }
}
