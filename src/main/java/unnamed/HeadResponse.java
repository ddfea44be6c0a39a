package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class HeadResponse extends GeneratedMessageLite<HeadResponse, HeadResponse.Builder> implements MessageLiteOrBuilder {
   private int bitField0_;
   public static final int RSP_HEAD_FIELD_NUMBER = 1;
   private PromptInfo rspHead_;
   private static final HeadResponse defaultInstance;
   private static volatile Parser<HeadResponse> parser;

   private HeadResponse() {
   }

   static HeadResponse getDefaultInstance() {
      return defaultInstance;
   }

   public static HeadResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(defaultInstance, data);
   }

   public PromptInfo getRspHead() {
      return this.rspHead_ == null ? PromptInfo.getDefaultInstance() : this.rspHead_;
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new HeadResponse();
      case NEW_BUILDER:
         return new HeadResponse.Builder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"bitField0_", "rspHead_"};
         return newMessageInfo(defaultInstance, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000", objects);
      case GET_DEFAULT_INSTANCE:
         return defaultInstance;
      case GET_PARSER:
         Parser<HeadResponse> result = parser;
         if (result == null) {
            synchronized(HeadResponse.class) {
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
      HeadResponse message = new HeadResponse();
      defaultInstance = message;
      registerDefaultInstance(HeadResponse.class, message);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<HeadResponse, HeadResponse.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(HeadResponse.getDefaultInstance());
      }
   }
}
