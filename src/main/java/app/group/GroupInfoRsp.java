package app.group;

import com.google.protobuf.InvalidProtocolBufferException;

public final class GroupInfoRsp extends com.google.protobuf.GeneratedMessageLite<GroupInfoRsp, GroupInfoRsp.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final GroupInfoRsp DEFAULT_INSTANCE;
    public static final int GROUP_INFO_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.Parser<GroupInfoRsp> PARSER = null;
    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    private GroupInfo2 groupInfo_;
    private ResponseHead rspHead_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<GroupInfoRsp, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(GroupInfoRsp.getDefaultInstance());
        }
    }

    private GroupInfoRsp() {
    }

    static GroupInfoRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GroupInfoRsp parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public ResponseHead getRspHead() {
        return this.rspHead_ == null ? ResponseHead.getDefaultInstance() : this.rspHead_;
    }

    public GroupInfo2 getGroupInfo() {
        return this.groupInfo_ == null ? GroupInfo2.getDefaultInstance() : this.groupInfo_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GroupInfoRsp();
            case NEW_BUILDER:
                return new Builder();
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[]{"rspHead_", "groupInfo_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<GroupInfoRsp> parser = PARSER;
                if (parser == null) {
                    synchronized (GroupInfoRsp.class) {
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
        DEFAULT_INSTANCE = new GroupInfoRsp();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(GroupInfoRsp.class, DEFAULT_INSTANCE);
    }
}
