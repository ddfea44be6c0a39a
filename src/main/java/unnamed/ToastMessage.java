package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ToastMessage extends GeneratedMessageLite<ToastMessage, ToastMessage.ToastMessageBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
   private static final ToastMessage DEFAULT_INSTANCE;
   private static volatile com.google.protobuf.Parser<ToastMessage> PARSER;
   public static final int TOAST_FIELD_NUMBER = 4;
   private String toast_ = "";

   static {
      ToastMessage instance = new ToastMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(ToastMessage.class, instance);
   }

   private ToastMessage() {
   }

   static ToastMessage defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ToastMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public String getToast() {
      return this.toast_;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new ToastMessage();
      case NEW_BUILDER:
         return new ToastMessage.ToastMessageBuilder();
      case BUILD_MESSAGE_INFO: {
         Object[] objects = new Object[]{"toast_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0004\u0004\u0001\u0000\u0000\u0000\u0004\u0208", objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily created parser, double-checked under the class lock
         com.google.protobuf.Parser<ToastMessage> parser = PARSER;
         if (parser == null) {
            synchronized(ToastMessage.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class ToastMessageBuilder extends GeneratedMessageLite.Builder<ToastMessage, ToastMessage.ToastMessageBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
      private ToastMessageBuilder() {
         super(ToastMessage.defaultInstance());
      }
   }
}
