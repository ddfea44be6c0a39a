package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class BonusNotice
    extends GeneratedMessageLite<BonusNotice, BonusNotice.Builder>
    implements MessageLiteOrBuilder {
  private static final BonusNotice DEFAULT_INSTANCE;

  private String msg_ = "";
  private Internal.ProtobufList<KeyTextMessage> keyTextMsg_ = GeneratedMessageLite.emptyProtobufList();
  private String deeplink_ = "";

  private String lowSidebar_ = "";
  private long bonusId_;
  private static volatile Parser<BonusNotice> PARSER;

  private BonusNotice() {}

  public static final int MSG_FIELD_NUMBER = 1;

  public static final int KEY_TEXT_MSG_FIELD_NUMBER = 2;

  public static final int DEEPLINK_FIELD_NUMBER = 3;

  public static final int LOW_SIDEBAR_FIELD_NUMBER = 4;

  public static final int BONUS_ID_FIELD_NUMBER = 5;

  static BonusNotice getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static BonusNotice parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public long getBonusId() {
    return bonusId_;
  }

  public String getDeeplink() {
    return deeplink_;
  }

  public List<KeyTextMessage> getKeyTextMsgList() {
    return keyTextMsg_;
  }

  public String getLowSidebar() {
    return lowSidebar_;
  }

  public String getMsg() {
    return msg_;
  }

  // Runtime hook for instance creation, schema info and parser lookup.
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      default:
        throw new UnsupportedOperationException();
      case NEW_MUTABLE_INSTANCE:
        return new BonusNotice();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = {"msg_", "keyTextMsg_", KeyTextMessage.class, "deeplink_", "lowSidebar_", "bonusId_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0208\u0002\u001b\u0003\u0208\u0004\u0208\u0005\u0002", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<BonusNotice> parser = PARSER;
        if (parser == null) {
          synchronized (BonusNotice.class) {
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
    DEFAULT_INSTANCE = new BonusNotice();
    GeneratedMessageLite.registerDefaultInstance(BonusNotice.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<BonusNotice, Builder>
      implements MessageLiteOrBuilder {
    private Builder() {
      super(BonusNotice.getDefaultInstance());
    }
  }
}
