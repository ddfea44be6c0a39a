package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RoomInfo2 extends GeneratedMessageLite<RoomInfo2, RoomInfo2.RoomInfoBuilder> implements MessageLiteOrBuilder {
  public final static int FID_FIELD_NUMBER = 1;
  public final static int BGID_FIELD_NUMBER = 2;
  public final static int FID_PREVIEW_FIELD_NUMBER = 4;
  public final static int UID_FIELD_NUMBER = 8;
  public final static int LEFT_TIME_DESC_FIELD_NUMBER = 11;
  public final static int LEFT_REMIND_FIELD_NUMBER = 12;
  public final static int IS_EQUI_FIELD_NUMBER = 13;
  public final static int BACKGROUND_NAME_FIELD_NUMBER = 14;
  public final static int DEADLINE_TIMESTAMP_FIELD_NUMBER = 99;

  private static volatile Parser<RoomInfo2> PARSER;

  private int bgid_;
  private long deadlineTimestamp_;
  private boolean isEqui_;
  private boolean leftRemind_;
  private long uid_;
  private String fid_ = "";
  private String fidPreview_ = "";
  private String leftTimeDesc_ = "";
  private String backgroundName_ = "";

  private RoomInfo2() {
  }

  private void setBackgroundName(String value) {
    value.getClass();
    backgroundName_ = value;
  }

  private void setBgid(int value) {
    bgid_ = value;
  }

  private void setDeadlineTimestamp(long value) {
    deadlineTimestamp_ = value;
  }

  private void setFid(String value) {
    value.getClass();
    fid_ = value;
  }

  private void setFidPreview(String value) {
    value.getClass();
    fidPreview_ = value;
  }

  private void setUid(long value) {
    uid_ = value;
  }

  // Static entry points used by the builder.
  static void setBackgroundName(RoomInfo2 instance, String value) {
    instance.setBackgroundName(value);
  }

  static void setBgid(RoomInfo2 instance, int value) {
    instance.setBgid(value);
  }

  static void setDeadlineTimestamp(RoomInfo2 instance, long value) {
    instance.setDeadlineTimestamp(value);
  }

  static void setFid(RoomInfo2 instance, String value) {
    instance.setFid(value);
  }

  static void setFidPreview(RoomInfo2 instance, String value) {
    instance.setFidPreview(value);
  }

  static void setUid(RoomInfo2 instance, long value) {
    instance.setUid(value);
  }

  private final static RoomInfo2 DEFAULT_INSTANCE = new RoomInfo2();

  // Registers the default instance with the protobuf runtime.
  static {
    registerDefaultInstance(RoomInfo2.class, DEFAULT_INSTANCE);
  }

  static RoomInfo2 defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static RoomInfo2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static RoomInfoBuilder newBuilder() {
    return (RoomInfoBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public String getBackgroundName() {
    return backgroundName_;
  }

  public int getBgid() {
    return bgid_;
  }

  public long getDeadlineTimestamp() {
    return deadlineTimestamp_;
  }

  public String getFid() {
    return fid_;
  }

  public long getUid() {
    return uid_;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE: {
        return new RoomInfo2();
      }
      case NEW_BUILDER: {
        return new RoomInfo2.RoomInfoBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[]{
            "fid_",
            "bgid_",
            "fidPreview_",
            "uid_",
            "leftTimeDesc_",
            "leftRemind_",
            "isEqui_",
            "backgroundName_",
            "deadlineTimestamp_",
          };
          String info = "\u0000\t\u0000\u0000\u0001\u0063\t\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0004\u0208\b\u0002\u000b\u0208\f\u0007\r\u0007\u000e\u0208\u0063\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<RoomInfo2> parser = PARSER;
        if (parser == null) {
          synchronized (RoomInfo2.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

  public static final class RoomInfoBuilder extends GeneratedMessageLite.Builder<RoomInfo2, RoomInfoBuilder> implements MessageLiteOrBuilder  {

    private RoomInfoBuilder() {
      super(defaultInstance());
    }

    public RoomInfoBuilder setBackgroundName(String value) {
      copyOnWrite();
      RoomInfo2.setBackgroundName(instance, value);
      return this;
    }

    public RoomInfoBuilder setBgid(int value) {
      copyOnWrite();
      RoomInfo2.setBgid(instance, value);
      return this;
    }

    public RoomInfoBuilder setDeadlineTimestamp(long value) {
      copyOnWrite();
      RoomInfo2.setDeadlineTimestamp(instance, value);
      return this;
    }

    public RoomInfoBuilder setFid(String value) {
      copyOnWrite();
      RoomInfo2.setFid(instance, value);
      return this;
    }

    public RoomInfoBuilder setFidPreview(String value) {
      copyOnWrite();
      RoomInfo2.setFidPreview(instance, value);
      return this;
    }

    public RoomInfoBuilder setUid(long value) {
      copyOnWrite();
      RoomInfo2.setUid(instance, value);
      return this;
    }

  }

}
