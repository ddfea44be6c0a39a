package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BonusRecord extends GeneratedMessageLite<BonusRecord, BonusRecord.BonusRecordBuilder> implements MessageLiteOrBuilder {
  public final static int BONUS_ID_FIELD_NUMBER = 1;
  public final static int START_TIME_FIELD_NUMBER = 2;
  public final static int NICK_FIELD_NUMBER = 3;
  public final static int AMOUNT_FIELD_NUMBER = 4;
  public final static int UID_FIELD_NUMBER = 5;
  public final static int DELAY_TIME_FIELD_NUMBER = 6;

  private static volatile Parser<BonusRecord> PARSER;

  private long amount_;
  private long bonusId_;
  private int delayTime_;
  private int startTime_;
  private long uid_;
  private String nick_ = "";

  private BonusRecord() {
  }

  static BonusRecord getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private final static BonusRecord DEFAULT_INSTANCE = new BonusRecord();

  // Registers the default instance with the protobuf runtime.
  static {
    registerDefaultInstance(BonusRecord.class, DEFAULT_INSTANCE);
  }

  public static BonusRecord parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public long getAmount() {
    return amount_;
  }

  public long getBonusId() {
    return bonusId_;
  }

  public int getDelayTime() {
    return delayTime_;
  }

  public String getNick() {
    return nick_;
  }

  public int getStartTime() {
    return startTime_;
  }

  public long getUid() {
    return uid_;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE: {
        return new BonusRecord();
      }
      case NEW_BUILDER: {
        return new BonusRecord.BonusRecordBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[]{
            "bonusId_",
            "startTime_",
            "nick_",
            "amount_",
            "uid_",
            "delayTime_",
          };
          String info = "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0002\u0002\u0004\u0003\u0208\u0004\u0002\u0005\u0002\u0006\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<BonusRecord> parser = PARSER;
        if (parser == null) {
          synchronized (BonusRecord.class) {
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

  public static final class BonusRecordBuilder extends GeneratedMessageLite.Builder<BonusRecord, BonusRecord.BonusRecordBuilder> implements MessageLiteOrBuilder  {

    private BonusRecordBuilder() {
      super(getDefaultInstance());
    }

  }

}
