package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class GiftInfo2 extends GeneratedMessageLite<GiftInfo2, GiftInfo2.GiftInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
  public static final int ID_FIELD_NUMBER = 1;
  private long id_;
  public static final int NAME_FIELD_NUMBER = 2;
  private String name_ = "";
  public static final int PRICE_FIELD_NUMBER = 3;
  private long price_;
  public static final int IMG_FIELD_NUMBER = 4;
  private String img_ = "";
  public static final int EFFECT_FIELD_NUMBER = 5;
  private String effect_ = "";
  public static final int GIFTTYPE_FIELD_NUMBER = 6;
  private int giftType_;
  public static final int LABELFID_FIELD_NUMBER = 7;
  private String labelFid_ = "";
  public static final int STOCK_FIELD_NUMBER = 8;
  private long stock_;
  public static final int LEFTTIME_FIELD_NUMBER = 9;
  private String leftTime_ = "";

  private GiftInfo2() { }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GiftInfo2();
      }
      case NEW_BUILDER: {
        return new GiftInfoBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "id_",
            "name_",
            "price_",
            "img_",
            "effect_",
            "giftType_",
            "labelFid_",
            "stock_",
            "leftTime_",
          };
          String info = "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0002\u0002\u0208\u0003\u0002\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0208\b\u0002\t\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GiftInfo2> parser = PARSER;
        if (parser == null) {
          synchronized (GiftInfo2.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new DefaultInstanceBasedParser<GiftInfo2>(
                          DEFAULT_INSTANCE);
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


  private static final GiftInfo2 DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we
    // need not and should not explicitly specify a value, even for reference
    // types.
    GiftInfo2 defaultInstance = new GiftInfo2();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(
      GiftInfo2.class, defaultInstance);
  }

  static GiftInfo2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static GiftInfo2 parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  private static volatile com.google.protobuf.Parser<GiftInfo2> PARSER;

  public long getId() {
    return id_;
  }

  public static final class GiftInfoBuilder extends
      GeneratedMessageLite.Builder<
        GiftInfo2, GiftInfoBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private GiftInfoBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }

}
