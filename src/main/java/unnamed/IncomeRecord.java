package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class IncomeRecord extends GeneratedMessageLite<IncomeRecord, IncomeRecord.IncomeRecordBuilder> implements MessageLiteOrBuilder {
    public static final int INCOMEUID_FIELD_NUMBER = 4;
    public static final int INCOME_FIELD_NUMBER = 1;
    private static volatile Parser<IncomeRecord> PARSER = null;
    public static final int PAYTIMEUNIT_FIELD_NUMBER = 3;
    public static final int PAYUID_FIELD_NUMBER = 5;
    public static final int PAY_FIELD_NUMBER = 2;
    private int bitField0_;
    private long incomeUID_;
    private CoinInfo2 income_;
    private long payUID_;
    private CoinInfo2 pay_;
    private static final IncomeRecord DEFAULT_INSTANCE = new IncomeRecord();
    private String payTimeUnit_ = "";

    // Registers the default instance with the protobuf runtime.
    static {
        GeneratedMessageLite.registerDefaultInstance(IncomeRecord.class, DEFAULT_INSTANCE);
    }

    private IncomeRecord() {
    }

    public CoinInfo2 getIncome() {
        CoinInfo2 coinInfo2 = this.income_;
        return coinInfo2 == null ? CoinInfo2.getDefaultInstance() : coinInfo2;
    }

    public long getIncomeUid() {
        return this.incomeUID_;
    }

    public CoinInfo2 getPay() {
        CoinInfo2 coinInfo2 = this.pay_;
        return coinInfo2 == null ? CoinInfo2.getDefaultInstance() : coinInfo2;
    }

    public String getPayTimeUnit() {
        return this.payTimeUnit_;
    }

    public long getPayUid() {
        return this.payUID_;
    }

    public static final class IncomeRecordBuilder extends GeneratedMessageLite.Builder<IncomeRecord, IncomeRecordBuilder> implements MessageLiteOrBuilder {
        private IncomeRecordBuilder() {
            super(IncomeRecord.getDefaultInstanceForBuilder());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IncomeRecord();
            case NEW_BUILDER:
                return new IncomeRecordBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "income_", "pay_", "payTimeUnit_", "incomeUID_", "payUID_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u0208\u0004\u0002\u0005\u0002", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IncomeRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (IncomeRecord.class) {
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

    static IncomeRecord getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static IncomeRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IncomeRecord parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
}
