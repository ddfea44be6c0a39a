package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ViewerCount extends
GeneratedMessageLite<ViewerCount, ViewerCount.Builder> implements
com.google.protobuf.MessageLiteOrBuilder {
  private ViewerCount() {
  }

  public static final int VIEWER_NUM_FIELD_NUMBER = 1;
  private int viewerNum_;

  public int getViewerNum() {
    return viewerNum_;
  }

  public static ViewerCount parseFrom(ByteString data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  static ViewerCount defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<
          ViewerCount, Builder> implements
          com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(defaultInstance());
    }
  }

  @Override
  protected final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ViewerCount();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
                "viewerNum_",
        };
        String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
        return newMessageInfo(
                DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ViewerCount> parser = PARSER;
        if (parser == null) {
          synchronized (ViewerCount.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<ViewerCount>(DEFAULT_INSTANCE);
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


  private static volatile com.google.protobuf.Parser<ViewerCount> PARSER;
  private static final ViewerCount DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new ViewerCount();
    GeneratedMessageLite.registerDefaultInstance(
            ViewerCount.class, DEFAULT_INSTANCE);
  }
}
