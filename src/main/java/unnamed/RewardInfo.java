package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class RewardInfo extends GeneratedMessageLite<RewardInfo, RewardInfo.RewardInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
   public static final int CURRENT_FIELD_NUMBER = 4;
   public static final int END_FIELD_NUMBER = 3;
   private static final RewardInfo DEFAULT_INSTANCE;
   private static volatile com.google.protobuf.Parser<RewardInfo> PARSER;
   public static final int REWARD_AMOUNT_FIELD_NUMBER = 5;
   public static final int REWARD_CURRENCY_TYPE_FIELD_NUMBER = 2;
   public static final int UID_FIELD_NUMBER = 1;
   private long current_;
   private long end_;
   private long rewardAmount_;
   private int rewardCurrencyType_;
   private long uid_;

   static {
      RewardInfo instance = new RewardInfo();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(RewardInfo.class, instance);
   }

   private RewardInfo() {
   }

   static RewardInfo defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static RewardInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public long getCurrent() {
      return this.current_;
   }

   public long getEnd() {
      return this.end_;
   }

   public long getRewardAmount() {
      return this.rewardAmount_;
   }

   public long getUid() {
      return this.uid_;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new RewardInfo();
      case NEW_BUILDER:
         return new RewardInfo.RewardInfoBuilder();
      case BUILD_MESSAGE_INFO: {
         Object[] objects = new Object[]{"uid_", "rewardCurrencyType_", "end_", "current_", "rewardAmount_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0002\u0002\u0004\u0003\u0002\u0004\u0002\u0005\u0002", objects);
      }
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily created parser, double-checked under the class lock
         com.google.protobuf.Parser<RewardInfo> parser = PARSER;
         if (parser == null) {
            synchronized(RewardInfo.class) {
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

   public static final class RewardInfoBuilder extends GeneratedMessageLite.Builder<RewardInfo, RewardInfo.RewardInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
      private RewardInfoBuilder() {
         super(RewardInfo.defaultInstance());
      }
   }
}
