package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class RewardList extends GeneratedMessageLite<RewardList, RewardList.Builder> implements MessageLiteOrBuilder {
    private static final RewardList DEFAULT_INSTANCE;
    private static volatile Parser<RewardList> PARSER;
    public static final int REWARDS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<RewardEntry> rewards_ = GeneratedMessageLite.emptyProtobufList();

    static {
        RewardList defaultInstance = new RewardList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RewardList.class, defaultInstance);
    }

    private RewardList() {}

    static RewardList getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }



    public static RewardList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (RewardList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public List<RewardEntry> getRewardsList() {
        return this.rewards_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RewardList();
            case NEW_BUILDER:
                return new RewardList.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",  new Object[]{"rewards_", RewardEntry.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RewardList> parser = PARSER;
                if (parser == null) {
                    synchronized (RewardList.class) {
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
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RewardList, RewardList.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(RewardList.getDefaultInstanceInternal());
        }
    }
}
