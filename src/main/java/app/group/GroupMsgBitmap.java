package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class GroupMsgBitmap extends GeneratedMessageLite<GroupMsgBitmap, GroupMsgBitmap.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int BITMAP_FIELD_NUMBER = 3;
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    public static final int MSG_SEQ_FIELD_NUMBER = 2;
    private static volatile Parser<GroupMsgBitmap> PARSER;
    private static final GroupMsgBitmap DEFAULT_INSTANCE = new GroupMsgBitmap();
    private long bitmap_;
    private long msgSeq_;
    private String groupId_ = "";

    private GroupMsgBitmap() {
    }

    static GroupMsgBitmap getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setBitmap(long j) {
        this.bitmap_ = j;
    }

    private void setGroupId(String str) {
        str.getClass();
        this.groupId_ = str;
    }

    private void setMsgSeq(long j) {
        this.msgSeq_ = j;
    }

    static void applyGroupId(GroupMsgBitmap groupMsgBitmap, String str) {
        groupMsgBitmap.setGroupId(str);
    }

    static void applyMsgSeq(GroupMsgBitmap groupMsgBitmap, long j) {
        groupMsgBitmap.setMsgSeq(j);
    }

    static void applyBitmap(GroupMsgBitmap groupMsgBitmap, long j) {
        groupMsgBitmap.setBitmap(j);
    }

    public long getBitmap() {
        return bitmap_;
    }

    public String getGroupId() {
        return groupId_;
    }

    public long getMsgSeq() {
        return msgSeq_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupMsgBitmap, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder setGroupId(String value) {
            copyOnWrite();
            GroupMsgBitmap.applyGroupId(instance, value);
            return this;
        }

        public String getGroupId() {
            return instance.getGroupId();
        }

        public Builder setMsgSeq(long value) {
            copyOnWrite();
            GroupMsgBitmap.applyMsgSeq(instance, value);
            return this;
        }

        public long getMsgSeq() {
            return instance.getMsgSeq();
        }

        public Builder setBitmap(long value) {
            copyOnWrite();
            GroupMsgBitmap.applyBitmap(instance, value);
            return this;
        }

        public long getBitmap() {
            return instance.getBitmap();
        }

        private Builder() {
            super(GroupMsgBitmap.getDefaultInstance());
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003\u0002", new Object[]{"groupId_", "msgSeq_", "bitmap_"});
            case NEW_MUTABLE_INSTANCE:
                return new GroupMsgBitmap();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GroupMsgBitmap> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupMsgBitmap.class) {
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
        registerDefaultInstance(GroupMsgBitmap.class, DEFAULT_INSTANCE);
    }
}
