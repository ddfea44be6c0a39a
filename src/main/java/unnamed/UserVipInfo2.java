package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class UserVipInfo2
    extends GeneratedMessageLite<UserVipInfo2, UserVipInfo2.Builder>
    implements MessageLiteOrBuilder {
  private static final UserVipInfo2 DEFAULT_INSTANCE;

  private long uid_;
  private int vipLevel_;
  private long integral_;
  private long settlement_;
  private int maxVipLevel_;
  private boolean hasRichColorfulNick_;
  private static volatile Parser<UserVipInfo2> PARSER;

  private UserVipInfo2() {}

  public static final int UID_FIELD_NUMBER = 1;

  public boolean hasRichColorfulNick() {
    return hasRichColorfulNick_;
  }

  public static final int VIPLEVEL_FIELD_NUMBER = 2;

  public int getVipLevel() {
    return vipLevel_;
  }

  public static final int INTEGRAL_FIELD_NUMBER = 3;

  public static final int SETTLEMENT_FIELD_NUMBER = 4;

  public static final int MAXVIPLEVEL_FIELD_NUMBER = 5;

  public static final int HASRICHCOLORFULNICK_FIELD_NUMBER = 6;

  static UserVipInfo2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static UserVipInfo2 parseDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // Runtime hook for instance creation, schema info and parser lookup.
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      default:
        throw new UnsupportedOperationException();
      case NEW_MUTABLE_INSTANCE:
        return new UserVipInfo2();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = {"uid_", "vipLevel_", "integral_", "settlement_", "maxVipLevel_", "hasRichColorfulNick_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0002\u0002\u0004\u0003\u0002\u0004\u0002\u0005\u0004\u0006\u0007", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<UserVipInfo2> parser = PARSER;
        if (parser == null) {
          synchronized (UserVipInfo2.class) {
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
    DEFAULT_INSTANCE = new UserVipInfo2();
    GeneratedMessageLite.registerDefaultInstance(UserVipInfo2.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<UserVipInfo2, Builder>
      implements MessageLiteOrBuilder {
    private Builder() {
      super(UserVipInfo2.getDefaultInstance());
    }
  }
}
