package app.group.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GroupSeqQuery extends GeneratedMessageLite<GroupSeqQuery, GroupSeqQuery.Builder> implements MessageLiteOrBuilder {
    private static final GroupSeqQuery DEFAULT_INSTANCE = new GroupSeqQuery();
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    public static final int MAX_SEQ_NO_FIELD_NUMBER = 3;
    public static final int MIN_SEQ_NO_FIELD_NUMBER = 2;
    private static volatile Parser<GroupSeqQuery> PARSER = null;
    public static final int REVERSE_FIELD_NUMBER = 4;
    public static final int SEQ_FIELD_NUMBER = 5;
    private String groupId_ = "";
    private long maxSeqNo_ = 0;
    private long minSeqNo_ = 0;
    private boolean reverse_ = false;
    private long seq_ = 0;

    static {
        GeneratedMessageLite.registerDefaultInstance(GroupSeqQuery.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupSeqQuery, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(GroupSeqQuery.getDefaultInstanceInternal());
        }

        public Builder setGroupId(String groupId) {
            copyOnWrite();
            GroupSeqQuery.applyGroupId(instance, groupId);
            return this;
        }

        public Builder setMaxSeqNo(long maxSeqNo) {
            copyOnWrite();
            GroupSeqQuery.applyMaxSeqNo(instance, maxSeqNo);
            return this;
        }

        public Builder setMinSeqNo(long minSeqNo) {
            copyOnWrite();
            GroupSeqQuery.applyMinSeqNo(instance, minSeqNo);
            return this;
        }

        public Builder setReverse(boolean reverse) {
            copyOnWrite();
            GroupSeqQuery.applyReverse(instance, reverse);
            return this;
        }

        public Builder setSeq(long seq) {
            copyOnWrite();
            GroupSeqQuery.applySeq(instance, seq);
            return this;
        }
    }

    private GroupSeqQuery() {
    }

    static void applyGroupId(GroupSeqQuery groupSeqQuery, String str) {
        groupSeqQuery.setGroupIdField(str);
    }

    static void applyMaxSeqNo(GroupSeqQuery groupSeqQuery, long maxSeqNo) {
        groupSeqQuery.setMaxSeqNoField(maxSeqNo);
    }

    static void applyMinSeqNo(GroupSeqQuery groupSeqQuery, long minSeqNo) {
        groupSeqQuery.setMinSeqNoField(minSeqNo);
    }

    static void applyReverse(GroupSeqQuery groupSeqQuery, boolean reverse) {
        groupSeqQuery.setReverseField(reverse);
    }

    static void applySeq(GroupSeqQuery groupSeqQuery, long seq) {
        groupSeqQuery.setSeqField(seq);
    }

    static GroupSeqQuery getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    public static GroupSeqQuery getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setGroupIdField(String str) {
        str.getClass();
        this.groupId_ = str;
    }

    private void setMaxSeqNoField(long maxSeqNo) {
        this.maxSeqNo_ = maxSeqNo;
    }

    private void setMinSeqNoField(long minSeqNo) {
        this.minSeqNo_ = minSeqNo;
    }

    private void setReverseField(boolean reverse) {
        this.reverse_ = reverse;
    }

    private void setSeqField(long seq) {
        this.seq_ = seq;
    }

    public String getGroupId() {
        return this.groupId_;
    }

    public long getMaxSeqNo() {
        return this.maxSeqNo_;
    }

    public long getMinSeqNo() {
        return this.minSeqNo_;
    }

    public boolean getReverse() {
        return this.reverse_;
    }

    public long getSeq() {
        return this.seq_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GroupSeqQuery();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003\u0002\u0004\u0007\u0005\u0002", new Object[]{"groupId_", "minSeqNo_", "maxSeqNo_", "reverse_", "seq_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GroupSeqQuery> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupSeqQuery.class) {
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
