package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class Notice extends GeneratedMessageLite<Notice, Notice.NoticeBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
  public static final int TITLE_FIELD_NUMBER = 1;
  private String title_ = "";
  public static final int MESSAGE_FIELD_NUMBER = 2;
  private String message_ = "";
  public static final int LINK_FIELD_NUMBER = 3;
  private String link_ = "";
  public static final int ICON_FIELD_NUMBER = 4;
  private String icon_ = "";

  private Notice() { }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Notice();
      }
      case NEW_BUILDER: {
        return new NoticeBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "title_",
            "message_",
            "link_",
            "icon_",
          };
          String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Notice> parser = PARSER;
        if (parser == null) {
          synchronized (Notice.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new DefaultInstanceBasedParser<Notice>(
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


  private static final Notice DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we
    // need not and should not explicitly specify a value, even for reference
    // types.
    Notice defaultInstance = new Notice();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(
      Notice.class, defaultInstance);
  }

  static Notice getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Notice parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  private static volatile com.google.protobuf.Parser<Notice> PARSER;

  public String getIcon() {
    return icon_;
  }

  public String getLink() {
    return link_;
  }

  public String getMessage() {
    return message_;
  }

  public String getTitle() {
    return title_;
  }

  public static final class NoticeBuilder extends
      GeneratedMessageLite.Builder<
        Notice, NoticeBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private NoticeBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }

}
