package app.group;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class GroupMuteMember extends GeneratedMessageLite<GroupMuteMember, GroupMuteMember.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int BIZ_TRANSFER_FIELD_NUMBER = 4;
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    public static final int MUTE_TIME_MS_FIELD_NUMBER = 3;
    public static final int MUTE_UID_FIELD_NUMBER = 2;
    private static volatile Parser<GroupMuteMember> PARSER;
    private static final GroupMuteMember DEFAULT_INSTANCE = new GroupMuteMember();
    private long muteTimeMs_;
    private String groupId_ = "";
    private String muteUid_ = "";
    private ByteString bizTransfer_ = ByteString.EMPTY;

    private GroupMuteMember() {
    }

    static GroupMuteMember getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    static void applyGroupId(GroupMuteMember groupMuteMember, String str) {
        groupMuteMember.setGroupId(str);
    }

    static void applyMuteUid(GroupMuteMember groupMuteMember, String str) {
        groupMuteMember.setMuteUid(str);
    }

    static void applyBizTransfer(GroupMuteMember groupMuteMember, ByteString byteString) {
        groupMuteMember.setBizTransfer(byteString);
    }

    static void applyMuteTimeMs(GroupMuteMember groupMuteMember, long j) {
        groupMuteMember.setMuteTimeMs(j);
    }

    private void setGroupId(String str) {
        str.getClass();
        this.groupId_ = str;
    }

    private void setMuteUid(String str) {
        str.getClass();
        this.muteUid_ = str;
    }

    private void setMuteTimeMs(long j) {
        this.muteTimeMs_ = j;
    }

    private void setBizTransfer(ByteString byteString) {
        byteString.getClass();
        this.bizTransfer_ = byteString;
    }

    public String getGroupId() {
        return groupId_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GroupMuteMember, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder setGroupId(String value) {
            copyOnWrite();
            GroupMuteMember.applyGroupId(instance, value);
            return this;
        }

        public String getGroupId() {
            return instance.getGroupId();
        }

        public Builder setMuteUid(String value) {
            copyOnWrite();
            GroupMuteMember.applyMuteUid(instance, value);
            return this;
        }

        public Builder setBizTransfer(ByteString value) {
            copyOnWrite();
            GroupMuteMember.applyBizTransfer(instance, value);
            return this;
        }

        public Builder setMuteTimeMs(long value) {
            copyOnWrite();
            GroupMuteMember.applyMuteTimeMs(instance, value);
            return this;
        }

        private Builder() {
            super(GroupMuteMember.getDefaultInstance());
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
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0002\u0004\n", new Object[]{"groupId_", "muteUid_", "muteTimeMs_", "bizTransfer_"});
            case NEW_MUTABLE_INSTANCE:
                return new GroupMuteMember();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GroupMuteMember> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupMuteMember.class) {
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
        registerDefaultInstance(GroupMuteMember.class, DEFAULT_INSTANCE);
    }
}
