package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

public final class UserRankList extends GeneratedMessageLite<UserRankList, UserRankList.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private UserRankList() {
    }

    public static final int USER_RANK_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<UserContribution> userRank_ = emptyProtobufList();
    /**
     * <pre>
     * 用户信息
     * </pre>
     */
    public List<UserContribution> getUserRankList() {
        return userRank_;
    }

    public static UserRankList parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserRankList();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "userRank_",
                        unnamed.UserContribution.class,
                };
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<UserRankList> parser = PARSER;
                if (parser == null) {
                    synchronized (UserRankList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<UserRankList>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final UserRankList DEFAULT_INSTANCE;

    static {
        UserRankList defaultInstance = new UserRankList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                UserRankList.class, defaultInstance);
    }

    static UserRankList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UserRankList> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UserRankList, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(UserRankList.getDefaultInstance());
        }
    }
}
