package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class UserProfile2 extends
    com.google.protobuf.GeneratedMessageLite<
        UserProfile2, UserProfile2.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private UserProfile2() {
    name_ = "";
    fid_ = "";
    richFid_ = "";
    arRichFid_ = "";
  }
  private int bitField0_;
  public static final int NAME_FIELD_NUMBER = 1;
  private String name_;
  public static final int FID_FIELD_NUMBER = 2;
  private String fid_;
  public static final int UID_FIELD_NUMBER = 3;
  private long uid_;
  public static final int RICHFID_FIELD_NUMBER = 4;
  private String richFid_;
  public static final int USERVIPINFO_FIELD_NUMBER = 5;
  private UserVipInfo2 userVipInfo_;
  public static final int ARRICHFID_FIELD_NUMBER = 6;
  private String arRichFid_;
  public static final int ISMYSTERY_FIELD_NUMBER = 7;
  private boolean isMystery_;
  public static final int RICHLEVEL_FIELD_NUMBER = 8;
  private long richLevel_;

  public String getName() {
    return name_;
  }

  public String getFid() {
    return fid_;
  }

  public long getUid() {
    return uid_;
  }

  public String getRichFid() {
    return richFid_;
  }

  /**
   * Returns the VIP info, or its default instance when unset.
   */
  public UserVipInfo2 getUserVipInfo() {
    return userVipInfo_ == null ? UserVipInfo2.parseDefaultInstance() : userVipInfo_;
  }

  public String getArRichFid() {
    return arRichFid_;
  }

  public boolean getIsMystery() {
    return isMystery_;
  }

  public long getRichLevel() {
    return richLevel_;
  }

  // Protobuf-lite hook for instance creation, schema info and parsing.
  @Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UserProfile2();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "name_",
            "fid_",
            "uid_",
            "richFid_",
            "userVipInfo_",
            "arRichFid_",
            "isMystery_",
            "richLevel_",
          };
          String info =
              "\u0000\b\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0002\u0004\u0208\u0005\u1009\u0000\u0006\u0208\u0007\u0007\b\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<UserProfile2> parser = PARSER;
        if (parser == null) {
          synchronized (UserProfile2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


  private static final UserProfile2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new UserProfile2();
    GeneratedMessageLite.registerDefaultInstance(
        UserProfile2.class, DEFAULT_INSTANCE);
  }

  public static UserProfile2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<UserProfile2> PARSER;

  static UserProfile2 defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          UserProfile2, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(UserProfile2.defaultInstance());
    }

  }
}
