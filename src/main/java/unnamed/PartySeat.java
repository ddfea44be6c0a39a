package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class PartySeat {
    private PartySeat() {
    }

/**
 * <pre>
 * 麦位配置变更 
 * </pre>
 */
public static final class PTSeatConfigUpdateInfo extends
    GeneratedMessageLite<PTSeatConfigUpdateInfo, PTSeatConfigUpdateInfo.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private PTSeatConfigUpdateInfo() {
  }
  private int updateinfoCase_ = 0;
  private Object updateinfo_;
  public enum UpdateinfoCase {
    SEAT_NUM(1),
    ONLY_MEMBER(2),
    UPDATEINFO_NOT_SET(0);
    private final int value;
    private UpdateinfoCase(int value) {
      this.value = value;
    }
    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static UpdateinfoCase valueOf(int value) {
      return forNumber(value);
    }

    public static UpdateinfoCase forNumber(int value) {
      switch (value) {
        case 1: return SEAT_NUM;
        case 2: return ONLY_MEMBER;
        case 0: return UPDATEINFO_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public static final int SEAT_NUM_FIELD_NUMBER = 1;
  /**
   * <p>seat_num = 1;</p>
   */
  private void setSeatNum(int value) {
    updateinfoCase_ = 1;
    updateinfo_ = value;
  }

  public static final int ONLY_MEMBER_FIELD_NUMBER = 2;
  /**
   * <p>bool only_member = 2;</p>
   */
  private void setOnlyMember(boolean value) {
    updateinfoCase_ = 2;
    updateinfo_ = value;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        PTSeatConfigUpdateInfo, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <p>seat_num = 1;</p>
     */
    public Builder setSeatNum(int value) {
      copyOnWrite();
      instance.setSeatNum(value);
      return this;
    }

    /**
     * <p>bool only_member = 2;</p>
     */
    public Builder setOnlyMember(boolean value) {
      copyOnWrite();
      instance.setOnlyMember(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PTSeatConfigUpdateInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "updateinfo_",
            "updateinfoCase_",
          };
          String info = "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0037\u0000\u0002\u003a\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PTSeatConfigUpdateInfo> parser = PARSER;
        if (parser == null) {
          synchronized (PTSeatConfigUpdateInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PTSeatConfigUpdateInfo>(
                      DEFAULT_INSTANCE);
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


  private static final PTSeatConfigUpdateInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PTSeatConfigUpdateInfo();
    GeneratedMessageLite.registerDefaultInstance(
      PTSeatConfigUpdateInfo.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<PTSeatConfigUpdateInfo> PARSER;


}
}
