package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RankList
    extends GeneratedMessageLite<RankList, RankList.Builder>
    implements MessageLiteOrBuilder {
  private static final RankList DEFAULT_INSTANCE;

  private int bitField0_;
  private RoomUserRequest identity_;
  private String startIndex_ = "";

  private long count_;
  private boolean isTop5_;
  private static volatile Parser<RankList> PARSER;

  private RankList() {}

  public static final int IDENTITY_FIELD_NUMBER = 1;

  public static final int START_INDEX_FIELD_NUMBER = 2;

  public static final int COUNT_FIELD_NUMBER = 3;

  public static final int IS_TOP_5_FIELD_NUMBER = 4;

  static void setCountOf(RankList message, long value) {
    message.setCount(value);
  }

  static void setIdentityOf(RankList message, RoomUserRequest value) {
    message.setIdentity(value);
  }

  static void setIsTop5Of(RankList message, boolean value) {
    message.setIsTop5(value);
  }

  static void setStartIndexOf(RankList message, String value) {
    message.setStartIndex(value);
  }

  static RankList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  private void setCount(long value) {
    count_ = value;
  }

  private void setIdentity(RoomUserRequest value) {
    if (value != null) {
      identity_ = value;
      bitField0_ |= 1;
    } else {
      throw new NullPointerException();
    }
  }

  private void setIsTop5(boolean value) {
    isTop5_ = value;
  }

  private void setStartIndex(String value) {
    if (value == null) {
      throw new NullPointerException();
    } else {
      startIndex_ = value;
    }
  }

  public static final class Builder extends GeneratedMessageLite.Builder<RankList, Builder>
      implements MessageLiteOrBuilder {
    public Builder setCount(long value) {
      copyOnWrite();
      RankList.setCountOf(instance, value);
      return this;
    }

    private Builder() {
      super(RankList.getDefaultInstance());
    }

    public Builder setIdentity(RoomUserRequest value) {
      copyOnWrite();
      RankList.setIdentityOf(instance, value);
      return this;
    }

    public Builder setIsTop5(boolean value) {
      copyOnWrite();
      RankList.setIsTop5Of(instance, value);
      return this;
    }

    public Builder setStartIndex(String value) {
      copyOnWrite();
      RankList.setStartIndexOf(instance, value);
      return this;
    }
  }

  // Runtime hook for instance creation, schema info and parser lookup.
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      default:
        throw new UnsupportedOperationException();
      case NEW_MUTABLE_INSTANCE:
        return new RankList();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = {"bitField0_", "identity_", "startIndex_", "count_", "isTop5_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0208\u0003\u0002\u0004\u0007", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<RankList> parser = PARSER;
        if (parser == null) {
          synchronized (RankList.class) {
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
    }
  }

  static {
    DEFAULT_INSTANCE = new RankList();
    GeneratedMessageLite.registerDefaultInstance(RankList.class, DEFAULT_INSTANCE);
  }
}
