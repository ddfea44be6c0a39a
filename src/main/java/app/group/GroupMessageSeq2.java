package app.group;

public final class GroupMessageSeq2 extends com.google.protobuf.GeneratedMessageLite<GroupMessageSeq2, GroupMessageSeq2.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final GroupMessageSeq2 DEFAULT_INSTANCE;
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    public static final int MSG_SEQ_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.Parser<GroupMessageSeq2> PARSER = null;
    public static final int SYS_MSG_SEQ_FIELD_NUMBER = 3;
    private String groupId_ = "";
    private long msgSeq_;
    private long sysMsgSeq_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GroupMessageSeq2, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder setMsgSeq(long value) {
            copyOnWrite();
            GroupMessageSeq2.setMsgSeqOf(this.instance, value);
            return this;
        }

        public Builder setSysMsgSeq(long value) {
            copyOnWrite();
            GroupMessageSeq2.setSysMsgSeqOf(this.instance, value);
            return this;
        }

        private Builder() {
            super(GroupMessageSeq2.getDefaultInstance());
        }

        public Builder setGroupId(String value) {
            copyOnWrite();
            GroupMessageSeq2.setGroupIdOf(this.instance, value);
            return this;
        }
    }

    private GroupMessageSeq2() {
    }

    private void setGroupId(String value) {
        value.getClass();
        this.groupId_ = value;
    }

    private void setMsgSeq(long value) {
        this.msgSeq_ = value;
    }

    private void setSysMsgSeq(long value) {
        this.sysMsgSeq_ = value;
    }

    static GroupMessageSeq2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GroupMessageSeq2();
            case NEW_BUILDER:
                return new Builder();
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003\u0002", new Object[]{"groupId_", "msgSeq_", "sysMsgSeq_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<GroupMessageSeq2> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupMessageSeq2.class) {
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
        DEFAULT_INSTANCE = new GroupMessageSeq2();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(GroupMessageSeq2.class, DEFAULT_INSTANCE);
    }

    static void setGroupIdOf(GroupMessageSeq2 instance, String value) {
        instance.setGroupId(value);
    }

    static void setMsgSeqOf(GroupMessageSeq2 instance, long value) {
        instance.setMsgSeq(value);
    }

    static void setSysMsgSeqOf(GroupMessageSeq2 instance, long value) {
        instance.setSysMsgSeq(value);
    }
}
