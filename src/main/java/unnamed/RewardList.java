package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class RewardList
        extends GeneratedMessageLite<RewardList, RewardList.Builder>
        implements MessageLiteOrBuilder {
    private static final RewardList DEFAULT_INSTANCE;
    public static final int ONLYICON_FIELD_NUMBER = 2;
    private static volatile Parser<RewardList> PARSER;
    public static final int REWARDS_FIELD_NUMBER = 1;
    private boolean onlyIcon_;
    private Internal.ProtobufList<NewbieRewardItem> rewards_ = emptyProtobufList();

    static {
        RewardList defaultInstance = new RewardList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RewardList.class, defaultInstance);
    }

    private RewardList() {
    }

    static RewardList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RewardList parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public boolean getOnlyIcon() {
        return this.onlyIcon_;
    }

    public List<NewbieRewardItem> getRewardsList() {
        return this.rewards_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RewardList();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u0007", new Object[]{"rewards_", NewbieRewardItem.class, "onlyIcon_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Lazily create the shared parser with double-checked locking.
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
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<RewardList, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(RewardList.getDefaultInstance());
        }
    }
}
