package groupproto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Request that hands a group over to another member.
 */
public final class GroupTransferRequest extends GeneratedMessageLite<GroupTransferRequest, GroupTransferRequest.Builder>
        implements MessageLiteOrBuilder {
    private GroupTransferRequest() {
        groupIdStr_ = "";
        toUidStr_ = "";
        bizTransfer_ = ByteString.EMPTY;
    }

    public static final int GROUP_ID_STR_FIELD_NUMBER = 1;
    private String groupIdStr_;

    public String getGroupIdStr() {
        return groupIdStr_;
    }

    private void setGroupIdStr(String value) {
        value.getClass();
        groupIdStr_ = value;
    }

    public static final int TO_UID_STR_FIELD_NUMBER = 2;
    private String toUidStr_;

    public String getToUidStr() {
        return toUidStr_;
    }

    private void setToUidStr(String value) {
        value.getClass();
        toUidStr_ = value;
    }

    public static final int BIZ_TRANSFER_FIELD_NUMBER = 3;
    private ByteString bizTransfer_;

    public ByteString getBizTransfer() {
        return bizTransfer_;
    }

    private void setBizTransfer(ByteString value) {
        value.getClass();
        bizTransfer_ = value;
    }

    public static GroupTransferRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GroupTransferRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static GroupTransferRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupTransferRequest, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getGroupIdStr() {
            return instance.getGroupIdStr();
        }

        public Builder setGroupIdStr(String value) {
            copyOnWrite();
            instance.setGroupIdStr(value);
            return this;
        }

        public String getToUidStr() {
            return instance.getToUidStr();
        }

        public Builder setToUidStr(String value) {
            copyOnWrite();
            instance.setToUidStr(value);
            return this;
        }

        public Builder setBizTransfer(ByteString value) {
            copyOnWrite();
            instance.setBizTransfer(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GroupTransferRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"groupIdStr_", "toUidStr_", "bizTransfer_"};
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<GroupTransferRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupTransferRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<GroupTransferRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final GroupTransferRequest DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new GroupTransferRequest();
        registerDefaultInstance(GroupTransferRequest.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<GroupTransferRequest> PARSER;
}
