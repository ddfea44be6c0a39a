package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class UserGroupsResponse extends GeneratedMessageLite<UserGroupsResponse, UserGroupsResponse.Builder> implements MessageLiteOrBuilder {
    private static final UserGroupsResponse DEFAULT_INSTANCE = new UserGroupsResponse();
    public static final int RSP_HEAD_FIELD_NUMBER = 1;
    public static final int USER_GROUP_INFOS_FIELD_NUMBER = 2;
    private ResponseHead rspHead_;
    private Internal.ProtobufList<GroupDetail> userGroupInfos_ = GeneratedMessageLite.emptyProtobufList();
    private static volatile Parser<UserGroupsResponse> PARSER;

    private UserGroupsResponse() {
    }

    static UserGroupsResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UserGroupsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public ResponseHead getRspHead() {
        ResponseHead responseHead = this.rspHead_;
        return responseHead == null ? ResponseHead.getDefaultInstance() : responseHead;
    }

    public List<GroupDetail> getUserGroupInfosList() {
        return this.userGroupInfos_;
    }

    // Protobuf-lite hook: creates instances and builders, describes the schema and supplies the parser.
    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new UserGroupsResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\t\u0002\u001b", new Object[]{"rspHead_", "userGroupInfos_", GroupDetail.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UserGroupsResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (UserGroupsResponse.class) {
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

    static {
        GeneratedMessageLite.registerDefaultInstance(UserGroupsResponse.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UserGroupsResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(UserGroupsResponse.defaultInstance());
        }
    }
}
