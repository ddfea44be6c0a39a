package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class LevelBadge extends GeneratedMessageLite<LevelBadge, LevelBadge.LevelBadgeBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
   public static final int FILLCOLOR_FIELD_NUMBER = 3;
   public static final int ICON_FIELD_NUMBER = 2;
   public static final int LEVEL_FIELD_NUMBER = 1;
   private static final LevelBadge DEFAULT_INSTANCE;
   private static volatile com.google.protobuf.Parser<LevelBadge> PARSER;
   public static final int STROKECOLOR_FIELD_NUMBER = 4;
   private String fillColor_ = "";
   private String icon_ = "";
   private int level_;
   private String strokeColor_ = "";

   static {
      LevelBadge instance = new LevelBadge();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(LevelBadge.class, instance);
   }

   private LevelBadge() {
   }

   static LevelBadge defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static LevelBadge parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public int getLevel() {
      return this.level_;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new LevelBadge();
      case NEW_BUILDER:
         return new LevelBadge.LevelBadgeBuilder();
      case BUILD_MESSAGE_INFO: {
         Object[] objects = new Object[]{"level_", "icon_", "fillColor_", "strokeColor_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208", objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily created parser, double-checked under the class lock
         com.google.protobuf.Parser<LevelBadge> parser = PARSER;
         if (parser == null) {
            synchronized(LevelBadge.class) {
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

   public static final class LevelBadgeBuilder extends GeneratedMessageLite.Builder<LevelBadge, LevelBadge.LevelBadgeBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
      private LevelBadgeBuilder() {
         super(LevelBadge.defaultInstance());
      }
   }
}
