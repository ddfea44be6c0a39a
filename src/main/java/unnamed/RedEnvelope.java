package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RedEnvelope
    extends GeneratedMessageLite<RedEnvelope, RedEnvelope.Builder>
    implements MessageLiteOrBuilder {
  private static final RedEnvelope DEFAULT_INSTANCE;

  private int bitField0_;
  private String msg_ = "";
  private KeyTextMessage keyTextMsg_;
  private int leftTime_;
  private long bonusId_;
  private int envelopeCount_;
  private static volatile Parser<RedEnvelope> PARSER;

  private RedEnvelope() {}

  public static final int MSG_FIELD_NUMBER = 1;

  public static final int KEY_TEXT_MSG_FIELD_NUMBER = 2;

  public static final int LEFT_TIME_FIELD_NUMBER = 3;

  public static final int BONUS_ID_FIELD_NUMBER = 4;

  public static final int ENVELOPE_COUNT_FIELD_NUMBER = 5;

  static RedEnvelope getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static RedEnvelope parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public long getBonusId() {
    return bonusId_;
  }

  public int getEnvelopeCount() {
    return envelopeCount_;
  }

  public KeyTextMessage getKeyTextMsg() {
    return keyTextMsg_ == null ? KeyTextMessage.getDefaultInstance() : keyTextMsg_;
  }

  public int getLeftTime() {
    return leftTime_;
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
        return new RedEnvelope();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = {"bitField0_", "msg_", "keyTextMsg_", "leftTime_", "bonusId_", "envelopeCount_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000\u0003\u0004\u0004\u0002\u0005\u0004", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<RedEnvelope> parser = PARSER;
        if (parser == null) {
          synchronized (RedEnvelope.class) {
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
    DEFAULT_INSTANCE = new RedEnvelope();
    GeneratedMessageLite.registerDefaultInstance(RedEnvelope.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<RedEnvelope, Builder>
      implements MessageLiteOrBuilder {
    private Builder() {
      super(RedEnvelope.getDefaultInstance());
    }
  }
}
