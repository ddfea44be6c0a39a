package app.group;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class GroupBizRequest extends GeneratedMessageLite<GroupBizRequest, GroupBizRequest.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int BIZ_TRANSFER_FIELD_NUMBER = 2;
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    private static volatile Parser<GroupBizRequest> PARSER;
    private static final GroupBizRequest DEFAULT_INSTANCE = new GroupBizRequest();
    private String groupId_ = "";
    private ByteString bizTransfer_ = ByteString.EMPTY;

    private GroupBizRequest() {
    }

    static GroupBizRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    static void applyGroupId(GroupBizRequest groupBizRequest, String str) {
        groupBizRequest.setGroupId(str);
    }

    static void applyBizTransfer(GroupBizRequest groupBizRequest, ByteString byteString) {
        groupBizRequest.setBizTransfer(byteString);
    }

    private void setGroupId(String str) {
        str.getClass();
        this.groupId_ = str;
    }

    private void setBizTransfer(ByteString byteString) {
        byteString.getClass();
        this.bizTransfer_ = byteString;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupBizRequest, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder setGroupId(String value) {
            copyOnWrite();
            GroupBizRequest.applyGroupId(instance, value);
            return this;
        }

        public Builder setBizTransfer(ByteString value) {
            copyOnWrite();
            GroupBizRequest.applyBizTransfer(instance, value);
            return this;
        }

        private Builder() {
            super(GroupBizRequest.getDefaultInstance());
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\n", new Object[]{"groupId_", "bizTransfer_"});
            case NEW_MUTABLE_INSTANCE:
                return new GroupBizRequest();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GroupBizRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupBizRequest.class) {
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
        registerDefaultInstance(GroupBizRequest.class, DEFAULT_INSTANCE);
    }
}
