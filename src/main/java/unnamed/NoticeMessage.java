package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class NoticeMessage extends GeneratedMessageLite<NoticeMessage, NoticeMessage.NoticeMessageBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
   public static final int ICON_FIELD_NUMBER = 4;
   public static final int LINK_FIELD_NUMBER = 3;
   public static final int MESSAGE_FIELD_NUMBER = 2;
   private static final NoticeMessage DEFAULT_INSTANCE;
   private static volatile com.google.protobuf.Parser<NoticeMessage> PARSER;
   public static final int TITLE_FIELD_NUMBER = 1;
   private String icon_ = "";
   private String link_ = "";
   private String message_ = "";
   private String title_ = "";

   static {
      NoticeMessage instance = new NoticeMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(NoticeMessage.class, instance);
   }

   private NoticeMessage() {
   }

   static NoticeMessage defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static NoticeMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public String getIcon() {
      return this.icon_;
   }

   public String getLink() {
      return this.link_;
   }

   public String getMessage() {
      return this.message_;
   }

   public String getTitle() {
      return this.title_;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new NoticeMessage();
      case NEW_BUILDER:
         return new NoticeMessage.NoticeMessageBuilder();
      case BUILD_MESSAGE_INFO: {
         Object[] objects = new Object[]{"title_", "message_", "link_", "icon_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208", objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily created parser, double-checked under the class lock
         com.google.protobuf.Parser<NoticeMessage> parser = PARSER;
         if (parser == null) {
            synchronized(NoticeMessage.class) {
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

   public static final class NoticeMessageBuilder extends GeneratedMessageLite.Builder<NoticeMessage, NoticeMessage.NoticeMessageBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
      private NoticeMessageBuilder() {
         super(NoticeMessage.defaultInstance());
      }
   }
}
