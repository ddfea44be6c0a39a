package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RankItem extends GeneratedMessageLite<RankItem, RankItem.Builder> implements MessageLiteOrBuilder {
    public static final int AVATAR_FIELD_NUMBER = 5;
    private static final RankItem DEFAULT_INSTANCE;
    public static final int INDEX_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 4;
    private static volatile Parser<RankItem> PARSER = null;
    public static final int SCORE_FIELD_NUMBER = 2;
    public static final int UID_FIELD_NUMBER = 3;
    private String avatar_ = "";
    private int index_;
    private String name_ = "";
    private long score_;
    private long uid_;

    public static final class Builder extends GeneratedMessageLite.Builder<RankItem, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(RankItem.getDefaultInstance());
        }
    }

    private RankItem() {
    }

    public int getIndex() {
        return this.index_;
    }

    public long getScore() {
        return this.score_;
    }

    public long getUid() {
        return this.uid_;
    }

    public String getName() {
        return this.name_;
    }

    public String getAvatar() {
        return this.avatar_;
    }

    static {
        RankItem defaultInstance = new RankItem();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RankItem.class, defaultInstance);
    }

    static RankItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RankItem();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"index_", "score_", "uid_", "name_", "avatar_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0002\u0003\u0002\u0004\u0208\u0005\u0208", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the shared parser with double-checked locking
                Parser<RankItem> parser = PARSER;
                if (parser == null) {
                    synchronized (RankItem.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
