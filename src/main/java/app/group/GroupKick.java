package app.group;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class GroupKick extends GeneratedMessageLite<GroupKick, GroupKick.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int BIZ_TRANSFER_FIELD_NUMBER = 3;
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    public static final int KICK_UID_FIELD_NUMBER = 2;
    private static volatile Parser<GroupKick> PARSER;
    private static final GroupKick DEFAULT_INSTANCE = new GroupKick();
    private String groupId_ = "";
    private String kickUid_ = "";
    private ByteString bizTransfer_ = ByteString.EMPTY;

    private GroupKick() {
    }

    static GroupKick getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    static void applyGroupId(GroupKick groupKick, String str) {
        groupKick.setGroupId(str);
    }

    static void applyKickUid(GroupKick groupKick, String str) {
        groupKick.setKickUid(str);
    }

    static void applyBizTransfer(GroupKick groupKick, ByteString byteString) {
        groupKick.setBizTransfer(byteString);
    }

    private void setGroupId(String str) {
        str.getClass();
        this.groupId_ = str;
    }

    private void setKickUid(String str) {
        str.getClass();
        this.kickUid_ = str;
    }

    private void setBizTransfer(ByteString byteString) {
        byteString.getClass();
        this.bizTransfer_ = byteString;
    }

    public String getGroupId() {
        return groupId_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupKick, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder setGroupId(String value) {
            copyOnWrite();
            GroupKick.applyGroupId(instance, value);
            return this;
        }

        public String getGroupId() {
            return instance.getGroupId();
        }

        public Builder setKickUid(String value) {
            copyOnWrite();
            GroupKick.applyKickUid(instance, value);
            return this;
        }

        public Builder setBizTransfer(ByteString value) {
            copyOnWrite();
            GroupKick.applyBizTransfer(instance, value);
            return this;
        }

        private Builder() {
            super(GroupKick.getDefaultInstance());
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\n", new Object[]{"groupId_", "kickUid_", "bizTransfer_"});
            case NEW_MUTABLE_INSTANCE:
                return new GroupKick();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GroupKick> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupKick.class) {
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
        registerDefaultInstance(GroupKick.class, DEFAULT_INSTANCE);
    }
}
