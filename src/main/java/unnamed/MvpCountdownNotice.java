package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class MvpCountdownNotice extends GeneratedMessageLite<MvpCountdownNotice, MvpCountdownNotice.Builder> implements MessageLiteOrBuilder {
   private int bitField0_;
   public static final int MSG_FIELD_NUMBER = 1;
   private String msg_;
   public static final int COUNTDOWN_FIELD_NUMBER = 2;
   private int countdown_;
   public static final int LEVEL_FIELD_NUMBER = 3;
   private long level_;
   public static final int ROOM_ID_FIELD_NUMBER = 4;
   private long roomId_;
   public static final int MVPINFO_FIELD_NUMBER = 5;
   private UserProfile2 mvpInfo_;
   private static final MvpCountdownNotice defaultInstance;
   private static volatile Parser<MvpCountdownNotice> parser;

   private MvpCountdownNotice() {
      this.msg_ = "";
   }

   static MvpCountdownNotice getDefaultInstance() {
      return defaultInstance;
   }

   public static MvpCountdownNotice parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(defaultInstance, data);
   }

   public int getCountdown() {
      return this.countdown_;
   }

   public long getLevel() {
      return this.level_;
   }

   public String getMsg() {
      return this.msg_;
   }

   public UserProfile2 getMvpInfo() {
      return this.mvpInfo_ == null ? UserProfile2.getDefaultInstance() : this.mvpInfo_;
   }

   public long getRoomId() {
      return this.roomId_;
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new MvpCountdownNotice();
      case NEW_BUILDER:
         return new MvpCountdownNotice.Builder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"bitField0_", "msg_", "countdown_", "level_", "roomId_", "mvpInfo_"};
         return newMessageInfo(defaultInstance, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0002\u0004\u0002\u0005\u1009\u0000", objects);
      case GET_DEFAULT_INSTANCE:
         return defaultInstance;
      case GET_PARSER:
         Parser<MvpCountdownNotice> result = parser;
         if (result == null) {
            synchronized(MvpCountdownNotice.class) {
               result = parser;
               if (result == null) {
                  result = new DefaultInstanceBasedParser(defaultInstance);
                  parser = result;
               }
            }
         }

         return result;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      MvpCountdownNotice message = new MvpCountdownNotice();
      defaultInstance = message;
      registerDefaultInstance(MvpCountdownNotice.class, message);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<MvpCountdownNotice, MvpCountdownNotice.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(MvpCountdownNotice.getDefaultInstance());
      }
   }
}
