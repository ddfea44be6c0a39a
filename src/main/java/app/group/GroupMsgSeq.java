package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class GroupMsgSeq extends GeneratedMessageLite<GroupMsgSeq, GroupMsgSeq.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    public static final int MSG_SEQ_FIELD_NUMBER = 2;
    private static volatile Parser<GroupMsgSeq> PARSER;
    public static final int SYS_MSG_SEQ_FIELD_NUMBER = 3;
    private static final GroupMsgSeq DEFAULT_INSTANCE = new GroupMsgSeq();
    private long msgSeq_;
    private long sysMsgSeq_;
    private String groupId_ = "";

    private GroupMsgSeq() {
    }

    static GroupMsgSeq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setGroupId(String str) {
        str.getClass();
        this.groupId_ = str;
    }

    private void setMsgSeq(long j) {
        this.msgSeq_ = j;
    }

    private void setSysMsgSeq(long j) {
        this.sysMsgSeq_ = j;
    }

    static void applyGroupId(GroupMsgSeq groupMsgSeq, String str) {
        groupMsgSeq.setGroupId(str);
    }

    static void applyMsgSeq(GroupMsgSeq groupMsgSeq, long j) {
        groupMsgSeq.setMsgSeq(j);
    }

    static void applySysMsgSeq(GroupMsgSeq groupMsgSeq, long j) {
        groupMsgSeq.setSysMsgSeq(j);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupMsgSeq, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder setGroupId(String value) {
            copyOnWrite();
            GroupMsgSeq.applyGroupId(instance, value);
            return this;
        }

        public Builder setMsgSeq(long value) {
            copyOnWrite();
            GroupMsgSeq.applyMsgSeq(instance, value);
            return this;
        }

        public Builder setSysMsgSeq(long value) {
            copyOnWrite();
            GroupMsgSeq.applySysMsgSeq(instance, value);
            return this;
        }

        private Builder() {
            super(GroupMsgSeq.getDefaultInstance());
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003\u0002", new Object[]{"groupId_", "msgSeq_", "sysMsgSeq_"});
            case NEW_MUTABLE_INSTANCE:
                return new GroupMsgSeq();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GroupMsgSeq> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupMsgSeq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        registerDefaultInstance(GroupMsgSeq.class, DEFAULT_INSTANCE);
    }
}
