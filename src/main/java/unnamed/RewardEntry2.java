package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RewardEntry2 extends GeneratedMessageLite<RewardEntry2, RewardEntry2.Builder> implements MessageLiteOrBuilder {
    public static final int COUNT_FIELD_NUMBER = 2;
    private static final RewardEntry2 DEFAULT_INSTANCE;
    public static final int IMG_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 3;
    private static volatile Parser<RewardEntry2> PARSER;
    public static final int TYPE_FIELD_NUMBER = 4;
    private String img_ = "";
    private String count_ = "";
    private String name_ = "";
    private int type_;

    static {
        RewardEntry2 defaultInstance = new RewardEntry2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RewardEntry2.class, defaultInstance);
    }

    private RewardEntry2() {}

    static RewardEntry2 getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }



    public String getCount() {
        return this.count_;
    }


    public String getImg() {
        return this.img_;
    }


    public String getName() {
        return this.name_;
    }

    public int getType() {
        return this.type_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RewardEntry2();
            case NEW_BUILDER:
                return new RewardEntry2.Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004", new Object[]{"img_", "count_", "name_", "type_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RewardEntry2> parser = PARSER;
                if (parser == null) {
                    synchronized (RewardEntry2.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<RewardEntry2, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(RewardEntry2.getDefaultInstanceInternal());
        }
    }
}
