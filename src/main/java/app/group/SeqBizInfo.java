package app.group;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SeqBizInfo extends GeneratedMessageLite<SeqBizInfo, SeqBizInfo.Builder> implements MessageLiteOrBuilder {
    public static final int BIZ_FIELD_NUMBER = 2;
    public static final int CLASSIFY_FIELD_NUMBER = 3;
    private static final SeqBizInfo DEFAULT_INSTANCE;
    public static final int SEQ_FIELD_NUMBER = 1;
    private static volatile Parser<SeqBizInfo> PARSER;
    private int biz_;
    private String classify_;
    private long seq_;

    private SeqBizInfo() {
        this.classify_ = "";
    }

    // Static accessors used by the builder to reach the private setters.
    static void applyBiz(SeqBizInfo seqBizInfo, int value) {
        seqBizInfo.setBiz(value);
    }

    static void applyClassify(SeqBizInfo seqBizInfo, String value) {
        seqBizInfo.setClassify(value);
    }

    static void applySeq(SeqBizInfo seqBizInfo, long value) {
        seqBizInfo.setSeq(value);
    }

    static SeqBizInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setBiz(int value) {
        this.biz_ = value;
    }

    private void setClassify(String value) {
        value.getClass();
        this.classify_ = value;
    }

    private void setSeq(long value) {
        this.seq_ = value;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    // Protobuf-lite hook: creates instances and builders, describes the schema and supplies the parser.
    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new SeqBizInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0004\u0003\u0208", new Object[]{"seq_", "biz_", "classify_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SeqBizInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (SeqBizInfo.class) {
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
        SeqBizInfo seqBizInfo = new SeqBizInfo();
        DEFAULT_INSTANCE = seqBizInfo;
        GeneratedMessageLite.registerDefaultInstance(SeqBizInfo.class, seqBizInfo);
    }

    public int getBiz() {
        return biz_;
    }

    public String getClassify() {
        return classify_;
    }

    public long getSeq() {
        return seq_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SeqBizInfo, Builder> implements MessageLiteOrBuilder {
        public Builder setBiz(int value) {
            copyOnWrite();
            SeqBizInfo.applyBiz(this.instance, value);
            return this;
        }

        public int getBiz() {
            return instance.getBiz();
        }

        public Builder setClassify(String value) {
            copyOnWrite();
            SeqBizInfo.applyClassify(this.instance, value);
            return this;
        }

        public String getClassify() {
            return instance.getClassify();
        }

        public Builder setSeq(long value) {
            copyOnWrite();
            SeqBizInfo.applySeq(this.instance, value);
            return this;
        }

        public long getSeq() {
            return instance.getSeq();
        }

        private Builder() {
            super(SeqBizInfo.defaultInstance());
        }
    }
}
