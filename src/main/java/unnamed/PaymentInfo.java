package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public  final class PaymentInfo extends
    GeneratedMessageLite<PaymentInfo, PaymentInfo.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private PaymentInfo() {
  }
  public static final int AMOUNT_FIELD_NUMBER = 1;
  private long amount_;
  public long getAmount() {
    return amount_;
  }

  public static final int CURRENCY_FIELD_NUMBER = 2;
  private int currency_;
  public static final int PAYTYPE_FIELD_NUMBER = 3;
  private int payType_;
  public int getPayType() {
    return payType_;
  }

  public static PaymentInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PaymentInfo, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(defaultInstance());
    }
  }
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PaymentInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "amount_",
            "currency_",
            "payType_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0004\u0003\u0004";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PaymentInfo> parser = PARSER;
        if (parser == null) {
          synchronized (PaymentInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PaymentInfo>(DEFAULT_INSTANCE);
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


  private static volatile com.google.protobuf.Parser<PaymentInfo> PARSER;
  private static final PaymentInfo DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new PaymentInfo();
    GeneratedMessageLite.registerDefaultInstance(
        PaymentInfo.class, DEFAULT_INSTANCE);
  }

  static PaymentInfo defaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
