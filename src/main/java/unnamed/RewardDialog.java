package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class RewardDialog extends GeneratedMessageLite<RewardDialog, RewardDialog.RewardDialogBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
  private int bitField0_;
  public static final int CONTENT_FIELD_NUMBER = 1;
  private String content_ = "";
  public static final int BUTTON_TEXT_FIELD_NUMBER = 2;
  private String buttonText_ = "";
  public static final int USER_FIELD_NUMBER = 3;
  private RoomMemberInfo user_;
  public static final int REWARD_CURRENCY_TYPE_FIELD_NUMBER = 4;
  private int rewardCurrencyType_;
  public static final int REWARD_AMOUNT_FIELD_NUMBER = 5;
  private long rewardAmount_;

  private RewardDialog() { }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RewardDialog();
      }
      case NEW_BUILDER: {
        return new RewardDialogBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "content_",
            "buttonText_",
            "user_",
            "rewardCurrencyType_",
            "rewardAmount_",
          };
          String info = "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u1009\u0000\u0004\u0004\u0005\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<RewardDialog> parser = PARSER;
        if (parser == null) {
          synchronized (RewardDialog.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new DefaultInstanceBasedParser<RewardDialog>(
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


  private static final RewardDialog DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we
    // need not and should not explicitly specify a value, even for reference
    // types.
    RewardDialog defaultInstance = new RewardDialog();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(
      RewardDialog.class, defaultInstance);
  }

  static RewardDialog getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static RewardDialog parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  private static volatile com.google.protobuf.Parser<RewardDialog> PARSER;

  public String getButtonText() {
    return buttonText_;
  }

  public String getContent() {
    return content_;
  }

  public long getRewardAmount() {
    return rewardAmount_;
  }

  public int getRewardCurrencyType() {
    return rewardCurrencyType_;
  }

  public RoomMemberInfo getUser() {
    return user_ == null ? RoomMemberInfo.getDefaultInstance() : user_;
  }

  public static final class RewardDialogBuilder extends
      GeneratedMessageLite.Builder<
        RewardDialog, RewardDialogBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private RewardDialogBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }

}
