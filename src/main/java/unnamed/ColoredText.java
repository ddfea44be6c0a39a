package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ColoredText extends GeneratedMessageLite<ColoredText, ColoredText.ColoredTextBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
   private static final ColoredText DEFAULT_INSTANCE;
   private static volatile com.google.protobuf.Parser<ColoredText> PARSER;
   public static final int PLAIN_TEXT_FIELD_NUMBER = 1;
   public static final int TEXT_COLOR_FIELD_NUMBER = 2;
   private String plainText_ = "";
   private String textColor_ = "";

   static {
      ColoredText instance = new ColoredText();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(ColoredText.class, instance);
   }

   private ColoredText() {
   }

   static ColoredText defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ColoredText getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ColoredText parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public String getPlainText() {
      return this.plainText_;
   }

   public String getTextColor() {
      return this.textColor_;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new ColoredText();
      case NEW_BUILDER:
         return new ColoredText.ColoredTextBuilder();
      case BUILD_MESSAGE_INFO: {
         Object[] objects = new Object[]{"plainText_", "textColor_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily created parser, double-checked under the class lock
         com.google.protobuf.Parser<ColoredText> parser = PARSER;
         if (parser == null) {
            synchronized(ColoredText.class) {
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

   public static final class ColoredTextBuilder extends GeneratedMessageLite.Builder<ColoredText, ColoredText.ColoredTextBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
      private ColoredTextBuilder() {
         super(ColoredText.defaultInstance());
      }
   }
}
