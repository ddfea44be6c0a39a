package group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** Reports how far the user has read a group: the group and the read message seq. */
public final class GroupReadSeq extends GeneratedMessageLite<GroupReadSeq, GroupReadSeq.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    public static final int MSG_SEQ_FIELD_NUMBER = 2;
    private static volatile Parser<GroupReadSeq> PARSER;
    private static final GroupReadSeq DEFAULT_INSTANCE = new GroupReadSeq();
    private String groupId_ = "";
    private long msgSeq_;

    private GroupReadSeq() {
    }

    static GroupReadSeq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setGroupId(String value) {
        value.getClass();
        this.groupId_ = value;
    }

    static void applyGroupId(GroupReadSeq message, String value) {
        message.setGroupId(value);
    }

    public String getGroupId() {
        return groupId_;
    }

    private void setMsgSeq(long value) {
        this.msgSeq_ = value;
    }

    static void applyMsgSeq(GroupReadSeq message, long value) {
        message.setMsgSeq(value);
    }

    public long getMsgSeq() {
        return msgSeq_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupReadSeq, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder setGroupId(String value) {
            copyOnWrite();
            GroupReadSeq.applyGroupId(instance, value);
            return this;
        }

        public String getGroupId() {
            return instance.getGroupId();
        }

        public Builder setMsgSeq(long value) {
            copyOnWrite();
            GroupReadSeq.applyMsgSeq(instance, value);
            return this;
        }

        public long getMsgSeq() {
            return instance.getMsgSeq();
        }

        private Builder() {
            super(GroupReadSeq.getDefaultInstance());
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0002", new Object[]{"groupId_", "msgSeq_"});
            case NEW_MUTABLE_INSTANCE:
                return new GroupReadSeq();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GroupReadSeq> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupReadSeq.class) {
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
        registerDefaultInstance(GroupReadSeq.class, DEFAULT_INSTANCE);
    }
}
