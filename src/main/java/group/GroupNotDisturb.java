package group;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** Turns a group's no-disturb on (close true: its pushes are closed) or off. */
public final class GroupNotDisturb extends GeneratedMessageLite<GroupNotDisturb, GroupNotDisturb.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    public static final int CLOSE_FIELD_NUMBER = 2;
    public static final int BIZ_TRANSFER_FIELD_NUMBER = 3;
    private static volatile Parser<GroupNotDisturb> PARSER;
    private static final GroupNotDisturb DEFAULT_INSTANCE = new GroupNotDisturb();
    private String groupId_ = "";
    private boolean close_;
    private ByteString bizTransfer_ = ByteString.EMPTY;

    private GroupNotDisturb() {
    }

    static GroupNotDisturb getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setGroupId(String value) {
        value.getClass();
        this.groupId_ = value;
    }

    static void applyGroupId(GroupNotDisturb message, String value) {
        message.setGroupId(value);
    }

    public String getGroupId() {
        return groupId_;
    }

    private void setClose(boolean value) {
        this.close_ = value;
    }

    static void applyClose(GroupNotDisturb message, boolean value) {
        message.setClose(value);
    }

    public boolean getClose() {
        return close_;
    }

    private void setBizTransfer(ByteString value) {
        value.getClass();
        this.bizTransfer_ = value;
    }

    static void applyBizTransfer(GroupNotDisturb message, ByteString value) {
        message.setBizTransfer(value);
    }

    public ByteString getBizTransfer() {
        return bizTransfer_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupNotDisturb, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder setGroupId(String value) {
            copyOnWrite();
            GroupNotDisturb.applyGroupId(instance, value);
            return this;
        }

        public String getGroupId() {
            return instance.getGroupId();
        }

        public Builder setClose(boolean value) {
            copyOnWrite();
            GroupNotDisturb.applyClose(instance, value);
            return this;
        }

        public boolean getClose() {
            return instance.getClose();
        }

        public Builder setBizTransfer(ByteString value) {
            copyOnWrite();
            GroupNotDisturb.applyBizTransfer(instance, value);
            return this;
        }

        public ByteString getBizTransfer() {
            return instance.getBizTransfer();
        }

        private Builder() {
            super(GroupNotDisturb.getDefaultInstance());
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0007\u0003\n", new Object[]{"groupId_", "close_", "bizTransfer_"});
            case NEW_MUTABLE_INSTANCE:
                return new GroupNotDisturb();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GroupNotDisturb> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupNotDisturb.class) {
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
        registerDefaultInstance(GroupNotDisturb.class, DEFAULT_INSTANCE);
    }
}
