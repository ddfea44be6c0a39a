package app.group;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

public final class GroupBizInfo extends GeneratedMessageLite<GroupBizInfo, GroupBizInfo.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int BIZ_TRANSFER_FIELD_NUMBER = 2;
    private static final GroupBizInfo DEFAULT_INSTANCE = new GroupBizInfo();
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<GroupBizInfo> PARSER = null;
    private ByteString bizTransfer_ = ByteString.EMPTY;
    private String groupId_ = "";

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GroupBizInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\n", new Object[]{"groupId_", "bizTransfer_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<GroupBizInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupBizInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        GeneratedMessageLite.registerDefaultInstance(GroupBizInfo.class, DEFAULT_INSTANCE);
    }

    private GroupBizInfo() {
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void setBizTransfer(ByteString value) {
        Objects.requireNonNull(value);
        this.bizTransfer_ = value;
    }

    private void setGroupId(String value) {
        Objects.requireNonNull(value);
        this.groupId_ = value;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupBizInfo, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder setBizTransfer(ByteString value) {
            copyOnWrite();
            instance.setBizTransfer(value);
            return this;
        }

        public Builder setGroupId(String value) {
            copyOnWrite();
            instance.setGroupId(value);
            return this;
        }

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
