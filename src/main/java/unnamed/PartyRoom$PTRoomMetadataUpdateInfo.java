package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class PartyRoom$PTRoomMetadataUpdateInfo extends
    GeneratedMessageLite<PartyRoom$PTRoomMetadataUpdateInfo, PartyRoom$PTRoomMetadataUpdateInfo.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private PartyRoom$PTRoomMetadataUpdateInfo() {
  }
  private int updateinfoCase_ = 0;
  private Object updateinfo_;
  public enum UpdateinfoCase {
    BILLBOARD(1),
    COVER_FID(2),
    TITLE(3),
    SEND_MSG_LEVEL(4),
    PARTY_TAG(5),
    BACKGROUND_FID(6),
    ONLYMEMBER_ENTER(7),
    NEW_COVER_FID(8),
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
        case 1: return BILLBOARD;
        case 2: return COVER_FID;
        case 3: return TITLE;
        case 4: return SEND_MSG_LEVEL;
        case 5: return PARTY_TAG;
        case 6: return BACKGROUND_FID;
        case 7: return ONLYMEMBER_ENTER;
        case 8: return NEW_COVER_FID;
        case 0: return UPDATEINFO_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public static final int BILLBOARD_FIELD_NUMBER = 1;
  /**
   * <p>string billboard = 1;</p>
   */
  private void setBillboard(
      java.lang.String value) {
    value.getClass();
  updateinfoCase_ = 1;
    updateinfo_ = value;
  }

  public static final int COVER_FID_FIELD_NUMBER = 2;

  public static final int TITLE_FIELD_NUMBER = 3;
  /**
   * <p>string title = 3;</p>
   */
  private void setTitle(
      java.lang.String value) {
    value.getClass();
  updateinfoCase_ = 3;
    updateinfo_ = value;
  }

  public static final int SEND_MSG_LEVEL_FIELD_NUMBER = 4;

  public static final int PARTY_TAG_FIELD_NUMBER = 5;
  /**
   * <p>party_tag = 5;</p>
   */
  private void setPartyTag(PartyTag value) {
    value.getClass();
  updateinfo_ = value;
    updateinfoCase_ = 5;
  }

  public static final int BACKGROUND_FID_FIELD_NUMBER = 6;
  /**
   * <p>background_fid = 6;</p>
   */
  private void setBackgroundFid(RoomInfo2 value) {
    value.getClass();
  updateinfo_ = value;
    updateinfoCase_ = 6;
  }

  public static final int ONLYMEMBER_ENTER_FIELD_NUMBER = 7;

  public static final int NEW_COVER_FID_FIELD_NUMBER = 8;
  /**
   * <code>string new_cover_fid = 8;</code>
   */
  private void setNewCoverFid(
      java.lang.String value) {
    value.getClass();
  updateinfoCase_ = 8;
    updateinfo_ = value;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        PartyRoom$PTRoomMetadataUpdateInfo, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <p>string billboard = 1;</p>
     */
    public Builder setBillboard(
        java.lang.String value) {
      copyOnWrite();
      instance.setBillboard(value);
      return this;
    }

    /**
     * <p>string title = 3;</p>
     */
    public Builder setTitle(
        java.lang.String value) {
      copyOnWrite();
      instance.setTitle(value);
      return this;
    }

    /**
     * <p>party_tag = 5;</p>
     */
    public Builder setPartyTag(PartyTag value) {
      copyOnWrite();
      instance.setPartyTag(value);
      return this;
      }

    /**
     * <p>background_fid = 6;</p>
     */
    public Builder setBackgroundFid(RoomInfo2 value) {
      copyOnWrite();
      instance.setBackgroundFid(value);
      return this;
      }

    /**
     * <code>string new_cover_fid = 8;</code>
     */
    public Builder setNewCoverFid(
        java.lang.String value) {
      copyOnWrite();
      instance.setNewCoverFid(value);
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
        return new PartyRoom$PTRoomMetadataUpdateInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "updateinfo_",
            "updateinfoCase_",
            PartyTag.class,
            RoomInfo2.class,
          };
          String info = "\u0000\b\u0001\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u023b\u0000\u0002\u023b\u0000\u0003\u023b\u0000\u0004\u0037\u0000\u0005\u003c\u0000\u0006\u003c\u0000\u0007\u0037\u0000\b\u023b\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PartyRoom$PTRoomMetadataUpdateInfo> parser = PARSER;
        if (parser == null) {
          synchronized (PartyRoom$PTRoomMetadataUpdateInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PartyRoom$PTRoomMetadataUpdateInfo>(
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


  private static final PartyRoom$PTRoomMetadataUpdateInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PartyRoom$PTRoomMetadataUpdateInfo();
    GeneratedMessageLite.registerDefaultInstance(
      PartyRoom$PTRoomMetadataUpdateInfo.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<PartyRoom$PTRoomMetadataUpdateInfo> PARSER;


}
