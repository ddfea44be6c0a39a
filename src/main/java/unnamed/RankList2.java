package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RankList2 extends
        GeneratedMessageLite<RankList2, RankList2.RankListBuilder> implements MessageLiteOrBuilder {
    private static final RankList2 DEFAULT_INSTANCE;
    private static volatile Parser<RankList2> PARSER;
    public static final int RANK_USERS_FIELD_NUMBER = 1;
    public static final int RANK_USERS_V2_FIELD_NUMBER = 3;
    public static final int UPDATE_TIME_FIELD_NUMBER = 2;
    private Internal.ProtobufList<UserContribution> rankUsersV2_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<UserContribution> rankUsers_ = GeneratedMessageLite.emptyProtobufList();
    private long updateTime_;

    private RankList2() {
    }

    static RankList2 defaultInstanceRef() {
        return DEFAULT_INSTANCE;
    }

    public static RankList2 parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RankList2();
            case NEW_BUILDER:
                return new RankListBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"rankUsers_", UserContribution.class, "updateTime_",
                        "rankUsersV2_", UserContribution.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u001b\u0002\u0002\u0003\u001b", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RankList2> parser = PARSER;
                if (parser == null) {
                    synchronized (RankList2.class) {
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
        RankList2 rankList2 = new RankList2();
        DEFAULT_INSTANCE = rankList2;
        GeneratedMessageLite.registerDefaultInstance(RankList2.class, rankList2);
    }

    public static final class RankListBuilder extends
            GeneratedMessageLite.Builder<RankList2, RankListBuilder> implements MessageLiteOrBuilder {
        private RankListBuilder() {
            super(RankList2.defaultInstanceRef());
        }
    }
}
