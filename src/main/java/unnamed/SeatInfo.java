package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public  final class SeatInfo extends
    GeneratedMessageLite<SeatInfo, SeatInfo.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private SeatInfo() {
  }
  public static final int IDENTITY_FIELD_NUMBER = 1;
  private RoomUserRequest identity_;
  static void setIdentityOn(SeatInfo instance, RoomUserRequest value) {
    instance.setIdentity(value);
  }
  private void setIdentity(RoomUserRequest value) {
    value.getClass();
  this.identity_ = value;
      bitField0_ |= 0x00000001;
  }

  public static final int SEAT_INDEX_FIELD_NUMBER = 2;
  private int seatIndex_;
  static void setSeatIndexOn(SeatInfo instance, int value) {
    instance.setSeatIndex(value);
  }
  private void setSeatIndex(int value) {
    
    seatIndex_ = value;
  }

  public static final int MIC_OFF_FIELD_NUMBER = 3;
  private boolean micOff_;
  static void setMicOffOn(SeatInfo instance, boolean value) {
    instance.setMicOff(value);
  }
  private void setMicOff(boolean value) {
    
    micOff_ = value;
  }

  static SeatInfo defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SeatInfo, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    // Construct using unnamed.SeatInfo.newBuilder()
    private Builder() {
      super(defaultInstance());
    }


    public Builder setIdentity(RoomUserRequest value) {
      copyOnWrite();
      SeatInfo.setIdentityOn(instance, value);
      return this;
    }

    public Builder setSeatIndex(int value) {
      copyOnWrite();
      SeatInfo.setSeatIndexOn(instance, value);
      return this;
    }

    public Builder setMicOff(boolean value) {
      copyOnWrite();
      SeatInfo.setMicOffOn(instance, value);
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SeatInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // field names are resolved reflectively by the runtime
          Object[] objects = new Object[] {
            "bitField0_",
            "identity_",
            "seatIndex_",
            "micOff_",
          };
          String info =
              "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0004\u0003\u0007";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SeatInfo> parser = PARSER;
        if (parser == null) {
          synchronized (SeatInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SeatInfo>(DEFAULT_INSTANCE);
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


  private int bitField0_;
  private static volatile com.google.protobuf.Parser<SeatInfo> PARSER;
  private static final SeatInfo DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new SeatInfo();
    GeneratedMessageLite.registerDefaultInstance(
        SeatInfo.class, DEFAULT_INSTANCE);
  }
}
