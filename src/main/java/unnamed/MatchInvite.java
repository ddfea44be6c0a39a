package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class MatchInvite extends
    com.google.protobuf.GeneratedMessageLite<
        MatchInvite, MatchInvite.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private MatchInvite() {
    matchType_ = "";
    matchID_ = "";
    desc_ = "";
  }
  private int bitField0_;
  public static final int MATCHTYPE_FIELD_NUMBER = 1;
  private String matchType_;
  public static final int MATCHID_FIELD_NUMBER = 2;
  private String matchID_;
  public static final int FROMUSER_FIELD_NUMBER = 3;
  private UserInfo2 fromUser_;
  public static final int DESC_FIELD_NUMBER = 4;
  private String desc_;
  public static final int SOUND_FIELD_NUMBER = 5;
  private boolean sound_;
  public static final int SHAKE_FIELD_NUMBER = 6;
  private boolean shake_;
  public static final int DURATION_FIELD_NUMBER = 7;
  private long duration_;
  public static final int INVITETYPE_FIELD_NUMBER = 8;
  private int inviteType_;
  public static final int SUITABILITYSCORE_FIELD_NUMBER = 9;
  private int suitabilityScore_;
  public static final int SHAKECOUNT_FIELD_NUMBER = 10;
  private int shakeCount_;
  public static final int PAYINFO_FIELD_NUMBER = 11;
  private PaymentInfo payInfo_;

  public String getMatchType() {
    return matchType_;
  }

  public String getMatchID() {
    return matchID_;
  }

  /**
   * Returns the inviting user, or its default instance when unset.
   */
  public UserInfo2 getFromUser() {
    return fromUser_ == null ? UserInfo2.getDefaultInstance() : fromUser_;
  }

  public String getDesc() {
    return desc_;
  }

  public boolean getSound() {
    return sound_;
  }

  public boolean getShake() {
    return shake_;
  }

  public long getDuration() {
    return duration_;
  }

  public int getInviteType() {
    return inviteType_;
  }

  public int getSuitabilityScore() {
    return suitabilityScore_;
  }

  public int getShakeCount() {
    return shakeCount_;
  }

  /**
   * Returns the payment info, or its default instance when unset.
   */
  public PaymentInfo getPayInfo() {
    return payInfo_ == null ? PaymentInfo.getDefaultInstance() : payInfo_;
  }

  // Protobuf-lite hook for instance creation, schema info and parsing.
  @Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MatchInvite();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "matchType_",
            "matchID_",
            "fromUser_",
            "desc_",
            "sound_",
            "shake_",
            "duration_",
            "inviteType_",
            "suitabilityScore_",
            "shakeCount_",
            "payInfo_",
          };
          String info =
              "\u0000\u000b\u0000\u0001\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u1009\u0000\u0004\u0208\u0005\u0007\u0006\u0007\u0007\u0002\b\u0004\t\u0004\n\u0004\u000b\u1009\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<MatchInvite> parser = PARSER;
        if (parser == null) {
          synchronized (MatchInvite.class) {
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


  private static final MatchInvite DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new MatchInvite();
    GeneratedMessageLite.registerDefaultInstance(
        MatchInvite.class, DEFAULT_INSTANCE);
  }

  static MatchInvite defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<MatchInvite> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          MatchInvite, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(MatchInvite.defaultInstance());
    }

  }

  public static MatchInvite fromByteString(com.google.protobuf.ByteString bytes) throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }
}
